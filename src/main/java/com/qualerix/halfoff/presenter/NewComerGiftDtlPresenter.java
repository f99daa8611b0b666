/*
 * Backs a new-comer gift coupon detail screen. Each action reads the coupon handed to the view
 * through getExtraCouponInfo and does nothing if it is null: list the shops where the coupon
 * applies, claim the coupon, or fetch a coupon code for showValifyQRCode. After the code request
 * completes, the presenter polls the usage status every 5 seconds until it reports status 1, the
 * view calls stopCheckingCouponUsageStatus, or the screen is destroyed. Every request is bound to
 * the view's destroy event and reports back only through view methods.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.qualerix.android.libcommon.util.IJsonUtil;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZHttpObserver;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.CouponApplyShop;
import com.qualerix.businessmodel.http.ttwz.entity.NewComerGift;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.NewComerGiftDtlContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.ui.couponpage.UseCouponInfoEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class NewComerGiftDtlPresenter extends RxPresenter<NewComerGiftDtlContract.View> implements NewComerGiftDtlContract.Presenter {

    @Inject
    UserTTWZApiManager userTTWZApiManager;

    @Inject
    ShopApiManager shopApiManager;

    /**
     * Handle of the running status poll, if there is one. It is kept so that a new poll, a status
     * of 1 or the view can end the old one; it stays non-null after disposal, so callers also
     * check isDisposed.
     */
    private Disposable checkingCouponUsageStatusDisposable;

    @Inject
    public NewComerGiftDtlPresenter(NewComerGiftDtlContract.View view) {
        super(view);
    }


    /**
     * Uses the coupon's getCouponID value as the key for the shop lookup; when the coupon is null,
     * the request is skipped without telling the view.
     */
    @Override
    public void getCouponApplyShopList() {
        NewComerGift extraCouponInfo = mView.getExtraCouponInfo();
        if (null != extraCouponInfo) {
            String couponId = extraCouponInfo.getCouponID();
            shopApiManager.couponmch(couponId)
                    .compose(RxSchedulerUtils.normalSchedulersTransformer())
                    .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<List<CouponApplyShop>>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(List<CouponApplyShop> shopEntityList) {
                            mView.loadApplyShopListToView(shopEntityList);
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


    @Override
    public void intentDrawCoupon() {
        NewComerGift extraCouponInfo = mView.getExtraCouponInfo();
        if (null != extraCouponInfo) {
            // Claiming sends the coupon's getId value instead of getCouponID, and any response
            // counts as success.
            userTTWZApiManager.drawGiftCoupon(extraCouponInfo.getId())
                    .compose(RxSchedulerUtils.normalSchedulersTransformer())
                    .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<TTWZResponse>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(TTWZResponse response) {
                            mView.onDrawGiftCouponSucceeded();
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

    @Override
    public void intentToShowValifyQRCode() {
        NewComerGift extraCouponInfo = mView.getExtraCouponInfo();
        if (null != extraCouponInfo) {
            String couponID = extraCouponInfo.getCouponID();
            String userCouponID = extraCouponInfo.getId();
            // Both identifiers are needed for the code request and again for the status poll, so
            // the flow stops early with a toast if either one is empty.
            if (TextUtils.isEmpty(couponID) || TextUtils.isEmpty(userCouponID)) {
                mView.showToast("参数异常");
                return;
            }

            userTTWZApiManager.getCouponCode(couponID, userCouponID)
                    .compose(RxSchedulerUtils.normalSchedulersTransformer())
                    .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<TTWZResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(TTWZResponse response) {
                            String data = response.getData();
                            // The data string is parsed as a JSON object, and its couponcode entry
                            // is what the view receives.
                            String couponCode = IJsonUtil.getString("couponcode", IJsonUtil.newJSONObject(data));
                            mView.showValifyQRCode(couponCode);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.showToast(e.getMessage());
                        }

                        // Polling starts on completion rather than on the result, so only a code
                        // request that ends without error starts a poll.
                        @Override
                        public void onComplete() {
                            startCheckingCouponUsageStatus(couponID, userCouponID);
                        }
                    });
        }
    }


    /**
     * Does nothing when no poll has started or the last one is already disposed.
     */
    @Override
    public void stopCheckingCouponUsageStatus() {
        if (null != checkingCouponUsageStatusDisposable && !checkingCouponUsageStatusDisposable.isDisposed()) {
            checkingCouponUsageStatusDisposable.dispose();
        }
    }

    private void startCheckingCouponUsageStatus(String couponID, String userCouponID) {
        // Any earlier poll is disposed first, so requesting the code again leaves only one poll
        // running.
        stopCheckingCouponUsageStatus();
        // The first check runs at once, then one every 5 seconds. flatMap does not wait for
        // earlier requests, so slow responses can overlap. A failed status request is skipped and
        // the next tick asks again.
        Observable.interval(0, 5, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Long aLong) throws Exception {
                        return userTTWZApiManager.getCouponUsedStatus(couponID, userCouponID)
                                .onErrorResumeNext(Observable.<TTWZResponse>empty());
                    }
                })
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TTWZHttpObserver<TTWZResponse>() {

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Stores the subscription handle as soon as it exists, so both the stop
                        // method and the status check below can end the poll.
                        checkingCouponUsageStatusDisposable = disposable;
                    }

                    @Override
                    public void onSucceeded(TTWZResponse response) {
                        String data = response.getData();
                        Gson gson = new Gson();
                        UseCouponInfoEntity useCouponInfoEntity = gson.fromJson(data, UseCouponInfoEntity.class);
                        // The data is parsed as a UseCouponInfoEntity, and only status 1 ends the
                        // poll. Disposal happens before the view is told, so no later tick reports
                        // the same result again; any other status waits for the next tick.
                        if (1 == useCouponInfoEntity.getStatus()) {
                            checkingCouponUsageStatusDisposable.dispose();
                            mView.valifyCouponCodeSuccess(useCouponInfoEntity);
                        }
                    }

                    // The failure callbacks are left empty, so failed checks are never reported to
                    // the view.
                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }

                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable responeThrowable) {

                    }

                    @Override
                    public void onNetworkError() {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
