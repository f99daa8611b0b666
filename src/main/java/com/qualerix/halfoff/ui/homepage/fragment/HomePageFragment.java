package com.qualerix.halfoff.ui.homepage.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.qualerix.android.libcommon.dialog.simplealertdialog.SimpleAlertDialog;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.android.libcommon.widget.MyFragmentTabHost;
import com.qualerix.android.libcommon.widget.recyclerview.itemdecoration.GridSpacingItemDecoration;
import com.qualerix.businessmodel.entity.ShopType;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.entity.BranchData;
import com.qualerix.businessmodel.http.ttwz.entity.BranchInfo;
import com.qualerix.businessmodel.http.ttwz.entity.ObtainWZCouponUserInfo;
import com.qualerix.businessmodel.http.ttwz.entity.ShopActivity;
import com.qualerix.businessmodel.http.ttwz.entity.ShopInfo;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.HomePageContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerHomeComponent;
import com.qualerix.halfoff.di.module.HomePageModule;
import com.qualerix.halfoff.dialog.BranchListDialog;
import com.qualerix.halfoff.func.geolocate.LocationInfo;
import com.qualerix.halfoff.func.geolocate.LocationManager;
import com.qualerix.halfoff.presenter.HomePagePresenter;
import com.qualerix.halfoff.receiver.TtwzReceiver;
import com.qualerix.halfoff.receiver.notify.TtwzMsgNotify;
import com.qualerix.halfoff.service.TtwzMsgService;
import com.qualerix.halfoff.ui.BaseDialog;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.qualerix.halfoff.ui.base.fragment.BaseFragment;
import com.qualerix.halfoff.ui.cityPicker.CityPickerActivity;
import com.qualerix.halfoff.ui.couponpage.activity.RobCouponActivity;
import com.qualerix.halfoff.ui.featuredshop.activity.FeaturedShopActivity;
import com.qualerix.halfoff.ui.homepage.adapter.CouponObtainingAdapter;
import com.qualerix.halfoff.ui.homepage.adapter.HomeFeatureShopAdapter;
import com.qualerix.halfoff.ui.homepage.adapter.ShopAdapter;
import com.qualerix.halfoff.ui.homepage.adapter.ShopTypeHomeAdapter;
import com.qualerix.halfoff.ui.icallback.scrolltopbutton.ScrollTopButtonHandler;
import com.qualerix.halfoff.ui.icallback.scrolltopbutton.ScrollTopButtonInteractImpl;
import com.qualerix.halfoff.ui.merchantsettle.activity.MerchantSettleActivity;
import com.qualerix.halfoff.ui.newspage.activity.MsgCenterActivity;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;
import com.qualerix.halfoff.ui.shop.activity.BranchShopListActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopListActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopSearchActivity;
import com.qualerix.halfoff.ui.webview.WebViewActivity;
import com.qualerix.halfoff.utils.TextSwitcherAnimation;
import com.qualerix.halfoff.utils.map.Map2Util;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.model.LocatedCity;
import com.zaaach.citypicker.model.MyCity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Home tab. Shows location-based shops, banner, categories and coupon activity driven by
 * HomePagePresenter, and receives unread message counts as a TtwzMsgNotify.
 */
