/*
 * Shows one shop's detail page as a single RecyclerView list filled by BranchDtlContentAdapter.
 * Its rows are added one by one as the injected BranchDtlPresenter calls back through the
 * BranchDtlContract.View methods. initData first subscribes the presenter, then tries to get a
 * location fix through a permission check and a timed observable. Only after that fix, or its
 * failure, is mPresenter.initData called, so loadShopDtlToView can work out the distance. Each
 * insertion rebuilds a tab strip from rows marked for the anchor view. The scroll listener pins a
 * copy of that strip to the top and keeps the selected tab in step with the content. Tab clicks
 * scroll to their rows, and a coupon draw that needs a purchase or share first is retried from
 * onActivityResult using pendingRobWZCoupon.
 */
package com.qualerix.halfoff.ui.shop.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.android.libcommon.util.ActivityUtils;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.businessmodel.entity.ShopDtl;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.entity.ObtainWZCouponUserInfo;
import com.qualerix.businessmodel.http.ttwz.entity.ShopSimpleCoupon;
import com.qualerix.businessmodel.http.ttwz.entity.WZCoupon;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.BranchDtlContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerBranchDtlComponent;
import com.qualerix.halfoff.di.module.BranchDtlModule;
import com.qualerix.halfoff.dialog.QueueingDialog;
import com.qualerix.halfoff.func.geolocate.LocationInfo;
import com.qualerix.halfoff.func.geolocate.LocationManager;
import com.qualerix.halfoff.presenter.BranchDtlPresenter;
import com.qualerix.halfoff.ui.BaseDialog;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.qualerix.halfoff.ui.couponpage.GetHalfCouponActivity;
import com.qualerix.halfoff.ui.couponpage.WZCouponNotBoundDtlActivity;
import com.qualerix.halfoff.ui.icallback.func.FunctionHasParamNoResult;
import com.qualerix.halfoff.ui.icallback.func.FunctionManager;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;
import com.qualerix.halfoff.ui.shop.NoCoupontipDialog;
import com.qualerix.halfoff.ui.shop.adapter.BranchDtlContentAdapter;
import com.qualerix.halfoff.ui.shop.adapter.BranchDtlContentEntity;
import com.qualerix.halfoff.ui.shop.adapter.BranchWZCouponObtainUserAdapter;
import com.qualerix.halfoff.ui.shop.dialog.BranchObtainWZCouponDialog;
import com.qualerix.halfoff.ui.shop.dialog.RobPlaceDialog;
import com.qualerix.halfoff.ui.utils.CouponUtils;
import com.qualerix.halfoff.utils.GenarateView.Template;
import com.qualerix.halfoff.utils.RecyclerViewUtils;
import com.qualerix.halfoff.utils.map.Map2Util;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Acts as the presenter's view and also listens for the favorite toggle in the shop description
 * row, which the adapter reports through onFavoriteClicked.
 */
public class ShopDtlActivity extends BaseActivity implements BranchDtlContract.View, BranchDtlContentAdapter.OnShopDescTopInteractListener {

    /**
     * Request code for opening GetHalfCouponActivity from the no-qualification dialog; a RESULT_OK
     * reply retries the pending coupon draw with mode 1.
     */
    public final static int CODE_REQUEST_BUY_WZ_QUALIFICATION = 0x01;

    /**
     * Request code for opening the share page from the no-qualification dialog; a RESULT_OK reply
     * retries the pending coupon draw with mode 2.
     */
    public final static int CODE_REQUEST_SHARE_DIRECTLY_FOR_QUALIFICATION = 0x02;

