/*
 * Shows the screen after an install attempt fails. The code given on entry is kept in failCode and
 * picks the message: 1001 shows the file-check warning, and any other value shows the version
 * info. A disconnect redraws the same screen, a connect does nothing, and a reset returns the
 * controller to state zero.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.ota.modules.SoftUpdradeInfo;

public final class InstallFailedState extends OtaStateListener {

    /**
     * Stays 0 until the state is entered, and is overwritten on every entry.
     */
    private long failCode;

    public InstallFailedState(int id) {
        super(id);
        failCode = 0;
    }

    @Override
    public final void onEnterState(long arg, boolean hasPrev) {
        super.onEnterState(arg, hasPrev);
        failCode = arg;
    }

    @Override
    public final void updateActivity(OTAActivity activity) {
        super.updateActivity(activity);
        if (activity != null) {
            activity.getmProgressButton().setSubViewVisiable(false, false);
            activity.getmStatusText().setVisibility(View.VISIBLE);
            activity.getmStatusText().setText(R.string.ota_watch_upgrade_install_failed);
            if (failCode == 1001) {
                activity.setWarningInfo(R.string.ota_watch_upgrade_install_failed_filecheck);
            } else {
                activity.setVersionInfo(false);
            }
        }
    }

    @Override
    public final void onDeviceDisconnect(OTAActivity activity) {
        // Redrawing keeps the failure message on screen instead of moving to another state.
        updateActivity(activity);
    }

    @Override
    public final void onDeviceConnect() {
    }

    @Override
    public final void onStateReset() {
        super.onStateReset();
        controller.resetToStateZero(0, false);
    }

    @Override
    public final void onNewVersion(SoftUpdradeInfo info, boolean isZF, String downloadUrl, boolean background) {
        super.onNewVersion(info, isZF, downloadUrl, background);
        dispatchNewVersion(info, background);
    }

}
