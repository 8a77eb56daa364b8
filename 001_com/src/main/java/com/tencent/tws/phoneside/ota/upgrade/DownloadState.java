/*
 * Runs while a download is in progress. The screen shows an animated downloading status with a
 * cancel control. Begin-download and push-progress events re-enter state 3, completion moves to
 * state 5, and watch battery and network reports go to onStateRequest. A user cancel restarts the
 * download, closes the activity and resets to state zero.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.ota.modules.SoftUpdradeInfo;

public final class DownloadState extends OtaStateListener {

    public DownloadState(int stateId) {
        super(stateId);
    }

    @Override
    public final void updateActivity(OTAActivity activity) {
        super.updateActivity(activity);
        if (activity != null) {
            activity.getProgressButton().setButtonState(true, false);
            activity.getProgressButton().setLabel(
                activity.getResources().getString(R.string.ota_watch_upgrade_check_not_cancel_text));

            activity.getStatusText().setVisibility(View.VISIBLE);
            activity.getStatusText().setText(R.string.ota_watch_upgrade_downloading);

            activity.setAnimationRunning(true);
            activity.setCancelVisible(true);
            activity.showRomInfoResource(R.string.ota_watch_upgrade_download_error);
        }
    }

    @Override
    public final void onNewVersion(SoftUpdradeInfo info, boolean needUpdate, String sn, boolean haveUserRom) {
        super.onNewVersion(info, needUpdate, sn, haveUserRom);
        // New-version events go to the shared dispatchNewVersion, as in PushDownloadState.
        dispatchNewVersion(info, haveUserRom);
    }

    @Override
    public final void onBeginDownload() {
        super.onBeginDownload();
        controller.enterState(3);
    }

    @Override
    public final void onPushProgressUpdate(OTAActivity activity, long reqId) {
        super.onPushProgressUpdate(activity, reqId);
        // A push-progress event re-enters state 3 instead of only updating the screen.
        controller.enterState(3);

    }

    @Override
    public final void onDeviceDisconnect(OTAActivity activity) {
        updateActivity(activity);
    }

    @Override
    public final void onActivityAttach(OTAActivity activity) {
        super.onActivityAttach(activity);
        // Attaching an activity makes the controller run onComplete at once.
        controller.onComplete();
    }

    @Override
    public final void onDownloadComplete() {
        super.onDownloadComplete();
        controller.enterState(5);
    }

    @Override
    public final void onOtaButtonClick(OTAActivity activity) {
        super.onOtaButtonClick(activity);
        int netState = controller.getCurrentNetworkType();
        boolean isPhoneConnected = controller.isWatchAvailable();
        // The click restarts only for type 0 with the watch available, or for type 1; type 0 with
        // no watch, or any other type, does nothing.
        boolean isMobleClickCancel = isPhoneConnected && (netState == 0);
        boolean isWifiClickCancel = (netState == 1);
        boolean clickCanReStart = isMobleClickCancel || isWifiClickCancel;

        if (clickCanReStart) {
            controller.startUpgradeAction();
            controller.enterState(3);
        }

    }

    @Override
    public final void onWatchBattery(int level) {
        controller.onStateRequest(level);
    }

    @Override
    public final void onNewVersionDownloading() {
        int currentNet = controller.getCurrentNetworkType();
        // The current network type goes through the same onStateRequest entry used for watch
        // battery levels.
        controller.onStateRequest(currentNet);
    }

    @Override
    public final void onActivityDetach(OTAActivity activity) {
        super.onActivityDetach(activity);
        // Detaching the activity shows the cancel dialog, with false as its flag.
        showCancelDialog(activity, false);
    }

    @Override
    public final void onUserCancel() {
        super.onUserCancel();
        // The order is fixed: the download restarts, the activity closes, and then the machine
        // returns to state 0.
        controller.restartDownload();
        controller.finishActivity();
        controller.resetToStateZero(0, false);
    }

}
