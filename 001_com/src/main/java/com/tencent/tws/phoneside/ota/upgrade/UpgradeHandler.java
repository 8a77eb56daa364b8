/*
 * Handles activity messages by their what code. Code 2 sets progress from arg1, 3 and 4 report
 * connection and disconnection, 0 either detaches or redraws, and 10 requests the initial state;
 * other codes are ignored.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.os.Handler;
import android.os.Message;

final class UpgradeHandler extends Handler {

    private OTAActivity activity;

    UpgradeHandler(OTAActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
        case 2:
            int progress = msg.arg1;
            this.activity.progressButton.setProgress(progress);
            break;
        case 3:
            OTAActivity.notifyDeviceConnected(this.activity);
            break;
        case 4:
            OTAActivity.notifyDeviceDisconnected(this.activity);
            break;
        case 0:
            WatchUpgradeManager controller = activity.controller;
            boolean connected = WatchUpgradeManager.isDeviceConnected();
            // With a device connected, the controller gets a detach call; without one, it only
            // redraws the view.
            if (connected) {
                controller.onActivityDetached(activity);
            } else {
                controller.updateActivityView(activity);
            }
            break;
        case 10:
            OTAActivity.requestInitialState(this.activity);
            break;
        default:
            break;
        }
    }
}
