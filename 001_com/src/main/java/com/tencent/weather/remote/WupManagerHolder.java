/*
 * Caches one WeatherWupManager under key 1; getOrCreate is synchronized and ignores its argument,
 * so every call returns the same instance.
 */
package com.tencent.weather.remote;

import android.util.SparseArray;

public final class WupManagerHolder {
	private static SparseArray<RemoteWupManager> managers = new SparseArray<RemoteWupManager>(
			1);

	private synchronized static RemoteWupManager getOrCreate(int modelType) {
		RemoteWupManager result = managers.get(1);
		if (result == null) {
			result = new WeatherWupManager();
			managers.put(1, result);
		}

		return result;
	}

	public static WeatherWupManager getInstance() {
		return (WeatherWupManager) getOrCreate(1);
	}
}
