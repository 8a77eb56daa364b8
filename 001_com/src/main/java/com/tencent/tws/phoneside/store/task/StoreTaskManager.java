/*
 * Coordinates store downloads and installs on the phone side and reports their failures to the
 * user. Callers run init once. After that, doDownload and doInstall build a StoreTask through
 * StoreTaskUtils, record it in a list of unfinished tasks and attach a per-task listener before
 * starting it. Every state change goes through one shared listener, which passes it to all
 * registered observers. Error states are also posted to a handler, whose callback turns the error
 * type into a toast or a notification that opens the home screen.
 */
package com.tencent.tws.phoneside.store.task;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.handler.UIHandler;
import com.tencent.tws.phoneside.HomeActivity;
import com.tencent.tws.phoneside.market.datamodel.StoreImageLoaderCreator;
import com.tencent.tws.phoneside.my.installmanager.InstallEntity;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationProviderManager;
import com.tencent.tws.phoneside.store.StoreData;
import com.tencent.tws.phoneside.store.StoreTaskUtils;
import com.tencent.tws.util.DateUtil;
import com.tencent.tws.widget.QToast;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingDeque;

import qrom.component.download.QRomDownloadData;
import qrom.component.log.QRomLog;

public class StoreTaskManager implements Handler.Callback {

    private static final String TAG = "StoreTaskManager";

    /**
     * Unfinished tasks, seeded in init from StoreTaskUtils and grown by each doDownload or
     * doInstall. A task leaves the list when its tracking listener sees status 33. The field is
     * null until init runs, so every start method needs init first.
     */
    private List<StoreTask> mNotCompletedTaskList;
    private Context mContext;
    /**
     * Created in init with this class as its callback. Error states are posted here and reach
     * handleMessage later, instead of being handled inside the task callback.
     */
    private UIHandler<Handler.Callback> mHandler;

    /**
     * A concurrent deque, so iterating during dispatch does not throw if observers are added or
     * removed at the same time. addTaskObserver keeps duplicates out.
     */
    private Queue<StoreTaskListener> mObservers = new LinkedBlockingDeque<>();

    /**
     * Shared entry point for state changes from every task. An error is first queued on the
     * handler, and then every observer gets the same StoreData, whether it reports an error or
     * not.
     */
    private StoreTaskListener mStoreTaskListener = new StoreTaskListener() {
        @Override
        public void onTaskStateChanged(StoreData storeData) {
            if (storeData == null) {
                QRomLog.e(TAG, "onTaskStateChanged() storeData is NULL");
            } else {
                QRomLog.v(TAG, storeData.toString());

                if (storeData.isError()) {
                    sendStoreTaskError(storeData);
                }
                dispatchTaskObserver(storeData);
            }
        }

        private void dispatchTaskObserver(StoreData storeData) {
            for (StoreTaskListener listener : mObservers) {
                listener.onTaskStateChanged(storeData);
            }

            // 33: task completed
            if (storeData.getStatus() == 33) {
                mNotCompletedTaskList.remove(storeData);
            }
        }

        private void sendStoreTaskError(StoreData storeData) {
            // what is 0 and the StoreData rides in obj. handleMessage reads only obj, so the what
            // value is never checked.
            mHandler.obtainMessage(0, storeData).sendToTarget();
        }
    };

    /**
     * Lazy holder: the instance is built when getInstance first touches this class, and JVM class
     * initialization makes that happen once.
     */
    private static class SingletonHolder {
        private static StoreTaskManager INSTANCE = new StoreTaskManager();
    }

    private StoreTaskManager() {
    }

    public static StoreTaskManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Must run before any download or install, since it creates the task list and the handler
     * those methods use. Calling it again replaces both, with the list re-read from the unfinished
     * tasks.
     */
    public void init(Context context) {
        mContext = context;
        mNotCompletedTaskList = StoreTaskUtils.getNotCompletedDownloadStoreTask(context);
        mHandler = new UIHandler<Handler.Callback>(this);
        StoreImageLoaderCreator.getInstance().init(GlobalObj.g_appContext);

    }

    public void doDownload(Context context, String url, String pkgName, int marketType,
                           String appWatchFaceName, float minDmVer, float minRomVer) {
        if (context == null) {
            QRomLog.e(TAG, "doDownload context is NULL");
        }

        // The null argument leaves one StoreData slot empty at download time. The minimum version
        // values are passed through unchanged.
        StoreData storeData = new StoreData(url, pkgName, marketType,
                appWatchFaceName, null, minDmVer, minRomVer);
        StoreTask storeTask = StoreTaskUtils.buildStoreTask(context, storeData);

        // The task is recorded before it starts, so a completion reported during startTask can
        // already find and remove it.
        mNotCompletedTaskList.add(storeTask);
        storeTask.setTaskListener(trackingListener(storeTask));
        storeTask.startTask();
    }

