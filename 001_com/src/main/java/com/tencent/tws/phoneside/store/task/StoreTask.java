/*
 * Runs one store item through download, pre-install checks, Bluetooth transfer to the watch and
 * install, and reports each step by writing status and error fields into the shared StoreData and
 * calling the listener. startTask queues the download; when the download observer sees completion
 * it records the file path and calls install, which validates the file and hands over to the
 * subclass's queryFromWatch. Subclasses call performTransfer to send the file; transfer callbacks,
 * matched by mFileTransferId, then call performRealInstall and arm a timeout that the subclass
 * cancels with removeInstallTimeout. Statuses are byte codes, and errors reuse the status field to
 * hold the stage where they happened.
 */
package com.tencent.tws.phoneside.store.task;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.filetransfermanager.listener.FileTransferListener;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.phoneside.market.download.OptUtil;
import com.tencent.tws.phoneside.market.download.QRomDownloadManager;
import com.tencent.tws.phoneside.market.download.StringUtil;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationProviderManager;
import com.tencent.tws.phoneside.store.StoreData;
import com.tencent.tws.phoneside.store.StoreError;
import com.tencent.tws.phoneside.store.StoreTaskUtils;
import com.tencent.tws.util.FileUtils;
import com.tencent.tws.util.SeqGenerator;

import java.io.File;

import qrom.component.download.QRomDownloadData;
import qrom.component.download.QRomDownloadTaskObserver;
import qrom.component.download.QRomDownloadUtils;
import qrom.component.log.QRomLog;

/**
 * {@link StoreTask} 下载-> 安装
 */
public abstract class StoreTask implements FileTransferListener {

    private static final String TAG = "StoreTask";

    public static final byte TASK_TYPE_WATCH_FACE = 1;
    public static final byte TASK_TYPE_WATCH_APP = 2;

    /**
     * Milliseconds the install timeout waits; nothing is assigned here, so unless a subclass's
     * static initializer sets it, the timeout runs as soon as the handler reaches it.
     */
    protected static long INSTALL_TIMEOUT;

    protected Context mContext;
    protected StoreData mStoreData;
    private StoreTaskListener mStoreTaskListener;

    /**
     * Created in init on the constructing thread, so that thread needs a Looper; it runs the
     * install timeout, tagged with mPackageName as token.
     */
    private Handler mHandler;

    protected String mPackageName;
    /**
     * Starts as StoreData's path and is replaced when the download finishes; the install checks
     * and the subclass's path matching both read this field.
     */
    protected String mFilePath;

    /**
     * Sequence id of the current transfer; callbacks carrying any other id are ignored.
     */
    private long mFileTransferId;

    public StoreTask(Context context, StoreData storeData) {
        mContext = context;
        mStoreData = storeData;
        init();
    }

    private void init() {
        mPackageName = mStoreData.getPackageName();
        mFilePath = mStoreData.getFilePath();
        mHandler = new Handler();
        QRomLog.v(TAG, "mPackageName = " + mPackageName + ", mFilePath = " + mFilePath);
        FileTransferManager.getInstance().setFileTransferListener(this);
    }

    public void setTaskListener(StoreTaskListener storeTaskListener) {
        mStoreTaskListener = storeTaskListener;
    }

    /**
     * 开始下载安装
     */
    public void startTask() {
        int status = mStoreData.getStatus();
        // Only a fresh task (0) or one already marked downloading (10) may start; any other
        // status, such as 13 after a finished download, throws.
        boolean ready = status == 0 || status == 10;
        if (!ready) {
            throw new RuntimeException("current status is " + status);
        }
        download();
    }

    private void download() {
        performDownload();
        // Status 10 is published after the task is queued, so a failure while building the
        // download data throws before any listener hears of it.
        notifyStoreTaskStatusChanged((byte) 10);
    }

    private void performDownload() {
        QRomDownloadData downloadData = createAndSetDownloadData(mContext, mStoreData);
        QRomDownloadManager.getInstance(mContext).addNewTask(downloadData, mQRomDownloadTaskObserver);
    }

