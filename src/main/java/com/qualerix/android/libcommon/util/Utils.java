/*
 * Holds the Application and a list of live activities for the other util classes. init stores the
 * app and registers a lifecycle callback that adds each activity when it is created and removes it
 * when it is destroyed. getApp and getActivityList read this shared state, and the list is guarded
 * by synchronizing on itself. init must run before getApp, and activities created before init
 * never enter the list.
 */
package com.qualerix.android.libcommon.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 *     工具类初始化：保存Application，并记录当前存活的Activity
 * </p>
 */
public class Utils {

    /**
     * Set only by init; until then it is null, and getApp throws.
     */
    private static Application sApplication;

    // Oldest first; an activity is added on create and removed on destroy.
    private static final List<Activity> sActivityList = new LinkedList<>();

    private static final Application.ActivityLifecycleCallbacks sLifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    // Lifecycle callbacks arrive on the main thread, but the same lock also guards
                    // getActivityList callers on other threads.
                    synchronized (sActivityList) {
                        sActivityList.add(activity);
                    }
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    synchronized (sActivityList) {
                        // remove matches this exact instance; an activity created before init is
                        // not in the list, so removing it does nothing.
                        sActivityList.remove(activity);
                    }
                }
            };

    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化工具类，在Application.onCreate中调用
     */
    public static void init(Application app) {
        // A second init unregisters the callback from the previous app and empties the list, so
        // the callback is never registered twice. Activities alive at that moment are not
        // re-added.
        if (sApplication != null) {
            sApplication.unregisterActivityLifecycleCallbacks(sLifecycleCallbacks);
            synchronized (sActivityList) {
                sActivityList.clear();
            }
        }
        sApplication = app;
        app.registerActivityLifecycleCallbacks(sLifecycleCallbacks);
    }

    static Context getApp() {
        if (sApplication == null) {
            throw new IllegalStateException("u should init first");
        }
        return sApplication;
    }

    static List<Activity> getActivityList() {
        synchronized (sActivityList) {
            // Returns a copy taken under the lock, so callers may walk it, or finish activities
            // and let the callback remove them, without a ConcurrentModificationException.
            return new LinkedList<>(sActivityList);
        }
    }
}
