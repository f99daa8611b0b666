/*
 * Shows the app-update prompt as a title-less dialog that uses the update activity's layout and
 * takes the Version to install from its arguments. Either update button runs a network check, an
 * optional mobile-data confirmation and a storage-permission check. Only then does it launch
 * DownloadProgressActivity with that Version. Cancel dismisses the dialog. After the download
 * screen starts, a forced update (force == 1) keeps the dialog open, and any other value closes
 * it.
 */
package com.qualerix.halfoff.ui.update.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qualerix.android.libcommon.dialog.simplealertdialog.SimpleAlertDialog;
import com.qualerix.android.libcommon.util.NetworkUtil;
import com.qualerix.android.libcommon.util.ToastUtils;
import com.qualerix.businessmodel.http.ttwz.entity.Version;
import com.qualerix.halfoff.R;

/**
 * 升级
 */


public class DownloadProgressDialogFragment extends DialogFragment implements View.OnClickListener {
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.btn_force_update)
    Button btnForceUpdate;
    @BindView(R.id.ll_no_force_buttons)
    LinearLayout llNoForceButtons;
    @BindView(R.id.tv_required_flow)
    TextView tvRequiredFlow;

    private Version mVersion;
    /**
     * Request code for the storage-permission request. UpdateTipActivity checks for the same
     * value, 4, in its result handler.
     */
    private static final int RC_EXTERNAL_STORAGE = 4;
    private SimpleAlertDialog simpleAlertDialog;

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The version comes in the arguments under the "version" key the update screens use.
        if (getArguments() != null) {
            mVersion = (Version) getArguments().getSerializable("version");
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature must be requested before the dialog's content view is attached, so it
        // is set here rather than in onViewCreated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.activity_update, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The back key still cancels the dialog, but a tap outside it does not.
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(false);
        // These fields are filled by findViewById on the inflated layout, so each id must exist
        // there, or the setOnClickListener calls below hit a null field.
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnUpdate = (Button) view.findViewById(R.id.btn_update);
        btnForceUpdate = (Button) view.findViewById(R.id.btn_force_update);
        llNoForceButtons = (LinearLayout) view.findViewById(R.id.ll_no_force_buttons);
        tvRequiredFlow = (TextView) view.findViewById(R.id.tv_required_flow);
        btnCancel.setOnClickListener(this);
        btnUpdate.setOnClickListener(this);
        btnForceUpdate.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_update:
            case R.id.btn_force_update:
                // The normal and forced buttons take the same path here. The force flag only
                // matters once permission is granted.
                showWifiStateDialog();
                break;
        }
    }

    /**
     * With no connection, only a toast is shown. On Wi-Fi the permission check runs at once. On
     * any other network the user must first confirm updating over mobile data, and the alert's
     * cancel button gets no listener.
     */
    private void showWifiStateDialog() {
        if (NetworkUtil.isNetworkAvailable(getContext())) {
            if (!NetworkUtil.isWifi(getContext())) {
                getSimpleAlertDialog()
                        .setContentText("当前非wifi环境，是否升级？")
                        .setSubmitText("升级")
                        .setSubmitClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                            @Override
                            public void onClick(SimpleAlertDialog alertDialog) {
                                checkPermission();
                            }
                        })
                        .setCancelText("返回")
                        .setCancelClickListener(null)
                        .changeAlertType(1)
                        .show();
            } else {
                checkPermission();
            }
        } else {
            ToastUtils.showShort("您尚未连接网络");
        }
    }


    @SuppressLint("InlinedApi")
    private void checkPermission() {
        // A missing permission is requested through the host activity, so the answer arrives in
        // that activity's onRequestPermissionsResult under code 4, and no download starts from
        // this call.
        int hasExternalstorage = ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (hasExternalstorage != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    RC_EXTERNAL_STORAGE);
        } else {
            DownloadProgressActivity.show(getActivity(), mVersion);
            if (mVersion.getForce() != 1) {
                dismiss();
            }
        }
    }

    /**
     * While the cached alert is still on screen it is reused, so a second call reconfigures the
     * visible alert. Otherwise, including on the first call, a new alert is built.
     */
    public SimpleAlertDialog getSimpleAlertDialog() {
        if (simpleAlertDialog == null || !simpleAlertDialog.isShowing()) {
            simpleAlertDialog = SimpleAlertDialog.build(getContext(), getFragmentManager());
        }
        return simpleAlertDialog;
    }
}
