/*
 * Shows the screen once an install has finished. The status line reports success, version info
 * appears below, and the progress button's sub views are hidden. Device disconnects are ignored, a
 * reset goes back to state zero, and a newly reported version is dispatched as in the other
 * states.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.ota.modules.SoftUpdradeInfo;

public final class InstalledState extends OtaStateListener {

    public InstalledState(int id) {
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
            activity.getmStatusText().setText(R.string.ota_watch_upgrade_installed);
            activity.setVersionInfo(false);
        }
    }

    /**
     * Left empty, so a disconnect after a finished install leaves the success screen as it is.
     */
    @Override
    public final void onDeviceDisconnect(OTAActivity activity) {
    }

    @Override
    public final void onStateReset() {
        super.onStateReset();
        // Uses the same arguments, 0 and false, that InstallFailedState passes for its reset.
        controller.resetToStateZero(0, false);
    }

    @Override
    public final void onNewVersion(SoftUpdradeInfo info, boolean isZF, String downloadUrl, boolean background) {
        super.onNewVersion(info, isZF, downloadUrl, background);
        dispatchNewVersion(info, background);
    }

    @Override
    public final void onBeginCheckVersion() {
        super.onBeginCheckVersion();
    }

}
