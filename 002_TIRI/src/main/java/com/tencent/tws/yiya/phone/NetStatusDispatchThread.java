/*
 * Handles one broadcast on its own thread. For a watch connection, a connect-state broadcast with
 * is_connect true, or a connectivity change, it checks whether any network is connected and stores
 * the result in the owning manager's networkAvailable. It then codes the active network as 0
 * unknown, 1 2G, 2 3G or 3 Wi-Fi. If DevMgr reports a connected device, it sends both values as a
 * remote invoke of phoneNotifyWatchNetStatus. All handling holds the lock of the manager's
 * listener set, so the threads for successive broadcasts run their checks and sends one at a time.
 * Disconnect broadcasts and a false connect state send nothing.
 */
package com.tencent.tws.yiya.phone;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.plugin.slave.PluginMsgSender;
import com.tencent.tws.proto.InvokeItem;

import org.json.JSONObject;

import qrom.component.log.QRomLog;

/************************************************************************/
/* 尽量放在一个单独的线程中处理网络监听 */
/************************************************************************/
final class NetStatusDispatchThread extends Thread{

	/**
	 * The broadcast to handle. Its action picks the branch in run, and only the connect-state
	 * branch reads an extra from it.
	 */
	private Intent intent;
	private Context context;
	/**
	 * Used only to reach its owner manager, whose listener set serves as the lock and whose
	 * networkAvailable flag this thread writes.
	 */
	private NetStatusReceiver receiver;
	
	NetStatusDispatchThread(NetStatusReceiver receiver, Intent intent, Context context){
		this.receiver = receiver;
		this.intent = intent;
		this.context = context;
	}
	