    /**
     * Wraps the shared listener for one task. It first runs the shared handling, then, on status
     * 33, removes this exact task object from the unfinished list.
     */
    private StoreTaskListener trackingListener(final StoreTask storeTask) {
        return new StoreTaskListener() {
            @Override
            public void onTaskStateChanged(StoreData storeData) {
                mStoreTaskListener.onTaskStateChanged(storeData);
                // 33: task completed
                if (storeData != null && storeData.getStatus() == 33) {
                    mNotCompletedTaskList.remove(storeTask);
                }
            }
        };
    }

    /**
     * Install path for a task rebuilt from a stored install record. The manual flag is set before
     * install so that an error report can choose between a toast and a notification.
     */
    public void doInstall(Context context, InstallEntity installEntity, boolean manuallyInstalled) {
        if (context == null) {
            QRomLog.e(TAG, "doInstall1 context is NULL");
        }
        if (installEntity == null) {
            QRomLog.e(TAG, "doInstall1 installEntity is NULL");
        } else {
            StoreTask storeTask = StoreTaskUtils.getStoreTask(context, installEntity);
            storeTask.mStoreData.setManuallyInstalled(manuallyInstalled);

            mNotCompletedTaskList.add(storeTask);
            storeTask.setTaskListener(trackingListener(storeTask));
            storeTask.install();
        }
    }

    /**
     * Same flow as the record-based overload, but the task is rebuilt from a finished download.
     */
    public void doInstall(Context context, QRomDownloadData downloadData, boolean manuallyInstalled) {
        if (context == null) {
            QRomLog.e(TAG, "doInstall2 context is NULL");
        }
        if (downloadData == null) {
            QRomLog.e(TAG, "doInstall2 downloadData is NULL");
        } else {
            StoreTask storeTask = StoreTaskUtils.getStoreTask(context, downloadData);
            storeTask.mStoreData.setManuallyInstalled(manuallyInstalled);

            mNotCompletedTaskList.add(storeTask);
            storeTask.setTaskListener(trackingListener(storeTask));
            storeTask.install();
        }
    }

    /**
     * Throws on null. A listener already present (by equals) is not added twice, so it is notified
     * once per change.
     */
    public void addTaskObserver(StoreTaskListener listener) {
        if (listener == null) {
            throw new NullPointerException("addTaskObserver() listener is NULL");
        } else {
            if (!mObservers.contains(listener)) {
                mObservers.add(listener);
            }
        }
    }

    public void removeTaskObserver(StoreTaskListener listener) {
        if (listener == null) {
            throw new NullPointerException("removeTaskObserver() listener is NULL");
        } else {
            // Removing a listener that is not registered does nothing.
            mObservers.remove(listener);
        }
    }

    public void removeAllObservers() {
        mObservers.clear();
    }

    @Override
    public boolean handleMessage(Message msg) {
        StoreData storeData = (StoreData) msg.obj;

        handleStoreTaskError(storeData);

        return false;
    }

