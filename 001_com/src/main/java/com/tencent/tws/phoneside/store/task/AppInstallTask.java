/*
 * Installs a downloaded third-party APK on the watch, adding package checks to the base download,
 * transfer and timeout flow. The constructor registers with AppPackageManager.
 * onPackageStateChanged decides whether the file is sent, because startInstall never sends it.
 * After the transfer, performRealInstall records the path it installs. onPackageUpdated then
 * accepts only the result for that path, cancels the timeout and unregisters both listeners.
 */
package com.tencent.tws.phoneside.store.task;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.packagemanager.ApplicationManager;
import com.tencent.tws.phoneside.business.AppPackageManager;
import com.tencent.tws.phoneside.store.StoreTaskData;
import com.tencent.tws.phoneside.store.listener.AppStatusListener;
import com.tencent.tws.phoneside.market.download.QubeDownloadManager;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationManager;

import qrom.component.download.DownloadTask;
import qrom.component.log.QRomLog;

/**
 * 负责第三方apk的下载安装流程
 */
public final class AppInstallTask extends BaseInstallTask implements AppStatusListener {
    private String installFilePath;

    static {
        // Assigns the base class's static timeout, 180000 ms or three minutes, when this class is
        // first initialized.
        postInstallTimeoutMs = 180000L;
    }

    public AppInstallTask(Context context, StoreTaskData storeData) {
        super(context, storeData);
        AppPackageManager.getInstance().addListener(this);
    }

    @Override
    protected final void startInstall() {
        // This call uses true and comes before any transfer. -1 and -701 end the task with an
        // error, and any other value only sets install status 1. In this class the file is sent
        // from onPackageStateChanged.
        long r = ApplicationManager.getInstance().installPackage2(filePath, true);
        if (r == -1)
            setErrorState((byte) 100, 2);
        else if (r == -701)
            setErrorState((byte) 32, 4);
        else
            updateInstallStatus(1);
    }

    @Override
    public final void onPackageStateChanged(String filePath, boolean isInstalled, int versionMatched, boolean isCertificationMatched) {
        QRomLog.i("StoreAppTask", "onPackageInfoQuery filePath = " + filePath + ", mFilePath = " + this.filePath);

        // Only a report for this task's own file path goes further; reports for other paths are
        // ignored.
        if (!this.filePath.equals(filePath)) return;

        QRomLog.e("StoreAppTask", "onPackageInfoQuery -- isInstalled = " + isInstalled + ", versionMatched = " + versionMatched + ", isCertificationMatched = " + isCertificationMatched + ", filePath = " + filePath);

        // 未安装或版本允许时才把文件发到手表
        if (!isInstalled)
            sendFileToDevice(filePath);
        else {
            // A certificate mismatch is checked first and wins over any version value.
            // versionMatched 1 gives error 4, 2 and 0 send the file, and any other value leaves
            // the task unchanged.
            if (!isCertificationMatched)
                setErrorState((byte) 32, 6);
            else if (versionMatched == 1)
                setErrorState((byte) 32, 4);
            else if (versionMatched == 2 || versionMatched == 0)
                sendFileToDevice(filePath);
        }
    }

    @Override
    protected final long performRealInstall(String filePath) {
        // Empty until this point; onPackageUpdated compares against it to pick out this install's
        // result.
        installFilePath = filePath;
        QRomLog.v("StoreAppTask", "performRealInstall mInstallFilePath = " + installFilePath + ", this = " + this + ", ThreadId = " + Thread.currentThread().getId());
        return ApplicationManager.getInstance().installPackage2(filePath, false);
    }

    @Override
    public final void onPackageUpdated(String filePath, int result) {
        String logStr = "onPackageInstalled filePath = " + filePath + ", mInstallFilePath = " + installFilePath + ", this = " + this + ", ThreadId = " + Thread.currentThread().getId();
        if (TextUtils.isEmpty(installFilePath)) QRomLog.e("StoreAppTask", logStr);
        else if (!filePath.equals(installFilePath)) QRomLog.v("StoreAppTask", logStr);
        else {
            QRomLog.i("StoreAppTask", logStr);
            // Cancels the pending InstallTimeoutRunnable before it can overwrite this result.
            removeInstallTimeout();
            QRomLog.d("StoreAppTask", "handleInstallResult() packageName is : " + packageName + ", result = " + result + ", filePath = " + filePath);
            DownloadTask dd = taskData.getDownloadData();
            // Result 1 clears the saved installation entry and sets status 33, on which
            // TaskObserverRelay drops the task data. Other results delete the download record and
            // map codes: -3 gives error 7, -1 and 3 give error 4, and any other code changes only
            // the install status.
            if (result == 1) {
                InstallationManager.getInstance(context).removeEntity(packageName);
                setState((byte) 33);
            } else {
                if (dd != null)
                    QubeDownloadManager.getInstance(context).deleteTask(dd.getTaskId(), false);

                updateInstallStatus(0);
                if (result == -3)
                    setErrorState((byte) 32, 7);
                else if (result == -1)
                    setErrorState((byte) 32, 4);
                else if (result == 3)
                    setErrorState((byte) 32, 4);
            }

            // Both listeners are removed on success and on failure, so later transfer or package
            // callbacks no longer reach this task.
            FileTransferManager.getInstance().unRegisterTransferListener(this);
            AppPackageManager.getInstance().removeListener(this);
        }
    }
}
