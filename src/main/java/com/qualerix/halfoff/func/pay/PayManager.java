/*
 * Runs a payment and reports its outcome through one PayCallback at a time. exePay records the pay
 * type and callback in payCallbackInfo and validates the request. For WeChat, it builds a PayReq
 * from JSON content and sends it to the WeChat app. The result comes back later through
 * weChatPayCallback, which must find the record still marked for WeChat. paySucceed and payFail
 * call the callback and then clear the record, so later results for a cleared request are dropped.
 * Other valid types are recorded, but nothing further is done with them.
 */
package com.qualerix.halfoff.func.pay;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.qualerix.halfoff.func.oauth.WXApiServer;
import com.qualerix.halfoff.func.oauth.WXConstants;

public class PayManager {
    /**
     * Holds the single pending request; a new exePay overwrites it, so only the latest caller is
     * notified.
     */
    private PayCallbackInfo payCallbackInfo = new PayCallbackInfo();
    private static final String TAG = "PayManager";
    /**
     * The pay types that checkPayInfo accepts.
     */
    public final int[] PAY_TYPES = {Constants.PAY_TYPE_WECHAT_PAY, Constants.PAY_TYPE_UNION_PAY, Constants.PAY_TYPE_ALIPAY, Constants.PAY_TYPE_TT_WALLET};

    private static PayManager INSTANCE;

    private PayManager() {

    }

