/*
 * On a broadcast, starts the service bound to the DaemonService action within this app's own
 * package, and logs the started component's class name or "null" when none was started.
 */
package com.tencent.tws.phoneside;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import qrom.component.log.QRomLog;

public class BootCompleteReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		QRomLog.d("BootCompleteReceiver","boot start");
		Intent oIntent = new Intent();
		oIntent.setAction("com.tencent.tws.phoneside.framework.DaemonService");
		oIntent.setPackage(context.getPackageName());
		ComponentName comp =  context.startService(oIntent);
		QRomLog.d("BootCompleteReceiver","boot end");
		QRomLog.d("BootCompleteReceiver","ComponentName is "+(comp == null?"null":comp.getClassName()));
	}

}
