/*
 * Reads this app's version code and name from the package manager, through the Application that
 * Utils.init stored. Both getters throw IllegalStateException if init has not run.
 */
package com.qualerix.android.libcommon.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * <p>
 *     App相关工具类
 * </p>
 */
public class AppUtils {

    private AppUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 获取App版本号，获取失败返回-1
     */
    public static int getAppVersionCode() {
        PackageInfo pi = getPackageInfo();
        // -1 and null mark a failed lookup, so callers can tell it from a real version.
        return pi == null ? -1 : pi.versionCode;
    }

    /**
     * 获取App版本名，获取失败返回null
     */
    public static String getAppVersionName() {
        PackageInfo pi = getPackageInfo();
        return pi == null ? null : pi.versionName;
    }

    private static PackageInfo getPackageInfo() {
        Context context = Utils.getApp();
        try {
            // Flag 0 asks for no extra sections of the package info; a NameNotFoundException
            // becomes null, which the getters map to -1 or null.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
