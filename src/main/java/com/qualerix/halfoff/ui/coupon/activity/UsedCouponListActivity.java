/*
 * Shows the user's used coupons in a pull-to-refresh list with load-more. Refresh and load-more
 * gestures, together with initData, ask the presenter for pages. The presenter answers through
 * updateListData with an operation type that decides whether items are replaced or appended,
 * whether load-more stays on, and whether the empty layout shows. Tapping a row stores that
 * coupon, and the presenter reads it back through getIntentToBuyAgainItem and may open a shop page
 * through intentToShopDtlPage.
 */
package com.qualerix.halfoff.ui.coupon.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshAdapterView;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.businessmodel.entity.CouponInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.UsedCouponListContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerUsedCouponListComponent;
import com.qualerix.halfoff.di.module.UsedCouponListModule;
import com.qualerix.halfoff.presenter.UsedCouponListPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.coupon.adapter.CouponInfoMultipleEntity;
import com.qualerix.halfoff.ui.coupon.adapter.UsedCouponAdapter;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UsedCouponListActivity extends BaseActivity implements UsedCouponListContract.View, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshRecyclerView swipeRefresh;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @Inject
    UsedCouponListPresenter mPresenter;
    /**
     * Created in initCouponRV; updateListData creates it on demand if a result arrives while it is
     * still null.
     */
    private UsedCouponAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_used_coupon_list;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerUsedCouponListComponent
                .builder()
                .appComponent(appComponent)
                .usedCouponListModule(new UsedCouponListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        tvTitle.setText("用券记录");
        initCouponRV();
    }

    /**
     * Starts the refresh spinner, wires both listeners to this activity, and attaches an adapter
     * that starts with no data. Item taps go to the buy-again flow.
     */
    private void initCouponRV() {

        swipeRefresh.autoRefresh(R.color.colorPrimary);
        swipeRefresh.setOnListLoadListener(this);
        swipeRefresh.setOnRefreshListener(this);
        mAdapter = new UsedCouponAdapter(null, getImgRequestManager());
        // Binds the adapter to the refresh view's inner RecyclerView so the adapter can manage
        // that view directly, then also registers it with the refresh wrapper.
        mAdapter.bindToRecyclerView(swipeRefresh.getScrollView());
        swipeRefresh.setAdapter(mAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeRefresh.setLayoutManager(layoutManager);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each adapter item wraps a CouponInfo, so the cast lets the tapped coupon be
                // unwrapped.
                CouponInfoMultipleEntity item = (CouponInfoMultipleEntity) mAdapter.getItem(position);
                // Stored before the presenter is called because the presenter reads it back
                // through getIntentToBuyAgainItem.
                pendingBuyAgainCouponInfo = item.getCouponInfo();
                mPresenter.intentToBuyAgain();
            }
        });
    }

    /**
     * Sizes the title bar to 56dp plus the status bar height and pads its top by the status bar
     * height so the content sits below it. On a 3x-density screen with a 72 px status bar, that is
     * 168 + 72 = 240 px tall with 72 px of top padding. Below KitKat the status bar height stays
     * 0.
     */
    private void setUpTitleBar() {
        int statusBarHeight = 0;
        int titleHeight = DensityUtil.dip2px(getBaseContext(), 56);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        ViewGroup.LayoutParams layoutParams = titleContainer.getLayoutParams();
        layoutParams.height = titleHeight + statusBarHeight;
        titleContainer.setLayoutParams(layoutParams);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);

    }

    @Override
    public void initData() {
        // Requests the first page while the spinner started by autoRefresh in initCouponRV is
        // showing.
        mPresenter.refreshData();
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        // Ignores a tap that isFastClick reports as too soon after the previous one.
        if (isFastClick())
            return;
        switch (view.getId()) {
            case R.id.rl_back:
                UsedCouponListActivity.this.finish();
                break;
        }
    }

    @Override
    public void updateListData(List<CouponInfo> couponInfoList, int operationType) {
        // 隐藏空布局
        emptyLayout.setErrorType(2);
        if (mAdapter == null) {
            initCouponRV();
        }
        List<CouponInfoMultipleEntity> entityList = new ArrayList<>();
        // A null list becomes an empty entity list, so the add and replace branches always receive
        // a non-null list.
        if (couponInfoList != null) {
            for (CouponInfo couponInfo : couponInfoList) {
                entityList.add(new CouponInfoMultipleEntity(couponInfo));
            }
        }
        // Failures (4, 8) only stop the spinner and keep current items. "No more" cases turn
        // load-more off, as does an empty load-more (5). "More" cases and a failed load-more
        // leave it on.
        switch (operationType) {
            case 4: // 刷新失败
                resetSwipeRefresh();
                break;
            case 5: // 加载更多结果为空
                resetSwipeLoadMore();
                swipeRefresh.setEnabledLoad(false);
                break;
            case 2: // 刷新，没有更多
                resetSwipeRefresh();
                mAdapter.setNewData(entityList);
                swipeRefresh.setEnabledLoad(false);
                break;
            case 6: // 加载更多，没有更多
                resetSwipeLoadMore();
                mAdapter.addData(entityList);
                swipeRefresh.setEnabledLoad(false);
                break;
            case 3: // 刷新，还有更多
                resetSwipeRefresh();
                mAdapter.setNewData(entityList);
                swipeRefresh.setEnabledLoad(true);
                break;
            case 7: // 加载更多，还有更多
                resetSwipeLoadMore();
                mAdapter.addData(entityList);
                swipeRefresh.setEnabledLoad(true);
                break;
            // An empty refresh clears all items and shows the empty layout with its message and
            // image, but leaves the load-more setting as it was.
            case 1: // 刷新结果为空
                resetSwipeRefresh();
                mAdapter.setNewData(null);
                // 显示无数据布局
                emptyLayout.setErrorType(3);
                emptyLayout.setErrorMessage("您还没有使用过优惠券哦，\n快去试试吧！");
                emptyLayout.setErrorImag(R.mipmap.ic_used_coupon_empty);
                break;
            case 8: // 加载更多失败
                resetSwipeLoadMore();
                swipeRefresh.setEnabledLoad(true);
                break;
            default:
                break;
        }
    }

    private void resetSwipeRefresh() {
        swipeRefresh.setRefreshing(false);
    }

    private void resetSwipeLoadMore() {
        swipeRefresh.setLoading(false);
    }

    /**
     * Null until the first row tap; each later tap replaces it with the newest coupon.
     */
    private CouponInfo pendingBuyAgainCouponInfo;

    @Override
    public CouponInfo getIntentToBuyAgainItem() {

        return pendingBuyAgainCouponInfo;
    }

    @Override
    public void onListLoad() {
        // Load-more gesture; updateListData receives the result with one of the load-more
        // operation types.
        mPresenter.loadMoreData();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh; the result comes back with one of the refresh operation types through
        // updateListData.
        mPresenter.refreshData();
    }

    @Override
    public void intentToShopDtlPage(String branchId) {
        // Opens the shop detail screen, passing the shop id as the "branchId" extra.
        Intent i = new Intent();
        i.setClass(this, ShopDtlActivity.class);
        i.putExtra("branchId", branchId);
        startActivity(i);
    }
}
