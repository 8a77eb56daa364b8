/*
 * Routes broadcasts for the upgrade manager. A device connection refreshes the upgrade state, and
 * each of the three disconnect or failure actions redraws the bound activity under the manager's
 * lock. A finished system download is handed to DmUpgradeWupManager to install.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.tws.phoneside.dmupgrade.DmUpgradeWupManager;

final class DeviceStateReceiver extends BroadcastReceiver {

    private WatchUpgradeManager owner;

    DeviceStateReceiver(WatchUpgradeManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("Action.Tws.device_connected")) {
            owner.refreshUpgradeState();
        } else if (action.equals("Action.Tws.device_active_disconnected")
                || action.equals("Action.Tws.device_connect_fail")
                || action.equals("Action.Tws.device_passive_disconnected")) {
            // This is the same lock that ListenerCallbackRunnable and FileTransferCallback take
            // around the activity, so this redraw never overlaps theirs.
            synchronized (this.owner.lock) {
                this.owner.updateActivityView(this.owner.activity);
            }
        } else if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            String intentAction = DownloadManager.ACTION_DOWNLOAD_COMPLETE;
            if (intentAction == intent.getAction()) {
                // A missing download id extra yields -1, which is passed on unchanged.
                long reqId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                DmUpgradeWupManager.installIfDownloaded(this.owner.context, reqId);
            }
        }
    }
}