    private QRomDownloadTaskObserver mQRomDownloadTaskObserver = new QRomDownloadTaskObserver() {
        @Override
        public void onTaskStateChanged(QRomDownloadData downloadData) {
            if (downloadData == null) {
                QRomLog.w(TAG, "onTaskStateChanged() downloadData is NULL");
                return;
            }
            dispatchDownload(downloadData);
        }

        private void dispatchDownload(QRomDownloadData downloadData) {
            String packageName = downloadData.getPkgName();
            String fileName = downloadData.getFileName();
            if (TextUtils.isEmpty(packageName)) {
                QRomLog.e(TAG, "onTaskStateChanged() fileName = " + fileName + ", url = " + downloadData.getUrl());
                return;
            }

            int status = downloadData.getStatus();
            // The latest download data is stored on every callback that has a package name, so
            // later steps such as handleInstallResult can read its id.
            mStoreData.setDownloadData(downloadData);

            // If the library reports a fraction such as 0.456, this gives 45.6, which the cast
            // truncates to 45.
            int progress = (int) (QRomDownloadUtils.getProgress(downloadData) * 100f);
            QRomLog.i(TAG, "onTaskStateChanged() status is : " + status + ", progress = " + progress + ", fileName = "
                    + fileName + ", packageName = " + packageName);

            // Download states map to statuses: 2 to 11, 5 to 12, 3 to 13 followed by install, and
            // 4 to an error at stage 12 with type 1 plus deletion of the task; other states are
            // only logged.
            switch (status) {
                case 2:
                    notifyStoreTaskStatusChanged((byte) 11);
                    break;
                case 5:
                    notifyStoreTaskStatusChanged((byte) 12);
                    break;
                case 3:
                    notifyStoreTaskStatusChanged((byte) 13);
                    String fileFolder = downloadData.getFileFolder();
                    mStoreData.setFilePath(fileFolder + File.separator + fileName);
                    // mFilePath must be refreshed before install(), because checkBeforeInstall and
                    // the subclass read this field, not StoreData.
                    mFilePath = mStoreData.getFilePath();
                    InstallationProviderManager.getInstance(mContext)
                            .insertInstallationData(StoreTaskUtils.converDownloadDataTo(mContext, downloadData));
                    install();
                    // The observer is removed only after install() returns, and from then on this
                    // task gets no further state changes for this download.
                    QRomDownloadManager.getInstance(mContext).removeTaskObserver(downloadData.getId());
                    break;
                case 4:
                    notifyErrorEvent((byte) 12, 1);
                    QRomDownloadManager.getInstance(mContext).deleteTask(downloadData.getId(), true);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 检测通过后开始安装
     */
    public void install() {
        // Any failed check has already published its own error, so nothing else happens here.
        if (checkBeforeInstall()) {
            macroInstall();
        }
    }

    /**
     * 安装前检测
     */
    private boolean checkBeforeInstall() {
        boolean couldInstall = false;
        // Checks run in order and the first failure picks the stage-22 error type: missing or
        // empty file gives 7, a non-apk extension gives 4, and unmet minimum DM or ROM versions
        // give 10.
        if (FileUtils.isFileExist(mFilePath) && FileUtils.getFileSize(mFilePath) > 0) {
            if (!FileUtils.getFileExtension(mFilePath).equalsIgnoreCase("apk")) {//不是apk文件
                notifyErrorEvent((byte) 22, 4);
            } else if (!StoreTaskUtils.suitableVersion(mStoreData.getMinDmVer(), mStoreData.getMinRomVer())) {
                notifyErrorEvent((byte) 22, 10);
            } else {
                couldInstall = true;
            }
        } else {
            notifyErrorEvent((byte) 22, 7);
        }
        return couldInstall;
    }

    private void macroInstall() {
        // With no connected device, checkBtConnected has already reported the error and the query
        // is skipped; otherwise status 20 is published before the subclass query.
        if (checkBtConnected()) {
            notifyStoreTaskStatusChanged((byte) 20);
            queryFromWatch();
        }
    }

    protected abstract long performRealInstall(String filePath);

    protected void setInstallStatus(int status) {
        InstallationProviderManager.getInstance(mContext).updateInstallationDataStatus(mPackageName, status);
    }

    protected abstract void queryFromWatch();

    protected void performTransfer(String filePath) {
        boolean isConnected = checkBtConnected();
        if (isConnected) {
            // A new sequence id is taken for every send and stored before the send, so the
            // transfer callbacks, which compare ids, can recognise it.
            mFileTransferId = SeqGenerator.getInstance().genSeq();
            int result = FileTransferManager.getInstance().sendFile(mFileTransferId, filePath, null);
            if (result == -1) {
                notifyErrorEvent((byte) 22, 7);
            } else {
                notifyStoreTaskStatusChanged((byte) 21);
                // Install status 1 marks the package as in progress in the record; every error
                // path resets it to 0 through notifyErrorEvent.
                setInstallStatus(1);
            }
        }
    }

    /**
     * Returns false and reports stage 100 with type 2 when no device is connected, so callers only
     * need to stop.
     */
    private boolean checkBtConnected() {
        boolean isConnected = true;
        if (DevMgr.getInstance().connectedDev() == null) {
            isConnected = false;
            notifyErrorEvent((byte) 100, 2);
        }
        return isConnected;
    }

    /**
     * The stage goes into the status field and the error flag is set; the record gets the error
     * type and install status 0 before the listener is told. Example: notifyErrorEvent((byte) 22,
     * 7) leaves status 22, errorType 7 and error true.
     */
    protected void notifyErrorEvent(byte errStage, int errType) {
        mStoreData.setError(true);
        mStoreData.setStatus(errStage);
        mStoreData.setErrorType(errType);
        InstallationProviderManager.getInstance(mContext).updateInstallationDataErrorType(mPackageName, errType);
        setInstallStatus(0);
        triggerListenerEvent();
    }

    /**
     * Clears the error flag, so a later normal status replaces an earlier error state.
     */
    protected void notifyStoreTaskStatusChanged(byte status) {
        mStoreData.setStatus(status);
        mStoreData.setError(false);
        triggerListenerEvent();
    }

    /**
     * Progress updates reuse status 21, the transferring status that performTransfer also sets.
     */
    protected void notifyStoreTaskFileTransferProgress(int progress) {
        mStoreData.setFileTransferProgress(progress);
        notifyStoreTaskStatusChanged((byte) 21);
    }

    private void triggerListenerEvent() {
        // Events sent before setTaskListener are dropped, though StoreData still holds the latest
        // state.
        if (mStoreTaskListener != null) {
            mStoreTaskListener.onTaskStateChanged(mStoreData);
        }
    }

    /**
     * Fails fast with NullPointerException instead of queueing a download with no target folder or
     * name; accepted data is also stored on StoreData.
     */
    private QRomDownloadData createAndSetDownloadData(Context context, StoreData storeData) {
        QRomDownloadData downloadData = createDownloadData(context, storeData);
        if (downloadData == null) {
            throw new NullPointerException("createAndSetDownloadData() return value can not be null");
        }

        String fileFolder = downloadData.getFileFolder();
        String fileName = downloadData.getFileName();
        QRomLog.v(TAG, "createStoreTask() fileFolder = " + fileFolder + ", fileName = " + fileName);
        if (TextUtils.isEmpty(fileFolder) || TextUtils.isEmpty(fileName)) {
            throw new NullPointerException("createAndSetDownloadData() fileFolder or fileName can not be EMPTY");
        }
        storeData.setDownloadData(downloadData);
        return downloadData;
    }

    private static QRomDownloadData createDownloadData(Context context, StoreData storeData) {
        String appWatchFaceName = storeData.getAppWatchFaceName();
        String pkgName = storeData.getPackageName();
        String url = storeData.getUrl();
        int marketType = storeData.getMarketType();
        float minDmVer = storeData.getMinDmVer();
        float minRomVer = storeData.getMinRomVer();

        QRomLog.v(TAG, "start addDownload(), pkgName = " + pkgName + ", marketType = " + marketType + ", " +
                "appWatchFaceName = " + appWatchFaceName + ", url = " + url);

        // All five inputs must pass, otherwise startTask fails with this NullPointerException.
        if (!checkDownloadPreCondition(context, url, pkgName, marketType, appWatchFaceName)) {
            throw new NullPointerException("checkDownloadPreCondition() has NUll param");
        }

        // An existing task for the same URL is reused only if it belongs to the same package; one
        // for another package is deleted, and a new task is built.
        QRomDownloadData taskData = checkHasDownloaded(context, url, pkgName);

        if (taskData == null) {
            String fileName = getFileNameFromUrl(url);
            taskData = initQRomDownloadData(context, url, pkgName, marketType, appWatchFaceName, fileName, minDmVer,
                    minRomVer);

            // 删除残留的同名文件
            File file = new File(taskData.getFileFolder(), taskData.getFileName());
            // A reused task keeps its file; only a newly built one deletes a leftover file at the
            // same folder and name, and it does so before the task is queued.
            if (file.exists()) {
                QRomLog.e(TAG, "addDownload() file exists, delete this file, file is " + file.getPath() + ", url is " + url);
                file.delete();
            }
            QRomLog.v(TAG, "addNewTask(), pkgName = " + pkgName + ", marketType = " + marketType + ", " +
                    "appWatchFaceName = " + appWatchFaceName + ", url = " + url);
        }
        return taskData;
    }

    private static boolean checkDownloadPreCondition(Context context, String url, String pkgName, int marketType,
                                                     String appWatchFaceName) {
        boolean result = false;
        if (context == null) {
            QRomLog.e(TAG, "checkDownloadPreCondition() context is NULL");
        } else if (TextUtils.isEmpty(url)) {
            QRomLog.e(TAG, "checkDownloadPreCondition() url is NULL");
        } else if (TextUtils.isEmpty(pkgName)) {
            QRomLog.e(TAG, "checkDownloadPreCondition() pkgName is NULL");
        } else if (marketType != 1 && marketType != 2) {
            QRomLog.e(TAG, "checkDownloadPreCondition() marketType is " + marketType);
        } else if (TextUtils.isEmpty(appWatchFaceName)) {
            QRomLog.e(TAG, "checkDownloadPreCondition() appWatchFaceName is NULL");
        } else {
            result = true;
        }
        return result;
    }

    private static QRomDownloadData checkHasDownloaded(Context context, String url, String pkgName) {
        QRomDownloadData taskData = QRomDownloadManager.getInstance(context).getTaskDataByUrl(url);
        QRomLog.i(TAG, "checkHasDownloaded() taskData1 = " + taskData);
        if (taskData != null && !taskData.getPkgName().equals(pkgName)) {
            QRomDownloadManager.getInstance(context).deleteTask(taskData.getId(), false);
            taskData = null;
        }
        return taskData;
    }

    private static QRomDownloadData initQRomDownloadData(Context context, String url, String pkgName, int
            marketType, String appWatchFaceName, String fileName, float minDmVer, float minRomVer) {
        QRomDownloadData taskData;
        taskData = new QRomDownloadData();
        // A new QRomDownloadData gets the app download directory only when it has no folder of its
        // own.
        if (TextUtils.isEmpty(taskData.getFileFolder())) {
            taskData.setFileFolder(OptUtil.getDownloadDir().getAbsolutePath());
        }
        taskData.setUrl(url);
        taskData.setTitle(fileName);
        taskData.setFileName(fileName);
        taskData.setIsAutoRename(false);
        taskData.setTaskType(999);
        taskData.setExtraStr(url);
        taskData.setIsPatch(true);
        taskData.setApkType(marketType);
        taskData.setPkgName(pkgName);
        taskData.setAppWatchFaceName(appWatchFaceName);
        taskData.setMinDmVer(minDmVer);
        taskData.setMinRomVer(minRomVer);
        return taskData;
    }

    private static String getFileNameFromUrl(String url) {
        String fileName = FileUtils.getFileName(url);
        // When no name can be taken from the URL, the MD5 string of the URL becomes the file name.
        if (TextUtils.isEmpty(fileName)) {
            fileName = StringUtil.stringMD5(url);
        }
        QRomLog.v(TAG, "getFileNameFromUrl() fileName is " + fileName + ", url is " + url);
        return fileName;
    }

    // 文件从手机上传到手表上完成后
    @Override
    public void onTransferComplete(long transferId, String filePath) {
        QRomLog.d(TAG, "onTransferComplete requestId = " + transferId + ", mFileTransferId = " +
                mFileTransferId + ", filePath = " + filePath);
        // Completions of other transfers are ignored.
        if (mFileTransferId != transferId) {
            return;
        }

        // Progress is forced to 100 and status 23 is published before the install begins.
        notifyStoreTaskFileTransferProgress(100);
        notifyStoreTaskStatusChanged((byte) 23);
        // 传输完成后，确认一下是否链接
        boolean isConnected = checkBtConnected();
        if (isConnected) {
            // The subclass starts the install; -1 and -701 become stage-32 errors with types 2 and
            // 4, and anything else becomes status 30.
            long result = performRealInstall(filePath);
            QRomLog.i(TAG, "onTransferComplete performRealInstall result = " + result);
            // 如果安装失败，告诉外边
            if (result == -1) {
                notifyErrorEvent((byte) 32, 2);
            } else if (result == -701) {
                notifyErrorEvent((byte) 32, 4);
            } else {
                notifyStoreTaskStatusChanged((byte) 30);
            }
            // The timeout is armed after all three outcomes and stops only if removeInstallTimeout
            // runs.
            postInstallTimeout();
        }
    }

    private void postInstallTimeout() {
        // Using mPackageName as token lets removeInstallTimeout cancel this; after
        // INSTALL_TIMEOUT, such as 180000 ms for StoreAppTask, it publishes status 32 with error
        // false and resets the record to 0.
        mHandler.postAtTime(new Runnable() {
            @Override
            public void run() {
                QRomLog.w(TAG, "postInstallTimeout----" + mStoreData.toString());
                notifyStoreTaskStatusChanged((byte) 32);
                setInstallStatus(0);
            }
        }, mPackageName, SystemClock.uptimeMillis() + INSTALL_TIMEOUT);
    }

    protected void removeInstallTimeout() {
        // Removes every pending callback on this task's handler that was posted with this package
        // name as token.
        mHandler.removeCallbacksAndMessages(mPackageName);
    }

    // 文件传输进度
    @Override
    public void onTransferProgress(long transferId, String filePath, long progress) {
        if (mFileTransferId != transferId) {
            return;
        }
        // The long progress is narrowed to int for StoreData.
        notifyStoreTaskFileTransferProgress((int) progress);
    }

    // 文件传输取消
    @Override
    public void onTransferCancel(long transferId, int reason) {
        if (mFileTransferId != transferId) {
            return;
        }
        // A cancelled transfer is reported as stage 22 with type 3.
        notifyErrorEvent((byte) 22, 3);
    }

    // 文件传输失败
    @Override
    public void onTransferError(long transferId, String filePath, int errorCode) {
        if (mFileTransferId != transferId) {
            return;
        }
        // The transfer's error code is translated using the current stage and market type.
        notifyErrorEvent((byte) 22, StoreError.convertErrorCode(mStoreData.getStage(),
                mStoreData.getMarketType(), errorCode));
    }

    @Override
    public String toString() {
        // Object's toString adds the class name and identity hash, which tells apart tasks with
        // equal StoreData in logs.
        return mStoreData.toString() + super.toString();
    }
}
