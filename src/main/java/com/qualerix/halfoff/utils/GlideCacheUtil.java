/*
 * Clears Glide's image caches through one shared instance. Disk work is moved off the main thread,
 * and memory work is done only on it.
 */
package com.qualerix.halfoff.utils;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

/**
 * 清除Glide图片缓存
 */
public class GlideCacheUtil {
    /**
     * Volatile, together with the double check in getInstance, so at most one instance is created
     * and no thread sees one half built.
     */
    private static volatile GlideCacheUtil INSTANCE;

    private GlideCacheUtil() {}

    public static GlideCacheUtil getInstance() {
        if (INSTANCE == null) {
            synchronized (GlideCacheUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GlideCacheUtil();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 清除磁盘缓存；Glide只允许在后台线程清理磁盘
     */
    public void clearImageDiskCache(Context context) {
        // The application context keeps the worker thread from holding on to the caller's
        // activity.
        final Context appContext = context.getApplicationContext();
        // On the main thread, a new thread does the clearing; on any other thread, the clearing
        // runs in place and blocks the caller.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    clearDiskCache(appContext);
                }
            }).start();
        } else {
            clearDiskCache(appContext);
        }
    }

    private void clearDiskCache(Context context) {
        try {
            Glide.get(context).clearDiskCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清除内存缓存；Glide只允许在主线程清理内存
     */
    public void clearImageMemoryCache(Context context) {
        try {
            // Off the main thread, nothing is cleared.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context.getApplicationContext()).clearMemory();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
