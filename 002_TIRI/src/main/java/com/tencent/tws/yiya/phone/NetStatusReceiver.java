/*
 * Passes each matched broadcast, with its context, to a new NetStatusDispatchThread, so the
 * network checks and sending run off onReceive, which returns at once.
 */
package com.tencent.tws.yiya.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NetStatusReceiver extends BroadcastReceiver{

	final NetStatusManager owner;
	
	NetStatusReceiver(NetStatusManager manager){
		owner = manager;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		Thread th = new NetStatusDispatchThread(this, intent, context);
		th.start();
	}

}
