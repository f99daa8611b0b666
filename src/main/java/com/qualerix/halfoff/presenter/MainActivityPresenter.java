/*
 * Runs the main screen's background checks. When the view subscribes, it registers for
 * login-status changes, fetches the user profile if the stored login is valid, loads the open-city
 * list and decides whether to show the welcome dialog. On each resume and each change to
 * logged-in, it recomputes the red dot from the gift list; on logout or invalid access info it
 * hides the dot. It also checks for a new app version, with optional updates limited by a stored
 * last-shown time. All requests except the profile fetch end when the activity is destroyed.
 */
package com.qualerix.halfoff.presenter;

import android.text.TextUtils;

import com.qualerix.android.libcommon.util.AppUtils;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.NewComerGift;
import com.qualerix.businessmodel.http.ttwz.entity.UserInfo;
import com.qualerix.businessmodel.http.ttwz.entity.Version;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.businessmodel.preferences.TtwzWelcomePreference;
import com.qualerix.halfoff.contract.MainActivityContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.receiver.TtwzReceiver;
import com.qualerix.halfoff.receiver.notify.LoginStatusChangedCallback;
import com.qualerix.halfoff.ui.icallback.OnNewcomerWelcomeCallback;
import com.qualerix.halfoff.ui.icallback.OnWelcomeCallback;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zaaach.citypicker.model.CityUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class MainActivityPresenter extends RxPresenter<MainActivityContract.View>
        implements MainActivityContract.Presenter,
        LoginStatusChangedCallback{

    @Inject
    CommonTTWZApiManager commonTTWZApiManager;

    @Inject
    TtwzAccountPreference ttwzAccountPreference;

    @Inject
    TtwzUserPreference ttwzUserPreference;

    @Inject
    TtwzWelcomePreference ttwzWelcomePreference;

    @Inject
    UserTTWZApiManager userTTWZApiManager;

    /**
     * Field injection happens after this constructor, so the injected preferences and managers are
     * first used in onInitSubscribe.
     */
    @Inject
    public MainActivityPresenter(MainActivityContract.View view) {
        super(view);
    }

    @Override
    public void onInitSubscribe(MainActivityContract.View view) {
        super.onInitSubscribe(view);

        // Registered before any request starts, so later login changes reach
        // onLoginStateChangeToLogined and the two logout callbacks.
        TtwzReceiver.getInstance().ttwzNotify.addLoginStatusChangeCallback(this);
        checkIfUserFirstLogin();
        requestOpenCityListInternal();

        checkIfShowWelcomePage();
    }

    private void checkIfShowWelcomePage() {
        // Shows the welcome dialog when more than 1000 ms have passed since the stored time, then
        // stores the current time. With a stored 10,000 and a current 10,500, the gap is 500 and
        // nothing happens. With a current 12,000, the gap is 2,000, the dialog opens and 12,000 is
        // saved.
        long lastWelcomeMs = ttwzWelcomePreference.getLastWelcomeTime();
        long currentMs = Calendar.getInstance().getTimeInMillis();

        if(currentMs - lastWelcomeMs > 1000) {
            // The close callback does nothing. The time is recorded as soon as the dialog is
            // requested, not when it closes.
            mView.showWelcomeDialog(new OnWelcomeCallback() {
                @Override
                public void onClose() {
                }
            });

            ttwzWelcomePreference.setLastWelcomeTime(currentMs);
            ttwzWelcomePreference.save();
        }
    }

    private void checkIfUserFirstLogin() {
        if(ttwzAccountPreference.checkLonInfoValidate()) {
            checkIfUserFirstLoginRequest();
        }
    }

    private void requestOpenCityListInternal() {
        // On success the received list goes to the CityUtil singleton. Failures are ignored, and
        // setOpenCityList is then not called.
        commonTTWZApiManager.getOpenCityList()
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<List<String>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<String> strings) {
                        CityUtil.getInstance().setOpenCityList(strings);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void checkIfUserFirstLoginRequest() {
        userTTWZApiManager.getUserInfo()
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindToLifecycle())
                .subscribe(new Observer<UserInfo>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UserInfo userInfo) {
                        // Copies each profile field into the user preference and saves once.
                        // Qualification becomes a string by appending "", so a value of 1 is
                        // stored as "1".
                        ttwzUserPreference.setNickName(userInfo.getNickName());
                        ttwzUserPreference.setHeadImg(userInfo.getHeadImg());
                        ttwzUserPreference.setPhone(userInfo.getPhone());
                        ttwzUserPreference.setNotify(userInfo.getNotify());
                        ttwzUserPreference.setQualification(userInfo.getQualification() + "");
                        ttwzUserPreference.setMsgunreaded(userInfo.getMsgunreaded());
                        ttwzUserPreference.setLastLoginDate(userInfo.getLastLoginDate());
                        ttwzUserPreference.setIsWelcome(userInfo.getIsWelcome());
                        ttwzUserPreference.setDistribution(userInfo.getDistribution());
                        ttwzUserPreference.save();

                        // The newcomer dialog opens only when isWelcome is non-empty and not "1".
                        // Null, "" or "1" show nothing, while "0", for example, shows it. Closing
                        // the dialog notifies the server through
                        // tagDismissWelcomeNewArrivalInternal.
                        if(!TextUtils.isEmpty(userInfo.getIsWelcome())) {
                            if(!"1".equals(userInfo.getIsWelcome())) {
                                mView.showNewComerWelcomeDialog(new OnNewcomerWelcomeCallback() {
                                    @Override
                                    public void onClose() {
                                        tagDismissWelcomeNewArrivalInternal();
                                    }
                                });
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void tagDismissWelcomeNewArrivalInternal() {
        // Only failures reach the user, as a toast; the response itself is not used.
        userTTWZApiManager.tagDismissNewArrivalWelcome()
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<TTWZResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TTWZResponse ttwzResponse) {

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
    public void onResumeUpdate() {
        // Runs on every resume, so the dot is recomputed each time the screen comes back.
        checkIsExistUnObtainFresherGift();
    }

    private void checkIsExistUnObtainFresherGift() {

        // Without valid login info, the dot is hidden and no request is made.
        if(!ttwzAccountPreference.checkLonInfoValidate()) {
            mView.showRedDot(false);
        } else {
            userTTWZApiManager.getGiftList()
                    .compose(RxSchedulerUtils.normalSchedulersTransformer())
                    .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                    .flatMap(new Function<List<NewComerGift>, ObservableSource<Boolean>>() {

                        // Maps the gift list to one Boolean: false for null or empty, true as soon
                        // as any gift has status "0", and false otherwise. For statuses "1","0",
                        // the second gift returns true; for "1","1", the loop ends and false is
                        // returned.
                        @Override
                        public ObservableSource<Boolean> apply(List<NewComerGift> newcomerGifts) throws Exception {

                            if(newcomerGifts == null || newcomerGifts.size() == 0) {
                                return Observable.just(false);
                            }

                            // a gift with status "0" has not been obtained yet
                            for(NewComerGift gift : newcomerGifts){
                                if("0".equals(gift.getGetStatus())) {
                                    return Observable.just(true);
                                }
                            }
                            return Observable.just(false);
                        }
                    })
                    .subscribe(new Observer<Boolean>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean isRedDotShow) {
                            mView.showRedDot(isRedDotShow);
                        }

                        // Errors are ignored, so the dot keeps its current state.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void onLoginStateChangeToLogined() {
        // A new login repeats the gift check, while the two logout-type callbacks below only hide
        // the dot without a request.
        checkIsExistUnObtainFresherGift();
    }

    @Override
    public void onLoginStateChangeToLogout() {
        mView.showRedDot(false);
    }

    @Override
    public void onLoginStateChangeBsAccessInfoInvalid() {
        mView.showRedDot(false);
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
                        // A needupdate of 0 shows the no-update message. A value of 1 then checks
                        // force: nonzero always shows the offer, and 0 defers to the three-day
                        // rule below. Other needupdate values only close the dialog.
                        int needUpdate = version.getNeedupdate();

                        if(needUpdate == 0) {
                            mView.showNoNewVersionToUpdate();
                        } else if(needUpdate == 1) {
                            int forceUpdate = version.getForce();
                            if(forceUpdate == 0) {

                                // An optional update is offered only when more than 3*24*3600*1000
                                // = 259,200,000 ms have passed since this stored time. For
                                // example, a time two days back gives 172,800,000 ms, and no offer
                                // is shown.
                                Long lastShowUpdate = ttwzUserPreference.getLastShowUpdateTime();

                                // optional updates are offered at most once every three days
                                if(Long.valueOf(System.currentTimeMillis() - lastShowUpdate) > 3*24*3600*1000) {
                                    mView.showHasNewVersionToUpdate(version);
                                }

                            } else {
                                mView.showHasNewVersionToUpdate(version);
                            }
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
