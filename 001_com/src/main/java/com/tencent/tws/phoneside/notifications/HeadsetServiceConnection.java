/*
 * Tracks the Bluetooth headset service binding for a HeadsetManager: on connect it wraps the
 * binder as an IBluetoothHeadset proxy in the owner's headset field, and on disconnect it sets
 * that field back to null.
 */
package com.tencent.tws.phoneside.notifications;

import android.bluetooth.IBluetoothHeadset;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class HeadsetServiceConnection implements ServiceConnection {

	private HeadsetManager owner;

	HeadsetServiceConnection(HeadsetManager client) {
		owner = client;
	}

	@Override
	public final void onServiceConnected(ComponentName className, IBinder service) {
		owner.headset = IBluetoothHeadset.Stub.asInterface(service);
		if (owner.instance != null) {
			com.tencent.feedback.eup.f listener = owner.instance;
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName className) {
		owner.headset = null;
		if (owner.instance != null) {
			com.tencent.feedback.eup.f listener = owner.instance;
		}
	}
}
