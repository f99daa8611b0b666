/*
 * Drives a phone-binding screen. It asks the server to send an SMS check code to the typed number,
 * then submits the number, password and check code to bind the phone. On success it writes the
 * number into the user preference and shows it in the view. Each request first runs a local
 * validator that toasts the first failing rule and stops. It then subscribes with a loading dialog
 * that is shown on subscribe and hidden on completion or error. The injected fields are set only
 * after the constructor returns, so they can be used from onInitSubscribe onward.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.contract.BindingPhoneContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class BindingPhonePresenter extends RxPresenter<BindingPhoneContract.View>
        implements BindingPhoneContract.Presenter {

    @Inject
    UserTTWZApiManager userTTWZApiManager;
    @Inject
    CommonTTWZApiManager commonTTWZApiManager;
    @Inject
    TtwzUserPreference ttwzUserPreference;


    /**
     * super runs before mView is used so the base setup comes first; the view receives whatever
     * getPhone returns, including an unset value.
     */
    @Override
    public void onInitSubscribe(BindingPhoneContract.View view) {
        super.onInitSubscribe(view);
        String phone = ttwzUserPreference.getPhone();
        this.mView.setBoundPhone(phone);
    }

    @Inject
    public BindingPhonePresenter(BindingPhoneContract.View view) {
        super(view);
    }

    @Override
    public void postCheckCodeRequest() {
        if (validateCheckCodeRequestInput()) {
            // The lifecycle binding is composed after the scheduler transformer, so the
            // subscription is dropped when the activity reaches DESTROY.
            commonTTWZApiManager.sendSMSRequest(mView.getMobilePhoneInputStr(), 1)
                    .compose(RxSchedulerUtils.<TTWZResponse<String>>normalSchedulersTransformer())
                    .compose(this.mView.<TTWZResponse<String>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<TTWZResponse<String>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            mView.loadingDialog("加载中", true);
                        }

                        @Override
                        public void onComplete() {
                            mView.loadingDialog("加载中", false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.loadingDialog("加载中", false);
                            mView.showToast(e.getMessage());
                            // On failure the check-code view gets status -1 with 0, while success
                            // in onNext sets 1 with 60 instead.
                            mView.setCheckCodeViewStatus(-1, 0);
                        }

                        @Override
                        public void onNext(TTWZResponse<String> regeistResponse) {
                            mView.setCheckCodeViewStatus(1, 60);
                        }
                    });
        }
    }

    /**
     * Checks run in order: empty, exact length 11, then StringUtil.isSimpleMobileNo. For example,
     * the 10-digit input 1380013800 stops at the length check with that toast, and the format
     * check never runs.
     */
    private boolean validateCheckCodeRequestInput() {
        String mobilePhone = mView.getMobilePhoneInputStr();
        if (TextUtils.isEmpty(mobilePhone)) {
            mView.showToast("手机号码不能为空");
            return false;
        }

        if (mobilePhone.length() != 11) {
            mView.showToast("手机号码长度不正确");
            return false;
        }

        if (!StringUtil.isSimpleMobileNo(mobilePhone)) {
            mView.showToast("手机电话输入有误");
            return false;
        }

        return true;
    }

    @Override
    public void postBindingPhoneRequest() {
        if (validateMobileRegisterRequestInput()) {
            String pwd = mView.getPwdInputStr();
            String mobilePhone = mView.getMobilePhoneInputStr();
            // The request re-reads phone and password from the view, while onNext saves the local
            // mobilePhone captured just above, so the stored number is the one read before the
            // call.
            Observable userObservable = userTTWZApiManager.bindingPhoneRequest(
                    mView.getMobilePhoneInputStr(), mView.getPwdInputStr(), mView.getCheckCodeInputStr());
            userObservable.compose(RxSchedulerUtils.<TTWZResponse<String>>normalSchedulersTransformer())
                    .compose(this.mView.<TTWZResponse<String>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new Observer<TTWZResponse<String>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                            mView.loadingDialog("加载中", true);
                        }

                        @Override
                        public void onComplete() {
                            mView.loadingDialog("加载中", false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.loadingDialog("加载中", false);
                            mView.showToast(e.getMessage());
                        }

                        @Override
                        public void onNext(TTWZResponse<String> regeistResponse) {
                            mView.showToast("操作成功");
                            // 保存绑定的手机号
                            ttwzUserPreference.setPhone(mobilePhone);
                            ttwzUserPreference.save();
                            // The view is updated after the preference is written, with the same
                            // value that onInitSubscribe reads back.
                            mView.setBoundPhone(mobilePhone);
                        }
                    });
        }
    }

    /**
     * Phone and check code are only tested for emptiness here, unlike in the SMS validator.
     * TextUtils.isEmpty treats null as empty, so pwd is non-null when equals runs, and a null
     * confirmation counts as a mismatch.
     */
    private boolean validateMobileRegisterRequestInput() {
        if (TextUtils.isEmpty(mView.getMobilePhoneInputStr())) {
            mView.showToast("手机号码不能为空");
            return false;
        }
        String pwd = mView.getPwdInputStr();
        if (TextUtils.isEmpty(pwd)) {
            mView.showToast("密码不能为空");
            return false;
        }

        if (!pwd.equals(mView.getConfirmPasswordStr())) {
            mView.showToast("两次输入的密码不匹配");
            return false;
        }

        if (TextUtils.isEmpty(mView.getCheckCodeInputStr())) {
            mView.showToast("验证码不能为空");
            return false;
        }

        return true;

    }
}
