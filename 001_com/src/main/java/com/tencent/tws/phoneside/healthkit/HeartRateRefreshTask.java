/*
 * Runnable wrapping one call to refreshDeliveryStatus on the store of the
 * HealthHeartRateDataHandler it was given.
 */
package com.tencent.tws.phoneside.healthkit;

final class HeartRateRefreshTask implements Runnable {
    private HealthHeartRateDataHandler manager;

    HeartRateRefreshTask(HealthHeartRateDataHandler healthHeartRateDataManager) {
        this.manager = healthHeartRateDataManager;
    }

    @Override
    public final void run() {
        this.manager.store.refreshDeliveryStatus();
    }
}
