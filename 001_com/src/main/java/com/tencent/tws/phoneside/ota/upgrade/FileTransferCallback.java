/*
 * Listens to file transfers for the upgrade manager and ignores every event whose request id
 * differs from the manager's fileRequestId. Progress redraws the bound activity under the
 * manager's lock. Completion resets progress, unregisters this listener and backs up the watchface
 * list. A cancel reports -1 progress, and an error cancels the upgrade.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.filetransfermanager.listener.FileTransferListener;

import qrom.component.log.QRomLog;

final class FileTransferCallback implements FileTransferListener {

    private FileTransferManager mInstance;

    final WatchUpgradeManager owner;

    FileTransferCallback(WatchUpgradeManager owner, FileTransferManager mInstance) {
        this.owner = owner;
        this.mInstance = mInstance;
    }

    @Override
    public final void onTransferProgress(long requestId, String fileName, long progress) {
        if (this.owner.fileRequestId != requestId) {
            return;
        }

        // upgradeStartTime holds the last reported progress, so a repeat of the same value is
        // dropped and the activity is redrawn only on a change.
        if (this.owner.upgradeStartTime == progress) {
            return;
        }

        this.owner.upgradeStartTime = progress;
        synchronized (this.owner.lock) {
            this.owner.updateProgress(this.owner.activity, progress);
        }
    }

    @Override
    public final void onTransferComplete(long requestId, String fileName) {
        if (this.owner.fileRequestId != requestId) {
            QRomLog.e("TwsOTA", "it's NOT my file :  " + fileName);
            return;
        }

        // Resetting to 0 means a later progress value of 0 is treated as a repeat and dropped.
        this.owner.upgradeStartTime = 0;
        WatchUpgradeManager.notifyProgress(owner, -1L);
        QRomLog.e("TwsOTA", "pushing complete, file " + fileName);
        this.mInstance.unRegisterTransferListener(this.owner.fileTransferListener);
        // The backup callback receives this listener and the file name, and runs only after the
        // listener is unregistered.
        WatchfaceNameListFileHelper.getInstance().backupWatchfaceList(
            new WatchfaceNameListFileHelper.BackupCallback(this, fileName));
    }

    @Override
    public final void onTransferCancel(long requestId, int reason) {
        if (this.owner.fileRequestId != requestId) {
            return;
        }
        WatchUpgradeManager.notifyProgress(owner, -1L);
        QRomLog.e("TwsOTA", "pushing cancel, reasion " + reason);
    }

    @Override
    public final void onTransferError(long requestId, String fileName, int errorCode) {
        QRomLog.e("TwsOTA", "OTA pushing failed, mReqId " + this.owner.fileRequestId + " requestId " + requestId);
        if (this.owner.fileRequestId != requestId) {
            QRomLog.e("TwsOTA", "it's NOT my file error");
            return;
        }

        QRomLog.e("TwsOTA", "pushing failed, errorCode " + errorCode);
        
        owner.cancelUpgrade();
    }

}
