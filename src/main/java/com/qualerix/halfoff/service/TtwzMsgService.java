package com.qualerix.halfoff.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.qualerix.android.libcommon.util.LogUtils;
import com.qualerix.businessmodel.http.common.util.RxSchedulerUtils;
import com.qualerix.businessmodel.http.ttwz.TTWZResponse;
import com.qualerix.businessmodel.http.ttwz.entity.UserInfo;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.di.module.TtwzMsgServiceModule;

import javax.inject.Inject;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 查询未读消息数，结果以广播发出，由TtwzReceiver分发给TtwzMsgNotify。
 */
public class TtwzMsgService extends Service {
    private static final String TAG = TtwzMsgService.class.getSimpleName();

    public static final String ACTION_UPDATE_NOT_READ_MSG_COUNT = "com.qualerix.halfoff.service.TtwzMsgService.ACTION_UPDATE_NOT_READ_MSG_COUNT";
    public static final String ACTION_NOT_READ_MSG_COUNT_RESPONSE_SUCCEEDED = "com.qualerix.halfoff.service.TtwzMsgService.ACTION_NOT_READ_MSG_COUNT_RESPONSE_SUCCEEDED";
    public static final String ACTION_NOT_READ_MSG_COUNT_RESPONSE_FAILED = "com.qualerix.halfoff.service.TtwzMsgService.ACTION_NOT_READ_MSG_COUNT_RESPONSE_FAILED";
    public static final String EXTRA_NOT_READ_MSG_COUNT = "notReadMsgCount";

    @Inject
    UserTTWZApiManager userTTWZApiManager;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private boolean requesting;
    // A start that arrives while a request runs joins it; stopSelf with the latest start id stops
    // the service once that request ends.
    private int lastStartId;

    /**
     * 刷新未读消息数
     */
    public static void updateNotReadMsgCount(Context context) {
        Intent intent = new Intent(context, TtwzMsgService.class);
        intent.setAction(ACTION_UPDATE_NOT_READ_MSG_COUNT);
        try {
            context.startService(intent);
        } catch (IllegalStateException e) {
            // Android 8+ refuses to start a service while the app is in the background.
            LogUtils.e(TAG, "start service failed: " + e.getMessage());
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.getInstance().getAppComponent()
                .addSub(new TtwzMsgServiceModule())
                .inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent != null && ACTION_UPDATE_NOT_READ_MSG_COUNT.equals(intent.getAction())) {
            requestNotReadMsgCount(startId);
        } else if (!requesting) {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    private void requestNotReadMsgCount(int startId) {
        lastStartId = startId;
        if (requesting) {
            return;
        }
        requesting = true;
        userTTWZApiManager.msgUnReadCountRequest()
                .compose(RxSchedulerUtils.<TTWZResponse>normalSchedulersTransformer())
                .subscribe(new Observer<TTWZResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(TTWZResponse ttwzResponse) {
                        UserInfo userInfo;
                        try {
                            userInfo = new Gson().fromJson(ttwzResponse.getData(), UserInfo.class);
                        } catch (JsonParseException e) {
                            LogUtils.e(TAG, "not read msg count parse failed: " + e.getMessage());
                            sendFailedBroadcast();
                            return;
                        }
                        sendCountBroadcast(userInfo == null ? 0 : userInfo.getMsgunreaded());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(TAG, "not read msg count failed: " + e.getMessage());
                        sendFailedBroadcast();
                        finishRequest();
                    }

                    @Override
                    public void onComplete() {
                        finishRequest();
                    }
                });
    }

    private void sendCountBroadcast(int count) {
        Intent intent = new Intent(ACTION_NOT_READ_MSG_COUNT_RESPONSE_SUCCEEDED);
        intent.putExtra(EXTRA_NOT_READ_MSG_COUNT, count);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    private void sendFailedBroadcast() {
        Intent intent = new Intent(ACTION_NOT_READ_MSG_COUNT_RESPONSE_FAILED);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    private void finishRequest() {
        requesting = false;
        stopSelf(lastStartId);
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
