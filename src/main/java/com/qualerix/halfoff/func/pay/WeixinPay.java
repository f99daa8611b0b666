package com.qualerix.halfoff.func.pay;

import com.google.gson.annotations.SerializedName;

/**
 * 后台下发的微信支付参数，由PayManager解析后填入PayReq
 */
public class WeixinPay {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    @SerializedName("package")
    private String packageX;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPackageX() {
        return packageX;
    }
}
