/*
 * DeviceInfoHandler.retryDeviceInfoLater posts this to run 3000 ms later; it only asks
 * HealthSendReceiversManager to start its alarms.
 */
package com.tencent.tws.phoneside.healthkit;

final class RetryDeviceInfoTask implements Runnable {
    private DeviceInfoHandler owner;

    RetryDeviceInfoTask(DeviceInfoHandler deviceInfoHandler) {
        this.owner = deviceInfoHandler;
    }

    @Override
    public final void run() {
        HealthSendReceiversManager.getInstance(this.owner.context).startAlarms();
    }
}
