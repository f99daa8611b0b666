/*
 * Drives a paged shop list and a district coupon summary for one view. On init it reads the saved
 * location, chooses client coordinates, tells the view and starts a refresh. A refresh resets the
 * page to 1, disposes of any running list and district requests and issues both again, while
 * load-more asks for the next page unless a refresh is pending. The list callbacks share
 * mIsRefresh and mPageIndex: the flag picks the status code sent to updateListData, and each
 * non-empty page advances the index.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.entity.DistrictWZAmountInfo;
import com.qualerix.businessmodel.http.ttwz.entity.ShopInfo;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.contract.ShopListContract;
import com.qualerix.halfoff.func.geolocate.LocationInfo;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class ShopListPresenter extends RxPresenter<ShopListContract.View> implements ShopListContract.Presenter {

    @Inject
    public ShopListPresenter(ShopListContract.View view) {
        super(view);
    }

    @Inject
    ShopApiManager shopApiManager;
    @Inject
    TtwzLocationPreference ttwzLocationPreference;

    /**
     * Saved location read once in onInitSubscribe and reused by every later request; a refresh
     * does not re-read it.
     */
    private String province;
    private String city;
    private String district;
    private String clientLng;
    private String clientLat;

    private int currentLocationType;

    /**
     * Set just before each request starts and read in the response callbacks to choose the status
     * code. Cleared when a list request ends, so while true a refresh is still pending.
     */
    private boolean mIsRefresh;
    /**
     * Next page to ask for, starting at 1. It is reset by each refresh and raised by one after
     * every non-empty page.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    /**
     * Handles of the latest requests, kept so a refresh can dispose of them first.
     */
    private Disposable listRequest;
    private Disposable districtRequest;


    @Override
    public void onInitSubscribe(ShopListContract.View view) {
        super.onInitSubscribe(view);
        LocationInfo mLocationInfo = LocationInfo.getInstance(AppContext.getInstance());
        //最近搜索城市信息
        province = ttwzLocationPreference.getProvince();
        city = ttwzLocationPreference.getCity();
        district = ttwzLocationPreference.getDistrict();
        currentLocationType = ttwzLocationPreference.getLocationType();
        String lng = ttwzLocationPreference.getLongitude();
        String lat = ttwzLocationPreference.getLatitude();

        // With saved city A and located city A, the device's longitude and latitude are sent. A
        // located city B, or an empty one, sends empty coordinates instead.
        String lCity = mLocationInfo.getCity();
        boolean isCitySame = !TextUtils.isEmpty(lCity) && city.equals(lCity);
        if (isCitySame) {
            clientLng = String.valueOf(mLocationInfo.getLongitude());
            clientLat = String.valueOf(mLocationInfo.getLatitude());
        } else {
            clientLng = "";
            clientLat = "";
        }
        /** 设置当前定位城市*/
        mView.setLocationInfo(province, city, district, clientLat, clientLng, isCitySame);
        /** 获取当前城市分类下的所有店铺信息*/
        refreshTypeShopListInternal();

    }


    @Override
    public void refreshData() {
        refreshTypeShopListInternal();
    }

    /* 获取附近区县的优惠券信息 */
    private void requestDistrictWZAmountInfo() {
        // Coupon figures for the saved province, city and district and the view's extra type. The
        // request is bound until the view is destroyed, and on failure the view is passed null
        // instead of figures.
        shopApiManager.getWZCouponStat(this.province, this.city, this.district, mView.getExtraType(), "")
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.<DistrictWZAmountInfo>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Observer<DistrictWZAmountInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        districtRequest = d;
                    }

                    @Override
                    public void onNext(DistrictWZAmountInfo districtWZAmountInfo) {
                        mView.loadDistrictWZAmountInfoToView(districtWZAmountInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadDistrictWZAmountInfoToView(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /* 获取当前城市分类下所有的店铺信息*/
    private void refreshTypeShopListInternal() {
        // The flag is set first so the coming response is read as a refresh, and the page goes
        // back to 1 so the list starts over.
        mIsRefresh = true;
        mPageIndex = 1;
        // Requests still running (the previous tag's list and figures) would advance the page
        // again and overwrite the new figures.
        if (listRequest != null) {
            listRequest.dispose();
        }
        if (districtRequest != null) {
            districtRequest.dispose();
        }
        requestTypeShopListInternal();
        requestDistrictWZAmountInfo();
    }

    @Override
    public void loadMoreData() {
        // Keeps paging off while the first page is loading, so mPageIndex is not read before the
        // refresh response advances it.
        if (mIsRefresh) {
            // Ends the footer, so a load-more can start again once the refresh is done.
            mView.updateListData(null, 8);
            return;
        }
        mIsRefresh = false;
        requestTypeShopListInternal();
    }

    /**
     * 请求商户信息
     */
    private void requestTypeShopListInternal() {
        // The district goes out only when the saved location type is 2, otherwise an empty string,
        // and the keyword is always empty. This request lives for the whole view lifecycle.
        shopApiManager.getMCHList(mView.getExtraType(), province, city,
                (currentLocationType == 2) ? district : "",
                clientLat, clientLng, mPageIndex, mPageSize, "")
                .compose(RxSchedulerUtils.<List<ShopInfo>>normalSchedulersTransformer())
                .compose(mView.<List<ShopInfo>>bindToLifecycle())
                .subscribe(new Observer<List<ShopInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        listRequest = d;
                    }

                    @Override
                    public void onNext(List<ShopInfo> shopInfoList) {
                        // With mPageSize 20, a refresh of 0 items sends code 1 and stays on page
                        // 1. A refresh of 7 items sends code 2 and one of 20 items sends code 3,
                        // both moving to page 2. A load-more uses 5, 6 and 7 for the same three
                        // cases.
                        if(mIsRefresh){
                            //List刷新获取列表为空
                            if (shopInfoList == null || shopInfoList.size() == 0) {
                                mView.updateListData(null, 1);
                            }//List刷新,获取列表有数据但低于PAGE_SIZE：表明无法再加载
                            else if(shopInfoList.size() > 0 && shopInfoList.size() < mPageSize) {
                                mPageIndex = mPageIndex + 1;
                                mView.updateListData(shopInfoList, 2);
                            }
                            else if(shopInfoList.size() >= mPageSize){
                                mPageIndex = mPageIndex + 1;
                                mView.updateListData(shopInfoList, 3);
                            }
                        }
                        else {
                            //List加载获取列表为空
                            if (shopInfoList == null || shopInfoList.size() == 0) {
                                mView.updateListData(null, 5);
                            }//List加载,获取列表有数据但低于PAGE_SIZE：表明无法再加载
                            else if(shopInfoList.size() > 0 && shopInfoList.size() < mPageSize) {
                                mPageIndex = mPageIndex + 1;
                                mView.updateListData(shopInfoList, 6);
                            }
                            else if(shopInfoList.size() >= mPageSize){
                                mPageIndex = mPageIndex + 1;
                                mView.updateListData(shopInfoList, 7);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure sends code 4 on a refresh and 8 on a load-more, with no list and
                        // no page change.
                        if(mIsRefresh) {
                            mView.updateListData(null, 4);
                        }
                        else {
                            mView.updateListData(null, 8);
                        }
                        mIsRefresh = false;
                    }

                    @Override
                    public void onComplete() {
                        // Clearing the flag only on completion or error keeps load-more blocked
                        // until the refresh response has fully ended.
                        mIsRefresh = false;
                    }
                });
    }
}
