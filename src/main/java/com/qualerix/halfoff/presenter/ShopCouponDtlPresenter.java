/*
 * Backs the shop coupon detail screen: it lists the shops where the view's coupon applies and
 * handles drawing that coupon. A draw has two phases. drawCoupon returns an order id, then the
 * draw result for that order is polled until it reports status 1 or -1. Meanwhile a waiting dialog
 * lets the user cancel, which stops polling and sends a cancel request. The polling subscription
 * lives in a field so the callbacks can stop it, and every request is bound to the view until
 * DESTROY.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.qualerix.android.libcommon.util.IJsonUtil;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.CancelDrawCouponResult;
import com.qualerix.businessmodel.http.ttwz.entity.CouponApplyShop;
import com.qualerix.businessmodel.http.ttwz.entity.DrawCouponResult;
import com.qualerix.businessmodel.http.ttwz.entity.ShopSimpleCoupon;
import com.qualerix.businessmodel.http.ttwz.manager.DrawCouponApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.contract.ShopCouponDtlContract;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ShopCouponDtlPresenter extends RxPresenter<ShopCouponDtlContract.View> implements ShopCouponDtlContract.Presenter {

    /**
     * These managers are set by field injection after the constructor returns, so none of them can
     * be used inside the constructor.
     */
    @Inject
    ShopApiManager shopApiManager;
    @Inject
    DrawCouponApiManager drawCouponApiManager;
    @Inject
    UserTTWZApiManager userTTWZApiManager;

    @Inject
    public ShopCouponDtlPresenter(ShopCouponDtlContract.View view) {
        super(view);
    }

    @Override
    public void getCouponApplyShopList() {
        // A null coupon from the view means no request is made and the shop list is left as it
        // was.
        ShopSimpleCoupon shopSimpleCoupon = mView.getExtraCouponInfo();
        if (shopSimpleCoupon == null) {
            return;
        }
        final String couponId = shopSimpleCoupon.getId();
        shopApiManager.couponmch(couponId)
                .compose(RxSchedulerUtils.<List<CouponApplyShop>>normalSchedulersTransformer())
                .compose(mView.<List<CouponApplyShop>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<List<CouponApplyShop>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CouponApplyShop> couponApplyShops) {
                        // The list is passed through exactly as received, empty or not.
                        mView.loadApplyShopListToView(couponApplyShops);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.handleError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void intentDrawCoupon() {
        final ShopSimpleCoupon shopSimpleCoupon = mView.getExtraCouponInfo();
        if (shopSimpleCoupon == null) {
            return;
        }
        String couponId = shopSimpleCoupon.getId();
        // Each draw asks for exactly one coupon. The branch id comes from the same coupon info as
        // the coupon id.
        int num = 1;
        String branchId = shopSimpleCoupon.getBranchId();
        drawCouponApiManager.drawCoupon(couponId, num, branchId).compose(RxSchedulerUtils.<TTWZResponse>normalSchedulersTransformer())
                .compose(mView.<TTWZResponse>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Observer<TTWZResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TTWZResponse ttwzResponse) {
                // The order id is read from the "orderid" key of the response data parsed as JSON.
                // A missing or empty value counts as failure, and polling never starts.
                String orderId = IJsonUtil.getString("orderid", IJsonUtil.newJSONObject(ttwzResponse.getData()));
                if (!TextUtils.isEmpty(orderId)) {
                    checkDrawCouponResultInternal(shopSimpleCoupon, orderId);
                } else {
                    mView.showToast("领取失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.handleError(e);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * With a 1-second delay and a 3-second period, result requests start at about 1, 4, 7 seconds
     * and so on. flatMap starts each request on its tick without waiting for the previous one to
     * return.
     */
    private void checkDrawCouponResultInternal(final ShopSimpleCoupon shopSimpleCoupon, final String orderId) {
        // poll the draw result every 3 seconds, starting after 1 second
        Observable.interval(1, 3, TimeUnit.SECONDS).flatMap(new Function<Long, ObservableSource<DrawCouponResult>>() {
            @Override
            public ObservableSource<DrawCouponResult> apply(Long aLong) throws Exception {
                return drawCouponApiManager.getDrawCouponResult(shopSimpleCoupon.getId(), orderId);
            }
        }).compose(RxSchedulerUtils.<DrawCouponResult>normalSchedulersTransformer())
                .compose(mView.<DrawCouponResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<DrawCouponResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is stored before the dialog appears, so both the dialog's
                        // cancel callback and onNext can stop the interval. Disposing ends the
                        // whole chain, including a request still in flight.
                        inervalCheckDrawResultDisposale = d;
                        mView.showWaitDrawCouponResultDialog("正在努力抢券……", new ShopCouponDtlContract.OnWaitLoadingResultCallback() {
                            @Override
                            public void onCanceled() {
                                inervalCheckDrawResultDisposale.dispose();
                                cancelSimpleDrawCouponInternal(shopSimpleCoupon, orderId);
                            }
                        });
                    }

                    @Override
                    public void onNext(DrawCouponResult drawCouponResult) {
                        // Only 1 and -1 stop polling and close the dialog. Status 0, or any other
                        // value, leaves the interval running with the dialog open.
                        int status = drawCouponResult.getStatus();
                        if (status == 1) {
                            inervalCheckDrawResultDisposale.dispose();
                            mView.dismissWaitDrawCouponResultDialog();
                            mView.onDrawCouponSucceeded();
                        } else if (status == 0) {
                            // still pending, keep polling
                        } else if (status == -1) {
                            // 领取失败
                            inervalCheckDrawResultDisposale.dispose();
                            mView.dismissWaitDrawCouponResultDialog();
                            String faildContent = drawCouponResult.getFailedContent();
                            // Falls back to a fixed message when the server supplies no failure
                            // content.
                            mView.showToast(TextUtils.isEmpty(faildContent) ? "已被抢光" : faildContent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error terminates the interval stream as well, so polling stops after
                        // any failed result request.
                        mView.dismissWaitDrawCouponResultDialog();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Holds the current polling subscription. It is assigned in onSubscribe on each
     * checkDrawCouponResultInternal call, so a second draw replaces the earlier reference.
     */
    private Disposable inervalCheckDrawResultDisposale;

    /**
     * Sends the cancel for the given coupon and order. A result status of 1 is reported through
     * onDrawCouponSucceeded; any other status gives the user no feedback, and request errors show
     * their message as a toast.
     */
    private void cancelSimpleDrawCouponInternal(ShopSimpleCoupon shopSimpleCoupon, String orderId) {
        drawCouponApiManager.cancelDrawCoupon(shopSimpleCoupon.getId(), orderId)
                .compose(RxSchedulerUtils.<CancelDrawCouponResult>normalSchedulersTransformer())
                .compose(mView.<CancelDrawCouponResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<CancelDrawCouponResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CancelDrawCouponResult cancelDrawCouponResult) {
                        if (cancelDrawCouponResult.getStatus() == 1) {
                            mView.onDrawCouponSucceeded();
                        }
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
