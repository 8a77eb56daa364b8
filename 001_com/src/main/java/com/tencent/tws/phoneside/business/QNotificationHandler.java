/*
 * Turns a removal notice from the connected device into an in-app broadcast. The payload is
 * decoded as QNotificationRemovedNotify and attached as the "Result" extra of an intent with
 * action Action.Tws.QNotificationRemoved.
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

public class QNotificationHandler implements ICommandHandler {

    public QNotificationHandler() {

    }

    /**
     * Only CMD_QNOTIFICATION_REMOVED is handled; every other command is ignored, and true is
     * returned either way.
     */
    @Override
    public boolean doCommand(TwsMsg msg, Device fromDev) {
        switch (msg.cmd()) {
            case MsgCmdDefine.CMD_QNOTIFICATION_REMOVED: {
                handleQNotificationRemoved(msg);
                break;
            }
        }

        return true;
    }

    private void handleQNotificationRemoved(TwsMsg msg) {
        QRomLog.d("QNotificationApiModule",
                "---------- handleQNotificationRemoved -----------");
        QNotificationRemovedNotify notificationRemoved = new QNotificationRemovedNotify();
        // Decoding starts at startPosOfContent within the raw message bytes, not at index zero.
        notificationRemoved.readFrom(new JceInputStream(msg.msgByte(), msg
                .startPosOfContent()));
        Intent intent = new Intent();
        intent.setAction("Action.Tws.QNotificationRemoved");
        intent.putExtra("Result", notificationRemoved);
        GlobalObj.g_appContext.sendBroadcast(intent);
    }

}
