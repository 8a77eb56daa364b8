/*
 * Singleton that tracks app download tasks keyed by appId, mirrors them to TaskStorage, and turns
 * state changes into callbacks on registered DownloadListeners. Slow work such as loading the
 * cache, SDK lookups and deletions, completion handling, batch starts and agent requests is posted
 * as Runnables to one HandlerThread, which runs them one at a time in post order. Tasks with
 * taskType 0 are queried through DownloadSdkClient, other types through SilentDownloadManager. A
 * finished APK is checked with FileUtils.parseApkPackage before an install Intent is sent; an
 * invalid file is deleted and reported as error -24, which cancels the task.
 */
package com.tencent.tmassistantagentsdk.opensdk.download;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.tencent.tmassistant.aidl.TMAssistantDownloadTaskInfo;
import com.tencent.tmassistantagentsdk.util.FileUtils;
import com.tencent.tmassistantagentsdk.util.SdkEnvironment;
import com.tencent.tmassistantagentsdk.util.SdkLog;
import com.tencent.tmassistantagentsdk.business.AgentKeys;
import com.tencent.tmassistantagentsdk.business.AgentRequestStore;
import com.tencent.tmassistantagentsdk.business.DownloadListener;
import com.tencent.tmassistantagentsdk.business.storage.TaskStorage;
import com.tencent.tmassistantagentsdk.business.model.DownloadTaskInfo;
import com.tencent.tmassistantagentsdk.business.report.ReportManager;
import com.tencent.tmassistantagentsdk.opensdk.TMAssistantActionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DownloadScheduler {

    /**
     * Built lazily by getInstance; the constructor starts the worker thread and registers a
     * receiver, so creating it has side effects.
     */
    protected static DownloadScheduler instance = null;
    private static final String TAG = "DownloadScheduler";
    /**
     * Guards the check-then-add in addListener, on top of that method's own monitor.
     */
    private static final byte[] LOCK = new byte[1];
    /**
     * Every Runnable posted through handler runs here, one after another, never on the caller's
     * thread.
     */
    protected HandlerThread handlerThread = new HandlerThread("sdk_call_thread");
    public Handler handler;
    /**
     * appId to DownloadTaskInfo. CacheLoadTask swaps in a new map, so code reads this field each
     * time instead of keeping a reference.
     */
    protected ConcurrentHashMap downloadInfoMap = new ConcurrentHashMap(); // 所有任务都要放在这里
    /**
     * Each entry is cast to DownloadListener when a state is dispatched; addListener keeps out
     * duplicates.
     */
    protected ConcurrentLinkedQueue listeners = new ConcurrentLinkedQueue(); // 别人注册的回调listener
    /**
     * Time in ms of the last progress broadcast for normal tasks, used to throttle state 2 to
     * about once per second.
     */
    private long lastNotifyTime = 0;

    protected AgentPackageInstallReceiver packageInstallReceiver = null;
    protected TMAssistantActionListener actionListener = null;

    protected DownloadScheduler() {
        // getLooper returns null for a thread that is not alive yet, so the thread is started
        // before the Handler is built.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        handler.post(new CacheLoadTask(DownloadScheduler.this));
        // This runs right away on the calling thread, while CacheLoadTask only runs later on the
        // handler thread, so the appId lookup inside may see the map before the cache is loaded.
        handleRequestBundle(AgentRequestStore.getBundle());

        SdkLog.v(TAG, "init receiver!");
        packageInstallReceiver = new AgentPackageInstallReceiver();
        IntentFilter filter = new IntentFilter();
        // Package broadcasts carry a package: URI as data, so without this scheme the filter would
        // match none of the three actions.
        filter.addDataScheme("package");
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        filter.addAction("android.intent.action.PACKAGE_REPLACED");
        SdkEnvironment.getInstance().getContext().registerReceiver(packageInstallReceiver, filter);
    }

    /**
     * Synchronized so that concurrent first calls build only one scheduler and register the
     * receiver only once.
     */
    public static synchronized DownloadScheduler getInstance() {
        if (instance == null) {
            instance = new DownloadScheduler();
        }
        return instance;
    }

    public void postActivity(Activity ac) {
        handler.post(new ActivityPostTask(this, ac));
    }

    /**
     * A null listener is ignored, so the one set earlier stays in place.
     */
    public void setActionListener(TMAssistantActionListener l) {
        if (l != null) {
            actionListener = l;
        }
    }

    /**
     * Quietly rejects an empty or null list and a null callback (log only); if posting throws, the
     * callback gets onError with code -1 and the exception message.
     */
    public void startBatchDownload(final List infos, final DownloadCallback listener) {
        if (infos != null && infos.size() > 0) {
            if (listener == null) {
                SdkLog.w(TAG, "listener cannot be null!");
                return;
            }
            try {
                handler.post(new BatchDownloadTask(this, infos, listener));
            } catch (Exception e) {
                if (listener != null) {
                    listener.onError(-1, e.getMessage());
                }
            }
        } else {
            SdkLog.w(TAG, "infos cannot be null!");
        }
    }

    // 线程安全
    public DownloadTaskInfo getDownloadInfo(String appId) {
        if (TextUtils.isEmpty(appId)) {
            SdkLog.v(TAG, "");
            return null;
        }
        return (DownloadTaskInfo) downloadInfoMap.get(appId); // 线程安全
    }

    /**
     * Synchronized with the other map-and-storage writers so memory and storage are changed in the
     * same order; a second save for the same appId replaces the first.
     */
    public synchronized void addDownloadInfo(DownloadTaskInfo info) {
        SdkLog.d(TAG, "addDownloadInfo info = " + info.appId);
        downloadInfoMap.put(info.appId, info);
        TaskStorage.getInstance().save(info);
    }

    // 删除业务的数据
    public synchronized void deleteDownloadInfo(DownloadTaskInfo info) {
        SdkLog.d(TAG, "deleteDownloadInfo info = " + info.appId);
        downloadInfoMap.remove(info.appId);
        TaskStorage.getInstance().delete(info.appId);
    }

    /**
     * Looks up the stored task by the argument's appId, asks its source (by taskType) for live
     * data and writes progress, state, type and savePath into the argument, not into the stored
     * copy, then returns true. When the source no longer knows the task, the record is dropped
     * from map and storage. False is returned then, and also for an unknown appId or a taskType
     * other than 0 or 1.
     */
    public boolean refreshTaskInfo(DownloadTaskInfo downloadInfo) {

        DownloadTaskInfo info = getDownloadInfo(downloadInfo.appId); // 本地的情况
        if (info != null) {
            if (info.taskType == 0) {
                TMAssistantDownloadTaskInfo taskInfo = DownloadSdkClient.getInstance().getTaskInfo(info.packageName);
                if (taskInfo != null) {
                    SdkLog.v(TAG, "getTaskInfoFromSDK received:" + taskInfo.mReceiveDataLen + "  totalLength:" + taskInfo.mTotalDataLen);
                    // Percentage from bytes: 512 received of 2048 total gives 100 * 512 / 2048 =
                    // 25.
                    downloadInfo.progress = (int) (100.0f * ((float) taskInfo.mReceiveDataLen) / taskInfo.mTotalDataLen);
                    int state = DownloadScheduler.mapTaskState(taskInfo.mState);
                    // A failed SDK task (mapped to -2) is reported to the caller as paused (3), so
                    // it looks resumable rather than errored.
                    downloadInfo.setState(state == -2 ? 3 : state);
                    downloadInfo.taskType = 0;
                    downloadInfo.savePath = taskInfo.mSavePath;

                    return true;
                } else {
                    // 说明本地存储的已经不存在了
                    downloadInfoMap.remove(info.appId);
                    // 同时将业务存储的数据也删除。
                    TaskStorage.getInstance().delete(info.appId);
                }
            } else if (info.taskType == 1) {
                TMAssistantDownloadTaskInfo taskInfo = SilentDownloadManager.getInstance().getTaskInfo(info);
                if (taskInfo != null) {
                    int state = mapTaskState(taskInfo.mState);
                    downloadInfo.setState(state == -2 ? 3 : state);
                    downloadInfo.taskType = 1;
                    downloadInfo.savePath = taskInfo.mSavePath;
                    downloadInfo.progress = (int) (100.0f * ((float) taskInfo.mReceiveDataLen) / taskInfo.mTotalDataLen);
                    return true;
                } else {
                    // 说明本地存储的已经不存在了
                    downloadInfoMap.remove(info.appId);
                    // 同时将业务存储的数据也删除。
                    TaskStorage.getInstance().delete(info.appId);
                }
            }
        }

        return false;
    }

    /**
     * Null context or request is ignored; otherwise the request is handled later on the handler
     * thread.
     */
    public void handleAgentRequest(Context context, Bundle request) {
        if (context == null || request == null) {
            return;
        }
        handler.post(new AgentRequestTask(this, request, context));
    }

    /**
     * Builds a task from the request bundle's keys unless one is already stored for that appId,
     * then tries to install it. A newly built task is not put in the map here; installDownload
     * saves it only if it finds a completed file.
     */
    private void handleRequestBundle(Bundle bundle) {
        String appId = bundle.getString(AgentKeys.KEY_APP_ID);
        String pkgName = bundle.getString(AgentKeys.KEY_PACKAGE_NAME);
        String appName = bundle.getString(AgentKeys.KEY_APP_NAME);
        String bid = bundle.getString(AgentKeys.KEY_REPORT_ID);
        String extParams = bundle.getString(AgentKeys.KEY_EXTRA_PARAM);

        DownloadTaskInfo info = getDownloadInfo(appId);
        if (info == null) {
            info = new DownloadTaskInfo();
            info.appId = appId;
            info.packageName = pkgName.trim();
            info.appName = appName;
            info.extraParam = extParams;
            info.reportId = bid;
            info.extraData = bundle.getString(AgentKeys.KEY_EXTRA_DATA);
            info.versionCode = bundle.getInt(AgentKeys.KEY_VERSION_CODE);
        }

        installDownload(info);
    }

    // 安装文件并上报，包无效时删除文件
    public void installDownload(DownloadTaskInfo info) {
        if (info == null) {
            SdkLog.i(TAG, "installDownload info == null");
            return;
        }

        String localAPKPath = "";
        if (TextUtils.isEmpty(info.savePath)) {// 业务端没有进行存储
            TMAssistantDownloadTaskInfo taskInfo = null;
            // Any taskType other than 0 is looked up as a silent task.
            if (info.taskType == 0) {
                taskInfo = DownloadSdkClient.getInstance().getTaskInfo(info.packageName);
            } else {
                taskInfo = SilentDownloadManager.getInstance().getTaskInfo(info);
            }
            if (taskInfo != null && taskInfo.mState == 4) {
                localAPKPath = taskInfo.mSavePath;
            }

            if (!TextUtils.isEmpty(localAPKPath)) {
                info.savePath = localAPKPath;
                info.setState(4);
                addDownloadInfo(info);
            }

        } else {
            localAPKPath = info.savePath;
        }

        String apkPackageName = FileUtils.parseApkPackage(localAPKPath, SdkEnvironment.getInstance().getContext());
        SdkLog.i(TAG, "installDownload localAPKPath=" + localAPKPath + ", apkPackageName=" + apkPackageName);
        if (apkPackageName == null) { // 包无效
            // With an empty path there is no file to delete, but the -24 error is still
            // dispatched.
            if (!TextUtils.isEmpty(localAPKPath)) {
                SdkLog.i(TAG, "package invaild del file");
                try {
                    File f = new File(localAPKPath);
                    if (f.exists()) {
                        f.delete();
                    }
                } catch (Exception e) {}
            }
            // -24 makes handleErrorCallback post SDK and record deletion, set state 10 and show a
            // toast, so listeners get onError twice: once with its message and state 10, then with
            // an empty message and state -2.
            dispatchState(-2, info, -24, "", false);
        } else {
            ReportManager.report("309", info.reportId, info.appId, null);
            Intent installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setDataAndType(Uri.fromFile(new File(localAPKPath)), "application/vnd.android.package-archive");
            // The context from SdkEnvironment may not be an Activity, and starting an activity
            // from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            SdkEnvironment.getInstance().getContext().startActivity(installIntent);
        }
    }

    /**
     * Passes notify as true, so a state 4 here also posts the completion task.
     */
    public void notifyState(int state, DownloadTaskInfo info) {
        dispatchState(state, info, 0, "", true);
    }

    /**
     * Synchronized so callbacks for different events never interleave. Handled states are 2
     * progress, 20 queued, 3 paused, 4 completed, 6 installed, -2 error, 10 canceled, 13 replaced
     * and 9 uninstalled; any other state, such as 1, is dropped without a callback.
     */
    public synchronized void dispatchState(int state, DownloadTaskInfo info, int errorCode, String errorMsg, boolean notify) {
        if (info == null) {
            SdkLog.e(TAG, "notifyListener info == null state=" + state);
            return;
        }

        switch (state) {

            case 2: {
                // Silent tasks broadcast every update; normal ones only when more than 1000 ms
                // have passed. Example: last broadcast at 500 ms, update at 1300 ms gives 800 ms,
                // so it is skipped.
                if (info.taskType == 1 || System.currentTimeMillis() - lastNotifyTime > 1000) {
                    // 进度是1秒发送一次的.
                    lastNotifyTime = System.currentTimeMillis();
                    SdkLog.i(TAG, "onNetworkConnect ###下载进度更新:" + listeners.size());
                    // Listeners receive every task currently in state 2, not only the one that
                    // triggered the update.
                    List infos = getInfosByState(2);
                    SdkLog.i(TAG, "###下载进度更新  size=" + infos.size());
                    for (Iterator i = listeners.iterator(); i.hasNext();) {
                        DownloadListener li = (DownloadListener) i.next();
                        li.onProgressUpdate(infos);
                    }
                }

                break;
            }

            case 20: {
                SdkLog.i(TAG, "onNetworkConnect ###下载等待:" + listeners.size());
                for (Iterator i = listeners.iterator(); i.hasNext();) {
                    DownloadListener li = (DownloadListener) i.next();
                    li.onQueued(info);
                }

                break;
            }

            case 3: {
                SdkLog.i(TAG, "onNetworkConnect ###下载暂停:" + listeners.size());
                for (Iterator i = listeners.iterator(); i.hasNext();) {
                    DownloadListener li = (DownloadListener) i.next();
                    li.onPaused(info);
                }

                break;
            }

            case 4: {
                SdkLog.i(TAG, "onNetworkConnect ###下载完成:" + listeners.size());
                // A task whose appId equals this fixed literal also tells SilentDownloadManager
                // the download finished.
                if (info.appId.equals("YOUR_APP_ID")) {
                    SilentDownloadManager.getInstance().onDownloadComplete();
                }

                // Only with notify true is the completion task posted (path save and optional
                // auto-install); with false, listeners and the "300" report still fire.
                if (notify) {
                    onDownloadComplete(info);
                }
                for (Iterator i = listeners.iterator(); i.hasNext();) {
                    DownloadListener li = (DownloadListener) i.next();
                    li.onCompleted(info);
                }
                ReportManager.report("300", info.reportId, info.appId, null);

                break;
            }

            case 6: {
                SdkLog.i(TAG, "onNetworkConnect ###安装成功:" + listeners.size());

                if (info.appId.equals("YOUR_APP_ID")) {
                    SilentDownloadManager.getInstance().onInstallComplete();
                }
                // 通知下载静默任务，安装完成。

                for (Iterator i = listeners.iterator(); i.hasNext();) {
                    DownloadListener li = (DownloadListener) i.next();
                    li.onInstalled(info.appId, info.appName);
                }

                ReportManager.report("310", info.reportId, info.appId, null);

                break;
            }

            case -2: {
                // The error is mapped first, which sets the task's state and may delete it, before
                // listeners also get the raw state -2.
                handleErrorCallback(info, errorCode, errorMsg);
                for (Iterator i = listeners.iterator(); i.hasNext();) {
                    DownloadListener li = (DownloadListener) i.next();
                    li.onError(info, errorCode, errorMsg, state);
                }

                break;
            }

            case 10: {
                SdkLog.i(TAG, "onNetworkConnect ###下载取消:" + listeners.size());
                // 删除任务
                downloadInfoMap.remove(info.appId);

                TaskStorage.getInstance().delete(info.appId);
                info.setState(10);

                SdkLog.i(TAG, "downloadInfo.state = " + info.getState());
                for (Iterator i = listeners.iterator(); i.hasNext();) {
                    DownloadListener li = (DownloadListener) i.next();
                    li.onCanceled(info);
                }

                break;
            }

            case 13: {
                Log.v(TAG, "###包被替换:" + listeners.size());
                // 通知下载静默任务，安装完成。
                if (info.appId.equals("YOUR_APP_ID")) {
                    SilentDownloadManager.getInstance().onInstallComplete();
                }

                for (Iterator i = listeners.iterator(); i.hasNext();) {
                    DownloadListener li = (DownloadListener) i.next();
                    li.onReplaced(info.appId, info.appName);
                }

                break;
            }

            case 9: {
                Log.v(TAG, "###卸载成功:" + listeners.size());
                for (Iterator i = listeners.iterator(); i.hasNext();) {
                    DownloadListener li = (DownloadListener) i.next();
                    li.onUninstalled(info.appId, info.appName);
                }
                break;
            }
        }

    }

    /**
     * The duplicate check uses equals; a null listener makes ConcurrentLinkedQueue.add throw
     * NullPointerException.
     */
    public synchronized void addListener(DownloadListener listener) {
        synchronized (LOCK) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * Maps SDK states to the scheduler's states: 0 and 6 become 10, 1 becomes 20, 2, 3 and 4 stay
     * the same, 5 becomes -2, and anything else becomes 1. Example: SDK 5 gives -2, which
     * refreshTaskInfo then shows as 3.
     */
    public static int mapTaskState(int sdkState) {
        switch (sdkState) {

            case 0:
            case 6: {// 0:创建 6：准备
                return 10;
            }

            case 1: { // 1 开始
                return 20;
            }

            case 2: { // 2，下载中
                return 2;
            }

            case 3: { // 3 暂停
                return 3;
            }

            case 4: { // 4 成功
                return 4;
            }

            case 5: { // 5 失败
                return -2;
            }

            default: {
                return 1;
            }
        }
    }

    /**
     * Linear scan of the values; ConcurrentHashMap has no set order, so if two tasks share a
     * package name, either may be returned.
     */
    public synchronized DownloadTaskInfo findDownloadInfoByPackage(String pkgName) {
        if (!TextUtils.isEmpty(pkgName)) {
            Collection datas = downloadInfoMap.values();
            for (Iterator i = datas.iterator(); i.hasNext();) {
                DownloadTaskInfo info = (DownloadTaskInfo) i.next();
                if (pkgName.equals(info.packageName)) {
                    return info;
                }
            }
        }
        return null;
    }

    // 按状态筛选内存中的任务
    private synchronized List getInfosByState(int state) {
        List result = new ArrayList();
        Collection infos = downloadInfoMap.values();
        for (Iterator i = infos.iterator(); i.hasNext();) {
            DownloadTaskInfo info = (DownloadTaskInfo) i.next();
            if (info.getState() == state) {
                result.add(info);
            }
        }
        return result;
    }

    /**
     * 取消所有的静默任务
     */
    public synchronized void cancelSilentTasks() {
        Iterator iterator = downloadInfoMap.values().iterator();
        ArrayList lst = new ArrayList();
        while (iterator.hasNext()) {
            DownloadTaskInfo info = (DownloadTaskInfo) iterator.next();
            if (info != null) {
                if (info.taskType == 1) {
                    lst.add(info);
                }
            }
        }

        if (lst.size() > 0) {
            Iterator t = lst.iterator();
            while (t.hasNext()) {
                DownloadTaskInfo info = (DownloadTaskInfo) t.next();
                info.setState(10);
                dispatchState(10, info, 0, "", true);
            }
        }
    }


    // 暂停所有下载中或等待中的静默任务
    public void pauseQueuedTasks() {
        handler.post(new ResumePausedTask(this));

    }

    // 包安装之后，清除下载完成但是没有安装的文件。
    public void onInstallIntent(DownloadTaskInfo info) {
        SdkLog.d(TAG, "onReveiveInstallIntent info=" + info);
        clearDownloadInfo(info.appId);
    }

    private synchronized void clearDownloadInfo(String appId) {
        if (TextUtils.isEmpty(appId)) {
            SdkLog.w(TAG, "appid is empty");
            return;
        }

        DownloadTaskInfo info = getDownloadInfo(appId);

        if (info == null) {
            SdkLog.w(TAG, "clearDownloadInfo info == null");
            return;
        }
        SdkLog.i(TAG, "clearDownloadInfo info =" + info.toString());
        if (info.taskType == 0) {
            String packageName = info.packageName;
            if (!TextUtils.isEmpty(packageName)) {
                // SDK deletion is queued for the handler thread, while the memory and storage
                // removal below happens at once on the caller's thread.
                handler.post(new SdkTaskDeleteTask(this, packageName));
            }
        }

        // 删除业务数据
        downloadInfoMap.remove(appId);
        TaskStorage.getInstance().delete(appId);

    }

    // 处理没转化过的错误
    private void handleErrorCallback(DownloadTaskInfo info, int errorCode, String errorMsg) {
        if (info == null) {
            SdkLog.d(TAG, "handleDownloadErrorCallBack info == null code = " + errorCode + " msg = " + errorMsg);
            return;
        }
        SdkLog.d(TAG, "handleDownloadErrorCallBack code = " + errorCode + " msg = " + errorMsg);
        String errorInfo;
        int targetState;
        switch (errorCode) {
            case -24: {
                // 说明安装包被删除
                if (info != null) {
                    String packageName = info.packageName;
                    if (packageName != null) {
                        // The package name is passed in the position the task stores as appId, and
                        // SDK deletion then record removal happen later on the handler thread.
                        handler.post(new SdkTaskDeleteAndRemoveTask(this, packageName, info));
                    }

                    errorInfo = "当前安装包出现问题或已被删除,请重新下载！";
                    targetState = 10;

                    break;
                }

                errorInfo = "当前安装包出现问题或已被删除,请重新下载！";
                targetState = 10;
                break;
            }

            case 0:
            case 5: {
                return;
            }

            case 1:
            case 601:
            case 602:
            case 603:
            case 605:
            case 701:
            case 702:
            case 706:
            case 707:
            case 708:
            case 709: {
                errorInfo = "网络连接错误,请检查网络并重试！";
                targetState = 3;

                break;
            }

            case 2: {
                errorInfo = "当前网络环境为非WIFI,无法下载！";
                targetState = 3;

                break;
            }

            case 3:
            case 600:
            case 604:
            case 700:
            case 704:
            case 705: {
                errorInfo = "下载发生错误,请重新尝试下载！";
                targetState = 3;

                break;
            }

            // Code 4 is handled as success: the task is persisted as finished, completion is
            // dispatched (which posts the completion task), and then installation is tried
            // directly.
            case 4: {
                info.setState(4);
                addDownloadInfo(info);
                notifyState(4, info);
                installDownload(info);

                return;
            }

            case 703: {
                errorInfo = "无法存储文件,请检查SD卡状态！";
                targetState = 3;

                break;
            }

            default: {
                errorInfo = "下载发生错误,请重新尝试下载！";
                targetState = 3;

                break;
            }
        }

        info.setState(targetState);
        SdkLog.i(TAG, "onNetworkConnect ###下载错误:" + listeners.size() + " errorMsg=" + errorInfo);
        for (Iterator i = listeners.iterator(); i.hasNext();) {
            DownloadListener li = (DownloadListener) i.next();
            li.onError(info, errorCode, errorInfo, targetState);
        }
        if (!TextUtils.isEmpty(errorInfo)) {
            Context context = SdkEnvironment.getInstance().getContext();
            if (context != null) {
                Toast.makeText(context, errorInfo, Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Normal tasks (taskType 0) get DownloadCompleteTask; any other type gets SilentCompleteTask.
     * Both run on the handler thread.
     */
    public synchronized void onDownloadComplete(DownloadTaskInfo info) {
        if (info == null) {
            SdkLog.d(TAG, "complete info == null ");
            return;
        }
        SdkLog.i(TAG, "onDownload complete, info = " + info.toString());

        if (info.taskType == 0) {
            handler.post(new DownloadCompleteTask(this, info));
        } else {
            handler.post(new SilentCompleteTask(this, info));
        }

    }
}
