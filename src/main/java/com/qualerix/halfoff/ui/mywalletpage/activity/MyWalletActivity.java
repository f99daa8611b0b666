/*
 * Shows the wallet screen: three account totals and a paged, pull-to-refresh list of transactions,
 * acting as the view side of MyWalletContract. Dagger supplies the presenter in
 * setupActivityComponent, and onResume asks it to subscribe every time the screen comes back to
 * the foreground. Refresh and load-more gestures call back into the presenter, which answers
 * through updateTransactionListData with a numeric tag that picks how the adapter and loading
 * indicators change. The presenter also drives the warning, info and check-code dialogs and the
 * moves to the bank card and withdraw pages through the other contract methods.
 */
package com.qualerix.halfoff.ui.mywalletpage.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.android.libcommon.widget.PasswordInputView;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshAdapterView;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.businessmodel.http.ttwz.entity.AccountInfo;
import com.qualerix.businessmodel.http.ttwz.entity.AccountTransaction;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.MyWalletContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerMyWalletComponent;
import com.qualerix.halfoff.di.module.MyWalletModule;
import com.qualerix.halfoff.presenter.MyWalletPresenter;
import com.qualerix.halfoff.ui.BaseDialog;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.base.dialog.InputCallbackListener;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.qualerix.halfoff.ui.mybankcard.activity.MyBankCardActivity;
import com.qualerix.halfoff.ui.mywalletpage.adapter.MyWalleConsumptionRecordAdapter;

import java.text.NumberFormat;
import java.util.List;

import javax.inject.Inject;

