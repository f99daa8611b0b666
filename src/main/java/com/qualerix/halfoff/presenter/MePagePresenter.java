/*
 * Drives the "me" page: it loads user info and newcomer gift status while the stored login is
 * valid, confirms and performs logout, and reacts to login-state broadcasts. onInitSubscribe
 * registers this presenter as a login status callback with TtwzReceiver and onUnSubscribe removes
 * it, so the two calls must be paired or the receiver keeps a reference to a dead page.
 * updateCommonInfo starts two independent requests whose failures both go to handleError, which
 * treats codes 403 and 2002 as an expired login. currentLoginStatus records which state the view
 * currently shows, so broadcasts only reset the view on a real change.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.android.libcommon.util.ToastUtils;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.entity.NewComerGift;
import com.qualerix.businessmodel.http.ttwz.entity.UserInfo;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.contract.MePageContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.qualerix.halfoff.receiver.TtwzReceiver;
import com.qualerix.halfoff.receiver.notify.LoginStatusChangedCallback;
import com.qualerix.halfoff.ui.base.dialog.WarningConfirmDialogCallback;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

public class MePagePresenter extends RxPresenter<MePageContract.View> implements MePageContract.Presenter, LoginStatusChangedCallback {
    @Inject
    TtwzAccountPreference ttwzAccountPreference;
    @Inject
    TtwzUserPreference ttwzUserPreference;
    @Inject
    UserTTWZApiManager userTTWZApiManager;

    private int currentLoginStatus = 0;//0:没有登录/登录信息校验不通过,1:正常登录
    /**
     * Stays -1 until the first login broadcast arrives; the callbacks write the announced state
     * here and compare it with currentLoginStatus.
     */
    private int tempLoginStatus = -1;

    @Inject
    public MePagePresenter(MePageContract.View view) {
        super(view);
    }

    @Override
    public void onInitSubscribe(MePageContract.View view) {
        super.onInitSubscribe(view);
        // Registration happens after the base class has attached the view, so callbacks arriving
        // afterwards can reach mView.
        TtwzReceiver.getInstance().ttwzNotify.addLoginStatusChangeCallback(this);
    }

    @Override
    public void updateCommonInfo() {
        // The two requests run in parallel with no ordering between them; each one updates only
        // its own part of the view.
        requestUserInfoInternal();
        requestNewComerGiftListInternal();
    }

    /**
     * 获取新手有礼列表
     * internal:内部的
     */
    private void requestNewComerGiftListInternal() {
        if (ttwzAccountPreference.checkLonInfoValidate()) {
            // Bound until the fragment's DESTROY event, so a result arriving after the page is
            // destroyed is dropped instead of touching the view.
            userTTWZApiManager.getGiftList().compose(RxSchedulerUtils.normalSchedulersTransformer())
                    .compose(mView.bindUntilEvent(FragmentEvent.DESTROY))
                    .flatMap(new Function<List<NewComerGift>, ObservableSource<Boolean>>() {
                        @Override
                        public ObservableSource<Boolean> apply(List<NewComerGift> newComerGifts) throws Exception {
                            // A null or empty list emits false, which hides the gift icon.
                            if (newComerGifts == null || newComerGifts.size() == 0)//没有任何礼品
                                return Observable.just(false);

                            // Stops at the first gift whose status is "0"; for example statuses
                            // ["1","0","1"] emit true, while ["1","1"] fall through to false.
                            for (NewComerGift g : newComerGifts) {
                                if ("0".equals(g.getGetStatus()))//有未领取的礼品,显示新手有礼图标
                                    return Observable.just(true);
                            }
                            return Observable.just(false);
                        }
                    }).subscribe(new Observer<Boolean>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Boolean b) {
                    mView.setNewComerGiftViewVisible(b);
                }

                @Override
                public void onError(Throwable e) {
                    handleError(e);
                }

                @Override
                public void onComplete() {

                }
            });
        }else {
            // With no valid login the gift icon is hidden without making any request.
            mView.setNewComerGiftViewVisible(false);
        }
    }

    /**
     * 获取用户信息
     */
    private void requestUserInfoInternal() {
        if (ttwzAccountPreference.checkLonInfoValidate()) {
            // Marked as logged in before the request finishes, so a logout broadcast during the
            // request still counts as a change and resets the view.
            currentLoginStatus = 1;
            userTTWZApiManager.getUserInfo().compose(RxSchedulerUtils.normalSchedulersTransformer())
                    .compose(mView.<UserInfo>bindToLifecycle()).subscribe(new Observer<UserInfo>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(UserInfo value) {
                    // Each field is copied into the user preference, and save() then persists them
                    // together before the view is updated.
                    ttwzUserPreference.setNickName(value.getNickName());
                    ttwzUserPreference.setHeadImg(value.getHeadImg());
                    ttwzUserPreference.setPhone(value.getPhone());

                    ttwzUserPreference.setNotify(value.getNotify());
                    // Concatenating with an empty string stores the qualification in its string
                    // form.
                    ttwzUserPreference.setQualification(value.getQualification() + "");
                    ttwzUserPreference.setMsgunreaded(value.getMsgunreaded());
                    ttwzUserPreference.setLastLoginDate(value.getLastLoginDate());
                    ttwzUserPreference.setDistribution(value.getDistribution());
                    ttwzUserPreference.save();//保存信息

                    mView.loadUserInfo2View(value);

                }

                @Override
                public void onError(Throwable e) {
                    handleError(e);
                }

                @Override
                public void onComplete() {
                    // Closes the loading dialog when the stream completes.
                    mView.loadingDialog("加载中", false);//cancel
                }
            });
        } else {
            // A missing or invalid login clears the displayed user info and records the logged-out
            // state.
            mView.resetUserInfoView();
            currentLoginStatus = 0;
        }
    }

    @Override
    public void intentLogout() {
        // The confirmation dialog only appears for a valid login; otherwise the call does nothing.
        if (ttwzAccountPreference.checkLonInfoValidate()) {
            mView.showWarningDialog("", "是否退出登录？", "退出登录", "不，点错了", false, new WarningConfirmDialogCallback() {
                @Override
                public void onConfirm() {
                    //清空保存的登录信息
                    ttwzAccountPreference.clear();
                    ttwzUserPreference.clear();

                    // Setting the status to 0 before broadcasting means a logout callback
                    // delivered to this presenter finds both statuses equal and skips a second
                    // reset.
                    currentLoginStatus = 0;

                    //发送广播(登出)
                    TtwzReceiver.broadcastLoginStateChageToLogout(AppContext.getInstance());

                    //重置用户信息界面
                    mView.resetUserInfoView();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onDismiss() {

                }
            });
        }
    }

    @Override
    public void onLoginStateChangeToLogined() {
        // Only records the new state; the view is refreshed on the next updateCommonInfo call, not
        // here.
        tempLoginStatus = 1;
    }

    @Override
    public void onLoginStateChangeToLogout() {
        tempLoginStatus = 0;
        // Resets only on a real change: with current 1, a logout sets temp 0, resets the view and
        // stores 0; a repeated logout then compares 0 with 0 and does nothing.
        if (currentLoginStatus != tempLoginStatus) {
            // Any exception from the view is swallowed, and because the status is assigned after
            // the reset, a failed reset leaves currentLoginStatus unchanged so the next broadcast
            // retries.
            try {
                mView.resetUserInfoView();
                currentLoginStatus = tempLoginStatus;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onLoginStateChangeBsAccessInfoInvalid() {
        // Invalid access info is handled like a logout, with the same change check and retry
        // behaviour.
        tempLoginStatus = 0;
        if (currentLoginStatus != tempLoginStatus) {
            try {
                mView.resetUserInfoView();
                currentLoginStatus = tempLoginStatus;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onUnSubscribe() {
        // Unregisters after the base cleanup so no further login broadcasts reach this presenter.
        super.onUnSubscribe();
        //解注册广播
        TtwzReceiver.getInstance().ttwzNotify.removeLoginStatusChangeCallback(this);
    }

    private void handleError(Throwable e) {
        // Codes 403 and 2002 are treated as a rejected login; any other ResponeThrowable shows its
        // code and message, and every other error shows only its message.
        if (e instanceof ExceptionHandle.ResponeThrowable && (((ExceptionHandle.ResponeThrowable) e).getCode() == 403 || ((ExceptionHandle.ResponeThrowable) e).getCode() == 2002)) {
            //登录信息校验不通过,应发送广播.(如退出登录)
            if (mView != null && !StringUtil.isEmpty(ttwzAccountPreference.getTtwzToken())) {
                mView.showToast("请重新登录");

                //清空保存的登录信息
                ttwzAccountPreference.clear();
                ttwzUserPreference.clear();

                currentLoginStatus = 0;

                //发送广播(登出)
                TtwzReceiver.broadcastLoginStateChageToLogout(AppContext.getInstance());

                //重置用户信息界面
                mView.resetUserInfoView();
            }
        } else if (e instanceof ExceptionHandle.ResponeThrowable) {
            // For example code 500 with message "timeout" shows "错误码：500。timeout".
            ToastUtils.showShort("错误码：" + ((ExceptionHandle.ResponeThrowable) e).getCode() + "。" + e.getMessage());
        } else
            ToastUtils.showShort(e.getMessage());
    }
}
