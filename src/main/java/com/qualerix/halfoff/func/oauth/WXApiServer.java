/*
 * Wraps the WeChat open SDK: one lazily created and registered IWXAPI shared through a static
 * field, plus checks that WeChat is installed and recent enough, with an optional toast for the
 * user. isWXAppSupportApi runs the install check first and then queries the shared instance.
 */
package com.qualerix.halfoff.func.oauth;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXApiServer {
    public static final String TAG = "WXApiServer";
    private static IWXAPI wxApi;

    /**
     * Creates the API once with the application context, so the static field holds no Activity. If
     * registration fails, the field is reset so the next call tries again. A null context yields
     * null only while nothing is cached.
     */
    public static IWXAPI getWxApi(Context context) {
        if(wxApi == null) {
            if(context == null) {
                return null;
            }
            wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), WXConstants.WEICHAT_APPID, true);
            if(!wxApi.registerApp(WXConstants.WEICHAT_APPID)) {
                wxApi = null;
            }
        }
        return wxApi;
    }

    /**
     * 检查微信是否已被安装
     */
    public static boolean isWXAppInstalled(Context context, boolean useToast) {
        // A fresh IWXAPI is created for each check, so the result does not depend on registerApp
        // having succeeded.
        final IWXAPI wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), WXConstants.WEICHAT_APPID, true);

        boolean installed = wxApi.isWXAppInstalled();

        if(!installed && useToast) {
            Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT).show();
        }

        return installed;
    }

    /**
     * 判断微信是否支持特定API
     *
     * @param appSupportMinPriority IWXAPI中定义的某个接口的优先级
     */
    public static boolean isWXAppSupportApi(Context context, int appSupportMinPriority, boolean useToast) {
        // 先检查是否安装
        if(!isWXAppInstalled(context, useToast)) {
            return false;
        }

        IWXAPI api = getWxApi(context);
        // A null API, left by a failed registration, counts as unsupported.
        boolean isSupport = api != null && api.getWXAppSupportAPI() >= appSupportMinPriority;

        if(!isSupport && useToast) {
            Toast.makeText(context, "您安装的微信版本过低", Toast.LENGTH_SHORT).show();
        }

        return isSupport;
    }

    public static boolean isWXAppSupportApi(Context context, boolean useToast) {
        // Uses the fixed level 570425345 as the minimum that the installed WeChat must report.
        return isWXAppSupportApi(context, 570425345, useToast);
    }
}
