/*
 * Reads and writes bitmaps through an ordered list of BitmapCache levels, which the constructor
 * fills with a single MemoryCache sorted by SizeComparator.
 */
package com.tencent.tws.phoneside.image.cache;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MultiLevelBitmapCache extends BitmapCache {

    private List<BitmapCache> caches = new ArrayList<BitmapCache>();

    private MemoryCache memoryCache;

    public MultiLevelBitmapCache() {
        caches.add(memoryCache = new MemoryCache());
        // Sorting puts higher-priority levels first, which sets the order that getBitmap searches.
        Collections.sort(caches, new SizeComparator(this));
    }

    @Override
    public Bitmap getBitmap(String key) {
        Bitmap bitmap = null;
        // Levels are searched in list order, and the first non-null bitmap ends the search.
        for (BitmapCache cache : caches) {
            bitmap = cache.getBitmap(key);
            if (bitmap != null) {
                // The bitmap is stored again only when the level that returned it is first in the
                // list; otherwise the loop exits at once.
                for (BitmapCache c : caches) {
                    if (c != cache) {
                        break;
                    }
                    BitmapCache.Stats stats = c.stats;
                    c.putBitmap(key, bitmap);
                }
                break;
            }
        }
        return bitmap;
    }

    @Override
    public void putBitmap(String key, Bitmap bitmap) {
        // Every level receives the same key and bitmap.
        for (BitmapCache cache : caches) {
            BitmapCache.Stats stats = cache.stats;
            cache.putBitmap(key, bitmap);
        }
    }

}