public class MyWalletActivity extends BaseActivity implements MyWalletContract.View, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled by the Dagger injection in setupActivityComponent; every presenter call in this class
     * relies on that injection having happened.
     */
    @Inject
    MyWalletPresenter mPresenter;
    @BindView(R.id.rv_transaction)
    SwipeRefreshRecyclerView rvTransaction;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.btn_my_bank_card)
    Button btnMyBankCard;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.tv_accumulated_earned_amount)
    TextView tvAccumulatedEarnedAmount;
    @BindView(R.id.tv_accumulated_consumed_amount)
    TextView tvAccumulatedConsumedAmount;
    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    /**
     * Created by initRVTransaction; updateTransactionListData runs that setup again if results
     * arrive while it is still null.
     */
    private MyWalleConsumptionRecordAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // The status bar becomes translucent, so content draws underneath it; setUpTitleBar then
        // pushes the title bar down by the status bar height.
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        tvTitle.setText("我的钱包");
        initRVTransaction();
    }

    private void initRVTransaction() {
        rvTransaction.autoRefresh(R.color.colorPrimary);
        mAdapter = new MyWalleConsumptionRecordAdapter();
        // The adapter is bound to the refresh widget's inner scroll view and also handed to the
        // widget itself.
        mAdapter.bindToRecyclerView(rvTransaction.getScrollView());
        rvTransaction.setAdapter(mAdapter);
        rvTransaction.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh goes to onRefresh and scrolling to the end goes to onListLoad; both only
        // forward to the presenter.
        rvTransaction.setOnRefreshListener(this);
        rvTransaction.setOnListLoadListener(this);
    }

    private void setUpTitleBar() {
        // Example: if 56 dp converts to 168 px and the status bar is 72 px, the container becomes
        // 240 px tall with 72 px of top padding, leaving a 168 px bar below the status bar.
        int titleBarHeight = DensityUtil.dip2px(getBaseContext(), 56f);
        int statusBarHeight = 0;
        // Below KitKat the status bar height stays 0, so the container is just the bar height with
        // no padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        ViewGroup.LayoutParams lpTitleContainer = titleContainer.getLayoutParams();
        lpTitleContainer.height = titleBarHeight + statusBarHeight;
        titleContainer.setLayoutParams(lpTitleContainer);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the presenter is asked to subscribe again
        // after returning from another page.
        mPresenter.onInitSubscribe(this);
    }

    @OnClick({R.id.btn_my_bank_card, R.id.btn_withdraw, R.id.rl_back})
    public void onViewClick(View view) {
        // Rapid repeat taps are dropped here before any navigation or presenter call.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_my_bank_card:
                intentMyBankCardActivity();
                break;
            case R.id.btn_withdraw:
                // Withdrawing starts no page here; the presenter decides the next step.
                mPresenter.intentToWithdrawDeposit();
                break;
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void intentMyBankCardActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MyBankCardActivity.class);
        startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the wallet component from the app component and a module given this view, then
        // injects mPresenter.
        DaggerMyWalletComponent.builder()
                .appComponent(appComponent)
                .myWalletModule(new MyWalletModule(this))
                .build()
                .inject(this);
    }

    /**
     * Each tag decides whether rows are replaced, appended or kept, whether the refresh or
     * load-more indicator stops, and whether further load-more is allowed; tags 4 and 5 and every
     * other tag ignore the list argument.
     */
    @Override
    public void updateTransactionListData(List<AccountTransaction> accountTransactionList, int listTag) {
        // The empty layout is set to type 2 before every update; only tag 1 then switches it to
        // type 3.
        emptyLayout.setErrorType(2);

        if (mAdapter == null) {
            initRVTransaction();
        }

        // listTag: 1-4 are refresh results, 5-8 are load-more results
        switch (listTag) {

            case 1:

                resetSwipeRefresh();
                // Tag 1 clears all rows and shows the empty-bill message and image; the passed
                // list is not used.
                mAdapter.setNewData(null);
                emptyLayout.setErrorType(3);
                emptyLayout.setErrorMessage("钱包干干净净的，连账单都没有");
                emptyLayout.setErrorImag(R.mipmap.ic_no_bill_record);
                // Tapping the empty layout sets it to type 1 and asks the presenter for the first
                // page again.
                emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyLayout.setErrorType(1);
                        mPresenter.refreshData();
                    }
                });
                break;

            case 2:

                resetSwipeRefresh();
                mAdapter.setNewData(accountTransactionList);
                // Tag 2 replaces the rows and turns load-more off; tag 3 below does the same but
                // keeps load-more on.
                rvTransaction.setEnabledLoad(false);
                break;

            case 3:

                resetSwipeRefresh();
                mAdapter.setNewData(accountTransactionList);
                rvTransaction.setEnabledLoad(true);
                break;

            case 4:

                // Tag 4 only stops the refresh spinner, so the rows already shown stay as they
                // are.
                resetSwipeRefresh();

                break;

            case 5:

                resetSwipeLoadMore();
                // Tag 5 stops the load-more indicator and turns load-more off without adding rows.
                rvTransaction.setEnabledLoad(false);
                break;

            case 6:

                resetSwipeLoadMore();
                // Tags 6 and 7 append to the current rows; 6 turns load-more off, 7 leaves it on.
                mAdapter.addData(accountTransactionList);
                rvTransaction.setEnabledLoad(false);
                break;

            case 7:

                resetSwipeLoadMore();
                mAdapter.addData(accountTransactionList);
                rvTransaction.setEnabledLoad(true);
                break;

            case 8:

                resetSwipeLoadMore();
                // Tag 8 adds nothing but leaves load-more enabled, so another scroll to the end
                // can call loadMoreData again.
                rvTransaction.setEnabledLoad(true);
                break;

            // Any other tag changes nothing, so an active refresh or load-more indicator keeps
            // running.
            default:
                break;
        }
    }

    private void resetSwipeRefresh() {
        rvTransaction.setRefreshing(false);
    }

    private void resetSwipeLoadMore() {
        rvTransaction.setLoading(false);
    }

    @Override
    public void loadAccountInfoToView(AccountInfo accountInfo) {
        // The balance field is shown as the wallet balance. A null or empty field leaves that
        // TextView's previous text in place; text that is not a number makes Double.parseDouble
        // throw NumberFormatException.
        String withdrawLimit = accountInfo.getBalance();
        String consume = accountInfo.getConsume();
        String commission = accountInfo.getCommission();

        if (!TextUtils.isEmpty(commission)) {
            // NumberFormat.getInstance uses the default locale's grouping and at most three
            // fraction digits; in an English locale "12345.6789" shows as "12,345.679".
            tvAccumulatedEarnedAmount.setText(NumberFormat.getInstance().format(Double.parseDouble(commission)));
        }

        if (!TextUtils.isEmpty(consume)) {
            tvAccumulatedConsumedAmount.setText(NumberFormat.getInstance().format(Double.parseDouble(consume)));
        }

        if (!TextUtils.isEmpty(withdrawLimit)) {
            tvWalletBalance.setText(NumberFormat.getInstance().format(Double.parseDouble(withdrawLimit)));
        }
    }

    @Override
    public void onListLoad() {
        mPresenter.loadMoreData();
    }

    @Override
    public void onRefresh() {
        mPresenter.refreshData();
    }

    @Override
    public void showWarningDialog(String title, String content, String submitText, String cancelText, boolean isShowClose, final WarningConfirmDialogCallback warningConfirmDialogCallback) {
        // Both buttons call the callback, when it is not null, before dismissing; the dialog uses
        // alert type 1.
        getSimpleAlertDialog()
                .setContentText(content)
                .setSubmitText(submitText)
                .setSubmitClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                    @Override
                    public void onClick(SimpleAlertDialog sweetAlertDialog) {

                        if (warningConfirmDialogCallback != null) {
                            warningConfirmDialogCallback.onConfirm();
                        }
                        sweetAlertDialog.dismiss();
                    }
                })
                .setCancelText(cancelText)
                .setCancelClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                    @Override
                    public void onClick(SimpleAlertDialog sweetAlertDialog) {
                        if (warningConfirmDialogCallback != null) {
                            warningConfirmDialogCallback.onCancel();
                        }
                        sweetAlertDialog.dismiss();
                    }
                }).changeAlertType(1)
                .show();
    }

    @Override
    public void showInfoDialog(String title, String content, String confirmText) {
        // Alert type 0 with both click listeners set to null, so pressing a button runs no
        // callback of its own.
        getSimpleAlertDialog()
                .setContentText(content)
                .setConfirmText(confirmText)
                .setSubmitClickListener(null)
                .setCancelClickListener(null)
                .changeAlertType(0)
                .show();
    }

    @Override
    public void intentToUpdateBankInfoPage() {
        // Opens the same bank card page as the bank card button.
        Intent intent = new Intent();
        intent.setClass(this, MyBankCardActivity.class);
        startActivity(intent);
    }

    @Override
    public void showCheckCodeInputDialog(final InputCallbackListener inputCallbackListener) {
        // A new dialog and input view are built on every call.
        final BaseDialog checkCodeInputDialog = new BaseDialog(mContext);
        View inputCheckCodeDialogView = LayoutInflater.from(mContext).inflate(R.layout.view_checkcode_input_dialog, null);
        final PasswordInputView inputView = (PasswordInputView) inputCheckCodeDialogView.findViewById(R.id.input_view);
        TextView tvCancel = (TextView) inputCheckCodeDialogView.findViewById(R.id.btn_cancel);
        TextView tvConfirm = (TextView) inputCheckCodeDialogView.findViewById(R.id.btn_submit);
        tvConfirm.setText("下一步");
        tvCancel.setText("返回");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputCallbackListener != null) {
                    inputCallbackListener.onCancle();
                }
                checkCodeInputDialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputCallbackListener != null) {
                    String checkCode = inputView.getText().toString().trim();
                    // Confirm acts only when the trimmed input is exactly 4 characters; otherwise
                    // nothing is reported and the dialog stays open. With a null listener confirm
                    // never closes it, while cancel always does.
                    if (checkCode.length() == 4) {
                        inputCallbackListener.onConfirm(checkCode);
                        checkCodeInputDialog.dismiss();
                    }
                }
            }
        });

        // Neither an outside touch nor the back key closes the dialog, so only its two buttons
        // can.
        checkCodeInputDialog.setCanceledOnTouchOutside(false);
        checkCodeInputDialog.setCancelable(false);
        checkCodeInputDialog.setBottomVisible(View.GONE);
        checkCodeInputDialog.setTitleVisible(View.GONE);
        checkCodeInputDialog.addView(inputCheckCodeDialogView);
        checkCodeInputDialog.show();

    }

    @Override
    public void intentToWithdrawDepositPage(String checkCode, double withdrawLimit_d, AccountInfo accountInfo) {
        Intent intent = new Intent();
        intent.setClass(this, WithdrawDepositActivity.class);
        // The extra keys "checkCode", "withdrawLimit" (a double) and "accountInfo" are what the
        // withdraw page receives; putExtra needs AccountInfo to be Serializable or Parcelable.
        intent.putExtra("checkCode", checkCode);
        intent.putExtra("withdrawLimit", withdrawLimit_d);
        intent.putExtra("accountInfo", accountInfo);
        startActivity(intent);
    }
}
