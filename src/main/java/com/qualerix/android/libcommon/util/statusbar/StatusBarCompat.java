/*
 * Makes an activity's status bar see-through and lets its content lay out beneath it. On Lollipop
 * and later the window draws the bar background itself in transparent, and the decor view asks for
 * a fullscreen, stable layout. On KitKat the translucent-status flag does this instead. Older
 * versions and a null activity are left unchanged. Afterwards the first child of the content frame
 * stops fitting system windows and has its insets applied again.
 */
package com.qualerix.android.libcommon.util.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * <p>
 *     沉浸式状态栏：状态栏透明，页面内容延伸到状态栏下方。
 *     标题栏需自行加上状态栏高度（见 DeviceUtils.getStatusBarHeight）
 * </p>
 */
public class StatusBarCompat {

    /**
     * Holds static helpers only; the constructor throws, so even reflection cannot create an
     * instance.
     */
    private StatusBarCompat() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 使状态栏透明，仅在KITKAT及以上生效
     */
    public static void translucentStatusBar(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // FLAG_TRANSLUCENT_STATUS cleared, hence this pair of calls before it.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            View decorView = window.getDecorView();
            // The new flags are OR-ed into the current visibility, so flags set elsewhere are
            // kept.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // A root view fitting system windows would pad itself back down below the status bar.
        ViewGroup content = (ViewGroup) window.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(false);
            // Insets are requested again so the changed fitsSystemWindows takes effect without
            // waiting for another layout pass.
            ViewCompat.requestApplyInsets(root);
        }
    }
}
