/*
 * Keeps at most one process-wide receiver for connectivity-change broadcasts and passes each
 * broadcast to its listeners. register and unregister create and drop that receiver under the
 * class lock. Listeners belong to whichever instance get returns, so they are lost when that
 * instance is unregistered.
 */
package com.tencent.qrom.feedback.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.qrom.feedback.util.NetUtil;
import com.tencent.qrom.feedback.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

public class NetBroadcastReceivor extends BroadcastReceiver {
	private static final String ACTION_NET = "android.net.conn.CONNECTIVITY_CHANGE";
	private List<INetworkListener> mListenerList = new ArrayList<INetworkListener>();
	private static NetBroadcastReceivor sReceivor = null;

	public synchronized static void register(Context context) {
		if (sReceivor == null) {
			sReceivor = new NetBroadcastReceivor();
			IntentFilter myIntentFilter = new IntentFilter();
			myIntentFilter.addAction(ACTION_NET);
			context.registerReceiver(sReceivor, myIntentFilter);
		}
	}

	public synchronized static void unregister(Context context) {
		if (sReceivor != null) {
			context.unregisterReceiver(sReceivor);
			sReceivor = null;
		}
	}

	public synchronized static NetBroadcastReceivor get() {
		return sReceivor;
	}

	protected NetBroadcastReceivor(){
		
	}

	/**
	 * Must run on the main thread, where onReceive is delivered by default, so the list is not
	 * touched from two threads. Null and already present listeners are ignored.
	 */
	public void registerListener(INetworkListener listener) {
		ThreadUtils.checkInMainThread();

		if (listener != null && !mListenerList.contains(listener)) {
			mListenerList.add(listener);
		}
	}

	public void unregisterListener(INetworkListener listener) {
		ThreadUtils.checkInMainThread();
		if (listener != null) {
			mListenerList.remove(listener);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(ACTION_NET)) {
			QRomLog.d("feedback", "NetBroadcastReceivor received network changed!");
			
			if(NetUtil.isNetConnected()){

			}
			// Every listener is notified on each connectivity change, whether or not the network
			// is now connected.
			for(INetworkListener listener : mListenerList){
				listener.onNetworkChanged();
			}
		}
	}
}
