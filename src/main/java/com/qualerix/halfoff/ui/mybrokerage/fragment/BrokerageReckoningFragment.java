/*
 * Shows the commission transaction list in a SwipeRefreshRecyclerView backed by
 * BrokerageReckoningAdapter, with data fetched by an injected BrokerageReckoningPresenter.
 * mPresenter is set only once setupActivityComponent has injected it, so initData and the list
 * callbacks depend on that having run. Pull-to-refresh calls refreshData and reaching the end
 * calls loadMoreData. The answers come back through updateListData with a code that says whether
 * to replace or append rows, which indicator to stop, and whether load-more stays enabled.
 */
package com.qualerix.halfoff.ui.mybrokerage.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshAdapterView;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.businessmodel.http.ttwz.entity.AccountTransaction;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.BrokerageReckoningContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerBrokerageReckoningComponent;
import com.qualerix.halfoff.di.module.BrokerageReckoningModule;
import com.qualerix.halfoff.presenter.BrokerageReckoningPresenter;
import com.qualerix.halfoff.ui.base.fragment.BaseFragment;
import com.qualerix.halfoff.ui.mybrokerage.adapter.BrokerageReckoningAdapter;

import java.util.List;

import javax.inject.Inject;

public class BrokerageReckoningFragment extends BaseFragment implements
        OnRefreshLoadMoreListener, BrokerageReckoningContract.View, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned by the injector built in setupActivityComponent. It has no access modifier, so that
     * injector can set it from the same package.
     */
    @Inject
    BrokerageReckoningPresenter mPresenter;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.srrv_list)
    SwipeRefreshRecyclerView srrvList;
    /**
     * Created once and kept when the view is recreated, so initRV reattaches the same adapter with
     * the rows it already holds.
     */
    private BrokerageReckoningAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.frag_brokerage_reckoning;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // This fragment is handed to the module, and inject then fills mPresenter.
        DaggerBrokerageReckoningComponent.builder()
                .appComponent(appComponent)
                .brokerageReckoningModule(new BrokerageReckoningModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, View inflate) {
        initRV();
    }

    private void initRV() {
        if (mAdapter == null) {
            mAdapter = new BrokerageReckoningAdapter();
        }
        srrvList.setAdapter(mAdapter);
        srrvList.setLayoutManager(new LinearLayoutManager(mActivity));
        srrvList.autoRefresh(R.color.colorPrimary);
        // Paging is driven by these two listeners: onListLoad asks for the next page and
        // onRefresh() reloads from the start.
        srrvList.setOnListLoadListener(this);
        srrvList.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        mPresenter.refreshData();
    }

    /**
     * initRV registers only onListLoad and onRefresh() with srrvList, and these two SmartRefresh
     * callbacks are empty.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void updateListData(List<AccountTransaction> items, int dataType) {
        // Each update first sets the empty layout to type 2. Only code 1 then switches it to type
        // 3 with the empty message and image, so the next update of any code replaces that empty
        // state.
        emptyLayout.setErrorType(2);
        // 1-4 answer a refresh, 5-8 answer a load-more
        switch (dataType) {
            // Codes 6 and 2 add or replace rows and turn load-more off. Codes 7 and 3 leave it on.
            // Code 8 re-enables it without adding rows. Code 5 turns it off without adding rows.
            // Code 4 only stops the indicator.
            case 6:
                // For example, a refresh answered with 3 replaces the rows and keeps load-more on.
                // Reaching the end then calls onListLoad, and an answer of 6 appends that page and
                // switches load-more off.
                resetSwipeLoadMore();
                mAdapter.addData(items);
                srrvList.setEnabledLoad(false);
                break;
            case 7:
                resetSwipeLoadMore();
                mAdapter.addData(items);
                srrvList.setEnabledLoad(true);
                break;
            case 8:
                resetSwipeLoadMore();
                srrvList.setEnabledLoad(true);
                break;
            case 5:
                resetSwipeLoadMore();
                srrvList.setEnabledLoad(false);
                break;
            case 1:
                resetSwipeRefresh();
                // Passing null gives BaseQuickAdapter an empty list, so earlier rows are dropped
                // when the refresh brings nothing back.
                mAdapter.setNewData(null);
                emptyLayout.setErrorType(3);
                emptyLayout.setErrorMessage("还没有佣金流水哦！");
                emptyLayout.setErrorImag(R.mipmap.ic_used_coupon_empty);
                break;
            case 2:
                resetSwipeRefresh();
                mAdapter.setNewData(items);
                srrvList.setEnabledLoad(false);
                break;
            case 3:
                resetSwipeRefresh();
                mAdapter.setNewData(items);
                srrvList.setEnabledLoad(true);
                break;
            case 4:
                resetSwipeRefresh();
                break;
            default:
                break;
        }
    }

    private void resetSwipeRefresh() {
        // Stops the pull-to-refresh indicator; each refresh answer, codes 1 to 4, calls this
        // first.
        srrvList.setRefreshing(false);
    }

    private void resetSwipeLoadMore() {
        // Stops the load-more indicator; each load-more answer, codes 5 to 8, calls this first.
        srrvList.setLoading(false);
    }

    @Override
    public void onListLoad() {
        // Called by srrvList for load-more, and the presenter's answer returns through
        // updateListData.
        mPresenter.loadMoreData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through the same presenter call that initData uses.
        mPresenter.refreshData();
    }
}
