/*
 * Handles the password change and password recovery actions and the request for an SMS
 * verification code. Each action first checks input read from the view, then, if it passes, calls
 * the user or common API manager and drives the view from the reply: a loading dialog opens on
 * subscribe and closes on error or completion. The three injected fields are set after the
 * constructor runs, so they can be used only from onInitSubscribe onward.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.android.libcommon.util.ToastUtils;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.ChangePwdContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class ChangePwdPresenter extends RxPresenter<ChangePwdContract.View> implements ChangePwdContract.Presenter {

    @Inject
    CommonTTWZApiManager commonTTWZApiManager;

    @Inject
    UserTTWZApiManager userTTWZApiManager;

    @Inject
    TtwzUserPreference ttwzUserPreference;

    @Inject
    public ChangePwdPresenter(ChangePwdContract.View view) {
        super(view);
    }

    @Override
    public void onInitSubscribe(ChangePwdContract.View view) {
        super.onInitSubscribe(view);
        // Prefills the phone field from the stored user preference, which works only if the
        // presenter's members were injected before this callback runs.
        mView.setPhoneCode(ttwzUserPreference.getPhone());
    }

    @Override
    public void doChangePwd() {
        // verifyInput returns an error message for bad input; any message StringUtil.isNotEmpty
        // accepts is shown as a short toast and no request is sent.
        String message = mView.verifyInput();
        if (StringUtil.isNotEmpty(message)) {
            ToastUtils.showShort(message);
        } else {
            // Sends the verification code and new password from the view; the stream is bound to
            // the activity's DESTROY event, so it is disposed and these callbacks stop once the
            // activity is destroyed.
            userTTWZApiManager.changePwd(mView.getVerifyCode(), mView.getNewPwd())
                    .compose(RxSchedulerUtils.normalSchedulersTransformer())
                    .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<TTWZResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mView.loadingDialog("加载中", true);
                        }

                        @Override
                        public void onNext(TTWZResponse response) {
                            // On success the screen is closed before the success toast is shown;
                            // if the stream then completes, onComplete hides the loading dialog.
                            mView.closeActivity();
                            ToastUtils.showLong("修改成功");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // An error hides the dialog and shows the exception's message, and the
                            // screen stays open.
                            mView.loadingDialog("加载中", false);
                            mView.showToast(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                            mView.loadingDialog("加载中", false);
                        }
                    });
        }
    }

    @Override
    public void doFindPwd() {
        String message = mView.verifyInput();
        if (StringUtil.isNotEmpty(message)) {
            ToastUtils.showShort(message);
        } else {
            // Same flow as doChangePwd, except the request also carries the phone number read from
            // the view.
            userTTWZApiManager.findPwd(mView.getPhoneCode(), mView.getVerifyCode(), mView.getNewPwd())
                    .compose(RxSchedulerUtils.normalSchedulersTransformer())
                    .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<TTWZResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mView.loadingDialog("加载中", true);
                        }

                        @Override
                        public void onNext(TTWZResponse response) {
                            mView.closeActivity();
                            ToastUtils.showLong("修改成功");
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
    }

    @Override
    public void getVerifyCode() {
        // The phone number is only checked for emptiness here; an empty value gives a fixed toast
        // and sends no SMS request.
        String phone = mView.getPhoneCode();
        if (StringUtil.isNotEmpty(phone)) {
            commonTTWZApiManager.sendSMSRequest(phone, 4)
                    .compose(RxSchedulerUtils.normalSchedulersTransformer())
                    .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<TTWZResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mView.loadingDialog("加载中", true);
                        }

                        @Override
                        public void onNext(TTWZResponse response) {
                            // A successful send sets the check-code view status with 1 and 60,
                            // while an error shows the message and resets it with -1 and 0.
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
        } else {
            ToastUtils.showShort("手机号码错误！");
        }
    }
}
