/*
 * Starts a WeChat authorization login from an activity through a one-shot builder: with stores the
 * activity, useWechat stores the app ID, and login creates the API object, registers the ID,
 * checks that WeChat is installed and sends a SendAuth request. The callback only reports whether
 * the request was handed to WeChat; the login answer arrives elsewhere, tagged with the state
 * string.
 */
package com.qualerix.android.libcommon.open.factory;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * <p>
 *     第三方开放平台登录入口，如：
 *     OpenBuilder.with(activity).useWechat(appId).login(callback)
 *     Callback只表示请求是否已交给微信；授权结果由微信回调 wxapi.WXEntryActivity
 * </p>
 */
public class OpenBuilder {

    // WXEntryActivity tells a login answer from a share answer by this state.
    private static final String WECHAT_LOGIN_STATE = "wechat_login";

    /**
     * Scope string sent with every login request.
     */
    private static final String WECHAT_LOGIN_SCOPE = "snsapi_userinfo";

    private final Activity activity;
    /**
     * Stays null until useWechat is called; login with it still null sends nothing and reports
     * onFailed.
     */
    private String wechatAppId;

    private OpenBuilder(Activity activity) {
        this.activity = activity;
    }

    public static OpenBuilder with(Activity activity) {
        return new OpenBuilder(activity);
    }

    /**
     * 使用微信开放平台
     *
     * @param appId 微信开放平台的AppID
     */
    public OpenBuilder useWechat(String appId) {
        this.wechatAppId = appId;
        return this;
    }

    /**
     * 发起微信授权登录；请求已交给微信时回调onSuccess，否则（未设置AppID、未安装微信、发送失败）回调onFailed
     */
    public void login(Callback callback) {
        boolean sent = false;
        if (wechatAppId != null) {
            IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), wechatAppId, true);
            // Registration runs on every login call, so calling login again registers the same ID
            // again.
            api.registerApp(wechatAppId);
            if (api.isWXAppInstalled()) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = WECHAT_LOGIN_SCOPE;
                req.state = WECHAT_LOGIN_STATE;
                // If sendReq returns false, sent stays false and onFailed runs, the same as when
                // WeChat is missing or no app ID was set.
                sent = api.sendReq(req);
            }
        }
        // A null callback is allowed; the request is still sent and nobody is told the outcome.
        if (callback != null) {
            if (sent) {
                callback.onSuccess();
            } else {
                callback.onFailed();
            }
        }
    }

    public interface Callback {
        void onSuccess();

        void onFailed();
    }
}
