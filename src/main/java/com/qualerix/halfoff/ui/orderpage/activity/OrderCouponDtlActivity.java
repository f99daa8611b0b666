/*
 * Shows one coupon order's detail screen, with the shop, the coupon, its status, amounts, usage
 * limits and rules, and a redemption code. Data arrives either as a serialized OrderInfo in the
 * launch extras, rendered at once in initView, or later from the injected presenter through
 * loadRemoteOrderInfo. Both paths go through loadOrderInfoToView, which stores the order in
 * currentOrderInfo. The click handlers for navigation, dialing and the shop page read that field
 * and do nothing until it is set. The presenter is subscribed in initData and unsubscribed in
 * onDestroy, and it reports failures through initDataError, which swaps the EmptyLayout into a
 * retry, login or failure state.
 */
package com.qualerix.halfoff.ui.orderpage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.android.libcommon.util.ZXingUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.businessmodel.http.ttwz.entity.OrderInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.OrderCouponDtlContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerOrderCouponDtlComponent;
import com.qualerix.halfoff.di.module.OrderCouponDtlModule;
import com.qualerix.halfoff.presenter.OrderCouponDtlPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.couponpage.UseCouponInfoEntity;
import com.qualerix.halfoff.ui.couponpage.dialog.VerifyCouponSuccessDialog;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;
import com.qualerix.halfoff.ui.usersign.activity.LoginActivity;
import com.qualerix.halfoff.ui.utils.CouponUtils;
import com.qualerix.halfoff.utils.map.Map2Util;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.NumberFormat;

import javax.inject.Inject;

/**
 * Implements the contract's view side. The presenter reads the launch extras back through
 * getExtraOrderInfo and getExtraOrderId and pushes results into the public callbacks below.
 */
