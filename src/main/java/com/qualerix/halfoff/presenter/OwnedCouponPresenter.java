/*
 * Loads the user's owned coupons by merging two API lists into one list of entities, shows a
 * coupon's QR code, and polls that coupon's use status until it is used. Login callbacks
 * registered in onInitSubscribe record or act on login changes, and getOwnedCouponList applies a
 * recorded change before it requests. Access-denied responses broadcast an invalid-access event
 * through the receiver. getQrCode leads into getCouponUseStatus, whose subscription is kept in
 * disposable, so that stopStatusChecking or a used status can end it; a used status also reloads
 * the list.
 */
package com.qualerix.halfoff.presenter;

import com.google.gson.Gson;
import com.qualerix.android.libcommon.util.IJsonUtil;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZHttpObserver;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.HalfCoupon;
import com.qualerix.businessmodel.http.ttwz.entity.UserCouponInfo;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.contract.OwnedCouponContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.receiver.TtwzReceiver;
import com.qualerix.halfoff.receiver.notify.LoginStatusChangedCallback;
import com.qualerix.halfoff.ui.couponpage.OwnedCouponEntity;
import com.qualerix.halfoff.ui.couponpage.UseCouponInfoEntity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONObject;

public class OwnedCouponPresenter extends RxPresenter<OwnedCouponContract.View> implements OwnedCouponContract.Presenter, LoginStatusChangedCallback {


    @Inject
    UserTTWZApiManager userTTWZApiManager;
    /**
     * Subscription of the most recent status poll; each new poll overwrites it, and it is null
     * until the first poll subscribes.
     */
    private Disposable disposable;

    @Inject
    TtwzAccountPreference ttwzAccountPreference;


    /**
     * The state the screen acts on (1 logged in, 0 logged out, -1 after invalid access);
     * tempLoginStatus is the last state reported by a callback and stays -1 until one arrives.
     */
    private int currentLoginStatus = 0;
    private int tempLoginStatus = -1;


    @Inject
    public OwnedCouponPresenter(OwnedCouponContract.View view) {
        super(view);
    }

    @Override
    public void onInitSubscribe(OwnedCouponContract.View mView) {
        super.onInitSubscribe(mView);
        TtwzReceiver.getInstance().ttwzNotify.addLoginStatusChangeCallback(this);
        boolean isLogined = ttwzAccountPreference.checkLonInfoValidate();
        if(isLogined) {
            currentLoginStatus = 1;
        }
    }

    @Override
    public void onUnSubscribe() {
        super.onUnSubscribe();
        TtwzReceiver.getInstance().ttwzNotify.removeLoginStatusChangeCallback(this);
    }

    /**
     * A temp of -1 always requests, whatever the current state. A recorded login is copied into
     * current first, and a recorded logout that current has not yet taken shows the logout view
     * instead of loading.
     */
    @Override
    public void getOwnedCouponList() {

        if(tempLoginStatus!=-1) {
            if(tempLoginStatus!=currentLoginStatus) {
                //登陆状态发生改变
                if(tempLoginStatus==1) {
                    //登陆
                    currentLoginStatus = tempLoginStatus;
                    requestOwnedCouponListInternal();
                }
                else if(tempLoginStatus==0) {
                    //注销 登陆态无效
                    currentLoginStatus = tempLoginStatus;
                    mView.onUserLogout();
                }
            }
            else {
                //login状态未发生改变
                requestOwnedCouponListInternal();
            }
        }
        else {
            requestOwnedCouponListInternal();
        }

    }

