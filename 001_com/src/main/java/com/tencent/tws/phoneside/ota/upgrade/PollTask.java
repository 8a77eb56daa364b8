/*
 * A timer task that calls the manager's stopDownload each time the timer fires.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import java.util.TimerTask;

final class PollTask extends TimerTask {

    private WatchUpgradeManager owner;

    PollTask(WatchUpgradeManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.stopDownload();
    }

}
