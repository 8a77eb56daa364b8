/*
 * On a user-started broadcast, marks the shared service ready, loads its system app list and then
 * its stored data, and finally asks the com.tencent.qrom.appmanager package to run its init
 * service.
 */
package com.tencent.tws.qrom.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class UserStartedReceiver extends BroadcastReceiver {

	final QromPermissionManagerService mService;

	UserStartedReceiver(QromPermissionManagerService tm) {
		mService = tm;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_USER_STARTED.equals(intent.getAction())) {

			mService.isSystemReady = true;
			mService.initSystemAppList();
			mService.initDataFromDataBase();

			// A failed start is only logged, so the service stays marked ready with its data
			// loaded.
			try {
				Intent init = new Intent(
						"com.tencent.qrom.appmanager.init");
				init.setPackage("com.tencent.qrom.appmanager");
				context.startService(init);
			} catch (Exception e) {
				Log.e("QromPermissionManagerService",
						"startService com.tencent.qrom.appmanager.init failed");
			}

		}
	}
}
