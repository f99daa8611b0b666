/*
 * Requests the branch list for the merchant id held by the view, using the latitude and longitude
 * stored in location preferences, and passes the result back to the view. Errors are shown as a
 * toast of the exception message, and the request is tied to the view's destroy event.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.entity.BranchData;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.contract.WebViewActivityContract;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class WebViewPresenter extends RxPresenter<WebViewActivityContract.View> implements WebViewActivityContract.Presenter {

    /**
     * Hold the last coordinates read from preferences; they are refreshed on every
     * requestBranchList call.
     */
    private String currentLng;
    private String currentLat;
    @Inject
    ShopApiManager shopApiManager;

    @Inject
    TtwzLocationPreference ttwzLocationPreference;

    @Inject
    public WebViewPresenter(WebViewActivityContract.View mView) {
        super(mView);
    }

    /**
     * There is no subscription setup or teardown here; the request manages its own lifetime
     * through bindUntilEvent.
     */
    @Override
    public void onInitSubscribe(WebViewActivityContract.View mView) {

    }

    @Override
    public void onUnSubscribe() {

    }

    @Override
    public void requestBranchList() {
        // An empty merchant id ends the call before any location read or network request.
        String mchID = mView.getMchID();
        if (TextUtils.isEmpty(mchID))
            return;
        currentLat = ttwzLocationPreference.getLatitude();
        currentLng = ttwzLocationPreference.getLongitude();
        if(!TextUtils.isEmpty(currentLat) && !TextUtils.isEmpty(currentLng))
        {
            String lat = currentLat;
            String lng = currentLng;
        }
        // The coordinates are passed on as the stored strings, even when they are empty.
        shopApiManager.branchList(mchID, currentLat, currentLng)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<BranchData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BranchData value) {
                        mView.responseBranchList(value);
                        // Logs the response's toString under the presenter's tag after handing the
                        // response to the view.
                        Log.d("WebViewPresenter",value.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
