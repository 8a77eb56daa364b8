/*
 * Runs while a push-type download is in progress. The button takes its alternate state with an
 * empty label and a cancel control. Completion and failure move to states 5 and 4, progress goes
 * to the activity, and a button click or activity detach shows the cancel dialog. A user cancel
 * restarts the download, closes the activity and resets to state zero.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.ota.modules.SoftUpdradeInfo;

public final class PushDownloadState extends OtaStateListener {

    public PushDownloadState(int stateId) {
        super(stateId);
    }

    @Override
    public final void onDownloadComplete() {
        super.onDownloadComplete();
        controller.enterState(5);
    }

    @Override
    public final void onDownloadFailed() {
        super.onDownloadFailed();
        controller.enterState(4);
    }

    @Override
    public final void onDeviceDisconnect(OTAActivity activity) {
        updateActivity(activity);
    }

    @Override
    public final void onDeviceConnect() {
    }

    @Override
    public final void onNewVersion(SoftUpdradeInfo info, boolean needUpdate, String sn,
            boolean haveUserRom) {
        super.onNewVersion(info, needUpdate, sn, haveUserRom);
        dispatchNewVersion(info, haveUserRom);
    }

    @Override
    public final void onActivityAttach(OTAActivity activity) {
        super.onActivityAttach(activity);
        controller.onComplete();
    }

    @Override
    public final void onNewVersionDownloading() {
        final int currentNet = controller.getCurrentNetworkType();
        controller.onStateRequest(currentNet);
    }

    @Override
    public final void updateActivity(OTAActivity activity) {
        super.updateActivity(activity);
        if (activity != null) {
            // This (false, true) button state differs from the (true, false) that the other states
            // use.
            activity.getProgressButton().setButtonState(false, true);
            activity.getProgressButton().setLabel("");

            activity.getStatusText().setVisibility(View.VISIBLE);
            activity.getStatusText().setText(R.string.ota_watch_upgrade_downloading);

            activity.setCancelVisible(true);

            activity.showRomVersion(false);
        }
    }

    @Override
    public final void onActivityDetach(OTAActivity activity) {
        super.onActivityDetach(activity);
        showCancelDialog(activity, false);
    }

    @Override
    public final void onPushProgressUpdate(OTAActivity activity, long reqId) {
        super.onPushProgressUpdate(activity, reqId);
        // Progress for reqId is passed on only when an activity is bound; with none, it is
        // dropped.
        if (activity != null) {
            activity.notifyProgress(reqId);
        }
    }

    @Override
    public final void onOtaButtonClick(OTAActivity activity) {
        super.onOtaButtonClick(activity);
        showCancelDialog(activity, false);
    }

    @Override
    public final void onUserCancel() {
        super.onUserCancel();
        controller.restartDownload();
        controller.finishActivity();
        controller.resetToStateZero(0, false);
    }

    @Override
    public final void onWatchBattery(int level) {
        // Watch battery levels go to onStateRequest, the same entry that onNewVersionDownloading
        // uses for the network type.
        controller.onStateRequest(level);
    }

}