public class OrderCouponDtlActivity extends BaseActivity implements OrderCouponDtlContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_shop_logo)
    CircleImageView ivShopLogo;
    @BindView(R.id.iv_shop_name)
    TextView ivShopName;
    @BindView(R.id.tv_usage_desc)
    TextView tvUsageDesc;
    @BindView(R.id.tv_coupon_usage_time)
    TextView tvCouponUsageTime;
    @BindView(R.id.tv_coupon_verified_time)
    TextView tvCouponVerifiedTime;
    @BindView(R.id.tv_order_amount_desc)
    TextView tvOrderAmountDesc;
    @BindView(R.id.tv_order_payment_desc)
    TextView tvOrderPaymentDesc;
    @BindView(R.id.tv_shop_addr)
    TextView tvShopAddr;
    @BindView(R.id.tv_rule_dtl)
    TextView tvRuleDtl;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_coupon_desc)
    TextView tvCouponDesc;
    @BindView(R.id.tv_order_coupon_status)
    TextView tvOrderCouponStatus;
    @BindView(R.id.fl_coupon_code)
    FrameLayout flCouponCode;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv_shop_dial)
    ImageView ivShopDial;
    @BindView(R.id.iv_shop_location)
    ImageView ivShopLocation;
    @BindView(R.id.ll_shop_info)
    LinearLayout llShopInfo;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.ll_usage_limit)
    LinearLayout llUsageLimit;
    @BindView(R.id.ll_rule)
    LinearLayout llRule;
    @BindView(R.id.ll_usage_time)
    LinearLayout llUsageTime;
    @BindView(R.id.ll_coupon_usage_dtl)
    LinearLayout llCouponUsageDtl;
    @BindView(R.id.ll_verified_time)
    LinearLayout llVerifiedTime;
    @BindView(R.id.ll_shop_addr)
    LinearLayout llShopAddr;
    @BindView(R.id.ll_coupon_summary)
    LinearLayout llCouponSummary;
    @BindView(R.id.action_obtain)
    Button actionObtain;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * Holds the order most recently rendered, whichever path it came from. Every action handler
     * depends on it.
     */
    private OrderInfo currentOrderInfo;
    /**
     * Holds the order passed in the launch bundle. It stays null when the caller sent only an id.
     */
    private OrderInfo extraOrderInfo;
    private String extraOrderId;
    /**
     * Assigned by the component that setupActivityComponent builds, so it must not be used before
     * that injection runs.
     */
    @Inject
    OrderCouponDtlPresenter mPresenter;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerOrderCouponDtlComponent
                .builder()
                .appComponent(appComponent)
                .orderCouponDtlModule(new OrderCouponDtlModule(this))
                .build()
                .injet(this);
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Reads both keys from the bundle, so it expects a non-null extras object. A missing key
        // simply leaves its field null.
        extraOrderInfo = (OrderInfo) extras.getSerializable("orderInfo");
        extraOrderId = extras.getString("orderId");
    }

    @Override
    public int getLayoutId() {
        //引入布局
        return R.layout.activity_order_coupon_dtl;
    }

    @Override
    public void initView(Bundle savedInstanceState, View mRootView) {
        tvTitle.setText("订单详情");
        // The status bar is made translucent first. setUpTitleBar then pads the title bar down by
        // the status bar height so the title row is not drawn under it.
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        // With no order in the extras, the screen waits for loadRemoteOrderInfo to deliver one.
        if (extraOrderInfo != null) {
            loadOrderInfoToView(extraOrderInfo);
        }
    }

    /**
     * Sizes the title bar to 56dp plus, on KitKat and later, the status bar height, and puts that
     * same height in as top padding. For example, with a 72px status bar the container becomes
     * 56dp+72px tall with 72px top padding, leaving exactly 56dp for the title row. Below KitKat
     * the padding is 0.
     */
    private void setUpTitleBar() {
        int titleBarHeight = DensityUtil.dip2px(getBaseContext(), 56);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            titleBarHeight += DeviceUtils.getStatusBarHeight(getBaseContext());
        }

        ViewGroup.LayoutParams params = titleContainer.getLayoutParams();
        params.height = titleBarHeight;
        titleContainer.setLayoutParams(params);

        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Renders only orders whose type is 7 or 9. Any other type still records the order and updates
     * the EmptyLayout state, but leaves the detail views as the layout defines them.
     */
    private void loadOrderInfoToView(OrderInfo orderInfo) {
        currentOrderInfo = orderInfo;
        emptyLayout.setErrorType(2);

        // Three ints steer the branches. orderType splits finished from pending for coupon type 4,
        // orderState picks pending or expired, and couponType picks the coupon style.
        int orderType = currentOrderInfo.getOrderType();
        int orderState = currentOrderInfo.getOrderStatus(); // 1 待消费，-1 已过期
        int couponType = currentOrderInfo.getType();
        if (orderType == 7 || orderType == 9) {
            // 商家信息
            String shopName = TextUtils.isEmpty(currentOrderInfo.getBranchName()) ? currentOrderInfo.getMchName() : currentOrderInfo.getBranchName();

            ivShopName.setText(shopName);
            Glide.with(mContext).load(currentOrderInfo.getLogoImg()).transform(new CenterCrop(mContext)).into(ivShopLogo);

            if (couponType == 4) {
                tvCouponDesc.setText("5折消费券");
                tvCouponDesc.setTextColor(Color.parseColor("#FFFFFF"));
                // Type 4 with order type 7 is shown as finished, with amounts, verified time and a
                // re-grab button. With order type 9 it is shown with usage time and a status taken
                // from orderState.
                if (orderType == 7) {
                    tvCouponDesc.setBackgroundResource(R.drawable.bg_wz_coupon_normal);
                    tvOrderCouponStatus.setText("已完成");
                    tvOrderCouponStatus.setTextColor(Color.parseColor("#888888"));
                    llCouponUsageDtl.setVisibility(View.VISIBLE);

                    double orderAmount = currentOrderInfo.getAmount();
                    double orderPayment = currentOrderInfo.getRemainAmount();

                    String str1 = NumberFormat.getInstance().format(orderAmount);
                    String str2 = NumberFormat.getInstance().format(currentOrderInfo.getNodiscount());
                    // The saving is derived as total minus remaining amount. For example, amount
                    // 100 and remainAmount 62.5 give "优惠金额¥37.5，实付¥62.5" under the default
                    // locale's NumberFormat.
                    String str3 = NumberFormat.getInstance().format(orderAmount - orderPayment);
                    String str4 = NumberFormat.getInstance().format(orderPayment);

                    tvOrderAmountDesc.setText(String.format("总价¥%s，不参与优惠¥%s", str1, str2));
                    tvOrderPaymentDesc.setText(String.format("优惠金额¥%s，实付¥%s", str3, str4));

                    llVerifiedTime.setVisibility(View.VISIBLE);
                    String verifyDate = currentOrderInfo.getOrderDate();
                    tvCouponVerifiedTime.setText(CouponUtils.formatCouponVerifiedDate2(verifyDate));

                    setActionObtainVisible(true, "再次抢名额");

                } else {
                    llUsageTime.setVisibility(View.VISIBLE);
                    String periodsDesc = currentOrderInfo.getTag();
                    String dateUsageRestrict;
                    // An empty tag and the "全天" tag both show just the valid date. Any other tag
                    // is appended after the date as a time-period restriction.
                    if (TextUtils.isEmpty(periodsDesc)) {
                        dateUsageRestrict = String.format("限  %s  使用", CouponUtils.formatCouponValidDate(currentOrderInfo.getValidDate()));
                    } else {
                        if ("全天".equals(periodsDesc)) {
                            dateUsageRestrict = String.format("限  %s  使用", CouponUtils.formatCouponValidDate(currentOrderInfo.getValidDate()));
                        } else {
                            dateUsageRestrict = String.format("限  %s  %s 使用", CouponUtils.formatCouponValidDate(currentOrderInfo.getValidDate()), periodsDesc);
                        }
                    }

                    tvCouponUsageTime.setText(dateUsageRestrict);

                    // Only states 1 and -1 are handled. Any other state sets no status text, shop
                    // block or button here.
                    if (orderState == 1) {
                        tvCouponDesc.setBackgroundResource(R.drawable.bg_wz_coupon_normal);
                        tvOrderCouponStatus.setText("待消费");
                        tvOrderCouponStatus.setTextColor(Color.parseColor("#7F51FA"));
                        llShopInfo.setVisibility(View.VISIBLE);
                        // Joins the non-empty address parts, giving each part but the last a
                        // trailing space. For example, province "P", empty city, district "D" and
                        // address "X" yield "P D X".
                        String addr = String.format("%s%s%s%s",
                                TextUtils.isEmpty(currentOrderInfo.getProvince()) ? "" : currentOrderInfo.getProvince() + " ",
                                TextUtils.isEmpty(currentOrderInfo.getCity()) ? "" : currentOrderInfo.getCity() + " ",
                                TextUtils.isEmpty(currentOrderInfo.getDistrict()) ? "" : currentOrderInfo.getDistrict() + " ",
                                TextUtils.isEmpty(currentOrderInfo.getAddress()) ? "" : currentOrderInfo.getAddress());
                        tvShopAddr.setText(addr);

                        // The button is hidden and disabled while the coupon is still usable.
                        setActionObtainVisible(false, null);

                    } else if (orderState == -1) {
                        tvCouponDesc.setBackgroundResource(R.drawable.bg_coupon_expired);
                        tvOrderCouponStatus.setText("已过期");
                        tvOrderCouponStatus.setTextColor(Color.parseColor("#888888"));

                        setActionObtainVisible(true, "再次抢名额");

                    }
                }
            } else if (couponType == 1 || couponType == 2 || couponType == 3) {
                if (couponType == 1) {
                    double couponValue = currentOrderInfo.getMoney();
                    String couponValueDesc = NumberFormat.getInstance().format(couponValue);
                    // Type 1 shows its face value. For example, money 20.0 formats as "¥20代金券",
                    // because NumberFormat drops the zero fraction.
                    tvCouponDesc.setText(String.format("¥%s代金券", couponValueDesc));
                    tvOrderCouponStatus.setTextColor(Color.parseColor("#888888"));
                    tvCouponDesc.setBackgroundResource(R.drawable.bg_simple_coupon_normal);
                    tvCouponDesc.setTextColor(Color.parseColor("#FF6868"));
                    tvOrderCouponStatus.setText("已完成");
                } else if (couponType == 2) {
                    tvOrderCouponStatus.setTextColor(Color.parseColor("#888888"));
                    tvOrderCouponStatus.setText("已完成");
                } else if (couponType == 3) {
                    // getDiscount holds the fraction taken off. A value of 1 or more is shown as
                    // free of charge. Otherwise the remaining fraction is passed on, so 0.2
                    // becomes getDiscount(0.8).
                    double couponValue = currentOrderInfo.getDiscount();
                    if (couponValue >= 1) {
                        tvCouponDesc.setText("免单");
                    } else {
                        String couponValueDesc = StringUtil.getDiscount(1 - couponValue);
                        tvCouponDesc.setText(String.format("%s折优惠券", couponValueDesc));
                    }
                    tvOrderCouponStatus.setTextColor(Color.parseColor("#888888"));
                    tvCouponDesc.setBackgroundResource(R.drawable.bg_simple_coupon_normal);
                    tvCouponDesc.setTextColor(Color.parseColor("#FF6868"));
                    tvOrderCouponStatus.setText("已完成");
                }

                llCouponUsageDtl.setVisibility(View.VISIBLE);

                double orderAmount = currentOrderInfo.getAmount();
                double orderPayment = currentOrderInfo.getRemainAmount();

                String str1 = NumberFormat.getInstance().format(orderAmount);
                String str2 = NumberFormat.getInstance().format(currentOrderInfo.getNodiscount());
                String str3 = NumberFormat.getInstance().format(orderAmount - orderPayment);
                String str4 = NumberFormat.getInstance().format(orderPayment);

                tvOrderAmountDesc.setText(String.format("总价¥%s，不参与优惠¥%s", str1, str2));
                tvOrderPaymentDesc.setText(String.format("优惠金额¥%s，实付¥%s", str3, str4));

                llVerifiedTime.setVisibility(View.VISIBLE);
                String verifyDate = currentOrderInfo.getOrderDate();
                tvCouponVerifiedTime.setText(CouponUtils.formatCouponVerifiedDate2(verifyDate));

                String usageRestrictDesc = currentOrderInfo.getLimitDesc();
                String usageRuleDesc = currentOrderInfo.getRuleDesc();
                // Passing true keeps both sections visible even when their text is empty.
                setCouponApplyScopeDescInternal(usageRestrictDesc, true);
                setCouponUsageRuleDescInternal(usageRuleDesc, true);

                setActionObtainVisible(true, "再次领券");

            }
        }
    }

    @Override
    public void initData() {
        // Starts the presenter's loading. This runs after initView, so a bundled order may already
        // be on screen when the request begins.
        mPresenter.onInitSubscribe(this);
    }

    @Override
    public void onDestroy() {
        // Unsubscribes before the base teardown, so the presenter stops calling back into views
        // that are being destroyed.
        mPresenter.onUnSubscribe();
        super.onDestroy();
    }

    @OnClick({R.id.rl_back, R.id.iv_shop_location, R.id.iv_shop_dial, R.id.ll_shop_addr, R.id.ll_shop, R.id.action_obtain})
    public void onViewClicked(View view) {
        // 防止多次点击
        if (isFastClick() == true) {
            return;
        }
        // Two pairs share a target. The location icon and the address row both start navigation,
        // and the shop row and the action button both open the shop detail page.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.iv_shop_location:
            case R.id.ll_shop_addr:
                naviToShop();
                break;
            case R.id.ll_shop:
                intentToShopDtlPage();
                break;
            case R.id.iv_shop_dial:
                dialPhone();
                break;
            case R.id.action_obtain:
                intentToShopDtlPage();
                break;
            default:
                break;
        }
    }

    /**
     * Hands the stored coordinates and branch name to the map-app picker. It does nothing before
     * an order is loaded.
     */
    private void naviToShop() {
        if (currentOrderInfo != null) {
            Map2Util.attemptShopMapAppPickDialog(this, currentOrderInfo.getLatitude(), currentOrderInfo.getLongitude(), currentOrderInfo.getBranchName());
        }
    }

    /**
     * Opens the shop detail page keyed by the order's branchId.
     */
    private void intentToShopDtlPage() {
        if (currentOrderInfo != null) {
            Intent intent = new Intent();
            intent.setClass(OrderCouponDtlActivity.this, ShopDtlActivity.class);
            intent.putExtra("branchId", currentOrderInfo.getBranchId());
            startActivity(intent);
        }
    }

    private void dialPhone() {
        if (currentOrderInfo != null) {
            String phoneNumber = currentOrderInfo.getContactPhone();
            if (!TextUtils.isEmpty(phoneNumber)) {
                //用intent启动拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in. It places no call,
                // and it is skipped when the order has no contact phone.
                Uri data = Uri.parse("tel:" + phoneNumber);
                intent.setData(data);
                startActivity(intent);
            }
        }
    }

    @Override
    public OrderInfo getExtraOrderInfo() {
        return extraOrderInfo;
    }

    @Override
    public String getExtraOrderId() {
        return extraOrderId;
    }

    @Override
    public void initDataError(int err, String message) {
        // Error -1 offers a reload through the presenter's refreshData, -3 offers a jump to login,
        // and any other code shows a plain load-failure message with no action.
        if (err == -1) {
            emptyLayout.setErrorType(4);
            emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
                @Override
                public void onClick() {
                    mPresenter.refreshData();
                }
            });
        } else if (err == -3) {
            emptyLayout.setErrorType(5);
            emptyLayout.setErrorImag(R.mipmap.ic_error_no_login);
            emptyLayout.setOnActionBtnClickListener("立即登录", new EmptyLayout.OnActionBtnClickListener() {
                @Override
                public void onClick() {
                    intentToLoginPage();
                }
            });
        } else {
            emptyLayout.setErrorType(6);
            emptyLayout.setErrorMessage("加载失败");
        }
    }

    @Override
    public void showLayoutLoading(boolean show) {
        // Switches the EmptyLayout to its loading state whatever value show has.
        emptyLayout.setErrorType(1);
    }

    private void intentToLoginPage() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void loadRemoteOrderInfo(OrderInfo orderInfo) {
        // Remote data goes through the same renderer as bundled data, so it replaces
        // currentOrderInfo and everything drawn from it.
        loadOrderInfoToView(orderInfo);
    }

    @Override
    public void showValifyQRCode(String verifyCode) {
        if (TextUtils.isEmpty(verifyCode)) {
        } else {
            flCouponCode.setVisibility(View.VISIBLE);
            // Splits the code for display with group size 4 and a "-" divider. The QR image itself
            // encodes the raw, undivided code.
            String couponCodeFormat = StringUtil.formatStringWithDivider(verifyCode, 4, "-");
            tvCode.setText(couponCodeFormat);
            // 获取ViewTreeObserver
            ViewTreeObserver observer = ivQrCode.getViewTreeObserver();
            // 当视图树的布局、显示模式就绪或者该视图树中的某些视图的可视性发生改变的时候，会触发回调接口
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // 按视图尺寸生成二维码
                    Bitmap bitmap = ZXingUtils.createQRImage(verifyCode, ivQrCode.getWidth(), ivQrCode.getHeight());
                    if (bitmap != null) {
                        // 在适当的地方设置二维码图片：
                        ivQrCode.setImageBitmap(bitmap);
                    }
                    // 移除监听
                    ivQrCode.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    public void valifyCouponCodeSuccess(UseCouponInfoEntity useCouponInfo) {
        // Opens the verification-success dialog. Both of its actions end this screen.
        showValifyCouponSucceededDlg(useCouponInfo);
    }

    @Override
    public void setCouponApplyScopeDesc(String couponApplyScopeDesc, boolean flag) {
    }

    /**
     * Shows the scope row when the text is non-empty. When the text is empty, flag alone decides
     * between VISIBLE and GONE. The text view is set either way.
     */
    private void setCouponApplyScopeDescInternal(String couponApplyScopeDesc, boolean flag) {
        tvUsageDesc.setText(couponApplyScopeDesc);
        if (TextUtils.isEmpty(couponApplyScopeDesc)) {
            if (flag) {
                llUsageLimit.setVisibility(View.VISIBLE);
            } else {
                llUsageLimit.setVisibility(View.GONE);
            }
        } else {
            llUsageLimit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCouponUsageRuleDesc(String couponUsageRuleDesc, boolean flag) {
        // Delegates to the same internal routine used while rendering an order.
        setCouponUsageRuleDescInternal(couponUsageRuleDesc, flag);
    }

    private void setCouponUsageRuleDescInternal(String couponUsageRuleDesc, boolean flag) {
        tvRuleDtl.setText(couponUsageRuleDesc);
        if (TextUtils.isEmpty(couponUsageRuleDesc)) {
            if (flag) {
                llRule.setVisibility(View.VISIBLE);
            } else {
                llRule.setVisibility(View.GONE);
            }
        } else {
            llRule.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both dialog actions dismiss it and then finish this activity. Share also logs an analytics
     * event and opens the share screen first.
     */
    private void showValifyCouponSucceededDlg(UseCouponInfoEntity useCouponInfo) {
        // 核销
        final VerifyCouponSuccessDialog couponSuccessDialog = VerifyCouponSuccessDialog.build(getSupportFragmentManager(), useCouponInfo);
        couponSuccessDialog.setOnActionClickedListener(new VerifyCouponSuccessDialog.OnActionClickedListener() {
            @Override
            public void onShare() {
                MobclickAgent.onEvent(mContext, "share_enter_verify");
                Intent intent = new Intent(mContext, AppShareActivity.class);
                startActivity(intent);
                couponSuccessDialog.dismiss();
                finish();
            }

            @Override
            public void onConfirm() {
                couponSuccessDialog.dismiss();
                finish();
            }
        });
        couponSuccessDialog.show();
    }

    /**
     * Showing also enables the button and sets its text. Hiding disables it and leaves the old
     * text in place.
     */
    private void setActionObtainVisible(boolean visiable, String actionDesc) {
        if (visiable) {
            actionObtain.setVisibility(View.VISIBLE);
            actionObtain.setEnabled(true);
            actionObtain.setText(actionDesc);
        } else {
            actionObtain.setVisibility(View.GONE);
            actionObtain.setEnabled(false);
        }
    }
}