    private void requestOwnedCouponListInternal() {
        // combineLatest emits only once both lists have arrived, and it fails as a whole if either
        // request fails. The merged list puts every half coupon before every user coupon: 2 half
        // coupons and 3 user coupons give 5 entries, with the half coupons at positions 0 and 1.
        Observable.combineLatest(
                userTTWZApiManager.getHalfCouponList(),
                userTTWZApiManager.getUserCouponList(),

                new BiFunction<List<HalfCoupon>, List<UserCouponInfo>, List<OwnedCouponEntity>>() {

                    @Override
                    public List<OwnedCouponEntity> apply(List<HalfCoupon> halfCoupons, List<UserCouponInfo> userCouponInfos) {
                        List<OwnedCouponEntity> result = new ArrayList<>();
                        for(HalfCoupon halfCoupon: halfCoupons) {
                            OwnedCouponEntity ownedCouponEntity = new OwnedCouponEntity(halfCoupon);
                            result.add(ownedCouponEntity);
                        }
                        for(UserCouponInfo userCouponInfo: userCouponInfos) {
                            OwnedCouponEntity ownedCouponEntity = new OwnedCouponEntity(userCouponInfo);
                            result.add(ownedCouponEntity);
                        }
                        return result;
                    }
                }
        ).compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new TTWZHttpObserver<List<OwnedCouponEntity>>() {
                    @Override
                    public void onSubscribed(Disposable d) {
                    }

                    @Override
                    public void onSucceeded(List<OwnedCouponEntity> ownedCouponEntities) {
                        mView.onGetCouponListSuc(ownedCouponEntities);
                    }

                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable mException) {
                        mView.onLoadContentDataErrorBsOthers();
                        mView.showToast(mException.getMessage());
                    }

                    @Override
                    public void onNetworkError() {
                        mView.onLoadContentDataErrorBsNetwork();
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable mException) {
                        // Broadcasts an invalid-access event through the receiver before showing
                        // the logged-out state.
                        TtwzReceiver.broadcastLoginStateChangeToAccessInvalid(AppContext.getInstance());
                        mView.onUserLogout();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });

    }

    @Override
    public void getQrCode(String couponID, String useCouponId) {
        // When a user coupon id is present, the coupon id is sent empty, so the code request
        // carries one id: ids A and B send an empty id and B, while A with an empty second id
        // sends A.
        String requestCouponId = couponID;
        if (StringUtil.isNotEmpty(useCouponId)){
            requestCouponId = "";
        }
        userTTWZApiManager.getCouponCode(requestCouponId,useCouponId)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new TTWZHttpObserver<TTWZResponse>() {
                    @Override
                    public void onSubscribed(Disposable d) {
                        // The dialog opened here is closed on each of the four outcome paths.
                        mView.loadingDialog("加载中",true);
                    }

                    @Override
                    public void onSucceeded(TTWZResponse response) {
                        JSONObject result = IJsonUtil.newJSONObject(response.getData());
                        mView.showQr(IJsonUtil.getString("couponcode", result));
                        mView.loadingDialog("加载中",false);
                        // Polling gets the ids as they were passed in, not the emptied coupon id,
                        // and starts only after the QR code is shown.
                        getCouponUseStatus(couponID,useCouponId);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNetworkError() {
                        mView.loadingDialog("加载中",false);
                        mView.showToast("无可用的网络连接");
                    }

                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable mException) {
                        mView.loadingDialog("加载中",false);
                        mView.handleError(mException);
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable mException) {
                        TtwzReceiver.broadcastLoginStateChangeToAccessInvalid(AppContext.getInstance());
                        mView.loadingDialog("加载中",false);
                        mView.handleError(mException);
                    }
                });

    }

    /**
     * 轮询查询优惠券使用状态
     * @param couponid
     */
    private void getCouponUseStatus(final String couponid, final String usercouponid) {
        // Polls every 5 seconds, starting at once. It ends on status 1, on stopStatusChecking or at
        // DESTROY. A failed status request is skipped and the next tick asks again.
        Observable.interval(0,5, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Long aLong) throws Exception {

                        return userTTWZApiManager.getCouponUsedStatus(couponid,usercouponid)
                                .onErrorResumeNext(Observable.<TTWZResponse>empty());
                    }
                })
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new TTWZHttpObserver<TTWZResponse>() {
                    @Override
                    public void onSubscribed(Disposable d) {
                        // Stored before the first answer arrives, so onSucceeded can dispose the
                        // poll that delivered it.
                        disposable = d;
                    }

                    @Override
                    public void onSucceeded(TTWZResponse response) {
                        {
                            /**
                             * 检测核销状态
                             * 1-使用
                             */
                            Gson gson = new Gson();
                            // Status 1 means used; any other status keeps the poll running.
                            UseCouponInfoEntity useCouponInfo = gson.fromJson(response.getData(), UseCouponInfoEntity.class);
                            if(useCouponInfo.getStatus()==1){
                                // The poll is disposed before the view is told and before the list
                                // reloads; the reload goes through getOwnedCouponList and so
                                // through its login check.
                                disposable.dispose();
                                mView.useCouponSuccess(useCouponInfo);
                                getOwnedCouponList();
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable mException) {
                        mView.handleError(mException);
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable mException) {
                        TtwzReceiver.broadcastLoginStateChangeToAccessInvalid(AppContext.getInstance());
                        mView.handleError(mException);
                    }

                    @Override
                    public void onNetworkError() {

                    }
                });
    }

    @Override
    public void stopStatusChecking() {
        // Disposes only the latest poll and does not clear the field; disposing an already
        // disposed subscription again has no effect.
        if (disposable!=null){
            disposable.dispose();
        }
    }

    @Override
    public void onLoginStateChangeToLogined() {
        // Only recorded here; getOwnedCouponList applies it on its next call.
        tempLoginStatus = 1;
    }

    @Override
    public void onLoginStateChangeToLogout() {
        tempLoginStatus = 0;
        // Acts at once if the state changed: the view shows the logged-out state, then 0 is
        // stored. If the view call throws, current keeps its old value.
        if(tempLoginStatus!=currentLoginStatus) {
            //登陆状态发生改变
            try {
                mView.onUserLogout();
                currentLoginStatus = tempLoginStatus;
            }
            catch (Exception e) {
            }
        }
    }

    @Override
    public void onLoginStateChangeBsAccessInfoInvalid() {
        tempLoginStatus = -1;
        // current is -1 only after this callback has stored it, so the first invalid-access event
        // always calls the view and repeats do nothing.
        if(tempLoginStatus!=currentLoginStatus) {
            //登陆状态发生改变
            try {
                mView.onUserLogout();
                currentLoginStatus = tempLoginStatus;
            }
            catch (Exception e) {
            }
        }
    }
}
