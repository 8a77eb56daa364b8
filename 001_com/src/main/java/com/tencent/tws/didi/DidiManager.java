/*
 * Sends order operations to the connected wearable and turns app broadcasts into such requests.
 * ManagerReceiver turns each REQUEST broadcast into a DidiBusinessRequest carrying a fresh
 * sequence id. sendCmd2 is the one outgoing path, and the callbacks and DidiCommandHandler also
 * call it statically to send their responses.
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

public final class DidiManager
{
	/**
	 * Volatile singleton built through double-checked locking, so the request receiver is
	 * registered once per process.
	 */
	private static volatile DidiManager instance;
	private static Object lock = new Object();
	private ManagerReceiver commandHandler = null;
	
	public static DidiManager getInstance()
	{
		if (instance == null)
		{
			synchronized (lock)
			{
				if (instance == null)
				{
					instance = new DidiManager();
				}
			}
		}
		return instance;
	}
	
	private DidiManager()
	{
		Log.d("DidiMananger", "DidiMananger");
		HandlerThread handlerThread = new HandlerThread("DidiMananger");
		handlerThread.start();
		Looper l = handlerThread.getLooper();
		if (l != null)
		{
			new ManagerHandler(l);
		}
		
		if (commandHandler == null)
		{
			Log.d("DidiMananger", "initDidiBusinessBroadcastReceiver");
			commandHandler = new ManagerReceiver();
			// Registered on the application context for the REQUEST action, which other components
			// broadcast to start an operation on the wearable.
			IntentFilter filter = new IntentFilter("com.tencent.tws.didi.action.REQUEST");
			GlobalObj.g_appContext.registerReceiver(commandHandler, filter);
		}
	}
	
	public final long sendDidiRequest(int cmd, String params)
	{
		Log.d("DidiMananger", "cmdType = " + cmd);
		if (!TextUtils.isEmpty(params))
		{
			Log.d("DidiMananger", "params = " + params);
		}
		// Each request gets a new id from SeqGenerator. The result is whatever sendCmd2 returns,
		// -1 when no device is connected.
		DidiBusinessRequest didiReq = new DidiBusinessRequest(SeqGenerator.getInstance().genSeq(), cmd, params);
		return sendCmd2(MsgCmdDefine.CMD_DIDI_OPR_REQ, didiReq, null);
	}
	
	public static long sendCmd2(int cmdId, JceStruct jces, MsgSender.SendCallback cb)
	{
		Log.d("DidiMananger", String.format("sendCmd cmd = %d", cmdId));
		// Only the currently connected device is targeted; with none, -1 is returned and nothing
		// is queued, so callers must cache anything they need delivered later.
		Device dev = DevMgr.getInstance().connectedDev();
		if (dev == null)
		{
			Log.d("DidiMananger", "no connected device");
			return -1L;
		}
		return MsgSender.getInstance().sendCmd(dev, cmdId, jces, null);
	}
	
	final class ManagerReceiver extends BroadcastReceiver
	{
		DidiManager manager = DidiManager.this;

		@Override
		public final void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			// A broadcast without operateCmd falls back to -1 and is dropped before its action is
			// even checked.
			int operateCmd = intent.getIntExtra("operateCmd", -1);
			if (operateCmd == -1)
			{
				Log.e("DidiBusinessBroadcastReceiver", "invalid cmd.");
				return;
			}
			Log.d("DidiMananger", "action = " + action);
			if (action.equalsIgnoreCase("com.tencent.tws.didi.action.REQUEST"))
			{
				// An absent paramsInfo extra gives null, and the request is then sent with null
				// params.
				String value = intent.getStringExtra("paramsInfo");
				manager.sendDidiRequest(operateCmd, value);
			}
			else if (action.equalsIgnoreCase("com.tencent.tws.didi.action.RESPONSE"))
			{
			}
		}
	}//end ManagerReceiver
	
	static final class ManagerHandler extends Handler
	{
		public ManagerHandler(Looper looper)
		{
			super(looper);
		}
		
		@Override
		public final void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			int what = msg.what;
			switch (what)
			{
			}
		}
	}//end ManagerHandler

}// end class
