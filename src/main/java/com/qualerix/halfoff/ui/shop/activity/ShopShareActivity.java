/*
 * Runs the shop sharing screen. It reads the shop name, logo URL, branch id and merchant id from
 * the launching bundle, fills the title bar and two name labels, and sets up a rotating reward
 * ticker. Taps on the three share rows go to the injected presenter, which calls back through the
 * View contract methods for the ids, a thumbnail bitmap captured from a layout, a QR dialog or a
 * bottom share dialog. The presenter is injected in setupActivityComponent and subscribed in
 * initData, and the ticker runs only between onResume and onPause.
 */
package com.qualerix.halfoff.ui.shop.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.qualerix.android.libcommon.dialog.QRCodeDialog;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.image.transform.RoundCornersTransformation;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.ShopShareContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerShopShareComponent;
import com.qualerix.halfoff.di.module.ShopShareModule;
import com.qualerix.halfoff.presenter.ShopSharePresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.utils.TextSwitcherAnimation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShopShareActivity extends BaseActivity implements ShopShareContract.View {


    /**
     * Set by the injector during setupActivityComponent; it must be non-null before initData
     * subscribes it and before any share row is tapped.
     */
    @Inject
    ShopSharePresenter mPresenter;

    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.txt_shop_name)
    TextView txtShopName;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_share_tip)
    TextView tvShareTip;
    @BindView(R.id.ll_wx_friend_share)
    LinearLayout llWxFriendShare;
    @BindView(R.id.ll_wx_friend_circle_share)
    LinearLayout llWxFriendCircleShare;
    @BindView(R.id.ll_qr_share)
    LinearLayout llQrShare;

    /**
     * Filled from the extras keys "branchId" and "mchid" (note the different case) and handed back
     * unchanged by the getters below.
     */
    private String branchid;
    private String mchid;
    private String shopName;
    private String shopLogoUrl;

    @BindView(R.id.view_shop_share_layout_for_miniprogram)
    FrameLayout viewShopShareLayoutForMiniprogram;
    @BindView(R.id.tv_shop_name_share_miniprogram)
    TextView tvShopNameShareMiniprogram;
    @BindView(R.id.iv_shop_logo_share_miniprogram)
    ImageView ivShopLogoShareMiniprogram;
    @BindView(R.id.tv_share_reward_dynamic)
    TextSwitcher tvShareRewardDynamic;

    /**
     * Built in initView and then started and stopped on every resume and pause.
     */
    private TextSwitcherAnimation textSwitcherAnimation;

    /**
     * Holds the last value pushed by the presenter and starts out empty.
     */
    private String shareCommission = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_share;
    }

    /**
     * Bundle.getString returns null for an absent key, so any of these fields can be null and is
     * passed on as is to the labels and getters.
     */
    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        shopName = extras.getString("shopName");
        shopLogoUrl = extras.getString("shopLogoUrl");
        branchid = extras.getString("branchId");
        mchid = extras.getString("mchid");
    }

    /**
     * The status bar is made translucent first, which is why setUpTitleBar has to add the status
     * bar height to the title container.
     */
    @Override
    public void initView(Bundle state, View rootView) {
        StatusBarCompat.translucentStatusBar(this);

        setUpTitleBar();
        tvTitle.setText("分享");
        txtShopName.setText(shopName);
        tvShopNameShareMiniprogram.setText(shopName);
        initShareRewardDynamicView();
    }

    /**
     * The factory has to be set before TextSwitcherAnimation uses the switcher, because a
     * TextSwitcher builds its two child TextViews from it. Text size is given in pixels taken from
     * the x24 dimension.
     */
    private void initShareRewardDynamicView() {
        tvShareRewardDynamic.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(ShopShareActivity.this);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x24));
                textView.setTextColor(Color.WHITE);
                textView.setGravity(Gravity.CENTER);
                return textView;
            }
        });
        // A fixed list of three lines that the animation cycles through.
        List<CharSequence> rewardList = new ArrayList<>();
        rewardList.add("张**  获得了  5元佣金");
        rewardList.add("李**  获得了1张  5折通用券");
        rewardList.add("欧**  获得了1张  5折通用券");

        textSwitcherAnimation = new TextSwitcherAnimation(tvShareRewardDynamic, rewardList);
        textSwitcherAnimation.create();
    }

    /**
     * From API 19 the container grows by the status bar height and pads its top by the same
     * amount, so the 56dp bar sits below the status bar. Example at density 3.0: status bar 72px
     * and bar 168px give a height of 240 and a top padding of 72. Below 19, statusHeight stays 0
     * and the container is just 56dp.
     */
    private void setUpTitleBar() {
        int statusHeight = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            statusHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        int titleBarHeight = DensityUtil.dip2px(getBaseContext(), 56);

        ViewGroup.LayoutParams titleContainerLayoutParams = titleContainer.getLayoutParams();
        titleContainerLayoutParams.height = statusHeight + titleBarHeight;
        titleContainer.setLayoutParams(titleContainerLayoutParams);
        titleContainer.setPadding(0, statusHeight, 0, 0);
    }

    @Override
    public void initData() {
        // Hands this view to the presenter, which pulls the ids and shop data through the getters
        // below.
        mPresenter.onInitSubscribe(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The ticker is visible and animating only while the screen is in the foreground.
        startShareRewardReport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopShareRewardReport();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerShopShareComponent.builder()
                .appComponent(appComponent)
                .shopShareModule(new ShopShareModule(this))
                .build()
                .inject(this);
    }

    /**
     * These four getters return the raw extras, so each can be null if the launching intent left
     * that key out.
     */
    @Override
    public String getBranchId() {
        return branchid;
    }

    @Override
    public String getMchId() {
        return mchid;
    }

    @Override
    public String getShopName() {
        return shopName;
    }

    @Override
    public String getShopLogoUrl() {
        return shopLogoUrl;
    }

    @Override
    public void onShareSucceeded() {

    }

    /**
     * Shows a short failure toast.
     */
    @Override
    public void onShareFailed() {
        showToast("分享失败");
    }

    @Override
    public void onShareCanceled() {

    }

    @Override
    public void setShareRewardTypeEnable(int index, boolean isEnable) {
    }

    /**
     * Only stores the value; the presenter decides when to push it.
     */
    @Override
    public void setShareCommissionValue(String commission) {
        this.shareCommission = commission;
    }

    /**
     * Loads qrUrl into a QR dialog through the activity's image request manager, showing the
     * placeholder until the load completes.
     */
    @Override
    public void showImgDialog(String qrUrl) {
        QRCodeDialog dialog=new QRCodeDialog(this);
        dialog.setQrImage(qrUrl,getImgRequestManager(), R.mipmap.placeholde_shop_img_138);
        dialog.setTipText("请向让对方扫描您的邀请码");
        dialog.show();
    }

    /**
     * isFastClick drops rapid repeat taps. Each share row maps to one presenter intent, and the
     * back area closes the screen.
     */
    @OnClick({R.id.ll_wx_friend_share, R.id.ll_wx_friend_circle_share, R.id.ll_qr_share, R.id.rl_back})
    public void onViewClicked(View view) {
        if(isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.ll_wx_friend_share:
                mPresenter.intentWeChatSessionShare();
                break;
            case R.id.ll_wx_friend_circle_share:
                mPresenter.intentWeChatTimelineShare();
                break;
            case R.id.ll_qr_share:
                mPresenter.intentWeChatQrcodeShare();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Loads the logo center-cropped with all corners rounded by the x12 dimension. Once it
     * succeeds, the whole mini-program frame (logo and shop name) is captured as a bitmap and
     * given to the listener. If the load fails, Glide shows the error placeholder, but the
     * listener is never called, because only onResourceReady invokes it.
     */
    @Override
    public void getShareThumbImage(String shopLogoUrl, String shopName, final OnCreateThumbImageListener listener) {
        Glide.with(this)
                .load(shopLogoUrl)
                .error(R.mipmap.placeholde_shop_img_72)
                .bitmapTransform(new CenterCrop(this),
                        new RoundCornersTransformation(this,
                                (int) getResources().getDimension(R.dimen.x12),
                                RoundCornersTransformation.CornerType.ALL))
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        // The drawable is set here because this callback runs before Glide applies
                        // the resource to the target. Without it, the captured bitmap would lack
                        // the logo. Returning false still lets Glide set the drawable afterwards.
                        ivShopLogoShareMiniprogram.setImageDrawable(resource);
                        viewShopShareLayoutForMiniprogram.buildDrawingCache();
                        final Bitmap bitmap = viewShopShareLayoutForMiniprogram.getDrawingCache();
                        if (listener != null) {
                            listener.onFinished(bitmap);
                        }
                        return false;
                    }
                }).into(ivShopLogoShareMiniprogram);
    }

    /**
     * Builds a full-width dialog anchored to the bottom that shows the logo, shop name and QR
     * image. The close icon only dismisses it. The share button captures viewShopShareLayout as a
     * bitmap, hands it to the listener and then dismisses.
     */
    @Override
    public void showImgShareToWXTimelineDialog(String shopName, String shopLogoUrl, String qrImgUrl, final OnWXTimelineShareClickListener listener) {
        final Dialog shareToWXTimeLineDialog = new Dialog(this, R.style.bottom_fade_in_up_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.view_dialog_shop_share_to_wx_timeline, null);
        final ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ImageView ivShopLogo = (ImageView) view.findViewById(R.id.iv_shop_logo);
        TextView tvShopName = (TextView) view.findViewById(R.id.tv_shop_name);
        Button btnShareAction = (Button) view.findViewById(R.id.btn_share_action);
        TextView tvShareTip = (TextView) view.findViewById(R.id.tv_share_tip);
        final LinearLayout viewShopShareLayout = (LinearLayout) view.findViewById(R.id.view_shop_share_layout);
        ImageView ivQrCode = (ImageView) view.findViewById(R.id.iv_qr_code);

        // One rounded-corner transformation instance serves both the logo and the QR image loads.
        RoundCornersTransformation roundCornersTransformation = new RoundCornersTransformation(
                this, (int) getResources().getDimension(R.dimen.x12),
                RoundCornersTransformation.CornerType.ALL);
        Glide.with(this)
                .load(shopLogoUrl)
                .bitmapTransform(new CenterCrop(this), roundCornersTransformation)
                .into(ivShopLogo);
        Glide.with(this)
                .load(qrImgUrl)
                .bitmapTransform(new CenterCrop(this), roundCornersTransformation)
                .into(ivQrCode);
        tvShopName.setText(shopName);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWXTimeLineDialog.dismiss();
            }
        });
        btnShareAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The capture happens before dismiss, while the layout is still attached and
                    // drawn.
                    viewShopShareLayout.buildDrawingCache();
                    final Bitmap bitmap = viewShopShareLayout.getDrawingCache();
                    listener.onClicked(bitmap);
                }
                shareToWXTimeLineDialog.dismiss();
            }
        });

        shareToWXTimeLineDialog.setContentView(view);
        // The layout params exist only once setContentView has attached the view, so this must
        // follow it. The width is then forced to the full screen width.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        shareToWXTimeLineDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        shareToWXTimeLineDialog.getWindow().setGravity(Gravity.BOTTOM);
        shareToWXTimeLineDialog.show();
    }

    /**
     * The null check covers calls made after the views have been unbound. The ticker is made
     * visible before its animation starts.
     */
    private void startShareRewardReport() {
        if (tvShareRewardDynamic == null) {
            return;
        }
        if (tvShareRewardDynamic.getVisibility() != View.VISIBLE) {
            tvShareRewardDynamic.setVisibility(View.VISIBLE);
        }
        textSwitcherAnimation.start();
    }

    /**
     * Hides the ticker and stops its animation, the reverse of startShareRewardReport.
     */
    private void stopShareRewardReport() {
        tvShareRewardDynamic.setVisibility(View.GONE);
        textSwitcherAnimation.stop();
    }

    /**
     * Gives the presenter the activity itself as its Context.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
