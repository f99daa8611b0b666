package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * Stand-in for Tencent Bugly's crash reporting SDK. The real SDK sends crash reports to Bugly's
 * servers, which can't be reached here; this one accepts the same start-up calls and reports
 * nothing.
 */
public class CrashReport {

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
    }

    public static class UserStrategy {

        public UserStrategy(Context context) {
        }

        public void setBuglyLogUpload(boolean buglyLogUpload) {
        }
    }
}
