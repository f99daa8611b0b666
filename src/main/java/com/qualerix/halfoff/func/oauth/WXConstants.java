/*
 * Holds the WeChat app id that is used to create and register the API and to check payment
 * content.
 */
package com.qualerix.halfoff.func.oauth;

public class WXConstants {
    public static final String WEICHAT_APPID = "YOUR_WECHAT_APP_ID";
}
