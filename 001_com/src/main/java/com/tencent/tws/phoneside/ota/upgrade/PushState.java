/*
 * Handles the state while the update package is pushed to the watch. The screen shows the progress
 * button, the pushing message and a do-not-close note. Progress reports go to the visible
 * activity, and completion moves to state 9. An error or a disconnect calls
 * showNotificationWhenHidden with the push-failed string and moves to state 7.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

import com.tencent.tws.devicemanager.R;

public final class PushState extends OtaStateListener {

    public PushState(int id) {
        super(id);
    }

    @Override
    public final void updateActivity(OTAActivity activity) {
        super.updateActivity(activity);
        if (activity != null) {
            activity.getProgressButton().setProgressState(false, true);
            int startTime = (int) controller.getUpgradeStartTime();
            activity.getProgressButton().setProgress(startTime);
            activity.getStatusText().setVisibility(View.VISIBLE);
            activity.getStatusText().setText(R.string.ota_watch_upgrade_pushing);
            activity.showRomInfoResource(R.string.ota_watch_upgrade_donot_close_dm);
        }
    }

    @Override
    public final void onPushProgress(OTAActivity current, long progress) {
        // With no activity shown, the progress value is dropped, not queued.
        if (current != null) {
            current.sendProgressMessage(progress);
        }
    }
    
    @Override
    public final void onPushComplete(String checkSum) {
        super.onPushComplete(checkSum);
        controller.enterState(9);
    }

    @Override
    public final void onPushError() {
        super.onPushError();
        controller.showNotificationWhenHidden(R.string.ota_watch_upgrade_notify_pushfailed, true);
        controller.enterState(7);
    }

    @Override
    public final void onDeviceDisconnect(OTAActivity activity) {
        // A lost link during the push is handled exactly like a failed push.
        onPushError();
    }

    @Override
    public final void onDeviceConnect() {
    }
}
