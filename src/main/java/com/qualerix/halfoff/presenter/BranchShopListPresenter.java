/*
 * Loads pages of shops near the stored location, filtered by the name the view supplies, and hands
 * each page to the view with a status code. onInitSubscribe copies the location from the injected
 * preference into fields, so the injected fields must be set before it runs. getBranchShopList
 * then sends empty strings for the first four filters, followed by latitude, longitude, page, page
 * size and name. Each non-empty page advances mPage, so repeated calls walk forward through the
 * pages, and refreshData goes back to page 1 first.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.entity.ShopInfo;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.halfoff.contract.BranchShopListContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

public class BranchShopListPresenter extends RxPresenter<BranchShopListContract.View> implements BranchShopListContract.Presenter {

    /**
     * Page to request next. It starts at 1, moves up only after a non-empty page arrives, and
     * refreshData resets it.
     */
    private int mPage = 1;
    /**
     * Sent to the server as the page size, and also the threshold that chooses between status 6
     * and status 7.
     */
    private int mPageSize = 20;
    private String currentProvince;
    private String currentCity;
    private String currentDistrict;
    private String currentLat;
    private String currentLng;

    @Inject
    ShopApiManager shopApiManager;
    @Inject
    TtwzLocationPreference ttwzLocationPreference;

    @Inject
    public BranchShopListPresenter(BranchShopListContract.View view) {
        super(view);
    }

    @Override
    public void onInitSubscribe(BranchShopListContract.View view) {
        super.onInitSubscribe(view);

        // The location is read only once, at subscribe time, so later changes to the preference
        // are not seen until onInitSubscribe runs again.
        currentProvince = ttwzLocationPreference.getProvince();
        currentCity = ttwzLocationPreference.getCity();
        currentDistrict = ttwzLocationPreference.getDistrict();
        currentLat = ttwzLocationPreference.getLatitude();
        currentLng = ttwzLocationPreference.getLongitude();
    }

    @Override
    public void getBranchShopList() {

        // String.valueOf turns a null latitude or longitude into the text "null". The request is
        // dropped when the activity reaches DESTROY.
        shopApiManager.getMCHList("",
                                    "",
                                    "",
                                    "",
                                    String.valueOf(currentLat),
                                    String.valueOf(currentLng),
                                    mPage,
                                    mPageSize,
                                    mView.getMchName())
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.<List<ShopInfo>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<List<ShopInfo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<ShopInfo> shopInfoList) {
                        // Status 5 means empty, 6 a short page and 7 a full page. With page size
                        // 20, 12 items give status 6 and mPage goes from 1 to 2, while 20 items
                        // give status 7. An empty page leaves mPage unchanged.
                        if(shopInfoList.size() == 0) {
                            mView.setBranchShopList(null, 5);
                        } else if (shopInfoList.size() < mPageSize) {
                            mPage ++;
                            mView.setBranchShopList(shopInfoList, 6);
                        } else if (shopInfoList.size() >= mPageSize) {
                            mPage ++;
                            mView.setBranchShopList(shopInfoList, 7);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only an UnknownHostException held as the cause counts as a network
                        // error; every other error, including an unwrapped one, reports status 8.
                        if (e.getCause() instanceof UnknownHostException) {
                            mView.netWorkError();
                        } else {
                            mView.setBranchShopList(null, 8);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void refreshData() {
        // Resetting the page before fetching makes the request ask for the first page again.
        mPage = 1;
        getBranchShopList();
    }

}
