/*
 * Covers the step where the controller sends a file to the watch. The screen offers a continue
 * button with a push-failure note, a click asks the controller to send the file, and a
 * push-progress event moves to state 6.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

import com.tencent.tws.devicemanager.R;

public final class PushingState extends OtaStateListener {

    public PushingState(int stateId) {
        super(stateId);
    }

    @Override
    public final void updateActivity(OTAActivity activity) {
        super.updateActivity(activity);

        if (activity != null) {
            activity.getProgressButton().setButtonState(true, false);
            activity.getProgressButton().setLabel(
                activity.getResources().getString(R.string.ota_watch_upgrade_go_on));

            activity.getStatusText().setVisibility(View.VISIBLE);
            activity.getStatusText().setText(R.string.ota_watch_upgrade_pushing);
            activity.showRomInfoResource(R.string.ota_watch_upgrade_pushing_failed);
        }
    }

    @Override
    public final void onPushProgress(OTAActivity activity, long reqId) {
        super.onPushProgress(activity, reqId);
        // Any push-progress event leaves for state 6, whatever reqId it carries.
        controller.enterState(6);
    }

    @Override
    public final void onDeviceDisconnect(OTAActivity activity) {
        updateActivity(activity);
    }

    @Override
    public final void onDeviceConnect() {
    }

    @Override
    public final void onOtaButtonClick(OTAActivity activity) {
        super.onOtaButtonClick(activity);
        controller.sendFileToWatch();

    }

}