public class HomePageFragment extends BaseFragment implements MyFragmentTabHost.OnTabReselectListener, HomePageContract.View
        , TtwzMsgNotify {
    @BindView(R.id.city_container)
    LinearLayout cityContainer;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.empty_layout)
    EmptyLayout emptyLayout;
    @BindView(R.id.iv_im)
    ImageView ivIm;
    @BindView(R.id.rcl_shops)
    RecyclerView rclShops;
    @BindView(R.id.ll_recommend_shop)
    LinearLayout llRecommendShop;

    private ShopAdapter shopAdapter;

    @Inject
    HomePagePresenter presenter;
    @BindView(R.id.rv_shop_category)
    RecyclerView rvShopCategory;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.view_mask_layer)
    View viewMaskLayer;

    @Inject
    TtwzAccountPreference ttwzAccountPreference;

    private ShopTypeHomeAdapter shopTypeHomeAdapter;
    @BindView(R.id.featured_shop)
    LinearLayout ll_FeaturedShop;
    @BindView(R.id.rcl_featured_shop)
    RecyclerView rclFeaturedShop;
    @BindView(R.id.home_scroll_view)
    NestedScrollView homeScrollView;
    @BindView(R.id.iv_scroll_top)
    ImageView ivScrollTop;

    private HomeFeatureShopAdapter homeFeatureShopAdapter;
    private BaseDialog locatedFailedDialog;
    private BaseDialog switchToLocatedCityDialog;
    @BindView(R.id.iv_action_obtain)
    ImageView ivActionObtain;
    @BindView(R.id.rv_coupon_obtaining_info)
    RecyclerView rclCouponObtainingInfo;
    @BindView(R.id.tv_district_place_count_info)
    TextSwitcher tvDistrictPlaceCountInfo;
    @BindView(R.id.sector_coupon_obtaining_state)
    LinearLayout sectorCouponObtainingState;
    @BindView(R.id.sector_shop_category)
    LinearLayout sectorShopCategory;
    @BindView(R.id.banner_container)
    ConstraintLayout bannerContainer;
    private AnimationSet mAnimationSet;
    @BindView(R.id.msg_container)
    FrameLayout msgContainer;
    private BranchListDialog branchDialog;
    @BindView(R.id.ll_obtaining)
    LinearLayout llObtaining;
    @BindView(R.id.iv_unread_tag_static)
    ImageView ivUnreadTagStatic;
    @BindView(R.id.iv_unread_tag_anim)
    ImageView ivUnreadTagAnim;
    private CouponObtainingAdapter couponObtainingAdapter;
    private LinearSmoothScroller mSmoothScroller;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner_bg)
    View bannerBg;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    private String province;
    private String district;
    private String locateCity;
    private double lng;
    private double lat;
    /**
     * Request code for the startup permission batch, kept apart from
     * REQUEST_CODE_PERMISSION_LOCATION so the two results are handled differently.
     */
    private final int SDK_PERMISSION_REQUEST = 127;
    private String permissionInfo;

    private LocationManager.Locate locate = null;
    private final static int REQUEST_CODE_PERMISSION_LOCATION = 4;

    private long requestLocationStartTime = 0;
    private long locationTimeout = 1800;

    private ScrollTopButtonHandler scrollHandler = null;
    private ScrollTopButtonInteractImpl scrollTopButtonInteractImpl;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;

    private TextSwitcherAnimation textSwitcherAnimation;
    private LocatedCity locatedCity;
    private List<View> pointList;
    private int pointWidth = 0;
    private List<ShopActivity> bannerData = new ArrayList<>();

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerHomeComponent.builder()
                .appComponent(appComponent)
                .homePageModule(new HomePageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_home_page;
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        StatusBarCompat.translucentStatusBar(getActivity());
        // Registered here and removed in onDestroyView, so unread-count updates arrive only while
        // the view exists.
        TtwzReceiver.getInstance().ttwzNotify.addMsgCountUpdateNotify(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        setUpTitleBar();
        initEmptyLayout();
        getPersimmions();
        initCouponObtainingInfoView();
        initFeatureShopRcl();
        initShopRcl();
        initShopTypeRV();
        initRefresh();
        initBanner();
        Glide.with(mActivity)
                .load(R.drawable.snatch_btn)
                .into(ivActionObtain);
        // Consumes every touch while the mask is visible, so views underneath receive none.
        viewMaskLayer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
    }

    /**
     * Sets the empty layout to the full display height in pixels. Without a WindowManager the
     * height from the layout file is kept.
     */
    private void initEmptyLayout() {
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            ViewGroup.LayoutParams layoutParams = emptyLayout.getLayoutParams();
            layoutParams.height = outMetrics.heightPixels;
            emptyLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Height is 56dp plus the status bar height. The status bar height also becomes the top
     * padding, so the content sits below the translucent status bar set in onViewCreated. Before
     * API 19 the status bar part is 0.
     */
    private void setUpTitleBar() {
        int height = DensityUtil.dip2px(getContext(), 56);
        int statusBar = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            statusBar = DeviceUtils.getStatusBarHeight(getContext());
        }
        ViewGroup.LayoutParams layoutParams = titleContainer.getLayoutParams();
        layoutParams.height = height + statusBar;
        titleContainer.setLayoutParams(layoutParams);
        titleContainer.setPadding(0, statusBar, 0, 0);
    }

    @Override
    public void setLocateLocationInfo(String province, String cityName, String district, long locateTimeStamp, int locateType, String lat, String lng) {
        this.province = province;
        this.district = district;
        this.locateCity = cityName;

        if (locateType == 3) {
            tvCity.setText(cityName);
        } else {
            tvCity.setText(!TextUtils.isEmpty(district) ? district : cityName);
        }

        // The adapter takes longitude first, so the arguments are passed in the reverse of this
        // method's lat, lng order.
        shopAdapter.setClientLngLat(lng, lat);
    }

    @Override
    public void updateLatLngInfo(String lat, String lng) {
        shopAdapter.setClientLngLat(lng, lat);
    }


    @Override
    public void initData() {
        // The city picker gets the activity's fragment manager before data loading begins.
        CityPicker.getInstance()
                .setFragmentManager(getActivity().getSupportFragmentManager())
                .enableAnimation(true)
                .setAnimationStyle(R.style.DefaultCityPickerAnimation);
        presenter.loadData();
        // Paired with onUnSubscribe in onDestroy.
        presenter.onInitSubscribe(this);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Autoplay resumes only when banner data exists. onPause stops it, along with the tag
        // animation, the bulletin and the scroll updates.
        super.onResume();
        if (bannerData.size() > 0) {
            banner.startAutoPlay();
        }
        //refresh unread msg count
        TtwzMsgService.updateNotReadMsgCount(mActivity);
        checkLocationPermission();
    }

    /**
     * Runs on every onResume, so with permission granted the location is fetched each time the
     * page returns. When the permission is missing, it is requested under
     * REQUEST_CODE_PERMISSION_LOCATION instead of locating now.
     */
    private void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionResult = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION);
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_PERMISSION_LOCATION);
            } else {
                requestLocation();
            }
        } else {
            //api < 23 默认获取权限
            requestLocation();
        }
    }

    /**
     * Wraps the callback-based LocationManager in an Observable. It is bound to DESTROY_VIEW, so
     * results arriving after the view is torn down are dropped. Both success and failure stop the
     * locate handle.
     */
    private void requestLocation() {
        Observable.create(new ObservableOnSubscribe<LocationInfo>() {
            @Override
            public void subscribe(ObservableEmitter<LocationInfo> e) throws Exception {
                // locate is assigned inside subscribe, so onNext and onError below stop this same
                // request. onDestroyView stops it too.
                locate = LocationManager.getInstance().requestLocationInfo(new LocationManager.Locate() {
                    @Override
                    public void onLocationArrived(LocationInfo locationResult) {
                        e.onNext(locationResult);
                        e.onComplete();
                    }

                    @Override
                    public void onLocateFailed(String message) {
                        e.onError(new Throwable(message));
                    }
                });
                // A null handle means no request was started, so the stream fails at once and the
                // presenter gets locateFailed.
                if (locate == null) {
                    e.onError(new Throwable("定位服务未初始化"));
                }

            }
        })
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(this.<LocationInfo>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Observer<LocationInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Records the start time on subscription, before any location result.
                        requestLocationStartTime = SystemClock.uptimeMillis();
                    }

                    @Override
                    public void onNext(LocationInfo location) {
                        LocationManager.getInstance().stopLocation(locate);
                        log("定位成功" + location.toString());
                        presenter.updateLocationInfo(location);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LocationManager.getInstance().stopLocation(locate);
                        presenter.locateFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.stopAutoPlay();
        stopUnReadMsgTagAniMation();
        stopDistrictWZAmountAnimation();
        presenter.stopGetBulletinInfo();
        presenter.stopCouponObtainingScroll();
    }

    /**
     * tab双击
     */
    @Override
    public void onTabReselect() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) return;
        //选择城市返回结果接收
        if (requestCode == 1001 && resultCode == CityPickerActivity.RESULT_CODE_CITY) {
            MyCity myCity = (MyCity) data.getSerializableExtra("city");
            if (myCity != null) {
                int levelType = myCity.getLevelType();
                String mergerName = myCity.getMergerName();
                // Only city-level (2) and district-level (3) selections are handled. A lower level
                // or an empty merged name is dropped.
                if (TextUtils.isEmpty(mergerName) || levelType < 2) return;
                String newSelectedProvinceStr = null;
                String newSelectedCityStr = null;
                String newSelectedDistrictStr = null;
                if (levelType == 2) {
                    //市级类型
                    String[] regionArr = mergerName.split(",");
                    if (regionArr.length >= 3) {
                        newSelectedProvinceStr = regionArr[1];
                        newSelectedCityStr = regionArr[2];
                    }
                } else if (levelType == 3) {
                    //区级类型
                    String[] regionArr = mergerName.split(",");
                    if (regionArr.length >= 4) {
                        newSelectedProvinceStr = regionArr[1];
                        newSelectedCityStr = regionArr[2];
                        newSelectedDistrictStr = regionArr[3];
                    }
                }
                // Too few parts leave the city empty, and then none of the stored region fields
                // change.
                if (TextUtils.isEmpty(newSelectedCityStr)) {
                    return;
                }
                // The fields are set before the presenter call, so pages opened later, such as the
                // featured shop page, read the new region.
                province = newSelectedProvinceStr;
                locateCity = newSelectedCityStr;
                district = newSelectedDistrictStr;

                String lng = myCity.getLng();
                String lat = myCity.getLat();
                presenter.manualSwitchCity(province, locateCity, district, lng, lat);
                homeScrollView.smoothScrollTo(0, 0);
            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onUnSubscribe();
    }


    @Override
    public void onDestroyView() {
        scrollTopButtonInteractImpl.onDestroyed();
        // Drops the delayed HALF_ANIMATE_TO_ALL_SCROLL_TOP_BUTTON queued by the scroll listener, so
        // it cannot reach the handler after the view is gone.
        scrollHandler.removeMessages(ScrollTopButtonHandler.HALF_ANIMATE_TO_ALL_SCROLL_TOP_BUTTON);
        TtwzReceiver.getInstance().ttwzNotify.removeMsgCountUpdateNotify(this);
        LocationManager.getInstance().stopLocation(locate);
        super.onDestroyView();
    }

    @TargetApi(23)
    private void getPersimmions() {
        if (Build.VERSION.SDK_INT >= 23) {
            ArrayList<String> permissions = new ArrayList<>();
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }
            if (getActivity().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }
            if (addPermission(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionInfo += "Manifest.permission.WRITE_EXTERNAL_STORAGE Deny \n";
            }
            if (addPermission(permissions, Manifest.permission.READ_PHONE_STATE)) {
                permissionInfo += "Manifest.permission.READ_PHONE_STATE Deny \n";
            }
            if (permissions.size() > 0) {
                String[] permissionArr = permissions.toArray(new String[permissions.size()]);
                requestPermissions(permissionArr, SDK_PERMISSION_REQUEST);
            }
        }
    }

    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (getContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Locates again only when no result is a denial. An empty grantResults array, which the
        // platform delivers for an interrupted request, also passes.
        if (requestCode == REQUEST_CODE_PERMISSION_LOCATION) {
            boolean isGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                    break;
                }
            }
            if (!isGranted) {
                return;
            }
            //重新定位
            requestLocation();
        } else if (requestCode == SDK_PERMISSION_REQUEST) {
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
        }
    }

    private void initRefresh() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //获取数据
                presenter.refreshData();
                // Closes the header after 800 ms whenever the presenter's data arrives. Load-more
                // closes after 500 ms.
                refreshlayout.finishRefresh(800);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.loadMoreShop();
                refreshlayout.finishLoadMore(500);
            }
        });
        scrollTopButtonInteractImpl = new ScrollTopButtonInteractImpl(mActivity, ivScrollTop);
        scrollHandler = new ScrollTopButtonHandler(scrollTopButtonInteractImpl);
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        final int finalScreenHeight;
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            display.getMetrics(outMetrics);
            finalScreenHeight = outMetrics.heightPixels;
        } else {
            finalScreenHeight = 0;
        }
        // The scroll-to-top button reacts only once the page has scrolled at least one screen
        // height. If no WindowManager was available the threshold is 0, so every position counts
        // as past it.
        homeScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= finalScreenHeight) {
                    if (ivScrollTop.getVisibility() == View.GONE) {
                        // Button hidden: ALL_ANIMATE_TO_HALF_SCROLL_TOP_BUTTON and then
                        // SCROLL_TOP_BUTTON_VISIBLE are sent at once.
                        scrollHandler.sendEmptyMessage(ScrollTopButtonHandler.ALL_ANIMATE_TO_HALF_SCROLL_TOP_BUTTON);
                        scrollHandler.sendEmptyMessage(ScrollTopButtonHandler.SCROLL_TOP_BUTTON_VISIBLE);
                    } else {
                        // Button already showing: the pending HALF_ANIMATE_TO_ALL_SCROLL_TOP_BUTTON
                        // is dropped, so only the one queued below remains. Continued scrolling
                        // keeps pushing it back by one second.
                        scrollHandler.removeMessages(ScrollTopButtonHandler.HALF_ANIMATE_TO_ALL_SCROLL_TOP_BUTTON);
                        scrollHandler.sendEmptyMessage(ScrollTopButtonHandler.ALL_ANIMATE_TO_HALF_SCROLL_TOP_BUTTON);
                    }
                    scrollHandler.sendEmptyMessageDelayed(ScrollTopButtonHandler.HALF_ANIMATE_TO_ALL_SCROLL_TOP_BUTTON, 1000);
                } else {
                    // Back under the threshold, SCROLL_TOP_BUTTON_GONE is sent only while the
                    // button is not GONE, so it is not repeated while hidden.
                    if (ivScrollTop.getVisibility() != View.GONE) {
                        scrollHandler.sendEmptyMessage(ScrollTopButtonHandler.SCROLL_TOP_BUTTON_GONE);
                    }
                }
            }
        });
    }

    private void initShopTypeRV() {
        shopTypeHomeAdapter = new ShopTypeHomeAdapter();
        // Four columns, matching up to three types plus the extra entry added in setShopType.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        rvShopCategory.setLayoutManager(gridLayoutManager);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(
                gridLayoutManager.getSpanCount(),
                getResources().getDimensionPixelOffset(R.dimen.x40),
                false);
        rvShopCategory.addItemDecoration(itemDecoration);
        rvShopCategory.setAdapter(shopTypeHomeAdapter);
        shopTypeHomeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopType shopType = ((ShopType) adapter.getData().get(position));
                Intent intent = new Intent(getContext(), ShopListActivity.class);
                intent.putExtra("tag", shopType.getTag());
                startActivity(intent);
            }
        });
    }

    private void showCityCheck() {
        Intent intent = new Intent(getContext(), CityPickerActivity.class);
        startActivityForResult(intent, 1001);
    }

    @OnClick({R.id.city_container, R.id.search_layout, R.id.msg_container, R.id.iv_action_obtain, R.id.iv_scroll_top,
            R.id.all_activity, R.id.merchant_settle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.city_container:
                showCityCheck();
                break;
            case R.id.search_layout:
                startActivity(new Intent(getContext(), ShopSearchActivity.class));
                break;
            case R.id.msg_container:
                intentMsgPage();
                break;
            case R.id.iv_action_obtain:
                intentRobCouponPage();
                break;
            case R.id.iv_scroll_top:
                homeScrollView.smoothScrollTo(0, 0);
                break;
            case R.id.all_activity:
                intentFeaturedShopPage();
                break;
            default:
                break;
        }
    }


    private void intentRobCouponPage() {
        Intent intent = new Intent();
        intent.setClass(mActivity, RobCouponActivity.class);
        startActivity(intent);
    }


    private void intentMsgPage() {
        // Opens the message centre only with valid login info; otherwise it shows the login tip.
        if (ttwzAccountPreference.checkLonInfoValidate()) {
            Intent intent = new Intent();
            intent.setClass(mActivity, MsgCenterActivity.class);
            startActivity(intent);
        } else {
            showLoginTipDlg();
        }
    }

    private void intentFeaturedShopPage() {
        Intent intent = new Intent();
        intent.setClass(mActivity, FeaturedShopActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("province", province);
        bundle.putString("locateCity", locateCity);
        bundle.putString("district", district);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void initShopRcl() {
        shopAdapter = new ShopAdapter(R.layout.item_shop_search2);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
        rclShops.setLayoutManager(gridLayoutManager);
        // With nested scrolling off, the list scrolls with the surrounding NestedScrollView
        // instead of on its own.
        rclShops.setNestedScrollingEnabled(false);
        rclShops.setAdapter(shopAdapter);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(
                gridLayoutManager.getSpanCount(),
                getResources().getDimensionPixelOffset(R.dimen.x40),
                getResources().getDimensionPixelOffset(R.dimen.x20),
                false);
        rclShops.addItemDecoration(itemDecoration);
        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopInfo item = (ShopInfo) adapter.getData().get(position);
                intentShopDtlPage(item.getBranchID());
            }
        });
    }

    private void intentShopDtlPage(String branchId) {
        Intent intent = new Intent();
        intent.setClass(mActivity, ShopDtlActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("branchId", branchId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void setShopList(boolean showDistance, List<ShopInfo> list, int notifyType) {
        shopAdapter.setShowDistance(showDistance);
        switch (notifyType) {
            case 1:
                shopAdapter.setNewData(list);
                mRefreshLayout.setEnableLoadMore(false);
                break;
            case 2:
                shopAdapter.setNewData(list);
                mRefreshLayout.setEnableLoadMore(false);
                break;
            case 3:
                mRefreshLayout.setEnableLoadMore(true);
                shopAdapter.setNewData(list);
                mRefreshLayout.setEnableLoadMore(true);
                break;
            case 5:
                mRefreshLayout.setEnableLoadMore(false);
                break;
            case 6:
                //刷新最后一行
                updateLastRowItem(list);
                mRefreshLayout.setEnableLoadMore(false);
                break;
            case 7:
                //刷新最后一行
                updateLastRowItem(list);
                break;
            default:
                break;
        }
        // Runs after every notifyType, so the recommended section is hidden whenever the adapter
        // ends up empty.
        List<ShopInfo> data = shopAdapter.getData();
        if (data == null || data.isEmpty()) {
            llRecommendShop.setVisibility(View.GONE);
        } else {
            llRecommendShop.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebinds the rows that were the last grid row, then appends. That row holds itemCount modulo
     * the span, or a full span when it divides evenly. With 2 columns, 7 items rebind position 6
     * only and 8 items rebind positions 6 and 7. The count is read before addData, so it refers to
     * the old list.
     */
    private void updateLastRowItem(List<ShopInfo> list) {
        int shopItemCount = shopAdapter.getItemCount();
        RecyclerView.LayoutManager layoutManager = rclShops.getLayoutManager();
        int spanCount = 1;
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            spanCount = shopItemCount % spanCount == 0 ? spanCount : (shopItemCount % spanCount);
        }
        shopAdapter.addData(list);
        shopAdapter.notifyItemRangeChanged(shopItemCount - spanCount, spanCount);
    }

    public void initFeatureShopRcl() {
        homeFeatureShopAdapter = new HomeFeatureShopAdapter(R.layout.item_home_feature_shop_v2);
        rclFeaturedShop.setLayoutManager(new GridLayoutManager(mActivity, 2, GridLayoutManager.VERTICAL, false));
        rclFeaturedShop.setNestedScrollingEnabled(false);
        rclFeaturedShop.setAdapter(homeFeatureShopAdapter);
        rclFeaturedShop.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Odd adapter positions are the right column of the two-column grid and get a left
                // gap. Every item gets a top gap.
                if (parent.getChildAdapterPosition(view) % 2 != 0) {
                    outRect.left = (int) (mActivity.getResources().getDimension(R.dimen.x10));
                }
                outRect.top = (int) (mActivity.getResources().getDimension(R.dimen.x20));
            }

        });
        homeFeatureShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopActivity shopActivity = ((ShopActivity) adapter.getData().get(position));
                if (shopActivity != null) {
                    intentShopActivityDtlPageInternal(shopActivity);
                }
            }
        });
    }

    private void intentShopActivityDtlPageInternal(ShopActivity activity) {
        Intent intent = new Intent();
        Bundle mBundle = new Bundle();
        // clickType 2 passes inline content and 5 passes a url. Any other type sends only the
        // common fields.
        if (activity.getClickType() == 2) {
            mBundle.putString("content", activity.getContent());
        } else if (activity.getClickType() == 5) {
            mBundle.putString("url", activity.getContentUrl());
        }
        mBundle.putInt("clickType", activity.getClickType());
        mBundle.putString("shopName", activity.getMchName());
        mBundle.putString("branchId", activity.getBranchID());
        mBundle.putString("mchID", activity.getMchID());
        intent.putExtras(mBundle);
        intent.setClass(mActivity, WebViewActivity.class);
        startActivity(intent);
    }

    private void intentMerchantSettlePage() {
        Intent intent = new Intent(mActivity, MerchantSettleActivity.class);
        startActivity(intent);
    }

    @Override
    public void setFeaturedShopList(List<ShopActivity> list) {
        // Visibility is changed only when it differs from the target.
        if (list.size() > 0) {
            homeFeatureShopAdapter.setNewData(list);
            if (ll_FeaturedShop != null && ll_FeaturedShop.getVisibility() == View.GONE) {
                ll_FeaturedShop.setVisibility(View.VISIBLE);
            }
        } else {
            if (ll_FeaturedShop != null && ll_FeaturedShop.getVisibility() == View.VISIBLE) {
                ll_FeaturedShop.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setShopType(List<ShopType> list) {
        if (list != null && list.size() > 0) {
            sectorShopCategory.setVisibility(View.VISIBLE);
            // Takes at most the first three types and appends a "更多分类" entry, giving up to four
            // cells for the four-column grid. items is a subList view, so the add also inserts
            // that entry into list at index min(3, size).
            List<ShopType> items = list.subList(0, Math.min(3, list.size()));
            items.add(new ShopType("更多分类"));
            shopTypeHomeAdapter.replaceData(items);
        } else {
            sectorShopCategory.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadShopTypeError() {
        // Hides the category section only when nothing was loaded before.
        List<ShopType> data = shopTypeHomeAdapter.getData();
        if (data == null || data.isEmpty()) {
            sectorShopCategory.setVisibility(View.GONE);
        }
    }

    @Override
    public void getFeaturedShopDataError() {
        // Hides the featured section only when nothing was loaded before.
        if (homeFeatureShopAdapter != null && homeFeatureShopAdapter.getData().size() == 0) {
            ll_FeaturedShop.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBannerDataError() {
        // Reacts only when no banner has been loaded, so earlier data stays on screen. Otherwise
        // the page falls back to the empty layout with a retry button.
        if (bannerData == null || bannerData.isEmpty()) {
            bannerContainer.setVisibility(View.GONE);
            bannerBg.setVisibility(View.GONE);
            mRefreshLayout.setEnableLoadMore(false);
            showEmptyLayout();
        }
    }

    private void hideEmptyLayout() {
        emptyLayout.setErrorType(2);
    }

    private void showEmptyLayout() {
        emptyLayout.setErrorType(4);
        emptyLayout.setErrorMessage("网络连接不可用");
        emptyLayout.setOnActionBtnClickListener("重新加载", new EmptyLayout.OnActionBtnClickListener() {
            @Override
            public void onClick() {
                // autoRefresh shows the header and triggers the refresh listener, which calls
                // presenter.refreshData. The bulletin is requested separately.
                mRefreshLayout.autoRefresh();
                presenter.getBulletinInfo();
            }
        });
    }

    @Override
    public void setBannerList(List<ShopActivity> dataList) {
        // bannerData holds its own copy of the list, so click positions index the same items as
        // the image urls built from it.
        bannerData.clear();
        bannerData.addAll(dataList);
        if (dataList.size() > 0) {
            updateBannerData();
            bannerContainer.setVisibility(View.VISIBLE);
            bannerBg.setVisibility(View.VISIBLE);
        } else {
            bannerContainer.setVisibility(View.GONE);
            bannerBg.setVisibility(View.GONE);
        }
        // The empty layout is hidden on every successful load, including an empty one.
        hideEmptyLayout();
    }

    private void updateBannerData() {
        List<String> urls = new ArrayList<>();
        for (ShopActivity shopActivity : bannerData) {
            urls.add(shopActivity.getImgUrl());
        }
        if (urls.size() > 0) {
            bannerContainer.setVisibility(View.VISIBLE);
            banner.update(urls);
        } else {
            bannerContainer.setVisibility(View.GONE);
            banner.stopAutoPlay();
        }
    }


    private void initBanner() {
        banner.setBannerStyle(1);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // No disk cache, so images come from memory or the network each time. The
                // placeholder also serves as the error image.
                Glide.with(context)
                        .load(path)
                        .placeholder(R.mipmap.ic_banner_placeholder)
                        .error(R.mipmap.ic_banner_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate()
                        .into(imageView);
            }
        });
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(6);
        banner.setBannerAnimation(Transformer.Default);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes bannerData, because the urls given to the banner are built from
                // it in the same order.
                ShopActivity shopActivity = bannerData.get(position);
                presenter.intentClickBannerItem(shopActivity);
            }
        });
    }

    @Override
    public void intentToShopActivityDtlPage(ShopActivity actitity) {
        intentShopActivityDtlPageInternal(actitity);
    }

    @Override
    public void intentToAppSharePage() {
        Intent intent = new Intent(mActivity, AppShareActivity.class);
        startActivity(intent);
    }


    @Override
    public void showNeedLoginDlg() {
        showLoginTipDlg();
    }

    @Override
    public void intentToMechantSettlePage() {
        intentMerchantSettlePage();
    }

    @Override
    public void responseBranchList(BranchData branchData) {
        // More than one branch opens the picker dialog. Otherwise the first entry is opened
        // directly, so the list must hold at least one branch whenever total is 1 or less.
        if (branchData.getTotal() > 1) {
            showBranchDialog(branchData);
        } else {
            String branchID = branchData.getList().get(0).getBranchID();
            if (!TextUtils.isEmpty(branchID)) {
                Intent intent = new Intent(mActivity, ShopDtlActivity.class);
                intent.putExtra("branchId", branchID);
                startActivity(intent);
            }
        }
    }


    private void showBranchDialog(BranchData data) {
        // A new dialog is built only when none is showing, so a response arriving while one is
        // open is ignored. Each action dismisses the dialog after acting.
        if (branchDialog == null || !branchDialog.isShowing()) {
            branchDialog = BranchListDialog.build(mActivity, mActivity.getSupportFragmentManager(), data);
            branchDialog.setOnInteractListener(new BranchListDialog.OnInteractListener() {
                @Override
                public void onDial(String phoneNo) {
                    if (!TextUtils.isEmpty(phoneNo)) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phoneNo));
                        startActivity(intent);
                    }
                    branchDialog.dismiss();
                }

                @Override
                public void onMapNavi(double lat, double lng, String destination) {
                    Map2Util.attemptShopMapAppPickDialog(mActivity, lat, lng, destination);
                    branchDialog.dismiss();
                }

                @Override
                public void onShopRedirect(BranchInfo info) {
                    if (info != null && !TextUtils.isEmpty(info.getBranchID())) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), ShopDtlActivity.class);
                        intent.putExtra("branchId", info.getBranchID());
                        startActivity(intent);
                    }
                    branchDialog.dismiss();
                }
            });
            branchDialog.show();
        }
    }

    private void intentBranchShopListPage(String searchKeyword) {
        Intent intent = new Intent(mActivity, BranchShopListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("mchName", searchKeyword);
        bundle.putDouble("lng", lng);
        bundle.putDouble("lat", lat);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void initCouponObtainingInfoView() {
        tvDistrictPlaceCountInfo.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                TextView textView = new TextView(mActivity);
                // Text size in pixels from the x24 dimension, limited to one line.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x24));
                textView.setSingleLine();
                textView.setLines(1);
                textView.setMaxLines(1);
                return textView;
            }
        });
        couponObtainingAdapter = new CouponObtainingAdapter();
        rclCouponObtainingInfo.setLayoutManager(new LinearLayoutManager(mActivity));
        rclCouponObtainingInfo.setAdapter(couponObtainingAdapter);
        rclCouponObtainingInfo.setNestedScrollingEnabled(false);
        mSmoothScroller = new LinearSmoothScroller(mActivity) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return 3f / displayMetrics.density;
            }
        };
    }


    @Override
    public void couponObtainingScrollCallBack(int position) {
        if (rclCouponObtainingInfo != null && rclCouponObtainingInfo.getLayoutManager() instanceof LinearLayoutManager) {
            // The one scroller is reused, and each call only retargets it.
            mSmoothScroller.setTargetPosition(position);
            ((LinearLayoutManager) rclCouponObtainingInfo.getLayoutManager()).startSmoothScroll(mSmoothScroller);
        }
    }


    private void showLocationFailDlg() {
        // A dialog still showing is dismissed before the reference is replaced.
        if (locatedFailedDialog != null && locatedFailedDialog.isShowing()) {
            locatedFailedDialog.dismiss();
        }
        locatedFailedDialog = new BaseDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dlg_location_fail, null);
        locatedFailedDialog.addContainer(view);
        locatedFailedDialog
                .setTitleVisible(View.GONE)
                .setNegativeText("切换城市")
                .setPositiveText("先看看")
                .setOnNegativeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCityCheck();
                        locatedFailedDialog.dismiss();
                    }
                })
                .setOnPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        locatedFailedDialog.dismiss();
                    }
                })
                .show();
        locatedFailedDialog.setCanceledOnTouchOutside(false);
        locatedFailedDialog.setWindowSize(locatedFailedDialog.getWindow(), (int) mActivity.getResources().getDimension(R.dimen.x398), (int) mActivity.getResources().getDimension(R.dimen.x541));
    }

    private void showSwitchCityDlg(BDLocation bdLocation) {
        BaseDialog baseDialog = new BaseDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dlg_switch_city_prompt, null);
        TextView tvLocationCity = view.findViewById(R.id.tv_location_city);
        tvLocationCity.setText(bdLocation.getCity());
        baseDialog.addContainer(view);
        baseDialog
                .setTitleVisible(View.GONE)
                .setNegativeText("切换")
                .setPositiveText("取消")
                .setOnNegativeClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseDialog.dismiss();
                    }
                })
                .setOnPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        baseDialog.dismiss();
                    }
                })
                .show();
        baseDialog.setCanceledOnTouchOutside(false);
        baseDialog.setWindowSize(baseDialog.getWindow(), (int) mActivity.getResources().getDimension(R.dimen.x398), (int) mActivity.getResources().getDimension(R.dimen.x541));
    }

    /**
     * 启动未读消息提示动画
     */
    private void startUnReadMsgTagAnimation() {
        ivUnreadTagStatic.setVisibility(View.VISIBLE);
        ivUnreadTagAnim.setVisibility(View.VISIBLE);
        if (mAnimationSet == null) {
            // Scales from 0 to full size around the view centre while fading from 1 to 0.1,
            // repeating indefinitely every 1456 ms. The set is built once and reused on later
            // starts.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.1f);
            scaleAnimation.setRepeatCount(-1);
            alphaAnimation.setRepeatCount(-1);
            mAnimationSet = new AnimationSet(true);
            mAnimationSet.addAnimation(scaleAnimation);
            mAnimationSet.addAnimation(alphaAnimation);
            mAnimationSet.setInterpolator(new DecelerateInterpolator());
            mAnimationSet.setFillAfter(false);
            mAnimationSet.setDuration(1456);
        }
        ivUnreadTagAnim.startAnimation(mAnimationSet);
    }

    /**
     * 停止未读消息提示动画
     */
    private void stopUnReadMsgTagAniMation() {
        // Both tag images are hidden even when the animation was never started.
        if (mAnimationSet != null) {
            mAnimationSet.cancel();
        }
        ivUnreadTagStatic.setVisibility(View.GONE);
        ivUnreadTagAnim.setVisibility(View.GONE);
    }

    /**
     * Starts the switcher only once it exists and holds at least one entry. With no entries it is
     * stopped instead.
     */
    private void startDistrictWZAmountAnimation() {
        if (textSwitcherAnimation == null) {
            return;
        }
        if (couponObtainingAdapter.getItemCount() <= 0) {
            stopDistrictWZAmountAnimation();
        } else {
            textSwitcherAnimation.start();
        }
    }


    private void stopDistrictWZAmountAnimation() {
        if (textSwitcherAnimation == null) return;
        textSwitcherAnimation.stop();
    }


    @Override
    public void onMsgCountUpdate(int unreadMsgCount) {
        // Any positive count shows the animated tag; zero or less hides both tags.
        if (unreadMsgCount > 0) {
            startUnReadMsgTagAnimation();
        } else {
            stopUnReadMsgTagAniMation();
        }
    }

    @Override
    public void onMsgCountReceiveFailed() {

    }

    @Override
    public void setBulletinInfo(int districtWZCount, int totalCouponCount) {
        tvDistrictPlaceCountInfo.setText(Html.fromHtml(getString(R.string.main_home_district_place_count_info, districtWZCount, totalCouponCount)));
    }

    @Override
    public void setDistrictWZObtainInfoToView(int districtWZCount, int totalCouponCount, List<ObtainWZCouponUserInfo> couponUserInfoList) {
        List<CharSequence> tips = new ArrayList<>();
        // The second value is total minus district: with 5 and 20 the text receives 5 and 15.
        // setBulletinInfo passes the total unchanged.
        tips.add(Html.fromHtml(getString(R.string.main_home_district_place_count_info, districtWZCount,
                (totalCouponCount - districtWZCount))));
        // The switcher animation is built once with a 3-second delay. Later calls only replace its
        // texts.
        if (textSwitcherAnimation == null) {
            textSwitcherAnimation = new TextSwitcherAnimation(tvDistrictPlaceCountInfo, tips);
            textSwitcherAnimation.setDelayTime(3000);
            textSwitcherAnimation.create();
        } else {
            textSwitcherAnimation.setTexts(tips);
        }
        couponObtainingAdapter.setNewData(couponUserInfoList);
        // The section is only ever shown here. It is hidden by the failure callback, and only when
        // the list is empty.
        if (couponObtainingAdapter.getItemCount() > 0) {
            sectorCouponObtainingState.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onLoadDistrictWZObtainInfoFailed() {
        // A failure keeps previously loaded entries on screen.
        if (couponObtainingAdapter.getItemCount() <= 0) {
            sectorCouponObtainingState.setVisibility(View.GONE);
            stopDistrictWZAmountAnimation();
        }
    }

    @Override
    public void showSwitchLocatedCityWarningDialog(String cityName, WarningConfirmDialogCallback callback) {
        // A dialog still showing is dismissed before the reference is replaced.
        if (switchToLocatedCityDialog != null && switchToLocatedCityDialog.isShowing()) {
            switchToLocatedCityDialog.dismiss();
        }
        switchToLocatedCityDialog = new BaseDialog(mActivity);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dlg_switch_city_prompt, null);
        TextView tvLocationCity = view.findViewById(R.id.tv_location_city);
        tvLocationCity.setText(cityName);
        switchToLocatedCityDialog.addContainer(view);
        switchToLocatedCityDialog
                .setTitleVisible(View.GONE)
                .setNegativeText("切换")
                .setPositiveText("取消")
                .setOnNegativeClickListener(new View.OnClickListener() {
                    // Confirming dismisses, calls onConfirm, then scrolls to the top. A null
                    // callback is allowed on both buttons.
                    @Override
                    public void onClick(View v) {
                        switchToLocatedCityDialog.dismiss();
                        if (callback != null) {
                            callback.onConfirm();
                        }
                        homeScrollView.smoothScrollTo(0, 0);
                    }
                })
                .setOnPositiveClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switchToLocatedCityDialog.dismiss();
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                })
                .show();
        switchToLocatedCityDialog.setCanceledOnTouchOutside(false);
        switchToLocatedCityDialog.setWindowSize(switchToLocatedCityDialog.getWindow(), (int) mActivity.getResources().getDimension(R.dimen.x398), (int) mActivity.getResources().getDimension(R.dimen.x541));
    }

    @Override
    public void showInitLocatedFailedWarningDialog() {
        showLocationFailDlg();
    }

    @Override
    public void showLocatedCityUnOpenedWarningDailog(String cityName) {
        showLocatedCityUnOpenedDialogInternal(cityName);
    }


    private void showLocatedCityUnOpenedDialogInternal(String cityName) {
        SimpleAlertDialog simpleAlertDialog = getSimpleAlertDialog();
        // The city name is shown in a bold purple span inside the message.
        simpleAlertDialog.setContentText(Html.fromHtml("抱歉！<strong><font color=#7F51FA>" + cityName + "</font></strong>未开通服务<br />请手动切换城市"));
        simpleAlertDialog.setCancelable(true);
        simpleAlertDialog.setCancelText("先看看");
        simpleAlertDialog.setSubmitText("切换城市");
        simpleAlertDialog.setCancelClickListener(null);
        simpleAlertDialog.setSubmitClickListener(new SimpleAlertDialog.OnSimpleAlertClickListener() {
            @Override
            public void onClick(SimpleAlertDialog simpleAlertDialog) {
                showCityCheck();
                simpleAlertDialog.dismiss();
            }
        });
        simpleAlertDialog.changeAlertType(1);
        simpleAlertDialog.show();
    }

}
