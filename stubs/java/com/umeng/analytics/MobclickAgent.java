/*
 * Stand-in for the Umeng analytics SDK (com.umeng), which is not served here and whose service
 * cannot be reached. Every call does nothing. Only the members this project calls are present.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onProfileSignIn(String provider, String puid) {
    }
}
