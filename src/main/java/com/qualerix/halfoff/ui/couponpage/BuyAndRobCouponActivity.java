/*
 * Shows a coupon purchase screen built from intent extras, and leaves the purchase itself to an
 * injected presenter that it reaches through the BuyAndRobCouponContract view methods.
 * getBundleExtras stores the coupon id, branch id, valid date, amount, shop name, validity text
 * and rule detail. initView writes the display values into the bound views, and the getExtra*
 * methods hand the others back. The buy button calls the presenter. The activity offers two
 * dialogs: a bottom sheet of payment methods that reports the chosen payment type or a cancel to a
 * listener, and a success dialog that either closes the screen or shows a share toast.
 */
package com.qualerix.halfoff.ui.couponpage;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.BuyAndRobCouponContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerBuyAndRobCouponComponent;
import com.qualerix.halfoff.di.module.BuyAndRobCouponModule;
import com.qualerix.halfoff.func.pay.PayMethod;
import com.qualerix.halfoff.presenter.BuyAndRobCouponPresenter;
import com.qualerix.halfoff.ui.BaseDialog;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.icallback.OnPaymentMethodSelectedListener;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * 优惠券购买页
 */
public class BuyAndRobCouponActivity extends BaseActivity
        implements BuyAndRobCouponContract.View {
    /**
     * Set by setupActivityComponent through the Dagger component. initData and the buy button both
     * call it, so they depend on injection having already run.
     */
    @Inject
    BuyAndRobCouponPresenter mPresenter;

    @BindView(R.id.tv_title)
    TextView     tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_container)
    LinearLayout   titleContainer;
    @BindView(R.id.tv_money)
    TextView       tvMoney;
    @BindView(R.id.lin_currency_coupon)
    LinearLayout   linCurrencyCoupon;
    @BindView(R.id.tv_shop_name)
    TextView       tvShopName;
    @BindView(R.id.tv_date_time_limit)
    TextView       tvDateTimeLimit;
    @BindView(R.id.lin_see_more)
    LinearLayout   linSeeMore;
    @BindView(R.id.tv_rule_detail)
    TextView       tvRuleDetail;
    @BindView(R.id.btn_buy_rob)
    Button         btnBuyRob;
    @BindView(R.id.ll_rule)
    LinearLayout  llRule;
    /**
     * Used for both the title and the price line, and read from the couponMoney extra. It is null
     * when that extra is absent, and String.format then prints the text null.
     */
    private String couponAmount;
    /**
     * Only the latest payment sheet is kept: showPayWayCheckDlg dismisses one that is still
     * showing before replacing this reference.
     */
    private Dialog payWayCheckDlg;
    /**
     * Only the latest success dialog is kept: showBuySucDlg dismisses one that is still showing
     * before replacing this reference.
     */
    private BaseDialog buySucDlg;
    private String branchId;
    private String couponId;
    private String validDate;
    private String shopName;
    private String validDateTime;
    private String ruleDtl;


    /**
     * Builds the screen's Dagger component with a module that wraps this activity as the contract
     * view, then injects mPresenter.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBuyAndRobCouponComponent.builder()
                .appComponent(appComponent)
                .buyAndRobCouponModule(new BuyAndRobCouponModule(this))
                .build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buyandrob_halfcouponl;
    }

    /**
     * Each value comes from a fixed extra key, and Bundle.getString returns null for a missing
     * key, so any of these fields may be null. couponid, branchid and validdate are only handed
     * back through the getExtra methods; initView shows the rest.
     */
    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        couponId = extras.getString("couponid");
        branchId = extras.getString("branchid");
        validDate = extras.getString("validdate");
        couponAmount = extras.getString("couponMoney");

        shopName = extras.getString("shopName");
        validDateTime = extras.getString("validDateTime");
        ruleDtl = extras.getString("ruleDtl");
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // The status bar is made translucent first, and setUpTitleBar then makes the title bar
        // taller by the status bar height so the title is not drawn under it.
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();

        // For a couponMoney extra of 9.9, the title reads ¥9.9购券 and the price line reads ¥9.9.
        tvTitle.setText(String.format("¥%s购券", couponAmount));
        tvMoney.setText(String.format("¥%s", couponAmount));
        tvShopName.setText(shopName);

        tvDateTimeLimit.setText(validDateTime);
        tvRuleDetail.setText(ruleDtl);
    }


    @Override
    public void initData() {
        // Passes this view to the presenter's subscription setup, so mPresenter must already be
        // injected at this point.
        mPresenter.onInitSubscribe(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick({R.id.rl_back, R.id.lin_see_more, R.id.btn_buy_rob})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Expanding the rules only goes one way: the rule block becomes visible and the
            // see-more link is removed, and nothing in this class hides them again.
            case R.id.lin_see_more:
                llRule.setVisibility(View.VISIBLE);
                linSeeMore.setVisibility(View.GONE);
                break;
            // The purchase flow runs in the presenter; this class does no payment work of its own.
            case R.id.btn_buy_rob:

                mPresenter.intentPayForQualificationAndDrawCoupon();
                break;
        }
    }

    @Override
    public String getExtraCouponAmount() {
        return couponAmount;
    }

    @Override
    public void showPaymentMethodSelectDialog(String method,
            OnPaymentMethodSelectedListener paymentMethodSelectedListener) {
        // The presenter pays with WeChat Pay (type 1) alone, so that is the one row offered.
        PayMethod weChatPay = new PayMethod();
        // Type 1 is the value the listener's onPaymentSelected receives when this single row is
        // tapped.
        weChatPay.setPaymentType(1);
        weChatPay.setPaymentCode("wxPay");
        weChatPay.setPaymentName("微信支付");
        weChatPay.setPayLogoRes(R.mipmap.ic_payway_wx);
        showPayWayCheckDlg(Collections.singletonList(weChatPay), paymentMethodSelectedListener);
    }

    @Override
    public void showPayAndDrawCouponSucceededDialog() {
        showBuySucDlg();
    }

    /**
     * Replaces any success dialog still showing, then builds a new one from
     * dlg_buy_half_coupon_suc_tip with the title hidden. 确定 finishes the activity and closes the
     * dialog. 分享送券 calls intentToAppSharePage, which shows a toast, and then closes the dialog.
     */
    public void showBuySucDlg() {
        if (buySucDlg != null && buySucDlg.isShowing()) {
            buySucDlg.dismiss();
        }

        buySucDlg = new BaseDialog(this);
        LinearLayout container = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.dlg_buy_half_coupon_suc_tip, null);
        buySucDlg.addContainer(container);
        buySucDlg.setTitleVisible(View.GONE)
                .setNegativeText("确定")
                .setPositiveText("分享送券");
        buySucDlg.setOnNegativeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                buySucDlg.dismiss();
            }
        }).setOnPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentToAppSharePage();
                buySucDlg.dismiss();
            }
        });
        buySucDlg.show(0.75, 0.31);
    }

    /**
     * Does nothing for a null or empty list, and in that case the listener gets neither a
     * selection nor a cancel. Otherwise it replaces any sheet still showing with a new dialog
     * anchored at the bottom, which lists the methods through a BaseQuickAdapter.
     */
    public void showPayWayCheckDlg(List<PayMethod> datas,
            final OnPaymentMethodSelectedListener paymentMethodSelectedListener) {
        if (datas == null || datas.size() == 0) {
            return;
        }
        if (payWayCheckDlg != null && payWayCheckDlg.isShowing()) {
            payWayCheckDlg.dismiss();
        }
        payWayCheckDlg = new Dialog(this, R.style.bottom_fade_in_up_dialog);
        LinearLayout containerLl = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.dlg_payway_select, null);
        payWayCheckDlg.setContentView(containerLl);

        Button cancelBtn = (Button) containerLl.findViewById(R.id.btn_cancel);
        // This button dismisses the sheet first and then reports onCanceled; it is the only place
        // in this method that calls onCanceled.
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            //点击取消
            @Override
            public void onClick(View v) {

                payWayCheckDlg.dismiss();
                if (paymentMethodSelectedListener != null) {
                    paymentMethodSelectedListener.onCanceled();
                }
            }
        });

        RecyclerView paywayRv = (RecyclerView) containerLl.findViewById(R.id.rv_payway);

        final BaseQuickAdapter<PayMethod, BaseViewHolder> paywayAdapter = new BaseQuickAdapter<PayMethod, BaseViewHolder>(
                R.layout.item_payway) {
            @Override
            protected void convert(BaseViewHolder helper, PayMethod item) {
                helper.setText(R.id.tv_payway_name, item.getPaymentName());
                // setGone with false hides the subtitle when it is null or empty, so rows without
                // one take no extra space; otherwise the subtitle is shown with its text.
                if (TextUtils.isEmpty(item.getSubTitle())) {
                    helper.setGone(R.id.tv_sub_title, false);
                } else {
                    helper.setGone(R.id.tv_sub_title, true);
                    helper.setText(R.id.tv_sub_title, item.getSubTitle());
                }
                helper.setImageResource(R.id.iv_payway_logo, item.getPayLogoRes());
            }
        };
        paywayAdapter.bindToRecyclerView(paywayRv);
        paywayRv.setLayoutManager(new LinearLayoutManager(mContext));
        paywayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the list given to setNewData, so tapping the single WeChat row
                // reports payment type 1. The sheet closes after the listener has been called.
                PayMethod data = paywayAdapter.getItem(position);
                if (paymentMethodSelectedListener != null) {
                    paymentMethodSelectedListener.onPaymentSelected(data.getPaymentType());
                }
                payWayCheckDlg.dismiss();
            }
        });
        paywayAdapter.setNewData(datas);

        // containerLl has layout params once setContentView has attached it. Setting their width
        // to the display's pixel width makes the sheet span the full screen.
        ViewGroup.LayoutParams layoutParams = containerLl.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        containerLl.setLayoutParams(layoutParams);

        // The animation style and bottom gravity are set on the window before show, so the sheet
        // opens already anchored at the bottom.
        payWayCheckDlg.getWindow()
                .setWindowAnimations(R.style.BottomDialog_Animation);//添加动画
        payWayCheckDlg.getWindow().setGravity(Gravity.BOTTOM);
        payWayCheckDlg.show();
    }

    private void intentToAppSharePage() {
        showToast("跳转App分享");
    }

    /**
     * These getters return the stored extras unchanged, which is null whenever the launching
     * intent left that key out.
     */
    @Override
    public String getExtraCouponId() {
        return couponId;
    }

    @Override
    public String getExtraBranchId() {
        return branchId;
    }

    @Override
    public String getExtraValidDate() {
        return validDate;
    }


    /**
     * The bar's height is 56 dp plus, from KitKat on, the status bar height, and that same status
     * bar height becomes top padding so the content sits below it. If dip2px gives 168 px and the
     * status bar is 72 px, the bar is 240 px tall with 72 px of padding. Below KitKat it stays 168
     * px with no padding.
     */
    private void setUpTitleBar() {
        int titleHeight = DensityUtil.dip2px(getBaseContext(), 56f);
        int realHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
            realHeight = statusBarHeight;

        }
        ViewGroup.LayoutParams lp = titleContainer.getLayoutParams();
        lp.height = titleHeight + realHeight;
        titleContainer.setLayoutParams(lp);
        titleContainer.setPadding(0, realHeight, 0, 0);
    }
}
