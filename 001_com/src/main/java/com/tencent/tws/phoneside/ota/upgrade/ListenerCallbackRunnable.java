/*
 * Enables or disables the bound activity's progress button with the stored flag, under the
 * manager's lock. It does nothing if no activity is bound when it runs.
 */
package com.tencent.tws.phoneside.ota.upgrade;

final class ListenerCallbackRunnable implements Runnable {

    private WatchUpgradeManager owner;

    private boolean flag;

    ListenerCallbackRunnable(WatchUpgradeManager owner,boolean flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            if (this.owner.activity != null) {
                owner.activity.setProgressButtonEnabled(flag);
            }
        }
    }

}
