/*
 * Finds and finishes activities by their exact class in the live-activity list that Utils keeps,
 * working on a copy so the list may change while it is walked.
 */
package com.qualerix.android.libcommon.util;

import android.app.Activity;

/**
 * <p>
 *     Activity栈相关工具类，栈由Utils.init注册的生命周期回调维护
 * </p>
 */
public class ActivityUtils {

    private ActivityUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 判断某个Activity是否存在于栈中（未被销毁）
     */
    public static boolean isActivityExistsInStack(Class<? extends Activity> clz) {
        // equals on the class means subclasses of clz do not match; an activity that is already
        // finishing counts as gone.
        for (Activity activity : Utils.getActivityList()) {
            if (activity.getClass().equals(clz) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 结束栈中所有该类的Activity
     */
    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : Utils.getActivityList()) {
            if (activity.getClass().equals(clz) && !activity.isFinishing()) {
                // finish only starts shutdown; the activity leaves the list later, when its
                // onDestroy callback runs.
                activity.finish();
            }
        }
    }
}
