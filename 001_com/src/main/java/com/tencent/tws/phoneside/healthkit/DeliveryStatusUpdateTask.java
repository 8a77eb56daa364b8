/*
 * Runnable that moves stored health records from one delivery status code to another through the
 * handler's store, logging the change first. The two codes are fixed at construction, and nothing
 * changes until run is called.
 */
package com.tencent.tws.phoneside.healthkit;

import com.tencent.tws.util.DateUtil;

import qrom.component.log.QRomLog;

final class DeliveryStatusUpdateTask implements Runnable {
    private HealthDataHandler handler;
    private int origin_type;
    private int new_type;

    DeliveryStatusUpdateTask(HealthDataHandler handler,int originType,int newType) {
        this.handler=handler;
        this.origin_type=originType;
        this.new_type=newType;
    }
    @Override
    public final void run() {
        // The log line carries the current day string, so status changes can be matched against
        // send attempts in the logs.
        QRomLog.d("HealthDataHandler", "healthsend2weixin "
                + "updateDeliveryStatus from " + origin_type
                + " toStatus:" + new_type
                + " time:"
                + DateUtil.getTimeDayString(System
                .currentTimeMillis()));
        handler.store.updateDeliveryStatus(origin_type, new_type);
    }
}
