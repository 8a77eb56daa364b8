/*
 * Keeps decoded bitmaps in memory keyed by url; gets, puts and clear all go to one BitmapLruCache
 * built with this level.
 */
package com.tencent.tws.phoneside.image.cache;

import android.graphics.Bitmap;

/**
 * The in-memory level: an LRU of bitmaps bounded to an eighth of the heap.
 */
public class MemoryCache extends BaseImageCache {
    private static final int PRIORITY = 100;

    private final BitmapLruCache mLruCache;

    public MemoryCache() {
        priority = PRIORITY;
        // maxMemory can be Long.MAX_VALUE when the heap has no limit, so the eighth is clamped to
        // int range; a 256 MB heap gives 33554432.
        mLruCache = new BitmapLruCache(this, (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE));
    }

    static int sizeOf(Bitmap bitmap) {
        return bitmap.getByteCount();
    }

    @Override
    public Bitmap getBitmap(String url) {
        return (Bitmap) mLruCache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        mLruCache.put(url, bitmap);
    }

    @Override
    public void clear() {
        mLruCache.evictAll();
    }
}
