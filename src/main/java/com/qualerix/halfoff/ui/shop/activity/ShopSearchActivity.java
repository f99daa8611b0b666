/*
 * Drives a shop search screen in which each edit of the search field resets paging, clears the
 * result list, and then either shows the saved history tags (for empty text) or asks the presenter
 * to search. The presenter calls back through the contract view methods to deliver results,
 * history words, location and loading state, while getNextPage and getPageSize expose the paging
 * values. The list's load callback, onListLoad, repeats the search for the same text to fetch
 * further pages. Tapping a result saves the keyword and opens the shop detail screen, and tapping
 * a history tag refills the field, which restarts the search.
 */
package com.qualerix.halfoff.ui.shop.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.android.libcommon.util.ToastUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshAdapterView;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.businessmodel.http.ttwz.entity.ShopInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.ShopSearchContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerShopSearchComponent;
import com.qualerix.halfoff.di.module.ShopSearchModule;
import com.qualerix.halfoff.presenter.ShopSearchPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.homepage.adapter.ShopAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ShopSearchActivity extends BaseActivity implements ShopSearchContract.View, SwipeRefreshAdapterView.OnListLoadListener {

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.shop_type_search_view)
    LinearLayout shopTypeSearchView;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.tfl_his_search)
    TagFlowLayout tflHisSearch;
    @BindView(R.id.rcl_swipe_shop)
    SwipeRefreshRecyclerView rclSwipeShop;
    @BindView(R.id.rl_his)
    RelativeLayout rlHis;

    @Inject
    ShopSearchPresenter presenter;

    private ShopAdapter shopAdapter;

    /**
     * Zero-based page counter that every text change resets to 0 and getNextPage pre-increments,
     * so the first request after a reset gets page 1, the next page 2, and so on.
     */
    protected int page = 0;
    protected int pageSize = 20;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerShopSearchComponent
                .builder()
                .appComponent(appComponent)
                .shopSearchModule(new ShopSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_search;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        rclSwipeShop.setOnListLoadListener(this);
        rclSwipeShop.setEnabled(false);
        // The watcher uses shopAdapter, which is assigned further down, so it relies on no text
        // change firing before initView finishes.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String searchStr = charSequence.toString();
                page = 0;
                // Old results are dropped before a new query so that pages for different texts
                // never mix in the adapter.
                shopAdapter.setNewData(new ArrayList<ShopInfo>());
                if(StringUtil.isEmpty(searchStr)){
                    // Empty text hides the list and shows history, which also reloads the history
                    // words.
                    setHisSearchViewVisible(true);
                }else{
                    page = 0;
                    setHisSearchViewVisible(false);
                    // Results arrive later through setShopInfoList and are appended to the list
                    // that was just emptied.
                    presenter.searchShopList(searchStr);
                }
            }

            @Override
            public void afterTextChanged(Editable charSequence) {

            }
        });
        rclSwipeShop.setLayoutManager(new LinearLayoutManager(this));
        shopAdapter = new ShopAdapter(R.layout.item_shop_search);
        rclSwipeShop.setAdapter(shopAdapter);
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The keyword saved is the current field text, not the tapped shop's name.
                presenter.addKeyWords(edtSearch.getText().toString());
                ShopInfo shopInfo = (ShopInfo) baseQuickAdapter.getData().get(i);
                Intent intent = new Intent();
                intent.setClass(ShopSearchActivity.this, ShopDtlActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen receives only the branch ID, under the key "branchId".
                bundle.putString("branchId", shopInfo.getBranchID());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Shown while the adapter holds no items, for example when a first search returns nothing.
        shopAdapter.setEmptyView(R.layout.view_shop_search_empty, rclSwipeShop);
        presenter.getHisSearchWords();
    }


    // Extends the search bar under the translucent status bar.
    private void setUpTitleBar() {
        // For example, at 2x density with a 24 px status bar, the bar becomes 112 + 24 = 136 px
        // tall with 24 px of top padding, which keeps its content below the status bar. Below API
        // 19 the compensation stays 0.
        int barHeight = DensityUtil.dip2px(getBaseContext(), 56);
        int statusCompensationHeight = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            statusCompensationHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        ViewGroup.LayoutParams layoutParams = shopTypeSearchView.getLayoutParams();
        layoutParams.height = barHeight + statusCompensationHeight;
        shopTypeSearchView.setLayoutParams(layoutParams);
        shopTypeSearchView.setPadding(0, statusCompensationHeight, 0, 0);
    }

    @Override
    public void initData() {
        presenter.onInitSubscribe(this);
        tflHisSearch.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int i, FlowLayout flowLayout) {
                // Setting the text fires the TextWatcher, which resets paging and runs the search
                // for the tag's word.
                edtSearch.setText((String) tflHisSearch.getAdapter().getItem(i));
                return false;
            }
        });
    }

    @Override
    public void setLocationInfo(String province, String city, String cityCode, String latStr, String lngStr, boolean isParseSuccess) {
        // Distances are shown only when the location was parsed; note that the adapter takes
        // longitude before latitude.
        shopAdapter.setShowDistance(isParseSuccess);
        shopAdapter.setClientLngLat(lngStr, latStr);
    }

    @Override
    public void setSearchHis(List<String> hisSearchList) {
        // Each call replaces the whole tag adapter with the new list instead of updating the old
        // one.
        tflHisSearch.setAdapter(new TagAdapter<String>(hisSearchList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                TextView tvTagColl =  (TextView) LayoutInflater.from(ShopSearchActivity.this).inflate(R.layout.item_tag_his_search, tflHisSearch, false);
                tvTagColl.setText(s);
                return tvTagColl;
            }
        });
    }

    @Override
    public void setHisSearchViewVisible(boolean visible) {
        // The list and the history panel are mutually exclusive, and showing history also
        // refetches the words.
        rclSwipeShop.setVisibility(visible ? View.GONE : View.VISIBLE);
        rlHis.setVisibility(visible ? View.VISIBLE : View.GONE);
        if(visible){
            presenter.getHisSearchWords();
        }
    }

    @Override
    public void setShopInfoList(List<ShopInfo> shopInfoList) {
        // An empty page after earlier results means the end was reached, so a toast is shown. An
        // empty first page is simply appended, which leaves the adapter empty and the empty view
        // visible.
        if(shopAdapter.getData().size() > 0 && shopInfoList.size() == 0){
            ToastUtils.showShort("没有更多了！");
        }else{
            shopAdapter.addData(shopInfoList);
        }
    }

    @Override
    public void setLoadingStatus(boolean isLoading) {
        rclSwipeShop.setLoading(isLoading);
    }

    @Override
    public void onListLoad() {
        // Repeats the search for the current field text; the page to request comes from the
        // counter behind getNextPage.
        presenter.searchShopList(edtSearch.getText().toString());
    }

    @Override
    public int getNextPage() {
        // Pre-increment: with page at 0 this returns 1 and leaves page at 1.
        return ++page;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({R.id.rl_back, R.id.ll_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_clear:
                // Clearing history is left to the presenter; the visible tags change only when it
                // reports back through setSearchHis.
                presenter.clearHisSearch();
                break;
        }
    }
}
