/*
 * Thin wrappers over android.util.Log for debug and error messages.
 */
package com.qualerix.android.libcommon.util;

import android.util.Log;

/**
 * <p>
 *     日志工具类
 * </p>
 */
public class LogUtils {

    private LogUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into "null", since Log does not accept a null
        // message.
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
