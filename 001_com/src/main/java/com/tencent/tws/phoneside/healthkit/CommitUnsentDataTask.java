/*
 * Sends the health records that HealthDataHandler reports as unsent, as one packet built and
 * dispatched through HealthDataSendUtil. An empty list ends the run after a log line, so nothing
 * is sent and no status changes. After handing the packet off, it updates the delivery status of
 * those same records and logs the account's union id and the watch id when both exist.
 */
package com.tencent.tws.phoneside.healthkit;

import TRom.RomAccountInfo;

import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.framework.WatchInfoManager;
import com.tencent.tws.proto.HealthDataArray;
import com.tencent.tws.util.DateUtil;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

final class CommitUnsentDataTask implements Runnable {
    private HealthDataSendUtil sender;

    CommitUnsentDataTask(HealthDataSendUtil healthDataSendUtil) {
        this.sender = healthDataSendUtil;
    }

    @Override
    public final void run() {
        HealthDataArray healthDataArray = HealthDataHandler.getInstance().getUnsentHealthData();
        if (healthDataArray.getHealthDatas().size() == 0) {
            QRomLog.d("HealthDataSendUtil", "healthsend2weixin commitAllNotHealthData size = 0 time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
            return;
        }
        QRomLog.d("HealthDataSendUtil", "healthsend2weixin commitAllNotHealthData size != 0 time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
        // All unsent records go into a single packet, so this list always holds exactly one
        // element.
        ArrayList arrayList = new ArrayList();
        arrayList.add(HealthDataSendUtil.buildHealthPacket(this.sender, healthDataArray));
        HealthDataSendUtil.sendPacketList(this.sender, arrayList);
        // Status of the records read above is updated right after the send call, without waiting
        // for the server; a reply of 0 later sets updateDeliveryStatus(0, 1) in HealthSendManager.
        HealthDataHandler.getInstance().updateDeliveryStatus(healthDataArray, -1, 0);
        // sendEnabled only gates this log line; the packet above was already handed to
        // sendPacketList.
        if (this.sender.sendEnabled) {
            QRomLog.d("HealthDataSendUtil", "healthsend2weixin phone send to server time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
        }
        RomAccountInfo accountInfo = AccountManager.getInstance().getAccountInfo();
        String deviceId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;
        if (accountInfo != null && deviceId != null) {
            QRomLog.d("HealthDataSendUtil", "healthsend2weixin unionId:" + accountInfo.getSUnionId() + "   deviceId:" + deviceId);
        }
    }
}
