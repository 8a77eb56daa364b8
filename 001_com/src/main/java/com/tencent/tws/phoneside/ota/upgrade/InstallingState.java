/*
 * Handles the state while the watch installs the pushed update. It saves an upgrade record when
 * the remote side begins, moves to state 11 when the upgrade completes, and moves to state 10
 * after a delay on error, carrying the error code. A disconnect only redraws the screen, and a
 * reconnect asks the controller for the upgrade result, so a lost link is not handled as a failure
 * here.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.ota.modules.SoftUpdradeInfo;

public final class InstallingState extends OtaStateListener {

    public InstallingState(int id) {
        super(id);
    }

    @Override
    public final void onEnterState(long arg, boolean hasPrev) {
        super.onEnterState(arg, hasPrev);
    }

    @Override
    public final void updateActivity(OTAActivity activity) {
        super.updateActivity(activity);
        if (activity != null) {
            activity.getmProgressButton().setSubViewVisiable(false, false);
            activity.getmStatusText().setVisibility(View.VISIBLE);
            activity.getmStatusText().setText(R.string.ota_watch_upgrade_installing);
            // Shows the do-not-close warning string where the version info would otherwise appear.
            activity.setWarningInfo(R.string.ota_watch_upgrade_donot_close_dm);
        }
    }

    @Override
    public final void onRemoteUpgradeBegin(Device device, SoftUpdradeInfo info) {
        super.onRemoteUpgradeBegin(device, info);
        // The record is saved as soon as the watch reports the start, so it exists even if
        // completion is never received.
        controller.saveUpgradeRecord(device, info);
    }
    
    @Override
    public final void onUpgradeComplete() {
        super.onUpgradeComplete();
        controller.enterState(11);
    }

    @Override
    public final void onUpgradeError(int errCode) {
        super.onUpgradeError(errCode);
        // The error code travels with the delayed state change.
        controller.enterStateWithDelay(10, errCode);
    }

    @Override
    public final void onDeviceDisconnect(OTAActivity activity) {
        updateActivity(activity);
    }

    @Override
    public final void onDeviceConnect() {
        super.onDeviceConnect();
        controller.checkUpgradeResult();
    }
    
    @Override
    public final void onNewVersion(SoftUpdradeInfo info, boolean isZF, String downloadUrl, boolean background) {
        super.onNewVersion(info, isZF, downloadUrl, background);
        dispatchNewVersion(info, background);
    }
}
