/*
 * Reports the connected watch together with the logged-in account to the server, running on
 * DeviceInfoHandler's handler thread after sendDeviceInfo has seen a network. Nothing is sent
 * unless both the base info and the account info exist. The request uses model type 19911012 and
 * operation type 3, so a server reply reaches HealthSendManager's case 3 and a transport error
 * reaches onReceiveError. Either one may post this task again as a resend.
 */
package com.tencent.tws.phoneside.healthkit;

import TRom.ReportDeviceBindReq;
import TRom.RomAccountInfo;
import TRom.RomBaseInfo;

import com.qq.jce.wup.UniPacket;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.framework.RomBaseInfoHelper;
import com.tencent.tws.phoneside.market.wup.PacketBuilder;

import qrom.component.log.QRomLog;

final class ReportDeviceBindTask implements Runnable {
    private DeviceInfoHandler owner;

    ReportDeviceBindTask(DeviceInfoHandler deviceInfoHandler) {
        this.owner = deviceInfoHandler;
    }

    @Override
    public final void run() {
        RomBaseInfo romBaseInfo = RomBaseInfoHelper.getRomBaseInfo();
        DeviceInfoHandler.fillDeviceExtData(this.owner, romBaseInfo);
        if (romBaseInfo != null) {
            RomAccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
            if (accountInfo != null) {
                UniPacket buildPacket = PacketBuilder.getInstance().buildPacket("device", "reportDeviceBind", "req", new ReportDeviceBindReq(romBaseInfo, accountInfo));
                if (buildPacket != null) {
                    HealthSendManager.getInstance().requestWupNoRetry(19911012, 3, buildPacket);
                }
                QRomLog.d("HealthDeviceInfoHandler", "healthsend2weixin push device and account info");
            }
        }
    }
}
