/*
 * A popup with close, buy and share actions. Each constructor inflates the layout and binds views
 * through ButterKnife right away, so setCanShare and setBuyBtnText work before or after showing.
 * show() then sizes the window to wrap its content. Close dismisses the dialog itself; buy and
 * share taps are only forwarded to the listener given in setOnDlgClickInterface.
 */
package com.qualerix.halfoff.ui.shop;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualerix.halfoff.R;

public class NoCoupontipDialog extends Dialog {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.tv_buy_coupon)
    TextView tvBuyCoupon;
    @BindView(R.id.ll_buy_coupon)
    LinearLayout llBuyCoupon;
    @BindView(R.id.ll_share_coupon)
    LinearLayout llShareCoupon;
    private OnDlgClickInterface onDlgClickInterface;
    /**
     * Context passed at construction, kept for subclasses.
     */
    protected Context ctx;


    /**
     * Lets subclasses pick another theme while keeping the same layout and bindings.
     */
    protected NoCoupontipDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.ctx = context;
        setContentView();
    }


    public NoCoupontipDialog(Context context) {
        super(context, R.style.dialog);
        this.ctx = context;
        setContentView();
    }

    /**
     * Must run before any setter touches the bound views; both constructors call it.
     */
    public void setContentView() {
        setContentView(R.layout.dlg_rob_empty);
        ButterKnife.bind(this);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public void show() {
        // The size is set after super.show(), replacing the window's width and height with
        // WRAP_CONTENT for both.
        super.show();
        setWindowSize(getWindow(), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
    /**
     * Uses GONE rather than INVISIBLE, so the hidden share row takes no space in the layout.
     */
    public void setCanShare(boolean canShare){
        llShareCoupon.setVisibility(canShare?View.VISIBLE:View.GONE);
    }

    /**
     * Parameters are height and then width, the reverse of the usual order.
     */
    public void setWindowSize(Window window, int height, int width) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.height = height;
        params.width = width;
        window.setAttributes(params);
    }

    /**
     * Buy and share leave dismissing to the listener, and they need setOnDlgClickInterface to have
     * been called before the first tap.
     */
    @OnClick({R.id.ll_close, R.id.ll_buy_coupon, R.id.ll_share_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                this.dismiss();
                break;
            case R.id.ll_buy_coupon:
                onDlgClickInterface.onBuyClicked();
                break;
            case R.id.ll_share_coupon:
                onDlgClickInterface.onShareClicked();
                break;
        }
    }

    public void setOnDlgClickInterface(OnDlgClickInterface onDlgClickInterface) {
        this.onDlgClickInterface = onDlgClickInterface;
    }

    public void setBuyBtnText(String text){
        tvBuyCoupon.setText(text);
    }

    /**
     * Callback for the buy and share rows; close is handled inside the dialog.
     */
    public interface OnDlgClickInterface {
        void onBuyClicked();

        void onShareClicked();
    }
}
