/*
 * Full-screen form of the update prompt, started with a Version in its intent, and it closes at
 * once if none arrives. It shows the download size. For a forced update (force == 1) it offers
 * only the single forced button and consumes back key-ups; otherwise it shows the update and
 * cancel pair. Cancel records the current time as the last time the prompt was shown, then closes.
 * Update runs the network check, an optional mobile-data confirmation and the storage-permission
 * request, whose result this activity handles itself, before it launches DownloadProgressActivity.
 */
package com.qualerix.halfoff.ui.update.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.android.libcommon.dialog.simplealertdialog.SimpleAlertDialog;
import com.qualerix.android.libcommon.util.NetworkUtil;
import com.qualerix.businessmodel.http.ttwz.entity.Version;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;

/**
 * 升级
 */


public class UpdateTipActivity extends BaseActivity {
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
    private static final int RC_EXTERNAL_STORAGE = 4;

    /**
     * Stores the Version under the "version" key that getBundleExtras reads back, so callers need
     * only this method to open the prompt.
     */
    public static void show(Activity activity, Version version) {
        Intent intent = new Intent(activity, UpdateTipActivity.class);
        intent.putExtra("version", version);
        activity.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_update;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The Version comes from the launching intent, not from the extras argument.
        mVersion = (Version) getIntent().getSerializableExtra("version");
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Without a Version nothing on the screen can be filled in, so the activity closes before
        // it touches any view.
        if (mVersion == null) {
            finish();
            return;
        }
        // The size value is inserted as-is into the data-usage note, for example a size of "12M"
        // gives "(本次更新需要流量12M)".
        tvRequiredFlow.setText(String.format("(本次更新需要流量%s)", mVersion.getSize()));
        // Exactly one button set is visible. Force 1 hides the ll_no_force_buttons row and shows
        // the forced button, and any other value does the reverse.
        if (mVersion.getForce() == 1) {
            llNoForceButtons.setVisibility(View.GONE);
            btnForceUpdate.setVisibility(View.VISIBLE);
        } else {
            llNoForceButtons.setVisibility(View.VISIBLE);
            btnForceUpdate.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @OnClick({R.id.btn_cancel, R.id.btn_force_update, R.id.btn_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // Only cancel records this time. The update buttons leave it unchanged.
                setNextTimeTips();
                finish();
                break;
            case R.id.btn_force_update:
            case R.id.btn_update:
                showWifiStateDialog();
                break;
        }
    }


    @SuppressLint("InlinedApi")
    private void checkPermission() {
        int hasExternalstorage = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (hasExternalstorage != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    RC_EXTERNAL_STORAGE);
        } else {
            DownloadProgressActivity.show(this, mVersion);
            if (mVersion.getForce() != 1) {
                finish();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == RC_EXTERNAL_STORAGE) {
            // An empty result array, which an interrupted request can give, counts as a denial. On
            // grant, the same launch-and-maybe-finish step as in checkPermission runs.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                DownloadProgressActivity.show(this, mVersion);
                if (mVersion.getForce() != 1) {
                    finish();
                }
            } else {
                // On denial the user is offered the app's system details screen to enable storage.
                // Going there keeps this activity open, while choosing cancel closes it.
                getSimpleAlertDialog()
                        .setContentText("需要开启存储权限才能下载安装，是否现在开启")
                        .setSubmitText("去开启")
                        .setSubmitClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                            @Override
                            public void onClick(SimpleAlertDialog alertDialog) {
                                Intent localIntent = new Intent();
                                // The package URI built from the app's own package name selects
                                // which app's details screen opens.
                                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                localIntent.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                                startActivity(localIntent);
                            }
                        })
                        .setCancelText("取消")
                        .setCancelClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                            @Override
                            public void onClick(SimpleAlertDialog alertDialog) {
                                finish();
                            }
                        })
                        .changeAlertType(1)
                        .show();
            }
        }
    }


    /**
     * True only for forced updates. onKeyUp uses it to swallow the back key.
     */
    public boolean isCosumenBackKey() {
        return mVersion.getForce() == 1;
    }

    /**
     * A back key-up is consumed only for forced updates. Every other key, and back on a
     * non-forced update, goes to super.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return isCosumenBackKey() || super.onKeyUp(keyCode, event);
            default:
                return super.onKeyUp(keyCode, event);
        }
    }

    private void showWifiStateDialog() {
        // No connection gives only a toast. Wi-Fi goes straight to the permission check, and any
        // other network first asks the user to confirm updating over mobile data.
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            if (!NetworkUtil.isWifi(mContext)) {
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
            showToast("您尚未连接网络");
        }
    }

    private void setNextTimeTips() {
        // The time is stored as System.currentTimeMillis(), in epoch milliseconds, and then saved.
        TtwzUserPreference.getInstance().setLastShowUpdateTime(System.currentTimeMillis());
        TtwzUserPreference.getInstance().save();
    }

}
