/*
 * Loads the list of shop types for a view and passes it on, or reports an error code.
 * onInitSubscribe copies province, city and district from the location preference into fields.
 * initData starts the single getShopType request, whose result goes to setShopType and whose
 * failures go to loadInitDataError.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.businessmodel.entity.ShopType;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZHttpObserver;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.businessmodel.preferences.TtwzSearchHisPreference;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.contract.ShopTypeContract;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

public class ShopTypePresenter extends RxPresenter<ShopTypeContract.View> implements ShopTypeContract.Presenter{
    @Inject
    TtwzSearchHisPreference ttwzSearchHisPreference;
    @Inject
    ShopApiManager shopApiManager;
    @Inject
    TtwzLocationPreference ttwzLocationPreference;
    /**
     * Set from ttwzLocationPreference in onInitSubscribe, which therefore needs field injection to
     * have run first.
     */
    private String currentProvince;
    private String currentCity;
    private String currentDistrict;
    @Inject
    public ShopTypePresenter(ShopTypeContract.View view) {
        super(view);
    }
    @Override
    public void onInitSubscribe(ShopTypeContract.View view) {
        // super runs first, then the location values are copied once; the shown code does not
        // refresh them later.
        super.onInitSubscribe(view);
        currentProvince=ttwzLocationPreference.getProvince();
        currentCity =ttwzLocationPreference.getCity();
        currentDistrict = ttwzLocationPreference.getDistrict();
    }
    @Override
    public void initData() {
        getShopType();

    }
    private void getShopType(){
        // bindUntilEvent(DESTROY) ends the subscription when the activity is destroyed, so no
        // callback reaches a destroyed view.
        shopApiManager.getShopType().compose(RxSchedulerUtils.normalSchedulersTransformer()).compose(mView.bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new TTWZHttpObserver<List<ShopType>>() {
            @Override
            public void onSubscribed(Disposable d) {

            }

            @Override
            public void onSucceeded(List<ShopType> data) {
                mView.setShopType(data);
            }

            @Override
            public void onNetworkError() {
                // A network failure sends -1, while other failures and access denial send -3, all
                // with the same message text.
                mView.loadInitDataError(-1,"网络请求失败");

            }

            @Override
            public void onOtherFailed(ExceptionHandle.ResponeThrowable e) {
                mView.loadInitDataError(-3,"网络请求失败");
            }

            @Override
            public void onAccessDeny(ExceptionHandle.ResponeThrowable e) {
                mView.loadInitDataError(-3,"网络请求失败");
            }

            @Override
            public void onCompleted() {

            }
        });
    }
}
