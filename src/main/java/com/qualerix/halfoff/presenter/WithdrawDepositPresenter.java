/*
 * Drives the withdrawal form. submitWithdrawForm checks the bound phone, the entered amount and
 * the balance, then requests an SMS code for that phone. When that request succeeds, the view
 * shows a code-input dialog whose confirm action calls requestWithdraw. requestWithdraw stores the
 * code, re-validates through validateInputForm, and only then sends the withdrawal request,
 * showing a loading dialog and reporting success or error to the view. The amount is read from the
 * view afresh at each step rather than kept in the presenter.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.contract.WithdrawDepositContract;
import com.qualerix.halfoff.ui.base.dialog.InputCallbackListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class WithdrawDepositPresenter extends RxPresenter<WithdrawDepositContract.View> implements WithdrawDepositContract.Presenter {


    @Inject
    UserTTWZApiManager userTTWZApiManager;
    @Inject
    CommonTTWZApiManager commonTTWZApiManager;
    @Inject
    TtwzAccountPreference ttwzAccountPreference;
    @Inject
    TtwzUserPreference userPreference;

    private Map<String, String> sysParam = new HashMap<>();
    /**
     * Written by requestWithdraw just before validateInputForm reads it; holds the code last
     * confirmed in the dialog.
     */
    private String checkCode;

    @Inject
    public WithdrawDepositPresenter(WithdrawDepositContract.View view) {
        super(view);
    }

    @Override
    public void onInitSubscribe(WithdrawDepositContract.View view) {
        super.onInitSubscribe(view);
    }

    @Override
    public void submitWithdrawForm() {
        // The phone number is required because the verification SMS goes to it; without one, no
        // request is made.
        String mobile = userPreference.getPhone();
        if (TextUtils.isEmpty(mobile)) {
            mView.showToast("未绑定手机号");
            return;
        }
        String inputWithdraw = mView.getInputWithdrawAmount();
        if (TextUtils.isEmpty(inputWithdraw)) {
            mView.showToast("请输入提现金额");
            return;
        }
        // The balance comes from the view's account info as a string and is parsed together with
        // the input below.
        String accountBlanval = mView.getAccountInfo().getBalance();
        // Both strings go through Double.parseDouble; a non-numeric amount or a missing or
        // non-numeric balance shows a toast instead of throwing.
        double withdrawAmount;
        double balanceAmount;
        try {
            withdrawAmount = Double.parseDouble(inputWithdraw);
            balanceAmount = Double.parseDouble(accountBlanval);
        } catch (NumberFormatException | NullPointerException e) {
            mView.showToast("提现金额或账户余额有误");
            return;
        }
        // Equal amounts pass: with a balance of "50" an input of 50 proceeds, while 50.01 stops
        // here and the toast shows the balance string as stored.
        if (withdrawAmount > balanceAmount) {
            mView.showToast("提现金额不能大于" + accountBlanval + "元");
            return;
        }
        // The SMS code is requested before any withdrawal is sent; a failure shows the error
        // message as a toast and no dialog appears.
        autoRequestCheckCodeInternal(mobile, new MyWalletPresenter.OnRequestCheckCodeCallback() {
            @Override
            public void onSucceed() {
                // Confirming the dialog is the only path into requestWithdraw; cancel, show and
                // dismiss do nothing.
                mView.showCheckCodeInputDialog(new InputCallbackListener() {
                    @Override
                    public void onConfirm(String value) {
                        requestWithdraw(value);
                    }

                    @Override
                    public void onCancle() {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
            }

            @Override
            public void onFailed(String failedReason) {
                mView.showToast(failedReason);
            }
        });
    }

    /**
     * The amount is re-read from the view here, so a value edited while the dialog was open is the
     * one validated and sent. validateInputForm checks the code and the minimum, but the balance
     * comparison from submitWithdrawForm is not repeated.
     */
    private void requestWithdraw(String verifyCode) {
        checkCode = verifyCode;
        if (validateInputForm()) {
            final String withdrawValue = mView.getInputWithdrawAmount();
            userTTWZApiManager.withdrawDepositApply(verifyCode, withdrawValue)
                    .compose(RxSchedulerUtils.normalSchedulersTransformer())
                    .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<TTWZResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // The loading dialog opens on subscribe, and both onNext and onError
                            // close it.
                            mView.loadingDialog("加载中", true);
                        }

                        @Override
                        public void onNext(TTWZResponse value) {
                            mView.loadingDialog("加载中", false);
                            // Any response delivered through onNext is treated as success; none of
                            // its fields are inspected here.
                            mView.onSubmitWithdrawDepositeSucceeded();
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
    }

    /**
     * Sends the SMS request for the given phone with type 3, then maps onNext to onSucceed and
     * onError to onFailed with the error message. A null callback is allowed: the request is still
     * sent and its result is ignored.
     */
    private void autoRequestCheckCodeInternal(String mobile, final MyWalletPresenter.OnRequestCheckCodeCallback onRequestCheckCodeCallback) {
        commonTTWZApiManager.sendSMSRequest(mobile, 3)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TTWZResponse value) {
                        if (onRequestCheckCodeCallback != null) onRequestCheckCodeCallback.onSucceed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (onRequestCheckCodeCallback != null) onRequestCheckCodeCallback.onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private boolean validateInputForm() {
        // A code shorter than 4 characters is rejected: "123" fails and "1234" passes. No upper
        // length limit or digit check is applied.
        if (TextUtils.isEmpty(checkCode) || checkCode.length() < 4) {
            mView.showToast("验证码输入有误");
            return false;
        }

        String inputWithdraw = mView.getInputWithdrawAmount();
        if (TextUtils.isEmpty(inputWithdraw)) {
            mView.showToast("请输入提现金额");
            return false;
        }
        double withdrawExtra = mView.getExtraWithdrawLimit();
        // The view's minimum is inclusive: with a limit of 10.0, an input of 10 passes and 9.99 is
        // rejected.
        if (Double.parseDouble(inputWithdraw) < withdrawExtra) {
            // %f prints six decimals, so a limit of 10 appears as 10.000000 in the toast.
            mView.showToast(String.format("提现金额不能低于%f元", withdrawExtra));
            return false;
        }
        return true;
    }
}
