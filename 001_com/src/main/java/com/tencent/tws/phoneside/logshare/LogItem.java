/*
 * Wraps one LogInfo and deletes it where it lives: type 0 is set for files scanned on this phone
 * and type 1 for entries listed by the connected device.
 */
package com.tencent.tws.phoneside.logshare;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;

import java.io.File;

import qrom.component.log.QRomLog;

public final class LogItem {
    public final LogInfo logInfo;

    public LogItem(LogInfo logInfo) {
        this.logInfo = logInfo;
    }

    public final void delete() {
        // Type 0 deletes the local file at its path and ignores the result. Type 1 sends a
        // CMD_LOG_DELETE request carrying the whole LogInfo, and nothing happens when no device is
        // connected. The item is not removed from any list here.
        switch (logInfo.getType()) {
            case 0:
                if (logInfo.getType() != 1) {
                    File localLog = new File(logInfo.getPath());
                    localLog.delete();
                }
                break;
            case 1:
                if (logInfo.getType() != 0) {
                    QRomLog.i("LogApiModule", "delete remote file=" + logInfo.path);
                    LogDeleteReq req = new LogDeleteReq();
                    req.mLogInfo = logInfo;
                    if (DevMgr.getInstance().connectedDev() != null) {
                        MsgSender.getInstance().sendCmd(DevMgr.getInstance().connectedDev(),
                                MsgCmdDefine.CMD_LOG_DELETE, req, new DeleteCallback(this));
                    }
                }
                break;
            default:
                break;
        }
    }
}
