// Stand-in for the location SDK's one-shot wrapper: asks the location manager for a fix with its
// address and tracks whether a lookup is running.
package com.tencent.lbs;

import android.app.ActivityThread;

import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

public class LocationManager {
	private static LocationManager instance;
	private volatile boolean finished = true;

	public static synchronized LocationManager getInstance() {
		if (instance == null) {
			instance = new LocationManager();
		}
		return instance;
	}

	public boolean isFinished() {
		return finished;
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	public void requestLocationInfoOnline(TencentLocationListener listener) {
		finished = false;
		TencentLocationManager.getInstance(ActivityThread.currentApplication()).requestLocationUpdates(
				TencentLocationRequest.create().setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA),
				listener);
	}

	public void stopGetLocation() {
		finished = true;
	}
}
