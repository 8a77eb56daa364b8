/*
 * Draws the phone-app upgrade screen and hands the activity to DmUpgradeWupManager. A button click
 * starts that manager's version check, and a state reset takes the activity back from it.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.dmupgrade.DmUpgradeWupManager;

public final class DmUpgradeState extends OtaStateListener {

    public DmUpgradeState(int stateId) {
        super(stateId);

    }

    @Override
    public final void updateActivity(OTAActivity activity) {
        super.updateActivity(activity);

        if (activity != null) {
            activity.getProgressButton().setButtonState(true, false);
            activity.getProgressButton().setProgress(0);
            activity.getProgressButton().setLabel(
                activity.getResources().getString(R.string.ota_watch_upgrade_upgrade_dm));

            activity.getStatusText().setVisibility(View.VISIBLE);
            activity.getStatusText().setText(R.string.ota_watch_upgrade_state_new_version);
            activity.showRomInfoResource(R.string.ota_watch_upgrade_phoneapp_version_low);

            DmUpgradeWupManager.getInstance().setActivity(activity);
        }
    }

    @Override
    public final void onOtaButtonClick(OTAActivity activity) {
        // The version check starts before the superclass click handling, while the other states
        // call the superclass first.
        DmUpgradeWupManager.getInstance().checkVersion(true, false);
        super.onOtaButtonClick(activity);
    }

    @Override
    public final void onStateReset() {
        // The manager drops its activity before the superclass reset runs, so it does not keep the
        // screen once this state is reset.
        DmUpgradeWupManager.getInstance().setActivity(null);

        super.onStateReset();
    }

}
