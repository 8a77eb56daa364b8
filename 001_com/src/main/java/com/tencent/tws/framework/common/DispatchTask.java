/*
 * Runs one parsed message on a pool thread. An unsupported-command notice from a peer is decoded
 * and passed to the plugin handler for the command it names. Any other command goes to its
 * registered handler or, if there is none, is answered with such a notice.
 */
package com.tencent.tws.framework.common;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.proto.CmdCanNotHandleInfo;

import qrom.component.log.QRomLog;

final class DispatchTask implements Runnable {
	private CmdDispatcher dispatcher;
	private TwsMsg msg;
	private Device device;

	DispatchTask(CmdDispatcher dispatcher, TwsMsg msg,
			Device device)
	{
		this.dispatcher = dispatcher;
		this.msg = msg;
		this.device = device;
	}

	@Override
	public final void run()
	{
		QRomLog.v(this.dispatcher.tag, "oMsg.Cmd()  ========== " + msg.cmd());

		CmdCanNotHandleInfo cmdcannothand;
		UnSupportCmdHandler pluginHandler;
		CommandDispatcher commandDispatcher;

		if (msg.cmd() == MsgCmdDefine.CMD_UNSUPPORT_CMD) // ---Cannot Handle Cmd---
		{
			cmdcannothand = new CmdCanNotHandleInfo();
			// Decodes the notice body, starting after the message header at startPosOfContent.
			JceInputStream bais = new JceInputStream(msg.msgByte(), msg.startPosOfContent());
			cmdcannothand.readFrom(bais);
			int pluginId = cmdcannothand.getNCmdCanNotHandle();

			pluginHandler = this.dispatcher.getPluginHandler(pluginId);
			if (pluginHandler != null) 
			{
				pluginHandler.onCmdUnSupport(pluginId,
						cmdcannothand.getLCmdIdRespondTo(), this.device);
			}
		} else {
			commandDispatcher = this.dispatcher.getCmdHandler(msg.cmd());
			if (commandDispatcher == null) 
			{
				// This branch replies to the same device. The notice branch above never replies,
				// so two sides cannot keep bouncing notices back and forth.
				cmdcannothand = new CmdCanNotHandleInfo(
						msg.msgId(), msg.cmd());
				MsgSender.getInstance().sendCmd(this.device, MsgCmdDefine.CMD_UNSUPPORT_CMD, cmdcannothand, null);
			} 
			else 
			{
				commandDispatcher.doCommand(this.msg, this.device);
			}
		}

		QRomLog.v(this.dispatcher.tag, "dispatchMsg end");
	}
}
