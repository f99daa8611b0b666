/*
 * Drives a coupon detail screen: it loads the shops where a coupon applies, fetches the coupon's
 * QR code, then polls the coupon's use status until the server reports status 1 and passes that
 * result to the view. Polling starts only after getQrCode succeeds. It runs on an Rx interval
 * whose subscription handle is kept in a field, so stopStatusChecking can end it early. Every
 * request is bound to the activity's DESTROY event, so all of them end when the screen is
 * destroyed, and results and errors go back through the view.
 */
package com.qualerix.halfoff.presenter;

import com.google.gson.Gson;
import com.qualerix.android.libcommon.util.IJsonUtil;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.android.libcommon.util.ToastUtils;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZHttpObserver;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.CouponApplyShop;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.contract.UserCouponDtlContract;
import com.qualerix.halfoff.ui.couponpage.UseCouponInfoEntity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONObject;

public class UserCouponDtPresenter extends RxPresenter<UserCouponDtlContract.View> implements UserCouponDtlContract.Presenter{
    //券核销状态的轮询间隔（单位S）
    private static final long CHECK_COUPON_APPLY_INTERVAL=5;
    /**
     * These are set by field injection after construction, so they are null inside the constructor
     * and usable only once the injector has run.
     */
    @Inject
    ShopApiManager shopApiManager;
    @Inject
    UserTTWZApiManager userTTWZApiManager;

    /**
     * Handle of the latest status poll, assigned in the poll's onSubscribed and null until the
     * first poll subscribes. Each successful getQrCode starts a new poll and overwrites it, so
     * stopStatusChecking and the status-1 branch dispose only the most recent poll.
     */
    private Disposable disposable;

    @Inject
    public UserCouponDtPresenter(UserCouponDtlContract.View view){
        super(view);
    }


    @Override
    public void getCouponApplyShopList(String couponId) {
        // Fetches the shops that accept couponId. The list goes to the view unchanged, and any
        // error is shown only as a short toast of its message.
        shopApiManager.couponmch(couponId)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<List<CouponApplyShop>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<CouponApplyShop> couponApplyShops) {
                        mView.onCouponApplyShopSuc(couponApplyShops);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets no error callback here, unlike getQrCode, whose failures
                        // go to handleError.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void getQrCode(String couponID, String useCouponId) {
        // 有用户券ID时不再传券ID
        String requestCouponId = "";
        // requestCouponId stays empty unless useCouponId is empty. So exactly one of the two ids
        // carries a value in the request.
        if(!StringUtil.isNotEmpty(useCouponId))
            requestCouponId = couponID;
        // The request uses the narrowed id pair. On success, polling below gets both original ids,
        // so couponID reaches the status check even when useCouponId is set.
        userTTWZApiManager.getCouponCode(requestCouponId,useCouponId)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TTWZHttpObserver<TTWZResponse>() {
                    @Override
                    public void onSubscribed(Disposable disposable) {

                    }

                    @Override
                    public void onSucceeded(TTWZResponse o) {
                        // The response data is parsed as JSON, and only its couponcode field is
                        // read for the QR content.
                        JSONObject object = IJsonUtil.newJSONObject(o.getData());
                        String couponcode = IJsonUtil.getString("couponcode", object);
                        mView.showQr(couponcode);
                        // Polling starts only here, after the QR is shown, so no failure path of
                        // the code request starts it.
                        getCouponUseStatus(couponID,useCouponId);
                    }

                    @Override
                    public void onNetworkError() {

                    }

                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable e) {
                        // Access denial and other failures both go to handleError, while a network
                        // error is dropped with no message to the view.
                        mView.handleError(e);
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable e) {
                        mView.handleError(e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
    /**
     * The first check fires at once, then one every CHECK_COUPON_APPLY_INTERVAL seconds, so at 0,
     * 5, 10 s and so on. flatMap fires a request on each tick without waiting for the previous
     * one, so a request slower than 5 s can overlap the next.
     */
    private void getCouponUseStatus(String couponid, String usercouponid) {
        Observable.interval(0,CHECK_COUPON_APPLY_INTERVAL, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Long aLong) throws Exception {
                        return userTTWZApiManager.getCouponUsedStatus(couponid,usercouponid)
                                .onErrorResumeNext(new Function<Throwable, ObservableSource<TTWZResponse>>() {
                                    @Override
                                    public ObservableSource<TTWZResponse> apply(Throwable throwable) throws Exception {
                                        // A network failure (wrapped by the API manager, so its cause is the
                                        // IOException) skips this check only; the next tick tries again.
                                        return throwable.getCause() instanceof IOException ? Observable.<TTWZResponse>empty() : Observable.<TTWZResponse>error(throwable);
                                    }
                                });
                    }
                })
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TTWZHttpObserver<TTWZResponse>() {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Stored so that both the status-1 branch below and stopStatusChecking can
                        // cancel the interval.
                        UserCouponDtPresenter.this.disposable=disposable;
                    }

                    @Override
                    public void onSucceeded(TTWZResponse data) {
                        Gson gson = new Gson();
                        // Each successful check's data is parsed with Gson. Any status other than
                        // 1 is ignored, and polling continues.
                        UseCouponInfoEntity useCouponInfoEntity = gson.fromJson(data.getData(), UseCouponInfoEntity.class);
                        if(useCouponInfoEntity.getStatus()==1){
                            // Disposed before the view is notified, so no later tick delivers
                            // another result after useCouponSuccess.
                            disposable.dispose();
                            mView.useCouponSuccess(useCouponInfoEntity);
                        }
                    }

                    @Override
                    public void onNetworkError() {

                    }

                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable throwable) {
                        // A non-network error from any single check ends the whole Rx stream, so polling
                        // stops after this is reported.
                        mView.handleError(throwable);
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable throwable) {
                        mView.handleError(throwable);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    @Override
    public void stopStatusChecking() {
        // Null until a poll has subscribed, so calling this before getQrCode succeeds does
        // nothing.
        if(disposable!=null)
            disposable.dispose();
    }
}
