/*
 * Routes each OkHttp logging-interceptor line to LogUtils debug output, tagged APILog and prefixed
 * "http : ".
 */
package com.qualerix.businessmodel.http.common.interceptor;

import com.qualerix.android.libcommon.util.LogUtils;

import okhttp3.logging.HttpLoggingInterceptor;

public class Logger implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(String message) {
        LogUtils.d("APILog", "http : " + message);
    }
}
