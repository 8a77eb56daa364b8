/*
 * Base OTA upgrade state handler whose callbacks mostly just log their event under the "TwsOTA"
 * tag, so each state can override only the events it cares about. A few defaults act through the
 * shared WatchUpgradeManager held in controller: on connect, and on entering a state with
 * startActivity set, it calls showActivityError; on disconnect it calls refreshActivityUi;
 * dispatchNewVersion hands a found update to showUpgradePrompt. Static synchronized helpers save
 * and load per-device update info in PrefsHelper under keys built as idText plus a suffix. An
 * _ota_exist value of 1 gates loading, and separate fixed keys record the most recent install.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.content.Context;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.ota.modules.SoftUpdradeInfo;
import com.tencent.tws.qrom.app.AlertDialog;

import qrom.component.log.QRomLog;

public class OtaStateListener {
    /**
     * Taken from WatchUpgradeManager.getInstance() when each listener is constructed, so all
     * default callbacks report to that one manager.
     */
    WatchUpgradeManager controller = WatchUpgradeManager.getInstance();

    public void onNewVersion(SoftUpdradeInfo info, boolean fromUser, String idText, boolean needsUpdate) {
        QRomLog.e("TwsOTA", "OnNewVersion " + this.getClass().getName());
    }

    public void onNoVersionFound(long downloadId) {
        QRomLog.e("TwsOTA", "OnNoVersionFound " + this.getClass().getName());
    }

    public void onDownloadComplete() {
        QRomLog.e("TwsOTA", "OnDownloadComplete " + this.getClass().getName());
    }

    public void onBeginDownload() {
        QRomLog.e("TwsOTA", "OnBeginDownload " + this.getClass().getName());
    }

    public void onBeginCheckVersion() {
        QRomLog.e("TwsOTA", "OnBeginCheckVersion " + this.getClass().getName());
    }

    /**
     * By default a disconnect only asks the controller to refresh the activity UI.
     */
    public void onDeviceDisconnect(OTAActivity activity) {
        QRomLog.e("TwsOTA", "OnDeviceDisconnect " + this.getClass().getName());
        controller.refreshActivityUi();
    }

    public void onDownloadFailed() {
        QRomLog.e("TwsOTA", "OnDownloadFailed " + this.getClass().getName());

    }

    public void onBeginPushRequest() {
        QRomLog.e("TwsOTA", "OnBeginPushReqest " + this.getClass().getName());
    }

    public void onPushError() {
        QRomLog.e("TwsOTA", "OnPushError " + this.getClass().getName());
    }

    public void onUpgradeComplete() {
        QRomLog.e("TwsOTA", "OnUpgradeComplete " + this.getClass().getName());
    }

    public void onUpgradeError(int errorCode) {
        QRomLog.e("TwsOTA", "OnUpgradeError " + this.getClass().getName());
    }


    /**
     * The default asks the controller to show the error view on every connect, whatever the
     * current state.
     */
    public void onDeviceConnect() {
        QRomLog.e("TwsOTA", "OnDeviceConnect " + this.getClass().getName());
        controller.showActivityError();
    }

    /**
     * Stops the animation here, then lets updateActivity do the rest of the reset. A null activity
     * skips this step and is still passed on, which updateActivity also tolerates.
     */
    public void onActivityReset(OTAActivity activity) {
        if (activity != null) {
            activity.setAnimationRunning(false);
        }
        updateActivity(activity);
    }

    /**
     * Puts the activity back to idle by cancelling any open updateDialog, hiding the cancel
     * control and stopping the animation. It does nothing when activity is null.
     */
    public void updateActivity(OTAActivity activity) {
        QRomLog.e("TwsOTA", "updateActivity " + this.getClass().getName());
        if (activity != null) {
            if (activity.updateDialog != null) {
                activity.updateDialog.cancel();
            }
            activity.setCancelVisible(false);
            activity.setAnimationRunning(false);
        }
    }

    public void onNewVersionDownloading() {
        QRomLog.e("TwsOTA", "OnNewVersionDownloading " + this.getClass().getName());

        
    }

    public void onPushProgress(OTAActivity activity, long progress) {
        QRomLog.e("TwsOTA", "OnPushProgress " + this.getClass().getName());
    }

    
    public void onPushComplete(String buildNo) {
        QRomLog.e("TwsOTA", "OnPushComplete " + buildNo + " " + this.getClass().getName());
    }

    public void onWatchBattery(int batteryLevel) {
    }

    /**
     * Stores the created dialog in activity.updateDialog so that updateActivity can cancel it
     * later. The activity must not be null, because the builder and that field both use it.
     */
    protected void showCancelDialog(OTAActivity activity, boolean interrupt) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(R.string.ota_watch_upgrade_ask_cancel);
        // The listener itself is passed to both button handlers.
        builder.setNegativeButton(R.string.Cancel, new IgnoreClickListener(this));
        builder.setPositiveButton(R.string.confirm,
                new ConfirmClickListener(this));
        activity.updateDialog = builder.create();
        activity.updateDialog.show();
    }

    public void onActivityToggle(OTAActivity activity, boolean checked) {
    }

    public void onUserCancel() {
        QRomLog.e("TwsOTA", "OnUserCancel " + this.getClass().getName());

    }

    public void onActivityAttach(OTAActivity activity) {

    }

    public void onRemoteUpgradeBegin(Device device, SoftUpdradeInfo info) {
        QRomLog.e("TwsOTA", "OnRemoteUpgradeBegin " + this.getClass().getName());

    }
    
    public OtaStateListener(int flag){
        
    }
    
    /**
     * Key suffixes appended to a device id text, so each device keeps its own entry; for example,
     * idText "abc" with OTA_URL gives the key "abc_ota_full_url".
     */
    static final String OTA_EXIST = "_ota_exist";
    
    static final String OTA_SIZE = "_ota_full_file_size";
    static final String OTA_PATCH_SIZE = "_ota_patch_file_size";
    static final String OTA_PATCH_URL = "_ota_patch_url";
    static final String OTA_URL = "_ota_full_url";
    static final String OTA_VERSION = "_ota_version";
    static final String OTA_BUILDNO = "_ota_build_no";
    static final String OTA_DOWNLOAD_ID = "_ota_download_id";
    static final String OTA_DOWNLOAD_ON_MOBILE = "_ota_download_on_mobile";
    
    
    /**
     * Fixed keys with no device prefix, so only one last-install record exists and each save
     * overwrites the previous one.
     */
    static final String TAG_LAST_INSTALL_WATCH_ID = "TAG_LAST_INSTALL_WATCH_ID";
    static final String TAG_LAST_INSTALL_WATCH_TYPE = "TAG_LAST_INSTALL_WATCH_TYPE";
    static final String TAG_LAST_INSTALL_WATCH_BUILDNO = "TAG_LAST_INSTALL_WATCH_BUILDNO";
    static final String TAG_LAST_OLD_WATCH_BUILDNO = "TAG_LAST_OLD_WATCH_BUILDNO";
    static final String TAG_LAST_OLD_WATCH_VERSION = "TAG_LAST_OLD_WATCH_VERSION";
    static final String TAG_LAST_INSTALL_WATCH_VERSION = "TAG_LAST_INSTALL_WATCH_VERSION";
    
    
    /**
     * Returns -1 and writes nothing when idText is null or empty; otherwise it stores every field
     * and returns 0. The needsUpdate flag goes under the OTA_DOWNLOAD_ON_MOBILE key, and info must
     * not be null.
     */
    public static synchronized int saveOtaInfo(Context context,
                                               SoftUpdradeInfo info, String idText, long downloadId, boolean needsUpdate) {
        if (idText == null || idText.equals("")) {
            return -1;
        }
        PrefsHelper.putString(context, idText + OTA_URL, info.sFullPackageUrl);
        PrefsHelper.putString(context, idText + OTA_PATCH_URL, info.sPatchPackageUrl);
        PrefsHelper.putLong(context, idText + OTA_SIZE, info.iFullPackageSize);
        PrefsHelper.putLong(context, idText + OTA_PATCH_SIZE, info.iPatchPackageSize);
        PrefsHelper.putString(context, idText + OTA_VERSION, info.sVer);
        PrefsHelper.putString(context, idText + OTA_BUILDNO, info.sBuildNo);
        PrefsHelper.putLong(context, idText + OTA_DOWNLOAD_ID, downloadId);
        PrefsHelper.putBoolean(context, idText + OTA_DOWNLOAD_ON_MOBILE, needsUpdate);
        
        // mark ota exist
        PrefsHelper.putLong(context, idText + OTA_EXIST, 1L);
        return 0;
    }
    
    /**
     * Returns null unless the idText marker equals 1. Otherwise it rebuilds an UpgradeState,
     * filling info from the stored fields, reqId from the saved download id and needsUpdate from
     * the mobile-download flag. It locks the class, like saveOtaInfo.
     */
    public static synchronized UpgradeState loadOtaInfo(Context context,
                                                        String idText) {
        UpgradeState updradeInfo = new UpgradeState();
        updradeInfo.info = new SoftUpdradeInfo();
        
        // mark ota lose!
        if (PrefsHelper.getLong(context, idText + OTA_EXIST) != 1L) {
          return null; 
        }
        updradeInfo.info.sFullPackageUrl = PrefsHelper.getString(context, idText + OTA_URL);
        updradeInfo.info.sPatchPackageUrl  = PrefsHelper.getString(context, idText + OTA_PATCH_URL);
        updradeInfo.info.iFullPackageSize = PrefsHelper.getLong(context, idText + OTA_SIZE);
        updradeInfo.info.iPatchPackageSize = PrefsHelper.getLong(context, idText + OTA_PATCH_SIZE);
        updradeInfo.info.sVer = PrefsHelper.getString(context, idText + OTA_VERSION);
        updradeInfo.info.sBuildNo =PrefsHelper.getString(context, idText + OTA_BUILDNO);
        updradeInfo.reqId = PrefsHelper.getLong(context, idText + OTA_DOWNLOAD_ID);
        updradeInfo.needsUpdate = PrefsHelper.getBoolean(context, idText + OTA_DOWNLOAD_ON_MOBILE);
        return updradeInfo;
    }
    
    /**
     * Only the marker is reset, so the stored fields stay in place, but loadOtaInfo returns null
     * until the next saveOtaInfo sets the marker to 1 again.
     */
    public static synchronized void clearOtaExist(Context context, String idText) {
        PrefsHelper.putLong(context, idText + OTA_EXIST, 0L);
    }
    
    /**
     * Writes the target device and its new and old version and build number to the global keys,
     * replacing any earlier record.
     */
    public static synchronized void saveLastInstallInfo(Context context,
                                                        String type, String id, String newVersion, String newBuildNo,
                                                        String oldVersion, String oldBuildNo
    ) {
        PrefsHelper.putString(context, TAG_LAST_INSTALL_WATCH_ID, id);
        PrefsHelper.putString(context, TAG_LAST_INSTALL_WATCH_TYPE, type);
        PrefsHelper.putString(context, TAG_LAST_INSTALL_WATCH_VERSION, newVersion);
        PrefsHelper.putString(context, TAG_LAST_INSTALL_WATCH_BUILDNO, newBuildNo);
        PrefsHelper.putString(context, TAG_LAST_OLD_WATCH_BUILDNO, oldBuildNo);
        PrefsHelper.putString(context, TAG_LAST_OLD_WATCH_VERSION, oldVersion);

        
    }

    public void onActivityDetach(OTAActivity activity) {

        
    }

    public void onOtaButtonClick(OTAActivity activity) {
        QRomLog.e("TwsOTA", "onOTAButtonClick " + this.getClass().getName());
    }

    /**
     * Hands cleanup to the OtaResourceManager instance.
     */
    public void releaseResources() {
        OtaResourceManager.getInstance().release();
    }

    public void onStateReset() {
    }

    public void onEnterState(long stateId, boolean startActivity) {
        QRomLog.e("TwsOTA", "enter state " + this.getClass().getName());
       // The controller is asked to show the error view only when startActivity is true.
       if(startActivity)
        controller.showActivityError();
    }

    public void onStateEntered() {
        
    }

    public void onExitState() {
        
        QRomLog.e("TwsOTA", "exit state " + this.getClass().getName());
    }

    /**
     * Subclasses call this to pass a found update to the controller's upgrade prompt.
     */
    protected void dispatchNewVersion(SoftUpdradeInfo info, boolean needsUpdate) {
        controller.showUpgradePrompt(info, needsUpdate);
    }

    public static synchronized void clearLastInstallInfo(Context context) {
        // Clears the record by writing empty strings to all six keys rather than removing them, so
        // readers get "" afterwards.
        saveLastInstallInfo(context, "", "", "", "", "", "");
    }

    public void onPushProgressUpdate(OTAActivity activity, long progress) {
        
    }
}
