/*
 * Draws the check-version screen with the ROM version shown, and asks the controller for watch
 * info on a button click. A begin-check event re-enters state 1.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

import com.tencent.tws.devicemanager.R;

public final class CheckVersionState extends OtaStateListener {

    public CheckVersionState(int stateId) {
        super(stateId);
    }

    @Override
    public final void onBeginCheckVersion() {
        super.onBeginCheckVersion();
        controller.enterState(1);
    }

    @Override
    public final void onEnterState(long code, boolean isNeedUpdate) {
        // Only a needed update with code -5 hides the activity's progress and skips the superclass
        // handling. Any other code, or isNeedUpdate false, goes through the superclass as usual.
        if (isNeedUpdate && (code == -5L)) {
            controller.hideActivityProgress();
        } else {
            super.onEnterState(code, isNeedUpdate);
        }
    }

    @Override
    public final void updateActivity(OTAActivity activity) {
        super.updateActivity(activity);
        if (activity != null) {
            activity.getProgressButton().setButtonState(true, false);
            activity.getProgressButton().setLabel(
                activity.getResources().getString(R.string.ota_watch_upgrade_checkversion));
            activity.getStatusText().setVisibility(View.VISIBLE);
            activity.getStatusText().setText(R.string.ota_watch_upgrade_state_newest);

            activity.showRomVersion(true);
        }
    }

    @Override
    public final void onOtaButtonClick(OTAActivity activity) {
        super.onOtaButtonClick(activity);
        controller.requestWatchInfo();

    }

}
