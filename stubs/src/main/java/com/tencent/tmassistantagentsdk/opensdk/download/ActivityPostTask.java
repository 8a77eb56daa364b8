// Stand-in for the app-store agent SDK's task that hands an Activity to the store: no store is
// installed, so it does nothing. The scheduler argument is typed Object because the scheduler is
// the app's class.
package com.tencent.tmassistantagentsdk.opensdk.download;

import android.app.Activity;

public class ActivityPostTask implements Runnable {
	public ActivityPostTask(Object scheduler, Activity activity) {
	}

	public void run() {
	}
}
