/*
 * Shows a dialog with a QR image, a portrait and a user name, all read from the arguments Bundle
 * that build fills. onCreate reads the three strings. onViewCreated then finds the views, and
 * initView loads the images with Glide and sets the click handlers. onStart sizes the window to
 * its content and gives it a transparent background. The close and save buttons report to an
 * optional ActionListener, and save draws the content layout into a Bitmap and passes it on.
 * Instances must come from build, because show uses the FragmentManager that only build stores.
 */
package com.qualerix.halfoff.ui.share.dialog;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qualerix.halfoff.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShareQrDialog extends DialogFragment {
    private static final String TAG = "ShareQrDialog";
    private View mRootView;
    private FragmentManager fragmentManager;

    private ImageView ivQr, ivClose;
    private CircleImageView civPortrait;
    private TextView tvUserName, tvSave;
    private LinearLayout llContent;

    /**
     * These stay null when the fragment has no arguments or an empty Bundle, because onCreate then
     * skips reading them.
     */
    private String imgUrl, portraitImgUrl,userName;

    /**
     * Optional; without a listener, close just dismisses the dialog and save does nothing.
     */
    private ActionListener actionListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle;
        if (null != (bundle = this.getArguments())) {
            if(!bundle.isEmpty()){
                getBundleExtras(bundle);
            }
        }
    }

    private void getBundleExtras(Bundle extras){
        // These keys must match the ones written in build.
        imgUrl = extras.getString("imgUrl");
        portraitImgUrl = extras.getString("portraitImgUrl");
        userName = extras.getString("userName");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //去掉dialog的标题，需要再setContentView之前
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_view_share_qr, container, false);
        mRootView = view;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivClose = view.findViewById(R.id.iv_close);
        ivQr = view.findViewById(R.id.iv_qr);
        civPortrait = view.findViewById(R.id.civ_portrait);
        tvUserName = view.findViewById(R.id.tv_user_name);
        tvSave = view.findViewById(R.id.tv_save);
        llContent = view.findViewById(R.id.ll_content);
        initView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Neither a touch outside the dialog nor the back key dismisses it, which leaves the close
        // icon as the way out.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
        Window window = getDialog().getWindow();
        if(null != window) {
            // A transparent window background means only the inflated layout's own background is
            // drawn, not the default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    private void initView(){
        Glide.with(getContext()).load(imgUrl).placeholder(R.color.white)
                .error(R.mipmap.ic_qr_img_error).into(ivQr);
        Glide.with(getContext()).load(portraitImgUrl).into(civPortrait);
        tvUserName.setText(userName);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != actionListener) {
                    actionListener.onClose(ShareQrDialog.this);
                }else {
                    ShareQrDialog.this.dismiss();
                }
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(null != actionListener){
                    //这里创建了一个与内容布局大小相同的Bitmap对象,RGB_565每个像素占2个字节
                    Bitmap bitmap = Bitmap.createBitmap(llContent.getWidth(), llContent.getHeight(), Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmap);
                    // draw paints llContent and its children into the bitmap as they currently
                    // appear.
                    llContent.draw(canvas);
                    actionListener.onSave(ShareQrDialog.this, bitmap);
                }
            }
        });
    }

    public boolean isShowing() {
        // getDialog returns null before the dialog is created and after it is destroyed, so the
        // null check prevents a crash at those times.
        return getDialog() != null && getDialog().isShowing();
    }

    public void show() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Because the lookup uses a fixed tag, a dialog already added under that tag is shown
        // again instead of a second one being added; that existing dialog may be a different
        // instance from this one.
        Fragment prev = fragmentManager.findFragmentByTag(TAG);
        if (prev == null) {
            // commitAllowingStateLoss lets this run even after the host has saved its state, but
            // the change may then be lost if the host is later restored.
            ft.add(this, TAG).commitAllowingStateLoss();
        } else {
            ft.show(prev).commitAllowingStateLoss();
        }
    }

    public static ShareQrDialog build(String imgUrl, String portraitImgUrl, String userName, FragmentManager fragmentManager){
        ShareQrDialog dialog = new ShareQrDialog();

        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", imgUrl);
        bundle.putString("portraitImgUrl", portraitImgUrl);
        bundle.putString("userName", userName);
        dialog.setArguments(bundle);
        dialog.setFragmentManager(fragmentManager);

        return dialog;
    }

    private void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ActionListener {
        void onClose(ShareQrDialog shareQrDialog);

        void onSave(ShareQrDialog shareQrDialog, Bitmap bitmap);
    }
}
