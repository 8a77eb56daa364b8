/*
 * Pushes pending heart-rate records to the server in one request on the sender's background
 * handler thread. It reads the pending batch from HealthHeartRateDataHandler and stops with a log
 * line if there is none. Otherwise it wraps a single commit request in a list, hands it to
 * HeartRateDataSender.commitToServer, then calls updateRecord(-1, 0) on the handler.
 */
package com.tencent.tws.phoneside.healthkit;

import com.tencent.tws.proto.HealthDataExArray;
import com.tencent.tws.util.DateUtil;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

final class CommitUnsentTask implements Runnable {
    private HeartRateDataSender sender;

    CommitUnsentTask(HeartRateDataSender heartRateDataSend2Back) {
        this.sender = heartRateDataSend2Back;
    }

    @Override
    public final void run() {
        HealthDataExArray notSendHealthData = HealthHeartRateDataHandler.getInstance().getHeartRateData();
        // A null batch and an empty batch are treated the same: nothing is built or sent, and
        // updateRecord is not called.
        if (notSendHealthData == null || notSendHealthData.getHealthDatasEx().size() == 0) {
            QRomLog.d("HealthHeartRateDataSendUtil", "heartratesend2back commitAllNotSendHeartRateData size = 0 time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
            return;
        }
        QRomLog.d("HealthHeartRateDataSendUtil", "heartratesend2back commitAllNotSendHeartRateData size != 0 time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
        ArrayList arrayList = new ArrayList();
        arrayList.add(HeartRateDataSender.buildHeartRateCommitReq(this.sender, notSendHealthData));
        HeartRateDataSender.commitToServer(this.sender, arrayList);
        HealthHeartRateDataHandler.getInstance().updateRecord(-1, 0);
        if (this.sender.logEnabled) {
            QRomLog.d("HealthHeartRateDataSendUtil", "heartratesend2back commitAllNotSendHeartRateData phone send to server time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
        }
    }
}
