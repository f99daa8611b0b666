/*
 * Shows a commission screen with a title bar extended under the translucent status bar, the
 * accumulated commission and wallet balance, and a tab pager whose pages come from the injected
 * presenter. The presenter is injected in setupActivityComponent. initData asks it for the tab
 * list, and every onResume asks it for account figures. Results come back through the contract
 * methods, which fill the amounts and the withdraw button, build or refresh the pager, show a
 * retry state, or show confirm, info and check-code dialogs. mViewPageInfos is the one list shared
 * by those callbacks and the navigator adapter.
 */
package com.qualerix.halfoff.ui.mybrokerage.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.android.libcommon.dialog.simplealertdialog.SimpleAlertDialog;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.LogUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.android.libcommon.widget.PasswordInputView;
import com.qualerix.android.libcommon.widget.viewpager.ViewPageInfo;
import com.qualerix.android.libcommon.widget.viewpager.ViewPagerAdapter;
import com.qualerix.businessmodel.http.ttwz.entity.AccountInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.MyBrokerageContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerMyBrokerageComponent;
import com.qualerix.halfoff.di.module.MyBrokerageModule;
import com.qualerix.halfoff.presenter.MyBrokeragePresenter;
import com.qualerix.halfoff.ui.BaseDialog;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.base.dialog.InputCallbackListener;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.qualerix.halfoff.ui.mybankcard.activity.MyBankCardActivity;
import com.qualerix.halfoff.ui.mybrokerage.interf.OnSettleAccountCallback;
import com.qualerix.halfoff.ui.mywalletpage.activity.WithdrawDepositActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyBrokerageActivity extends BaseActivity implements MyBrokerageContract.View ,OnSettleAccountCallback{
    private String TAG = MyBrokerageActivity.class.getSimpleName();
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_content)
    ViewPager mViewPager;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.tv_accumulated_earned_amount)
    TextView tvAccumulatedEarnedAmount;
    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @BindView(R.id.ll_brokerage_summary)
    LinearLayout llBrokerageSummary;
    /**
     * Set by the Dagger injection in setupActivityComponent. Every data request and the withdraw
     * flow go through it, so it is null until that injection has run.
     */
    @Inject
    MyBrokeragePresenter myBrokeragePresenter;
    /**
     * Backing list for the tabs. It is cleared and refilled in place by loadViewPageInfoList and
     * never reassigned, so the navigator adapter built in setUpViewPager keeps reading current
     * data.
     */
    private ArrayList<ViewPageInfo> mViewPageInfos = new ArrayList<>();
    /**
     * Created lazily on the first non-empty tab list. A non-null value marks that the pager is
     * already set up, and loadViewPageInfoList uses this to choose between a refresh and a full
     * setup.
     */
    private ViewPagerAdapter pagerAdapter;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_brokerage;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide component plus a module holding this view, then
        // fills the @Inject fields.
        DaggerMyBrokerageComponent.builder()
                .appComponent(appComponent)
                .myBrokerageModule(new MyBrokerageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        LogUtils.d(TAG, "onAttachFragment:" + fragment.getTag());
        super.onAttachFragment(fragment);
    }

    @Override
    public void initView(Bundle savedInstanceState, View fragmentRootView) {
        //沉浸式状态栏的透明处理 适配处理
        StatusBarCompat.translucentStatusBar(this);
        // Runs after the translucent status bar call because the title bar is made taller by the
        // status bar height so that it sits underneath it.
        setUpTitleBar();
        tvTitle.setText("我的佣金");
    }

    private void setUpTitleBar() {
        // 56dp of visible title content converted to pixels, for example 168px at density 3.
        int titleContainerHeight = DensityUtil.dip2px(getBaseContext(), 56);//内容高度

        // Stays 0 before KitKat, so the title bar then keeps only its content height and gets no
        // top padding.
        int statusBarHeight = 0;
        //获取 statusHeight 状态栏高度
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            //这是在KITKAT（4.4）及以上版本的沉浸式状态栏处理
            statusBarHeight = DeviceUtils.getStatusBarHeight(this.getBaseContext());
        }
        //动态为标题栏设置高度
        ViewGroup.LayoutParams params = titleContainer.getLayoutParams();
        // For example, with a 72px status bar at density 3 the total is 168 + 72 = 240px.
        params.height = titleContainerHeight + statusBarHeight;
        titleContainer.setLayoutParams(params);
        // Top padding equal to the status bar height pushes the title content below the status bar
        // area that the bar now extends into.
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    private void setUpViewPager() {
        // With no tabs the indicator is hidden and no adapter is created, so pagerAdapter stays
        // null.
        if (mViewPageInfos == null || mViewPageInfos.isEmpty()) {
            magicIndicator.setVisibility(View.GONE);
            return;
        }
        if (pagerAdapter == null) {
            pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), this);
        }
        mViewPager.setVisibility(View.VISIBLE);
        magicIndicator.setVisibility(View.VISIBLE);
        pagerAdapter.setTabs(mViewPageInfos);
        // The limit equals the tab count, for example 3 for three tabs, so pages are kept rather
        // than destroyed when switching tabs.
        mViewPager.setOffscreenPageLimit(mViewPageInfos.size());
        mViewPager.setAdapter(pagerAdapter);

        magicIndicator.setBackgroundColor(getResources().getColor(R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width of the indicator instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the shared list on each call, so the count follows later refills of
                // mViewPageInfos.
                return mViewPageInfos == null ? 0 : mViewPageInfos.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mViewPageInfos.get(index).title);
                simplePagerTitleView.setNormalColor(Color.parseColor("#888888"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                // The size is given in raw pixels from a dimension resource so it is not scaled a
                // second time as sp.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x32) * 1.0f);//精确设置文字大小
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below instead of matching the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(getResources().getDimensionPixelOffset(R.dimen.x7) * 1.0f);
                indicator.setLineWidth(getResources().getDimensionPixelOffset(R.dimen.x60) * 1.0f);
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager's scroll and page-selection events so it follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void initData() {
        LogUtils.d(TAG, "initData");
        // Requests the tab list; the answer comes back through loadViewPageInfoList or
        // loadViewPageInfoFailed.
        myBrokeragePresenter.initData();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the account figures again on every return to this screen, for example after
        // coming back from the withdraw page, so the balance and the withdraw button stay current.
        myBrokeragePresenter.getBrokerageInfo();
    }

    @OnClick({R.id.rl_back, R.id.btn_my_bank_card, R.id.btn_withdraw})
    public void onClickView(View view) {
        // Clicks are ignored while isFastClick returns true.
        if (!isFastClick()) {
            switch (view.getId()) {
                case R.id.rl_back:
                    finish();
                    break;
                case R.id.btn_my_bank_card:
                    intentMyBankCardActivity();
                    break;
                case R.id.btn_withdraw:
                    // Withdrawal is handed to the presenter rather than opening
                    // WithdrawDepositActivity directly.
                    myBrokeragePresenter.intentToWithdrawDeposit();
                    break;
            }
        }
    }

    @Override
    public void intentMyBankCardActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MyBankCardActivity.class);
        startActivity(intent);
    }

    @Override
    public void showWarningDialog(String title,
                                  String content,
                                  String submitText,
                                  String cancelText,
                                  boolean cancelable,
                                  WarningConfirmDialogCallback callback) {
        // Each button reports to the optional callback first and then dismisses the dialog, so
        // with a null callback either button still closes it.
        getSimpleAlertDialog().setContentText(content).setSubmitText(submitText).setSubmitClickListener(
                new SimpleAlertDialog.OnSimpleAlertClickListener() {
                    @Override
                    public void onClick(SimpleAlertDialog simpleAlertDialog) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                        simpleAlertDialog.dismiss();
                    }
                }).setCancelText(cancelText).setCancelClickListener(
                new SimpleAlertDialog.OnSimpleAlertClickListener() {
                    @Override
                    public void onClick(SimpleAlertDialog simpleAlertDialog) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                        simpleAlertDialog.dismiss();
                    }
                }).changeAlertType(1).show();
    }

    @Override
    public void loadAccountInfoToView(AccountInfo accountInfo) {
        String balance = accountInfo.getBalance();
        accountInfo.getConsume();
        String commission = accountInfo.getCommission();
        // An empty commission leaves the earned-amount text unchanged.
        if (!TextUtils.isEmpty(commission)) {
            // Formats with the default locale's grouping and at most three fraction digits. For
            // example, "1234.5678" becomes "1,234.568" in an English locale. A non-numeric string
            // makes parseDouble throw NumberFormatException.
            commission = NumberFormat.getInstance().format(Double.parseDouble(commission));
            tvAccumulatedEarnedAmount.setText(commission);
        }
        if (!TextUtils.isEmpty(balance)) {
            tvWalletBalance.setText(NumberFormat.getInstance().format(Double.parseDouble(balance)));
            // Withdrawal is enabled only for a positive balance. "0" or "-5" disables it, and so
            // does an empty balance in the else branch.
            if (Double.parseDouble(balance) > 0) {
                btnWithdraw.setEnabled(true);
            } else {
                btnWithdraw.setEnabled(false);
            }

        } else {
            btnWithdraw.setEnabled(false);
        }

    }

    @Override
    public void showInfoDialog(String title, String content, String confirmText) {
        getSimpleAlertDialog().setContentText(content).setConfirmText(confirmText).setSubmitClickListener(null).setCancelClickListener(
                null).changeAlertType(0).show();
    }

    @Override
    public void showCheckCodeInputDialog(final InputCallbackListener inputCallbackListener) {
        // A new dialog is built on each call, so each prompt has its own input view and listeners.
        final BaseDialog checkCodeInputDialog = new BaseDialog(mContext);
        View v = LayoutInflater.from(mContext).inflate(R.layout.view_checkcode_input_dialog, null);
        final PasswordInputView inputView = (PasswordInputView) v.findViewById(R.id.input_view);
        TextView btnCancel = (TextView) v.findViewById(R.id.btn_cancel);
        final TextView btnConfirm = (TextView) v.findViewById(R.id.btn_submit);
        btnConfirm.setText("下一步");
        btnCancel.setText("返回");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputCallbackListener != null) {
                    inputCallbackListener.onCancle();
                }
                checkCodeInputDialog.dismiss();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputCallbackListener != null) {
                    String inputContent = inputView.getText().toString().trim();
                    // the check code has 4 digits
                    if (inputContent.length() == 4) {
                        inputCallbackListener.onConfirm(inputContent);
                        checkCodeInputDialog.dismiss();
                    }
                }
            }
        });
        // Neither an outside touch nor the back key closes the dialog, so it ends only through its
        // two buttons.
        checkCodeInputDialog.setCanceledOnTouchOutside(false);
        checkCodeInputDialog.setCancelable(false);
        checkCodeInputDialog.setBottomVisible(View.GONE);
        checkCodeInputDialog.setTitleVisible(View.GONE);
        checkCodeInputDialog.addView(v);
        checkCodeInputDialog.show();
    }

    @Override
    public void intentToWithdrawDepositPage(double withdrawLimit, AccountInfo accountInfo) {
        Intent intent = new Intent();
        intent.setClass(this, WithdrawDepositActivity.class);
        // These extra keys must match the keys the receiving page reads.
        intent.putExtra("withdrawLimit", withdrawLimit);
        intent.putExtra("accountInfo", accountInfo);
        startActivity(intent);
    }

    @Override
    public void loadViewPageInfoList(List<ViewPageInfo> list) {
        // Copies into the shared list instead of replacing it, because the navigator adapter reads
        // this same instance.
        mViewPageInfos.clear();
        mViewPageInfos.addAll(list);
        // There are three cases. An empty list shows error type 3. A list that arrives after the
        // pager exists only refreshes the tabs. The first non-empty list sets error type 2 and
        // builds the pager and indicator.
        if (mViewPageInfos.isEmpty()) {
            emptyLayout.setErrorType(3);
        } else if (pagerAdapter != null) {
            pagerAdapter.setTabs(mViewPageInfos);
        } else {
            emptyLayout.setErrorType(2);
            setUpViewPager();
        }
    }

    @Override
    public void loadViewPageInfoFailed(int errorCode, String msg) {
        // errorCode -1 selects error type 4 and any other code selects type 6; the pager and
        // indicator are hidden either way.
        if (errorCode == -1) {
            emptyLayout.setErrorType(4);
        } else {
            emptyLayout.setErrorType(6);
        }
        magicIndicator.setVisibility(View.GONE);
        mViewPager.setVisibility(View.GONE);
        emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
            @Override
            public void onClick() {
                // Retry requests the tab list again and switches the empty layout to type 1 until
                // the result arrives.
                myBrokeragePresenter.initData();//重新加载数据
                emptyLayout.setErrorType(1);
            }
        });
    }

    @Override
    public void onSettleAccountSucceeded() {
        // After a settlement succeeds, the account figures are fetched again so the balance shown
        // is current.
        myBrokeragePresenter.getBrokerageInfo();
    }
}
