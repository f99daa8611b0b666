/*
 * Payment-method codes and the result codes that PayManager reports to its PayCallback for WeChat
 * payments.
 */
package com.qualerix.halfoff.func.pay;

public class Constants {
    //1--微信 2--银联 3--支付宝 4--钱包余额支付
    public static final int PAY_TYPE_WECHAT_PAY = 1;
    public static final int PAY_TYPE_UNION_PAY = 2;
    public static final int PAY_TYPE_ALIPAY = 3;
    public static final int PAY_TYPE_TT_WALLET = 4;

    //微信常量
    public static class WeChatPayCode {
        /**
         * These are passed as retCode; PayManager also uses PAY_WAY_NOT_MATCH_OR_PARAM_ERROR for
         * validation failures of any pay type.
         */
        public static final int PAY_SUCCEED = 0;
        public static final int PAY_WAY_NOT_MATCH_OR_PARAM_ERROR = 1;
        public static final int WX_APP_NOT_INSTALL = 2;
        public static final int WX_APP_API_NOT_SUPPORT = 3;
        public static final int WX_APP_OPEN_REFUSE = 4;
        public static final int WX_APP_USER_CANCEL = 5;
        public static final int WX_APP_PAY_REFUSE = 6;
    }
}
