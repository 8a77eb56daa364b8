/*
 * When run, removes the notification shown under the manager's notificationId, and does nothing
 * while the manager has no notification manager.
 */
package com.tencent.tws.phoneside.ota.upgrade;

final class CancelNotificationRunnable implements Runnable {

    private WatchUpgradeManager owner;

    CancelNotificationRunnable(WatchUpgradeManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (this.owner.notificationManager != null) {
            this.owner.notificationManager.cancel(this.owner.notificationId);
        }
    }

}
