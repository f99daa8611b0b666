/*
 * Carries app-internal broadcasts to the listener registry in ttwzNotify. init registers one
 * eagerly built singleton on the application context for eleven actions, and onReceive maps each
 * action, together with its extras, to the matching TtwzNotify call. The three static broadcast
 * helpers send the login, logout and access-invalid actions limited to the sender's own package;
 * this same receiver then routes them to the login callbacks. Call init before expecting any
 * callbacks, and destroy to clear the OAuth and share listeners and unregister; both catch any
 * exception and only print it.
 */
package com.qualerix.halfoff.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.qualerix.businessmodel.Model;

import java.util.HashMap;
import java.util.Map;

public class TtwzReceiver extends BroadcastReceiver {
    /**
     * Built when the class loads, so getInstance never returns null and every caller shares one
     * ttwzNotify.
     */
    private static TtwzReceiver instance = new TtwzReceiver();
    public final TtwzNotify ttwzNotify = new TtwzNotify();

    public static void destroy() {
        try {
            instance.ttwzNotify.clear();
            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered; the catch turns that into a printed stack trace, so destroy does not
            // throw when called before init or called twice.
            Model.getApplication().unregisterReceiver(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void init() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.qualerix.halfoff.wxapi.WXEntryActivity.LOGIN_SUCCEEDED");
            filter.addAction("com.qualerix.halfoff.wxapi.WXEntryActivity.LOGIN_CANCELED");
            filter.addAction("com.qualerix.halfoff.wxapi.WXEntryActivity.LOGIN_FAILED");
            filter.addAction("com.qualerix.halfoff.wxapi.WXEntryActivity.SHARE_SUCCEEDED");
            filter.addAction("com.qualerix.halfoff.wxapi.WXEntryActivity.SHARE_FAILED");
            filter.addAction("com.qualerix.halfoff.wxapi.WXEntryActivity.SHARE_CANCELED");
            filter.addAction("com.qualerix.halfoff.service.TtwzMsgService.ACTION_NOT_READ_MSG_COUNT_RESPONSE_SUCCEEDED");
            filter.addAction("com.qualerix.halfoff.service.TtwzMsgService.ACTION_NOT_READ_MSG_COUNT_RESPONSE_FAILED");
            filter.addAction("com.qualerix.halfoff.ui.usersign.activity.LoginActivity.ACTION_LOGIN_SUCCEEDED");
            filter.addAction("com.qualerix.halfoff.ui.usersign.activity.LoginActivity.ACTION_LOGOUT");
            filter.addAction("com.qualerix.halfoff.ui.usersign.activity.LoginActivity.ACCESS_INVALID");
            // Context.RECEIVER_NOT_EXPORTED exists from API level 33 on and limits delivery to
            // broadcasts from this app; older versions use the two-argument overload without
            // flags.
            if (Build.VERSION.SDK_INT >= 33) {
                Model.getApplication().registerReceiver(instance, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                Model.getApplication().registerReceiver(instance, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void broadcastLoginStateChangeToLogined(Context context){
        Intent intent = new Intent();
        intent.setAction("com.qualerix.halfoff.ui.usersign.activity.LoginActivity.ACTION_LOGIN_SUCCEEDED");
        // setPackage limits delivery to this app's own receivers, which matches the not-exported
        // registration in init.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void broadcastLoginStateChageToLogout(Context context){
        Intent intent = new Intent();
        intent.setAction("com.qualerix.halfoff.ui.usersign.activity.LoginActivity.ACTION_LOGOUT");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void broadcastLoginStateChangeToAccessInvalid(Context context){
        Intent intent = new Intent();
        intent.setAction("com.qualerix.halfoff.ui.usersign.activity.LoginActivity.ACCESS_INVALID");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static TtwzReceiver getInstance() {
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Each comparison calls equals on the literal, so a null action matches no branch and the
        // broadcast is ignored.
        String action = intent.getAction();
        // OAuth results from WXEntryActivity are reported with platform id 1
        if ("com.qualerix.halfoff.wxapi.WXEntryActivity.LOGIN_SUCCEEDED".equals(action)) {
            String code = intent.getStringExtra("code");
            // A null or empty code skips the callback entirely, so the OAuth listener hears
            // neither success nor failure for that broadcast.
            if (!TextUtils.isEmpty(code)) {
                Map<String, String> authData = new HashMap<String, String>();
                authData.put("code", code);
                ttwzNotify.notifyOauthSucceeded(1, authData);
            }
        } else if ("com.qualerix.halfoff.wxapi.WXEntryActivity.LOGIN_CANCELED".equals(action)) {
            ttwzNotify.notifyOauthCanceled(1);
        } else if ("com.qualerix.halfoff.wxapi.WXEntryActivity.LOGIN_FAILED".equals(action)) {
            // A missing msg extra arrives as null and is passed on as null.
            String msg = intent.getStringExtra("msg");
            ttwzNotify.notifyOauthFailed(1, msg);
        } else if ("com.qualerix.halfoff.wxapi.WXEntryActivity.SHARE_SUCCEEDED".equals(action)) {
            String transaction = intent.getStringExtra("transaction");
            ttwzNotify.notifyShareSucceeded(transaction);
        } else if ("com.qualerix.halfoff.wxapi.WXEntryActivity.SHARE_FAILED".equals(action)) {
            String transaction = intent.getStringExtra("transaction");
            String msg = intent.getStringExtra("msg");
            ttwzNotify.notifyShareFailed(transaction, msg);
        } else if ("com.qualerix.halfoff.wxapi.WXEntryActivity.SHARE_CANCELED".equals(action)) {
            String transaction = intent.getStringExtra("transaction");
            ttwzNotify.notifyShareCanceled(transaction);
        } else if ("com.qualerix.halfoff.service.TtwzMsgService.ACTION_NOT_READ_MSG_COUNT_RESPONSE_SUCCEEDED".equals(action)) {
            // A missing count extra reads as 0, which listeners receive as an ordinary update, not
            // as a failure.
            int notReadMsgCount = intent.getIntExtra("notReadMsgCount", 0);
            ttwzNotify.notifyMsgCountChanged(notReadMsgCount);
        } else if ("com.qualerix.halfoff.service.TtwzMsgService.ACTION_NOT_READ_MSG_COUNT_RESPONSE_FAILED".equals(action)) {
            // The failure action carries no extras; listeners get only the failure signal.
            ttwzNotify.notifyMsgCountUpdateFailed();
        } else if ("com.qualerix.halfoff.ui.usersign.activity.LoginActivity.ACTION_LOGIN_SUCCEEDED".equals(action)) {
            ttwzNotify.notifyLogined();
        } else if ("com.qualerix.halfoff.ui.usersign.activity.LoginActivity.ACTION_LOGOUT".equals(action)) {
            ttwzNotify.notifyLogout();
        } else if ("com.qualerix.halfoff.ui.usersign.activity.LoginActivity.ACCESS_INVALID".equals(action)) {
            ttwzNotify.notifyAccessInvalid();
        }
    }
}
