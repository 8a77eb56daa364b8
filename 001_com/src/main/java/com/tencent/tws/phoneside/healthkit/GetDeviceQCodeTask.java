/*
 * Asks the server for the watch's device type and QR code, running on DeviceInfoHandler's handler
 * thread after requestDeviceQCode posts it. The request goes out with model type 19911011 and
 * operation type 1, so HealthSendManager's handler routes the reply to its case 1, which stores
 * both values. No retry is made here; the next device connection asks again while the type stays
 * missing.
 */
package com.tencent.tws.phoneside.healthkit;

import TRom.GetDeviceQCodeReq;
import TRom.RomBaseInfo;

import com.qq.jce.wup.UniPacket;
import com.tencent.tws.phoneside.framework.RomBaseInfoHelper;
import com.tencent.tws.phoneside.market.wup.PacketBuilder;
import com.tencent.tws.util.DateUtil;

import qrom.component.log.QRomLog;

final class GetDeviceQCodeTask implements Runnable {
    private DeviceInfoHandler owner;

    GetDeviceQCodeTask(DeviceInfoHandler deviceInfoHandler) {
        this.owner = deviceInfoHandler;
    }

    @Override
    public final void run() {
        RomBaseInfo romBaseInfo = RomBaseInfoHelper.getRomBaseInfo();
        DeviceInfoHandler.fillDeviceExtData(this.owner, romBaseInfo);
        if (romBaseInfo != null) {
            UniPacket buildPacket = PacketBuilder.getInstance().buildPacket("device", "getDeviceQCode", "req", new GetDeviceQCodeReq(romBaseInfo));
            if (buildPacket != null) {
                HealthSendManager.getInstance().requestWupNoRetry(19911011, 1, buildPacket);
            }
            QRomLog.d("HealthDeviceInfoHandler", "healthsend2weixin sendGetDeviceQCodeReq time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
        }
    }
}
