package com.qualerix.halfoff.wechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.lang.reflect.Proxy;

/**
 * Stand-in for the WeChat app, which is absent under Robolectric (the open SDK finds no WeChat
 * with WeChat's signature there). As a shadow of the SDK's WXAPIFactory (Robolectric cannot
 * instrument the SDK's own IWXAPI class) it hands the app an IWXAPI that sees WeChat installed and
 * takes the app's requests; a test then answers the last SendAuth or SendMessageToWX
 * request as WeChat would, by starting the app's wxapi.WXEntryActivity with the SDK's own response
 * bundle. Use it with
 * {@code @Config(shadows = WeChatStandIn.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")}.
 */
@Implements(className = "com.tencent.mm.opensdk.openapi.WXAPIFactory", isInAndroidSdk = false)
public class WeChatStandIn {

    private static SendAuth.Req authRequest;
    private static SendMessageToWX.Req shareRequest;

    @Resetter
    public static void reset() {
        authRequest = null;
        shareRequest = null;
    }

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isWXAppInstalled":
                        case "registerApp":
                            return true;
                        case "getWXAppSupportAPI":
                            return Build.SDK_INT;
                        case "sendReq":
                            if (args[0] instanceof SendAuth.Req) {
                                authRequest = (SendAuth.Req) args[0];
                            } else if (args[0] instanceof SendMessageToWX.Req) {
                                shareRequest = (SendMessageToWX.Req) args[0];
                            }
                            return true;
                        default:
                            // Whatever else the app asks of WeChat gets the type's empty answer.
                            Class<?> type = method.getReturnType();
                            return type == boolean.class ? Boolean.FALSE : type == int.class ? 0 : null;
                    }
                });
    }

    /** The last sign-in request the app handed to WeChat, or null. */
    public static SendAuth.Req authRequest() {
        return authRequest;
    }

    /** The last share the app handed to WeChat, or null. */
    public static SendMessageToWX.Req shareRequest() {
        return shareRequest;
    }

    /** WeChat reports how the last share ended (BaseResp.ErrCode). */
    public static Activity answerShare(int errCode) {
        if (shareRequest == null) {
            throw new IllegalStateException("the app sent WeChat no share");
        }
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = errCode;
        resp.transaction = shareRequest.transaction;
        return deliver(resp);
    }

    /** The user agrees in WeChat: the app gets the auth code for its last sign-in request. */
    public static Activity approveLogin(String code) {
        return answer(BaseResp.ErrCode.ERR_OK, code);
    }

    /** The user backs out of WeChat's sign-in page. */
    public static Activity cancelLogin() {
        return answer(BaseResp.ErrCode.ERR_USER_CANCEL, null);
    }

    private static Activity answer(int errCode, String code) {
        if (authRequest == null) {
            throw new IllegalStateException("the app sent WeChat no sign-in request");
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = authRequest.state;
        resp.transaction = authRequest.transaction;
        return deliver(resp);
    }

    private static Activity deliver(BaseResp resp) {
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = new Intent().setClassName(app, app + ".wxapi.WXEntryActivity").putExtras(extras);
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> entry = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(entry, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
