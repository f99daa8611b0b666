/*
 * Runs the login screen's logic. It checks the phone and password typed into the view and sends a
 * phone login. Once an OAuth callback delivers a code, it sends a third-party login instead. On
 * success it stores the returned uid, token and expiry in the account preference before telling
 * the view. Each request shows a loading dialog from subscription until it ends, and is cut off
 * when the activity is destroyed. The presenter also starts and stops location updates with the
 * screen's resume and pause, and can ask the server whether a newer app version exists.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.qualerix.android.libcommon.util.AppUtils;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.entity.UserAccess;
import com.qualerix.businessmodel.http.ttwz.entity.Version;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.LogTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.contract.LoginContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.func.geolocate.LocationInfo;
import com.qualerix.halfoff.func.geolocate.LocationManager;
import com.qualerix.halfoff.receiver.TtwzReceiver;
import com.qualerix.halfoff.receiver.notify.OAuthCallback;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import javax.inject.Inject;

public class LoginPresenter extends RxPresenter<LoginContract.View>
        implements LoginContract.Presenter, OAuthCallback, LocationManager.Locate {

    @Inject
    LogTTWZApiManager logTTWZApiManager;

    @Inject
    TtwzAccountPreference ttwzAccountPreference;

    @Inject
    CommonTTWZApiManager commonTTWZApiManager;

    @Inject
    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    /**
     * Sends nothing when validation fails; validateInput has already shown the reason as a toast.
     */
    @Override
    public void postMobileLogin() {
        if (validateInput()) {
            mobileLoginRequestInternal(mView.getMobilePhoneInputStr(), mView.getPwdInputStr());
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure, showing one toast: empty phone, then
     * length other than 11, then failing StringUtil.isSimpleMobileNo, then empty password. For
     * example, a 10-digit number is rejected by the length check before the pattern is tried, and
     * the password is looked at only after the phone passes.
     */
    private boolean validateInput() {

        String phone = mView.getMobilePhoneInputStr();

        if (TextUtils.isEmpty(phone)) {
            mView.showToast("手机号码不能为空");
            return false;
        }

        if (phone.length() != 11) {
            mView.showToast("手机号码长度不正确");
            return false;
        }

        if (!StringUtil.isSimpleMobileNo(phone)) {
            mView.showToast("手机电话输入有误");
            return false;
        }

        if (TextUtils.isEmpty(mView.getPwdInputStr())) {
            mView.showToast("密码不能为空");
            return false;
        }

        return true;
    }

    /**
     * Shared by the manual login and the after-registration login. Nothing here validates the
     * inputs, so any checking has to happen before this call.
     */
    private void mobileLoginRequestInternal(final String phone, final String pwd) {
        logTTWZApiManager.phoneLoginRequest(phone, pwd)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<UserAccess>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog opens on subscription and is closed in both onError and
                        // onComplete, so either end of the request hides it.
                        mView.loadingDialog("正在登录中", true);
                    }

                    @Override
                    public void onNext(UserAccess userAccess) {
                        // These writes run in onNext, which comes before onComplete. The
                        // preference therefore holds the new token before the view is told of
                        // success.
                        ttwzAccountPreference.setuId(userAccess.getUid());
                        ttwzAccountPreference.setTtwzToken(userAccess.getToken());
                        ttwzAccountPreference.setExpireDate(userAccess.getExpireDate());
                        // Keeps the typed phone, but stores an empty string as the password rather
                        // than the value that was sent.
                        ttwzAccountPreference.setPhone(phone);
                        ttwzAccountPreference.setPwd("");
                        ttwzAccountPreference.save();

                        // Records an analytics sign-in with a fixed label and the returned uid.
                        MobclickAgent.onProfileSignIn("TTSH", userAccess.getUid());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showToast(e.getMessage());
                        mView.loadingDialog("正在登录中", false);
                    }

                    @Override
                    public void onComplete() {
                        mView.loadingDialog("正在登录中", false);
                        mView.onMobileLoginSucceeded();
                    }
                });
    }

    @Override
    public void postWxAuthLogin() {
        // Starts no request itself. It only registers this presenter on the receiver's notifier,
        // so the OAuth outcome later arrives in onOauthSucceeded, onOAuthFailed or
        // onOauthCanceled.
        TtwzReceiver.getInstance().ttwzNotify.setoAuthCallback(this);
    }

    @Override
    public void postAutoMobileLoginAfterRegisterSucceeded(final String phone, final String pwd) {
        mobileLoginRequestInternal(phone, pwd);
    }

    @Override
    public void onOAuthFailed(int errorCode, String errorMsg) {
        mView.showToast(errorMsg);
    }

    @Override
    public void onOauthCanceled(int authType) {
        mView.showToast("取消登录");
    }

    @Override
    public void onOauthSucceeded(int authType, Map<String, String> msg) {
        // Map.get returns null when the callback map has no "code" entry, and the request is then
        // sent with null.
        String authCode = msg.get("code");

        String cityName;
        // The city is read once from the LocationInfo singleton at the moment the callback fires,
        // and is passed as the last request argument.
        LocationInfo info = LocationInfo.getInstance(AppContext.getInstance());
        cityName = info.getCity();

        logTTWZApiManager.thirdLoginRequest(authCode, "2", "", cityName)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<UserAccess>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.loadingDialog("正在登录中", true);
                    }

                    @Override
                    public void onNext(UserAccess userAccess) {
                        ttwzAccountPreference.setuId(userAccess.getUid());
                        ttwzAccountPreference.setTtwzToken(userAccess.getToken());
                        ttwzAccountPreference.setExpireDate(userAccess.getExpireDate());
                        // Unlike the phone login, no phone is known here, so both phone and
                        // password are stored as empty strings.
                        ttwzAccountPreference.setPhone("");
                        ttwzAccountPreference.setPwd("");
                        ttwzAccountPreference.save();

                        MobclickAgent.onProfileSignIn("WX", userAccess.getUid());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadingDialog("正在登录中", false);
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.loadingDialog("正在登录中", false);
                        mView.onWXAuthLoginSucceeded();
                    }
                });
    }

    @Override
    public void onInitSubscribe(LoginContract.View view) {
        super.onInitSubscribe(view);
    }

    @Override
    public void onUnSubscribe() {
        super.onUnSubscribe();
    }


    @Override
    public void resumeUpdate() {
        // Asks the shared LocationManager for a location with this presenter as listener.
        // pauseUpdate and both result callbacks call stopLocation with the same listener.
        LocationManager.getInstance().requestLocationInfo(this);
    }

    @Override
    public void pauseUpdate() {
        LocationManager.getInstance().stopLocation(this);
    }

    @Override
    public void onLocationArrived(LocationInfo info) {
        // Stops updates as soon as a location arrives, the same as on failure.
        LocationManager.getInstance().stopLocation(this);
    }

    @Override
    public void onLocateFailed(String msg) {
        LocationManager.getInstance().stopLocation(this);
    }

    @Override
    public void checkVersion() {
        String version = AppUtils.getAppVersionName();
        commonTTWZApiManager.checkVersion(version)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Version>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mView.loadingDialog("获取中...", true);
                    }

                    @Override
                    public void onNext(Version version) {
                        mView.loadingDialog("获取中...", false);
                        // The dialog is closed here or in onError, not in onComplete. A needupdate
                        // of 0 shows the no-update message and 1 shows the update offer; any other
                        // value only closes the dialog.
                        int needUpdate = version.getNeedupdate();

                        if(needUpdate == 0) {
                            mView.showNoNewVersionToUpdate();
                        } else if(needUpdate == 1) {
                            mView.showHasNewVersionToUpdate(version);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadingDialog("获取中...", false);
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
