/*
 * Loads the account's bound card details into a view and guards the step to edit them.
 * loadBoundCardInfo keeps the last AccountInfo it receives. intentToUpdateCardInfo passes that
 * cached value to the edit page, but only when the user preference holds a phone number; otherwise
 * it offers a dialog leading to phone binding. A private helper sends an SMS code request and
 * reports the result through the nested callback interface.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.AccountInfo;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.MyBankCardContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class MyBankCardPresenter extends RxPresenter<MyBankCardContract.View>
        implements MyBankCardContract.Presenter {

    @Inject
    UserTTWZApiManager userTTWZApiManager;
    @Inject
    CommonTTWZApiManager commonTTWZApiManager;
    @Inject
    TtwzUserPreference ttwzUserPreference;

    /**
     * Last account info delivered by loadBoundCardInfo; it stays null until the first successful
     * reply and is what the edit page receives.
     */
    private AccountInfo accountInfo;

    @Inject
    public MyBankCardPresenter(MyBankCardContract.View view) {
        super(view);
    }

    @Override
    public void loadBoundCardInfo() {
        userTTWZApiManager.getAccountInfo()
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<AccountInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AccountInfo accountInfo) {
                        // Cached before the view sees it, so a later intentToUpdateCardInfo hands
                        // over the same data; an error leaves the old value in place.
                        MyBankCardPresenter.this.accountInfo = accountInfo;
                        mView.loadCardInfo(accountInfo);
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

    @Override
    public void intentToUpdateCardInfo() {
        // An empty phone blocks the edit step: the dialog's confirm button opens the binding page,
        // while cancel and dismiss do nothing and the user stays here.
        if (TextUtils.isEmpty(ttwzUserPreference.getPhone())) {
            mView.showWarningDialog(null, "使用此功能需先绑定手机号码，\n是否前往绑定？", 
                    "前往绑定", "返回", false, new WarningConfirmDialogCallback() {
                @Override
                public void onConfirm() {
                    mView.intentToBindingPhonePage();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onDismiss() {

                }
            });
            return;
        }
        // Passes the cached info as is, which is null if loadBoundCardInfo has not yet replied.
        mView.intentToUpdateBankCardInfo(accountInfo);
    }

    /**
     * 自动发送验证码
     */
    private void autoRequestCheckCodeInternal(String phone, final OnRequestCheckCodeCallback callback) {
        // The second argument is passed through unchanged; this request shows no dialog and ends
        // with bindToLifecycle rather than a fixed DESTROY event.
        commonTTWZApiManager.sendSMSRequest(phone, 2)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TTWZResponse ttwzResponse) {
                        // The callback is optional; with null, success and failure are both
                        // ignored.
                        if (callback != null) {
                            callback.onSucceed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (callback != null) {
                            callback.onFailed(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Result of an SMS code request: onSucceed once for each reply item, and onFailed with the
     * error's message, which may be null.
     */
    interface OnRequestCheckCodeCallback {
        void onSucceed();

        void onFailed(String message);
    }
}
