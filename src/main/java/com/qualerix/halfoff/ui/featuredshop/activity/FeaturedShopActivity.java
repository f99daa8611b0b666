/*
 * Shows a pull-to-refresh, load-more list of featured shops and opens a web view page for the shop
 * the user taps. The activity builds its Dagger component to get a FeatureShopPresenter, registers
 * itself with the presenter in initData and asks it for data. After that, the swipe widget's
 * refresh and load-more callbacks call the presenter again. The presenter answers through
 * setFeatureShopList with a pageType code. That code decides whether the adapter's list is
 * replaced or extended, whether loading more stays enabled, and what the empty layout shows.
 */
package com.qualerix.halfoff.ui.featuredshop.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.qualerix.businessmodel.http.ttwz.entity.ShopActivity;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.FeatureShopContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerFeatureShopComponent;
import com.qualerix.halfoff.di.module.FeatureShopModule;
import com.qualerix.halfoff.presenter.FeatureShopPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.featuredshop.adapter.FeaturedShopAdapter;
import com.qualerix.halfoff.ui.webview.WebViewActivity;

import java.util.List;

import javax.inject.Inject;

public class FeaturedShopActivity extends BaseActivity implements FeatureShopContract.View, SwipeRefreshAdapterView.OnListLoadListener, SwipeRefreshLayout.OnRefreshListener {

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


    /**
     * Filled by the inject call in setupActivityComponent; refresh, load-more and every retry
     * handler go through it.
     */
    @Inject
    FeatureShopPresenter presenter;