    /**
     * Set by the Dagger component built in setupActivityComponent; every network and business
     * action goes through it, and its results come back through the View methods of this class.
     */
    @Inject
    BranchDtlPresenter mPresenter;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.bottom_obtain_wz_coupon)
    ImageView bottomObtainWzCoupon;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.branch_dtl_top_anchor_view)
    FrameLayout branchDtlTopAnchorView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @Inject
    TtwzAccountPreference ttwzAccountPreference;

    /**
     * Read from the "branchId" extra in getBundleExtras; the presenter reads it through
     * getExtraBranchId, and it is also forwarded to the shop share page.
     */
    private String extraBranchId;//从外部传入的商家Id

    //显示商家详情数据
    private ShopDtl shopDtl;
    //显示商家详情
    private BranchDtlContentAdapter dtlContentAdapter;
    //商家优惠券列表
    private List<WZCoupon> wzCouponList;
    //商家优惠券抢位规则
    private List<String> wzRuleItemList;
    private NoCoupontipDialog noCouponTipDlg;
    /**
     * Remembers the coupon whose rob button was tapped, so that onActivityResult can retry the
     * draw after the user has bought or shared for a qualification.
     */
    private WZCoupon pendingRobWZCoupon;
    /**
     * Reused while it is showing; list and notify updates reach it only in that state.
     */
    private BranchObtainWZCouponDialog branchObtainWZCouponDialog;
    //抢位dialog
    private RobPlaceDialog robPlaceDialog;
    //抢位成功dialog
    private BaseDialog robPlaceSucDlg;
    //请求定位权限，显示当前用户距离大影商家距离
    private static final int REQUEST_CODE_PERMISSION_LOCATION = 0x04;

    //顶部锚点
    private List<BranchDtlContentEntity> anchorEntityList = new ArrayList<>();

    /**
     * Read here only to report the scroll Y offset in the scroll log.
     */
    private RecyclerViewUtils recycleViewUtils;
    private LinearLayoutManager rvContentLayoutManager;

    /**
     * Flag and target for a two-step jump to a row that is not laid out yet. The first step calls
     * smoothScrollToPosition to bring the row on screen. onScrolled then calls
     * anchorToRecyclerViewItemView again until the row can be aligned under the pinned bar.
     * Dragging or an idle scroll state clears the flag.
     */
    private boolean mShouldScroll;
    private int mToPosition;

    /**
     * Handle returned by LocationManager; it is stopped on success, on error and in onDestroy, and
     * is still null if requestLocation never ran.
     */
    private LocationManager.Locate locate = null;

    /**
     * Builds the component with a BranchDtlModule bound to this activity as the view, then injects
     * mPresenter and the account preference.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBranchDtlComponent//如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .branchDtlModule(new BranchDtlModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_branch_dtl;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        extraBranchId = extras.getString("branchId");
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        tvTitle.setText("商家详情");
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        initContentRV();
    }

    /**
     * Wires the list: the adapter, its layout manager, child clicks, the insertion observer that
     * rebuilds the tabs, coupon and anchor callbacks, and the scroll listener that drives the
     * pinned tab bar.
     */
    private void initContentRV() {
        // The adapter starts with no data; rows arrive later through the load methods.
        if (dtlContentAdapter == null) {
            dtlContentAdapter = new BranchDtlContentAdapter(null);
        }
        dtlContentAdapter.bindToRecyclerView(rvList);

        rvContentLayoutManager = new LinearLayoutManager(mContext);
        rvList.setLayoutManager(rvContentLayoutManager);

        // Handles taps on the logo, dial, location and share icons inside the shop row, chosen by
        // the tapped child view's id.
        dtlContentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_branch_logo:
                    intentToImgActivity();
                    break;
                case R.id.iv_shop_dial:
                    diallPhone();
                    break;
                case R.id.iv_shop_location:
                    if (shopDtl != null) {
                        // Opens a map picker at the shop's stored coordinates, labelled with the
                        // branch name.
                        Map2Util.attemptShopMapAppPickDialog(ShopDtlActivity.this, shopDtl.getLatitude(), shopDtl.getLongitude(), shopDtl.getBranchName());
                    } else {
                        showToast("数据异常");
                    }
                    break;
                case R.id.iv_shop_share:
                    intentToShopSharePage();
                    break;
            }
        });

        magicIndicator.setBackgroundColor(Color.WHITE);

        // Rebuilds the tab strip whenever rows are inserted, because the load methods add rows
        // with separate addData calls and each new row may be a new section.
        dtlContentAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                updateAnchorViewForDataChanged();
            }

            @Override
            public void onChanged() {
                super.onChanged();
            }
        });

        rvList.setNestedScrollingEnabled(true);

        dtlContentAdapter.setOnShopSimpleCouponInteractListener(new BranchDtlContentAdapter.OnShopSimpleCouponInteractListener() {
            @Override
            public void onObtainingShopSimpleCoupon(ShopSimpleCoupon shopSimpleCoupon) {
                mPresenter.drawSimpleCoupon(shopSimpleCoupon);
            }

            @Override
            public void onViewShopSimpleCouponDtl(ShopSimpleCoupon shopSimpleCoupon) {
                Intent intent = new Intent();
                intent.setClass(ShopDtlActivity.this, ShopSimpleCouponDtlActivity.class);
                intent.putExtra("couponInfo", shopSimpleCoupon);
                startActivity(intent);
            }
        });

        // Clicks on the tab strip inside the list scroll to the matching row through the same code
        // as the pinned strip.
        dtlContentAdapter.setOnAnchorViewClickedListener(new BranchDtlContentAdapter.OnAnchorViewClickedListener() {
            @Override
            public void onAnchorViewClicked(int anchorIndex, int itemViewPosition) {
                anchorToRecyclerViewItemView(itemViewPosition);
            }
        });

        // Registered here and briefly removed in setBranchFavorite while the checkbox is set from
        // presenter data.
        dtlContentAdapter.setOnShopDescTopInteractListener(this);

        // The pinned strip starts hidden; from here on the scroll listener alone decides when it
        // shows.
        branchDtlTopAnchorView.setVisibility(View.GONE);

        // Reads the list's scroll offset, here only for logging.
        recycleViewUtils = new RecyclerViewUtils(rvList);

        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once the user drags, or the scroll comes to rest, a pending two-step jump is
                // dropped, so onScrolled stops steering the list.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING//手指拖动中
                    || newState == RecyclerView.SCROLL_STATE_IDLE) {//初始状态
                    mShouldScroll = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The position of the first visible row drives both the pinned bar's visibility
                // and which tab counts as current.
                int firstVisibleItemIndex = rvContentLayoutManager.findFirstVisibleItemPosition();

                BranchDtlContentEntity firstVisibleEntityData = dtlContentAdapter.getItem(firstVisibleItemIndex);

                log("ScrollX:" + rvList.getScrollX() + "ScrollY:" + recycleViewUtils.getScrollY() + "," + "dx:" + dx + ", dy:" + dy);

                // A non-null view means the adapter can still hand back the in-list tab row; the
                // first branch below uses it, and the else branch falls back to sort values.
                View anchorItemView = dtlContentAdapter.retrieveItemView(BranchDtlContentEntity.TYPE_BRANCH_ANCHOR_VIEW_A);

                int topAnchorViewHeight = branchDtlTopAnchorView.getHeight();

                if (anchorItemView != null) {
                    // The pinned strip is used only when there are at least two tabs; with zero or
                    // one tab it stays hidden.
                    if (anchorEntityList != null && anchorEntityList.size() > 1) {
                        if (dy > 0) {//上滚动
                            // dy > 0 means the content moves up. Once the in-list tab row's top
                            // reaches the list's top edge, the pinned copy is shown in its place.
                            if (anchorItemView.getTop() <= 0) {
                                branchDtlTopAnchorView.setVisibility(View.VISIBLE);//置顶浮动
                            }
                            View firstItemView = rvContentLayoutManager.findViewByPosition(firstVisibleItemIndex);

                            if (firstItemView != null) {
                                // When the first visible row's bottom has slid above the pinned
                                // bar's bottom, the next row is the one entering under the bar.
                                // Example: bar bottom 150px and first row bottom 140px; if the
                                // next row is a titled section with top 140px, which is ≤ 150, its
                                // tab becomes selected.
                                if (firstItemView.getBottom() < branchDtlTopAnchorView.getBottom()) {//开始穿透
                                    BranchDtlContentEntity nextItemEntityData = dtlContentAdapter.getItem(firstVisibleItemIndex + 1);
                                    if (nextItemEntityData != null
                                        && nextItemEntityData.isAddToAnchorView() && !TextUtils.isEmpty(nextItemEntityData.getContentTitle())) {
                                        View nextItemView = rvContentLayoutManager.findViewByPosition(firstVisibleItemIndex + 1);
                                        if (nextItemView != null && nextItemView.getTop() <= branchDtlTopAnchorView.getBottom()) {
                                            // indexOf returns -1 if the row is not in the tab
                                            // list; that case is skipped, so no tab changes.
                                            int newIndicatorPosition = anchorEntityList.indexOf(nextItemEntityData);
                                            log("上滚动newIndicator index:" + newIndicatorPosition);
                                            if (newIndicatorPosition >= 0) {
                                                // Both strips are moved: the one inside the list row
                                                // here, and the pinned one through
                                                // updateAnchorViewSelected. An offset of 0 snaps the
                                                // indicator line straight to the new tab.
                                                MagicIndicator anchorMagicIndicator = anchorItemView.findViewById(R.id.magic_indicator);
                                                if (anchorMagicIndicator != null) {
                                                    anchorMagicIndicator.onPageSelected(newIndicatorPosition);
                                                    anchorMagicIndicator.onPageScrolled(newIndicatorPosition, 0, 0);
                                                }
                                                updateAnchorViewSelected(newIndicatorPosition);
                                            }
                                        }
                                    }
                                }
                            }
                        } else {//下滚动
                            // Scrolling down: once the in-list tab row's bottom is back at or
                            // below the pinned bar's height, the real row is fully visible again
                            // and the pinned copy hides.
                            if (anchorItemView.getBottom() >= topAnchorViewHeight) {
                                branchDtlTopAnchorView.setVisibility(View.GONE);//隐藏
                            }
                            BranchDtlContentEntity firstEntityData = dtlContentAdapter.getItem(firstVisibleItemIndex);
                            // Going down, the first visible row's own tab is selected while its
                            // bottom is still below the pinned bar, which means the row is
                            // uncovered again.
                            if (firstEntityData != null && firstEntityData.isAddToAnchorView() && !TextUtils.isEmpty(firstEntityData.getContentTitle())) {
                                View firstItemView = rvContentLayoutManager.findViewByPosition(firstVisibleItemIndex);
                                if (firstItemView != null) {//开始穿透
                                    if (firstItemView.getBottom() > branchDtlTopAnchorView.getBottom()) {
                                        int newIndicatorPosition = anchorEntityList.indexOf(firstEntityData);
                                        log("下滚动newIndicator index:" + newIndicatorPosition);
                                        if (newIndicatorPosition >= 0) {
                                            MagicIndicator anchorMagicIndicator = anchorItemView.findViewById(R.id.magic_indicator);
                                            if (anchorMagicIndicator != null) {
                                                anchorMagicIndicator.onPageSelected(newIndicatorPosition);
                                                anchorMagicIndicator.onPageScrolled(newIndicatorPosition, 0, 0);
                                            }
                                            updateAnchorViewSelected(newIndicatorPosition);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        branchDtlTopAnchorView.setVisibility(View.GONE);//隐藏
                    }
                } else { //截取锚点条目，更新角标
                    // Without the in-list tab row, visibility follows the sort value of the first
                    // visible row: sorts below 4 hide the pinned bar, higher sorts show it, and a
                    // missing row hides it.
                    if (anchorEntityList != null && anchorEntityList.size() > 1) {
                        if (firstVisibleEntityData != null) {
                            if (firstVisibleEntityData.getSort() < 4) {
                                branchDtlTopAnchorView.setVisibility(View.GONE);//隐藏
                            } else {
                                branchDtlTopAnchorView.setVisibility(View.VISIBLE);//置顶浮动
                            }
                        } else {
                            branchDtlTopAnchorView.setVisibility(View.GONE);//隐藏
                        }

                        // The same tab selection as in the first branch, but only the pinned strip
                        // and the adapter's current position are updated, because there is no
                        // in-list tab row to move.
                        if (dy > 0) {//上滚动
                            View firstItemView = rvContentLayoutManager.findViewByPosition(firstVisibleItemIndex);
                            if (firstItemView != null && firstItemView.getBottom() < branchDtlTopAnchorView.getBottom()) {
                                BranchDtlContentEntity nextItemEntityData = dtlContentAdapter.getItem(firstVisibleItemIndex + 1);
                                if (nextItemEntityData != null
                                    && nextItemEntityData.isAddToAnchorView() && !TextUtils.isEmpty(nextItemEntityData.getContentTitle())) {
                                    View nextItemView = rvContentLayoutManager.findViewByPosition(firstVisibleItemIndex + 1);
                                    if (nextItemView != null && nextItemView.getTop() <= branchDtlTopAnchorView.getBottom()) {
                                        int newIndicatorPosition = anchorEntityList.indexOf(nextItemEntityData);
                                        log("上滚动newIndicator index:" + newIndicatorPosition);
                                        if (newIndicatorPosition >= 0) {
                                            updateAnchorViewSelected(newIndicatorPosition);
                                        }
                                    }
                                }
                            }
                        } else {
                            BranchDtlContentEntity firstEntityData = dtlContentAdapter.getItem(firstVisibleItemIndex);
                            if (firstEntityData != null && firstEntityData.isAddToAnchorView() && !TextUtils.isEmpty(firstEntityData.getContentTitle())) {
                                View firstItemView = rvContentLayoutManager.findViewByPosition(firstVisibleItemIndex);
                                if (firstItemView != null) {//开始穿透
                                    if (firstItemView.getBottom() > branchDtlTopAnchorView.getBottom()) {
                                        int newIndicatorPosition = anchorEntityList.indexOf(firstEntityData);
                                        log("下滚动newIndicator index:" + newIndicatorPosition);
                                        if (newIndicatorPosition >= 0) {
                                            updateAnchorViewSelected(newIndicatorPosition);
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        branchDtlTopAnchorView.setVisibility(View.GONE);//隐藏
                    }
                }
                // While a two-step jump is pending, each scroll frame tries the alignment again;
                // once the target row has a view, a smoothScrollBy finishes the jump.
                if (mShouldScroll) {
                    anchorToRecyclerViewItemView(mToPosition);
                }
            }

        });

    }

    /**
     * Keeps the pinned strip and the adapter's stored tab position in step, so the in-list strip
     * shows the same tab when it is rebound.
     */
    private void updateAnchorViewSelected(int selectedIndex) {
        magicIndicator.onPageSelected(selectedIndex);
        magicIndicator.onPageScrolled(selectedIndex, 0, 0);
        dtlContentAdapter.setCurrentAnchorPosition(selectedIndex);
    }

    /**
     * Rebuilds the tabs from scratch: it filters the adapter data, gives the pinned strip a new
     * navigator, refreshes the in-list tab row and sets whether that row shows.
     */
    private void updateAnchorViewForDataChanged() {
        anchorEntityList.clear();
        if (dtlContentAdapter != null) {
            List<BranchDtlContentEntity> datas = dtlContentAdapter.getData();
            for (BranchDtlContentEntity itemData : datas) {
                // Uses the same test as the scroll listener, a flag plus a non-empty title, so any
                // row the listener treats as a section has an index in anchorEntityList.
                if (itemData.isAddToAnchorView() && !TextUtils.isEmpty(itemData.getContentTitle())) {
                    anchorEntityList.add(itemData);
                }
            }

            CommonNavigator commonNavigator = new CommonNavigator(mContext);
            // With adjust mode off, each tab keeps its own text width and the strip scrolls
            // sideways instead of stretching tabs over the width.
            commonNavigator.setAdjustMode(false);
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    return anchorEntityList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, int i) {
                    final BranchDtlContentEntity contentEntity = anchorEntityList.get(i);
                    // Tabs turn bold when selected and return to normal when deselected, on top of
                    // the colour change set below.
                    SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context) {

                        @Override
                        public void onSelected(int index, int totalCount) {//选中
                            super.onSelected(index, totalCount);
                            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }

                        @Override
                        public void onDeselected(int index, int totalCount) {//未选中
                            super.onDeselected(index, totalCount);
                            setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        }
                    };
                    simplePagerTitleView.setText(contentEntity.getContentTitle());
                    simplePagerTitleView.setNormalColor(Color.parseColor("#888888"));//未选中
                    simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.colorPrimary));//选中
                    // The size is taken in pixels from a dimension resource, so it follows that
                    // resource instead of being scaled as sp.
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 1.f * mContext.getResources().getDimensionPixelSize(R.dimen.x32));

                    simplePagerTitleView.setPadding(mContext.getResources().getDimensionPixelOffset(R.dimen.x24),//左
                        0,
                        mContext.getResources().getDimensionPixelOffset(R.dimen.x24),//右
                        mContext.getResources().getDimensionPixelOffset(R.dimen.x19));//下

                    simplePagerTitleView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // The row position is looked up at click time in the adapter's data
                            // list, so the scroll goes to wherever that row sits when the tab is
                            // tapped.
                            int itemViewPosition = datas.indexOf(contentEntity);
                            anchorToRecyclerViewItemView(itemViewPosition);
                        }
                    });
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {
                    // Configures the indicator line drawn under the selected tab, with height,
                    // width, offsets, corner radius and the primary colour all taken from
                    // resources.
                    LinePagerIndicator indicator = new LinePagerIndicator(context);
                    indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                    indicator.setLineHeight(1.0f * mContext.getResources().getDimensionPixelOffset(R.dimen.x8));//线高
                    indicator.setLineWidth(1.0f * mContext.getResources().getDimensionPixelOffset(R.dimen.x60));//线宽
                    indicator.setYOffset(1.0f * mContext.getResources().getDimensionPixelOffset(R.dimen.x20));
                    indicator.setXOffset(1.0f * mContext.getResources().getDimensionPixelOffset(R.dimen.x17));
                    indicator.setRoundRadius(1.0f * mContext.getResources().getDimensionPixelOffset(R.dimen.x4));
                    indicator.setColors(mContext.getResources().getColor(R.color.colorPrimary));
                    return indicator;
                }
            });
            magicIndicator.setNavigator(commonNavigator);

            // The in-list tab row is refreshed so it shows the new tab set; it is shown as soon as
            // there is one tab, while the pinned copy needs two. Example: one section gives a
            // visible in-list row but no pinned bar.
            dtlContentAdapter.updateItemView(BranchDtlContentEntity.TYPE_BRANCH_ANCHOR_VIEW_A);
            if (anchorEntityList.size() > 0) {
                dtlContentAdapter.setAnchorViewVisible(true);
            } else {
                dtlContentAdapter.setAnchorViewVisible(false);
            }
        }
    }

    /**
     * Scrolls so the target row's top sits one pixel above the pinned bar's bottom. Example: bar
     * bottom 150, row top 600, distance = 150 - 1 - 600 = -451, and smoothScrollBy(0, 451) moves
     * the row to top 149. The one-pixel overlap makes the previous row's bottom 149 < 150, so the
     * scroll listener's test selects the target's tab.
     */
    private void anchorToRecyclerViewItemView(int itemViewPosition) {
        View itemView = rvContentLayoutManager.findViewByPosition(itemViewPosition);
        if (itemView != null) {
            int top = itemView.getTop();
            int scrollDistance = branchDtlTopAnchorView.getBottom() - 1 - top;
            // A distance of zero means the row is already in place; only the pending-jump flag
            // needs clearing.
            if (Math.abs(scrollDistance) > 0) {
                rvList.smoothScrollBy(0, -scrollDistance);
            } else {//当前正在显示此条目，直接更新角标数据即可
                mShouldScroll = false;
            }
        } else {//resume to position
            // The guard starts smoothScrollToPosition only once; repeated calls from onScrolled
            // during that scroll do not restart it, and they align the row once its view exists.
            if (!mShouldScroll) {
                mToPosition = itemViewPosition;
                mShouldScroll = true;
                rvList.smoothScrollToPosition(itemViewPosition);
            }
        }
    }

    /**
     * Makes the title bar 56dp plus the status bar height, and pads its top by the status bar
     * height so its content sits below the translucent status bar. Example: at 3x density, 168px +
     * 72px = 240px tall with 72px top padding. Below KitKat the status bar adds nothing.
     */
    private void setUpTitleBar() {
        int statusBarHeight = 0;
        int toolBarPositionY = DensityUtil.dip2px(getBaseContext(), (float) 56);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        ViewGroup.LayoutParams layoutParams = titleContainer.getLayoutParams();
        layoutParams.height = toolBarPositionY + statusBarHeight;
        //child设置 paddingTop
        titleContainer.setLayoutParams(layoutParams);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void initData() {
        // The presenter is subscribed first; the page data itself is requested later, from the
        // location callbacks in requestLocation.
        mPresenter.onInitSubscribe(this);//获取商家详情及可领取的优惠券
        checkLocationPermission();//定位，传入当前位置信息
    }

    /**
     * On Android 6.0 and up the fine location permission is requested at runtime when it has not
     * been granted; on older versions it is granted at install, so location is requested directly.
     */
    private void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_CODE_PERMISSION_LOCATION);
            } else {
                requestLocation();
            }
        } else {
            requestLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both outcomes continue to requestLocation; its error path still calls
        // mPresenter.initData, so the page loads with or without a location fix.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION_LOCATION: {
                boolean denied = false;
                // An empty result array, such as from an interrupted request, leaves denied false.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        denied = true;
                        break;
                    }
                }
                if (denied) {//权限被拒绝
                    requestLocation();
                } else {//申请权限成功
                    requestLocation();
                }
            }
        }
    }

    /**
     * Turns the callback-based location request into a single-result observable. A fix emits the
     * location; a failure, a missing handle or no reply within 800 ms emits an error. Both
     * observer paths stop location updates and call mPresenter.initData, so the page data is
     * requested at most once per call, and not at all if the activity is destroyed first.
     */
    private void requestLocation() {
        Observable.create((ObservableOnSubscribe<LocationInfo>) emitter -> {
            locate = LocationManager.getInstance().requestLocationInfo(new LocationManager.Locate() {

                @Override
                public void onLocationArrived(LocationInfo locationInfo) {
                    emitter.onNext(locationInfo);
                    emitter.onComplete();
                }

                @Override
                public void onLocateFailed(String info) {
                    emitter.onError(new Throwable(info));
                }
            });
            // A null handle means LocationManager could not start a request, so the error is
            // raised at once instead of waiting for the timeout.
            if (locate == null) {
                emitter.onError(new Throwable("定位服务未初始化"));
            }
        }).timeout(800, TimeUnit.MILLISECONDS).compose(RxSchedulerUtils.normalSchedulersTransformer())
            .compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Observer<LocationInfo>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(LocationInfo locationInfo) {
                // Stops the location request before loading data; the fix itself is not passed on
                // here.
                LocationManager.getInstance().stopLocation(locate);
                log("定位成功" + locationInfo.toString());
                mPresenter.initData();
            }

            @Override
            public void onError(Throwable e) {
                LocationManager.getInstance().stopLocation(locate);
                mPresenter.initData();
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any location request still running, which also covers a destroy before the 800 ms
        // timeout, then unsubscribes the presenter.
        LocationManager.getInstance().stopLocation(locate);
        mPresenter.onUnSubscribe();
    }

    @OnClick({R.id.rl_back, R.id.bottom_obtain_wz_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.bottom_obtain_wz_coupon:
                // The bottom coupon button leaves it to the presenter to decide whether the coupon
                // dialog, a tip or a login step follows.
                mPresenter.intentToShowWZCouponDialog();
                break;
        }
    }

    @Override
    public String getExtraBranchId() {
        return extraBranchId;
    }

    @Override
    public void loadShopDtlToView(final ShopDtl shopDtl, String currentCityLongitude, String currentCityLatitude, boolean locationResult) {
        this.shopDtl = shopDtl;
        tvTitle.setText(shopDtl.getBranchName());
        // Switches the empty layout away from its loading or error state so the list shows.
        emptyLayout.setErrorType(2);//隐藏状态fram显示正文内容

        //商家信息条目
        BranchDtlContentEntity recycleViewItemData = new BranchDtlContentEntity(shopDtl);
        dtlContentAdapter.addData(recycleViewItemData);

        //计算当前用户距离所在商家距离
        if (locationResult && !TextUtils.isEmpty(currentCityLongitude) && !TextUtils.isEmpty(currentCityLatitude)) {
            // The coordinate strings are parsed as doubles and passed latitude first, in the same
            // order as the shop's own coordinates.
            double distance = Map2Util.distanceBetweenLocation(Double.parseDouble(currentCityLatitude)
                , Double.parseDouble(currentCityLongitude), shopDtl.getLatitude(), shopDtl.getLongitude());
            shopDtl.setDistance(CouponUtils.getDistanceDesc(distance));
        } else {
            shopDtl.setDistance(null);
        }

        //装饰图条目
        BranchDtlContentEntity deco1Entity = new BranchDtlContentEntity();
        deco1Entity.setItemType(BranchDtlContentEntity.TYPE_BRANCH_INVITE_A);
        deco1Entity.setSort(BranchDtlContentEntity.ItemTypeSort.SORT_BRANCH_INVITE);
        dtlContentAdapter.addData(deco1Entity);
    }

    @Override
    public void initDataError(int errorCode, String msg) {
        if (errorCode == -1) {
            emptyLayout.setErrorType(4);
            emptyLayout.setErrorMessage("网络连接不可用");
            emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {

                @Override
                public void onClick() {
                    mPresenter.initData();
                    emptyLayout.setErrorType(1);
                }
            });
        } else {
            emptyLayout.setErrorType(6);
            if (TextUtils.isEmpty(msg)) {
                msg = "加载失败";
            }
            emptyLayout.setErrorMessage(msg);
        }
    }

    @Override
    public void loadShopSimpleCouponList(List<ShopSimpleCoupon> shopSimpleCouponList) {
        // Adds the simple coupon row only for a non-empty list, so no empty section appears.
        if (shopSimpleCouponList != null && !shopSimpleCouponList.isEmpty()) {
            BranchDtlContentEntity recycleViewItemData = new BranchDtlContentEntity(shopSimpleCouponList);
            dtlContentAdapter.addData(recycleViewItemData);
        }
    }

    @Override
    public void loadShopWZCouponListToView(List<WZCoupon> wzCouponList) {
        // The list is stored for dialogs built later. An open dialog gets it after a 200 ms delay,
        // bound to the activity's lifetime. The coupon rows already in the list get the same list
        // written into their data maps.
        this.wzCouponList = wzCouponList;
        if (branchObtainWZCouponDialog != null && branchObtainWZCouponDialog.isShowing()) {
            Observable.just(wzCouponList).delay(200, TimeUnit.MILLISECONDS)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())//不直接更新dialog数据，只在dlg弹出动画完成后，才更新列表数据
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<List<WZCoupon>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<WZCoupon> wzCouponList) {
                        branchObtainWZCouponDialog.updateWZCouponListData(wzCouponList);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        }
        // Writes the new list into each coupon row's data map under "wzCouponList", the key set in
        // loadWZCouponObtainToView, then rebinds those rows; with no such rows yet, only the
        // stored field changes.
        List<BranchDtlContentEntity> allRelativeItemDatas = dtlContentAdapter.retrieveItemViewData(BranchDtlContentEntity.TYPE_WZ_COUPON_OBTAIN_VIEW_A);
        if (allRelativeItemDatas != null && !allRelativeItemDatas.isEmpty()) {
            for (BranchDtlContentEntity entity : allRelativeItemDatas) {
                entity.getItemData().put("wzCouponList", wzCouponList);
            }
        }
        dtlContentAdapter.updateItemView(BranchDtlContentEntity.TYPE_WZ_COUPON_OBTAIN_VIEW_A);
    }

    @Override
    public void loadShopWZCouponListFailed(int errorCode) {
        // Failures are shown only in an open coupon dialog, with one error state for code -1 and
        // another for any other code; the list rows keep their old data.
        if (branchObtainWZCouponDialog != null && branchObtainWZCouponDialog.isShowing()) {
            if (errorCode == -1) {
                branchObtainWZCouponDialog.loadWZCouponDataError(1);
            } else {
                branchObtainWZCouponDialog.loadWZCouponDataError(3);
            }
        }
    }

    @Override
    public void loadBranchWZRuleItemList(List<String> wzRuleItemList) {
        // Only stored; it is read when the rob-place dialog, the coupon dialog or the coupon row
        // is built, so rules that arrive later are not in a row that already exists.
        this.wzRuleItemList = wzRuleItemList;
    }

    @Override
    public void showWaitDrawCouponResultDialog(String tip, BranchDtlContract.OnWaitLoadingResultCallback callback) {
        showQueueingDialog(tip, callback);
    }

    @Override
    public void dismissWaitDrawCouponResultDialog() {
        // Finds the queueing dialog by the tag used in showQueueingDialog. It clears the cancel
        // listener before dismissing, so closing the dialog from here is not reported through the
        // presenter's cancel callback.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(QueueingDialog.class.getSimpleName());
        if (fragment != null && fragment instanceof QueueingDialog) {
            QueueingDialog queueingDialog = (QueueingDialog) fragment;
            queueingDialog.setOnCancelListener(null);
            if (queueingDialog.isShowing()) {
                queueingDialog.dismiss();
            }
        }
    }

    @Override
    public void drawWZCouponSuc(final WZCoupon couponData) {
        if (robPlaceSucDlg != null && robPlaceSucDlg.isShowing()) {
            robPlaceSucDlg.dismiss();
        }
        //抢位成功则，销毁之前的抢位页面
        ActivityUtils.finishActivity(WZCouponNotBoundDtlActivity.class);
        showRobPlaceSucDlg();
    }

    @Override
    public void drawCouponSuc(final ShopSimpleCoupon shopSimpleCoupon) {
        View customView = LayoutInflater.from(mContext).inflate(R.layout.view_dialog_op_succeeded, null);
        final Dialog drawSucceededDialog = new Dialog(this, R.style.no_title_dialog);
        drawSucceededDialog.setCanceledOnTouchOutside(false);
        drawSucceededDialog.setCancelable(false);
        drawSucceededDialog.show();
        customView.findViewById(R.id.action_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawSucceededDialog.dismiss();
            }
        });
        drawSucceededDialog.setContentView(customView);
        Window window = drawSucceededDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = getResources().getDimensionPixelSize(R.dimen.x540);
            lp.height = getResources().getDimensionPixelSize(R.dimen.x390);
            window.setAttributes(lp);
        }
    }

    @Override
    public void setBranchFavorite(boolean favorite) {
        if (dtlContentAdapter != null) {
            View userFavoriteView = dtlContentAdapter.retrieveItemView(BranchDtlContentEntity.TYPE_BRANCH_DESC_TOP_A);
            if (userFavoriteView != null) {
                dtlContentAdapter.setOnShopDescTopInteractListener(null);
                CheckBox favoriteCheckBox = userFavoriteView.findViewById(R.id.cb_favorite);
                favoriteCheckBox.setChecked(favorite);
                dtlContentAdapter.setOnShopDescTopInteractListener(this);
            }
        }
    }

    @Override
    public void setBranchNotify(boolean notify) {
        // The new notify state goes to an open coupon dialog and into every coupon row's data map
        // under "notify", the key built in loadWZCouponObtainToView, before those rows are
        // rebound.
        if (branchObtainWZCouponDialog != null && branchObtainWZCouponDialog.isShowing()) {
            branchObtainWZCouponDialog.changeNotifyStatus(notify);
        }
        List<BranchDtlContentEntity> allRelativeItemDatas = dtlContentAdapter.retrieveItemViewData(BranchDtlContentEntity.TYPE_WZ_COUPON_OBTAIN_VIEW_A);
        if (allRelativeItemDatas != null && !allRelativeItemDatas.isEmpty()) {
            for (BranchDtlContentEntity entity : allRelativeItemDatas) {
                entity.getItemData().put("notify", notify);
            }
        }
        dtlContentAdapter.updateItemView(BranchDtlContentEntity.TYPE_WZ_COUPON_OBTAIN_VIEW_A);
    }

    @Override
    public void showWarningRobWZCouponPlaceDialog(WZCoupon couponData, WarningConfirmDialogCallback callback) {
        if (robPlaceDialog == null || !robPlaceDialog.isShowing()) {
            robPlaceDialog = RobPlaceDialog.build(getSupportFragmentManager(), shopDtl.getBranchName(), wzRuleItemList, couponData, "");
        }
        robPlaceDialog.setOnSubmitListener(new RobPlaceDialog.OnSubmitListener() {
            @Override
            public void onSubmit() {
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        robPlaceDialog.show();
    }

    @Override
    public void showWarningRobWZCouponPlaceDialog(WZCoupon couponData, WarningConfirmDialogCallback callback, String userInfo) {
        if (robPlaceDialog == null || !robPlaceDialog.isShowing()) {
            robPlaceDialog = RobPlaceDialog.build(getSupportFragmentManager(), shopDtl.getBranchName(), wzRuleItemList, couponData, userInfo);
        }
        robPlaceDialog.setOnSubmitListener(new RobPlaceDialog.OnSubmitListener() {
            @Override
            public void onSubmit() {
                if (callback != null) {
                    callback.onConfirm();
                }
            }
        });
        robPlaceDialog.show();
    }

    @Override
    public void showNoWZCouponQualificationTipDlg(String msg, boolean canShare) {
        if (noCouponTipDlg != null && noCouponTipDlg.isShowing()) {
            noCouponTipDlg.dismiss();
        }
        noCouponTipDlg = new NoCoupontipDialog(this);
        noCouponTipDlg.setBuyBtnText(getResources().getString(R.string.buy_coupon, msg));
        noCouponTipDlg.setOnDlgClickInterface(new NoCoupontipDialog.OnDlgClickInterface() {
            @Override
            public void onBuyClicked() {
                Intent intent = new Intent(ShopDtlActivity.this, GetHalfCouponActivity.class);
                startActivityForResult(intent, CODE_REQUEST_BUY_WZ_QUALIFICATION);
                noCouponTipDlg.dismiss();
            }

            @Override
            public void onShareClicked() {
                Intent intent = new Intent(mContext, AppShareActivity.class);
                intent.putExtra("businessType", 1);
                startActivityForResult(intent, CODE_REQUEST_SHARE_DIRECTLY_FOR_QUALIFICATION);
                noCouponTipDlg.dismiss();
            }
        });
        noCouponTipDlg.show();
        noCouponTipDlg.setCanShare(canShare);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Retries the coupon draw only on RESULT_OK and only when a coupon was remembered: mode 1
        // after a purchase, mode 2 after a share. Other request codes and cancelled results are
        // ignored.
        switch (requestCode) {
            case CODE_REQUEST_BUY_WZ_QUALIFICATION: {
                if (resultCode == RESULT_OK) {
                    if (pendingRobWZCoupon != null) {
                        mPresenter.drawWZCouponOnAction(pendingRobWZCoupon, 1);
                    }
                }
            }
            break;
            case CODE_REQUEST_SHARE_DIRECTLY_FOR_QUALIFICATION: {
                if (resultCode == RESULT_OK) {
                    if (pendingRobWZCoupon != null) {
                        mPresenter.drawWZCouponOnAction(pendingRobWZCoupon, 2);
                    }
                }
            }
            break;
        }
    }

    /**
     * 显示抢位成功之后的dialog
     */
    public void showRobPlaceSucDlg() {
        // Closes the rob-place dialog and any earlier success dialog so only one success dialog
        // shows. Its positive button logs the share analytics event before opening the share page,
        // and the negative button just closes it.
        if (robPlaceDialog != null && robPlaceDialog.isShowing()) {
            robPlaceDialog.dismiss();
        }
        if (robPlaceSucDlg != null && robPlaceSucDlg.isShowing()) {
            robPlaceSucDlg.dismiss();
        }
        robPlaceSucDlg = new BaseDialog(this);
        robPlaceSucDlg.setCancelable(false);
        robPlaceSucDlg.setCanceledOnTouchOutside(false);

        LinearLayout container = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dlg_rob_place_suc, null);

        robPlaceSucDlg.addContainer(container);
        robPlaceSucDlg.setTitleVisible(View.GONE).setNegativeText("确定").setPositiveText("分享好友");
        robPlaceSucDlg.setOnNegativeClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                robPlaceSucDlg.dismiss();
            }
        }).setOnPositiveClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "share_enter_rob");
                robPlaceSucDlg.dismiss();
                startActivity(new Intent(ShopDtlActivity.this, AppShareActivity.class));
            }
        });

        robPlaceSucDlg.show(0.81D, 0.3D);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; nothing happens when the shop
     * has no contact phone.
     */
    private void diallPhone() {
        if (shopDtl != null) {
            String shopPhone = shopDtl.getContactPhone();
            if (!TextUtils.isEmpty(shopPhone)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopPhone));
                startActivity(intent);
            }
        }
    }

    /**
     * Passes the whole shop detail to the image screen; nothing happens before the detail has
     * loaded.
     */
    public void intentToImgActivity() {
        if (shopDtl != null) {
            Intent intent = new Intent(this, ShopImgActivity.class);
            intent.putExtra("shopDtl", shopDtl);
            startActivity(intent);
        }
    }

    /**
     * Opens the share page with the branch id, merchant id, name and logo URL, after logging the
     * shop share analytics event, and uses a bottom slide-in enter animation.
     */
    private void intentToShopSharePage() {
        if (shopDtl != null) {
            MobclickAgent.onEvent(getContext(), "share_enter_shop");
            Intent intent = new Intent(this, AppShareActivity.class);
            intent.putExtra("branchId", extraBranchId);//商家ID
            intent.putExtra("mchid", shopDtl.getMchID());//商家Mchid
            intent.putExtra("shopName", shopDtl.getBranchName());//商家名
            intent.putExtra("shopLogoUrl", shopDtl.getLogoImg());//商家图标
            startActivity(intent);
            overridePendingTransition(R.anim.bottom_dialog_translate_in, -1);
        }
    }

    @Override
    public void onFavoriteClicked(boolean checked) {
        int favoriteNum = checked ? 1 : 0;
        mPresenter.updateFavoriteBranch(favoriteNum);
    }

    @Override
    public void loadObtainWZCouponUserInfoToView(List<ObtainWZCouponUserInfo> obtainWZCouponUserInfoList, String obtainAmountDesc) {
        View userFavoriteView = dtlContentAdapter.retrieveItemView(BranchDtlContentEntity.TYPE_BRANCH_DESC_TOP_A);
        if (userFavoriteView != null) {
            RecyclerView obtainRecyclerView = userFavoriteView.findViewById(R.id.rv_obtain_dynamic);
            if (obtainRecyclerView != null) {
                RecyclerView.Adapter adapter = obtainRecyclerView.getAdapter();
                if (adapter != null) {
                    if (adapter instanceof BranchWZCouponObtainUserAdapter) {
                        ((BranchWZCouponObtainUserAdapter) adapter).setNewData(obtainWZCouponUserInfoList);
                    }
                    if (adapter.getItemCount() > 0) {
                        userFavoriteView.findViewById(R.id.fl_wz_coupon_obtain).setVisibility(View.VISIBLE);
                        TextView obtainDescTv = userFavoriteView.findViewById(R.id.tv_obtain_desc);
                        obtainDescTv.setText(obtainAmountDesc);
                    }
                }
            }
        }
        List<BranchDtlContentEntity> allRelativeItemDatas = dtlContentAdapter.retrieveItemViewData(BranchDtlContentEntity.TYPE_BRANCH_DESC_TOP_A);
        if (allRelativeItemDatas != null && !allRelativeItemDatas.isEmpty()) {
            for (BranchDtlContentEntity entity : allRelativeItemDatas) {
                entity.setObtainWZCouponUserInfoList(obtainWZCouponUserInfoList);
                entity.setObtainDesc(obtainAmountDesc);
            }
        }
        dtlContentAdapter.updateItemView(BranchDtlContentEntity.TYPE_BRANCH_DESC_TOP_A);
    }

    @Override
    public void showWZCouponObtainDialog(boolean isSilent, boolean isRobed, boolean isShowRobWZCoupon) {
        if (branchObtainWZCouponDialog == null || !branchObtainWZCouponDialog.isShowing()) {
            branchObtainWZCouponDialog = BranchObtainWZCouponDialog.build(mContext, getSupportFragmentManager(),
                wzCouponList, wzRuleItemList, shopDtl.getNotify() == 1, isRobed, isShowRobWZCoupon, shopDtl.getWzExAmount(),
                isSilent);
        }
        branchObtainWZCouponDialog.show();
        branchObtainWZCouponDialog.setHalfCouponCallBack(new BranchObtainWZCouponDialog.HalfCouponCallBack() {//半价券各自事件回调
            @Override
            public void onNotifyStatusChanged(boolean isNotify) {//通知开关
                int isNotifyInt = isNotify ? 1 : 0;
                mPresenter.updateNotifyBranch(isNotifyInt);
            }

            @Override
            public void onRobPlaceBtnClicked(WZCoupon wzCoupon) {
                pendingRobWZCoupon = wzCoupon;
                mPresenter.drawWZCoupon(wzCoupon);
            }

            @Override
            public void onRobPlaceAskForHelpClicked(WZCoupon wzCoupon) {
                mPresenter.intentToShareAskForHelp(wzCoupon);
            }

        });
    }

    @Override
    public void loadWZCouponObtainToView(List<WZCoupon> wzCouponList, boolean isLogined, boolean isDistribution) {
        BranchDtlContentEntity wzCouponEntity = new BranchDtlContentEntity();
        Map<String, Object> wzCouponDataMap = new HashMap<>();
        wzCouponDataMap.put("wzRuleList", wzRuleItemList);
        wzCouponDataMap.put("notify", shopDtl.getNotify() == 1);
        wzCouponDataMap.put("wzExAmount", shopDtl.getWzExAmount());
        wzCouponDataMap.put("wzCouponList", wzCouponList);
        wzCouponDataMap.put("isLogined", isLogined);
        wzCouponDataMap.put("isDistribution", isDistribution);
        wzCouponEntity.setItemData(wzCouponDataMap);
        wzCouponEntity.setContentTitle("抢5折名额");
        wzCouponEntity.setAddToAnchorView(true);
        wzCouponEntity.setItemType(BranchDtlContentEntity.TYPE_WZ_COUPON_OBTAIN_VIEW_A);
        wzCouponEntity.setSort(BranchDtlContentEntity.ItemTypeSort.SORT_WZ_COUPON_OBTAIN_VIEW);
        dtlContentAdapter.addData(wzCouponEntity);

        //处理半价券相关事件
        FunctionManager.getInstance().addFunction(new FunctionHasParamNoResult<Boolean>(
            BranchDtlContentAdapter.INTERF_WZ_COUPON_OBTAIN_NOTIFY_STATUS_CHANGE) {
            @Override
            public void function(Boolean notify) {
                int isNotifyInt = notify ? 1 : 0;
                mPresenter.updateNotifyBranch(isNotifyInt);
            }
        }).addFunction(new FunctionHasParamNoResult<WZCoupon>(
            BranchDtlContentAdapter.INTERF_WZ_COUPON_OBTAIN_ROB_PLACE) {
            @Override
            public void function(WZCoupon wzCoupon) {
                pendingRobWZCoupon = wzCoupon;
                mPresenter.drawWZCoupon(wzCoupon);
            }
        }).addFunction(new FunctionHasParamNoResult<WZCoupon>(
            BranchDtlContentAdapter.INTERF_WZ_COUPON_OBTAIN_ROB_PLACE_ASK_FOR_HELP) {
            @Override
            public void function(WZCoupon wzCoupon) {
                mPresenter.intentToShareAskForHelp(wzCoupon);
            }
        });
    }

    @Override
    public void dismissWZCouponObtainDialog() {
        if (branchObtainWZCouponDialog != null && branchObtainWZCouponDialog.isShowing()) {
            branchObtainWZCouponDialog.dismissAllowingStateLoss();
        }
    }

    private void showQueueingDialog(String tip, final BranchDtlContract.OnWaitLoadingResultCallback callback) {
        // Reuses the tagged queueing dialog when it is showing and only changes its tip. Otherwise
        // it creates a new one with the tip in its arguments. The cancel listener is set on each
        // call, so the latest callback gets the cancel.
        QueueingDialog waitLoadingDialog;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(QueueingDialog.class.getSimpleName());
        if (fragment != null) {
            if (fragment instanceof QueueingDialog) {
                QueueingDialog queueingDialog = (QueueingDialog) fragment;
                if (!queueingDialog.isShowing()) {
                    waitLoadingDialog = new QueueingDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("tip", tip);
                    waitLoadingDialog.setArguments(bundle);
                } else {//如果队列加载dialog已经显示则仅仅更新文字提示即可
                    queueingDialog.setTipText(tip);
                    waitLoadingDialog = queueingDialog;
                }
            } else {//用一个新的队列加载dialog代替它,当然也可以不替代,直接show就叠加显示
                waitLoadingDialog = new QueueingDialog();
                Bundle bundle = new Bundle();
                bundle.putString("tip", tip);
                waitLoadingDialog.setArguments(bundle);
            }
        } else {
            waitLoadingDialog = new QueueingDialog();
            Bundle bundle = new Bundle();
            bundle.putString("tip", tip);
            waitLoadingDialog.setArguments(bundle);
        }
        waitLoadingDialog.setOnCancelListener(new QueueingDialog.OnCancelListener() {
            @Override
            public void onCanceled() {
                if (callback != null) {
                    callback.onCanceled();
                }
            }
        });
        waitLoadingDialog.show(getSupportFragmentManager(), QueueingDialog.class.getSimpleName());
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void loadMchTmlpToView(Template template) {
        dtlContentAdapter.setMchTmpl(template);
    }

}
