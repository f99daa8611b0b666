/*
 * Shows a two-column grid of shops for one category, with pull-to-refresh, paged loading, an
 * empty/error layout, a district coupon summary and a scroll-to-top button. Dagger injects a
 * ShopListPresenter built with this fragment as its view. initData subscribes the presenter, and
 * the refresh and load-more listeners ask it for pages. Results arrive through updateListData with
 * a flag naming the outcome, and through setLocationInfo and loadDistrictWZAmountInfoToView.
 * updateShopListWithParams switches category by storing the "tag" argument, which getExtraType
 * returns, and restarting from an empty list. initRV must run before any call that uses mAdapter.
 */
package com.qualerix.halfoff.ui.shop.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.android.libcommon.widget.recyclerview.itemdecoration.GridSpacingItemDecoration;
import com.qualerix.businessmodel.http.ttwz.entity.DistrictWZAmountInfo;
import com.qualerix.businessmodel.http.ttwz.entity.ShopInfo;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.ShopListContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerShopListComponent;
import com.qualerix.halfoff.di.module.ShopListModule;
import com.qualerix.halfoff.presenter.ShopListPresenter;
import com.qualerix.halfoff.ui.base.fragment.BaseFragment;
import com.qualerix.halfoff.ui.homepage.adapter.ShopAdapter;
import com.qualerix.halfoff.ui.icallback.scrolltopbutton.ScrollTopButtonHandler;
import com.qualerix.halfoff.ui.icallback.scrolltopbutton.ScrollTopButtonInteractImpl;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;

import java.util.List;

import javax.inject.Inject;

