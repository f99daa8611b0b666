/*
 * Shows the members not yet settled and a settlement summary, acting as the view that the injected
 * presenter drives. Pull-to-refresh, load-more and the settle button all call into the presenter.
 * The presenter answers through updateTransactionListData, where a numeric state picks how the
 * list and the refresh layout change. It also answers through getWithdrawRule, which fills the
 * member count, the commission text, the rule rows and the settle button's enabled state.
 * Confirmations use the host activity's shared alert dialog, and a successful settlement is passed
 * up to the activity when it listens for it.
 */
package com.qualerix.halfoff.ui.mybrokerage.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.qualerix.android.libcommon.dialog.simplealertdialog.SimpleAlertDialog;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.businessmodel.http.ttwz.entity.SpreadUser;
import com.qualerix.businessmodel.http.ttwz.entity.WithdrawRule;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.UnSettleAccountsMemberContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerUnSettleAccountsMemberComponent;
import com.qualerix.halfoff.di.module.UnSettleAccountsMemberModule;
import com.qualerix.halfoff.presenter.UnSettleAccountsMemberPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.qualerix.halfoff.ui.base.fragment.BaseFragment;
import com.qualerix.halfoff.ui.mybrokerage.adapter.UnSettleAccountMemberAdapter;
import com.qualerix.halfoff.ui.mybrokerage.interf.OnSettleAccountCallback;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * 未结算会员
 */
