/*
 * Drives an order list screen: it loads orders page by page from the API manager, reports each
 * outcome to the view as a numeric code, and shows the verification QR code for a pending order,
 * then polls that coupon's use status. Login state arrives through callbacks registered with the
 * receiver in onInitSubscribe and removed in onUnSubscribe. A logout or invalid-access event acts
 * at once, while a login event is only recorded and takes effect on the next refreshData.
 * refreshData and loadMoreData share mPage and mIsRefresh with the response callbacks. A poll that
 * sees the coupon used stops itself and reloads the list from page 1.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.qualerix.android.libcommon.util.IJsonUtil;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZHttpObserver;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.OrderInfo;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.contract.OrderListContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.receiver.TtwzReceiver;
import com.qualerix.halfoff.receiver.notify.LoginStatusChangedCallback;
import com.qualerix.halfoff.ui.couponpage.UseCouponInfoEntity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONObject;

public class OrderListPresenter extends RxPresenter<OrderListContract.View> implements OrderListContract.Presenter, LoginStatusChangedCallback {



    /**
     * Set by the members injector right after the constructor returns, so neither injected field
     * may be used inside the constructor.
     */
    @Inject
    UserTTWZApiManager userTTWZApiManager;
    @Inject
    TtwzAccountPreference ttwzAccountPreference;

    /**
     * Next page number to request: it starts at 1, every refresh resets it to 1, and it rises by
     * one only when a response holds at least one order, so an empty page is asked for again on
     * the next load.
     */
    private int mPage = 1;

    /**
     * Page size sent with every request, and also the size at which a returned page counts as
     * full.
     */
    private int limit = 10;

    /**
     * The response callbacks read this when the response arrives, not when the request was sent,
     * and it decides whether codes 1 to 4 or 5 to 8 are used.
     */
    private boolean mIsRefresh;

    private boolean hasInit = false;

    /**
     * Holds the subscription of the most recently started status poll, so that
     * stopCheckingCouponUsageStatus and the poll's own onNext can cancel it; it is null until the
     * first poll subscribes.
     */
    private Disposable checkingCouponUsageStatusDisposable;


    /**
     * The login state the screen acts on: 1 logged in, 0 logged out, and -1 after an
     * invalid-access event.
     */
    private int currentLoginStatus = 0;
    /**
     * The last state reported by a receiver callback (1 login, 0 logout, -1 invalid access); it
     * stays -1 until the first callback arrives.
     */
    private int tempLoginStatus = -1;


    @Inject
    public OrderListPresenter(OrderListContract.View mView) {
        super(mView);
    }

    /**
     * Registers this presenter with the receiver singleton, which keeps it until onUnSubscribe
     * removes it, then raises currentLoginStatus to 1 when the stored login info checks valid.
     */
    @Override
    public void onInitSubscribe(OrderListContract.View mView) {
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
     * Applies any login state reported since the last check before loading page 1. Example: stored
     * info is valid, so current is 1; a logout callback sets temp and current to 0; a later login
     * callback sets temp to 1, so this call copies 1 into current and refreshes. With no callback
     * yet (temp -1) and current 1, it refreshes directly.
     */
    @Override
    public void refreshData() {
        if(tempLoginStatus!=-1) {
            if(tempLoginStatus!=currentLoginStatus) {
                //登陆状态发生改变
                if(tempLoginStatus==1) {
                    //登陆
                    currentLoginStatus = tempLoginStatus;
                    refreshDataInternal();
                }
                else if(tempLoginStatus==0) {
                    //注销 登陆态无效
                    currentLoginStatus = tempLoginStatus;
                    // Reached only when the logout callback's call to the view threw, because on
                    // success that callback has already stored 0 in currentLoginStatus.
                    mView.onAccessDeny();
                }
            }
            else {
                //login状态未发生改变
                refreshDataInternal();
            }
        }
        else {
            //tempLoginStatus为-1，未收到登陆广播或登陆态无效
            if(currentLoginStatus==0) {
                //currentStatus为0，有可能是用户退出登陆，也有可能是第一次进入app此时还未收到登陆广播
                if(hasInit) {
                    //已初始化，currentLoginStatus为0，说明用户退出登陆
                    mView.onAccessDeny();
                }
                else {
                    //currentLoginStatus为0，此时为初始化状态，未收到用户登陆广播
                    refreshDataInternal();
                }
            }
            else {
                //用户已经登陆，直接刷新
                refreshDataInternal();
            }
        }
    }

    /**
     * 刷新数据
     */
    private void refreshDataInternal() {
        // Sets the refresh flag and page 1 before sending, because the response callbacks read
        // both of them to pick codes 1 to 4 and to advance from page 1.
        mIsRefresh = true;
        mPage = 1;
        requestOrderListInternal();
    }

    @Override
    public void loadMoreData() {
        // Keeps mPage as the last non-empty response left it, so the following page is requested.
        mIsRefresh = false;
        requestOrderListInternal();
    }

    private void requestOrderListInternal() {
        String type = mView.getExtraType();
        // Tied to the view's DESTROY_VIEW event, so no callback runs once the fragment's view is
        // gone.
        userTTWZApiManager.getOrderList(type,mPage,limit)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new TTWZHttpObserver<List<OrderInfo>>() {


                    @Override
                    public void onSubscribed(Disposable d) {

                    }

                    // A refresh gives code 1 for an empty page, 2 for fewer orders than limit and
                    // 3 for a full page; a load-more gives 5, 6 and 7 in the same way. Example
                    // with limit 10: a refresh that returns 10 orders moves mPage from 1 to 2 with
                    // code 3, then a load-more that returns 4 orders moves it to 3 with code 6.
                    @Override
                    public void onSucceeded(List<OrderInfo> orderList) {
                        if(mIsRefresh) {
                            // An empty result reaches the view as null rather than as the empty
                            // list.
                            if(orderList.size() == 0 ) {
                                mView.updateListData(null, 1);
                            }
                            else if(orderList.size() < limit) {
                                mPage++;
                                mView.updateListData(orderList, 2);
                            }
                            else if(orderList.size()>=limit) {
                                mPage++;
                                mView.updateListData(orderList, 3);
                            }
                        }
                        else {
                            if(orderList.size() == 0 ) {
                                mView.updateListData(null, 5);
                            }
                            else if(orderList.size() < limit) {
                                mPage++;
                                mView.updateListData(orderList, 6);
                            }
                            else if(orderList.size()>=limit) {
                                mPage++;
                                mView.updateListData(orderList, 7);
                            }
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Every failure path reports code 4 after a refresh and 8 after a load-more,
                    // and leaves mPage unchanged, so a retry asks for the same page.
                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable mException) {
                        if(mIsRefresh)
                            mView.updateListData(null, 4);
                        else
                            mView.updateListData(null, 8);
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable mException) {
                        if(mIsRefresh)
                            mView.updateListData(null, 4);
                        else
                            mView.updateListData(null, 8);
                        mView.onAccessDeny();
                    }

                    @Override
                    public void onNetworkError() {
                        mView.netWorkError();
                        if(mIsRefresh)
                            mView.updateListData(null, 4);
                        else
                            mView.updateListData(null, 8);

                    }
                });

    }

    @Override
    public void intentToShowVerifyQRCode() {

        OrderInfo orderInfo = mView.getPendingVerifyOrderInfo();
        if(orderInfo!=null) {
            final String couponId;
            final String userCouponId;
            couponId = orderInfo.getCouponId();
            userCouponId = orderInfo.getUserCouponId();
            // Rejected only when both ids are empty; either id alone is enough, and both are
            // passed on as they are.
            if(TextUtils.isEmpty(couponId)&&TextUtils.isEmpty(userCouponId)) {
                mView.showToast("数据异常");
            }
            else {
                userTTWZApiManager.getCouponCode(couponId, userCouponId)
                        .compose(RxSchedulerUtils.normalSchedulersTransformer())
                        .compose(mView.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                        .subscribe(new Observer<TTWZResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(TTWZResponse value) {
                                // The code is read from the couponcode key of the response data
                                // parsed as JSON.
                                JSONObject result = IJsonUtil.newJSONObject(value.getData());
                                String couponCode = IJsonUtil.getString("couponcode", result);
                                mView.showValifyQRCode(couponCode);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed code request only shows its message, and since onError
                                // and onComplete exclude each other in Rx, no polling starts.
                                mView.showToast(e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                                // Polling starts only after the code stream completes normally, so
                                // the QR code is already shown when the first status request goes
                                // out.
                                startCheckingCouponUsageStatus(couponId, userCouponId);
                            }
                        });
            }
        }

    }

    private void startCheckingCouponUsageStatus(final String couponId, final String userCouponId) {
        // Ticks at once and then every 5 seconds. flatMap sends one status request per tick and
        // merges the answers, so a request slower than 5 seconds overlaps the next one and answers
        // may arrive out of order.
        Observable.interval(0,5, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<TTWZResponse>>() {
                    @Override
                    public ObservableSource<TTWZResponse> apply(Long aLong) throws Exception {
                        return userTTWZApiManager.getCouponUsedStatus(couponId,userCouponId)
                                .onErrorResumeNext(Observable.<TTWZResponse>empty());
                    }
                })
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored before any tick's answer arrives, so onNext can cancel the poll;
                        // each new poll overwrites the field, and an earlier poll then runs until
                        // DESTROY_VIEW.
                        checkingCouponUsageStatusDisposable = d;
                    }

                    @Override
                    public void onNext(TTWZResponse value) {
                        /**
                         * 检测核销状态
                         * 1-使用
                         */
                        Gson gson = new Gson();
                        // The response data is parsed with Gson into the use-info entity; status 1
                        // means the coupon has been used, and any other value keeps the poll
                        // going.
                        UseCouponInfoEntity useCouponInfo = gson.fromJson(value.getData(), UseCouponInfoEntity.class);
                        if(useCouponInfo.getStatus()==1) {
                            // The poll is disposed first so no further ticks fire, then the
                            // pending order is cleared, the list reloads from page 1 and the view
                            // gets the use info.
                            checkingCouponUsageStatusDisposable.dispose();
                            mView.clearPendingVerifyOrderInfo();
                            refreshDataInternal();
                            mView.valifyCouponCodeSuccess(useCouponInfo);
                        }
                    }

                    // A failed status request is skipped and the next tick asks again. Any other
                    // error terminates the Rx stream, so polling stops without telling the view.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void stopCheckingCouponUsageStatus() {
        // Does nothing when no poll has started or when the current one is already disposed.
        if(checkingCouponUsageStatusDisposable!=null&&!checkingCouponUsageStatusDisposable.isDisposed()) {
            checkingCouponUsageStatusDisposable.dispose();
        }
    }

    @Override
    public void onLoginStateChangeToLogined() {
        // Only recorded here; refreshData applies it and reloads on its next call.
        tempLoginStatus = 1;
    }

    @Override
    public void onLoginStateChangeToLogout() {
        tempLoginStatus = 0;
        // Acts at once when the state differs: the view is told access is denied, and only after
        // that is 0 stored. If the view call throws, the exception is swallowed and current keeps
        // its old value for refreshData to deal with.
        if(tempLoginStatus!=currentLoginStatus) {
            //登陆状态发生改变
            try {
                mView.onAccessDeny();
                currentLoginStatus = tempLoginStatus;
            }
            catch (Exception e) {
            }
        }
    }

    @Override
    public void onLoginStateChangeBsAccessInfoInvalid() {
        tempLoginStatus = -1;
        // currentLoginStatus is -1 only after this callback has stored it, so the first
        // invalid-access event always calls the view and repeats do nothing.
        if(tempLoginStatus!=currentLoginStatus) {
            //登陆状态发生改变
            try {
                mView.onAccessDeny();
                currentLoginStatus = tempLoginStatus;
            }
            catch (Exception e) {
            }
        }
    }
}
