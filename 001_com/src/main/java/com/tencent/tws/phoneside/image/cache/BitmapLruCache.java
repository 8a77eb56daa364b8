/*
 * Keeps bitmaps in a size-bounded LRU cache whose entry sizes come from MemoryCache.sizeOf, and
 * logs each measured size through BitmapCache.log in a human-readable form.
 */
package com.tencent.tws.phoneside.image.cache;

import android.graphics.Bitmap;
import android.text.format.Formatter;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.image.cache.lru.SizedLruCache;

final class BitmapLruCache extends SizedLruCache {

    BitmapLruCache(MemoryCache memoryCache, int maxSize) {
        super(maxSize);
    }

	@Override
	protected int sizeOf(Object key, Object value) {
		String keystr = (String) key;
		int sizeOf = MemoryCache.sizeOf((Bitmap) value);
        BitmapCache.log("key = " + keystr + ", sizeOf = " + Formatter.formatFileSize(GlobalObj.g_appContext, sizeOf));
		return sizeOf;
	}

}
