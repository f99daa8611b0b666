/*
 * Declares the home page presenter and fragment view, bound to each other through BasePresenter.
 * The Presenter exposes loaders for banners, featured shops, shop types and paged shops, along
 * with location handling, city history and controls for the coupon scroll and bulletin. Results
 * and failures come back through matching View setters and error methods. Location prompts are
 * shown by the View, and the user's choice returns through WarningConfirmDialogCallback.
 */
package com.qualerix.halfoff.contract;

import android.content.Context;

import com.qualerix.businessmodel.entity.ShopType;
import com.qualerix.businessmodel.http.ttwz.entity.BranchData;
import com.qualerix.businessmodel.http.ttwz.entity.ObtainWZCouponUserInfo;
import com.qualerix.businessmodel.http.ttwz.entity.ShopActivity;
import com.qualerix.businessmodel.http.ttwz.entity.ShopInfo;
import com.qualerix.halfoff.func.geolocate.LocationInfo;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.zaaach.citypicker.model.HotCity;

import java.util.List;

public interface HomePageContract {
    interface Presenter extends BasePresenter<View>{

        //加载banner数据
        void getBannerList();

        //加载精选商户数据
        void getFeaturedShopList();

        //加载商户类型列表
        void getShopTypeList();

        //加载商户列表
        void getShopList();

        //加载更多商户数据
        void loadMoreShop();

        //加载初始化的数据
        void loadData();

        //刷新数据（加载最新数据）
        void refreshData();

        //定位失败
        void locateFailed();

        //自动定位到城市
        void updateLocationInfo(LocationInfo locationInfo);

        //用户手动切换到定位城市
        void manualSwitchCity(String cityName, String cityCode, String provinceName, String lat, String lng);

        //开启优惠券获取滚动
        void startCouponObtainingScroll();

        //暂停优惠券获取滚动
        void stopCouponObtainingScroll();

        //停止获取公告信息
        void stopGetBulletinInfo();

        /**
         * Returns the HisCity list typed as the citypicker library's HotCity model.
         */
        List<HotCity> getHisCity();

        void addSearchCity(String mCityName,String adCode);

        /**
         * Takes the tapped banner's ShopActivity. The View offers intentToShopActivityDtlPage,
         * intentToMechantSettlePage and intentToAppSharePage as navigation targets.
         */
        void intentClickBannerItem(ShopActivity shopActivity);

        void getBulletinInfo();

    }

    interface View extends BaseRxFragmentView{
        //加载banner异常
        void getBannerDataError();

        /**
         * Error counterpart of setFeaturedShopList, as getBannerDataError is for setBannerList.
         */
        void getFeaturedShopDataError();

        //提供androidContext
        Context getContext();

        void loadShopTypeError();

        //加载区级五分券数据异常
        void onLoadDistrictWZObtainInfoFailed();

        //加载区级五分券数据提供给View
        void setDistrictWZObtainInfoToView(int couponNum, int userNum, List<ObtainWZCouponUserInfo> districtUserObtainInfo);

        //未登陆用户需要进行登陆操作
        void showNeedLoginDlg();

        //初始化定位时失败需要弹出弹窗
        void showInitLocatedFailedWarningDialog();

        //在定位到城市后让用户选择是否切换定位城市
        void showSwitchLocatedCityWarningDialog(String cityName, WarningConfirmDialogCallback callback);

        //定位城市未开通时弹出提示
        void showLocatedCityUnOpenedWarningDailog(String cityName);

        /**
         * Carries a located city as separate fields rather than one LocationInfo object, including
         * a long location id and an int type.
         */
        void setLocateLocationInfo(String cityId, String countryCode, String cityName, long locationId, int type, String chineseName, String chineseFullName);

        //获取到门店信息提供给View
        void responseBranchList(BranchData branchData);

        void setFeaturedShopList(List<ShopActivity> data);

        /**
         * Serves the results of both getShopList and loadMoreShop. isMore tells a further page
         * from a first one, and count travels with the data.
         */
        void setShopList(boolean isMore, List<ShopInfo> data, int count);

        /**
         * Coordinates arrive as strings, matching the lat and lng strings taken by
         * manualSwitchCity.
         */
        void updateLatLngInfo(String latitude, String longitude);

        void setShopType(List<ShopType> data);

        //设置公告信息
        void setBulletinInfo(int couponNum,int districtNum);

        //优惠券领取滚动回调
        void couponObtainingScrollCallBack(int index);

        void setBannerList(List<ShopActivity> bannerList);

        void intentToShopActivityDtlPage(ShopActivity shopActivity);

        void intentToMechantSettlePage();

        void intentToAppSharePage();

    }


}
