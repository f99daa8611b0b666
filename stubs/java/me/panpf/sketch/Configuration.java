/*
 * Stand-in for the Sketch image library (me.panpf.sketch), which is not served here. Holds the
 * settings of the one Sketch instance; of them only the disk cache is kept, with a 100 MB size
 * unless an Initializer sets another. Only the members this project calls are present.
 */
package me.panpf.sketch;

import android.content.Context;

import me.panpf.sketch.cache.LruDiskCache;

public class Configuration {

    private static final long DEFAULT_DISK_CACHE_SIZE = 100 * 1024 * 1024;

    private LruDiskCache diskCache;

    Configuration(Context context) {
        diskCache = new LruDiskCache(context, this, 1, DEFAULT_DISK_CACHE_SIZE);
    }

    public LruDiskCache getDiskCache() {
        return diskCache;
    }

    public void setDiskCache(LruDiskCache diskCache) {
        this.diskCache = diskCache;
    }
}
