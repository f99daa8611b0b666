/*
 * Shows one newcomer gift coupon taken from the launch extras, and lets the user claim it, show
 * its QR code or list the shops where it applies. getBundleExtras stores the coupon in
 * extraNewComerGift, and initView then draws everything from that object. initData asks the
 * presenter for the shop list, which comes back through loadApplyShopListToView. The presenter
 * reads the coupon through getExtraCouponInfo and reports progress through
 * onDrawGiftCouponSucceeded, showValifyQRCode and valifyCouponCodeSuccess. Those callbacks change
 * both the shared coupon object and the button and QR views.
 */
package com.qualerix.halfoff.ui.newcomergift.activity;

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
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.businessmodel.http.ttwz.entity.CouponApplyShop;
import com.qualerix.businessmodel.http.ttwz.entity.NewComerGift;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.NewComerGiftDtlContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerNewComerGiftDtlComponent;
import com.qualerix.halfoff.di.module.NewComerGiftDtlModule;
import com.qualerix.halfoff.presenter.NewComerGiftDtlPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.couponpage.CouponApplyShopDialog;
import com.qualerix.halfoff.ui.couponpage.UseCouponInfoEntity;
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

public class NewComerGiftDtlActivity extends BaseActivity implements NewComerGiftDtlContract.View{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_coupon_value)
    TextView tvCouponValue;
    @BindView(R.id.tv_usage_condition)
    TextView tvUsageCondition;
    @BindView(R.id.tv_use_date_limit)
    TextView tvUseDateLimit;
    @BindView(R.id.qr)
    ImageView qrImage;
    @BindView(R.id.tv_limit_date)
    TextView tvLimitDate;
    @BindView(R.id.tv_limit_desc)
    TextView tvLimitDesc;
    @BindView(R.id.tv_applicable_shop)
    TextView tvApplicableShop;
    @BindView(R.id.ll_applicable_shop)
    LinearLayout llApplicableShop;
    @BindView(R.id.ll_see_more)
    LinearLayout llSeeMore;
    @BindView(R.id.tv_ruleDesc)
    TextView tvRuleDesc;
    @BindView(R.id.btn_draw)
    Button btnDraw;

    /**
     * Holds the coupon that is shared with the presenter. Later callbacks set its claim and use
     * flags, so the object and the screen stay in step.
     */
    private NewComerGift extraNewComerGift; // 实际元数据
    private CouponApplyShopDialog coupApplyShopDlg; // 适用商铺对话框
    /**
     * Starts empty, so showApplicableShopList does nothing until the presenter's list arrives. The
     * presenter's list then replaces it and may be null.
     */
    private List<CouponApplyShop> shopList = new ArrayList<>(); // 适用商铺列表（显示用）
    /**
     * Kept across calls so that a dialog already on screen is reused rather than stacked.
     */
    private QRCodeDialog couponQRCodeVerifyDialog;

    @Inject
    NewComerGiftDtlPresenter mPresenter;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module that holds this view, and fills mPresenter.
        // This must run before initData or any click handler uses the presenter.
        DaggerNewComerGiftDtlComponent.builder()
                .appComponent(appComponent)
                .newComerGiftDtlModule(new NewComerGiftDtlModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The launcher must put a NewComerGift under "couponInfo". initCouponInfoView reads from
        // it without a null check.
        extraNewComerGift = (NewComerGift) extras.getSerializable("couponInfo");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_comer_gift_dtl;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // status bar
        StatusBarCompat.translucentStatusBar(this); // 沉浸式状态栏

        // setup title bar
        setUpTitleBar();
        tvTitle.setText("券详情");

        // 优惠券详细数据
        initCouponInfoView();

    }

    /**
     * Fills every coupon view from extraNewComerGift. A coupon type other than 1 or 3 leaves the
     * value and condition views as the layout set them. A getStatus other than "0" or "1" does the
     * same to the button and the QR image.
     */
    private void initCouponInfoView(){
        // shop name
        tvShopName.setText(extraNewComerGift.getMchName());

        // use coupon date limit
        String couponValidFrom = CouponUtils.formatCouponValidDate(extraNewComerGift.getValidFromDate());
        String couponValidTo = CouponUtils.formatCouponValidDate(extraNewComerGift.getValidToDate());
        tvUseDateLimit.setText(String.format("请在%s-%s使用",
                couponValidFrom, couponValidTo));


        // The same date range also goes into a second view, tvLimitDate.
        tvLimitDate.setText(String.format("请在%s-%s使用",
                couponValidFrom, couponValidTo));

        String couponLimitDesc = extraNewComerGift.getLimitDesc();
        tvLimitDesc.setText(couponLimitDesc);


        String ruleDesc=extraNewComerGift.getRuleDesc();
        tvRuleDesc.setText(ruleDesc);

        // coupon value
        int couponType = extraNewComerGift.getType();
        // 1 减免优惠
        if (couponType == 1) {
            // value
            tvCouponValue.setText(String.format("¥%s", extraNewComerGift.getMoney()));
            // restriction
            double reduceRestriction = extraNewComerGift.getUseCondition();
            if (reduceRestriction > 0) {
                // The default-locale NumberFormat drops a zero fraction. For example, a threshold
                // of 100.0 shows as "-满¥100可用". A threshold of zero or less takes the else branch
                // instead.
                tvUsageCondition.setText(String.format("-满¥%s可用", NumberFormat.getInstance().format(reduceRestriction)));
            } else {
                tvUsageCondition.setText("无门槛");
            }
        }
        // 3 折扣优惠
        else if (couponType == 3) {
            if (extraNewComerGift.getDiscount() >= 1) {
                tvCouponValue.setText("免单");
            } else {
                // The value passed is one minus the stored discount. For example, a stored 0.2
                // passes 0.8. A stored value of 1 or more is shown as a free order.
                String discountValue = StringUtil.getDiscount(1 - extraNewComerGift.getDiscount());
                tvCouponValue.setText(String.format("%s折", discountValue));
            }
            // show restriction while not null
            if (!TextUtils.isEmpty(couponLimitDesc)) {
                tvUsageCondition.setText(String.format("-%s", couponLimitDesc));
            } else {
                // Clears any condition text when there is no limit description.
                tvUsageCondition.setText(null);
            }
        }
        // toggle status layout
        if ("0".equals(extraNewComerGift.getGetStatus())){
            // Not yet claimed: the claim button is live and the QR entry is hidden and disabled.
            btnDraw.setText("立即领取");
            btnDraw.setEnabled(true);
            btnDraw.setVisibility(View.VISIBLE);
            qrImage.setVisibility(View.GONE);
            qrImage.setEnabled(false);
        }else if("1".equals(extraNewComerGift.getGetStatus())){
            // Already claimed: the button stays visible but disabled. Only a coupon whose status
            // is "0" also gets a clickable QR image.
            btnDraw.setEnabled(false);
            btnDraw.setVisibility(View.VISIBLE);
            if ("0".equals(extraNewComerGift.getStatus())){
                //已领取未使用，显示二维码入口
                btnDraw.setText("已领取");
                qrImage.setVisibility(View.VISIBLE);
                qrImage.setEnabled(true);
            }else {
                btnDraw.setText("已使用");
                qrImage.setVisibility(View.GONE);
                qrImage.setEnabled(false);
            }
        }
    }

    /**
     * 设置标题栏高度，为状态栏留出空间
     */
    private void setUpTitleBar() {
        // The title container's height is the 56dp bar plus the status bar height. The same status
        // bar height is then used as top padding, so the title content sits below the status bar.
        int actionBarHeight = DensityUtil.dip2px(getBaseContext(), 56);
        // status bar
        int statusBarHeight = 0;
        // Below SDK 19 the offset stays 0, so the container is just the 56dp bar.
        if (Build.VERSION.SDK_INT >= 19) {
            //获取statusbar的高度
            statusBarHeight = DeviceUtils.getStatusBarHeight(this.getBaseContext());
        }

        ViewGroup.LayoutParams params = titleContainer.getLayoutParams();
        params.height = actionBarHeight + statusBarHeight;
        titleContainer.setLayoutParams(params);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void initData() {
        // The result returns asynchronously through loadApplyShopListToView, which sets shopList
        // and the shop count.
        mPresenter.getCouponApplyShopList();
    }

    @OnClick({R.id.rl_back, R.id.qr, R.id.ll_applicable_shop, R.id.ll_see_more, R.id.btn_draw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.qr:
                // The code arrives through showValifyQRCode, which shows the dialog.
                mPresenter.intentToShowValifyQRCode();
                break;

            case R.id.ll_applicable_shop:
                showApplicableShopList();
                break;

            case R.id.ll_see_more:
                // A one-way reveal: nothing on this screen hides the rule text again.
                llSeeMore.setVisibility(View.GONE);
                tvRuleDesc.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_draw:
                // A successful claim is reported back through onDrawGiftCouponSucceeded.
                mPresenter.intentDrawCoupon();
                break;
        }

    }

    /**
     * Does nothing until a non-empty shop list has loaded. Any dialog still showing is dismissed
     * before a new one is built on the current list. Each listener callback dismisses the dialog
     * after it acts, even when it skips its action.
     */
    private void showApplicableShopList() {
        if (shopList == null || shopList.size() == 0) {
            return;
        }
        if (coupApplyShopDlg != null && coupApplyShopDlg.isShowing()) {
            coupApplyShopDlg.dismiss();
        }
        coupApplyShopDlg = new CouponApplyShopDialog(NewComerGiftDtlActivity.this, shopList);
        coupApplyShopDlg.setOnInteractListener(new CouponApplyShopDialog.OnInteractListener() {
            @Override
            public void onDial(String phone) {
                if (!TextUtils.isEmpty(phone)) {
                    // ACTION_DIAL only opens the dialer with the number filled in. The user still
                    // places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    startActivity(intent);
                }
                coupApplyShopDlg.dismiss();
            }

            @Override
            public void onMapNavi(double dLon, double dLat, String shopName) {
                Map2Util.attemptShopMapAppPickDialog(NewComerGiftDtlActivity.this, dLon, dLat, shopName);
                coupApplyShopDlg.dismiss();
            }

            @Override
            public void onShopRedirect(CouponApplyShop shop) {
                // A shop without a branchId opens nothing; the dialog is still dismissed.
                if (shop != null && !TextUtils.isEmpty(shop.getBranchId())) {
                    Intent i = new Intent();
                    i.setClass(NewComerGiftDtlActivity.this, ShopDtlActivity.class);
                    i.putExtra("branchId", shop.getBranchId());
                    startActivity(i);
                }
                coupApplyShopDlg.dismiss();
            }
        });
        // Anchors the dialog at the bottom of the screen.
        coupApplyShopDlg.getWindow().setGravity(Gravity.BOTTOM);
        coupApplyShopDlg.show();
    }

    //获取优惠券对象
    @Override
    public NewComerGift getExtraCouponInfo() {
        return extraNewComerGift;
    }

    @Override
    public void loadApplyShopListToView(List<CouponApplyShop> list) {
        shopList = list;

        // tv apply shops
        int brachCount = 0;
        if (shopList != null && shopList.size() > 0) {
            brachCount = shopList.size();
        }
        // A null or empty list shows a count of 0. For example, three shops give "适用门店(3个)".
        tvApplicableShop.setText(String.format(Locale.getDefault(), "适用门店(%d个)", brachCount));
    }

    /**
     * 领取成功后更新领取状态
     */
    @Override
    public void onDrawGiftCouponSucceeded() {
        // Only the claim flag changes. The use status is left as it was, and the QR entry is
        // enabled so the user can show the code next.
        extraNewComerGift.setGetStatus("1");
        btnDraw.setEnabled(false);
        btnDraw.setText("已领取");
        qrImage.setVisibility(View.VISIBLE);
        qrImage.setEnabled(true);
    }

    //显示二维码
    @Override
    public void showValifyQRCode(final String coupResultNo) {
        // An empty code returns before any dialog is created or shown.
        if (TextUtils.isEmpty(coupResultNo)) {
            return;
        }
        if (couponQRCodeVerifyDialog == null || !couponQRCodeVerifyDialog.isShowing()) {
            couponQRCodeVerifyDialog = new QRCodeDialog(mContext);
        }

        // tip text
        String format = StringUtil.formatStringWithDivider(coupResultNo, 4, "-");
        String tip = String.format("请向收银员出示二维码\n优惠码：%s", format);
        couponQRCodeVerifyDialog.setTipText(tip);

        // The first call passes false. A second call with true is made from the show listener,
        // once the dialog is on screen.
        couponQRCodeVerifyDialog.setOriginText(coupResultNo, false);
        couponQRCodeVerifyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Closing the dialog in any way tells the presenter to stop checking the coupon's
                // usage status.
                mPresenter.stopCheckingCouponUsageStatus();
            }
        });

        couponQRCodeVerifyDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                couponQRCodeVerifyDialog.setOriginText(coupResultNo, true);
                // 一定时间内，不能点击其他地方让对话框消失
                Run.getUiHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        couponQRCodeVerifyDialog.setCanceledOnTouchOutside(true);
                    }
                }, 300);
            }
        });
        // Both kinds of cancel start disabled; only outside touches are re-enabled, by the delayed
        // task.
        couponQRCodeVerifyDialog.setCancelable(false);
        couponQRCodeVerifyDialog.setCanceledOnTouchOutside(false);
        couponQRCodeVerifyDialog.show();
    }

    //显示二维码验证成功
    @Override
    public void valifyCouponCodeSuccess(UseCouponInfoEntity useInfoEntity) {
        // Dismissing here also fires the dismiss listener, so the status checking stops before the
        // screen is updated.
        if (couponQRCodeVerifyDialog != null && couponQRCodeVerifyDialog.isShowing()) {
            couponQRCodeVerifyDialog.dismiss();
        }
        // Marks the coupon used on the shared object, so it now matches the "已使用" state shown.
        extraNewComerGift.setStatus("1");

        // update coupon status layout
        qrImage.setEnabled(false);
        qrImage.setVisibility(View.GONE);
        btnDraw.setText("已使用");
        showValifyCouponSucceededDlg(useInfoEntity);
    }

    /**
     * Both actions close this detail screen after dismissing the success dialog. Share also logs
     * an analytics event and opens the share screen first.
     */
    private void showValifyCouponSucceededDlg(UseCouponInfoEntity entity) {
        final VerifyCouponSuccessDialog verifyCouponSuccessDialog = VerifyCouponSuccessDialog.build(getSupportFragmentManager(), entity);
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
                // finish coupon detail activity
                finish();
            }
        });
        verifyCouponSuccessDialog.show();

    }

}
