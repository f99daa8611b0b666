/*
 * Shows one user coupon from the launching extras and lets the user present it for verification.
 * initView and initData read couponInfo, so getBundleExtras must have set it before they run.
 * initView fills the static texts, and initData asks the injected presenter for the shops the
 * coupon applies to. The presenter answers through onCouponApplyShopSuc, showQr and
 * useCouponSuccess. A QR tap requests a code, showQr opens a dialog whose dismissal stops the
 * presenter's status checking, and a reported use replaces that dialog with a result dialog that
 * ends the screen.
 */
package com.qualerix.halfoff.ui.couponpage;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.android.libcommon.dialog.QRCodeDialog;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.android.libcommon.util.ToastUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.businessmodel.http.ttwz.entity.CouponApplyShop;
import com.qualerix.businessmodel.http.ttwz.entity.UserCouponInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.UserCouponDtlContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerCouponDetailComponent;
import com.qualerix.halfoff.di.module.CouponDetailModule;
import com.qualerix.halfoff.presenter.UserCouponDtPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.couponpage.dialog.VerifyCouponSuccessDialog;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;
import com.qualerix.halfoff.ui.utils.CouponUtils;
import com.qualerix.halfoff.utils.map.Map2Util;
import com.umeng.analytics.MobclickAgent;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import net.qiujuer.genius.kit.handler.Run;

/**
 * View side of UserCouponDtlContract; presenter results arrive through the overridden callbacks
 * below.
 */
public class UserCouponDtlActivity extends BaseActivity implements UserCouponDtlContract.View {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    @BindView(R.id.tv_usage_condition)
    TextView tvUsageCondition;
    @BindView(R.id.tv_use_date_limit)
    TextView tvUseDateLimit;
    @BindView(R.id.tv_limitDesc)
    TextView tvLimitDesc;
    @BindView(R.id.tv_applyStore)
    TextView tvApplyStore;

    @BindView(R.id.ll_applyStore)
    LinearLayout llApplyStore;

    @BindView(R.id.tv_ruleDesc)
    TextView tvRuleDesc;
    @BindView(R.id.qr)
    ImageView qrImage;
    @BindView(R.id.tv_limit_date)
    TextView tvLimitDate;
    @BindView(R.id.btn_draw)
    Button btnDraw;
    @BindView(R.id.lin_see_more)
    LinearLayout linSeeMore;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;


    /**
     * Coupon on display, set only from the extras; if it is null, initView and initData throw.
     */
    private UserCouponInfo couponInfo;
    /**
     * When true, the draw button replaces the QR image, and QR taps request no code.
     */
    private boolean canDrawCoupon = false;
    /**
     * Starts empty so the shop dialog reports an empty list until onCouponApplyShopSuc replaces
     * it; that callback may store null, which shoShopListDlg also treats as empty.
     */
    private List<CouponApplyShop> shopList = new ArrayList<>();
    CouponApplyShopDialog coupApplyShopDlg;
    /**
     * Kept between calls so a showQr that arrives while the dialog is visible updates it instead
     * of opening a second one.
     */
    private QRCodeDialog couponQRCodeVerifyDialog;

    @Inject
    UserCouponDtPresenter presenter;


    @Override
    public void getBundleExtras(Bundle extras) {
        // getSerializable returns null when the key is absent, which leaves couponInfo null.
        couponInfo = (UserCouponInfo) extras.getSerializable("couponInfo");
        canDrawCoupon = extras.getBoolean("canDrawCoupon", false);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the graph with a module that holds this activity as the contract view, then fills
        // the @Inject presenter field.
        DaggerCouponDetailComponent.builder()
                .appComponent(appComponent)
                .couponDetailModule(new CouponDetailModule(this)).build().inject(this);
    }


    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // Exactly one of the draw button and the QR image is visible.
        if (canDrawCoupon) {
            btnDraw.setVisibility(View.VISIBLE);
            qrImage.setVisibility(View.GONE);
        } else {
            btnDraw.setVisibility(View.GONE);
            qrImage.setVisibility(View.VISIBLE);
        }

        tvTitle.setText("券详情");

        // The status bar is made translucent first; setUpTitleBar then pads the title container by
        // the bar height so the title is not drawn beneath it.
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();

        tvShopName.setText(couponInfo.getMchName());


