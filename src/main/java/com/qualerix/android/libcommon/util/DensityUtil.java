/*
 * Converts dp values to pixels using the display density of the given context.
 */
package com.qualerix.android.libcommon.util;

import android.content.Context;

/**
 * <p>
 *     屏幕密度换算工具类
 * </p>
 */
public class DensityUtil {

    private DensityUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * dp转px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to nearest, for example 10 dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
