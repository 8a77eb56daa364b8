/*
 * Relays request commands to the connected paired device. A lazily built singleton registers a
 * broadcast receiver on the application context. Each request broadcast carries an integer command
 * and optional parameter text, and becomes a sequenced request struct sent through the message
 * sender. Construction also starts a dedicated handler thread with its own handler. Registration
 * dereferences the global application context, so getInstance must not run before that context is
 * set; the receiver then stays registered until the private teardown method runs.
 */
package com.tencent.tws.didi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.qq.taf.jce.JceStruct;
import com.tencent.tws.didi.model.DidiBusinessRequest;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.util.SeqGenerator;

import qrom.component.log.Log;

public class DidiMananger {

	private static final String TAG = "DidiMananger";

	/**
	 * Volatile so that double-checked locking in getInstance publishes a fully built instance to
	 * other threads.
	 */
	private static volatile DidiMananger INSTANCE = null;

	private static final int MSG_POST_TOKEN_REQ = 1;
	private static final int MSG_POST_ORDER_INFO = 2;
	// 工作线程
	WorkerHandler workerHandler;
	
	private static Object INSTANCE_LOCK = new Object();
	
	DidiBusinessBroadcastReceiver businessBroadcastReceiver = null;
	
	/**
	 * The first null check avoids taking the lock on every call. The second check, inside the
	 * lock, keeps two racing threads from each building an instance and each registering a
	 * receiver.
	 */
	public static DidiMananger getInstance() {
		if (INSTANCE == null) {
			synchronized (INSTANCE_LOCK) {
				if (INSTANCE == null) {
					INSTANCE = new DidiMananger();
				}
			}
		}

		return INSTANCE;
	}

	private DidiMananger() {
		Log.d(TAG, "DidiMananger");
		initWorkerHandler();
		initDidiBusinessBroadcastReceiver();
	}
	
	private void initWorkerHandler() {
		HandlerThread mWorkThread = new HandlerThread(TAG);
		mWorkThread.start();
		// If the thread yields no looper, workerHandler stays null.
		if (mWorkThread.getLooper() != null) {
			workerHandler = new WorkerHandler(mWorkThread.getLooper());
		}		
	}

	private void initDidiBusinessBroadcastReceiver() {
		// The guard makes repeated calls register only one receiver.
		if (null == businessBroadcastReceiver) {
			Log.d(TAG, "initDidiBusinessBroadcastReceiver");
			businessBroadcastReceiver = new DidiBusinessBroadcastReceiver();
			IntentFilter listFilter = new IntentFilter("com.tencent.tws.didi.action.REQUEST");
	        GlobalObj.g_appContext.registerReceiver(businessBroadcastReceiver, listFilter);
		}
	}
	
	/**
	 * The field is cleared after unregistering, so a second call does nothing and a later init can
	 * register afresh.
	 */
	private void uninitDidiBusinessBroadcastReceiver() {
		if (null != businessBroadcastReceiver) {
			GlobalObj.g_appContext.unregisterReceiver(businessBroadcastReceiver);
			businessBroadcastReceiver = null;
		}
	}
	/**
	 * 向手机端发送请求（无参数）
	 * 
	 * @param cmdType
	 */
	public long postDidiRequestByCmdType(int cmdType) {
		return postDidiRequestByCmdType(cmdType, null);
	}

	/**
	 * 向手机端发送请求
	 * 
	 * @param cmdType
	 * @param params
	 */
	public long postDidiRequestByCmdType(int cmdType, String params) {
		Log.d(TAG, "cmdType = " + cmdType); 
		if (!TextUtils.isEmpty(params)) {
			Log.d(TAG, "params = " + params);
		}
		// Each request takes a fresh number from the shared sequence generator. Params is null
		// when called from the one-argument overload.
		DidiBusinessRequest req = new DidiBusinessRequest(SeqGenerator.getInstance().genSeq(), cmdType, params);
		return sendCmd(MsgCmdDefine.CMD_DIDI_OPR_REQ, req, null);
	}
	
	/**
	 * 组包并发包 ,取回序号
	 * 
	 * @param nCmd
	 *            请求ID
	 * @param cmdBuffer
	 *            请求消息体
	 * @return 取回序号, -1 表示没有已连接的设备
	 */
	public long sendCmd(int nCmd, JceStruct cmdBuffer, MsgSender.MsgSendCallBack oCallBack) {
		Log.d(TAG, String.format("sendCmd cmd = %d", nCmd));

		// The connected device is looked up on every send rather than cached, so a send after
		// disconnection takes the no-device path instead of reaching a stale device.
		Device oConnectedDev = DevMgr.getInstance().connectedDev();
		if (oConnectedDev == null) {
			Log.d(TAG, "no connected device");
			return -1;
		} else {
			// 发送数据
			return MsgSender.getInstance().sendCmd(oConnectedDev, nCmd, cmdBuffer, oCallBack);
		}
	}
	
	private final class DidiBusinessBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// -1 doubles as the default for a missing extra, so a broadcast without an
			// "operateCmd" integer, or one that sends -1, is dropped before the action is even
			// checked.
			int cmdType = intent.getIntExtra("operateCmd", -1);
			if (cmdType == -1) {
				Log.e("DidiBusinessBroadcastReceiver", "invalid cmd.");
				return;
			}
			Log.d(TAG, "action = " + action); 
			// The action is compared without regard to case. The optional "paramsInfo" text is
			// passed through unchanged and may be null.
			if (action.equalsIgnoreCase("com.tencent.tws.didi.action.REQUEST")) {
				String params = intent.getStringExtra("paramsInfo");
				postDidiRequestByCmdType(cmdType, params);
			} else if (action.equalsIgnoreCase("com.tencent.tws.didi.action.RESPONSE")) {
			}
		}
	}

	private static final class WorkerHandler extends Handler {
		public WorkerHandler(Looper looper) { 
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
				default:
					break;
			}
		}
	}
}
