/*
 * Installs a watch face through the base flow: it sends the file as soon as installation starts,
 * then calls WatchfaceRequester with the path once the transfer completes. The request id from
 * performRealInstall is the only link to onWatchfaceProgress. That method cancels the timeout,
 * records success or a converted error, and unregisters both listeners.
 */
package com.tencent.tws.phoneside.store.task;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.phoneside.business.watchface.WatchfaceManager;
import com.tencent.tws.phoneside.business.watchface.WatchfaceRequester;
import com.tencent.tws.phoneside.store.StoreTaskData;
import com.tencent.tws.phoneside.store.listener.WatchfaceCallback;
import com.tencent.tws.phoneside.market.download.QubeDownloadManager;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationManager;
import com.tencent.tws.phoneside.my.watchface.WatchfaceEntity;
import com.tencent.tws.provider.CommonUtils;

import qrom.component.download.DownloadTask;
import qrom.component.log.QRomLog;

/**
 * 负责WatchFace的下载安装流程
 */
public final class WatchfaceInstallTask extends BaseInstallTask implements WatchfaceCallback {
    private long installId;

    static {
        // Assigns the shared static timeout, 120000 ms or two minutes, when this class is first
        // initialized.
        postInstallTimeoutMs = 120000L;
    }

    public WatchfaceInstallTask(Context context, StoreTaskData storeData) {
        super(context, storeData);
        WatchfaceManager.getInstance(context).addListener(this);
    }

    @Override
    protected final void startInstall() {
        // No package check comes before sending, unlike the app task.
        sendFileToDevice(filePath);
    }

    @Override
    protected final long performRealInstall(String filePath) {
        // Kept so onWatchfaceProgress handles only the reply to this request; the same value goes
        // back to onTransferComplete as its result.
        installId = WatchfaceRequester.getInstance().reqInstallWatchface(filePath);
        return installId;
    }

    @Override
    public final void onWatchfaceProgress(int errCode, long installRequestId, WatchfaceEntity entity) {
        if (installId == installRequestId) {
            removeInstallTimeout();

            if (entity == null || TextUtils.isEmpty(entity.watchfaceName))
                QRomLog.d("StoreWatchfaceTask", "handleInstallResult, pkgName is : " + packageName + ", errCode = " + errCode);
            else {
                QRomLog.d("StoreWatchfaceTask", "handleInstallResult, pkgName is : " + entity.watchfaceName + ", errCode = " + errCode);
            }

            DownloadTask dd = taskData.getDownloadData();
            // Error code 0 stores the returned entity and ends with status 33. Any other code
            // deletes the download record and reports status 32 with the code translated by
            // CommonUtils.
            if (errCode == 0) {
                taskData.setWatchfaceEntity(entity);

                InstallationManager.getInstance(context).removeEntity(packageName);
                setState((byte) 33);
            } else {
                if (dd != null)
                    QubeDownloadManager.getInstance(context).deleteTask(dd.getTaskId(), false);

                updateInstallStatus(0);
                setErrorState((byte) 32, CommonUtils.convertErrorCode(3, 1, errCode));
            }

            FileTransferManager.getInstance().unRegisterTransferListener(this);
            WatchfaceManager.getInstance(context).removeListener(this);
        }
    }
}