    public static PayManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PayManager();
        }
        return INSTANCE;
    }

    /**
     * Returns null when the request is usable, otherwise a message for the user. An unknown type
     * is reported before empty content, so type 5 with empty content gives the type error.
     */
    private String checkPayInfo(int payType, String payContent) {
        boolean payTypeCheck = false;
        for (int i = 0; i < PAY_TYPES.length; i++) {
            if (payType == PAY_TYPES[i]) {
                payTypeCheck = true;
                break;
            }
        }
        if (!payTypeCheck) {
            return "支付类型错误";
        } else if (TextUtils.isEmpty(payContent)) {
            return "支付内容为空";
        } else {
            return null;
        }
    }

    private class PayCallbackInfo {
        public int payType;
        public PayCallback payCallback;

        public PayCallbackInfo() {
            initInfo();
        }

        public void initInfo() {
            // -1 matches no pay type, so verifyInfo fails for every type until markInfo runs
            // again.
            payType = -1;
            payCallback = null;
        }

        public void markInfo(int payType, PayCallback payCallback) {
            this.payType = payType;
            this.payCallback = payCallback;
        }

        /**
         * True only while a request of exactly this type is pending with a callback.
         */
        public boolean verifyInfo(int payType) {
            return this.payType == payType && payCallback != null;
        }
    }

    /**
     * Needs a pending callback. The record is cleared after notifying, so verifyInfo then ignores
     * a repeated result.
     */
    public void paySucceed(int payType, int retCode, String message) {
        payCallbackInfo.payCallback.onPaySucceed(payType, retCode, message);
        payCallbackInfo.initInfo();
    }

    public void payFail(int payType, int retCode, String message) {
        payCallbackInfo.payCallback.onPayFail(payType, retCode, message);
        payCallbackInfo.initInfo();
    }

    public void payInit() {
        payCallbackInfo.initInfo();
    }

    private void weChatPay(String payContent, Context context) {
        // Returns silently when the record is not marked for WeChat, for example after exePay has
        // already reported a validation failure.
        if (!payCallbackInfo.verifyInfo(Constants.PAY_TYPE_WECHAT_PAY)) {
            payCallbackInfo.initInfo();
            return;
        }

        if (!WXApiServer.isWXAppInstalled(context, false)) {
            payFail(Constants.PAY_TYPE_WECHAT_PAY, Constants.WeChatPayCode.WX_APP_NOT_INSTALL, "您尚未安装微信");
            return;
        }
        if (!WXApiServer.isWXAppSupportApi(context, false)) {
            payFail(Constants.PAY_TYPE_WECHAT_PAY, Constants.WeChatPayCode.WX_APP_API_NOT_SUPPORT, "微信版本过低，不支持支付功能");
            return;
        }

        // The content is JSON with the WeChat order fields. An appid that differs from the
        // configured one is rejected before anything is sent.
        WeixinPay weixinPay = new Gson().fromJson(payContent, WeixinPay.class);
        if (!weixinPay.getAppid().equals(WXConstants.WEICHAT_APPID)) {
            payFail(Constants.PAY_TYPE_WECHAT_PAY, Constants.WeChatPayCode.PAY_WAY_NOT_MATCH_OR_PARAM_ERROR, "微信验证失败，请选择其它支付方式");
            return;
        }
        PayReq req = new PayReq();
        req.appId = WXConstants.WEICHAT_APPID;
        req.partnerId = weixinPay.getPartnerid();
        req.prepayId = weixinPay.getPrepayid();
        req.nonceStr = weixinPay.getNoncestr();
        req.timeStamp = weixinPay.getTimestamp();
        req.sign = weixinPay.getSign();
        req.packageValue = weixinPay.getPackageX();

        // A true sendReq only means that the request was handed to WeChat; the record stays
        // pending until weChatPayCallback delivers the result.
        IWXAPI wxApi = WXApiServer.getWxApi(context);
        if (wxApi == null || !wxApi.sendReq(req)) {
            payFail(Constants.PAY_TYPE_WECHAT_PAY, Constants.WeChatPayCode.WX_APP_OPEN_REFUSE, "打开微信失败，请选择其它支付方式");
        }
    }

    public void weChatPayCallback(Bundle bundle) {
        PayResp resp = new PayResp(bundle);
        if (!payCallbackInfo.verifyInfo(Constants.PAY_TYPE_WECHAT_PAY)) {
            payCallbackInfo.initInfo();
            return;
        }

        // errCode 0 is success and -2 is a user cancel. Any other code is a refusal, reported with
        // WeChat's errStr or with a default text when errStr is empty; for example, -1 with an
        // empty errStr gives WX_APP_PAY_REFUSE and the default text.
        if (resp.errCode == 0) {
            paySucceed(Constants.PAY_TYPE_WECHAT_PAY, Constants.WeChatPayCode.PAY_SUCCEED, resp.errStr);
        } else if (resp.errCode == -2) {
            payFail(Constants.PAY_TYPE_WECHAT_PAY, Constants.WeChatPayCode.WX_APP_USER_CANCEL, "支付未成功");
        } else if (TextUtils.isEmpty(resp.errStr)) {
            payFail(Constants.PAY_TYPE_WECHAT_PAY, Constants.WeChatPayCode.WX_APP_PAY_REFUSE, "无法进行微信支付");
        } else {
            payFail(Constants.PAY_TYPE_WECHAT_PAY, Constants.WeChatPayCode.WX_APP_PAY_REFUSE, resp.errStr);
        }
    }

    public void exePay(int payType, String payContent, Context context, PayCallback payCallback) {
        // Marked before validation so that a validation failure can still reach this callback. A
        // null callback fails verifyInfo, and no report is made.
        payCallbackInfo.markInfo(payType, payCallback);
        String info = checkPayInfo(payType, payContent);
        // payFail clears the record, so the weChatPay call below then returns without a second
        // report.
        if (!TextUtils.isEmpty(info) && payCallbackInfo.verifyInfo(payType)) {
            payFail(payType, Constants.WeChatPayCode.PAY_WAY_NOT_MATCH_OR_PARAM_ERROR, info);
        }
        // Only WeChat has a handler; other valid types stay marked and get no report here.
        switch (payType) {
            case Constants.PAY_TYPE_WECHAT_PAY:
                weChatPay(payContent, context);
                break;
            default:
                break;
        }
    }



    /**
     * Gets one result per request; for WeChat, retCode is a WeChatPayCode value.
     */
    public interface PayCallback {
        void onPaySucceed(int payType, int retCode, String message);

        void onPayFail(int payType, int retCode, String message);
    }
}
