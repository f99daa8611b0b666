package com.qualerix.android.libcommon.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * <p>
 *     设备相关工具类
 * </p>
 */
public class DeviceUtils {

    private DeviceUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 获取状态栏高度（px）
     */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return res.getDimensionPixelSize(resourceId);
        }
        // The platform dimension is missing: fall back to the common 24dp.
        return DensityUtil.dip2px(context, 24);
    }
}
