/*
 * Drives the watch-app half of a store task: once the base class has downloaded and checked the
 * APK, it calls installPackage with the flag set to true, and the onPackageInfoQuery answer
 * decides whether to transfer the file, stop with an error, or do nothing. After the base class
 * finishes the transfer it calls performRealInstall, which records the path that the install
 * callback must match. A matching install callback cancels the install timeout, maps the result
 * onto the shared StoreData and unregisters both listeners.
 */
package com.tencent.tws.phoneside.store.task;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.packagemanager.ApplicationManager;
import com.tencent.tws.phoneside.business.AppManagerBusiness;
import com.tencent.tws.phoneside.market.download.QRomDownloadManager;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationProviderManager;
import com.tencent.tws.phoneside.store.StoreData;
import com.tencent.tws.phoneside.store.observer.AppInstallObserver;

import qrom.component.download.QRomDownloadData;
import qrom.component.log.QRomLog;

/**
 * Phone-side task for watch apps. It registers as an install observer when constructed and
 * unregisters only in destroy(), after the install callback that matches its own file or after
 * a package query that ends with an error.
 */
public class StoreAppTask extends StoreTask implements AppInstallObserver {
    private static final String TAG = "StoreAppTask";

    /**
     * Path handed to performRealInstall; it stays null until a transfer completes, so
     * onPackageInstalled ignores every callback that arrives before then.
     */
    private String mInstallFilePath;

    static {
        // StoreTask declares this shared static field without a value, so it holds 0 until an
        // initializer like this runs; the timer armed after a transfer waits this many
        // milliseconds, here 180 seconds.
        INSTALL_TIMEOUT = 180_000L;
    }

    public StoreAppTask(Context context, StoreData storeData) {
        super(context, storeData);
        // Registration happens on construction, so the task receives query and install callbacks
        // for every package; the callbacks filter by path.
        AppManagerBusiness.getInstance().addAppInstallObserver(this);
    }

    @Override
    protected void queryFromWatch() {
        performPackageInfoQuery();
    }

    private void performPackageInfoQuery() {
        // A return of -1 or -701 ends the task at once; any other value only marks the
        // installation record as in progress (status 1) and leaves the next step to
        // onPackageInfoQuery.
        final long result = ApplicationManager.getInstance().installPackage(mFilePath, true);
        if (result == -1) {
            // -1 is reported at stage 100 with type 2, the same pair checkBtConnected uses for a
            // missing connection.
            notifyErrorEvent((byte) 100, 2);
            destroy();
        } else if (result == -701) {
            notifyErrorEvent((byte) 32, 4);
            destroy();
        } else {
            setInstallStatus(1);
        }
    }

    @Override
    protected long performRealInstall(String filePath) {
        mInstallFilePath = filePath;
        QRomLog.v(TAG, "performRealInstall mInstallFilePath = " + mInstallFilePath + ", this = " + this + ", " +
                "ThreadId = " + Thread.currentThread().getId());
        // The returned code is read by StoreTask.onTransferComplete: -1 and -701 become errors,
        // anything else moves to status 30.
        return ApplicationManager.getInstance().installPackage(filePath, false);
    }


    @Override
    public void onPackageInfoQuery(String filePath, boolean isInstalled, int versionMatched, boolean
            isCertificationMatched) {
        QRomLog.i(TAG, "onPackageInfoQuery filePath = " + filePath + ", mFilePath = " + mFilePath);
        // Observers are global, so callbacks for other tasks' files arrive here too and are
        // dropped by the path comparison.
        if (!mFilePath.equals(filePath)) {
            return;
        }

        QRomLog.e(TAG, "onPackageInfoQuery -- isInstalled = " + isInstalled + ", versionMatched = " +
                versionMatched + ", isCertificationMatched = " + isCertificationMatched + ", filePath = " +
                filePath);
        // Not installed, or installed with versionMatched 0 or 2, leads to a transfer;
        // versionMatched 1 fails at stage 32 with type 4, and any other value leaves the task
        // waiting with no event.
        if (!isInstalled) {
            performTransfer(filePath);
        } else {
            // The certificate is checked before the version, so installed with a certificate
            // mismatch and versionMatched 2 fails with type 6 instead of transferring.
            if (!isCertificationMatched) {
                notifyErrorEvent((byte) 32, 6);
                destroy();
                return;
            }
            if (versionMatched == 2 || versionMatched == 0) {
                performTransfer(filePath);
            } else if (versionMatched == 1) {
                notifyErrorEvent((byte) 32, 4);
                destroy();
            }
        }
    }

    @Override
    public void onPackageInstalled(String filePath, int result) {
        String logInfo = "onPackageInstalled filePath = " + filePath + ", mInstallFilePath = " + mInstallFilePath +
                ", this = " + this + ", ThreadId = " + Thread.currentThread().getId();
        // An empty path means this task has not reached performRealInstall, so the callback cannot
        // be its own.
        if (TextUtils.isEmpty(mInstallFilePath)) {
            QRomLog.e(TAG, logInfo);
            return;
        }

        if (!filePath.equals(mInstallFilePath)) {
            QRomLog.v(TAG, logInfo);
            return;
        }
        QRomLog.i(TAG, logInfo);
        // 安装出现了回调,说明安装过程中没有超时，销毁超时报警
        removeInstallTimeout();
        // destroy runs for every matching result, success or failure.
        handleInstallResult(filePath, result);
        destroy();
    }

    private void handleInstallResult(String filePath, int result) {
        QRomLog.d(TAG, "handleInstallResult() packageName is : " + mPackageName + ", result = " + result +
                ", filePath = " + filePath);

        QRomDownloadData downloadData = mStoreData.getDownloadData();
        // 1 is success: the pending installation record for the package is deleted and status 33
        // is published.
        if (result == 1) {
            InstallationProviderManager.getInstance(mContext).deleteInstallationDataViaPkgName(mPackageName);
            notifyStoreTaskStatusChanged((byte) 33);
        } else {
            if (downloadData != null) {
                // On any other result the download task is removed and the record reset to 0; only
                // -3 (type 7), -1 and 3 (both type 4) raise a stage-32 error, so a code such as -2
                // publishes no new event.
                QRomDownloadManager.getInstance(mContext).deleteTask(downloadData.getId(), false);
            }
            setInstallStatus(0);
            if (result == -3) {
                notifyErrorEvent((byte) 32, 7);
            } else if (result == -1) {
                notifyErrorEvent((byte) 32, 4);
            } else if (result == 3) {
                notifyErrorEvent((byte) 32, 4);
            }
        }
    }

    private void destroy() {
        // Undoes both registrations: the transfer listener set in StoreTask.init and the install
        // observer added in the constructor.
        FileTransferManager.getInstance().unRegisterTransferListener(this);
        AppManagerBusiness.getInstance().removeAppInstallObserver(this);
    }

}
