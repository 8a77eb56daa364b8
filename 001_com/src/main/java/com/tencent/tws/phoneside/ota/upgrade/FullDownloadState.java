/*
 * Keeps all AskDownloadState behaviour, including the size check and confirm dialog. It only swaps
 * the button label and status text for full-package strings after the parent has drawn the screen.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import com.tencent.tws.devicemanager.R;

public final class FullDownloadState extends AskDownloadState {

    public FullDownloadState(int stateId) {
        super(stateId);

    }

    @Override
    public final void updateActivity(OTAActivity activity) {
        super.updateActivity(activity);
        if (activity != null) {
            activity.getProgressButton().setLabel(
                activity.getResources().getString(R.string.ota_watch_upgrade_download_full));

            activity.getStatusText().setText(R.string.ota_watch_upgrade_state_new_version_full);
        }
    }

}
