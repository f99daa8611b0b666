/*
 * Asks the server whether a newer build than the installed version exists and tells the About
 * screen which result to show. checkVersion reads the app's version name, runs the request through
 * the shared scheduler transformer and ties it to the activity until DESTROY. The response's
 * needupdate value picks a view callback, and any error becomes a toast.
 */
package com.qualerix.halfoff.presenter;

import com.qualerix.android.libcommon.util.AppUtils;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.entity.Version;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;
import com.qualerix.halfoff.contract.AboutUsContract;
import com.qualerix.halfoff.contract.RxPresenter;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class AboutUsPresenter extends RxPresenter<AboutUsContract.View> implements AboutUsContract.Presenter {

    /**
     * Stays false until the first subscription made by checkVersion, so the loading dialog is
     * skipped on that first call and shown on every later call made on the same presenter.
     */
    private boolean hasInitRequested = false;

    @Inject
    CommonTTWZApiManager commonTTWZApiManager;

    @Inject
    public AboutUsPresenter(AboutUsContract.View view) {
        super(view);
    }

    @Override
    public void checkVersion() {
        String versionName = AppUtils.getAppVersionName();
        // Bound until the activity's DESTROY event, so a reply that arrives after the screen is
        // destroyed is dropped.
        commonTTWZApiManager.checkVersion(versionName)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .compose(mView.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Observer<Version>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        if (hasInitRequested)
                            mView.loadingDialog("获取中...", true);
                        hasInitRequested = true;
                    }

                    @Override
                    public void onNext(Version version) {
                        mView.loadingDialog("获取中...", false);
                        // Only 0 and 1 lead to a view callback; any other value just hides the
                        // dialog and leaves the screen as it was.
                        int needUpdate = version.getNeedupdate();
                        if (needUpdate == 0)
                            mView.showNoNewVersionToUpdate();
                        else if (needUpdate == 1)
                            mView.showHasNewVersionToUpdate(version);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the dialog first so a failed request does not leave it up, then
                        // shows the exception's message unchanged.
                        mView.loadingDialog("获取中...", false);
                        mView.showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
