/*
 * Holds the base hosts and the endpoint paths that APIServiceTTWZ passes to its Retrofit @GET and
 * @POST annotations. Interface fields are implicitly public static final compile-time constants,
 * which is what lets them appear inside annotations. Each path is joined to whatever base URL the
 * Retrofit instance is built with. A path that begins with a slash resolves from that host's root.
 * Only the string value reaches the request, so editing a value moves every method annotated with
 * that constant.
 */
package com.qualerix.businessmodel.http.ttwz;

public interface Constants {
    String HOST = "https://api.shop.example";
    String TMPL_HOST = "https://tmpl.api.shop.example";
    String COUPON_DRAW_HOST = "https://d.api.shop.example";

    /**
     * common
     */
    String SEND_SMS = "/client/common/sendsms";
    String FIND_PWD = "/client/user/findpwd";
    String CLIENT_COMMON_CHECKVERSION = "/client/common/checkversion";
    String PHONE_LOGIN = "/client/login/phonelogin";
    String PHONE_REGISTER = "/client/login/phonereg";
    String THIRD_LOGIN = "/client/login/thirdlogin";
    String CLIENT_MCH_LIST = "/client/mch/list";

    String CLIENT_SYS_GETPUBUSERLIST = "/client/sys/getpubuserlist";
    /**
     * Unlike its neighbours this path has no leading slash. Retrofit appends such a relative path
     * to the base URL's own path instead of starting from the host root, so the two forms agree
     * only when the base URL has no path of its own.
     */
    String CLIENT_SYS_ADLIST = "client/sys/adlist";
    String CLIENT_MCH_GETWZSTAT = "/client/mch/getwzstat";
    String CLIENT_COUPON_GETWZCOUNT = "/client/coupon/getwzcount";
    String GET_OPEN_CITY_LIST = "/client/sys/getopencitylist";

    String CLIENT_GET_PARAMS = "/client/sys/getparams";

    String CLIENT_COUPON_GETWZRULE = "/client/coupon/getwzrule";

    String CLIENT_PAY_BUYQUALICATION = "/client/pay/buyqualification";
    String CLIENT_USER_DRAWWZCOUPON = "/client/user/drawwzcoupon";

    String MCH_INFO = "/client/mch/info";
    String MCH_COUPON_LIST = "/client/mch/couponlist";
    String DRAW_COUPON = "/client/user/drawcoupon";
    String CLIENT_USER_CANSHAREFORWZ = "/client/user/canshareforwz";
    String CLIENT_USER_GETDRAWRESULT = "/client/user/getdrawresult";
    String CLIENT_USER_GETDRAWCOUPONRESULT = "/client/user/getdrawcouponresult";
    String CLIENT_USER_CANCELDRAWCOUPON = "/client/user/canceldrawcoupon";

    String GET_SHOP_TYPE = "/client/mch/taglist";
    String MERCHANT_SETTLE_APPLY = "/client/sys/applymch";

    String CLIENT_PAY_COMMISSIONBUYQUALIFICATION = "/client/pay/commissionbuyqualification";
    String CLIENT_SYS_GETMCHAPPLYLIST = "/client/sys/getmchapplylist";
    String CLIENT_SYS_CANCELAPPLY = "/client/sys/cancelapply";
    String APPLY_DISTRIBUTION = "/client/user/applydistribution";
    String BIND_PHONE = "/client/user/bindphone";
    String CHANGE_PWD = "/client/user/changepwd";
    String BRANCH_LIST = "/client/mch/branchlist";
    String CLIENT_USER_GETGIFTLIST = "/client/user/getgiftlist";
    String CLIENT_USER_DRAWGIFT = "/client/user/drawgift";
    String GET_USER_INFO = "/client/user/getinfo";
    String CLIENT_USER_CLICKWELCOME = "/client/user/clickwelcome";
    String MSG_TAG_READ = "/client/user/readmsg";
    String CLIENT_USER_MSGLIST = "/client/user/msglist";

    String GET_SUBSCRIBE_LIST = "/client/user/subscribelist";

    String GET_NOTIFY_SHOP_LIST = "/client/user/notifylist";

    String USER_SUSCRIBE_SHOP = "/client/user/suscribemch";
    String USER_NOTIFY_MCH = "/client/user/notifymch";
    String USER_Valid_COUPON_LIST = "/client/user/validcouponlist";
    /**
     * Holds the same string as CLIENT_USER_NOTVALIDCOUPONLIST. Both invalidCouponList and
     * notValidCouponList post to this constant, so changing the other constant affects neither of
     * them.
     */
    String NOT_VALID_COUPON_LIST = "/client/user/notvalidcouponlist";
    String CLIENT_USER_NOTVALIDCOUPONLIST = "/client/user/notvalidcouponlist";
    String GET_SPREAD_USER_LIST = "/client/user/getspreaduserlist";
    String CLIENT_USER_GETCASHORDERLIST = "/client/user/getcashorderlist";
    String USER_COUPON_CODE = "/client/user/getcouponcode";
    String GET_COUPON_USED_STATUS = "/client/user/getcouponusedstatus";
    String CLIENT_USER_UPDATESHARETYPE = "/client/user/updatesharetype";
    String CLIENT_USER_SETTLESPREADUSER = "/client/user/settlespreaduser";
    String GET_WITHDRAW_RULE = "/client/user/getwithdrawrule";
    String CLIENT_USER_APPLYWITHDRAW = "/client/user/applywithdraw";
    String CLIENT_USER_SETBANKACCOUNT = "/client/user/setbankaccount";
    String CLIENT_USER_GETACCOUNTINFO = "/client/user/getaccountinfo";
    String CLIENT_USER_GETWITHDRAWORDERLIST = "/client/user/getwithdraworderlist";
    String CLIENT_USER_SHARE = "/client/user/share";
    String CLIENT_USER_GETORDERLIST = "/client/user/getorderlist";
    String CLIENT_USER_GETORDERINFO = "/client/user/getorderinfo";
    String COUPON_MCH = "/client/mch/couponmch";
    String REFUNDCOUPON = "/client/pay/refundcoupon";
    /**
     * This is the one path under /tmpl/ rather than /client/. getMchtmpl, which sends only mchid,
     * is the method annotated with it.
     */
    String CLIENT_MCH_TMPL = "/tmpl/clientmch/tmpl";
    String USED_COUPON_LIST = "/api/user/usedcouponlist";
    String USAGE_FEEDBACK = "/client/sys/feedback";
    String WZVALIDCOUPONLIST = "/client/user/wzvalidcouponlist";
    String CLIENT_SYS_OPENNOTIFY = "/client/sys/opennotify";

}
