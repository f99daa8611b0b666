/*
 * Shows one coupon the user can take and leads into either a paid grab or a share flow. Dagger
 * fills the presenter and account preference, and initData asks the presenter to load. The
 * presenter answers through the contract methods setCouponInfo, showPaymentMethodSelectDialog and
 * showPaySucceededDialog. The coupon type read from the launching extras decides whether the main
 * button starts payment through the presenter or opens the share page, and both paths check login
 * first. The two dialogs are kept in fields so that a new one replaces any copy still showing.
 */
package com.qualerix.halfoff.ui.couponpage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qualerix.android.libcommon.util.ActivityUtils;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.businessmodel.entity.ToReceiveCoupon;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.GetHalfCouponContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerBuyHalfCouponComponent;
import com.qualerix.halfoff.di.module.BuyHalfCouponModule;
import com.qualerix.halfoff.func.pay.PayMethod;
import com.qualerix.halfoff.presenter.GetHalfCouponPresenter;
import com.qualerix.halfoff.ui.BaseDialog;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.icallback.OnPaymentMethodSelectedListener;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;

import java.text.NumberFormat;
import java.util.List;

import javax.inject.Inject;

import net.qiujuer.genius.kit.handler.Run;

/**
 * describe: 半价券领券页
 */
public class GetHalfCouponActivity extends BaseActivity implements GetHalfCouponContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.tv_rule_detail)
    TextView tvRuleDetail;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_share_tip)
    TextView tvShareTip;
    @BindView(R.id.btn_get)
    Button btnGet;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.lin_currency_coupon)
    LinearLayout linCurrencyCoupon;
    @BindView(R.id.lin_bottom_button)
    LinearLayout linBottomButton;
    @BindView(R.id.tv_back_declare)
    TextView tvBackDeclare;
    @BindView(R.id.lin_see_more)
    LinearLayout linSeeMore;
    @BindView(R.id.tv_back_label)
    TextView tvBackLabel;
    @BindView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @BindView(R.id.tv_coupon_sub_title)
    TextView tvCouponSubTitle;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    @Inject
    TtwzAccountPreference ttwzAccountPreference;
    @Inject
    GetHalfCouponPresenter mPresenter;
    /**
     * Kept so a repeat call can dismiss the sheet still on screen before building a new one. The
     * cancel and item listeners also read it to close whatever sheet is current.
     */
    private Dialog payWayCheckDlg;

    /**
     * Replaced by the "toReceiveCouponType" extra in getBundleExtras. On the main button, 1 leads
     * to payment and any other value leads to sharing.
     */
    private int toReceiveCouponType = 1;//要领取的券的类型
    private BaseDialog buySucDlg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_half_coupon;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module given this view, then inject
        // sets ttwzAccountPreference and mPresenter. initData and the click handler dereference
        // both fields, so they depend on this having run.
        DaggerBuyHalfCouponComponent
                .builder()
                .appComponent(appComponent)
                .buyHalfCouponModule(new BuyHalfCouponModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing key falls back to 1, so a launch without the extra behaves as the payment
        // flow.
        toReceiveCouponType = extras.getInt("toReceiveCouponType", 1);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        //设置透明状态栏
        StatusBarCompat.translucentStatusBar(this);

        // Sizes the title bar to sit under the translucent status bar requested on the line above.
        setUpTitleBar();

        tvTitle.setText("抢券");
    }

    @Override
    public void initData() {
        mPresenter.initData();
    }

    @Override
    public void setCouponInfo(ToReceiveCoupon toReceiveCoupon,
                              String cashBackDesc, String instruction) {
        // A null coupon is the failure path. It hides the content, sets error type 6 on the empty
        // layout and installs a retry action. The retry repeats the first load by calling
        // mPresenter.initData and switches the empty layout to type 1.
        if (null == toReceiveCoupon) {
            //加载失败
            llContainer.setVisibility(View.GONE);
            emptyLayout.setErrorType(6);
            emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
                @Override
                public void onClick() {
                    // 加载数据
                    mPresenter.initData();
                    emptyLayout.setErrorType(1);
                }
            });
        } else {
            // The success path shows the content again and sets type 2 on the empty layout,
            // undoing whatever a failed load left.
            llContainer.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(2);

            tvRuleDetail.setText(instruction);
            tvBackDeclare.setText(cashBackDesc);
            tvCouponTitle.setText(toReceiveCoupon.getName());
            // Formats the amount with the default-locale NumberFormat before placing it in the
            // rmb_money string. With default settings a whole amount such as 10.0 prints as "10",
            // without decimals.
            tvMoney.setText(getResources().getString(R.string.rmb_money,
                    NumberFormat.getInstance().format(toReceiveCoupon.getAmount())));
            // Branches on the loaded coupon's own type. Only the texts and visibility change here;
            // what the button does is decided by toReceiveCouponType, not by this value.
            if (toReceiveCoupon.getType() == 1) {
                //获得返现券（即半价抢购的券）
                tvCouponSubTitle.setText("购买后可前往店铺页面抢名额");
                tvShareTip.setVisibility(View.GONE);
                tvMoney.setVisibility(View.VISIBLE);
                btnGet.setText("立即抢券");
                tvBackLabel.setVisibility(View.VISIBLE);//返现
                tvBackDeclare.setVisibility(View.VISIBLE);
            } else {
                //活动券，非半价券
                tvCouponSubTitle.setText("获得券后可前往店铺页面抢名额");
                tvBackLabel.setVisibility(View.GONE);//返现
                tvBackDeclare.setVisibility(View.GONE);
                tvShareTip.setVisibility(View.VISIBLE);
                tvMoney.setVisibility(View.GONE);
                btnGet.setText("立即分享");
            }
        }
    }

    @Override
    public int getExtraToReceiveCouponType() {
        return toReceiveCouponType;
    }

    private void setUpTitleBar() {
        int statusBarHeight;
        // Converts 56dp to pixels and adds the status bar height only on KitKat and later, where
        // translucent status bars exist. At density 3 with a 72px status bar, that is 168 + 72 =
        // 240px, with 72px of top padding keeping the title below the status bar.
        int toolbarOffset = DensityUtil.dip2px(getBaseContext(), 56f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        } else {
            statusBarHeight = 0;
        }

        ViewGroup.LayoutParams params = titleContainer.getLayoutParams();
        params.height = toolbarOffset + statusBarHeight;
        titleContainer.setLayoutParams(params);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Receives clicks from the back area, the main button and the "see more" row.
     */
    @OnClick({R.id.rl_back, R.id.btn_get, R.id.lin_see_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.lin_see_more:
                // Reveals the rule text and hides its own row. Nothing here hides the rules again,
                // so the change lasts for the life of the page.
                linSeeMore.setVisibility(View.GONE);
                tvRuleDetail.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_get:
                // Both branches require a valid login and fall back to showLoginTipDlg without
                // one. Type 1 hands off to the presenter for payment; any other type opens the
                // share page directly.
                if (toReceiveCouponType == 1) {
                    //半价券
                    if (ttwzAccountPreference.checkLonInfoValidate()) {
                        //已经登录
                        mPresenter.intentPayForQualification();
                    } else {
                        //未登录
                        showLoginTipDlg();
                    }
                } else {
                    //要分享
                    if (ttwzAccountPreference.checkLonInfoValidate()) {
                        //已经登录
                        intentToAppSharePage();
                    } else {
                        //未登录
                        showLoginTipDlg();
                    }
                }
                break;
        }
    }

    /**
     * 显示支付方式选择对话框
     */
    public void showPayWayCheckDlg(List<PayMethod> list, final OnPaymentMethodSelectedListener paymentMethodSelectedListener) {
        // A null or empty list shows nothing, and the listener is never called.
        if (null == list || list.size() == 0) {
            return;
        }

        // Dismisses any sheet still on screen so that two never stack.
        if (payWayCheckDlg != null && payWayCheckDlg.isShowing()) {
            payWayCheckDlg.dismiss();
        }
        payWayCheckDlg = new Dialog(this, R.style.bottom_fade_in_up_dialog);
        // Inflated with no parent. The layout params read later at 295 are therefore the ones the
        // dialog window assigns in setContentView, so that call must come first.
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dlg_payway_select, null);
        payWayCheckDlg.setContentView(root);

        Button btnCancel = (Button) root.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the sheet and reports onCanceled. The listener may be null, in
                // which case the cancel is silent.
                payWayCheckDlg.dismiss();
                if (paymentMethodSelectedListener != null) {
                    paymentMethodSelectedListener.onCanceled();
                }
            }
        });

        RecyclerView rvPayway = (RecyclerView) root.findViewById(R.id.rv_payway);
        final BaseQuickAdapter<PayMethod, BaseViewHolder> paywayAdapter = new BaseQuickAdapter<PayMethod, BaseViewHolder>(R.layout.item_payway) {

            @Override
            protected void convert(BaseViewHolder helper, PayMethod item) {
                helper.setText(R.id.tv_payway_name, item.getPaymentName());
                // In this adapter helper, the second argument of setGone means visible. An empty
                // or null subtitle therefore hides the row's subtitle view, and a non-empty one
                // shows and fills it.
                if (TextUtils.isEmpty(item.getSubTitle())) {
                    helper.setGone(R.id.tv_sub_title, false);
                } else {
                    helper.setGone(R.id.tv_sub_title, true);
                    helper.setText(R.id.tv_sub_title, item.getSubTitle());
                }
                helper.setImageResource(R.id.iv_payway_logo, item.getPayLogoRes());
            }
        };

        // Binds the adapter to the list before its data arrives at setNewData below.
        paywayAdapter.bindToRecyclerView(rvPayway);
        rvPayway.setLayoutManager(new LinearLayoutManager(mContext));
        paywayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the tapped method from the adapter's current data and sends only its
                // payment type to the listener, then closes the sheet.
                PayMethod payMethod = paywayAdapter.getItem(position);
                if (paymentMethodSelectedListener != null) {
                    paymentMethodSelectedListener.onPaymentSelected(payMethod.getPaymentType());
                }
                payWayCheckDlg.dismiss();
            }
        });

        paywayAdapter.setNewData(list);

        // Stretches the root to the full screen width in pixels. Gravity and animation then make
        // it slide up from the bottom.
        ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        root.setLayoutParams(layoutParams);
        payWayCheckDlg.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        payWayCheckDlg.getWindow().setGravity(Gravity.BOTTOM);
        payWayCheckDlg.show();
    }

    /**
     * Replaces any success dialog still showing with a fresh one.
     */
    public void showBuySucDlg() {
        if (buySucDlg != null && buySucDlg.isShowing()) {
            buySucDlg.dismiss();
        }

        buySucDlg = new BaseDialog(this);

        LinearLayout contentView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dlg_buy_half_coupon_suc_tip, null);
        TextView tip = (TextView) contentView.findViewById(R.id.tv_tip);
        tip.setText("快去店铺页面抢名额吧！");

        buySucDlg.addContainer(contentView);
        buySucDlg.setTitleVisible(View.GONE)
                .setNegativeText("确定")
                .setPositiveText("分享好友");

        buySucDlg.setOnNegativeClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buySucDlg.dismiss();

                // CLEAR_TOP closes the activities above an existing MainActivity in the task
                // instead of stacking another. The extra "tagIndex" is set to 0.
                Intent intent = new Intent(GetHalfCouponActivity.this, MainActivity.class);
                intent.putExtra("tagIndex", 0);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }).setOnPositiveClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the share page first, then dismisses the dialog.
                intentToAppSharePage();
                buySucDlg.dismiss();
            }
        });
        buySucDlg.show(0.75, 0.31);
    }

    private void intentToAppSharePage() {
        Intent intent = new Intent();
        intent.setClass(GetHalfCouponActivity.this, AppShareActivity.class);
        startActivity(intent);
    }

    @Override
    public void showPaymentMethodSelectDialog(List<PayMethod> payMethodList,
                                              OnPaymentMethodSelectedListener paymentMethodSelectedListener) {
        // Satisfies the contract by delegating to showPayWayCheckDlg, which ignores an empty list.
        showPayWayCheckDlg(payMethodList, paymentMethodSelectedListener);
    }

    @Override
    public void showPaySucceededDialog() {
        // If a shop detail page is in the stack, this page returns RESULT_OK to its caller and
        // finishes after a 200 ms delay on the UI handler. Otherwise it stays open and shows the
        // success dialog.
        if (ActivityUtils.isActivityExistsInStack(ShopDtlActivity.class)) {
            Run.getUiHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_OK);
                    finish();
                }
            }, 200L);
        } else {
            showBuySucDlg();
        }

    }

    @Override
    public Context getContext() {
        // Gives the presenter this activity as its context.
        return this;
    }

}
