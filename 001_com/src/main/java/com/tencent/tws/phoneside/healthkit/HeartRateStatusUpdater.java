/*
 * Runnable that moves records in the handler's store from one delivery status to another. Both
 * statuses are captured at construction so the update can be queued and run later, and they are
 * logged with the current time just before the store call.
 */
package com.tencent.tws.phoneside.healthkit;

import com.tencent.tws.util.DateUtil;

import qrom.component.log.QRomLog;

final class HeartRateStatusUpdater implements Runnable {
    private HealthHeartRateDataHandler manager;
    private int fromStatus;
    private int toStatus;

    HeartRateStatusUpdater(HealthHeartRateDataHandler healthHeartRateDataManager, int fromStatus, int toStatus) {
        this.manager = healthHeartRateDataManager;
        this.fromStatus = fromStatus;
        this.toStatus = toStatus;
    }

    @Override
    public final void run() {
        QRomLog.d(HealthHeartRateDataHandler.TAG, "updateHeartRateDeliveryStatus from " + this.fromStatus + " toStatus:" + this.toStatus + " time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
        this.manager.store.updateDeliveryStatus(this.fromStatus, this.toStatus);
    }
}
