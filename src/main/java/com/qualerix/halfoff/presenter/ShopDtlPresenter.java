/*
 * Drives a shop detail screen. It loads the shop and its coupons, lets the user claim two kinds of
 * coupon, toggles the favourite and notification settings, and passes results back to the view.
 * Loading waits on a device location: onInitSubscribe either uses a cached fix or starts locating.
 * The shop request then runs when a fix arrives, or after the allowed failures with empty
 * coordinates. A claim returns an order id that is polled for its outcome behind a wait dialog,
 * and the poll subscription sits in a shared field so the dialog can cancel it. Every chain is
 * bound to the view until its DESTROY event.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qualerix.android.libcommon.util.IJsonUtil;
import com.qualerix.android.libcommon.util.ToastUtils;
import com.qualerix.businessmodel.entity.ShopDtl;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZHttpObserver;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.DrawCouponResult;
import com.qualerix.businessmodel.http.ttwz.entity.HalfCoupon;
import com.qualerix.businessmodel.http.ttwz.entity.ShopCoupon;
import com.qualerix.businessmodel.http.ttwz.entity.ShopSimpleCoupon;
import com.qualerix.businessmodel.http.ttwz.entity.SystemParam;
import com.qualerix.businessmodel.http.ttwz.entity.WZCoupon;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.DrawCouponApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.contract.ShopDtlContract;
import com.qualerix.halfoff.func.geolocate.LocationInfo;
import com.qualerix.halfoff.func.geolocate.LocationManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ShopDtlPresenter extends RxPresenter<ShopDtlContract.View> implements ShopDtlContract.Presenter, LocationManager.Locate {

    /**
     * These five fields are set by field injection after the constructor returns, so none of them
     * can be used from the constructor.
     */
    @Inject
    ShopApiManager shopApiManager;

    @Inject
    UserTTWZApiManager userTTWZApiManager;

    @Inject
    DrawCouponApiManager drawCouponApiManager;

    @Inject
    CommonTTWZApiManager commonTTWZApiManager;

    @Inject
    TtwzAccountPreference ttwzAccountPreference;

    /**
     * Holds the subscription of the most recently started result poll. Both poll methods overwrite
     * it, and their cancel callbacks and final branches dispose whatever it holds at that moment.
     */
    private Disposable inervalCheckDrawResultDisposale;

    /**
     * Null until a fix is known; while it is null, the shop request sends empty strings for
     * latitude and longitude.
     */
    private LocationInfo clientLocationInfo = null;

    /**
     * Counts location failures; it only grows and is not reset anywhere in this class.
     */
    private int tryLocateCountAndFailed = 0;

    /**
     * With 3, the first and second failures restart locating, and the third falls back to a shop
     * request without a location.
     */
    private static final int DEFAULT_TRY_LOCATE_MAX_TIMES = 3;

    @Inject
    public ShopDtlPresenter(ShopDtlContract.View view) {
        super(view);
    }

    /**
     * Chooses which dialog to show before grabbing a coupon. A non-empty half coupon list leads to
     * the rob confirmation. An empty list leads to the no-coupon dialog, which first fetches the
     * wzAmount parameter. branchid is used only on the empty path; for example, a list of two
     * coupons shows showRobPlaceSure and makes no further request.
     */
    @Override
    public void validRobCouponQualification(final WZCoupon couponInfo,final String branchid) {

        Observable<List<HalfCoupon>> halfObservable = userTTWZApiManager.getHalfCouponList().compose(RxSchedulerUtils.<List<HalfCoupon>>normalSchedulersTransformer());

        halfObservable.compose(mView.<List<HalfCoupon>>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(
                new Observer<List<HalfCoupon>>() {
                    // The disposable is not kept; the DESTROY binding is the only thing that
                    // cancels this request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<HalfCoupon> list) {
                        //检查是否有半价券，如果有显示抢热要走半价券的提示框
                        if(list.size()>0){
                            // Returning here keeps the no-coupon path from also running when
                            // coupons exist.
                            mView.showRobPlaceSure(couponInfo);
                            return;
                        }
                        showNoCouponDlg(couponInfo,branchid);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the list request go straight to the view, and neither dialog
                        // is shown.
                        mView.handleError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }

        );



    }

    /**
     * Lets the caller pick the branch, while the location callbacks read it from getExtraBranchId;
     * the location currently stored is used either way.
     */
    @Override
    public void getShopAndCouponInfo(String branchid) {
        requestMerchantAndCouponInfo(branchid);
    }

    /**
     * Runs two requests in sequence: the shop info for the branch, then the coupons for the
     * merchant id it contains. The shop is handed to the view inside the first flatMap, so it is
     * shown before the coupon request starts. If the coupon request then fails, the shop is
     * already on screen.
     */
    private void requestMerchantAndCouponInfo(final String branchid) {
        // Empty strings stand for an unknown location, used when no fix was stored or when
        // locating gave up.
        String clientLatitude = "";
        String clientLongitude = "";
        if (clientLocationInfo != null) {
            clientLatitude = String.valueOf(clientLocationInfo.getLatitude());
            clientLongitude = String.valueOf(clientLocationInfo.getLongitude());
        }
        // Only the shop request passes through the lifecycle binding directly; the coupon request
        // added by the second flatMap comes after it.
        shopApiManager.getShopInfo(branchid, clientLatitude, clientLongitude)
                .compose(RxSchedulerUtils.<ShopDtl>normalSchedulersTransformer())
                .compose(mView.<ShopDtl>bindUntilEvent(ActivityEvent.DESTROY))
                .flatMap(new Function<ShopDtl, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(ShopDtl shopDtl) throws Exception {
                        mView.onShopInfoLoadSuc(shopDtl);
                        // Only the merchant id is passed on, and the coupon request pairs it with
                        // the captured branch id.
                        return Observable.just(shopDtl.getMchID());
                    }
                })
                .flatMap(new Function<String, ObservableSource<ShopCoupon>>() {
                    @Override
                    public ObservableSource<ShopCoupon> apply(String merchantID) throws Exception {
                        // The third argument is passed as an empty string in this call.
                        return shopApiManager.getShopCoupon(merchantID, branchid, "").compose(RxSchedulerUtils.<ShopCoupon>normalSchedulersTransformer());
                    }
                })
                .subscribe(new TTWZHttpObserver<ShopCoupon>() {
                    // Network errors produce no view callback, so the screen is left as it was.
                    @Override
                    public void onNetworkError() {

                    }

                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable throwable) {
                        // This is reported as a shop load failure even when the coupon request
                        // failed, because both requests end in this one observer.
                        mView.onShopInfoLoadFailure();
                        mView.handleError(throwable);
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable throwable) {
                        mView.handleError(throwable);
                    }

                    @Override
                    public void onSucceeded(ShopCoupon shopCoupon) {
                        // Only the coupon result arrives here; the shop itself was delivered
                        // earlier in the chain.
                        mView.setCouponInfo(shopCoupon);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {

                    }
                });
    }

    /**
     * Claims a simple coupon. If the response carries an order id, polling for the outcome starts,
     * because this response alone does not say whether the claim succeeded.
     */
    @Override
    public void drawSimpleCoupon(final ShopSimpleCoupon couponInfo, int from, final String branchId) {
        drawCouponApiManager.drawCoupon(couponInfo.getId(), from, branchId)
                .compose(RxSchedulerUtils.<TTWZResponse>normalSchedulersTransformer())
                .compose(mView.<TTWZResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TTWZHttpObserver<TTWZResponse>() {
                    @Override
                    public void onNetworkError() {

                    }

                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable throwable) {
                        // The failure message is shown twice, once through ToastUtils and once
                        // through the view's showToast.
                        ToastUtils.showShort(throwable.getMessage());
                        mView.showToast(throwable.getMessage());
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable throwable) {
                        mView.handleError(throwable);
                    }

                    @Override
                    public void onSucceeded(TTWZResponse ttwzResponse) {
                        // The data string is parsed as JSON and orderid is read from it. A null or
                        // empty id means no claim to poll; for example, data {"orderid":""} shows
                        // the failure toast.
                        String orderId = IJsonUtil.getString("orderid", IJsonUtil.newJSONObject(ttwzResponse.getData()));
                        if (!TextUtils.isEmpty(orderId)) {
                            //查询领取优惠劵结果流程
                            checkDrawCouponResultInternal(couponInfo, orderId);
                            return;
                        }
                        mView.showToast("领取失败");
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {

                    }
                });
    }

    /**
     * Claims a WZ coupon, sending its valid date along with the id, source and branch. A returned
     * order id starts the WZ poll.
     */
    @Override
    public void drawWZCoupon(final WZCoupon couponInfo, int from, final String branchId) {
        // Bound until DESTROY, so the response still arrives after the screen pauses.
        drawCouponApiManager.drawWZCoupon(couponInfo.getId(),from,branchId,couponInfo.getValidDate()).compose(RxSchedulerUtils.<TTWZResponse>normalSchedulersTransformer())
                .compose(mView.<TTWZResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TTWZHttpObserver<TTWZResponse>() {

                               @Override
                               public void onNetworkError() {

                               }

                               @Override
                               public void onOtherFailed(ExceptionHandle.ResponeThrowable throwable) {
                                   // A message starting with -1 opens the no-coupon dialog for
                                   // this coupon and branch, while any other message, for example
                                   // one starting with 5, is only toasted.
                                   if(throwable.getMessage().startsWith("-1")){
                                       showNoCouponDlg(couponInfo,branchId);
                                   }else{
                                       ToastUtils.showShort(throwable.getMessage());
                                   }
                               }

                               @Override
                               public void onAccessDeny(ExceptionHandle.ResponeThrowable throwable) {
                                   mView.handleError(throwable);
                               }

                               @Override
                               public void onSucceeded(TTWZResponse ttwzResponse) {
                                   // Same orderid extraction as the simple coupon path, but the
                                   // empty case is checked first and returns early.
                                   String orderid = IJsonUtil.getString("orderid", IJsonUtil.newJSONObject(ttwzResponse.getData()));
                                   if (TextUtils.isEmpty(orderid)) {
                                       mView.showToast("领取失败");
                                       return;
                                   }
                                   checkDrawWZCouponResultInternal(couponInfo,orderid);
                               }

                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onSubscribed(Disposable d) {

                               }
                           }

                );

    }

    /**
     * Sends the favourite flag for a merchant. On failure the view's checkbox is set to status !=
     * 1, the opposite of what was requested; for example, a failed call with status 1 sets it to
     * false.
     */
    @Override
    public void collectShop(String merchantId, final int status) {
        userTTWZApiManager.suscribemch(merchantId, status)
                .compose(RxSchedulerUtils.<TTWZResponse>normalSchedulersTransformer())
                .compose(mView.<TTWZResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TTWZHttpObserver<TTWZResponse>() {
                    @Override
                    public void onNetworkError() {

                    }

                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                        mView.changeCbFavoriteStatus(status != 1);
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable throwable) {
                        mView.changeCbFavoriteStatus(status != 1);
                        mView.handleError(throwable);
                    }

                    @Override
                    public void onSucceeded(TTWZResponse ttwzResponse) {
                    }

                    @Override
                    public void onCompleted() {
                        // The success toast is shown on completion, because onSucceeded does
                        // nothing; the text depends on whether status was 1.
                        ToastUtils.showShort(status == 1 ? "收藏成功" : "取消收藏成功");
                    }

                    @Override
                    public void onSubscribed(Disposable d) {

                    }
                });
    }

    /**
     * Fetches the "wzAmount" system parameter for the current user and passes it to the no-coupon
     * dialog. Errors go to handleError, and a null or empty parameter list shows no dialog.
     */
    public void showNoCouponDlg(WZCoupon wzCoupon,String branchid){
        // The parameter name is sent together with the user id from the account preference.
        commonTTWZApiManager.getSysParam(ttwzAccountPreference.getuId(),"wzAmount")
                .compose(RxSchedulerUtils.<TTWZResponse>normalSchedulersTransformer())
                .compose(mView.<TTWZResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<TTWZResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TTWZResponse ttwzResponse) {
                String json = ttwzResponse.getData();
                // A new Gson instance parses the data string as a JSON array of SystemParam.
                List<SystemParam> sysParams = new Gson().fromJson(json, new TypeToken<List<SystemParam>>() {
                }.getType());
                if (sysParams == null || sysParams.size() <= 0) return;
                for (SystemParam sysParam : sysParams) {
                    // Each entry gets its own one-entry map, so wzAmount is null for entries with
                    // another name, and the dialog is requested once per entry. For example,
                    // entries named wzAmount and other give two calls, the second one with null.
                    Map<String, String> result = new HashMap<>();
                    result.put(sysParam.getFieldName(), sysParam.getFieldValue());
                    String wzAmount = result.get("wzAmount");
                    mView.showNoCouponTipDlg(wzCoupon,branchid,wzAmount);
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
     * Same shape as collectShop, but for the notification switch. A failure sets the switch to
     * status != 1, and the toast on completion depends on whether status was 1.
     */
    @Override
    public void notifymch(String merchantId, final int status) {
        userTTWZApiManager.notifymch(merchantId, status)
                .compose(RxSchedulerUtils.<TTWZResponse>normalSchedulersTransformer())
                .compose(mView.<TTWZResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TTWZHttpObserver<TTWZResponse>() {
                    @Override
                    public void onNetworkError() {

                    }

                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable throwable) {
                        ToastUtils.showShort(throwable.getMessage());
                        mView.changeNotifyStatus(status != 1);
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable throwable) {
                        mView.changeNotifyStatus(status != 1);
                        mView.handleError(throwable);
                    }

                    @Override
                    public void onSucceeded(TTWZResponse ttwzResponse) {
                    }

                    @Override
                    public void onCompleted() {
                        ToastUtils.showShort(status == 1 ? "开启成功" : "关闭成功");

                    }

                    @Override
                    public void onSubscribed(Disposable d) {

                    }
                });
    }

    /**
     * Starts loading. A cached fix with a positive time is used at once. Otherwise locating starts
     * with this presenter as the callback, and the shop request waits for onLocationArrived or the
     * last onLocateFailed.
     */
    @Override
    public void onInitSubscribe(ShopDtlContract.View shopDtlView) {
        //此处先去获取位置信息，拿到位置信息后再进行该名商家的详情的请求
        LocationInfo locationInfo = LocationManager.getInstance().getLocationInfo();
        // A time of zero or less is treated as no fix yet.
        if (locationInfo.getTime() <= 0) {
            //发起定位
            LocationManager.getInstance().requestLocationInfo(this);
        } else {
            clientLocationInfo = locationInfo;
            requestMerchantAndCouponInfo(mView.getExtraBranchId());
        }
    }

    @Override
    public void onUnSubscribe() {
        // Stops location updates for this presenter, matching the requests started in
        // onInitSubscribe and onLocateFailed.
        LocationManager.getInstance().stopLocation(this);
    }

    /**
     * Stores the fix for this and any later shop request. Each call here loads the shop once, so
     * locating is stopped before the request is made.
     */
    @Override
    public void onLocationArrived(LocationInfo clientLocationInfo) {
        this.clientLocationInfo = clientLocationInfo;
        LocationManager.getInstance().stopLocation(this);
        requestMerchantAndCouponInfo(mView.getExtraBranchId());
    }

    @Override
    public void onLocateFailed(String errorMsg) {
        // Each start reports once, so a failed attempt is retried. After the last allowed attempt
        // the shop is requested without a location.
        tryLocateCountAndFailed++;
        // Because the counter is not reset, every failure after the third also goes straight to
        // the request without a location.
        if (tryLocateCountAndFailed >= DEFAULT_TRY_LOCATE_MAX_TIMES) {
            //停止进行定位的处理
            LocationManager.getInstance().stopLocation(this);
            // Unless a fix arrived earlier, clientLocationInfo is still null here, so empty
            // coordinates are sent.
            requestMerchantAndCouponInfo(mView.getExtraBranchId());
        } else {
            LocationManager.getInstance().requestLocationInfo(this);
        }
    }


    /**
     * 查询优惠领取的结果，此操作中包括了等待对话框的操作
     * 1：弹出一个等待结果的对话框，取消时停止查询
     * 2：每隔三秒发起一次网络请求，获取结果
     * 3：领取成功或失败时停止查询并关闭对话框；出现错误时关闭对话框并提示错误信息
     */
    private void checkDrawCouponResultInternal(final ShopSimpleCoupon couponInfo, final String orderId) {
        // The first poll fires after 1 second and then every 3 seconds; for example, statuses 0,
        // 0, 1 mean requests at 1 s, 4 s and 7 s, and then success. flatMap lets a slow request
        // overlap with the next tick.
        Observable.interval(1, 3, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<DrawCouponResult>>() {
                    @Override
                    public ObservableSource<DrawCouponResult> apply(Long number) throws Exception {
                        return drawCouponApiManager.getDrawCouponResult(couponInfo.getId(), orderId);
                    }
                })
                .compose(RxSchedulerUtils.<DrawCouponResult>normalSchedulersTransformer())
                .compose(mView.<DrawCouponResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<DrawCouponResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is stored before the dialog appears, so a cancel from the
                        // dialog has a value to dispose.
                        inervalCheckDrawResultDisposale = d;
                        mView.showWaitDrawCouponResultDialog(new ShopDtlContract.OnWaitLoadingResultCallback() {
                            @Override
                            public void onCanceled() {
                                inervalCheckDrawResultDisposale.dispose();
                            }
                        });
                    }

                    @Override
                    public void onNext(DrawCouponResult value) {
                        // Any status other than 1, 0 or -1 falls through every branch, so polling
                        // simply continues.
                        int errorCode = value.getStatus();
                        if (errorCode == 1) {
                            // Disposing first stops further ticks before the dialog closes and the
                            // result is shown.
                            inervalCheckDrawResultDisposale.dispose();
                            mView.dismissWaitDrawCouponResultDialog();
                            mView.drawCouponSuc(couponInfo);
                            return;
                        }
                        //还在等待中
                        if (errorCode == 0) {
                            return;
                        }
                        if (errorCode == -1) {
                            inervalCheckDrawResultDisposale.dispose();
                            mView.dismissWaitDrawCouponResultDialog();
                            String failedReason = value.getFailedContent();
                            // An empty failure text falls back to a fixed message.
                            mView.showToast(TextUtils.isEmpty(failedReason) ? "已被抢光" : failedReason);
                            return;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the interval stream, so the dialog is closed here and no
                        // more polls follow.
                        mView.dismissWaitDrawCouponResultDialog();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Same polling as checkDrawCouponResultInternal, with the same result request and the same
     * shared disposable field, but success is reported through drawWZCouponSuc with the WZ coupon.
     */
    private void checkDrawWZCouponResultInternal(final WZCoupon couponInfo,final String orderid){
        Observable.interval(1, 3, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<DrawCouponResult>>() {
                    @Override
                    public ObservableSource<DrawCouponResult> apply(Long number) throws Exception {
                        return drawCouponApiManager.getDrawCouponResult(couponInfo.getId(), orderid);
                    }
                })
                .compose(RxSchedulerUtils.<DrawCouponResult>normalSchedulersTransformer())
                .compose(mView.<DrawCouponResult>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<DrawCouponResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overwrites any disposable left by an earlier poll; the cancel callback
                        // reads the field only when it is invoked.
                        inervalCheckDrawResultDisposale = d;
                        mView.showWaitDrawCouponResultDialog(new ShopDtlContract.OnWaitLoadingResultCallback() {
                            @Override
                            public void onCanceled() {
                                inervalCheckDrawResultDisposale.dispose();
                            }
                        });
                    }

                    @Override
                    public void onNext(DrawCouponResult value) {
                        // Same status rules: 1 succeeds, 0 waits, -1 fails, and any other value
                        // keeps polling.
                        int errorCode = value.getStatus();
                        if (errorCode == 1) {
                            inervalCheckDrawResultDisposale.dispose();
                            mView.dismissWaitDrawCouponResultDialog();
                            mView.drawWZCouponSuc(couponInfo);
                            return;
                        }
                        //还在等待中
                        if (errorCode == 0) {
                            return;
                        }
                        if (errorCode == -1) {
                            inervalCheckDrawResultDisposale.dispose();
                            mView.dismissWaitDrawCouponResultDialog();
                            String failedReason = value.getFailedContent();
                            mView.showToast(TextUtils.isEmpty(failedReason) ? "已被抢光" : failedReason);
                            return;
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error the stream is finished, so the dialog is closed and the
                        // message is toasted.
                        mView.dismissWaitDrawCouponResultDialog();
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
