/*
 * Keeps one process-wide monitor that registers for watch connect and disconnect broadcasts plus
 * phone connectivity changes, and reports the phone's network state to the connected watch.
 * Broadcasts arrive through ConnectivityReceiver, which starts a NetworkEventThread; that thread
 * reads the listeners set under its lock and calls updateNetStatus. updateNetStatus records in
 * networkConnected whether any network is connected, derives a type code from the active network,
 * and sends both as a remote-invoke command. Listeners added with addListener are told when a
 * watch connects, before the status is sent.
 */
package com.tencent.tws.phoneside.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.proto.InvokeItem;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

import qrom.component.log.QRomLog;

/**
 * 监听手表连接与手机网络状态，并把手机网络状态同步给手表
 */
public final class DeviceNetworkMonitor {

	private volatile static DeviceNetworkMonitor instance;
	private Context context;
	/**
	 * Guarded by synchronizing on the set itself, both in addListener and in NetworkEventThread.
	 */
	Set<StatusListener> listeners;
	// 广播接收器
	private BroadcastReceiver statusReceiver = new ConnectivityReceiver(this);

	public interface StatusListener {
		public void onDeviceConnected();
	}

	/**
	 * Starts true and is overwritten on every updateNetStatus call.
	 */
	boolean networkConnected = true;

	/**
	 * 读取手机网络状态并发送给已连接的手表
	 */
	static void updateNetStatus(DeviceNetworkMonitor monitor, Context context) {
		// Connected means any network returned by getAllNetworkInfo is CONNECTED, not only the
		// active one, so the status can be true while the type stays 0.
		boolean connected = false;
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (mConnectivityManager != null) {
			NetworkInfo[] networkInfo = mConnectivityManager.getAllNetworkInfo();
			if (networkInfo != null) {
				for (NetworkInfo ni : networkInfo) {
					if (ni.getState() == NetworkInfo.State.CONNECTED) {
						connected = true;
						break;
					}
				}
			}
		}

		if (connected) {
			monitor.networkConnected = true;
		} else {
			monitor.networkConnected = false;
		}

		// Type codes: 0 for none or unknown, 1 for CDMA, EDGE and GPRS, 2 for EVDO_0, EVDO_A,
		// HSDPA, HSPA, HSUPA and UMTS, 3 for Wi-Fi; any other mobile subtype keeps 0.
		int nettype = 0;
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (manager != null) {
			NetworkInfo netInfo = manager.getActiveNetworkInfo();
			if (netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				switch (netInfo.getSubtype()) {
				case TelephonyManager.NETWORK_TYPE_CDMA:
					nettype = 1;
					break;
				case TelephonyManager.NETWORK_TYPE_EDGE:
					nettype = 1;
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
					nettype = 2;
					break;
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
					nettype = 2;
					break;
				case TelephonyManager.NETWORK_TYPE_GPRS:
					nettype = 1;
					break;
				case TelephonyManager.NETWORK_TYPE_HSDPA:
					nettype = 2;
					break;
				case TelephonyManager.NETWORK_TYPE_HSPA:
					nettype = 2;
					break;
				case TelephonyManager.NETWORK_TYPE_HSUPA:
					nettype = 2;
					break;
				case TelephonyManager.NETWORK_TYPE_UMTS:
					nettype = 2;
					break;
				}
			} else if (netInfo != null && netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				nettype = 3;
			}
		}

		QRomLog.v("phone_DmStatus", "handle net status " + monitor.networkConnected + ", type:" + nettype);
		boolean isNetOn = monitor.networkConnected;
		// With no watch connected nothing is sent and the status is only logged; otherwise the
		// payload on Wi-Fi is {"status":true,"type":3}.
		final Device device = DevMgr.getInstance().connectedDev();
		if (device == null) {
			QRomLog.w("PhoneInvokeHandler", "driver is disconnected");
		} else {
			try {
				JSONObject data = new JSONObject();
				data.put("status", isNetOn);
				data.put("type", nettype);
				InvokeItem item = new InvokeItem();
				item.method = "phoneNotifyWatchNetStatus";
				item.json = data.toString();
				MsgSender.getInstance().sendCmd(device, MsgCmdDefine.CMD_BLUEPHONE_REMOTE_INVOKE, item, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 取实例
	 */
	public static DeviceNetworkMonitor getInstance() {
		if (instance == null) {
			instance = new DeviceNetworkMonitor(TheApplication.getInstance());
		}
		return instance;
	}

	/**
	 * Reached only through getInstance with the application context; the set is created before
	 * registering, so the first broadcast already finds it in place.
	 */
	private DeviceNetworkMonitor(Context context) {
		this.context = context;
		listeners = new HashSet<StatusListener>();

		IntentFilter filter = new IntentFilter();
		filter.addAction("Action.Tws.device_connected");
		filter.addAction("Action.Tws.device_active_disconnected");
		filter.addAction("Action.Tws.device_passive_disconnected");
		filter.addAction("Action.Tws.device_connect_state");
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// 注册广播
		this.context.registerReceiver(statusReceiver, filter);
	}

	public final void addListener(StatusListener listener) {
		synchronized (this.listeners) {
			this.listeners.add(listener);
		}
	}

}
