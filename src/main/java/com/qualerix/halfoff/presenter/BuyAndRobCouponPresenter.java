/*
 * Runs a buy-then-claim flow for a coupon. onInitSubscribe reads the coupon id, branch id, valid
 * date and amount from the view. intentPayForQualificationAndDrawCoupon asks the server to buy a
 * qualification for that amount and opens a payment-method dialog with the returned data. Choosing
 * method 1 passes the data to PayManager with this presenter as the callback. On pay success the
 * coupon draw is requested with the stored values, and on failure the pay message is shown.
 * onInitSubscribe must run first, or both requests carry null values.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZHttpObserver;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.DrawCouponApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.ShopApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.contract.BuyAndRobCouponContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.func.pay.PayManager;
import com.qualerix.halfoff.ui.icallback.OnPaymentMethodSelectedListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BuyAndRobCouponPresenter extends RxPresenter<BuyAndRobCouponContract.View> implements BuyAndRobCouponContract.Presenter, PayManager.PayCallback {

    /**
     * These are copied from the view in onInitSubscribe. wzAmount feeds the qualification purchase
     * and the other three feed the coupon draw.
     */
    private String branchId;
    private String couponId;
    private String validDate;
    private String wzAmount;

    @Inject
    UserTTWZApiManager userTTWZApiManager;
    @Inject
    DrawCouponApiManager drawCouponApiManager;
    @Inject
    CommonTTWZApiManager commonTTWZApiManager;
    @Inject
    ShopApiManager shopApiManager;
    @Inject
    TtwzAccountPreference ttwzAccountPreference;

    @Inject
    public BuyAndRobCouponPresenter(BuyAndRobCouponContract.View view) {
        super(view);
    }

    @Override
    public void onInitSubscribe(BuyAndRobCouponContract.View view) {
        super.onInitSubscribe(view);
        couponId = mView.getExtraCouponId();
        branchId = mView.getExtraBranchId();
        validDate = mView.getExtraValidDate();
        wzAmount = mView.getExtraCouponAmount();

        // Missing values only produce a toast; the presenter carries on and later requests send
        // them as they are. wzAmount is not checked.
        if (TextUtils.isEmpty(couponId) || TextUtils.isEmpty(branchId) || TextUtils.isEmpty(validDate)) {
            mView.showToast("参数缺失");
        }
    }

    @Override
    public void intentPayForQualificationAndDrawCoupon() {
        userTTWZApiManager.buyQualication(wzAmount)
                .compose(RxSchedulerUtils.<TTWZResponse<String>>normalSchedulersTransformer())
                .compose(mView.<TTWZResponse<String>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<TTWZResponse<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog is shown on subscribe and hidden in both onNext and
                        // onError, because onComplete does not touch it.
                        mView.loadingDialog("加载中", true);
                    }

                    @Override
                    public void onNext(TTWZResponse<String> stringTTWZResponse) {
                        mView.loadingDialog("加载中", false);
                        // The response data goes unchanged into the payment dialog and then into
                        // the pay call as its sign content.
                        String data = stringTTWZResponse.getData();
                        showPaymentMehtodSelectDialog(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadingDialog("加载中", false);
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showPaymentMehtodSelectDialog(final String data) {
        // Only method 1 starts payment; any other method or a cancel ends the flow without a
        // message.
        mView.showPaymentMethodSelectDialog(data, new OnPaymentMethodSelectedListener() {
            @Override
            public void onPaymentSelected(int payMethod) {
                // 1 selects WeChat Pay
                if (1 == payMethod) {
                    callWXPay(data);
                }
            }

            @Override
            public void onCanceled() {

            }
        });
    }

    private void callWXPay(String signContent) {
        // The view's context and this presenter as callback are passed, so the result comes back
        // through onPaySucceed or onPayFail.
        PayManager.getInstance().exePay(1, signContent, mView.getContext(), this);
    }


    @Override
    public void onPaySucceed(int orderType, int payType, String message) {
        // The coupon is drawn only after payment succeeds; the order type, pay type and message
        // are not used.
        requestDrawCouponInternal();
    }

    @Override
    public void onPayFail(int orderType, int payType, String message) {
        // The failure message from the pay layer is shown as given, and no draw is attempted.
        mView.showToast(message);
    }

    private void requestDrawCouponInternal() {
        // On success the view shows the success dialog. A network error shows a fixed retry
        // message, and other or access-denied failures show the server's message.
        drawCouponApiManager.drawWZCoupon(couponId, 1, branchId, validDate)
                .compose(RxSchedulerUtils.<TTWZResponse>normalSchedulersTransformer())
                .compose(mView.<TTWZResponse>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new TTWZHttpObserver<TTWZResponse>() {
                    @Override
                    public void onSubscribed(Disposable d) {

                    }

                    @Override
                    public void onNetworkError() {
                        mView.showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onSucceeded(TTWZResponse response) {
                        mView.showPayAndDrawCouponSucceededDialog();
                    }

                    @Override
                    public void onOtherFailed(ExceptionHandle.ResponeThrowable throwable) {
                        mView.showToast(throwable.getMessage());
                    }

                    @Override
                    public void onAccessDeny(ExceptionHandle.ResponeThrowable throwable) {
                        mView.showToast(throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

}