    /**
     * 处理在安装时发生的一些失败错误给用户提示
     **/
    private void handleStoreTaskError(StoreData storeData) {
        String pkgName = storeData.getPackageName();
        int errorType = storeData.getErrorType();
        int apkType = storeData.getMarketType();
        String appWatchFaceName = storeData.getAppWatchFaceName();
        boolean isManuallyInstalled = storeData.isManuallyInstalled();

        QRomLog.w(TAG, "UIHandler handleMessage() apkType=" + apkType +
                ", errorType = " + errorType + ", appWatchFaceName = " + appWatchFaceName + ", pkgName = " + pkgName);

        String content = "";
        // Each error type maps to at most one user message: a toast or a notification. Types not
        // listed show nothing.
        switch (errorType) {
            // 1、下载失败
            case 1:
                content = String.format(mContext.getString(R.string.store_error_download_failed), appWatchFaceName);
                createNotification(mContext, content, apkType, true);
                break;
            // 2、蓝牙未连接
            case 2:
                QToast.makeText(mContext, R.string.store_error_bluetooth_not_connected, QToast.LENGTH_SHORT).show();
                break;
            // 3、传输失败
            case 3:
                // A failure is reported only if an install record exists for the package and it
                // was created within the last 24 hours. Otherwise the failure is silent.
                InstallEntity entity = InstallationProviderManager.getInstance(mContext).getEntityViaPkgName(pkgName);
                long after24Time = DateUtil.getCalculatedDate(1);
                QRomLog.w(TAG, "UIHandler handleMessage() ERROR_TRANSFER_ERROR entity =" + entity);
                if (entity != null) {
                    QRomLog.w(TAG, "UIHandler handleMessage() ERROR_TRANSFER_ERROR entity.getCreateTime() =" + entity.getCreateTime() + "(" + DateUtil.getTimeDayString(entity.getCreateTime()) + "), after24Time = " + after24Time + "(" + DateUtil.getTimeDayString(after24Time) + ")");
                }
                // 只提示24小时内创建的安装记录
                if (entity != null && entity.getCreateTime() > after24Time) {
                    content = String.format(mContext.getString(R.string.store_error_transfer_error), appWatchFaceName);
                    createNotification(mContext, content, apkType, false);
                }
                break;
            // 4、下载的文件有问题
            case 4:
                content = String.format(mContext.getString(R.string.store_error_apk_file_illegal), appWatchFaceName);
                createNotification(mContext, content, apkType, true);
                // The downloaded file is unusable, so its install record is dropped as well, and a
                // later attempt starts with no record.
                InstallationProviderManager.getInstance(mContext).deleteInstallationDataViaPkgName(pkgName);
                break;
            // 5、手表空间不足, 需要提醒刷rom
            case 5:
                // Unlike the other cases, the text here takes no name argument. A manual install
                // gets a toast and a background install gets a notification.
                if (isManuallyInstalled) {
                    // 手动安装时直接弹小toast提示
                    QToast.makeText(mContext, R.string.store_error_watch_not_enough_space_flash_rom_toast, QToast.LENGTH_SHORT).show();
                } else {
                    // 提醒安装失败
                    createNotification(mContext, mContext.getString(R.string.store_error_watch_not_enough_space_flash_rom_notification), apkType, true);
                }

                break;
            // 6、证书不匹配
            case 6:
                // apkType 2 selects the app message and 1 the watch face message. Any other value
                // leaves content as the empty string.
                if (apkType == 2) {
                    content = String.format(mContext.getString(R.string.store_error_app_cert_not_matched), appWatchFaceName);
                } else if (apkType == 1) {
                    content = String.format(mContext.getString(R.string.store_error_watchface_cert_not_matched), appWatchFaceName);
                }

                if (isManuallyInstalled) {
                    // 手动安装时直接弹小toast提示
                    QToast.makeText(mContext, content, QToast.LENGTH_SHORT).show();
                } else {
                    // 提醒安装失败
                    createNotification(mContext, content, apkType, true);
                }
                break;
            // 7、文件路径错误
            case 7:
                content = String.format(mContext.getString(R.string.store_error_file_path_error), appWatchFaceName);

                if (isManuallyInstalled) {
                    // 手动安装时直接弹小toast提示
                    QToast.makeText(mContext, content, QToast.LENGTH_SHORT).show();
                } else {
                    // 提醒安装失败
                    createNotification(mContext, content, apkType, true);
                }
                // 这时文件路径也是错误的, 故删除
                InstallationProviderManager.getInstance(mContext).deleteInstallationDataViaPkgName(pkgName);
                break;
            // 8、安装的过程中手机和手表蓝牙连接中断
            case 8:
                // Only manual installs report this case, and they get a notification rather than
                // the toast the other manual cases use. A background install that loses the
                // connection shows nothing.
                if (isManuallyInstalled) {
                    // 提醒安装失败
                    content = String.format(mContext.getString(R.string.store_error_bt_break_when_installing), appWatchFaceName);
                    createNotification(mContext, content, apkType, true);
                }
                break;

            // 9、表盘版本已经安装过
            case 9:
                // Cases 9 and 10 always show a toast, whatever the manual flag.
                content = String.format(mContext.getString(R.string.store_install_watchface_already_install_lastest_version), appWatchFaceName);
                QToast.makeText(mContext, content, QToast.LENGTH_SHORT).show();
                break;
            // 10、请求的版本过高
            case 10:
                content = String.format(mContext.getString(R.string.store_install_rom_version_low_than_want_install), appWatchFaceName);
                QToast.makeText(mContext, content, QToast.LENGTH_SHORT).show();
                break;
        }
    }

    // 通知栏点击跳转首页
    private void createNotification(Context context, String content, int apkType, boolean isOpenHomeActivity) {
        // The title is always the app name, and the body is the prepared error text.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.twatch_ic_launcer)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(content);

        Intent intent = new Intent(context, HomeActivity.class);
        // FLAG_ONE_SHOT lets the pending intent fire once, and auto-cancel clears the notification
        // when it is tapped.
        PendingIntent resultPendingIntent = PendingIntent.getActivities(context, 0, new Intent[]{intent}, PendingIntent.FLAG_ONE_SHOT);
        mBuilder.setContentIntent(resultPendingIntent);
        mBuilder.setAutoCancel(true);

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id comes from the manager's hash code, not from the task or package.
        mNotificationManager.notify(mNotificationManager.hashCode(), mBuilder.build());
    }
}