    /**
     * Created in initCouponRV; setFeatureShopList and the item click handler rely on it already
     * existing.
     */
    private FeaturedShopAdapter featuredShopAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_featured_shop;
    }

    @Override
    public void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        tvTitle.setText("优选好店");
        initCouponRV();
    }

    @Override
    public void initData() {
        // The presenter receives this view before refreshData is requested, so a result has
        // somewhere to be delivered.
        presenter.onInitSubscribe(this);
        presenter.refreshData();
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module is built with this activity, and inject assigns the presenter field through
        // the generated members injector.
        DaggerFeatureShopComponent.builder().appComponent(appComponent).
                featureShopModule(new FeatureShopModule(this)).build().inject(this);
    }

    @Override
    public void setFeatureShopList(List<ShopActivity> featureShops, int pageType) {
        // Each call first resets the empty layout to type 2; only the failure branches then switch
        // it to 3 or 6. Case 5 keeps type 2 and leaves the shown rows untouched.
        emptyLayout.setErrorType(2);
        switch (pageType) {
            case 3:
                // refresh done, more pages available
                resetSwipeRefresh();
                featuredShopAdapter.setNewData(featureShops);
                swipeRefresh.setEnabledLoad(true);
                break;
            case 2:
                // refresh done, no more pages
                resetSwipeRefresh();
                featuredShopAdapter.setNewData(featureShops);
                swipeRefresh.setEnabledLoad(false);
                break;
            case 1:
                // refresh failed
                resetSwipeRefresh();
                // Passing null to setNewData drops every row from an earlier load, so only the
                // failure state remains on screen.
                featuredShopAdapter.setNewData(null);
                emptyLayout.setErrorType(3);
                // Tapping the layout sets type 1 and calls refreshData again; the outcome comes
                // back through this same method.
                emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        emptyLayout.setErrorType(1);
                        presenter.refreshData();
                    }
                });
                break;
            case 5:
                // load more failed
                resetSwipeLoadMore();
                break;
            case 7:
                // load more done, more pages available
                resetSwipeLoadMore();
                featuredShopAdapter.addData(featureShops);
                swipeRefresh.setEnabledLoad(true);
                break;
            case 6:
                // load more done, no more pages
                resetSwipeLoadMore();
                featuredShopAdapter.addData(featureShops);
                swipeRefresh.setEnabledLoad(false);
                break;
            case 8:
                // load more network error
                resetSwipeLoadMore();
                // Loading more stays enabled after a network error, so the user can pull to load
                // again as well as press the retry button.
                swipeRefresh.setEnabledLoad(true);
                emptyLayout.setErrorType(6);
                emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
                    @Override
                    public void onClick() {
                        emptyLayout.setErrorType(1);
                        presenter.refreshData();
                    }
                });
                break;
            case 4:
                // refresh network error
                resetSwipeRefresh();
                emptyLayout.setErrorType(6);
                emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
                    @Override
                    public void onClick() {
                        emptyLayout.setErrorType(1);
                        presenter.refreshData();
                    }
                });
                break;
        }
    }

    private void initCouponRV() {
        // Calls autoRefresh with the primary colour resource before the listener, adapter and
        // layout manager are set up.
        swipeRefresh.autoRefresh(R.color.colorPrimary);
        swipeRefresh.setOnRefreshListener(this);
        featuredShopAdapter = new FeaturedShopAdapter(R.layout.item_feature_shop);
        // The adapter is attached to the inner RecyclerView returned by getScrollView, and the
        // wrapper also receives it through setAdapter.
        featuredShopAdapter.bindToRecyclerView(swipeRefresh.getScrollView());
        swipeRefresh.setAdapter(featuredShopAdapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        swipeRefresh.setLayoutManager(layoutManager);
        featuredShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data list, which holds only ShopActivity
                // items put there by setNewData or addData, so the cast matches.
                ShopActivity shopActivity = (ShopActivity) adapter.getData().get(position);
                FeaturedShopActivity.this.intentWebViewPage(shopActivity);
            }
        });
    }

    /**
     * Copies five fields of the tapped shop into a Bundle under fixed string keys and starts
     * WebViewActivity with it as extras.
     */
    public void intentWebViewPage(ShopActivity shopActivity) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("content", shopActivity.getContent());
        bundle.putString("shopName", shopActivity.getMchName());
        bundle.putString("branchId", shopActivity.getBranchID());
        bundle.putString("mchID", shopActivity.getMchID());
        bundle.putInt("clickType", shopActivity.getClickType());
        intent.putExtras(bundle);
        intent.setClass(FeaturedShopActivity.this, WebViewActivity.class);
        startActivity(intent);
    }

    /**
     * Makes the title container tall enough to hold both the status bar and the toolbar, then pads
     * its top by the status bar height. For example, if dip2px returns 168 and the status bar is
     * 72 px, the container is 240 px with a top padding of 72. Below KitKat the status bar height
     * stays 0, so the container is just the toolbar height with no padding.
     */
    private void setUpTitleBar() {
        // 设置标题高度
        int toolbarViewHeight = DensityUtil.dip2px(FeaturedShopActivity.this.getBaseContext(), 56F);
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(this
                    .getBaseContext());
        }
        ViewGroup.LayoutParams layoutParams = titleContainer
                .getLayoutParams();
        layoutParams.height = toolbarViewHeight + statusBarHeight;
        titleContainer.setLayoutParams(layoutParams);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked(View view) {
        // Returns early and ignores the click whenever isFastClick reports true.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
        }
    }

    /**
     * Only the refresh spinner is stopped; the list contents are handled by the caller.
     */
    private void resetSwipeRefresh() {
        swipeRefresh.setRefreshing(false);
    }

    private void resetSwipeLoadMore() {
        swipeRefresh.setLoading(false);
    }

    /**
     * The swipe widget calls this on pull-down; the result comes back through setFeatureShopList.
     */
    @Override
    public void onRefresh() {
        presenter.refreshData();
    }

    /**
     * The swipe widget calls this when the list asks for more rows; the reply uses pageType 5 to
     * 8.
     */
    @Override
    public void onListLoad() {
        presenter.loadMoreData();
    }

    /**
     * Shows error type 4 with a retry button that sets type 1 and calls refreshData.
     */
    @Override
    public void netWorkError() {
        emptyLayout.setErrorType(4);
        emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
            @Override
            public void onClick() {
                emptyLayout.setErrorType(1);
                presenter.refreshData();
            }
        });
    }


}
