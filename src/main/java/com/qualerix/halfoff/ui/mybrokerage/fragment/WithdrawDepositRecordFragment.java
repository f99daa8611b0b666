/*
 * Lists past withdrawal orders in a swipe-refresh list that loads more pages on demand. The
 * fragment is itself the refresh and load-more listener: a pull calls refreshData and reaching the
 * end of the list calls loadMoreData on the injected presenter. The presenter answers through
 * updateListData with a numeric state. That state decides whether rows are replaced, appended or
 * cleared, and whether paging stays on.
 */
package com.qualerix.halfoff.ui.mybrokerage.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshAdapterView;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.businessmodel.http.ttwz.entity.WithdrawOrder;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.WithdrawRecordContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerWithdrawRecordComponent;
import com.qualerix.halfoff.di.module.WithdrawRecordModule;
import com.qualerix.halfoff.presenter.WithdrawRecordPresenter;
import com.qualerix.halfoff.ui.base.fragment.BaseFragment;
import com.qualerix.halfoff.ui.mybrokerage.adapter.WithdrawDepositAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * 提现记录
 */
public class WithdrawDepositRecordFragment extends BaseFragment implements WithdrawRecordContract.View, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srrv_list)
    SwipeRefreshRecyclerView srrvList;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    /**
     * Set by inject in setupActivityComponent, and null before that runs.
     */
    @Inject
    WithdrawRecordPresenter mPresenter;
    private WithdrawDepositAdapter mAdapter;
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerWithdrawRecordComponent.builder()
                .appComponent(appComponent)
                .withdrawRecordModule(new WithdrawRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_withdraw_deposit_record;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        initRV();
    }

    /**
     * The adapter is created only once and reused if the view is built again, so its rows outlive
     * a rebuilt list view.
     */
    private void initRV() {
        if (mAdapter == null) {
            mAdapter = new WithdrawDepositAdapter();
        }
        srrvList.setAdapter(mAdapter);
        srrvList.setLayoutManager(new LinearLayoutManager(mActivity));
        srrvList.autoRefresh(R.color.colorPrimary);
        srrvList.setOnListLoadListener(this);
        srrvList.setOnRefreshListener(this);
    }

    /**
     * Loads the first page; pull-to-refresh makes the same call.
     */
    @Override
    public void initData() {
        mPresenter.refreshData();
    }

    /**
     * States 1 to 4 stop the refresh spinner and states 5 to 8 stop the load spinner. Unlike the
     * member list, state 1 clears the rows and shows the empty message without changing paging,
     * and states 6 and 7 append without rebinding the former last row. Unknown states only reset
     * the empty layout to type 2.
     */
    @Override
    public void updateListData(List<WithdrawOrder> withdrawDepositList, int msgState) {
        emptyLayout.setErrorType(2);
        switch (msgState) {
            case 4:
                resetSwipeRefresh();
                break;
            case 2:
                resetSwipeRefresh();
                mAdapter.setNewData(withdrawDepositList);
                srrvList.setEnabledLoad(false);
                break;
            case 3:
                resetSwipeRefresh();
                mAdapter.setNewData(withdrawDepositList);
                srrvList.setEnabledLoad(true);
                break;
            case 1:
                resetSwipeRefresh();
                mAdapter.setNewData(null);
                emptyLayout.setErrorType(3);
                emptyLayout.setErrorMessage("还没有提现记录哦！");
                emptyLayout.setErrorImag(R.mipmap.ic_used_coupon_empty);
                break;
            case 5:
                resetSwipeLoadMore();
                srrvList.setEnabledLoad(false);
                break;
            // Appends the page and turns paging off; state 7 does the same append but keeps paging
            // on.
            case 6:
                resetSwipeLoadMore();
                mAdapter.addData(withdrawDepositList);
                srrvList.setEnabledLoad(false);
                break;
            case 7:
                resetSwipeLoadMore();
                mAdapter.addData(withdrawDepositList);
                srrvList.setEnabledLoad(true);
                break;
            case 8:
                resetSwipeLoadMore();
                srrvList.setEnabledLoad(true);
                break;

            default:
                break;
        }
    }

    private void resetSwipeRefresh() {
        srrvList.setRefreshing(false);
    }

    private void resetSwipeLoadMore() {
        srrvList.setLoading(false);
    }

    /**
     * Fired when the list asks for more; the presenter's answer later stops the spinner through
     * updateListData and resetSwipeLoadMore.
     */
    @Override
    public void onListLoad() {
        mPresenter.loadMoreData();
    }

    @Override
    public void onRefresh() {
        mPresenter.refreshData();
    }
}