        // Type 1 shows an amount with an optional minimum spend, type 3 shows a discount, and type
        // 2 or any other value leaves both views as the layout set them.
        int type = couponInfo.getType();
        if (type == 1) {
            tvDiscount.setText(getResources().getString(R.string.rmb_money, NumberFormat.getInstance().format(couponInfo.getMoney())));
            // A condition of 0 or below means there is no minimum spend.
            if (couponInfo.getUseCondition() > 0) {
                tvUsageCondition.setText(String.format("-满¥%1$s可用", NumberFormat.getInstance().format(couponInfo.getUseCondition())));
            } else {
                tvUsageCondition.setText("-无门槛");
            }
        } else if (type == 2) {
            // Nothing to show for this coupon type.
        } else if (type == 3) {

            // getDiscount is used as the fraction taken off: 1.0 or more shows the free-order
            // text, otherwise the rest is formatted, e.g. 0.2 passes 0.8 to
            // StringUtil.getDiscount.
            if (couponInfo.getDiscount() >= 1.0) {
                tvDiscount.setText("免单");
            } else {
                tvDiscount.setText(String.format("%s折", StringUtil.getDiscount(1.0 - couponInfo.getDiscount())));
            }

            tvUsageCondition.setText("");
        }

        // The same validity range goes into two views, each end formatted by
        // CouponUtils.formatCouponValidDate.
        tvUseDateLimit.setText(String.format("请在%s-%s使用", CouponUtils.formatCouponValidDate(couponInfo.getValidFromDate()), CouponUtils.formatCouponValidDate(couponInfo.getValidToDate())));

        tvLimitDate.setText(String.format("请在%s-%s使用", CouponUtils.formatCouponValidDate(couponInfo.getValidFromDate()), CouponUtils.formatCouponValidDate(couponInfo.getValidToDate())));