	@Override
	public final void run() {
		// Every dispatch thread locks the same set of the same manager, so two broadcasts that
		// arrive close together cannot interleave their flag writes and sends; the order among
		// waiting threads is not fixed, though.
		synchronized (receiver.owner.listeners) {
			String action = intent.getAction();

			QRomLog.v("phone_DmStatus", "handle br action : " + action);

			// Watch link established: report the phone's current network state to the newly
			// connected device.
			if (action.equals("Action.Tws.device_connected")) {
				for (Object listener : receiver.owner.listeners) {
				}
				ConnectivityManager connectivityManager = (ConnectivityManager) context
						.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);

				// True when any interface from getAllNetworkInfo is CONNECTED, not just the active
				// one; a null manager or a null array leaves it false.
				boolean networkStatus = false;
				if (connectivityManager != null) {
					NetworkInfo[] infos = connectivityManager
							.getAllNetworkInfo();
					if (null != infos) {
						for (NetworkInfo info : infos) {
							if (info.getState() == NetworkInfo.State.CONNECTED) {
								networkStatus = true;
								break;
							}
						}
					}
				}

				// Stored on the shared manager rather than kept local, so the value persists for
				// later handlers; it is written on every pass, even when no device is connected.
				if (networkStatus) {
					receiver.owner.networkAvailable = true;
				} else {// 没网络
					receiver.owner.networkAvailable = false;
				}
				
				ConnectivityManager connectMgr;
				// Type code sent to the device: 0 unknown or none, 1 2G, 2 3G, 3 Wi-Fi. It stays 0
				// when there is no active network or its type is neither mobile nor Wi-Fi, so
				// status can be true while type is 0.
				int netStatus=0;
				connectMgr = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
				if (connectMgr != null){
					NetworkInfo activeNetInfo = connectMgr.getActiveNetworkInfo();
					if(activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
						// Maps the mobile subtype to a generation: EDGE or GPRS gives 1, HSDPA or
						// UMTS gives 2, and any subtype not listed falls to default and reports 0.
						switch(activeNetInfo.getSubtype()){
							case TelephonyManager.NETWORK_TYPE_UNKNOWN: //未知
								netStatus = 0;
								break;
							case TelephonyManager.NETWORK_TYPE_CDMA: //电信 2g
								netStatus = 1;
								break;
							case TelephonyManager.NETWORK_TYPE_EDGE: //移动 2g
								netStatus = 1;
								break;
							case TelephonyManager.NETWORK_TYPE_EVDO_0: //电信 3g
								netStatus = 2;
								break;
							case TelephonyManager.NETWORK_TYPE_EVDO_A: //电信 3g
								netStatus = 2;
								break;
							case TelephonyManager.NETWORK_TYPE_GPRS: //联通 2g
								netStatus = 1;
								break;
							case TelephonyManager.NETWORK_TYPE_UMTS: //联通 3g
								netStatus = 2;
								break;
							case TelephonyManager.NETWORK_TYPE_HSDPA: //联通 3g
								netStatus = 2;
								break;
							case TelephonyManager.NETWORK_TYPE_HSPA: //3g之间的过渡阶段的产物
								netStatus = 2;
								break;
							case TelephonyManager.NETWORK_TYPE_HSUPA: //联通 3g
								netStatus = 2;
								break;
							default:
								netStatus = 0;
								break;
						}
					}else if(activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
							// Any active Wi-Fi network reports 3 without its subtype being looked
							// at.
							netStatus = 3;
					}
				}
				QRomLog.v("phone_DmStatus", "handle net status " + receiver.owner.networkAvailable + ", type:" + netStatus);
				// Local copy of the flag written just above; the JSON is built from this copy.
				boolean networkOn = receiver.owner.networkAvailable;
				// With no device there is nowhere to send, so only a warning is logged, while the
				// flag update above still stands.
				if (DevMgr.getInstance().connectedDev() == null) {
					QRomLog.w("phone_DmStatus", "driver is disconnected");
				} else {
					try {
						// With Wi-Fi up the payload carries status true and type 3; with nothing
						// connected it carries status false and type 0.
						JSONObject jobject = new JSONObject();
						// 当前网络状态
						jobject.put("status", networkOn);  // 网络是否开启
						jobject.put("type", netStatus); //网络类型： the values are 0 nknow  1 2g 2 3g  3 wifi
						InvokeItem item = new InvokeItem();
						// The item names the remote method and carries the JSON text, and
						// PluginMsgSender sends it under the remote-invoke command.
						item.method = "phoneNotifyWatchNetStatus";
						item.json = jobject.toString();
						PluginMsgSender.getInstance().sendMsg(MsgCmdDefine.CMD_BLUEPHONE_REMOTE_INVOKE, item);

					} catch (Exception e) {
						// A JSON or send failure is printed and dropped; nothing is retried, and
						// the thread ends normally.
						e.printStackTrace();
					}
				}
			} else if (action.equals("Action.Tws.device_active_disconnected")
						|| action.equals("Action.Tws.device_passive_disconnected")) {
					// On either disconnect action nothing is probed or sent, and networkAvailable
					// keeps its last value.
					for (Object listener : receiver.owner.listeners) {
					}
			} else if(action.equals("Action.Tws.device_connect_state")){
					// A missing is_connect extra counts as disconnected. True repeats the
					// device_connected report below; false sends nothing.
					boolean isOn = intent.getBooleanExtra("is_connect", false);
					if (isOn) {
						for (Object listener : receiver.owner.listeners) {
						}

						ConnectivityManager connectivityManager = (ConnectivityManager) context
								.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);

						// Same any-interface check as in the device_connected branch.
						boolean networkStatus = false;
						if (connectivityManager != null) {
							NetworkInfo[] infos = connectivityManager.getAllNetworkInfo();
							if (null != infos) {
								for (NetworkInfo info : infos) {
									if (info.getState() == NetworkInfo.State.CONNECTED) {
										networkStatus = true;
										break;
									}
								}
							}
						}

						if (networkStatus) {
							receiver.owner.networkAvailable = true;
						} else {// 没网络
							receiver.owner.networkAvailable = false;
						}

						
						
						ConnectivityManager connectMgr;
						// Same 0 to 3 coding; for example, an active EVDO_A mobile link gives 2.
						int netStatus=0;
						connectMgr = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
						if (connectMgr != null){
							NetworkInfo activeNetInfo = connectMgr.getActiveNetworkInfo();
							if(activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
								switch(activeNetInfo.getSubtype()){
									case TelephonyManager.NETWORK_TYPE_UNKNOWN: //未知
										netStatus = 0;
										break;
									case TelephonyManager.NETWORK_TYPE_CDMA: //电信 2g
										netStatus = 1;
										break;
									case TelephonyManager.NETWORK_TYPE_EDGE: //移动 2g
										netStatus = 1;
										break;
									case TelephonyManager.NETWORK_TYPE_EVDO_0: //电信 3g
										netStatus = 2;
										break;
									case TelephonyManager.NETWORK_TYPE_EVDO_A: //电信 3g
										netStatus = 2;
										break;
									case TelephonyManager.NETWORK_TYPE_GPRS: //联通 2g
										netStatus = 1;
										break;
									case TelephonyManager.NETWORK_TYPE_UMTS: //联通 3g
										netStatus = 2;
										break;
									case TelephonyManager.NETWORK_TYPE_HSDPA: //联通 3g
										netStatus = 2;
										break;
									case TelephonyManager.NETWORK_TYPE_HSPA: //3g之间的过渡阶段的产物
										netStatus = 2;
										break;
									case TelephonyManager.NETWORK_TYPE_HSUPA: //联通 3g
										netStatus = 2;
										break;
									default:
										netStatus = 0;
										break;
								}
							}else if(activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
									netStatus = 3;
							}
						}
						QRomLog.v("phone_DmStatus", "handle net status " + receiver.owner.networkAvailable + ", type:" + netStatus);
						boolean networkOn = receiver.owner.networkAvailable;
						// Here too, without a connected device only a warning is logged and the
						// computed state is not sent.
						if (DevMgr.getInstance().connectedDev() == null) {
							QRomLog.w("phone_DmStatus", "driver is disconnected");
						} else {
							try {
								JSONObject jobject = new JSONObject();
								// 当前网络状态
								jobject.put("status", networkOn);  // 网络是否开启
								jobject.put("type", netStatus); //网络类型： the values are 0 nknow  1 2g 2 3g  3 wifi
								InvokeItem item = new InvokeItem();
								item.method = "phoneNotifyWatchNetStatus";
								item.json = jobject.toString();
								PluginMsgSender.getInstance().sendMsg(MsgCmdDefine.CMD_BLUEPHONE_REMOTE_INVOKE, item);

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					} else {
						for (Object listener : receiver.owner.listeners) {
						}
					}

			} else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
					// A system network change, not a watch event. The intent's own extras are not
					// read: the state is re-read from ConnectivityManager, and it reaches the
					// device only while one is connected.
					ConnectivityManager connectivityManager = (ConnectivityManager) context
							.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);

					boolean networkStatus = false;
					if (connectivityManager != null) {
						NetworkInfo[] infos = connectivityManager
								.getAllNetworkInfo();
						if (null != infos) {
							for (NetworkInfo info : infos) {
								if (info.getState() == NetworkInfo.State.CONNECTED) {
									networkStatus = true;
									break;
								}
							}
						}
					}

					// Losing the last connected network sets the flag to false here, for example
					// Wi-Fi turned off with no mobile data.
					if (networkStatus) {
						receiver.owner.networkAvailable = true;
					} else {//没网络
						receiver.owner.networkAvailable = false;
					}
				
				
				
					ConnectivityManager connectMgr;
					// Same coding again; an active CDMA link gives 1.
					int netStatus=0;
					connectMgr = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
					if (connectMgr != null){
						NetworkInfo activeNetInfo = connectMgr.getActiveNetworkInfo();
						if(activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
							switch(activeNetInfo.getSubtype()){
								case TelephonyManager.NETWORK_TYPE_UNKNOWN: //未知
									netStatus = 0;
									break;
								case TelephonyManager.NETWORK_TYPE_CDMA: //电信 2g
									netStatus = 1;
									break;
								case TelephonyManager.NETWORK_TYPE_EDGE: //移动 2g
									netStatus = 1;
									break;
								case TelephonyManager.NETWORK_TYPE_EVDO_0: //电信 3g
									netStatus = 2;
									break;
								case TelephonyManager.NETWORK_TYPE_EVDO_A: //电信 3g
									netStatus = 2;
									break;
								case TelephonyManager.NETWORK_TYPE_GPRS: //联通 2g
									netStatus = 1;
									break;
								case TelephonyManager.NETWORK_TYPE_UMTS: //联通 3g
									netStatus = 2;
									break;
								case TelephonyManager.NETWORK_TYPE_HSDPA: //联通 3g
									netStatus = 2;
									break;
								case TelephonyManager.NETWORK_TYPE_HSPA: //3g之间的过渡阶段的产物
									netStatus = 2;
									break;
								case TelephonyManager.NETWORK_TYPE_HSUPA: //联通 3g
									netStatus = 2;
									break;
								default:
									netStatus = 0;
									break;
							}
						}else if(activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
								netStatus = 3;
						}
					}
					QRomLog.v("phone_DmStatus", "handle net status " + receiver.owner.networkAvailable + ", type:" + netStatus);
					boolean networkOn = receiver.owner.networkAvailable;
					// Changes that happen while no watch is connected are not queued; the next
					// connect broadcast sends a fresh snapshot instead.
					if (DevMgr.getInstance().connectedDev() == null) {
						QRomLog.w("phone_DmStatus", "driver is disconnected");
					} else {
						try {
							JSONObject jobject = new JSONObject();
							// 当前网络状态
							jobject.put("status", networkOn);  // 网络是否开启
							jobject.put("type", netStatus); //网络类型： the values are 0 nknow  1 2g 2 3g  3 wifi
							InvokeItem item = new InvokeItem();
							item.method = "phoneNotifyWatchNetStatus";
							item.json = jobject.toString();
							PluginMsgSender.getInstance().sendMsg(MsgCmdDefine.CMD_BLUEPHONE_REMOTE_INVOKE, item);

						} catch (Exception e) {
							e.printStackTrace();
						}
					}

				}
			}

	}
}
