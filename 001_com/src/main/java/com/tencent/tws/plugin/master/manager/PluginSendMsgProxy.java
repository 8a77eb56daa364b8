/*
 * Relays a raw message from a plugin to the watch: the bytes are wrapped in a TwsMsg, parsed for
 * their command and body, and handed to the shared MsgSender.
 */
package com.tencent.tws.plugin.master.manager;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.plugin.IPluginSendWatchMsg;

import java.io.IOException;

import qrom.component.log.QRomLog;

/**
 * 宿主发送消息通道，Master只需要直接调用onSendMsg(byte[] sendMsg)即可，宿主会发送到手表端
 */
public class PluginSendMsgProxy implements IPluginSendWatchMsg
{

	private static final String TAG = "Plugin_Master.MasterSendMsg";

	@Override
	public void onSendMsg(byte[] sendMsg)
	{
		QRomLog.d(TAG + ".onSendMsg()", "into onSendMsg");
		TwsMsg msg = new TwsMsg(sendMsg);
		try
		{
			// If parsing throws, the error is only logged and sending still goes ahead with the
			// message as it stands.
			msg.parse();
		}
		catch (IOException e)
		{
			QRomLog.e(TAG, "parse msg err");
		}
		// The target is whichever device DevMgr last saw connected; callers cannot choose a
		// device.
		Device lastConnectedDev = DevMgr.getInstance().lastConnectedDev();
		MsgSender.getInstance().sendCmd(lastConnectedDev, msg.cmd(), msg.msgByte(), null);

	}
}
