/*
 * Handles two OTA replies from the watch. A watch-info reply decides whether the phone sends the
 * upgrade file or shows a low-battery or low-memory toast. An upgrade-begin reply goes to the
 * upgrade manager with the device it came from. Both decode a Jce-encoded body read from the
 * message bytes at the content offset.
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
import com.tencent.tws.ota.modules.WatchUpgradeResponse;
import com.tencent.tws.phoneside.ota.upgrade.WatchUpgradeManager;

import qrom.component.log.QRomLog;

public class WatchCommandHandler implements ICommandHandler {
    @Override
    public boolean doCommand(TwsMsg msg, Device device) {
        switch (msg.cmd()) {
            case MsgCmdDefine.CMD_OTA_GET_WATCH_INFO:
                if (msg == null) {
                    QRomLog.e("TwsOTA", "handleGetWatchInfoResponse msg is null!");
                    break;
                }
                // The body follows the message header, so the stream starts at startPosOfContent
                // rather than at zero.
                JceInputStream inputStream = new JceInputStream(msg.msgByte(), msg.startPosOfContent());
                GetWatchInfoResponse response = new GetWatchInfoResponse();
                response.readFrom(inputStream);
                int iRet = response.getiRet();
                // Code 100 is logged as installable and triggers the file send. 101 is a low
                // battery. Any other code, including unknown ones, is reported as low memory.
                if (iRet == 100) {
                    QRomLog.e("TwsOTA", "can install");
                    WatchUpgradeManager.getInstance().sendFileToWatch();
                } else if (iRet == 101) {
                    QRomLog.e("TwsOTA", "watch battery is low!");
                    WatchUpgradeManager.getInstance().showToast(R.string.ota_watch_upgrade_watch_battery_low, Toast.LENGTH_LONG);
                } else {
                    QRomLog.e("TwsOTA", "watch mem is low!");
                    WatchUpgradeManager.getInstance().showToast(R.string.ota_watch_upgrade_watch_mem_low, Toast.LENGTH_LONG);
                }
                break;
            case MsgCmdDefine.CMD_OTA_BEGIN_UPGRADE:
                QRomLog.e("TwsOTA", "onUpgradeBegin");
                if (msg != null) {
                    inputStream = new JceInputStream(msg.msgByte(), msg.startPosOfContent());
                    WatchUpgradeResponse watchUpgradeResponse = new WatchUpgradeResponse();
                    watchUpgradeResponse.readFrom(inputStream);
                    int startUpgradeRet = watchUpgradeResponse.getiRet();
                    // The result code is not checked here; the manager receives it together with
                    // the sending device.
                    WatchUpgradeManager.getInstance().onWatchUpgradeResponse(startUpgradeRet, device);
                }
                break;
        }
        // Returns true for every command, including commands that match neither case.
        return true;
    }
}
