/*
 * Stand-in for the X5/TBS web engine SDK (com.tencent.smtt), which is not served here and whose
 * engine cannot be downloaded. No X5 core is ever loaded: the app's web views run on
 * android.webkit, and initX5Environment reports at once that the core is ready and that the X5
 * view is not in use. Only the members this project calls are present.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        /**
         * @param isX5Core true when the X5 core serves web views; always false here
         */
        void onViewInitFinished(boolean isX5Core);
    }
}
