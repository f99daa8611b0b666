/*
 * Loads featured shop activities for the stored province and city and reports each result to the
 * view as a list plus a numeric state. onInitSubscribe copies the stored location into fields.
 * refreshData and loadMoreData set a refresh flag and then call getFeatureShopList, whose
 * callbacks read that flag to choose the state. Each reply's size is compared with limit to tell
 * an empty, partial or full batch apart.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.entity.ShopActivity;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.halfoff.contract.FeatureShopContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

public class FeatureShopPresenter extends RxPresenter<FeatureShopContract.View> implements FeatureShopContract.Presenter {

    @Inject
    ShopApiManager shopApiManager;

    @Inject
    TtwzLocationPreference ttwzLocationPreference;

    /**
     * Set by refreshData and cleared by loadMoreData, then read when the reply arrives, so a reply
     * is coded by whichever of the two ran last.
     */
    private boolean mIsRefresh;
    private String currentProvince;
    private String currentCity;
    private String currentDistrict;
    private String currentLat;
    private String currentLng;
    private int page = 1;
    /**
     * Batch threshold: a reply with fewer items counts as a partial batch, one with at least this
     * many as a full batch.
     */
    private int limit = 10;

    @Inject
    public FeatureShopPresenter(FeatureShopContract.View view) {
        super(view);
    }

    @Override
    public void onInitSubscribe(FeatureShopContract.View view) {
        super.onInitSubscribe(view);
        // The location is copied once here, so later changes to the preference reach requests only
        // after onInitSubscribe runs again.
        currentProvince = ttwzLocationPreference.getProvince();
        currentCity = ttwzLocationPreference.getCity();
        currentDistrict = ttwzLocationPreference.getDistrict();
        currentLat = ttwzLocationPreference.getLatitude();
        currentLng = ttwzLocationPreference.getLongitude();
    }

    @Override
    public void loadMoreData() {
        mIsRefresh = false;
        getFeatureShopList();
    }

    @Override
    public void refreshData() {
        mIsRefresh = true;
        page = 1;
        getFeatureShopList();
    }

    // List states passed to the view: 1-4 after a refresh, 5-8 after loading more
    private void getFeatureShopList() {
       // Only the province and city are sent, with fixed values for the last two arguments.
       shopApiManager.getActivity(currentProvince, currentCity, "", 2)
               .compose(RxSchedulerUtils.normalSchedulersTransformer())
               .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
               .subscribe(new Observer<List<ShopActivity>>() {
                   @Override
                   public void onSubscribe(Disposable d) {

                   }

                   @Override
                   public void onNext(List<ShopActivity> shopActivities) {
                       // Example with limit 10 on a refresh: 0 items gives state 1 with a null
                       // list, 7 items gives state 2, and 10 or more give state 3; the same sizes
                       // after loading more give 5, 6 and 7.
                       if (mIsRefresh) {
                           if (shopActivities.size() == 0) {
                               mView.setFeatureShopList(null, 1);
                           } else if (shopActivities.size() < limit) {
                               page++;
                               mView.setFeatureShopList(shopActivities, 2);
                           } else if (shopActivities.size() >= limit) {
                               page++;
                               mView.setFeatureShopList(shopActivities, 3);
                           }
                       } else {
                           if (shopActivities.size() == 0) {
                               mView.setFeatureShopList(null, 5);
                           } else if (shopActivities.size() < limit) {
                               page++;
                               mView.setFeatureShopList(shopActivities, 6);
                           } else if (shopActivities.size() >= limit) {
                               page++;
                               mView.setFeatureShopList(shopActivities, 7);
                           }
                       }

                   }

                   @Override
                   public void onError(Throwable e) {
                       // The exception's cause, not the exception itself, is tested for
                       // UnknownHostException; such errors go to netWorkError, and any other error
                       // sends a null list with state 4 after a refresh or 8 after loading more.
                       if (e.getCause() instanceof UnknownHostException) {
                           mView.netWorkError();
                       } else {
                           if (mIsRefresh) {
                               mView.setFeatureShopList(null, 4);
                           } else {
                               mView.setFeatureShopList(null, 8);
                           }
                       }
                   }

                   @Override
                   public void onComplete() {

                   }
               });
    }
}
