/*
 * Base of the image cache levels that Volley's ImageLoader reads and writes through the ImageCache
 * calls.
 */
package com.tencent.tws.phoneside.image.cache;

import com.android.volley.toolbox.ImageLoader;

import qrom.component.log.QRomLog;

/**
 * An image cache level. Levels with a higher priority are looked up first.
 */
public abstract class BitmapCache implements ImageLoader.ImageCache {
    private static final String TAG = "BitmapCache";

    /**
     * Package-private and set by each level's constructor, as MemoryCache does before building its
     * LRU.
     */
    int priority;

    /**
     * The statistics of a level, which MultiLevelBitmapCache takes before a write; they keep no
     * counts.
     */
    static final class Stats {
    }

    final Stats stats = new Stats();

    static void log(String msg) {
        QRomLog.d(TAG, msg);
    }
}
