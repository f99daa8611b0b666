/*
 * A no-title dialog that shows a QR code with an optional title and tip. The code image comes
 * either from text rendered locally through ZXingUtils or from a remote image loaded with Glide.
 * The constructor inflates and binds the views, so every setter can be called before the dialog
 * opens. show opens it only if origin text or an image URL has been set. tryShowWithUrlImage
 * instead opens the dialog itself once the remote image arrives. Each time it opens, the window is
 * set to full brightness and 80% of the screen width.
 */
package com.qualerix.android.libcommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qualerix.android.libcommon.R;
import com.qualerix.android.libcommon.util.ZXingUtils;
import com.qualerix.android.libcommon.util.image.ImageLoader;

public class QRCodeDialog extends Dialog {

    private Context context;

    private TextView tvTitle, tvTip;
    private ImageView ivQrCode;

    private CharSequence originText, tipText, txtTitle;
    private String imgUrl;
    private OnUrlImageLoadListener onUrlImageLoadListener;

    public QRCodeDialog(Context context) {
        super(context, R.style.no_title_dialog);
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_qrcode, null);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        ivQrCode = (ImageView) view.findViewById(R.id.iv_qr_code);
        tvTip = (TextView) view.findViewById(R.id.tv_tip);
        setContentView(view);
    }

    /**
     * Renders the code immediately at the given pixel size.
     */
    public void setOriginText(CharSequence originText, int width, int height) {
        this.originText = originText;
        setQrCodeImage(width, height);
    }

    /**
     * When a refresh is requested, the code is drawn only if the image view has been laid out.
     * Before layout its width and height are 0, so the text is stored but the image stays
     * unchanged.
     */
    public void setOriginText(CharSequence originText, boolean canRefreshImmediately) {
        this.originText = originText;
        if (canRefreshImmediately) {
            int width = ivQrCode.getWidth();
            int height = ivQrCode.getHeight();
            if (width <= 0 || height <= 0) {
                return;
            }
            setQrCodeImage(width, height);
        }
    }

    public void setTipText(CharSequence tipText) {
        this.tipText = tipText;
        tvTip.setText(tipText);
        // Null or empty tip text hides the row so that no blank gap is left.
        if (TextUtils.isEmpty(tipText)) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTitle(CharSequence txtTitle) {
        this.txtTitle = txtTitle;
        tvTitle.setText(txtTitle);
        tvTitle.setVisibility(TextUtils.isEmpty(txtTitle) ? View.GONE : View.VISIBLE);
    }

    /**
     * Recording the URL also lets show treat the dialog as having content. White and
     * nullResourceId are passed on to ImageLoader.
     */
    public void setQrImage(String imgUrl, RequestManager glide, @DrawableRes int nullResourceId) {
        this.imgUrl = imgUrl;
        ImageLoader.loadImage(glide, ivQrCode, imgUrl, R.color.white, nullResourceId);
    }

    private void setQrCodeImage(int width, int height) {
        // originText must be non-null here. A null bitmap leaves whatever image was shown before.
        Bitmap bitmap = ZXingUtils.createQRImage(originText.toString(), width, height);
        if (bitmap != null) {
            ivQrCode.setImageBitmap(bitmap);
        }
    }

    @Override
    public void show() {
        // Does nothing when both originText and imgUrl are null or empty.
        if (!(TextUtils.isEmpty(originText) && TextUtils.isEmpty(imgUrl))) {
            showInternal();
        }
    }

    private void showInternal() {
        // The window parameters are changed only after super.show, once the window exists.
        super.show();
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Forces this window to full screen brightness while it is open.
        lp.screenBrightness = 1.0f;
        DisplayMetrics m = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(m);
        // The width is 80% of the display width; for example, 1080 px gives (int) 864.0 = 864 px.
        lp.width = (int) (m.widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    /**
     * 尝试弹出内部是Url地址的图片
     */
    public void tryShowWithUrlImage(@NonNull String url, @DrawableRes int errorResId,
                                    OnUrlImageLoadListener onUrlImageLoadListener) {
        this.onUrlImageLoadListener = onUrlImageLoadListener;
        // Loads the image centre-cropped into ivQrCode, with errorResId shown on failure. The
        // listener reports the first outcome and opens the dialog only on success.
        Glide.with(context)
                .load(url)
                .error(errorResId)
                .centerCrop()
                .listener(new RequestListener<String, GlideDrawable>() {
                    // A per-request flag, so the caller hears at most one outcome even if Glide
                    // calls back again.
                    boolean isResponsed = false;

                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        if (!isResponsed) {
                            isResponsed = true;
                            if (onUrlImageLoadListener != null) {
                                onUrlImageLoadListener.onLoadFailed();
                            }
                        }
                        // Returning false lets Glide go on and place the error drawable in the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        if (!isResponsed) {
                            isResponsed = true;
                            if (onUrlImageLoadListener != null) {
                                onUrlImageLoadListener.onLoadSucceeded();
                            }
                            // A failed load never reaches this point, so the dialog opens only
                            // when an image is available.
                            ivQrCode.setImageDrawable(resource);
                            showInternal();
                        }
                        // Returning false lets Glide also set the resource on the target in its
                        // usual way.
                        return false;
                    }
                }).into(ivQrCode);
    }

    /**
     * Callback for tryShowWithUrlImage; at most one of its methods is called for each request.
     */
    public interface OnUrlImageLoadListener {
        void onLoadFailed();

        void onLoadSucceeded();
    }
}
