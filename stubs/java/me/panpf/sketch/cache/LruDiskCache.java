/*
 * Stand-in for the Sketch image library (me.panpf.sketch), which is not served here. Describes
 * the disk cache Sketch is given. Images themselves are loaded and cached by Glide (see Sketch), so
 * this only keeps the settings. Only the members this project calls are present.
 */
package me.panpf.sketch.cache;

import android.content.Context;

import me.panpf.sketch.Configuration;

public class LruDiskCache {

    private final long maxSize;

    public LruDiskCache(Context context, Configuration configuration, int appVersionCode, long maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * @return the size limit in bytes
     */
    public long getMaxSize() {
        return maxSize;
    }
}
