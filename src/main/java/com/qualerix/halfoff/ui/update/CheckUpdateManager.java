/*
 * Sends the installed app's version name to the version check of CommonTTWZApiManager and
 * subscribes to the returned stream of Version replies. The transformer from RxSchedulerUtils sets
 * the threads the request and its callbacks run on. The context, dialog flag and API manager are
 * given once to the constructor, and checkUpdate can be called any number of times on the same
 * instance.
 */
package com.qualerix.halfoff.ui.update;

import android.app.Dialog;
import android.content.Context;

import com.qualerix.android.libcommon.util.AppUtils;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.entity.Version;
import com.qualerix.businessmodel.http.ttwz.manager.CommonTTWZApiManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 检查APP版本升级
 */
public class CheckUpdateManager {
    private CommonTTWZApiManager commonTTWZApiManager;
    private Dialog mWaitDialog;
    private Context mContext;
    private boolean mIsShowDialog;

    /**
     * Stores the caller's context, the show-dialog flag and the API manager used for the version
     * request.
     */
    public CheckUpdateManager(Context context,
                              boolean isShowDialog,
                              CommonTTWZApiManager commonTTWZApiManager) {
        this.mContext = context;
        this.mIsShowDialog = isShowDialog;
        this.commonTTWZApiManager = commonTTWZApiManager;
    }

    public void checkUpdate(boolean isUpdate) {
        // The server compares this name with the current release; for example "1.2.0" is sent as
        // is, with no parsing on the client.
        String versionName = AppUtils.getAppVersionName();
        commonTTWZApiManager.checkVersion(versionName)
                .compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(new Observer<Version>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Version version) {
                        version.getNeedupdate();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