        tvLimitDesc.setText(couponInfo.getLimitDesc());
        tvRuleDesc.setText(couponInfo.getRuleDesc());


    }

    @Override
    public void showQr(String code) {

        // A null or empty code from the presenter is ignored and no dialog appears.
        if (TextUtils.isEmpty(code))
            return;

        // A new dialog is built unless one is already showing, so a refreshed code updates the
        // dialog that is open.
        if (couponQRCodeVerifyDialog == null || !couponQRCodeVerifyDialog.isShowing()) {
            couponQRCodeVerifyDialog = new QRCodeDialog(mContext);
        }

        // The tip text groups the code with a dash every 4 characters, while setOriginText gets
        // the raw code.
        String formatCode = StringUtil.formatStringWithDivider(code, 4, "-");
        couponQRCodeVerifyDialog.setTipText(String.format("请向收银员出示二维码\n优惠码：%s", formatCode));
        couponQRCodeVerifyDialog.setOriginText(code, false);

        // Any dismissal, including an outside touch once that is enabled, stops the presenter's
        // status checking.
        couponQRCodeVerifyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                presenter.stopStatusChecking();
            }
        });
        couponQRCodeVerifyDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The same text is set again with true once the window is shown; the earlier call
                // passed false.
                couponQRCodeVerifyDialog.setOriginText(code, true);
                // Allow cancelling by outside touch only shortly after the dialog is shown.
                Run.getUiHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Until this runs, 300 ms after the show, touches outside the dialog
                        // cannot dismiss it.
                        couponQRCodeVerifyDialog.setCanceledOnTouchOutside(true);
                    }
                }, 300);
            }
        });
        // Cancel settings are reset only for a dialog that is not yet visible, so an open dialog
        // keeps the outside-touch cancel it already gained.
        if (!couponQRCodeVerifyDialog.isShowing()) {
            couponQRCodeVerifyDialog.setCancelable(false);
            couponQRCodeVerifyDialog.setCanceledOnTouchOutside(false);
        }
        couponQRCodeVerifyDialog.show();
    }


    /**
     * Sizes the title container to 56 dp plus the status bar height on KitKat and later, and pads
     * its top by that height so the title sits below the translucent bar; before KitKat the extra
     * height stays 0.
     */
    private void setUpTitleBar() {
        int statusBarHeight = 0;

        int titleBarHeight;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            titleBarHeight = DensityUtil.dip2px(getBaseContext(), 56);
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        } else {
            titleBarHeight = DensityUtil.dip2px(getBaseContext(), 56);
        }
        ViewGroup.LayoutParams layoutParams = titleContainer.getLayoutParams();
        layoutParams.height = titleBarHeight + statusBarHeight;
        titleContainer.setLayoutParams(layoutParams);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }


    @Override
    public void initData() {
        // Only the shop list loads here; the QR code is requested when the image is tapped.
        presenter.getCouponApplyShopList(couponInfo.getId());

    }


    @OnClick({R.id.rl_back, R.id.lin_see_more, R.id.ll_applyStore, R.id.qr, R.id.btn_draw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.lin_see_more:
                // Expanding hides the see-more row for good and reveals the full rule text;
                // nothing collapses it again.
                linSeeMore.setVisibility(View.GONE);
                tvRuleDesc.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_applyStore:
                shoShopListDlg();
                break;

            case R.id.qr:
                // A code is requested only when draw mode is off, which is when the QR image is
                // visible.
                if (!canDrawCoupon) {
                    presenter.getQrCode(couponInfo.getId(), couponInfo.getUserCouponId());
                }
                break;

            default:
                break;
        }
    }

    private void shoShopListDlg() {
        // Shows a toast instead of an empty dialog when no shops are loaded, including before
        // onCouponApplyShopSuc has arrived.
        if (shopList == null || shopList.size() == 0) {
            ToastUtils.showShort("店铺列表为空");
            return;
        }

        // An earlier dialog that is still visible is closed before a new one is built from the
        // current shopList.
        if (coupApplyShopDlg != null && coupApplyShopDlg.isShowing()) {
            coupApplyShopDlg.dismiss();
        }

        coupApplyShopDlg = new CouponApplyShopDialog(this, shopList);
        coupApplyShopDlg.setOnInteractListener(new CouponApplyShopDialog.OnInteractListener() {
            @Override
            public void onDial(String phoneNo) {
                // Each action closes the dialog; ACTION_DIAL only opens the dialer with the number
                // filled in, and it is skipped when the number is empty.
                if (!TextUtils.isEmpty(phoneNo)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phoneNo));
                    startActivity(intent);
                }
                coupApplyShopDlg.dismiss();
            }

            @Override
            public void onMapNavi(double latitude, double longitude, String shopName) {
                Map2Util.attemptShopMapAppPickDialog(UserCouponDtlActivity.this, latitude, longitude, shopName);
                coupApplyShopDlg.dismiss();
            }

            @Override
            public void onShopRedirect(CouponApplyShop shop) {
                // The shop page opens only when the shop has a branch id.
                if (shop != null && !TextUtils.isEmpty(shop.getBranchId())) {
                    Intent intent = new Intent();
                    intent.setClass(UserCouponDtlActivity.this, ShopDtlActivity.class);
                    intent.putExtra("branchId", shop.getBranchId());
                    startActivity(intent);
                }

                coupApplyShopDlg.dismiss();
            }
        });
        // Anchors the dialog window to the bottom of the screen.
        coupApplyShopDlg.getWindow().setGravity(Gravity.BOTTOM);

        //展示Dialog
        coupApplyShopDlg.show();
    }


    @Override
    public void onCouponApplyShopSuc(List<CouponApplyShop> mchList) {
        // Stores the list as given, even null, for shoShopListDlg; the label counts 0 for null or
        // empty, and a list of 3 prints 3.
        this.shopList = mchList;
        int shopCount = 0;
        if (mchList != null && mchList.size() > 0) {
            shopCount = mchList.size();
        }

        tvApplyStore.setText(String.format(Locale.getDefault(), "适用门店(%d个)", shopCount));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_coupon_dtl;
    }

    @Override
    public void useCouponSuccess(UseCouponInfoEntity info) {
        // The result dialog appears only while the QR dialog is still open; dismissing it here
        // also fires its listener, which stops status checking.
        if (couponQRCodeVerifyDialog != null && couponQRCodeVerifyDialog.isShowing()) {
            couponQRCodeVerifyDialog.dismiss();
            useCouponSuccessDlg(info);
        }
    }


    private void useCouponSuccessDlg(final UseCouponInfoEntity coupon) {

        // Both actions dismiss the dialog and finish this activity; share first logs an analytics
        // event and opens AppShareActivity.
        final VerifyCouponSuccessDialog verifyCouponSuccessDialog = VerifyCouponSuccessDialog.build(getSupportFragmentManager(), coupon);
        verifyCouponSuccessDialog.setOnActionClickedListener(new VerifyCouponSuccessDialog.OnActionClickedListener() {
            @Override
            public void onShare() {
                MobclickAgent.onEvent(mContext, "share_enter_verify");
                Intent intent = new Intent(mContext, AppShareActivity.class);
                startActivity(intent);
                verifyCouponSuccessDialog.dismiss();
                finish();
            }

            @Override
            public void onConfirm() {
                verifyCouponSuccessDialog.dismiss();
                finish();
            }


        });
        verifyCouponSuccessDialog.show();

    }

}
