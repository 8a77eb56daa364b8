/*
 * Caches bitmaps by string key in an LRU cache whose limit is counted in bytes of pixel data
 * rather than in entries.
 */
package com.tencent.tws.phoneside.fragment;

import android.graphics.Bitmap;

import com.tencent.tws.qrom.support.v4.util.LruCache;

final class BitmapLruCache extends LruCache<String, Bitmap> {

	// capacity is fixed at 5 MB regardless of the requested size
	BitmapLruCache(MyWatchFragment.BitmapCache m_cache, int max_size, MyWatchFragment fragment)
		{
			super(5242880);
		}

		/**
		 * Measure item size in bytes rather than units which is more practical
		 * for a bitmap cache
		 */
		@Override
		protected int sizeOf(String key, Bitmap bitmap)
		{
			// Row bytes times height gives the size of the pixel buffer. For example, 400 bytes
			// per row and 300 rows count as 120000 bytes.
			return bitmap.getRowBytes() * bitmap.getHeight();
		}
	}
