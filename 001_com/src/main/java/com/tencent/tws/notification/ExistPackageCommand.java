/*
 * Handles an incoming device message by decoding its content bytes as a NotifyItemRsp and handing
 * the decoded item list to the phone-side notification manager.
 */
package com.tencent.tws.notification;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.notifications.PhoneNotificationMgr;
import com.tencent.tws.proto.NotifyItem;
import com.tencent.tws.proto.NotifyItemRsp;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

public class ExistPackageCommand implements ICommandHandler {
    private static final String TAG = "ExistPackageCommand";

    public ExistPackageCommand() {
    }

    @Override
    public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
        QRomLog.v(TAG, "exec ExistPackageCommand ");
        boolean error = false;

        NotifyItemRsp rsp = new NotifyItemRsp();
        // Decoding starts at startPosOfContent, so the bytes in the message before its content are
        // skipped.
        rsp.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));

        ArrayList<NotifyItem> pkgList = rsp.items;
        // With no list, the manager is not called and the method returns true as the error flag.
        if (pkgList == null) {
            QRomLog.w(TAG, "返回数据为NULL");
            error = true;
        } else {
            PhoneNotificationMgr.getInstance(TheApplication.getInstance()).processWatchDataBack(pkgList);
        }

        return error;
    }
}