public class UnSettleAccountsMemberFragment extends BaseFragment implements UnSettleAccountsMemberContract.View {
    @BindView(R.id.srl_container)
    SmartRefreshLayout srlContainer;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.ll_settle_accounts_rule_title)
    LinearLayout llSettleAccountsRuleTitle;
    @BindView(R.id.ll_settle_accounts_rule)
    LinearLayout llSettleAccountsRule;
    @BindView(R.id.btn_settle_account)
    Button btnSettleAccount;
    @BindView(R.id.tv_unsettle_accounts_num)
    TextView tvUnsettleAccountsNum;
    @BindView(R.id.tv_after_settle_accounts_money)
    TextView tvAfterSettleAccountsMoney;
    @BindView(R.id.rcl_settle_accounts_rule)
    RecyclerView rclSettleAccountsRule;
    /**
     * Filled by the component built in setupActivityComponent; every listener here calls it, so it
     * stays null until that injection has run.
     */
    @Inject
    UnSettleAccountsMemberPresenter mPresenter;
    /**
     * Holds the member rows; it is created in initMemberAdapter and bound to rvList, so list
     * updates go straight to it.
     */
    private UnSettleAccountMemberAdapter memberAdapter;
    private WithdrawRule withdrawRule;
    /**
     * Shows one row per rule line, with each text put into tv_ruleDesc.
     */
    private BaseQuickAdapter<String,BaseViewHolder> ruleAdapter;

    /**
     * Builds a component from the app component and a module that holds this fragment as the view,
     * then injects mPresenter.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerUnSettleAccountsMemberComponent.builder()
                .appComponent(appComponent)
                .unSettleAccountsMemberModule(new UnSettleAccountsMemberModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_un_settle_accounts_member;
    }

    /**
     * Sets up the refresh listeners and both lists; no data is requested here, which is left to
     * initData.
     */
    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        initRefreshLayout();
        initRuleAdapter();
        initMemberAdapter();
    }

    /**
     * Pulling down reloads through the presenter's initData, and pulling up asks for the next
     * page; the spinner ends only when the presenter's answer reaches resetRefresh or
     * resetLoadMore.
     */
    private void initRefreshLayout() {
        srlContainer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.initData();
            }
        });

        srlContainer.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMoreData();
            }
        });
    }

    private void initRuleAdapter() {
        ruleAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_settle_accounts_rule) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_ruleDesc,item);
            }
        };
        rclSettleAccountsRule.setLayoutManager(new LinearLayoutManager(mActivity));
        rclSettleAccountsRule.setAdapter(ruleAdapter);
    }

    /**
     * bindToRecyclerView attaches the adapter to rvList, so no separate setAdapter call is made.
     */
    private void initMemberAdapter() {
        memberAdapter = new UnSettleAccountMemberAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        memberAdapter.bindToRecyclerView(rvList);
    }

    @Override
    public void initData() {
        mPresenter.initData();
    }

    /**
     * Both bound views route here. Tapping the rule title swaps it for the full rule panel, and
     * nothing here shows the title again. The settle button hands off to the presenter.
     */
    @OnClick({R.id.ll_settle_accounts_rule_title, R.id.btn_settle_account})
    public void onClickView(View view) {
        // A click that isFastClick reports as too soon is dropped.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_settle_accounts_rule_title:
                llSettleAccountsRuleTitle.setVisibility(View.GONE);
                llSettleAccountsRule.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_settle_account:
                mPresenter.intentToSettleAccount();
                break;
        }
    }

    /**
     * Applies one page result chosen by msgState. States 1 to 4 end a refresh and states 5 to 8
     * end a load-more; then the list is replaced, cleared or appended, and paging is turned on or
     * off. For example, state 3 with 10 rows replaces the list and keeps load-more on, while state
     * 2 does the same but turns it off. Unknown states change only the empty-layout type.
     */
    @Override
    public void updateTransactionListData(List<SpreadUser> transactionList, int msgState) {
        // This is reset to type 2 on every call, so type 3 stays only while state 1 keeps setting
        // it.
        emptyLayout.setErrorType(2);
        switch (msgState) {
            // Ends the refresh spinner only; the rows already shown stay.
            case 4:
                resetRefresh();
                break;
            case 2:
                resetRefresh();
                memberAdapter.setNewData(transactionList);
                srlContainer.setEnableLoadMore(false);
                break;
            case 3:
                resetRefresh();
                memberAdapter.setNewData(transactionList);
                srlContainer.setEnableLoadMore(true);
                break;
            // Clears the list, sets the empty layout's type, message and image, and turns
            // load-more off.
            case 1:
                resetRefresh();
                memberAdapter.setNewData(null);
                emptyLayout.setErrorType(3);
                emptyLayout.setErrorMessage("还没有会员哦");
                emptyLayout.setErrorImag(R.mipmap.ic_no_members);
                srlContainer.setEnableLoadMore(false);
                break;

            // Ends load-more with nothing appended and turns further paging off.
            case 5:
                resetLoadMore();
                srlContainer.setEnableLoadMore(false);
                break;
            case 6:
                resetLoadMore();
                // The count is read before appending so the row that was last can be rebound. With
                // 10 rows and 5 added, row 9 is refreshed. This is skipped when no row was shown.
                int itemCount = memberAdapter.getItemCount();
                memberAdapter.addData(transactionList);
                if (itemCount > 0) {
                    memberAdapter.notifyItemChanged(itemCount - 1);
                }
                srlContainer.setEnableLoadMore(false);
                break;
            case 7:
                resetLoadMore();
                // Same rebind of the former last row as state 6, but paging stays on for the next
                // page.
                int itemC = memberAdapter.getItemCount();
                memberAdapter.addData(transactionList);
                if (itemC > 0) {
                    memberAdapter.notifyItemChanged(itemC - 1);
                }
                srlContainer.setEnableLoadMore(true);
                break;
            // Ends load-more without touching the rows and leaves paging on, so the user can pull
            // again.
            case 8:
                resetLoadMore();
                srlContainer.setEnableLoadMore(true);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the summary from the rule; withdrawRule must be non-null because its amount is read at
     * once.
     */
    @Override
    public void getWithdrawRule(WithdrawRule withdrawRule) {
        this.withdrawRule = withdrawRule;
        // The settle button can be used only for a positive amount; zero or less disables it.
        if (withdrawRule.getAmount() > 0) {
            btnSettleAccount.setEnabled(true);
        } else {
            btnSettleAccount.setEnabled(false);
        }
        tvUnsettleAccountsNum.setText(String.format("未结算会员数：%s", withdrawRule.getPerson()));
        // NumberFormat.getInstance uses the default locale, so an amount of 1234.5 shows as
        // 1,234.5 under an English locale.
        tvAfterSettleAccountsMoney.setText(String.format("结算后可获佣金：¥%s", NumberFormat.getInstance().format(withdrawRule.getAmount())));
        // The description holds the rule lines separated by semicolons, so "a;b" gives two rows.
        // String.split drops trailing empty pieces, so "a;b;" also gives two rows.
        List<String> list = Arrays.asList(withdrawRule.getDesc().split(";"));
        ruleAdapter.setNewData(list);
    }

    /**
     * Shows the host's shared alert only when the host is a BaseActivity; otherwise nothing
     * appears and the callback is never called. Each button calls its matching callback method, if
     * a callback was given, before dismissing the dialog.
     */
    @Override
    public void showWarningDialog(String title, String content, String submit, String cancel, boolean isCanceled, WarningConfirmDialogCallback callback) {
        if(getActivity() != null && getActivity() instanceof BaseActivity){
            SimpleAlertDialog simpleAlertDialog = ((BaseActivity)getActivity()).getSimpleAlertDialog();
            // The cancelable flag is set on the shared instance each time, so the value from a
            // prior call never carries over.
            simpleAlertDialog.setCancelable(isCanceled);
            simpleAlertDialog
                    .setContentText(content)
                    .setSubmitText(submit)
                    .setSubmitClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                        @Override
                        public void onClick(SimpleAlertDialog sAlertDialog) {
                            if (callback != null) {
                                callback.onConfirm();
                            }
                            sAlertDialog.dismiss();
                        }
                    })
                    .setCancelText(cancel)
                    .setCancelClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
                        @Override
                        public void onClick(SimpleAlertDialog sAlertDialog) {
                            if (callback != null) {
                                callback.onCancel();
                            }
                            sAlertDialog.dismiss();
                        }
                    }).changeAlertType(1).show();
        }
    }

    /**
     * Passes success up to the host activity when it implements OnSettleAccountCallback;
     * instanceof is false for a null or any other activity, and the call is then dropped.
     */
    @Override
    public void onSettleAccountSuc() {
        FragmentActivity activity = getActivity();
        if (activity instanceof OnSettleAccountCallback) {
            ((OnSettleAccountCallback) activity).onSettleAccountSucceeded();
        }
    }

    /**
     * Both helpers only stop the spinners; the caller turns paging on or off.
     */
    private void resetLoadMore() {
        srlContainer.finishLoadMore();
    }

    private void resetRefresh() {
        srlContainer.finishRefresh();
    }
}
