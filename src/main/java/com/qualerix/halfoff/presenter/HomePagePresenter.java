/*
 * Drives the home page: it tracks the user's city and coordinates in a saved location preference
 * and mirrors them in fields, and it loads that city's banners, featured shops, paged shop list,
 * shop types and district coupon bulletin through RxJava requests bound to the fragment's
 * lifecycle. Location events reach updateLocationInfo, locateFailed or manualSwitchCity. Each
 * decides whether to keep the saved city, adopt the located one, or fall back to a default city
 * from CityUtil, and then calls refreshDataInternal. A new location must be saved to the
 * preference before refreshDataInternal(true), because that call reloads the fields from it. The
 * shop list pages through mPage, and isRefresh and hasLoadedData link its replies to later refresh
 * and load-more calls.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.entity.ShopType;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.entity.BranchData;
import com.qualerix.businessmodel.http.ttwz.entity.DistrictWZAmountInfo;
import com.qualerix.businessmodel.http.ttwz.entity.ObtainWZCouponUserInfo;
import com.qualerix.businessmodel.http.ttwz.entity.ShopActivity;
import com.qualerix.businessmodel.http.ttwz.entity.ShopInfo;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzCitySearchPreference;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.halfoff.contract.HomePageContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.func.geolocate.LocationInfo;
import com.qualerix.halfoff.receiver.TtwzReceiver;
import com.qualerix.halfoff.receiver.notify.LoginStatusChangedCallback;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.qualerix.halfoff.ui.homepage.entity.DistrictWZObtainInfo;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.zaaach.citypicker.model.CityUtil;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.MyCity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Implements LoginStatusChangedCallback, so the notifier calls it back while it is registered from
 * onInitSubscribe.
 */
