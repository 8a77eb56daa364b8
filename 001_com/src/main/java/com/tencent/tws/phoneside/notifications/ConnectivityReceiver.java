/*
 * Receives watch-connection and connectivity broadcasts for its DeviceNetworkMonitor and hands
 * each one to a new NetworkEventThread, so the work runs off the broadcast thread.
 */
package com.tencent.tws.phoneside.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ConnectivityReceiver extends BroadcastReceiver {

	final DeviceNetworkMonitor manager;

	ConnectivityReceiver(DeviceNetworkMonitor manager) {
		this.manager = manager;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		new NetworkEventThread(this, intent, context).start();
	}
}
