/*
 * Handles replies from the watch during an over-the-air upgrade: doCommand routes a watch-info
 * reply or an upgrade-begin reply to a private handler and returns true for every command,
 * including ones it ignores. Each handler decodes a Jce structure from the message bytes, starting
 * at the content offset, and passes the result code to the shared OTAManager, which then pushes
 * the ROM file to the watch, records the upgrade start or shows a toast.
 */
package com.tencent.tws.phoneside.ota;

import android.widget.Toast;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.ota.modules.GetWatchInfoResponse;
import com.tencent.tws.ota.modules.OTALogger;
import com.tencent.tws.ota.modules.WatchUpgradeResponse;
import com.tencent.tws.phoneside.ota.upgrade.OTAManager;

public class OTACallbackHandler implements ICommandHandler {

    private static OTACallbackHandler sInstance = null;

    /**
     * Lazily creates one shared handler on first use and returns it afterwards.
     */
    public static OTACallbackHandler getInstance() {
        if (sInstance == null) {
            sInstance = new OTACallbackHandler();
        }
        return sInstance;
    }

    @Override
    public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {

        switch (oMsg.cmd()) {
            // watch info response
            case MsgCmdDefine.CMD_OTA_GET_WATCH_INFO:
                handleGetWatchInfoResponse(oMsg);
                break;

            // watch upgrade begin
            case MsgCmdDefine.CMD_OTA_BEGIN_UPGRADE:
                onUpgradeBegin(oMsg, oDeviceFrom);
                break;

            default:
                break;
        }
        return true;
    }

    private void onUpgradeBegin(TwsMsg oMsg, Device oDeviceFrom) {
        OTALogger.e("onUpgradeBegin");
        if (oMsg != null) {
            JceInputStream inputStream = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
            WatchUpgradeResponse resp = new WatchUpgradeResponse();
            resp.readFrom(inputStream);

            // The code is forwarded unchanged together with the sending device; this handler does
            // not interpret it.
            int resultCode = resp.getiRet();
            OTAManager.getInstance().onWatchUpgradeBegin(resultCode, oDeviceFrom);
        }
    }

    private void handleGetWatchInfoResponse(TwsMsg msg) {
        if (msg == null) {
            OTALogger.e("handleGetWatchInfoResponse msg is null!");
            return;
        }

        JceInputStream inputStream = new JceInputStream(msg.msgByte(), msg.startPosOfContent());
        GetWatchInfoResponse resp = new GetWatchInfoResponse();
        resp.readFrom(inputStream);
        int code = resp.getiRet();
        // 100 means the watch can install and the ROM file is pushed, 101 means low battery, and
        // any other code is reported as low memory with a long toast.
        if (code == 100) {
            OTALogger.e("can install");
            OTAManager.getInstance().pushRomfileToWatch();
        } else if (code == 101) {
            OTALogger.e("watch battery is low!");
            OTAManager.getInstance().showToast(R.string.ota_watch_upgrade_watch_battery_low,
                    Toast.LENGTH_LONG);
        } else {
            OTALogger.e("watch mem is low!");
            OTAManager.getInstance().showToast(R.string.ota_watch_upgrade_watch_mem_low, Toast.LENGTH_LONG);
        }
    }
}
