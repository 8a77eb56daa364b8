/*
 * Handles UI and events for the state that checks for updates. The screen shows a black checking
 * message, an idle progress button and hidden ROM info. Events received here move the controller
 * on: a found version is dispatched, no version leads to state zero, a finished download goes to
 * state 5 and any push progress goes to state 3.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.graphics.Color;
import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.ota.modules.SoftUpdradeInfo;

public final class CheckingState extends OtaStateListener {

    public CheckingState(int id) {
        super(id);
    }

    @Override
    public final void onNewVersion(SoftUpdradeInfo info, boolean isZF, String downloadUrl, boolean background) {
        super.onNewVersion(info, isZF, downloadUrl, background);
        dispatchNewVersion(info, background);
    }

    @Override
    public final void onNoVersionFound(long arg) {
        super.onNoVersionFound(arg);
        // The code received as arg is passed on to state zero, along with the flag true.
        controller.enterStateZero(0, arg, true);
    }

    @Override
    public final void updateActivity(OTAActivity activity) {
        super.updateActivity(activity);
        if (activity != null) {
            activity.getProgressButton().setProgressState(false, false);
            activity.getStatusText().setTextColor(Color.BLACK);
            activity.getStatusText().setVisibility(View.VISIBLE);
            activity.getStatusText().setText(R.string.ota_watch_upgrade_state_checking);
            activity.getRomInfoText().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onDownloadComplete() {
        super.onDownloadComplete();
        controller.enterState(5);
    }

    @Override
    public final void onPushProgressUpdate(OTAActivity current, long progress) {
        // The progress value and the activity are ignored. Only the fact that a push was reported
        // decides the move.
        controller.enterState(3);
    }

    @Override
    public final void onNewVersionDownloading() {
        // Passes the current network type to the controller's state request.
        int netType = controller.getCurrentNetworkType();
        controller.onStateRequest(netType);
    }
}
