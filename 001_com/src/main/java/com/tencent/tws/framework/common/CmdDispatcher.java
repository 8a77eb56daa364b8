/*
 * Routes incoming command bytes to registered handlers. Bytes arrive either as ReceivedData
 * messages that the pipe posts to the Handler built in init, or directly through dispatchBytes for
 * local data. Both paths go through parseAndSubmit, which parses a TwsMsg on the caller's thread
 * and hands it to a DispatchTask on a three-thread pool. init must run before any dispatch, since
 * the executor, the handler maps and the Handler are set only there. Tasks then read cmdHandlers
 * and pluginHandlers through the locked getters.
 */
package com.tencent.tws.framework.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.SparseArray;

import com.tencent.tws.pipe.ReceivedData;
import com.tencent.tws.pipe.utils.MessageConstant;
import com.tencent.tws.provider.CommonUtils;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import qrom.component.log.QRomLog;

public class CmdDispatcher implements Handler.Callback {
	final String tag = CmdDispatcher.class.getName();

	private static CmdDispatcher instance = null;

	public static synchronized CmdDispatcher getInstance() {
		if (instance == null) {
			instance = new CmdDispatcher();
		}
		return instance;
	}

	private SparseArray<CommandDispatcher> cmdHandlers;
	private SparseArray<UnSupportCmdHandler> pluginHandlers;
	private Handler handler;

	private ExecutorService executor;

	private CmdDispatcher() {

	}

	public final boolean init(
			SparseArray<CommandDispatcher> cmdArray,
			SparseArray<UnSupportCmdHandler> pluginArray, 
			HandlerThread thread)
	{
		// Three worker threads, so commands may run at the same time and finish in a different
		// order than they were received.
		executor = Executors.newFixedThreadPool(3);
		this.cmdHandlers = cmdArray;
		this.pluginHandlers = pluginArray;
		this.handler = new Handler(thread.getLooper(), this);

		// Registering here makes pipe receptions run on the given thread's looper through
		// handleMessage.
		CommonUtils.getPipeBySide().setRecvHandler(this.handler);
		return false;
	}

	public final boolean dispatchBytes(byte[] btData) {
		return parseAndSubmit(btData, LocalDevice.getInstance());
	}

	@Override
	public boolean handleMessage(Message msg) {
		boolean bHandled = false;
		switch (msg.what) {
		case MessageConstant.MESSAGE_RECEIVER:
			ReceivedData rd = (ReceivedData) msg.obj;
			QRomLog.i(tag, "Recv Msg");
			parseAndSubmit(rd.getData(), new BtDevice(rd.getDevice()));

			bHandled = true;
			break;

		default:
			break;
		}

		return bHandled;
	}

	private boolean parseAndSubmit(byte[] btData, Device device) 
	{
		// A message that fails to parse is logged and dropped; nothing is submitted and the sender
		// gets no reply.
		TwsMsg oMsg = new TwsMsg(btData);
		try 
		{
			oMsg.parse();
		} 
		catch (IOException e) 
		{
			QRomLog.e(tag, "parse msg err");

			return false;
		}

		QRomLog.d(tag, "m_nCmd:" + oMsg.cmd() + ",m_nMsgId:" + oMsg.msgId());
		this.executor.submit(new DispatchTask(this, oMsg, device));

		return false;
	}

	CommandDispatcher getCmdHandler(int cmd) {
		synchronized (cmdHandlers) {
			return cmdHandlers.get(cmd);
		}
	}

	final UnSupportCmdHandler getPluginHandler(int cmd) {
		synchronized (pluginHandlers) {
			return pluginHandlers.get(cmd);
		}
	}
	
	/**
	 * Merges extra handlers into the map. A key that is already present keeps its existing
	 * handler, and the duplicate is only logged. Nothing happens if init has not yet supplied a
	 * map.
	 */
	public final void appendPluginRecvMsg2(SparseArray<CommandDispatcher> cmdarray) {
		if (this.cmdHandlers != null) {
			for (int i = 0; i < cmdarray.size(); i++) {
				CommandDispatcher existing = this.cmdHandlers.get(cmdarray.keyAt(i));
				if (existing != null) {
					QRomLog.d(tag + ".appendPluginRecvMsg()", "cmd :"
							+ cmdarray.keyAt(i) + " is duplicate");
				} else {
					this.cmdHandlers.append(cmdarray.keyAt(i), cmdarray.valueAt(i));
				}
			}
		}
	}
}
