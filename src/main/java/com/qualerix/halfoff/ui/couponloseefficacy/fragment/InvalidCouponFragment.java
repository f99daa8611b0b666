/*
 * Lists a user's used or expired coupons, chosen by the "type" string passed through getInstance
 * and read back in getBundleExtras. Pull-to-refresh and scroll-to-load events go to the injected
 * presenter. The presenter answers through setInvalidCouponData with a state code that decides
 * whether the list is replaced, appended, emptied or left alone, and whether loading more stays
 * enabled. The same type string reaches the adapter, the detail screen and the presenter's
 * getType, so it must be set before initView builds the adapter. Tapping a row's left area opens
 * the detail activity with that coupon.
 */
package com.qualerix.halfoff.ui.couponloseefficacy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshAdapterView;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.InvalidCouponContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerInvalidCouponComponent;
import com.qualerix.halfoff.di.module.InvalidCouponModule;
import com.qualerix.halfoff.presenter.InvalidCouponPresenter;
import com.qualerix.halfoff.ui.base.fragment.BaseFragment;
import com.qualerix.halfoff.ui.couponloseefficacy.InvalidCoupon;
import com.qualerix.halfoff.ui.couponloseefficacy.activity.InvalidCouponDtlActivity;
import com.qualerix.halfoff.ui.couponloseefficacy.adapter.InvalidCouponAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InvalidCouponFragment extends BaseFragment implements InvalidCouponContract.View,
        SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    @Inject
    InvalidCouponPresenter mPresenter;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshRecyclerView swipeRefresh;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;

    /**
     * Stays empty until getBundleExtras copies the "type" argument. Its value decides the mark
     * images, the empty-state text and which date the adapter shows.
     */
    private String type = "";

    private InvalidCouponAdapter invalidCouponAdapter;

    /**
     * Keeps the type in the fragment arguments rather than a field, so it survives the framework
     * re-creating the fragment from those arguments.
     */
    public static InvalidCouponFragment getInstance(
            String type) {
        InvalidCouponFragment frag = new InvalidCouponFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void getBundleExtras(Bundle bundle) {
        type = bundle.getString("type");
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_invalid_coupon;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the module's view, and inject fills
        // mPresenter; the presenter is null until this runs.
        DaggerInvalidCouponComponent.builder()
                .appComponent(appComponent)
                .invalidCouponModule(new InvalidCouponModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        initInvalidCouponRV();
    }

    private void initInvalidCouponRV() {
        swipeRefresh.autoRefresh(R.color.colorPrimary);
        swipeRefresh.setOnListLoadListener(this);
        swipeRefresh.setOnRefreshListener(this);

        // The adapter takes the type once here, so a later reassignment of the field does not
        // reach it.
        invalidCouponAdapter = new InvalidCouponAdapter(new ArrayList<>(), type);
        // bindToRecyclerView attaches the adapter to the refresh widget's inner RecyclerView, and
        // setAdapter then hands the same adapter to the wrapper.
        invalidCouponAdapter.bindToRecyclerView(swipeRefresh.getScrollView());
        swipeRefresh.setAdapter(invalidCouponAdapter);
        swipeRefresh.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));

        invalidCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_left:
                        // position indexes the adapter's current data, which holds the refresh
                        // result plus every appended page.
                        InvalidCoupon invalidCoupon = invalidCouponAdapter.getData().get(position);

                        Intent intent = new Intent(mActivity, InvalidCouponDtlActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("type", type);
                        // InvalidCoupon must be Serializable for putSerializable. The same type
                        // string goes along so the detail screen can tell used from expired.
                        bundle.putSerializable("invalidCoupon", invalidCoupon);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.refreshData();
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void setInvalidCouponData(List<InvalidCoupon> invalidCouponList, int state) {
        // Every call starts from empty-layout type 2. Cases needing another look set it again
        // afterwards, while cases 2, 3, 5, 6 and 7 keep type 2.
        emptyLayout.setErrorType(2);
        switch (state) {
            case 1:
                //下拉刷新没有数据
                resetSwipeRefresh();
                // Passing null clears every row left from an earlier refresh.
                invalidCouponAdapter.setNewData(null);

                emptyLayout.setErrorType(3);
                emptyLayout.setErrorImag(R.mipmap.ic_no_coupon);
                // Only "used" and "expire" get a message; any other type keeps whatever message
                // the layout already had.
                if ("used".equals(type)) {
                    emptyLayout.setErrorMessage("没有用券记录，可以尝试使用券");
                } else if ("expire".equals(type)) {
                    emptyLayout.setErrorMessage("没有过期的券，可以尝试使用券");
                }
                // Tapping the empty layout switches it to type 1 and restarts from the first page
                // through refreshData.
                emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyLayout.setErrorType(1);
                        mPresenter.refreshData();
                    }
                });
                break;
            case 2:
                //下拉刷新 有数据 没有更多
                resetSwipeRefresh();
                invalidCouponAdapter.setNewData(invalidCouponList);
                // Load-more is switched off because this state reports no further pages.
                swipeRefresh.setEnabledLoad(false);
                break;
            case 3:
                //下拉刷新 有数据  有更多
                resetSwipeRefresh();
                invalidCouponAdapter.setNewData(invalidCouponList);
                swipeRefresh.setEnabledLoad(true);
                break;
            case 4:
                //下拉刷新无网络
                resetSwipeRefresh();
                // The current rows stay as they were; only the empty layout changes, to type 6
                // with a retry button.
                emptyLayout.setErrorType(6);
                emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
                    @Override
                    public void onClick() {
                        emptyLayout.setErrorType(1);
                        mPresenter.refreshData();
                    }
                });
                break;
            case 5:
                //上拉加载 失败
                resetSwipeLoadMore();
                //无额外操作
                break;
            case 6:
                //上拉加载 成功 无更多
                resetSwipeLoadMore();
                // Load-more pages are appended with addData, unlike refresh results, which replace
                // the list through setNewData.
                invalidCouponAdapter.addData(invalidCouponList);
                swipeRefresh.setEnabledLoad(false);
                break;
            case 7:
                //上拉加载 成功  有更多
                resetSwipeLoadMore();
                invalidCouponAdapter.addData(invalidCouponList);
                swipeRefresh.setEnabledLoad(true);
                break;
            case 8:
                //上拉加载 没有网络
                resetSwipeLoadMore();
                // Load-more stays enabled so scrolling can try again, while the retry button
                // reloads from the first page instead.
                swipeRefresh.setEnabledLoad(true);
                emptyLayout.setErrorType(6);
                emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
                    @Override
                    public void onClick() {
                        emptyLayout.setErrorType(1);
                        mPresenter.refreshData();
                    }
                });
                break;
            default:
                break;
        }
    }

    private void resetSwipeRefresh() {
        swipeRefresh.setRefreshing(false);
    }

    private void resetSwipeLoadMore() {
        // Counterpart of resetSwipeRefresh for the bottom load indicator: states 1 to 4 stop the
        // refresh spinner and states 5 to 8 stop this one.
        swipeRefresh.setLoading(false);
    }

    @Override
    public void onRefresh() {
        mPresenter.refreshData();
    }

    @Override
    public void onListLoad() {
        mPresenter.loadMoreData();
    }

    @Override
    public void netWorkError() {
        // Unlike the state-based network failures, this sets error type 4 and leaves both the
        // refresh and load indicators unchanged.
        emptyLayout.setErrorType(4);
        emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
            @Override
            public void onClick() {
                emptyLayout.setErrorType(1);
                mPresenter.refreshData();
            }
        });
    }
}
