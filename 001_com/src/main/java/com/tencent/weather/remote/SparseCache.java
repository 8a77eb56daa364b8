package com.tencent.weather.remote;

import android.util.SparseArray;

/**
 * Cache stub: nothing is stored and {@link #touch()} does no work.
 */
public final class SparseCache {

	public SparseCache() {
		// The array is never stored in a field, so it is dropped at once and instances hold no
		// state.
		new SparseArray<Object>();
	}

	public final synchronized void touch() {}
}
