/*
 * Common view operations for toasts, error handling and a loading dialog, which must be called on
 * the UI thread, plus negative init error codes -1 to -4.
 */
package com.qualerix.halfoff.contract;

import android.support.annotation.StringRes;
import android.support.annotation.UiThread;

public interface BaseView {

    int ERROR_INIT_NETWORK = -1;
    int ERROR_INIT_API = -2;
    int ERROR_INIT_ACCESS_DENY = -3;
    int ERROR_INIT_OTHER = -4;

    void showToast(String msg);

    void showToast(@StringRes int msg);

    void handleError(Throwable e);

    @UiThread
    void loadingDialog(String message, boolean show);
}
