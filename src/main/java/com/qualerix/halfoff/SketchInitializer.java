/*
 * Configures the Sketch image loader with an LRU disk cache tagged by the app version code.
 */
package com.qualerix.halfoff;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.qualerix.android.libcommon.util.AppUtils;

import me.panpf.sketch.Configuration;
import me.panpf.sketch.Initializer;
import me.panpf.sketch.cache.LruDiskCache;

public class SketchInitializer implements Initializer {

    @Override
    public void onInitialize(@NonNull Context context, @NonNull Configuration configuration) {
        Log.d("SketchInitializer", 50 + "最大容量");
        // 50 * 1024 * 1024 = 52,428,800 bytes is the size cap; the app version code is passed as
        // the cache version.
        configuration.setDiskCache(new LruDiskCache(context, configuration, AppUtils.getAppVersionCode(), 50 * 1024 * 1024));  // 设置磁盘缓存为 50MB
    }

}