public class HomePagePresenter extends RxPresenter<HomePageContract.View>
        implements HomePageContract.Presenter, LoginStatusChangedCallback {

    /**
     * Mirror of the saved location type. 0 is treated as nothing chosen yet, and the code writes 1
     * for a default city parsed from a merger name, 2 for a manual switch and 3 for an address
     * taken whole from a location fix.
     */
    private int currentLocationType;
    private String currentProvince;
    private String currentCity;
    private String currentDistrict;
    /**
     * Held as strings. The silent-relocation paths overwrite these two in memory only, so they can
     * differ from the saved values until the next save.
     */
    private String currentLat;
    private String currentLng;
    /**
     * Latest fix passed to updateLocationInfo, null until the first one. getShopList and
     * manualSwitchCity compare the chosen city against it.
     */
    private LocationInfo currentLocationInfo;

    @Inject TtwzLocationPreference ttwzLocationPreference;
    @Inject TtwzCitySearchPreference citySearchPreference;
    @Inject ShopApiManager shopApiManager;
    @Inject UserTTWZApiManager userTTWZApiManager;
    @Inject TtwzAccountPreference ttwzAccountPreference;

    /**
     * Page the next shop-list request asks for. refreshDataInternal resets it to 1, and every
     * non-empty reply advances it by one.
     */
    private int mPage = 1;
    /**
     * Page size sent with each shop-list request. A reply shorter than this gives a different view
     * code from a full page.
     */
    private int limit = 20;
    /**
     * True from refreshDataInternal until that refresh's shop list replies or fails. loadMoreShop
     * does nothing while it is set.
     */
    private boolean isRefresh = false;
    /**
     * Set by the first shop-list reply. The paths that keep the saved city refresh only while this
     * is false, so lists already shown are not reloaded.
     */
    private boolean hasLoadedData = false;
    /**
     * Set by the first banner result or error, so getBannerDataError reaches the view at most
     * once. Later banner errors only toast.
     */
    private boolean isHasLoadedData = false;
    /**
     * Full featured-activity list from the last reply, kept even when the view shows only four, so
     * a banner click of type 2 can look up a campaign among all of them.
     */
    private List<ShopActivity> districtShopActivityList;
    private Disposable bulletinInfoDisposable;
    /**
     * Value the scroll ticker emits and then increments. Nothing here resets it, so a restarted
     * ticker continues from where the last one stopped.
     */
    private int currentScrollPosition = 0;
    /**
     * Handle of the running scroll ticker, captured in its onSubscribe so the stop method can end
     * it.
     */
    private Disposable scrollDisposable;
    private int robbed = 123;
    private int remaining = 66666;

    // 是否登录状态
    private int currentLoginStatus = 0;
    /**
     * -1 until a login callback arrives. The callbacks set it to 1 or 0.
     */
    private int tempLoginStatus = -1;

    @Inject
    public HomePagePresenter(HomePageContract.View view) {
        super(view);
    }

    /**
     * Registers for login changes only if login info is valid at subscribe time. onUnSubscribe
     * removes the registration without that check.
     */
    @Override
    public void onInitSubscribe(HomePageContract.View view) {
        super.onInitSubscribe(view);

        if (ttwzAccountPreference.checkLonInfoValidate()) {
            TtwzReceiver.getInstance().ttwzNotify.
                    addLoginStatusChangeCallback(this);
        }
    }

    @Override
    public void onUnSubscribe() {
        super.onUnSubscribe();

        TtwzReceiver.getInstance().ttwzNotify.
                removeLoginStatusChangeCallback(this);
    }

    /**
     * Copies the saved location into the fields and shows it when a type other than 0 is stored,
     * passing the last city-switch hint time along. No data request starts here; loading waits for
     * a location callback or refreshData.
     */
    @Override
    public void loadData() {
        currentLocationType = ttwzLocationPreference.getLocationType();
        currentProvince = ttwzLocationPreference.getProvince();
        currentCity = ttwzLocationPreference.getCity();
        currentDistrict = ttwzLocationPreference.getDistrict();
        currentLat = ttwzLocationPreference.getLatitude();
        currentLng = ttwzLocationPreference.getLongitude();
        long lastHintLocateTime = ttwzLocationPreference.getLastHintCitySwitchTime();
        if (currentLocationType != 0) {
            mView.setLocateLocationInfo(currentProvince, currentCity, currentDistrict,
                    lastHintLocateTime, currentLocationType, ttwzLocationPreference.getLatitude(), ttwzLocationPreference.getLongitude());
        }
    }

    /**
     * Chooses the city to use after a fix. Within 24 hours of the last saved update, an unchosen
     * in-memory location is replaced outright; otherwise only coordinates change. After 24 hours,
     * a saved type of 0 leads to adopting the fix, and any other saved type keeps the saved city
     * and may offer a switch. A null fix is ignored.
     */
    @Override
    public void updateLocationInfo(final LocationInfo locationInfo) {
        if (locationInfo == null) {
            return;
        }

        currentLocationInfo = locationInfo;
        long oldUpdateLocationTime = ttwzLocationPreference.getUpdateLocationInfoTime();
        int oldLocationType = ttwzLocationPreference.getLocationType();
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // 一天的毫秒数
        long todayMillis = 24 * 60 * 60 * 1000L;
        if ((currentTime - oldUpdateLocationTime) < todayMillis) {
            // 如果上一次定位时在当天之类，则只需直接更新地理位置即可
            if (currentLocationType == 0) { // 更新一次当前位置
                String newLocateCity = locationInfo.getCity();
                // Looks up a supported city by the located name. An exact name match means the
                // located city itself is supported; a non-null result with another name is a
                // fallback city.
                MyCity matchedCity = CityUtil.getInstance().getDefaultCity(mView.getContext(), newLocateCity);
                if (matchedCity != null) {
                    if (newLocateCity.equals(matchedCity.getName())) { // 可定位城市包含定位城市
                        // Type 3 stores the whole located address and its time, and the refresh
                        // then reloads the fields from the preference.
                        applyNewLocationInfo(3, locationInfo.getProvince(),
                                locationInfo.getCity(), locationInfo.getDistrict(), locationInfo.getStreet(),
                                locationInfo.getAddrStr(), locationInfo.getLocationDescribe(),
                                String.valueOf(locationInfo.getLongitude()),
                                String.valueOf(locationInfo.getLatitude()),
                                locationInfo.getTime());
                        refreshDataInternal(true);
                    } else { // 可定位城市不包含定位城市
                        // The fallback city's merger name supplies province, city and district, so
                        // they come from the supported list rather than from the fix.
                        String defaultMergerInfo = matchedCity.getMergerName();
                        int defaultCityLevel = matchedCity.getLevelType();
                        // 合并名称以逗号分隔，依次为 国家,省,市[,区]
                        String defaultProvince = null;
                        String defaultCityName = null;
                        String defaultDistrict = null;
                        // Level 2 needs at least three comma parts and takes parts 1 and 2; level
                        // 3 needs four and also takes part 3. For example, level 2 with "A,B,C"
                        // gives province B, city C and a null district. Any other level or a
                        // shorter name leaves the city null.
                        if (!TextUtils.isEmpty(defaultMergerInfo) && defaultCityLevel >= 2) {
                            if (defaultCityLevel == 2) {
                                String[] mergerNameArr = defaultMergerInfo.split(",");
                                int length = mergerNameArr.length;
                                if (length >= 3) {
                                    defaultProvince = mergerNameArr[1];
                                    defaultCityName = mergerNameArr[2];
                                }
                            } else if (defaultCityLevel == 3) {
                                String[] mergerNameArr = defaultMergerInfo.split(",");
                                int length = mergerNameArr.length;
                                if (length >= 4) {
                                    defaultProvince = mergerNameArr[1];
                                    defaultCityName = mergerNameArr[2];
                                    defaultDistrict = mergerNameArr[3];
                                }
                            }
                        }

                        // When a city name was parsed, type 1 is saved with the fallback city's
                        // own coordinates and blank street and address, keeping the fix's
                        // timestamp. After the refresh the user is told the located city is not
                        // open.
                        if (!TextUtils.isEmpty(defaultCityName)) {
                            // 切换可定位城市
                            applyNewLocationInfo(1, defaultProvince,
                                    defaultCityName, defaultDistrict, "", "", "", matchedCity.getLng(), matchedCity.getLat(),
                                    locationInfo.getTime());
                            refreshDataInternal(true);
                            // 提示切换可定位城市
                            mView.showLocatedCityUnOpenedWarningDailog(newLocateCity);
                        } else {
                            // The merger name could not be parsed, so the fix is used as is, the
                            // same as when the located city is supported.
                            applyNewLocationInfo(3, locationInfo.getProvince(),
                                    locationInfo.getCity(), locationInfo.getDistrict(), locationInfo.getStreet(),
                                    locationInfo.getAddrStr(), locationInfo.getLocationDescribe(),
                                    String.valueOf(locationInfo.getLongitude()),
                                    String.valueOf(locationInfo.getLatitude()),
                                    locationInfo.getTime());
                            refreshDataInternal(true);
                        }
                    }
                } else {
                    // No supported city was found for the located name, so the fix is adopted
                    // unchanged.
                    applyNewLocationInfo(3, locationInfo.getProvince(),
                            locationInfo.getCity(), locationInfo.getDistrict(), locationInfo.getStreet(),
                            locationInfo.getAddrStr(), locationInfo.getLocationDescribe(),
                            String.valueOf(locationInfo.getLongitude()),
                            String.valueOf(locationInfo.getLatitude()),
                            locationInfo.getTime());
                    refreshDataInternal(true);
                }
            } else { // 静默定位，更新当前定位情况(经纬度)
                // Coordinates are refreshed in memory only when the fix is in the same province
                // and city. A fix from another city changes nothing here.
                if (currentProvince.equals(locationInfo.getProvince())
                        && currentCity.equals(locationInfo.getCity())) {
                    currentLng = String.valueOf(locationInfo.getLongitude());
                    currentLat = String.valueOf(locationInfo.getLatitude());
                }

                // Refreshes only if no shop list has arrived yet, so a repeated fix inside the
                // window does not reload the page.
                if (!hasLoadedData) {
                    refreshDataInternal(false);
                }
            }
        } else { // 不再是同一天，还要比较 上一次定位流程中的 定位类型
            // Same lookup as the in-window branch, made before the saved type is checked because
            // both sub-branches below use the result.
            String newLocateCityCode = locationInfo.getCity();
            MyCity defaultCity = CityUtil.getInstance().getDefaultCity(mView.getContext(), newLocateCityCode);
            boolean isOldLocationAuto = oldLocationType == 0; // 此前未保存过定位信息
            if (isOldLocationAuto) {
                // 当前定位的数据在可定位城市列表中
                if (defaultCity != null) {
                    if (newLocateCityCode.equals(defaultCity.getName())) { // 定位城市为可定位城市
                        // Same outcome as a supported located city in the in-window branch, but
                        // here the saved type 0 decides it rather than the in-memory one.
                        applyNewLocationInfo(3, locationInfo.getProvince(),
                                locationInfo.getCity(), locationInfo.getDistrict(), locationInfo.getStreet(),
                                locationInfo.getAddrStr(), locationInfo.getLocationDescribe(),
                                String.valueOf(locationInfo.getLongitude()),
                                String.valueOf(locationInfo.getLatitude()),
                                locationInfo.getTime());
                        refreshDataInternal(true);
                    } else {
                        // Same merger-name parsing as the in-window branch: level 2 needs three
                        // parts, level 3 needs four, and anything else leaves the city null.
                        String defaultMergerInfo = defaultCity.getMergerName();
                        int defaultCityLevel = defaultCity.getLevelType();

                        // 合并名称以逗号分隔，依次为 国家,省,市[,区]
                        String defaultProvince = null;
                        String defaultCityName = null;
                        String defaultDistrict = null;
                        if (!TextUtils.isEmpty(defaultMergerInfo) && defaultCityLevel >= 2) {
                            if (defaultCityLevel == 2) {
                                String[] mergerNameArr = defaultMergerInfo.split(",");
                                int length = mergerNameArr.length;
                                if (length >= 3) {
                                    defaultProvince = mergerNameArr[1];
                                    defaultCityName = mergerNameArr[2];
                                }
                            } else if (defaultCityLevel == 3) {
                                String[] mergerNameArr = defaultMergerInfo.split(",");
                                int length = mergerNameArr.length;
                                if (length >= 4) {
                                    defaultProvince = mergerNameArr[1];
                                    defaultCityName = mergerNameArr[2];
                                    defaultDistrict = mergerNameArr[3];
                                }
                            }
                        }

                        // A parsed fallback city is saved as type 1 with its own coordinates, the
                        // page is refreshed, and the not-open warning names the located city.
                        if (!TextUtils.isEmpty(defaultCityName)) {
                            // 切换可定位城市
                            applyNewLocationInfo(1, defaultProvince,
                                    defaultCityName, defaultDistrict, "", "", "", defaultCity.getLng(), defaultCity.getLat(),
                                    locationInfo.getTime());
                            refreshDataInternal(true);
                            // 提示切换可定位城市
                            mView.showLocatedCityUnOpenedWarningDailog(newLocateCityCode);
                        } else {
                            // Unparseable merger name, so the located address is saved whole.
                            applyNewLocationInfo(3, locationInfo.getProvince(),
                                    locationInfo.getCity(), locationInfo.getDistrict(), locationInfo.getStreet(),
                                    locationInfo.getAddrStr(), locationInfo.getLocationDescribe(),
                                    String.valueOf(locationInfo.getLongitude()),
                                    String.valueOf(locationInfo.getLatitude()),
                                    locationInfo.getTime());
                            refreshDataInternal(true);
                        }
                    }
                } else { // 本次定位的数据不在可定位城市列表中
                    // No supported city was found, so the located address is saved whole.
                    applyNewLocationInfo(3, locationInfo.getProvince(),
                            locationInfo.getCity(), locationInfo.getDistrict(), locationInfo.getStreet(),
                            locationInfo.getAddrStr(), locationInfo.getLocationDescribe(),
                            String.valueOf(locationInfo.getLongitude()),
                            String.valueOf(locationInfo.getLatitude()),
                            locationInfo.getTime());
                    refreshDataInternal(true);
                }
            } else { // 此前已保存过定位信息
                // 如果定位城市与当前城市相同
                if (currentProvince.equals(locationInfo.getProvince())
                        && currentCity.equals(locationInfo.getCity())) {
                    // The saved city is kept. Only the in-memory coordinates move, and they are
                    // not saved.
                    currentLng = String.valueOf(locationInfo.getLongitude());
                    currentLat = String.valueOf(locationInfo.getLatitude());

                    if (!hasLoadedData) {
                        refreshDataInternal(false);
                    }
                } else {
                    // 先加载当前城市的数据
                    if (!hasLoadedData) {
                        // The saved city's data loads first, whether or not the switch prompt
                        // below appears.
                        refreshDataInternal(false);
                    }
                    // 如果是可定位城市提示用户切换到当前定位城市
                    if (defaultCity != null
                            && newLocateCityCode.equals(defaultCity.getName())) {
                        // Offers the switch at most once per 24 hours. For example, a last hint 30
                        // hours ago passes and one 5 hours ago does not. The new hint time is
                        // saved before the dialog opens, so cancelling or dismissing still counts
                        // as a hint.
                        long lastHitLocateTime = ttwzLocationPreference.getLastHintCitySwitchTime();
                        long timeInterval = currentTime - lastHitLocateTime;
                        if (timeInterval > todayMillis) {
                            // 记录提示时间
                            ttwzLocationPreference.setLastHintCitySwitchTime(Calendar.getInstance().getTimeInMillis());
                            ttwzLocationPreference.save(); // 保存变更记录

                            String locationCity = locationInfo.getCity();
                            // Only confirming replaces the saved city with the fix as type 3. The
                            // callback uses the locationInfo captured when the dialog opened, not
                            // a later fix.
                            mView.showSwitchLocatedCityWarningDialog(locationCity, new WarningConfirmDialogCallback() {
                                @Override
                                public void onConfirm() {
                                    // 确定自动更新定位城市点击
                                    applyNewLocationInfo(3, locationInfo.getProvince(),
                                            locationInfo.getCity(), locationInfo.getDistrict(), locationInfo.getStreet(),
                                            locationInfo.getAddrStr(), locationInfo.getLocationDescribe(),
                                            String.valueOf(locationInfo.getLongitude()),
                                            String.valueOf(locationInfo.getLatitude()),
                                            locationInfo.getTime());
                                    refreshDataInternal(true);
                                }

                                @Override
                                public void onCancel() {
                                    // 取消自动更新定位城市
                                }

                                @Override
                                public void onDismiss() {
                                    // 忽略自动更新定位城市
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes every location field and the update time, then saves once. The in-memory fields are
     * left alone, so callers follow with refreshDataInternal(true) to load them.
     */
    private void applyNewLocationInfo(int locationType, String province, String city, String district,
                                      String street, String addrStr, String locationDescribe, String longitude,
                                      String latitude, long updateTime) {
        ttwzLocationPreference.setLocationType(locationType);
        ttwzLocationPreference.setProvince(province);
        ttwzLocationPreference.setCity(city);
        ttwzLocationPreference.setDistrict(district);
        ttwzLocationPreference.setStreet(street);
        ttwzLocationPreference.setAddrStr(addrStr);
        ttwzLocationPreference.setLocationDescribe(locationDescribe);
        ttwzLocationPreference.setLongitude(longitude);
        ttwzLocationPreference.setLatitude(latitude);
        ttwzLocationPreference.setUpdateLocationInfoTime(updateTime);
        ttwzLocationPreference.save();
    }

    /**
     * With a nonzero in-memory type and a non-empty province, the saved city is kept and loaded if
     * nothing has loaded yet. Otherwise a fixed default city is looked up, parsed like the
     * fallback cities, saved as type 1 stamped with the current time, and loaded.
     */
    @Override
    public void locateFailed() {
        boolean noCachedLocationInfo = currentLocationType != 0;
        boolean locationInfoExist = false;
        if (noCachedLocationInfo) {
            locationInfoExist = true;
        }

        boolean useCachedLocationInfo = locationInfoExist && !TextUtils.isEmpty(currentProvince);
        if (useCachedLocationInfo) {
            // 如果获取定位失败，看下当前是否有缓存的定位数据
            // 如果存在，则建议使用缓存数据
            if (!hasLoadedData) {
                refreshDataInternal(false);
            }
        } else {
            // 如果不存在，则使用默认的城市(深圳)
            String defaultCityName = "深圳市";
            MyCity defaultCity = CityUtil.getInstance().getDefaultCity(mView.getContext(), defaultCityName);
            if (defaultCity != null) {
                String defaultMergerInfo = defaultCity.getMergerName();
                int defaultCityLevel = defaultCity.getLevelType();
                // 合并名称以逗号分隔，依次为 国家,省,市[,区]
                String defaultProvince = null;
                String defaultCityNameRes = null;
                String defaultDistrict = null;
                if (!TextUtils.isEmpty(defaultMergerInfo) && defaultCityLevel >= 2) {
                    if (defaultCityLevel == 2) {
                        String[] mergerNameArr = defaultMergerInfo.split(",");
                        int length = mergerNameArr.length;
                        if (length >= 3) {
                            defaultProvince = mergerNameArr[1];
                            defaultCityNameRes = mergerNameArr[2];
                        }
                    } else if (defaultCityLevel == 3) {
                        String[] mergerNameArr = defaultMergerInfo.split(",");
                        int length = mergerNameArr.length;
                        if (length >= 4) {
                            defaultProvince = mergerNameArr[1];
                            defaultCityNameRes = mergerNameArr[2];
                            defaultDistrict = mergerNameArr[3];
                        }
                    }
                }

                if (!TextUtils.isEmpty(defaultCityNameRes)) {
                    // 切换可定位城市
                    applyNewLocationInfo(1, defaultProvince,
                            defaultCityNameRes, defaultDistrict, "", "", "", defaultCity.getLng(), defaultCity.getLat(),
                            Calendar.getInstance().getTimeInMillis());
                    refreshDataInternal(true);
                }
            }
            // Shown on every pass through the no-cache branch, even when the default city lookup
            // or parsing yields nothing and no refresh runs.
            mView.showInitLocatedFailedWarningDialog();
        }
    }

    @Override
    public void loadMoreShop() {
        // The page is left unchanged, so this requests the page after the last one loaded.
        // Nothing is requested while a refresh is still waiting for its shop list response.
        if (isRefresh) {
            return;
        }
        isRefresh = false;
        // Uses mPage as the last reply left it. An empty reply does not advance it, so the next
        // call asks for the same page again.
        getShopList();
    }

    /**
     * Keeps the current fields, so it reloads the same city without rereading the preference.
     */
    @Override
    public void refreshData() {
        refreshDataInternal(false);
    }

    /**
     * With isSwitchLocation the fields are reloaded from the preference, so callers must save the
     * new location before calling this. The page is reset to 1 and isRefresh is set before the
     * requests, because getShopList reads both.
     */
    private void refreshDataInternal(boolean isSwitchLocation) {
        if (isSwitchLocation) {
            currentLocationType = ttwzLocationPreference.getLocationType();
            currentProvince = ttwzLocationPreference.getProvince();
            currentCity = ttwzLocationPreference.getCity();
            currentDistrict = ttwzLocationPreference.getDistrict();
            currentLat = ttwzLocationPreference.getLatitude();
            currentLng = ttwzLocationPreference.getLongitude();
            // Passes 0 as the hint time here, unlike loadData, which passes the saved one.
            mView.setLocateLocationInfo(currentProvince, currentCity, currentDistrict, 0,
                    ttwzLocationPreference.getLocationType(), currentLat, currentLng);
        }
        isRefresh = true;
        // The five requests below run independently and can finish in any order. Only getShopList
        // reads mPage and isRefresh.
        mPage = 1;
        // 获取广告板
        getBannerList();
        // 获取精选商家
        getFeaturedShopList();
        // 获取普通商家
        getShopList();
        // 获取商户类型
        getShopTypeList();
        // 获取区域领券公告
        getBulletinInfo();
    }

    /**
     * Sends the district only for a manually chosen city (type 2), and sends coordinates only when
     * the chosen city matches the last fix; otherwise it sends empty strings.
     */
    @Override
    public void getShopList() {
        // 只有当前城市与定位城市相同时才上传经纬度并显示距离
        final boolean isSameLocation = currentLocationInfo != null
                && currentProvince.equals(currentLocationInfo.getProvince())
                && currentCity.equals(currentLocationInfo.getCity());

        // The flag is copied per request, so replies to a refresh and to a load-more are told
        // apart even if isRefresh changes before they arrive.
        final boolean refreshRequest = isRefresh;
        shopApiManager.getMCHList("", currentProvince, currentCity,
                currentLocationType == 2 ? currentDistrict : "",
                isSameLocation ? String.valueOf(currentLat) : "",
                isSameLocation ? String.valueOf(currentLng) : "", mPage, limit, "")
                .compose(RxSchedulerUtils.<List<ShopInfo>>normalSchedulersTransformer())
                .compose(mView.<List<ShopInfo>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Observer<List<ShopInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<ShopInfo> list) {
                        // Set by refresh and load-more replies alike, and never cleared here
                        // except in onComplete.
                        hasLoadedData = true;
                        // isRefresh is captured when the request is sent, so its value at that
                        // moment picks the code set.
                        if (refreshRequest) {
                            isRefresh = false;
                            // Coordinates reach the view only on a refresh reply.
                            mView.updateLatLngInfo(currentLat, currentLng);
                            // Refresh replies map to codes 1 (empty), 2 (shorter than limit) and 3
                            // (full page); load-more replies map to 5, 6 and 7. For example, with
                            // limit 20 a refresh returning 13 shops moves mPage from 1 to 2 and
                            // sends code 2. An empty reply sends a null list and leaves mPage
                            // unchanged.
                            if (list.size() == 0) {
                                mView.setShopList(isSameLocation, null, 1);
                            } else if (list.size() < limit) {
                                mPage++;
                                mView.setShopList(isSameLocation, list, 2);
                            } else if (list.size() >= limit) {
                                mPage++;
                                mView.setShopList(isSameLocation, list, 3);
                            }
                        } else {
                            if (list.size() == 0) {
                                mView.setShopList(isSameLocation, null, 5);
                            } else if (list.size() < limit) {
                                mPage++;
                                mView.setShopList(isSameLocation, list, 6);
                            } else if (list.size() >= limit) {
                                mPage++;
                                mView.setShopList(isSameLocation, list, 7);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh clears isRefresh so load-more works again, while mPage
                        // stays at 1. Errors report code 4 for a refresh and 8 for a load-more,
                        // always with the distance flag off.
                        if (refreshRequest) {
                            isRefresh = false;
                            mView.setShopList(false, null, 4);
                        } else {
                            mView.setShopList(false, null, 8);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // A refresh cut off when the view is destroyed completes without a reply,
                        // so the next location callback loads page 1 again and clears isRefresh.
                        if (refreshRequest && isRefresh) {
                            hasLoadedData = false;
                        }
                    }
                });
    }

    @Override
    public void getFeaturedShopList() {
        // Requests activity kind 2 for the current province and city. The same request with kind 1
        // supplies the banners.
        shopApiManager.getActivity(currentProvince, currentCity,
                "", 2)
                .compose(RxSchedulerUtils.<List<ShopActivity>>normalSchedulersTransformer())
                .compose(mView.<List<ShopActivity>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Observer<List<ShopActivity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<ShopActivity> list) {
                        districtShopActivityList = list;
                        // At most the first four go to the view. For example, six activities show
                        // items 0 to 3, while districtShopActivityList keeps all six for banner
                        // lookups.
                        if (list.size() > 4) {
                            List<ShopActivity> cacheList = new ArrayList<>();
                            for (int i = 0; i < 4; i++) {
                                cacheList.add(list.get(i));
                            }
                            mView.setFeaturedShopList(cacheList);
                        } else {
                            mView.setFeaturedShopList(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors both toast the message and tell the view the featured section
                        // failed. districtShopActivityList keeps its previous contents.
                        mView.showToast(e.getMessage());
                        mView.getFeaturedShopDataError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getBannerList() {
        // Kind 1 activities fill the banner. Each result replaces the banner list in the view.
        shopApiManager.getActivity(currentProvince, currentCity,
                "", 1)
                .compose(RxSchedulerUtils.<List<ShopActivity>>normalSchedulersTransformer())
                .compose(mView.<List<ShopActivity>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Observer<List<ShopActivity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<ShopActivity> list) {
                        mView.setBannerList(list);

                        if (!isHasLoadedData) {
                            isHasLoadedData = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast(e.getMessage());
                        // The error view appears only if no banner result or error came before.
                        // After that a failure only shows a toast.
                        if (!isHasLoadedData) {
                            mView.getBannerDataError();
                            isHasLoadedData = true;
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Routes a banner tap by its click type: 1 loads the merchant's branches, 2 opens the matching
     * featured activity, 3 and 4 need a valid login, 5 opens the tapped activity, and any other
     * value does nothing.
     */
    @Override
    public void intentClickBannerItem(ShopActivity shopActivity) {
        if (shopActivity == null) {
            return;
        }

        final int clickType = shopActivity.getClickType();
        switch (clickType) {
            case 1:
                String mchId = shopActivity.getMchID();
                // An empty or null merchant id is dropped inside requestBranchList, so nothing
                // happens then.
                requestBranchList(mchId);
                break;
            case 2:
                // 在精选活动中查找对应的活动
                if (districtShopActivityList != null && !districtShopActivityList.isEmpty()) {
                    for (ShopActivity activity : districtShopActivityList) {
                        String activityId = activity.getId();
                        if (!TextUtils.isEmpty(activityId) && shopActivity.getCampaignID().equals(activityId)) {
                            mView.intentToShopActivityDtlPage(activity);
                            break;
                        }
                    }
                }
                break;
            case 3:
                // 分享应用
                if (ttwzAccountPreference.checkLonInfoValidate()) {
                    mView.intentToAppSharePage();
                } else {
                    mView.showNeedLoginDlg();
                }

                break;
            case 4:
                // 商家入驻
                if (ttwzAccountPreference.checkLonInfoValidate()) {
                    mView.intentToMechantSettlePage();
                } else {
                    mView.showNeedLoginDlg();
                }
                break;
            case 5:
                // 活动详情
                mView.intentToShopActivityDtlPage(shopActivity);
                break;
            default:
                break;
        }

    }

    @Override
    public void getShopTypeList() {
        // Shop types do not depend on location, so this request sends no city.
        shopApiManager.getShopType()
                .compose(RxSchedulerUtils.<List<ShopType>>normalSchedulersTransformer())
                .compose(mView.<List<ShopType>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Observer<List<ShopType>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ShopType> list) {
                        mView.setShopType(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadShopTypeError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void addSearchCity(String province, String city) {
        // Province and city go to separate preference entries, and getHisCity pairs them again by
        // position.
        citySearchPreference.addCity(city);
        citySearchPreference.addProvince(province);
    }

    /**
     * Splits the stored comma-separated cities and provinces and pairs them by index. Provinces
     * are used only when there are at least as many as cities; otherwise every entry gets an empty
     * province. For example, cities "a,b" with provinces "p" give two cities with blank provinces.
     * With no provinces stored, the placeholder counts as one entry, so a single city gets that
     * text as its province. No cities stored gives an empty list.
     */
    @Override
    public List<HotCity> getHisCity() {
        List<HotCity> hotCities = new ArrayList<>();
        String hisCity = citySearchPreference.getCityName();
        String hisPro = citySearchPreference.getProvinceName();
        if(!StringUtil.isNotEmpty(hisPro)) {
            hisPro = "null"; // 无意义初始化值
        }
        if(StringUtil.isNotEmpty(hisCity)) {
            String[] cityArr = hisCity.split(",");
            String[] proArr = hisPro.split(",");
            for(int i = 0; i < cityArr.length; i++) {
                String provinceStr = "";
                if(cityArr.length <= proArr.length) {
                    provinceStr = proArr[i];
                }
                HotCity hotCity = new HotCity(cityArr[i], provinceStr, "");
                hotCities.add(hotCity);
            }
        }
        return hotCities;
    }

    @Override
    public void startCouponObtainingScroll() {
        startIntervelScrollWZCouponObtainUserInfoInternal();
    }

    @Override
    public void stopCouponObtainingScroll() {
        stopIntervalScrollWZCouponObtainUserInfoInternal();
    }

    private void requestDistrictPubUserListInternal() {
        // Coupon claimers and coupon totals for the current district are fetched together.
        Observable<List<ObtainWZCouponUserInfo>> pubUserIntro = userTTWZApiManager.getPubUserList(
                currentProvince, currentCity, currentDistrict);
        Observable<DistrictWZAmountInfo> wZCouponStat = shopApiManager.getWZCouponStat(
                currentProvince, currentCity, currentDistrict, "", "");

        // combineLatest emits only after both sources have emitted, and an error from either
        // source reaches onError alone.
        Observable.combineLatest(pubUserIntro, wZCouponStat,
                new BiFunction<List<ObtainWZCouponUserInfo>, DistrictWZAmountInfo, DistrictWZObtainInfo>() {
                    @Override
                    public DistrictWZObtainInfo apply(List<ObtainWZCouponUserInfo> userInfoList,
                                                      DistrictWZAmountInfo districtWZAmountInfo) throws Exception {
                        return new DistrictWZObtainInfo(userInfoList, districtWZAmountInfo);
                    }
                })
                .compose(RxSchedulerUtils.<DistrictWZObtainInfo>normalSchedulersTransformer())
                .compose(mView.<DistrictWZObtainInfo>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Observer<DistrictWZObtainInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DistrictWZObtainInfo districtWZObtainInfo) {
                        onRequestDistrictWZObtainInfoSucceeded(districtWZObtainInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onLoadDistrictWZObtainInfoFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The view gets the claimed and issued amounts and the claimer list. The old ticker is stopped
     * first, so this path never leaves two running, and a new one starts only when the list has
     * entries.
     */
    private void onRequestDistrictWZObtainInfoSucceeded(DistrictWZObtainInfo districtWZObtainInfo) {
        DistrictWZAmountInfo districtWZAmountInfo = districtWZObtainInfo.getDistrictWZAmountInfo();
        List<ObtainWZCouponUserInfo> obtainWZCouponUserInfoList = districtWZObtainInfo.getObtainWZCouponUserInfoList();
        mView.setDistrictWZObtainInfoToView(districtWZAmountInfo.getGetAmount(),
                districtWZAmountInfo.getSetAmount(), obtainWZCouponUserInfoList);
        // 滚动公告
        stopIntervalScrollWZCouponObtainUserInfoInternal();
        if (obtainWZCouponUserInfoList != null &&
                !obtainWZCouponUserInfoList.isEmpty()) {
            startIntervelScrollWZCouponObtainUserInfoInternal();
        }
    }

    /**
     * The first tick comes after 1 second and then one every 3 seconds, each emitting the counter
     * read at that tick before onNext increments it. For example, ticks at 1, 4 and 7 seconds emit
     * 0, 1 and 2. Binding to PAUSE ends the ticker when the fragment pauses.
     */
    private void startIntervelScrollWZCouponObtainUserInfoInternal() {
        Observable.interval(1, 3, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<Integer>>() {
                    @Override
                    public ObservableSource<Integer> apply(Long aLong) throws Exception {
                        return Observable.just(currentScrollPosition);
                    }
                })
                .compose(RxSchedulerUtils.<Integer>normalSchedulersTransformer())
                .compose(mView.<Integer>bindUntilEvent(FragmentEvent.PAUSE))
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the stop method can dispose this ticker before the PAUSE binding
                        // ends it.
                        scrollDisposable = d;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        currentScrollPosition++;
                        mView.couponObtainingScrollCallBack(integer);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Clears the handle after disposing, so a later call does nothing until a new ticker
     * subscribes.
     */
    private void stopIntervalScrollWZCouponObtainUserInfoInternal() {
        if (scrollDisposable != null && !scrollDisposable.isDisposed()) {
            scrollDisposable.dispose();
            scrollDisposable = null;
        }
    }

    /**
     * Saves a user-chosen city as type 2, clearing street and address and stamping the current
     * time. Because of that time, the next fix within 24 hours takes the in-window branch and only
     * adjusts coordinates.
     */
    @Override
    public void manualSwitchCity(String province, String cityName, String district,
            String longitude, String latitude) {
        // These locals shadow the fields of the same names. The fields are updated only by the
        // refresh below, which reads them back from the preference.
        String currentLat = latitude;
        String currentLng = longitude;
        // 检测手动切换的定位是否和当前定位一样
        if (currentLocationInfo != null) {
            String locationCity = currentLocationInfo.getCity();
            double locationLatitude = currentLocationInfo.getLatitude();
            double locationLongitude = currentLocationInfo.getLongitude();
            // If the chosen city has the same name as the last fix, the fix's coordinates replace
            // the ones passed in. A fix without a city name would fail on this call.
            if (locationCity.equals(cityName)) {
                currentLat = String.valueOf(locationLatitude);
                currentLng = String.valueOf(locationLongitude);
            }
        }

        ttwzLocationPreference.setLocationType(2);
        ttwzLocationPreference.setProvince(province);
        ttwzLocationPreference.setCity(cityName);
        ttwzLocationPreference.setDistrict(district);
        ttwzLocationPreference.setLongitude(currentLng);
        ttwzLocationPreference.setLatitude(currentLat);
        ttwzLocationPreference.setAddrStr("");
        ttwzLocationPreference.setLocationDescribe("");
        ttwzLocationPreference.setStreet("");
        ttwzLocationPreference.setUpdateLocationInfoTime(
                Calendar.getInstance().getTimeInMillis());
        ttwzLocationPreference.save();

        // The preference was saved just above, so the reload picks up the new city.
        refreshDataInternal(true);
    }

    @Override
    public void getBulletinInfo() {
        // Each call sends a new pair of requests, and the scroll ticker restarts when they
        // succeed.
        requestDistrictPubUserListInternal();
    }

    @Override
    public void stopGetBulletinInfo() {
        if (bulletinInfoDisposable != null && !bulletinInfoDisposable.isDisposed()) {
            bulletinInfoDisposable.dispose();
        }
    }

    @Override
    public void onLoginStateChangeToLogined() {
        // Records only the pending status; currentLoginStatus is not changed on login.
        tempLoginStatus = 1;
    }

    @Override
    public void onLoginStateChangeBsAccessInfoInvalid() {

    }

    @Override
    public void onLoginStateChangeToLogout() {
        // A logout sets both the pending and current status to 0.
        tempLoginStatus = 0;
        if(tempLoginStatus != currentLoginStatus) {
            try {
                currentLoginStatus = tempLoginStatus;
            } catch (Exception e) {

            }
        }
    }

    private void requestBranchList(String mchId) {
        // Null or empty merchant ids are ignored before any request or dialog.
        if(mchId == null || mchId.equals("")) {
            return;
        }

        String latitude = "";
        String longitude = "";
        // Coordinates go only when both are non-empty; otherwise both are sent as empty strings.
        if(!TextUtils.isEmpty(currentLat) && !TextUtils.isEmpty(currentLng)) {
            latitude = currentLat;
            longitude = currentLng;
        }

        shopApiManager.branchList(mchId, latitude, longitude)
                .compose(RxSchedulerUtils.<BranchData>normalSchedulersTransformer())
                .compose(mView.<BranchData>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Observer<BranchData>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog opens on subscribe and closes on completion or error.
                        // Only an error also shows the message as a toast.
                        mView.loadingDialog("加载中...", true);
                    }

                    @Override
                    public void onNext(BranchData branchDataResq) {
                        mView.responseBranchList(branchDataResq);
                        Log.d("WebViewPresenter", branchDataResq.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast(e.getMessage());
                        mView.loadingDialog("加载中...", false);
                    }

                    @Override
                    public void onComplete() {
                        mView.loadingDialog("加载中...", false);
                    }
                });
    }
}
