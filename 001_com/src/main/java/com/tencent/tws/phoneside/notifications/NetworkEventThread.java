/*
 * Handles one broadcast off the main thread while holding the monitor's listeners lock, so
 * addListener waits until it ends. A watch connection, either the connected action or a
 * connect-state broadcast whose extra is true, notifies each listener and then sends the phone's
 * network status; a connectivity change only sends the status.
 */
package com.tencent.tws.phoneside.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import qrom.component.log.QRomLog;

final class NetworkEventThread extends Thread {

	private ConnectivityReceiver receiver;
	private Intent intent;
	private Context context;

	NetworkEventThread(ConnectivityReceiver receiver, Intent intent, Context context) {
		this.receiver = receiver;
		this.intent = intent;
		this.context = context;
	}

	@Override
	public final void run() {
		// The whole handler runs under this lock, so iteration never overlaps an addListener call
		// and concurrent broadcast threads take turns.
		synchronized (receiver.manager.listeners) {
			final String action = intent.getAction();
			QRomLog.v("phone_DmStatus", "handle br action : " + action);
			if (action.equals("Action.Tws.device_connected")) {
				DeviceNetworkMonitor instance = receiver.manager;
				for (DeviceNetworkMonitor.StatusListener listener : receiver.manager.listeners) {
					listener.onDeviceConnected();
				}
				// 手表连接上，手机网络状态
				DeviceNetworkMonitor.updateNetStatus(receiver.manager, context);
			} else if (action.equals("Action.Tws.device_active_disconnected") || action.equals("Action.Tws.device_passive_disconnected")) {
				DeviceNetworkMonitor instance = receiver.manager;
				for (DeviceNetworkMonitor.StatusListener listener : receiver.manager.listeners) {

				}
			} else if (action.equals("Action.Tws.device_connect_state")) {
				// A missing extra reads as false and takes the disconnected branch.
				boolean isConnected = intent.getBooleanExtra("is_connect", false);
				if (isConnected) {
					DeviceNetworkMonitor instance = receiver.manager;
					for (DeviceNetworkMonitor.StatusListener listener : receiver.manager.listeners) {
						listener.onDeviceConnected();
					}
					// 手表连接上，手机网络状态
					DeviceNetworkMonitor.updateNetStatus(receiver.manager, context);
				} else {
					DeviceNetworkMonitor instance = receiver.manager;
					for (DeviceNetworkMonitor.StatusListener listener : receiver.manager.listeners) {

					}
				}
			} else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
				DeviceNetworkMonitor.updateNetStatus(receiver.manager, context);
			}
		}
	}
}
