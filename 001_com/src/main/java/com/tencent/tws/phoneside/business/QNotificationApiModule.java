/*
 * Decodes a QNotificationRemovedNotify from the watch and rebroadcasts it through the application
 * context with the action "Action.Tws.QNotificationRemoved", putting the decoded object in the
 * extra "Result". Other commands are ignored, and every call returns true.
 */
package com.tencent.tws.phoneside.business;

import android.content.Intent;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.QNotificationRemovedNotify;

import qrom.component.log.QRomLog;

public class QNotificationApiModule implements ICommandHandler {
	public static final String TAG = "QNotificationApiModule";

	@Override
	public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
		switch (oMsg.cmd()) {

		case MsgCmdDefine.CMD_QNOTIFICATION_REMOVED: {
			handleQNotificationRemoved(oMsg);
			break;
		}
		}
		return true;
	}

	private void handleQNotificationRemoved(TwsMsg oMsg) {
		QRomLog.d(TAG, "---------- handleQNotificationRemoved -----------");
		QNotificationRemovedNotify oRsp = new QNotificationRemovedNotify();
		JceInputStream oIn = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
		// Decoding starts at startPosOfContent, not at the start of the message bytes.
		oRsp.readFrom(oIn);
		Intent intent = new Intent();
		intent.setAction("Action.Tws.QNotificationRemoved");
		intent.putExtra("Result", oRsp);
		GlobalObj.g_appContext.sendBroadcast(intent);
	}
}
