package com.qualerix.businessmodel;

import android.app.Application;

/**
 * 业务模型层的全局入口，持有应用的Application
 *
 */
public class Model {

    /**
     * 为true时输出调试日志
     */
    public static final boolean DEBUG = false;

    private static Application application;

    /**
     * Must be called from Application.onCreate before any preference is read, since XmlPreference
     * opens its SharedPreferences through this Application.
     */
    public static void setApplication(Application app) {
        application = app;
    }

    public static Application getApplication() {
        return application;
    }
}
