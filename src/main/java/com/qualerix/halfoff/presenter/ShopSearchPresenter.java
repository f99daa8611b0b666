/*
 * Backs a shop search screen: it resolves the location to search in, runs a keyword search of the
 * shop list, and keeps the search history in a preference. onInitSubscribe must run before
 * searchShopList, because the search reads the location fields it sets. History is read back as
 * one string split on commas, and it is cleared as a whole.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZHttpObserver;
import com.qualerix.businessmodel.http.ttwz.entity.ShopInfo;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.businessmodel.preferences.TtwzSearchHisPreference;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.contract.ShopSearchContract;
import com.qualerix.halfoff.func.geolocate.LocationInfo;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class ShopSearchPresenter extends RxPresenter<ShopSearchContract.View> implements ShopSearchContract.Presenter{

    @Inject
    TtwzSearchHisPreference ttwzSearchHisPreference;
    @Inject
    TtwzLocationPreference ttwzLocationPreference;
    @Inject
    ShopApiManager shopApiManager;

    /**
     * These start as empty strings and are overwritten in onInitSubscribe. currentLat and
     * currentLng stay null until then.
     */
    private String currentProvince ="";
    private String currentCity="";
    private String currentDistrict="";
    private String currentLat, currentLng;
    private int currentLocationType;

    @Inject
    public ShopSearchPresenter(ShopSearchContract.View view) {
        super(view);
    }

    @Override
    public void onInitSubscribe(ShopSearchContract.View view) {
        super.onInitSubscribe(view);
        LocationInfo locationInfo = LocationInfo.getInstance(AppContext.getInstance());
        //最近搜索城市信息
        currentLocationType = ttwzLocationPreference.getLocationType();
        currentProvince = ttwzLocationPreference.getProvince();
        currentCity = ttwzLocationPreference.getCity();
        currentDistrict = ttwzLocationPreference.getDistrict();
        String lng = ttwzLocationPreference.getLongitude();
        String lat = ttwzLocationPreference.getLatitude();
        // A matching located city uses the device's coordinates. Unlike the list presenter, a
        // located city that differs from the saved one falls back to the saved coordinates rather
        // than empty ones.
        String lCity = locationInfo.getCity();
        boolean isCitySame = !TextUtils.isEmpty(lCity) && currentCity.equals(lCity);
        if (isCitySame) {
            currentLng = String.valueOf(locationInfo.getLongitude());
            currentLat = String.valueOf(locationInfo.getLatitude());
        } else {
            currentLng = lng;
            currentLat = lat;
        }
        mView.setLocationInfo(currentProvince, currentCity, currentDistrict, currentLat, currentLng, isCitySame);
    }

    @Override
    public void clearHisSearch() {
        // The stored history is cleared first, then the view gets a fresh empty list so the screen
        // matches the preference.
        ttwzSearchHisPreference.clear();
        mView.setSearchHis(new ArrayList<String>());//设置界面
    }

    @Override
    public void getHisSearchWords() {
        List<String> keyWordsList = new ArrayList<>();
        String keyWords = ttwzSearchHisPreference.getSearchKeyWords();
        if (StringUtil.isNotEmpty(keyWords)) {
            // Example: "shoes,bags" becomes ["shoes", "bags"], and Java's split drops trailing
            // empty entries, so "a,b," yields two words. When StringUtil reports the string empty,
            // the split is skipped and the view gets an empty list.
            String[] keyWordsArr = keyWords.split(",");
            keyWordsList.addAll(Arrays.asList(keyWordsArr));
        }
        mView.setSearchHis(keyWordsList);
    }

    @Override
    public void searchShopList(String searchKeyWords) {
        // The type is always an empty string here and the keyword is the caller's text. Paging
        // comes from the view's next page and page size. The district is included only for saved
        // location type 2.
        shopApiManager.getMCHList("",currentProvince, currentCity,
                (currentLocationType == 2) ? currentDistrict : "",
                currentLat, currentLng, mView.getNextPage(), mView.getPageSize(), searchKeyWords)
                .compose(RxSchedulerUtils.<List<ShopInfo>>normalSchedulersTransformer())
                .subscribe(new TTWZHttpObserver<List<ShopInfo>>() {
                    @Override
                    public void onSubscribed(Disposable d) {

                    }

                    @Override
                    public void onSucceeded(List<ShopInfo> models) {
                        mView.setShopInfoList(models);
                    }

                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable throwable) {
                        // Other failures and access denial both go to handleError with the same
                        // throwable.
                        mView.handleError(throwable);
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable throwable) {
                        mView.handleError(throwable);
                    }

                    @Override
                    public void onNetworkError() {
                        mView.setLoadingStatus(false);
                    }

                    @Override
                    public void onCompleted() {
                        // The loading flag is cleared here and on a network failure, not in the
                        // other failure callbacks.
                        mView.setLoadingStatus(false);
                    }
                });
    }

    @Override
    public void addKeyWords(String keyWords) {
        // Storage, and any ordering or removal of repeats in the history, is left to the
        // preference.
        ttwzSearchHisPreference.addKeyWords(keyWords);
    }


}
