/*
 * Shows toasts from any thread. show checks whether the caller is on the main looper and either
 * calls showOnMain directly or posts it to a Handler on the main looper. Every toast is built with
 * the Application from Utils, so Utils.init must have run first.
 */
package com.qualerix.android.libcommon.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * <p>
 *     吐司工具类，可在任意线程调用
 * </p>
 */
public class ToastUtils {

    private ToastUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 显示短时吐司
     */
    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    /**
     * 显示短时吐司
     */
    public static void showShort(@StringRes int resId) {
        // The resource is resolved on the calling thread, before any hop to the main thread, so a
        // bad id throws here in the caller.
        show(Utils.getApp().getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    /**
     * 显示长时吐司
     */
    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        // On the main thread the toast is shown at once, not after the current message.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showOnMain(text, duration);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showOnMain(text, duration);
                }
            });
        }
    }

    private static void showOnMain(CharSequence text, int duration) {
        // The application context lets a toast posted from a background thread outlive the
        // activity that asked for it.
        Toast.makeText(Utils.getApp(), text, duration).show();
    }
}
