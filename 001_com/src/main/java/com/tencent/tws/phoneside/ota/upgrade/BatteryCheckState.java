/*
 * Handles the step where the phone battery decides whether the upgrade may go ahead. Drawing the
 * screen and later toggles report true or false to the controller through postUpdateResult,
 * entering the state reports true, and a push request reports false. A button click asks the
 * controller to check the watch and then clears the cancel flag.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

import com.tencent.tws.devicemanager.R;

public final class BatteryCheckState extends OtaStateListener {

    public BatteryCheckState(int stateId) {
        super(stateId);

    }

    @Override
    public final void onBeginCheckVersion() {
        super.onBeginCheckVersion();
        controller.enterState(1);
    }

    @Override
    public final void updateActivity(OTAActivity activity) {
        super.updateActivity(activity);

        if (activity != null) {
            activity.getProgressButton().setButtonState(true, false);
            activity.getProgressButton().setLabel(
                activity.getResources().getString(R.string.ota_watch_upgrade_begin));

            activity.getStatusText().setVisibility(View.VISIBLE);
            activity.getStatusText().setText(R.string.ota_watch_upgrade_downloadend);

            // The low-battery flag is read from OTAActivity's static state on every redraw, so a
            // redraw can change the posted result.
            boolean rank = OTAActivity.isBatteryLow();
            updateBattery(activity, rank);
        }
    }

    @Override
    public final void onOtaButtonClick(OTAActivity activity) {
        super.onOtaButtonClick(activity);
        controller.checkWatchInfo();
        controller.clearCancelFlag();
    }

    @Override
    public final void onBeginPushRequest() {
        super.onBeginPushRequest();
        controller.postUpdateResult(false);
    }

    @Override
    public final void onStateEntered() {
        super.onStateEntered();

        controller.postUpdateResult(true);
    }

    // a low phone battery blocks the upgrade
    private void updateBattery(OTAActivity activity, boolean rank) {
        // True means low: it posts false and shows the low-battery message; false posts true and
        // calls showRomVersion(false).
        if (rank) {
            controller.postUpdateResult(false);
            activity.showRomInfoResource(R.string.ota_watch_upgrade_phone_battery_low);
        } else {
            controller.postUpdateResult(true);
            activity.showRomVersion(false);
        }
    }

    @Override
    public final void onActivityToggle(OTAActivity activity, boolean isEnabled) {
        // Toggles are ignored while no device is connected, so the posted result keeps its last
        // value until a redraw.
        boolean connected = WatchUpgradeManager.isDeviceConnected();
        if (connected) {
            updateBattery(activity, isEnabled);
        }
    }

}
