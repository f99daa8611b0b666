/*
 * Drives a password change screen through its view. postCheckCodeRequest asks for an SMS code for
 * the phone held in the user preference. confirmModifyPassword checks the form fields read back
 * from the view, then sends the typed code with the new password. Both requests run on the
 * schedulers from RxSchedulerUtils and are tied to the view until its DESTROY event. Both show a
 * loading dialog from subscription until the stream fails or completes. The @Inject fields are
 * filled only after the constructor has run, so they are null inside it.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.LogTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.ModifyPasswordContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Presenter for the password change screen. It asks for an SMS code sent to the stored phone,
 * checks the form input and sends the new password with the code.
 */
public class ModifyPasswordPresenter extends RxPresenter<ModifyPasswordContract.View> implements ModifyPasswordContract.Presenter{

    /**
     * Source of the bound phone number; an empty value stops the SMS request before any network
     * call.
     */
    @Inject
    TtwzUserPreference ttwzUserPreference;
    @Inject
    CommonTTWZApiManager commonTTWZApiManager;
    @Inject
    LogTTWZApiManager logTTWZApiManager;
    @Inject
    UserTTWZApiManager userTTWZApiManager;

    @Inject
    public ModifyPasswordPresenter(ModifyPasswordContract.View view) {
        super(view);
    }

    @Override
    public void onInitSubscribe(ModifyPasswordContract.View view) {
        super.onInitSubscribe(view);
    }

    @Override
    public void onUnSubscribe() {
        super.onUnSubscribe();
    }

    @Override
    public void postCheckCodeRequest() {
        String phone = ttwzUserPreference.getPhone();
        // With no stored phone there is nowhere to send the code, so the user gets a toast and no
        // request is made.
        if (TextUtils.isEmpty(phone)) {
            mView.showToast("您还没绑定手机，请绑定后重试！");
            return;
        }
        // The code goes to the stored phone, not to anything typed on this screen; the second
        // argument is passed through unchanged.
        commonTTWZApiManager.sendSMSRequest(phone, 4)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog opens on subscribe and is closed by onError or onComplete,
                        // whichever ends the stream.
                        mView.loadingDialog("加载中", true);
                    }

                    @Override
                    public void onNext(TTWZResponse ttwzResponse) {
                        // A reply moves the code view to status 1 with the value 60; a failure
                        // below resets it to -1 and 0 so the user can ask again.
                        mView.setCheckCodeViewStatus(1, 60);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadingDialog("加载中", false);
                        mView.showToast(e.getMessage());
                        mView.setCheckCodeViewStatus(-1, 0);
                    }

                    @Override
                    public void onComplete() {
                        mView.loadingDialog("加载中", false);
                    }
                });
    }

    @Override
    public void confirmModifyPassword() {
        // Stops at the first empty or mismatched field; the validator has already shown the
        // matching toast.
        if (!validateCheckCodeRequestInput()) {
            return;
        }
        // Only the code and the new password are sent; the confirm field is used just for the
        // match check before this call.
        userTTWZApiManager.changePwd(mView.getCheckCodeInputStr(), mView.getNewPasswordStr())
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.loadingDialog("加载中", true);
                    }

                    @Override
                    public void onNext(TTWZResponse response) {
                        // Success shows a toast and hands control back to the view through
                        // onBindingPhoneSucceeded; the dialog closes when the stream completes.
                        mView.showToast("修改成功");
                        mView.onBindingPhoneSucceeded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadingDialog("加载中", false);
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.loadingDialog("加载中", false);
                    }
                });
    }

    /**
     * 验证用户是否符合申请验证码的条件
     */
    private boolean validateCheckCodeRequestInput() {
        // Fields are checked in order: code, new password, confirm password, then equality, and
        // the first failure shows its own toast and returns false. For example, with the code
        // filled in, new password abc and confirmation abd, only the mismatch toast appears.
        String checkCodeStr = mView.getCheckCodeInputStr();
        if (TextUtils.isEmpty(checkCodeStr)) {
            mView.showToast("请输入短信验证码");
            return false;
        }
        String newPasswordStr = mView.getNewPasswordStr();
        if (TextUtils.isEmpty(newPasswordStr)) {
            mView.showToast("请输入新密码");
            return false;
        }
        String confirmPasswordStr = mView.getConfirmPasswordStr();
        if (TextUtils.isEmpty(confirmPasswordStr)) {
            mView.showToast("请输入确认密码");
            return false;
        }
        if (!confirmPasswordStr.equals(newPasswordStr)) {
            mView.showToast("两次输入的密码不匹配");
            return false;
        }
        return true;
    }
}
