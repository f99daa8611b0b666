/*
 * Stand-in for Genius-Android's kit-handler (net.qiujuer.genius), which is not served here. It
 * hands out one Handler bound to the main looper, for posting work to the UI thread. Only the
 * members this project calls are present.
 */
package net.qiujuer.genius.kit.handler;

import android.os.Handler;
import android.os.Looper;

public final class Run {

    private static Handler uiHandler;

    private Run() {
    }

    public static synchronized Handler getUiHandler() {
        if (uiHandler == null) {
            uiHandler = new Handler(Looper.getMainLooper());
        }
        return uiHandler;
    }
}
