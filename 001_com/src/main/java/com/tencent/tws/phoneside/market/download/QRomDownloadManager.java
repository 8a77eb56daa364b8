/*
 * Adapts the qrom download component to this app as a process-wide singleton. It points the base
 * class's download folder at OptUtil's twsDeviceManager/Download directory and sends its logging
 * hooks to android.util.Log. The notification and error-statistic hooks have empty bodies, so
 * calls to them have no effect here. Toast, task-state and observer events are passed unchanged to
 * the base class.
 */
package com.tencent.tws.phoneside.market.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;

import qrom.component.download.QRomDownloadData;
import qrom.component.download.QRomDownloadManagerBase;

public final class QRomDownloadManager extends QRomDownloadManagerBase {
    public static final String TAG = "DownloadManager";

    public static final int TASK_TYPE_NONE = 0;
    public static final int TASK_TYPE_YIYA_TTS = 3;
    public static final int TASK_TYPE_SEARCH = 4;
    public static final int TASK_TYPE_UPDATE = 5;
    public static final int TASK_TYPE_YIYA_SPEECH = 7;
    public static final int TASK_TYPE_OPERATING_APP_ICON = 8;
    public static final int TASK_TYPE_RECOMMENDED_ICON = 9;
    public static final int TASK_TYPE_QLOCK = 10;
    public static final int TASK_TYPE_CLOUD_THEME = 11;
    public static final int TASK_TYPE_YIYA_WAKE_UP = 12;
    public static final int TASK_TYPE_NO_DOWNLOAD_MANAGER_PAGE = 999;

    /**
     * This field is volatile so the double-checked locking in getInstance hands other threads a
     * fully constructed instance.
     */
    private volatile static QRomDownloadManager mDownloadManager;

    private boolean mIsApkUpdateSDKInited = false;

    private static Handler sHandler = new Handler(Looper.getMainLooper());

    public QRomDownloadManager(Context serviceContext) {
        super(serviceContext);
        // The object registers itself with the base class as soon as it is built, whether through
        // getInstance or through the public constructor.
        registerSubclsInstance(this);
        logd(TAG, "QubeDownloadManager constructor pid=" + android.os.Process.myPid());
    }

    /**
     * Only the first call's context is used. Later calls return the same instance whatever context
     * they pass. The lock is taken only while the instance is still null.
     */
    public static QRomDownloadManager getInstance(Context ctx) {
        if (mDownloadManager == null) {
            synchronized (QRomDownloadManager.class) {
                if (mDownloadManager == null) {
                    mDownloadManager = new QRomDownloadManager(ctx);
                }
            }
        }
        return mDownloadManager;
    }

    @Override
    public void notifyGlobalToast(int reasonCode, int toastResId) {
        super.notifyGlobalToast(reasonCode, toastResId);
    }

    @Override
    public void notifyUpdateNotification(QRomDownloadData downloadData) {

    }

    @Override
    public void notifyRemoveAllDownloadNotification() {

    }

    @Override
    public void notifyDownloadErrStatistic(int errorCode) {

    }

    @Override
    public File getDownloadDir() {
        // This override makes the base class save downloads to external storage under
        // twsDeviceManager/Download, which is created if it is missing.
        return OptUtil.getDownloadDir();
    }

    @Override
    public void logd(String TAG, String message) {
        // The TAG parameter hides the class constant, so each message is logged under the tag the
        // caller passes, in this method and in the three below.
        Log.d(TAG, message);
    }

    @Override
    public void logi(String TAG, String message) {
        Log.i(TAG, message);
    }

    @Override
    public void logw(String TAG, String message) {
        Log.w(TAG, message);
    }

    @Override
    public void loge(String TAG, String message) {
        Log.e(TAG, message);
    }

    @Override
    public void onTaskStateChanged(QRomDownloadData downloadData) {
        super.onTaskStateChanged(downloadData);
    }

    @Override
    public void fireObserverEvent(final int eventId, final QRomDownloadData downloadData) {
        super.fireObserverEvent(eventId, downloadData);
    }
}
