/*
 * Shared constants for agreement document pages, mini-program type, timing gaps and a fallback
 * location.
 */
package com.qualerix.halfoff.constants;

public class AppConstants {

    //协议链接
    public static final String PROTOCOL_USER = "https://api.shop.example/doc/1%E5%A4%A9%E5%A4%A9%E4%BA%94%E6%8A%98%E7%94%A8%E6%88%B7%E5%8D%8F%E8%AE%AE-v2.html";
    public static final String PROTOCOL_PRIVACY = "https://api.shop.example/doc/2%E7%A7%81%E9%9A%90%E6%94%BF%E7%AD%96.html";
    public static final String PROTOCOL_BUSINESS_AGREEMENT = "https://api.shop.example/doc/3%E5%95%86%E6%88%B7%E6%9C%8D%E5%8A%A1%E5%8D%8F%E8%AE%AE-v2.html";
    public static final String PROTOCOL_CATERING_SAFETY = "https://api.shop.example/doc/4%E9%A4%90%E9%A5%AE%E5%AE%89%E5%85%A8%E7%AE%A1%E7%90%86%E5%8A%9E%E6%B3%95.html";
    public static final String PROTOCOL_PRICE = "https://api.shop.example/doc/5%E4%BB%B7%E6%A0%BC%E8%AF%B4%E6%98%8E.html";
    public static final String PROTOCOL_LEGAL_NOTICE = "https://api.shop.example/doc/6%E6%B3%95%E5%BE%8B%E5%A3%B0%E6%98%8E-v2.html";

    public static final int MINIPROGRAM_TYPE = 0;//0正式版，1开发版，2体验版

    public static final long WELCOME_PAGE_SHOW_INTERVAL = 1000;//欢迎页显示时长
    public static final long CLICK_TIME_GAP = 400;//防止过快点击的时间差定义

    /**
     * Evaluated in int arithmetic before widening to long: 3 × 24 × 3600 × 1000 = 259,200,000 ms,
     * or three days, which fits below Integer.MAX_VALUE (2,147,483,647). A span of 25 days or more
     * written this way would overflow before the widening.
     */
    public static final long TIME_INTERVAL_BETWEEN = 3 * 24 * 3600 * 1000; //领取间隔时间
    /**
     * 24 × 3600 × 1000 = 86,400,000 ms, or one day.
     */
    public static final long LOCATION_VALID_TIME_LENGTH = 24 * 3600 * 1000; //位置有效时长

    public static final String DEFAULT_LOCATION_PROVINCE = "广东省"; //定位失败时默认的位置
    public static final String DEFAULT_LOCATION_CITY = "深圳市"; //定位失败时默认的位置

}