public class ShopListFragment extends BaseFragment implements ShopListContract.View{
    public static final String TAG = "ShopListFragment";
    @BindView(R.id.srl_container)
    SmartRefreshLayout srlContainer;
    @BindView(R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_type_shop_wz_couon_count_info)
    TextView tvTypeShopWzCouonCountInfo;
    @BindView(R.id.ll_desc)
    LinearLayout llDesc;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.iv_scroll_top)
    ImageView ivScrollTop;

    @Inject
    ShopListPresenter mPresenter;
    /**
     * Stays set after the views are destroyed: initRV builds it only while it is null and attaches
     * it to each new RecyclerView.
     */
    private ShopAdapter mAdapter;
    private String type;
    private ScrollTopButtonHandler scrollHandler;
    private ScrollTopButtonInteractImpl scrollTopButtonInteractImpl;

    @Override
    public int getLayoutId() {
        return R.layout.frag_shoptype_recycleview;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module receives this fragment, so the component can supply a presenter tied to this
        // view; after inject, mPresenter is set.
        DaggerShopListComponent.builder().appComponent(appComponent).shopListModule(new ShopListModule(this)).build().inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        emptyLayout =rootView.findViewById(R.id.empty_layout);
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only error states 3 and 4 retry through initData; taps in any other state do
                // nothing. State 3 is what updateListData sets after a refresh that returns no
                // shops.
                switch (emptyLayout.getErrorState()){
                    case 4:
                    case 3:
                        initData();
                        break;
                }
            }
        });
        initRV();
    }

    /**
     * The adapter and its item listener are created only while mAdapter is null. The refresh
     * listeners, layout manager, decoration, adapter and scroll listener are set on every call,
     * since each belongs to the views of this call.
     */
    private void initRV(){
        if (mAdapter==null){
            mAdapter = new ShopAdapter(R.layout.item_shop_search2);
            // Opening a shop passes only its branch id, under "branchId", to ShopDtlActivity.
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ShopInfo shopInfo = (ShopInfo) adapter.getData().get(position);
                    Intent intent = new Intent();
                    intent.setClass(mActivity, ShopDtlActivity.class);
                    intent.putExtra("branchId",shopInfo.getBranchID());
                    startActivity(intent);
                }
            });
        }

        // Both listeners only call the presenter; in updateListData, flags 1 to 4 finish a refresh
        // and flags 5 to 8 finish a load-more.
        srlContainer.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.refreshData();
            }
        });

        srlContainer.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMoreData();
            }
        });
        GridLayoutManager layoutManager = new GridLayoutManager(mActivity, 2);
        rvList.setLayoutManager(layoutManager);
        // Spacing uses the x40 and x20 dimensions, read as pixel offsets, for the two-column grid.
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(layoutManager.getSpanCount(), getResources().getDimensionPixelOffset(R.dimen.x40), getResources().getDimensionPixelOffset(R.dimen.x20), false);
        rvList.addItemDecoration(itemDecoration);
        rvList.setAdapter(mAdapter);

        // screenHeight stays 0 when no WindowManager is returned; then every scrollY, being at
        // least 0, counts as past one screen and the button logic runs on every scroll.
        int screenHeight = 0;
        WindowManager wm = (WindowManager)mActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        if(wm!=null){
            wm.getDefaultDisplay().getMetrics(dm);
            screenHeight = dm.heightPixels;
        }
        // A new handler and button helper are made on each initRV call, replacing those from any
        // earlier call.
        scrollTopButtonInteractImpl = new ScrollTopButtonInteractImpl(mActivity,ivScrollTop);
        scrollHandler = new ScrollTopButtonHandler(scrollTopButtonInteractImpl);
        final int finalScreenHeight = screenHeight;
        nsvScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past one screen height, each scroll event posts
                // ALL_ANIMATE_TO_HALF_SCROLL_TOP_BUTTON, followed by SCROLL_TOP_BUTTON_VISIBLE when
                // the button is gone. It then posts HALF_ANIMATE_TO_ALL_SCROLL_TOP_BUTTON again one
                // second later.
                if (scrollY >= finalScreenHeight) {
                    if (ivScrollTop.getVisibility() == View.GONE){
                        scrollHandler.sendEmptyMessage(ScrollTopButtonHandler.ALL_ANIMATE_TO_HALF_SCROLL_TOP_BUTTON);
                        scrollHandler.sendEmptyMessage(ScrollTopButtonHandler.SCROLL_TOP_BUTTON_VISIBLE);
                    }else {
                        // Dropping the pending HALF_ANIMATE_TO_ALL_SCROLL_TOP_BUTTON before posting
                        // it again means it runs only after a full second with no scroll events.
                        scrollHandler.removeMessages(ScrollTopButtonHandler.HALF_ANIMATE_TO_ALL_SCROLL_TOP_BUTTON);
                        scrollHandler.sendEmptyMessage(ScrollTopButtonHandler.ALL_ANIMATE_TO_HALF_SCROLL_TOP_BUTTON);
                    }
                    scrollHandler.sendEmptyMessageDelayed(ScrollTopButtonHandler.HALF_ANIMATE_TO_ALL_SCROLL_TOP_BUTTON,1000);
                }else {
                    // Back within the first screen, SCROLL_TOP_BUTTON_GONE is posted only while the
                    // button is not gone, so repeated scroll events do not queue it again.
                    if(ivScrollTop.getVisibility() != View.GONE){
                        scrollHandler.sendEmptyMessage(ScrollTopButtonHandler.SCROLL_TOP_BUTTON_GONE);
                    }
                }
            }
        });
    }

    @Override
    public void setLocationInfo(String country, String city, String district, String latitude, String longitude, boolean isLocatedSucc) {
        // The adapter takes longitude before latitude, the reverse of this method's parameters.
        // mAdapter must already exist, so this relies on initRV having run.
        mAdapter.setShowDistance(isLocatedSucc);
        mAdapter.setClientLngLat(longitude,latitude);
    }

    @Override
    public void loadDistrictWZAmountInfoToView(DistrictWZAmountInfo districtWZAmountInfo) {
        // A null summary hides the description row. Otherwise the HTML string gets the amount
        // taken and the amount left; for example, setAmount 100 and getAmount 30 give 30 and 70.
        if (districtWZAmountInfo == null){
            llDesc.setVisibility(View.GONE);
        }else {
            int getAmount = districtWZAmountInfo.getGetAmount();
            int setAmount = districtWZAmountInfo.getSetAmount();
            tvTypeShopWzCouonCountInfo.setText(Html.fromHtml(getString(R.string.type_shop_wz_coupon_count_info,getAmount,setAmount-getAmount)));
            llDesc.setVisibility(View.VISIBLE);
            // postInvalidate asks for a redraw of the row and may be called from any thread.
            llDesc.postInvalidate();
        }
    }

    public void updateShopListWithParams(Bundle args) {
        // Null arguments leave the list as it is.
        if (args!=null){
            type = args.getString("tag");
            // The view is reset before the refresh. It scrolls back to the top, the list is
            // cleared, and the empty layout goes to type 1, the type the retry button also sets
            // while reloading. Load-more is re-enabled and its no-more-data mark cleared, since
            // the previous category may have reached its end.
            nsvScroll.smoothScrollTo(0,0);
            mAdapter.setNewData(null);
            emptyLayout.setErrorType(1);
            srlContainer.setEnableLoadMore(true);
            srlContainer.setNoMoreData(false);
            mPresenter.refreshData();
        }
    }

    @Override
    public void initData() {
        // Also called by the empty layout's retry in states 3 and 4, so subscribing may happen
        // more than once.
        mPresenter.onInitSubscribe(this);
    }

    @Override
    public void onDestroyView() {
        // Removes the delayed HALF_ANIMATE_TO_ALL_SCROLL_TOP_BUTTON so it cannot run after the
        // views are gone.
        scrollTopButtonInteractImpl.onDestroyed();
        scrollHandler.removeMessages(ScrollTopButtonHandler.HALF_ANIMATE_TO_ALL_SCROLL_TOP_BUTTON);
        super.onDestroyView();
    }

    /**
     * Starts by setting the empty layout to type 2, which every case keeps except flag 1 and, with
     * no items, flag 4. If mAdapter is missing, initRV creates it, so the cases below can use it.
     */
    @Override
    public void updateListData(List<ShopInfo> dataList, int flag) {
        emptyLayout.setErrorType(2);
        if (mAdapter==null){
            initRV();
        }
        switch (flag){
            case 1://设置刷新成功，无数据
                // Refresh outcomes (1 to 4) close the refresh after 100 ms and report success or
                // failure. Flag 1 clears the list and shows the empty image and message in state
                // 3, which a tap retries.
                srlContainer.finishRefresh(100,true);
                mAdapter.setNewData(null);
                emptyLayout.setErrorType(3);
                emptyLayout.setErrorImag(R.mipmap.ic_shop_empty);
                emptyLayout.setErrorMessage("没有店铺哦，看看别的分类吧");
                break;
            case 2://设置满数据
                srlContainer.finishRefresh(100,true);
                mAdapter.setNewData(dataList);
                // Flag 2 means the first page holds all the data, so load-more is turned off and
                // marked done; flag 3 leaves it on.
                srlContainer.setNoMoreData(true);
                srlContainer.setEnableLoadMore(false);
                break;
            case 3://设置还有数据，可以继续加载
                srlContainer.finishRefresh(100,true);
                mAdapter.setNewData(dataList);
                srlContainer.setNoMoreData(false);
                srlContainer.setEnableLoadMore(true);
                break;
            case 4://设置刷新失败
                srlContainer.finishRefresh(100,false);
                // A failed refresh keeps any shops already shown. Only an empty list switches to
                // state 6, with a reload button that refreshes and sets type 1.
                List<ShopInfo> data = mAdapter.getData();
                if (data==null||data.isEmpty()){
                    emptyLayout.setErrorType(6);
                    emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
                        @Override
                        public void onClick() {
                            mPresenter.refreshData();
                            emptyLayout.setErrorType(1);
                        }
                    });
                }
                break;
            case 5://设置加载更多结束，不再加载
                // Load-more outcomes (5 to 8) close the load at once. Flags 5 and 6 turn load-more
                // off, and flags 6 and 7 append the page through updateLastRowItem. Flag 8 reports
                // failure without marking no more data, so loading can be tried again.
                srlContainer.finishLoadMore(0);
                srlContainer.setEnableLoadMore(false);
                break;
            case 6://设置追加数据，不再加载
                srlContainer.finishLoadMore(0);
                updateLastRowItem(dataList);
                srlContainer.setEnableLoadMore(false);
                break;
            case 7://设置还有数据，可以继续加载
                srlContainer.finishLoadMore(0);
                updateLastRowItem(dataList);
                break;
            case 8://设置加载失败
                srlContainer.finishLoadMore(0, false,false);
                break;
            // Unknown flags change nothing beyond the type-2 reset above.
            default:
                break;
        }
    }

    /**
     * Appends a page and also rebinds the items that formed the last row before the append. With 2
     * columns and 5 old items, lastRowSize is 1 and the range is item 4 alone. With 4 old items it
     * is 0, so the whole row, items 2 to 3, is rebound. Outside a GridLayoutManager, only the last
     * old item is rebound.
     */
    private void updateLastRowItem(List<ShopInfo> dataList){
        int oldLen = mAdapter.getItemCount();
        int finalSize = oldLen;
        RecyclerView.LayoutManager layoutManager = rvList.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager){
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            int lastRowSize = finalSize%spanCount;
            if (lastRowSize != 0){
                finalSize = lastRowSize;
            }else {
                finalSize = spanCount;
            }
        }else {
            finalSize = 1;
        }
        mAdapter.addData(dataList);
        mAdapter.notifyItemRangeChanged(oldLen-finalSize,finalSize);

    }

    @Override
    public String getExtraType() {
        // Null until updateShopListWithParams receives non-null arguments.
        return type;
    }

    @OnClick(R.id.iv_scroll_top)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scroll_top:
                // Scrolls the same NestedScrollView whose position initRV watches for the button.
                nsvScroll.smoothScrollTo(0,0);
                break;
        }
    }
}
