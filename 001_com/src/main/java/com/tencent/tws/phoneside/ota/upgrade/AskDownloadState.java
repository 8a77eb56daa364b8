/*
 * Shows the screen that offers a download and routes the next step. updateActivity resets the
 * progress button to zero with a download label, and the event callbacks move the shared
 * controller to numbered states. A button click picks by network type between a size-checked
 * confirm dialog, a direct refresh of upgrade info, or a toast. FullDownloadState extends this
 * class and changes only the labels.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;
import android.widget.Toast;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.qrom.app.AlertDialog;

public class AskDownloadState extends OtaStateListener {

    public AskDownloadState(int stateId) {
        super(stateId);
    }

    @Override
    public final void onBeginDownload() {
        super.onBeginDownload();
        // Each begin-download event leaves this state for state 3, after the superclass handler
        // has run.
        controller.enterState(3);
    }

    @Override
    public final void onBeginCheckVersion() {
        super.onBeginCheckVersion();
        controller.enterState(1);
    }

    @Override
    public final void onEnterState(long code, boolean isNeedUpdate) {
        super.onEnterState(code, isNeedUpdate);

        int type = controller.getCurrentNetworkType();
        // Only network type 1 starts a background refresh on entering; any other type adds nothing
        // to the superclass handling.
        if (type == 1) {
            controller.refreshWhenHidden();
        }
    }

    @Override
    public void updateActivity(OTAActivity activity) {
        super.updateActivity(activity);
        if (activity != null) {
            activity.getProgressButton().setButtonState(true, false);
            activity.getProgressButton().setProgress(0);
            activity.getProgressButton().setLabel(
                activity.getResources().getString(R.string.ota_watch_upgrade_download));
            activity.getStatusText().setVisibility(View.VISIBLE);
            activity.getStatusText().setText(R.string.ota_watch_upgrade_state_new_version);
            activity.showRomVersion(false);
        }
    }

    @Override
    public final void onDownloadFailed() {
        super.onDownloadFailed();
        controller.enterState(4);
    }

    @Override
    public final void onOtaButtonClick(OTAActivity activity) {
        super.onOtaButtonClick(activity);
        int netState = WatchUpgradeManager.getNetworkType(activity);
        if (netState == 0) {
            // download if it's not too big for mobile net
            long packageSize = controller.getUpgradePackageSize();
            // The test is strictly greater, so a package of exactly 104857600 bytes still gets the
            // confirm dialog, while 104857601 bytes gets only the long toast.
            if (packageSize > 104857600L) {
                controller.showToast(R.string.ota_watch_upgrade_file_too_big, Toast.LENGTH_LONG);
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(R.string.ota_watch_upgrade_ask_before_download);
                builder.setNegativeButton(R.string.Cancel,
                    new CancelClickListener(this));
                builder.setPositiveButton(R.string.download,
                    new DownloadClickListener(this));
                // The dialog is kept in the activity's updateDialog field; its Download button
                // goes through DownloadClickListener, while Cancel does nothing beyond closing it.
                activity.updateDialog = builder.create();
                activity.updateDialog.show();
            }
        } else if (netState == 1) {
            // refresh upgrade info
            controller.refreshUpgradeInfo(false, false);
            // The same refresh-then-clear pair runs in DownloadClickListener, there with true as
            // the first argument.
            controller.clearCancelFlag();
        } else {
            // Any network type other than 0 or 1 only shows a short toast and changes no state.
            controller.showToast(R.string.ota_watch_upgrade_net_invalid, Toast.LENGTH_SHORT);
        }
    }

}
