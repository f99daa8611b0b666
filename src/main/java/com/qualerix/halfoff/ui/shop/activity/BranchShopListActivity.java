/*
 * Screen listing the branch shops of one merchant, whose name comes from the launching bundle. The
 * injected presenter fetches the list on start and on each load-more request. Results come back
 * through setBranchShopList with a load-type code. The code decides whether rows are appended, the
 * loading indicator stops, or the empty layout shows a message or a retry button. Tapping a row
 * opens ShopDtlActivity for that branch's id.
 */
package com.qualerix.halfoff.ui.shop.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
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
import com.qualerix.businessmodel.http.ttwz.entity.ShopInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.BranchShopListContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerBranchShopListComponent;
import com.qualerix.halfoff.di.module.BranchShopListModule;
import com.qualerix.halfoff.presenter.BranchShopListPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.homepage.adapter.ShopAdapter;

import java.util.List;

import javax.inject.Inject;

public class BranchShopListActivity extends BaseActivity implements BranchShopListContract.View, SwipeRefreshAdapterView.OnListLoadListener {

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
    BranchShopListPresenter mPresenter;

    private ShopAdapter shopAdapter;

    /**
     * Read by the presenter through getMchName; null if the bundle has no "mchName" key.
     */
    private String mchName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_branch_shop_list;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        mchName = extras.getString("mchName");
    }

    @Override
    public void initData() {
        // First fetch; the result arrives through setBranchShopList or netWorkError.
        mPresenter.getBranchShopList();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

        DaggerBranchShopListComponent.builder().appComponent(appComponent).branchShopListModule(new BranchShopListModule(this))
                .build().inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, final View view) {
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        tvTitle.setText("分店列表");
        initSwipeRefresh();
    }

    private void initSwipeRefresh() {
        swipeRefresh.setOnListLoadListener(this);
        // The widget is disabled here; later fetches come from onListLoad and from the retry
        // buttons.
        swipeRefresh.setEnabled(false);
        shopAdapter = new ShopAdapter(R.layout.item_shop_home);
        swipeRefresh.setLayoutManager(new LinearLayoutManager(this));
        swipeRefresh.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter data directly, and the branch id is passed to
                // the detail screen under "branchId".
                ShopInfo shop = (ShopInfo) adapter.getData().get(position);
                Intent intent = new Intent();
                intent.setClass(BranchShopListActivity.this, ShopDtlActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("branchId", shop.getBranchID());
                intent.putExtras(bundle);
                BranchShopListActivity.this.startActivity(intent);
            }
        });
        // Shown in the list whenever the adapter holds no rows.
        shopAdapter.setEmptyView(R.layout.view_shop_search_empty, swipeRefresh);
    }

    private void setUpTitleBar() {
        // The title bar is 56dp plus the status bar height, with top padding equal to the status
        // bar so its content sits below it. Before KitKat the status bar part stays 0. If dip2px
        // gives 168 and the status bar is 72, the height is 240 with 72 top padding.
        int titleHeight = DensityUtil.dip2px(getBaseContext(), 56);
        int statusBarHeight = 0;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        ViewGroup.LayoutParams layoutParams = titleContainer.getLayoutParams();
        layoutParams.height = titleHeight + statusBarHeight;
        titleContainer.setLayoutParams(layoutParams);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        // Returns early when isFastClick reports a rapid repeat tap.
        if (isFastClick()) return;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void onListLoad() {
        mPresenter.getBranchShopList();
    }

    @Override
    public String getMchName() {
        return mchName;
    }

    @Override
    public void setBranchShopList(List<ShopInfo> branchShopList, int loadType) {
        // Codes not listed are ignored. 1 sets error type 3 with a message and icon, and leaves
        // rows untouched. 5 only stops loading. 6 appends rows and turns load-more off, and 7
        // appends and keeps it on. 8 sets error type 6 with a retry button. Retry sets type 1 and
        // asks the presenter to refresh.
        switch (loadType) {
            case 1:
                emptyLayout.setErrorType(3);
                emptyLayout.setErrorMessage("店铺为空");
                emptyLayout.setErrorImag(R.mipmap.ic_no_subscribe_shop);
                break;
            case 5:
                resetSwipeLoadMore();
                break;
            case 6:
                resetSwipeLoadMore();
                shopAdapter.addData(branchShopList);
                swipeRefresh.setEnabledLoad(false);
                break;
            case 7:
                resetSwipeLoadMore();
                shopAdapter.addData(branchShopList);
                swipeRefresh.setEnabledLoad(true);
                break;
            case 8:
                resetSwipeLoadMore();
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
        }
    }

    /**
     * Clears the load-more indicator; it runs first in every branch that ends a load.
     */
    private void resetSwipeLoadMore() {
        swipeRefresh.setLoading(false);
    }

    @Override
    public void netWorkError() {
        // Same retry as code 8, but with error type 4 and without touching the load-more state or
        // the indicator.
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
