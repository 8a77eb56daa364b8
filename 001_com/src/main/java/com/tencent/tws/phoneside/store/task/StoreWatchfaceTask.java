/*
 * Installs a watch face on the watch once its file is available. It skips the query step and
 * transfers the file at once, then sends an install request and keeps its id. The constructor
 * registers the task for install responses. A matching response cancels the timeout, reports
 * success or failure through the base task's notifications and unregisters the task.
 */
package com.tencent.tws.phoneside.store.task;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.phoneside.business.watchface.WatchfaceManagerBusiness;
import com.tencent.tws.phoneside.business.watchface.WatchfaceReqLogic;
import com.tencent.tws.phoneside.market.download.QRomDownloadManager;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationProviderManager;
import com.tencent.tws.phoneside.my.watchface.WatchfaceEntity;
import com.tencent.tws.phoneside.store.StoreData;
import com.tencent.tws.phoneside.store.StoreError;
import com.tencent.tws.phoneside.store.observer.WatchfaceInstallObserver;

import qrom.component.download.QRomDownloadData;
import qrom.component.log.QRomLog;

public class StoreWatchfaceTask extends StoreTask implements WatchfaceInstallObserver {

    private static final String TAG = "StoreWatchfaceTask";

    /**
     * Id returned by the install request. Responses carrying any other id belong to other tasks
     * and are ignored.
     */
    private long mReqId;

    static {
        // 120 * 1000 = 120000 ms. The field is static and inherited, so once this class loads the
        // value is shared with the class that declares it.
        INSTALL_TIMEOUT = 1000 * 120L;
    }

    public StoreWatchfaceTask(Context context, StoreData storeData) {
        super(context, storeData);

        // 注册安装完成回调
        WatchfaceManagerBusiness.getInstance(context).addAppInstallObserver(this);
    }

    @Override
    protected void queryFromWatch() {
        // There is no query for watch faces, so control goes directly to the file transfer.
        performTransfer(mFilePath);
    }

    @Override
    protected long performRealInstall(String filePath) {
        mReqId = WatchfaceReqLogic.getInstance().reqInstallWatchface(filePath);
        return mReqId;
    }

    @Override
    public void onInstallWatchfaceRsp(int errCode, long rspMsgId, WatchfaceEntity watchfaceEntity) {
        // Every registered task receives every response, so only the one whose request id matches
        // acts on it.
        if (mReqId == rspMsgId) {
            removeInstallTimeout();
            handleInstallResult(errCode, rspMsgId, watchfaceEntity);
            destroy();
        }
    }

    /**
     * Undoes the constructor's registration and removes the transfer listener, so a finished task
     * stops receiving callbacks.
     */
    private void destroy() {
        FileTransferManager.getInstance().unRegisterTransferListener(this);
        WatchfaceManagerBusiness.getInstance(mContext).removeAppInstallObserver(this);
    }

    private void handleInstallResult(int errCode, long rspMsgId, WatchfaceEntity watchfaceEntity) {
        if (watchfaceEntity != null && !TextUtils.isEmpty(watchfaceEntity.getPkgName())) {
            QRomLog.d(TAG, "handleInstallResult, pkgName is : " + watchfaceEntity.getPkgName()+", errCode = "+errCode);
        } else {
            QRomLog.d(TAG, "handleInstallResult, pkgName is : " + mPackageName+", errCode = "+errCode);
        }
        QRomDownloadData downloadData = mStoreData.getDownloadData();
        // errCode 0 is success: the entity is stored, the install record is deleted and status 33
        // is sent.
        if (errCode == 0) {
            mStoreData.setWatchfaceEntity(watchfaceEntity);

            // 安装成功后，删除安装信息
            InstallationProviderManager.getInstance(mContext).deleteInstallationDataViaPkgName(mPackageName);
            notifyStoreTaskStatusChanged((byte) 33);
        } else {
            // 安装失败时，如果存在下载任务，则删除下载任务
            if (downloadData != null) {
                QRomDownloadManager.getInstance(mContext).deleteTask(downloadData.getId(), false);
            }
            setInstallStatus(0);

            notifyErrorEvent((byte) 32,
                    StoreError.convertErrorCode(3, 1, errCode));
        }
    }
}
