package com.tencent.tws.phoneside.ota.upgrade;

import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.filetransfermanager.listener.FileTransferListener;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.ota.modules.GetWatchInfoRequest;
import com.tencent.tws.ota.modules.OTARomBaseInfo;
import com.tencent.tws.ota.modules.SoftUpdradeInfo;
import com.tencent.tws.ota.modules.WatchUpgradeRequest;
import com.tencent.tws.ota.modules.WatchUpgradeResponse;
import com.tencent.tws.phoneside.framework.RomBaseInfoHelper;
import com.tencent.tws.phoneside.framework.WatchInfoManager;
import com.tencent.tws.phoneside.ota.OtaReportManager;
import com.tencent.tws.phoneside.ota.OtaServiceApi;
import com.tencent.tws.phoneside.ota.RomDownloader;
import com.tencent.tws.phoneside.ota.SystemDownloader;

import java.io.File;
import java.util.Calendar;
import java.util.Timer;

import qrom.component.log.QRomLog;
import qrom.component.statistic.QStatExecutor;

public final class WatchUpgradeManager implements OtaServiceApi.OtaListener {
    /**
     * Set by initialize; null until then, and the network helpers and showToast return early or do
     * nothing while it is null.
     */
    Context context;
    /**
     * Visible upgrade screen or null; every read and write goes through lock, and a null value is
     * what the code treats as "running in the background".
     */
    OTAActivity activity;
    private OtaReportManager statusReporter;
    private SoftUpdradeInfo upgradeInfo;
    private OtaStateListener currentState = null;
    private int currentStateId = -1;
    /**
     * Guards only the activity field; the state machine itself is guarded by this object's
     * monitor, and onComplete takes this monitor first and then lock.
     */
    protected Object lock = new Object();
    /**
     * Runs PollTask on its own background thread, outside both the handler thread and this
     * object's monitor.
     */
    private Timer timer = new Timer();
    /**
     * Last text built by getUpgradeStatusText for an offered version, returned again when no watch
     * or watch info is available.
     */
    private String statusText = "";
    private boolean autoDownload = false;
    /**
     * Id of the current download task in upgradeManager; -1 until startUpgrade or startDownload
     * assigns one.
     */
    private long downloadId = -1;
    private String watchKey = null;
    /**
     * Created from the clock on the first push and then reused, so every later sendFileToWatch
     * call sends with the same request id.
     */
    long fileRequestId = -1;
    private String romPath = null;
    private IntentFilter intentFilter = null;
    int notificationId = 10034;
    /**
     * Looked up by createState before it builds a new state object for an id.
     */
    private SparseArray<OtaStateListener> stateCache = new SparseArray<OtaStateListener>();
    /**
     * Created with the no-argument constructor, so it binds to the Looper of the thread that first
     * calls getInstance; that thread must have a Looper, and all posted runnables run there.
     */
    private Handler handler = new Handler();
    NotificationManager notificationManager = null;
    private OtaServiceApi upgradeManager;
    private boolean upgradeCancelled = false;
    FileTransferListener fileTransferListener;
    long upgradeStartTime = 0;
    private BroadcastReceiver connectionReceiver = new DeviceStateReceiver(this);
    /**
     * 6 * 60 * 60 * 1000 = 21,600,000 ms (six hours), compared with the time since the last stored
     * check in checkUpgradeTimeout.
     */
    public static int checkIntervalMillis = 6 * 60 * 60 * 1000;
    /**
     * The same six-hour interval in seconds (21,600), matching the unit that scheduleAlarm adds to
     * the calendar.
     */
    public static int checkIntervalSeconds = 6*60*60;
    /**
     * Downloader callback. The status array is read as [downloaded bytes, total bytes,
     * DownloadManager status]; running downloads become a percentage for the screen, a paused or
     * failed download goes to the state's onDownloadFailed, and success is counted and finished
     * through onDownloadComplete.
     */
    @Override
    public final synchronized void onComplete() {
        int[] status = getDownloadStatus();
        switch (status[2]) {
            case DownloadManager.STATUS_PENDING:
            case DownloadManager.STATUS_RUNNING:
                // Progress only matters while a screen is attached, so the activity is read under
                // lock.
                synchronized (lock) {
                    if (activity != null) {
                        long dl_bytes = status[0];
                        long total_bytes = status[1];
                        long percent = 0;
                        // A total of 0 or less (size not known yet) keeps the percentage at 0
                        // instead of dividing by zero; for example 3,000,000 of 12,000,000 bytes
                        // gives 100 * 3,000,000 / 12,000,000 = 25.
                        if (total_bytes > 0) {
                            percent = 100 * dl_bytes / total_bytes;
                        }
                        showDownloadProgress(activity, percent);
                    }
                }
                break;
            case DownloadManager.STATUS_PAUSED:
            case DownloadManager.STATUS_FAILED:
                stopCurrentState();
                break;
            case DownloadManager.STATUS_SUCCESSFUL:
                // Detaches the listener before finishing, so the downloader stops calling back for
                // a task that is already complete.
                registerListener(null);
                // autoDownload was recorded by startDownload, so the success counter matches the
                // way the download was started.
                if (autoDownload) {
                    QRomLog.e(TAG, "OTA Statistics : addWhenAutoDownloadSucceed");
                    QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_20");
                } else {
                    QRomLog.e(TAG, "OTA Statistics : addWhenManualDownloadSucceed");
                    QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_19");
                }
                onDownloadComplete(downloadId);
                break;
            default:
                break;
        }
    }

    /**
     * Re-attaches this object as the listener for the current task and then pauses that task.
     */
    public final synchronized void startUpgradeAction() {
        if (upgradeManager != null) {
            upgradeManager.setListener(this, downloadId);
            upgradeManager.pause(downloadId);
        }
    }

    // 检测到新版本，在显示提示消息前应该做的动作
    protected final synchronized void showUpgradePrompt(SoftUpdradeInfo info,
            boolean autoUpgrade) {
        // For a manual check, the info is kept for later steps and state 12 (BatteryCheckState in
        // createState) is entered; with no screen attached, upgradeCancelled is set, and callers
        // read it through isCancelFlagSet and reset it with clearCancelFlag.
        if (!autoUpgrade) {
            upgradeInfo = info;
            enterState(12);
            if (activity == null) {
                upgradeCancelled = true;
            }
        } else {
            // Automatic upgrades skip the battery check and go straight to state 19
            // (DmUpgradeState in createState).
            enterState(19);
        }
    }

    /**
     * Resolves the string right away on the calling thread, but shows the toast later on the
     * handler's thread through ToastRunnable.
     */
    public final void showToast(int resId, final int length) {
        if (context != null) {
            String mst = context.getResources().getString(resId);
            handler.post(new ToastRunnable(this, mst, length));
        }
    }

    // 下载暂停或失败时通知当前状态
    private synchronized void stopCurrentState() {
        if (currentState != null) {
            currentState.onDownloadFailed();
        }
    }

    private static WatchUpgradeManager instance = null;
    private static final String TAG = "TwsOTA";

    /**
     * Lazily creates the one shared instance on first use, and every caller then shares all the
     * fields above.
     */
    public static WatchUpgradeManager getInstance() {
        if (instance == null) {
            instance = new WatchUpgradeManager();
        }
        return instance;
    }

    public final void setActivity(OTAActivity newActivity) {
        synchronized (lock) {
            activity = newActivity;
        }
    }

    public final void refreshActivityUi() {
        synchronized (lock) {
            if (activity != null) {
                activity.notifyDeviceConnected();
            }
        }
    }

    public final void showActivityError() {
        synchronized (lock) {
            if (activity != null) {
                activity.requestInitialState();
            }
        }
    }

    public final void hideActivityProgress() {
        synchronized (lock) {
            if (activity != null) {
                activity.showDownloadingState();
            }
        }
    }

    /**
     * Despite its name, this forwards the given activity to the current state's onActivityDetach.
     */
    public final synchronized void bindActivity(OTAActivity otaActivity) {
        if (currentState != null) {
            currentState.onActivityDetach(otaActivity);
        }
    }

    /**
     * True only when there is an active network and it reports itself connected; a null context
     * gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info == null ? false : info.isConnected();
    }

    /**
     * Returns the ConnectivityManager type of the active, connected network, or -1 when there is
     * no context, no active network or the network is not connected.
     */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return -1;
        }
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info == null ? -1 : info.isConnected() ? info.getType() : -1;
    }

    /**
     * Same lookup as getNetworkType, using the context stored by initialize.
     */
    public final int getCurrentNetworkType() {
        if (context == null) {
            return -1;
        }
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info == null ? -1 : info.isConnected() ? info.getType() : -1;
    }

    /**
     * Reads the saved per-watch upgrade record for watchKey; no saved record counts as "no update
     * needed".
     */
    public final synchronized boolean isWatchAvailable() {
        UpgradeState upgradeState = OtaStateListener.loadOtaInfo(context,
                watchKey);
        return upgradeState == null ? false : upgradeState.needsUpdate;
    }

    /**
     * Returns the instance held in stateCache for the id if there is one, otherwise builds a new
     * state; ids without a case (for example 2, 8 or 13) give null, and the transition methods
     * then leave currentState null while still recording the id.
     */
    private OtaStateListener createState(int newStateId) {
        OtaStateListener newState = stateCache.get(newStateId);
        if (newState != null) {
            return newState;
        }
        switch (newStateId) {
            case 0:
                newState = new CheckingState(newStateId);
                break;
            case 1:
                newState = new AskDownloadState(newStateId);
                break;
            case 3:
                newState = new CheckVersionState(newStateId);
                break;
            case 4:
                newState = new DownloadState(newStateId);
                break;
            case 5:
                newState = new PushDownloadState(newStateId);
                break;
            case 6:
                newState = new PushState(newStateId);
                break;
            case 7:
                newState = new PushingState(newStateId);
                break;
            case 9:
                newState = new InstallingState(newStateId);
                break;
            case 10:
                newState = new InstallFailedState(newStateId);
                break;
            case 11:
                newState = new InstalledState(newStateId);
                break;
            case 12:
                newState = new BatteryCheckState(newStateId);
                break;
            case 15:
                newState = new FullDownloadState(newStateId);
                break;
            case 19:
                newState = new DmUpgradeState(newStateId);
                break;
            default:
                break;
        }
        return newState;
    }

    /**
     * The key is the product name followed by the vendor name, used both as the saved-record key
     * and in download paths; null info gives an empty key.
     */
    private static String buildWatchKey(WatchDeviceInfo info) {
        return info == null ? "" : info.m_strProductName + info.m_strVendorName;
    }

    public final void enterIdleState() {
        enterState(0);
    }

    /**
     * Despite its name, this only asks the current state to release its resources; callers use it
     * as the start of a new check.
     */
    public final synchronized void requestWatchInfo() {
        if (currentState != null) {
            currentState.releaseResources();
        }
    }

    /**
     * Prepares the current state first and then launches the screen; FLAG_ACTIVITY_NEW_TASK is
     * required because the stored context may not be an Activity.
     */
    public final void openUpgradeActivity() {
        requestWatchInfo();
        Intent intent = new Intent(context, OTAActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isDeviceConnected() {
        return DevMgr.getInstance().connectedDev() == null ? false : true;
    }

    /**
     * Can be called more than once: on a repeat call the version of the previously stored
     * context's package is logged, the filter and downloader are built only once, and the reporter
     * is replaced each time.
     */
    public final synchronized void initialize(Context newContext) {
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageinfo = null;
            try {
                packageinfo = pm.getPackageInfo(context.getPackageName(), 0);
                if (packageinfo != null) {
                    String dmVersion = packageinfo.versionName;
                    QRomLog.e(TAG, "DeviceManagerAgent version - " + dmVersion);
                    int dmbn = packageinfo.versionCode;
                    QRomLog.e(TAG, "DeviceManagerAgent version Code - " + dmbn);
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        // The filter covers the four device-connection broadcasts plus DownloadManager completion,
        // all delivered to connectionReceiver.
        if (intentFilter == null) {
            intentFilter = new IntentFilter();
            intentFilter.addAction("Action.Tws.device_connected");
            intentFilter
                    .addAction("Action.Tws.device_active_disconnected");
            intentFilter.addAction("Action.Tws.device_connect_fail");
            intentFilter
                    .addAction("Action.Tws.device_passive_disconnected");
            intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        }
        statusReporter = new OtaReportManager();
        if (upgradeManager == null) {
            upgradeManager = new RomDownloader();
            upgradeManager.init(newContext);
        }
        // The shared downloader and check-manager singletons are initialised with the new context
        // before it is stored here.
        SystemDownloader.getInstance().init(newContext);
        OtaCheckManager.getInstance().init(newContext);
        context = newContext;
        if (context != null) {
            context.registerReceiver(connectionReceiver, intentFilter);
            notificationManager = (NotificationManager) context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        // Every initialisation ends in state 0 (CheckingState); if the machine is already in state
        // 0, enterState does nothing.
        enterState(0);
    }

    /**
     * Normalises a build number to plain decimal text, for example "0123" gives "123"; null, empty
     * or non-numeric input such as "abc" gives "0".
     */
    public static String normalizeBuildNo(String bn) {
        if (bn == null || bn.equals("")) {
            return "0";
        }
        try {
            int bnCode = Integer.valueOf(bn);
            return bnCode + "";
        } catch (Exception e) {
            // nothing to do
        }
        return "0";
    }

    /**
     * Changes the returned watch info in place, replacing its build number with the normalised
     * form so that later string comparisons with stored build numbers line up.
     */
    public static WatchDeviceInfo readWatchInfo(Device dev) {
    	WatchDeviceInfo watchInfo = WatchInfoManager.getInstance().getWatchInfoForDevice(dev);
        if (watchInfo != null) {
            watchInfo.m_strBuildNo = normalizeBuildNo(watchInfo.m_strBuildNo);
            QRomLog.e(TAG, "watch BN : " + watchInfo.m_strBuildNo);
        }
        return watchInfo;
    }

    private synchronized void logUpgradeEvent(String watchVersion,
            String watchBN, String latestVersion, String latestBN) {
        if (statusReporter != null) {
            statusReporter.reportUpgrade(watchVersion, watchBN, latestVersion,
                    latestBN);
        }
    }

    private synchronized void logUpgradeResult(boolean result,
            String watchVersion, String watchBN, String latestVersion,
            String latestBN) {
        if (statusReporter != null) {
            statusReporter.reportUpgradeResult(result, watchVersion, watchBN,
                    latestVersion, latestBN);
        }
    }

    /**
     * Builds the phone's rom description and fills in the device id from TelephonyManager; a
     * thrown exception or an empty or null id falls back to RomBaseInfoHelper.defaultImeiKey.
     */
    public final OTARomBaseInfo getRomBaseInfo() {
        OTARomBaseInfo dmInfo = OTARomBaseInfo.readFromRomBase(RomBaseInfoHelper.getRomBaseInfo());
        if (dmInfo != null) {
            String imei = null;
            try {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    imei = tm.getDeviceId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (imei == null || imei.equals("")) {
                imei = RomBaseInfoHelper.defaultImeiKey;
            }
            Log.e("", "read dm imei : " + imei);
            dmInfo.setSIMEI(imei);
        }
        return dmInfo;
    }

    /**
     * Moves to state 0 using the given timeout as the first entry argument; only timeout is passed
     * on, and nothing happens if state 0 is already current.
     */
    public final synchronized void enterStateZero(int delay, long timeout,
            boolean recoverable) {
        if (currentStateId != 0) {
            if (currentState != null) {
                currentState.onExitState();
            }
            currentState = createState(0);
            currentStateId = 0;
            if (currentState != null) {
                currentState.onEnterState(timeout, true);
            }
        }
    }

    /**
     * Only posts the notification when no screen is attached; ShowNotificationRunnable always
     * receives true as its third argument.
     */
    protected final void showNotificationWhenHidden(final int strResId,
            final boolean postCancel) {
        if (activity == null) {
            QRomLog.e(TAG, "showNotificationWhenActivityIsNotShow");
            handler.post(new ShowNotificationRunnable(this, strResId, true));
        }
    }

    protected final void postDeferredUpdate() {
        handler.post(new CancelNotificationRunnable(this));
    }

    /**
     * Id 1 pauses the current download after re-attaching the listener. Id 0 looks at the saved
     * record for watchKey, pausing when it still needs an update and resuming otherwise, and doing
     * nothing when there is no record. Any other id resumes the download.
     */
    public final synchronized void onStateRequest(int stateId) {
        if (stateId == 1) {
            startUpgradeAction();
        } else {
            if (stateId == 0) {
                UpgradeState savedState = OtaStateListener.loadOtaInfo(context, watchKey);
                if (savedState != null) {
                    if (savedState.needsUpdate) {
                        startUpgradeAction();
                    } else {
                        upgradeManager.resume(downloadId);
                    }
                }
            } else {
                upgradeManager.resume(downloadId);
            }
        }
    }

    /**
     * Like enterStateZero, but the new state 0 is entered with (0, false); nothing happens when
     * state 0 is already current.
     */
    public final synchronized void resetToStateZero(int stateId, boolean postCancel) {
        if (currentStateId != 0) {
            if (currentState != null) {
                currentState.onExitState();
            }
            currentState = createState(0);
            currentStateId = 0;
            if (currentState != null) {
                currentState.onEnterState(0, false);
            }
        }
    }

    /**
     * Runs after the watch reconnects following an install. It compares the watch's current build
     * number and version with the last-install values stored in preferences, and holds the check
     * manager's lock so this does not overlap its checks.
     */
    public final void checkUpgradeResult() {
            synchronized (OtaCheckManager.getInstance().getLock()) {
                    // A missing context, missing watch info or an incomplete watch record all end
                    // as error code 101 passed to the current state.
                    if (context == null) {
                            onErrorCode(101);
                    } else {
                        Device dev = DevMgr.getInstance().connectedDev();
                        WatchDeviceInfo watchInfo = readWatchInfo(dev);
                        if (watchInfo == null) {
                            QRomLog.e(TAG, "getwatch info failed");
                            onErrorCode(101);
                        } else {
                            String watchType = buildWatchKey(watchInfo);
                            String watchId = watchInfo.m_strDevId;
                            String curBN = watchInfo.m_strBuildNo;
                            String curVersion = watchInfo.m_strTosVer;
                            if (watchType == null || watchId == null
                                    || curBN == null || curVersion == null) {
                                QRomLog.e(TAG, "this watch info is invalid");
                                onErrorCode(101);
                            } else {
                                OtaRecord otaRecord = new OtaRecord();
                                otaRecord.buildNo = PrefsHelper.getString(context, "TAG_LAST_INSTALL_WATCH_BUILDNO");
                                otaRecord.watchId = PrefsHelper.getString(context, "TAG_LAST_INSTALL_WATCH_ID");
                                otaRecord.watchType = PrefsHelper.getString(context, "TAG_LAST_INSTALL_WATCH_TYPE");
                                otaRecord.version = PrefsHelper.getString(context, "TAG_LAST_INSTALL_WATCH_VERSION");
                                otaRecord.oldBuildNo = PrefsHelper.getString(context, "TAG_LAST_OLD_WATCH_BUILDNO");
                                otaRecord.oldVersion = PrefsHelper.getString(context, "TAG_LAST_OLD_WATCH_VERSION");
                                if (otaRecord == null) {
                                        QRomLog.e(TAG,
                                                        "last watch info is null");
                                        onErrorCode(101);
                                } else {
                                        // A different watch type or device id means the stored
                                        // record belongs to another watch, so the machine restarts
                                        // at state 0 instead of judging the result.
                                        if (!watchType.equals(otaRecord.watchType)
                                                        || !watchId
                                                                        .equals(otaRecord.watchId)) {
                                                QRomLog.e(TAG,
                                                                "watch has changed, old watch type "
                                                                                + otaRecord.watchType
                                                                                + ", new Wath type "
                                                                                + watchType);
                                                QRomLog.e(TAG,
                                                                "watch has changed, old watch id "
                                                                                + otaRecord.watchId
                                                                                + ", new Wath id "
                                                                                + watchId);
                                                enterState(0);
                                        } else {
                                                String lastBN = otaRecord.buildNo;
                                                String lastVersion = otaRecord.version;
                                                String oldBN = otaRecord.oldBuildNo;
                                                String oldVersion = otaRecord.oldVersion;
                                                QRomLog.e(TAG,
                                                                "last upgrade bn : "
                                                                                + lastBN
                                                                                + " -- watch bn : "
                                                                                + curBN);
                                                QRomLog.e(TAG,
                                                                "late upgrade version : "
                                                                                + lastVersion
                                                                                + " -- watch version : "
                                                                                + curVersion);
                                                // Success requires both the stored build number and
                                                // the stored version to equal the watch's current
                                                // values after normalisation; then the state's
                                                // onUpgradeComplete runs, a counter is triggered and
                                                // a positive result is reported.
                                                if (lastBN.equals(curBN)
                                                                && lastVersion
                                                                                .equals(curVersion)) {
                                                        QRomLog.e(TAG,
                                                                        "upgrade is ok!");
                                                        startInstall();
                                                        QRomLog.e(
                                                                        TAG,
                                                                        "OTA Statistics : addWhenUpgradeSucceed");
                                                        QStatExecutor
                                                                        .triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_21");
                                                        logUpgradeResult(true,
                                                                        lastVersion,
                                                                        lastBN,
                                                                        oldVersion,
                                                                        oldBN);
                                                } else {
                                                        QRomLog.e(TAG,
                                                                        "upgrade is not ok!");
                                                        // Any mismatch passes error code 100 to the current
                                                        // state and reports a failed result with the same
                                                        // version arguments.
                                                        onErrorCode(100);
                                                        logUpgradeResult(false,
                                                                        lastVersion,
                                                                        lastBN,
                                                                        oldVersion,
                                                                        oldBN);
                                                }
                                        }
                                        // The stored last-install record is cleared after any
                                        // outcome that reaches this point (watch changed, success
                                        // or failure), so each record is judged at most once.
                                        OtaStateListener
                                                        .clearLastInstallInfo(context);
                                }
                            }
                        }
                    }
            }
    }

    /**
     * Saves the watch's type and id, the offered version and build number, and the watch's current
     * version and build number, so that a later checkUpgradeResult can compare them; nothing is
     * saved without watch info or offered info.
     */
    public final void saveUpgradeRecord(Device dev, SoftUpdradeInfo latestInfo) {
        WatchDeviceInfo watchInfo = readWatchInfo(dev);
        String watchType = null;
        String watchId = null;
        if (watchInfo != null) {
            watchType = buildWatchKey(watchInfo);
            watchId = watchInfo.m_strDevId;
            if (latestInfo != null) {
                OtaStateListener.saveLastInstallInfo(context,
                        watchType, watchId, latestInfo.sVer, latestInfo.sBuildNo, watchInfo.m_strTosVer,
                        watchInfo.m_strBuildNo);
            }
        }
    }

    /**
     * Core transition: it does nothing when the id is already current; otherwise it calls the old
     * state's onExitState, then gets the new state from createState, records the id and calls
     * onEnterState(0, true).
     */
    public final synchronized void enterState(int nextStateId) {
        if (currentStateId != nextStateId) {
            if (currentState != null) {
                currentState.onExitState();
            }
            currentState = createState(nextStateId);
            currentStateId = nextStateId;
            if (currentState != null) {
                currentState.onEnterState(0, true);
            }
        }
    }

    /**
     * Always targets state 10 (InstallFailedState in createState) and passes delay1 as the entry
     * argument; the delay argument is not passed on.
     */
    public final synchronized void enterStateWithDelay(int delay, long delay1) {
        if (currentStateId != 10) {
            if (currentState != null) {
                currentState.onExitState();
            }
            currentState = createState(10);
            currentStateId = 10;
            if (currentState != null) {
                currentState.onEnterState(delay1, true);
            }
        }
    }

    public final synchronized void pauseState() {
        if (currentState != null) {
            currentState.onUserCancel();
        }
    }

    public final synchronized void startCurrentState() {
        if (currentState != null) {
            currentState.onBeginCheckVersion();
        }
    }

    /**
     * Despite its name, this calls the current state's onBeginDownload; startDownload calls it
     * right before creating a download task.
     */
    private synchronized void releaseStateResources() {
        if (currentState != null) {
            currentState.onBeginDownload();
        }
    }

    /**
     * Remembers the watch key so later record lookups use it, then hands the new version to the
     * current state.
     */
    public final synchronized void startUpgradeForWatch(SoftUpdradeInfo info,
            String watchType, boolean autoUpgrade) {
        watchKey = watchType;
        if (currentState != null) {
            currentState.onNewVersion(info, false, watchType, autoUpgrade);
        }
    }

    /**
     * Calls the current state's onNewVersionDownloading; the status value passed in is not
     * forwarded.
     */
    private synchronized void onStateTimeout(int strResource) {
        if (currentState != null) {
            currentState.onNewVersionDownloading();
        }
    }

    /**
     * Resumes or starts handling of a known download task. A finished task whose file matches the
     * expected package size goes straight to onDownloadComplete; a pending, running, paused or
     * failed task goes to onNewVersionDownloading; any other status, a size mismatch or a null
     * status array passes the version to the current state's onNewVersion.
     */
    public final void startUpgrade(SoftUpdradeInfo info, long downloadId,
            String watchType, boolean onNetworkWasteLevel) {
        synchronized (this) {
            upgradeInfo = info;
            this.downloadId = downloadId;
            watchKey = watchType;
            // The listener is attached before the status is read, so progress events from a
            // running task are not missed.
            registerListener(this);
            int[] state = getDownloadStatus();
            if (state != null) {
                int status = state[2];
                switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        long packageSize = getUpgradePackageSize();
                        // The size from getUpgradePackageSize is what a finished download must
                        // match to be reused; a mismatch falls through to onNewVersion.
                        if (upgradeManager.isMatch(downloadId, packageSize)) {
                            onDownloadComplete(downloadId);
                            return;
                        }
                        break;
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING:
                    case DownloadManager.STATUS_PAUSED:
                    case DownloadManager.STATUS_FAILED:
                        onStateTimeout(status);
                        return;
                    default:
                        break;
                }
            }
            synchronized (this) {
                if (currentState != null) {
                    currentState.onNewVersion(info, false, watchType, onNetworkWasteLevel);
                }
            }
        }
    }

    public final synchronized void notifyProgress(long percent) {
        if (currentState != null) {
            currentState.onPushProgress(percent);
        }
    }

    /**
     * Starts a new check when no check time has been stored (0 or less) or more than six hours
     * have passed; for example last 1,000,000 and now 22,700,000 gives 21,700,000 > 21,600,000, so
     * a check starts.
     */
    public final void checkUpgradeTimeout() {
        long lastCheck =  PrefsHelper.getLong(context, "TAG_LAST_WATCH_CHECK_TIME");
        long currentTime = System.currentTimeMillis();
        QRomLog.e(TAG, "lastCheckTime = " + lastCheck);
        QRomLog.e(TAG, "currentTime = " + currentTime);
        QRomLog.e(TAG, "currentTime - lastCheckTime = "
                + (currentTime - lastCheck));
        if (lastCheck <= 0 || currentTime - lastCheck > checkIntervalMillis) {
            // first connect or time out
            QRomLog.e(TAG, "first connect or time out, begin check");
            requestWatchInfo();
        }
    }

    /**
     * The current state hears about the connection first, and then the periodic check may start.
     */
    public final synchronized void refreshUpgradeState() {
        if (currentState != null) {
            currentState.onDeviceConnect();
        }
        checkUpgradeTimeout();
    }

    public final synchronized void updateActivityView(
            final OTAActivity otaActivity) {
        if (currentState != null) {
            currentState.onDeviceDisconnect(otaActivity);
        }
    }

    private synchronized void showDownloadProgress(final OTAActivity otaActivity,
            long percent) {
        if (currentState != null) {
            QRomLog.e(TAG, "OnDownloadProgress " + percent);
            currentState.onDownloadProgress(otaActivity, percent);
        }
    }

    /**
     * Resolves the downloaded file's local path, which sendFileToWatch and checkWatchInfo then
     * use. It shows 100% progress, detaches the listener, tells the current state, and raises a
     * notification when no screen is attached.
     */
    private synchronized void onDownloadComplete(long dlId) {
        romPath = upgradeManager.getFilePath(dlId);
        currentState.onDownloadProgress(activity, 100);
        downloadId = dlId;
        registerListener(null);
        if (currentState != null) {
            currentState.onDownloadComplete();
        }
        boolean background = activity == null;
        if (background) {
            showNotificationWhenHidden(
                    R.string.ota_watch_upgrade_notify_new_version, true);
        }
    }

    final synchronized void updateProgress(final OTAActivity otaActivity,
            long percent) {
        if (currentState != null) {
            currentState.onPushProgressUpdate(otaActivity, percent);
        }
    }

    public final synchronized void setUpgradeMessage(String msg) {
        if (currentState != null) {
            currentState.onPushComplete(msg);
        }
    }

    public final synchronized void cancelUpgrade() {
        if (currentState != null) {
            currentState.onPushError();
        }
    }

    /**
     * Routes numeric error codes (100, 101, or a watch response code) to the current state's
     * onUpgradeError.
     */
    private synchronized void onErrorCode(int code) {
        if (currentState != null) {
            currentState.onUpgradeError(code);
        }
    }

    public final synchronized void setActivityVisible(
            final OTAActivity otaActivity, boolean visible) {
        if (currentState != null) {
            currentState.onActivityToggle(otaActivity, visible);
        }
    }

    /**
     * Passing null detaches this object from the current task; the downloader receives downloadId
     * as it is at the time of the call.
     */
    private synchronized void registerListener(OtaServiceApi.OtaListener listener) {
        if (upgradeManager != null) {
            upgradeManager.setListener(listener, downloadId);
        }
    }

    public final synchronized void onUpgradeFinished() {
        if (currentState != null) {
            currentState.onStateReset();
        }
    }

    public final synchronized void attachActivity(OTAActivity otaActivity) {
        if (currentState != null) {
            currentState.onActivityAttach(otaActivity);
        }
    }

    /**
     * Looks up the current network type (-1 when not connected) and passes it to the state's
     * onWatchBattery.
     */
    public final synchronized void sendCurrentConnectionType() {
        if (currentState != null) {
            int connectionType = getCurrentNetworkType();
            currentState.onWatchBattery(connectionType);
        }
    }

    private synchronized void startInstall() {
        if (currentState != null) {
            currentState.onUpgradeComplete();
        }
    }

    /**
     * Uses upgradeInfo as stored by the most recent startUpgrade, showUpgradePrompt or similar
     * setter.
     */
    private synchronized void startWatchUpgrade(Device dev) {
        if (currentState != null) {
            currentState.onRemoteUpgradeBegin(dev, upgradeInfo);
        }

    }

    public final synchronized void onActivityDetached(OTAActivity otaActivity) {
        if (currentState != null) {
            currentState.onActivityReset(otaActivity);
        }
    }

    public final synchronized void onActivityDestroyed(
            final OTAActivity otaActivity) {
        if (currentState != null) {
            currentState.onOtaButtonClick(otaActivity);
        }
    }

    /**
     * Opens the offered version's update document URL in a viewer; nothing happens without upgrade
     * info, context or URL.
     */
    public final synchronized void openUpdateDocUrl() {
        if (upgradeInfo != null && context != null) {
            String url = upgradeInfo.sUpdateDocUrl;
            if (url != null) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Prefers the patch package: its size is used when its URL is non-empty and its size is
     * positive, otherwise the full package under the same rules, otherwise 0. With no upgrade info
     * the result is also 0.
     */
    public final synchronized long getUpgradePackageSize() {
        long fileSize = 0;
        if (upgradeInfo != null) {
            fileSize = upgradeInfo.getIPatchPackageSize();
            if (upgradeInfo.sPatchPackageUrl == null
                    || upgradeInfo.sPatchPackageUrl.equals("")
                    || fileSize <= 0) {
                fileSize = upgradeInfo.getIFullPackageSize();
                if (upgradeInfo.sFullPackageUrl == null  || upgradeInfo.sFullPackageUrl.equals("")
                        ||  fileSize <= 0) {
                    return 0;
                }
            }
        }
        return fileSize;
    }

    /**
     * Returns [downloaded bytes, total bytes, status] for downloadId, as read by onComplete and
     * startUpgrade.
     */
    private synchronized int[] getDownloadStatus() {
        return upgradeManager.getProgressInfo(downloadId);
    }

    /**
     * Builds a display line for either the watch's current version (curStatus true) or the offered
     * version followed by the package size. Only the offered-version text is stored in statusText,
     * and that cached text is returned when no watch or watch info is available.
     */
    public final synchronized String getUpgradeStatusText(boolean curStatus) {
        Device dev = DevMgr.getInstance().connectedDev();
        if (dev == null) {
            return statusText;
        }
        WatchDeviceInfo watchInfo = readWatchInfo(dev);
        if (watchInfo == null)
            return statusText;
        String wantedVersion = null;
        String wantedBN = null;
        if (curStatus) {
            wantedVersion = watchInfo.m_strTosVer;
            wantedBN = watchInfo.m_strBuildNo;
        } else if (upgradeInfo == null) {
            return "";  // avoid NPE
        } else {
            wantedVersion = upgradeInfo.sVer;
            wantedBN = upgradeInfo.sBuildNo;
        }
        String watchSn = watchInfo.m_strSn;
        // 解析核心从sn中获得
        String watchCore = "";
        // The text after the last underscore in the serial number is shown in parentheses, for
        // example "a_b_c" gives "c"; with no underscore nothing is shown.
        if (watchSn != null && watchSn.contains("_")) {
            int index = watchSn.lastIndexOf("_");
            watchCore = watchSn.substring(index + 1, watchSn.length());
            System.out.println("(" + watchCore + ")");
        } else {
            watchCore = "";
        }

        StringBuilder builder = new StringBuilder();
        builder.append(context
                .getString(R.string.ota_watch_upgrade_tencentos) + " ");
        // Only 8-character versions are formatted: "20", then characters 2 and 3, then characters
        // 4-5 and 6-7 parsed as integers so leading zeros drop ("07" becomes "7"), then the build
        // number and the core. Other lengths add no version text.
        if (wantedVersion != null && wantedVersion.length() == 8) {
            // 版本号按照规定输出
            builder.append("20");
            builder.append(wantedVersion.charAt(2));
            builder.append(wantedVersion.charAt(3));
            builder.append(".");
            builder.append(Integer.parseInt(wantedVersion
                    .substring(4, 6)));
            builder.append(".");
            builder.append(Integer.parseInt(wantedVersion
                    .substring(6, 8)));
            builder.append(".");
            builder.append(wantedBN);
            builder.append("(");
            builder.append(watchCore);
            builder.append(")");
        }
        if (curStatus) {
            return builder.toString();
        } else {
            builder.append(" | ");
            // Size examples: 2,621,440 bytes gives "2.50Mb", 2,048 gives "2.00kb", 500 gives
            // "500.00 bytes" and 0 gives "0.00 bytes".
            float packageSize = getUpgradePackageSize();
            String strSize = "";
            if (packageSize >= (1024 * 1024)) {
                strSize = String.format(
                        "%.02fMb",
                        (packageSize / 1024.0F / 1024.0F));
            } else if ((packageSize >= 0) && (packageSize < 1024)) {
                strSize = String.format("%.02f bytes",
                        packageSize);
            } else if (packageSize >= 1024
                    && packageSize < (1024 * 1024)) {
                strSize = String.format("%.02fkb",
                        (packageSize / 1024.0F));
            } else {
                strSize = "0M";
            }
            builder.append(strSize);
            statusText = builder.toString();
            return statusText;
        }
    }

    /**
     * Only when no screen is attached, this restarts the download with no status text and marked
     * as automatic.
     */
    public final void refreshWhenHidden() {
        if (activity == null) {
            refreshUpgradeInfo(false, true);
        }
    }

    // 获得watch信息后检测是否需要下载新版本
    public final synchronized void refreshUpgradeInfo(boolean checkVersion,
            boolean autoUpgrade) {
        // Needs a connected watch with readable info and an offered version; otherwise it returns
        // without doing anything.
        Device dev = DevMgr.getInstance().connectedDev();
        if (dev == null)
            return;
        WatchDeviceInfo watchInfo = readWatchInfo(dev);
        if (watchInfo == null)
            return;
        String deviceKey = buildWatchKey(watchInfo);
        SoftUpdradeInfo info = upgradeInfo;
        if (info != null) {
            UpgradeState globalWatchState = OtaStateListener
                    .loadOtaInfo(context, deviceKey);
            // The previous saved record for this watch is removed and its download task deleted
            // before a new task is created, so tasks for the same watch do not pile up.
            if (globalWatchState != null) {
                // 清除上次保存的下载信息并删除下载任务
                setDownloadIdAndTag(globalWatchState.downloadId, deviceKey);
            }
            startDownload(info, deviceKey, checkVersion, autoUpgrade);
        }
    }

    /**
     * Deletes every regular ".zip" file directly inside the named public external-storage
     * directory; subdirectories are not touched and errors on a single file are ignored.
     */
    private static void deleteZipFiles(String dirName) {
        File downloadDir = Environment
                .getExternalStoragePublicDirectory(dirName);
        if (downloadDir.exists() && downloadDir.isDirectory()) {
            File[] files = downloadDir.listFiles();
            if (files != null) {
                for (final File file : files) {
                    if (file != null) {
                        try {
                            if (file.isFile()
                                    && file.getName().endsWith(".zip")) {
                                QRomLog.e(TAG, "delete " + file.getName());
                                file.delete();
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    // 真正开始下载新的升级包
    private synchronized void startDownload(SoftUpdradeInfo info,
            String watchType, boolean showText, boolean onNetworkWastLevel) {
        // Creates the download task: the patch URL is used when it is non-empty, otherwise the
        // full URL, and with neither nothing happens. The file goes to a per-watch directory, and
        // its name includes the version, build number and current time in milliseconds so each
        // attempt gets a new name.
        if (info != null) {
            QRomLog.e(TAG, "begin download");
            String dirName = "tencentOTA/" + watchType;
            String fileName = "TOS_for_Watch_" + watchType + "_" + info.sVer + "_" + info.sBuildNo + "_" + System.currentTimeMillis() + ".zip";
            QRomLog.e(TAG, "begin download, file name " + fileName);
            String watchURL = null;
            if (info != null) {
                if (info.sPatchPackageUrl != null
                        && !info.sPatchPackageUrl.equals("")) {
                    watchURL = info.sPatchPackageUrl;
                } else if (info.sFullPackageUrl != null
                        && !info.sFullPackageUrl.equals("")) {
                    watchURL = info.sFullPackageUrl;
                }
            }
            if (watchURL != null) {
                // Old zip files in the same directory are removed first, so only the new package
                // remains there.
                deleteZipFiles(dirName);
                long id;
                if (upgradeManager == null) {
                    id = -1;
                } else {
                    releaseStateResources();
                    id = upgradeManager.createTask(watchURL, dirName, fileName, showText, true);
                }
                // A missing downloader gives id -1, which is still stored and saved with the
                // record.
                downloadId = id;
                registerListener(this);
                // The saved record links this watch key to the new task id; refreshUpgradeInfo and
                // isWatchAvailable read it back through loadOtaInfo.
                OtaStateListener.saveOtaInfo(context, info, watchType, downloadId,
                        showText);
                // Remembered so that onComplete counts success as automatic or manual to match how
                // the download started.
                autoDownload = onNetworkWastLevel;
                if (onNetworkWastLevel) {
                    QRomLog.e(TAG, "OTA Statistics : addWhenAutoDownload");
                    QStatExecutor
                    .triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_17");
                } else {
                    QRomLog.e(TAG, "OTA Statistics : addWhenManualDownload");
                    QStatExecutor
                    .triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_18");
                }
            }
        }
    }

    /**
     * Clears the saved record for the given key and deletes the download task with the given id.
     */
    private void setDownloadIdAndTag(long id, String tag) {
        OtaStateListener.clearOtaExist(context, tag);
        if (upgradeManager != null) {
            upgradeManager.deleteTask(id);
        }
    }

    protected final void finishActivity() {
        synchronized (lock) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Drops the current task and the connected watch's saved record (the key is null when no watch
     * is connected), then detaches the listener.
     */
    protected final void restartDownload() {
        Device dev = DevMgr.getInstance().connectedDev();
        String deviceKey = null;
        if (dev != null) {
            WatchDeviceInfo watchInfo = readWatchInfo(dev);
            deviceKey = buildWatchKey(watchInfo);
        }
        setDownloadIdAndTag(downloadId, deviceKey);
        registerListener(null);
    }

    /**
     * Pushes the downloaded package to the watch. A missing device or empty path passes the error
     * to the state's onPushError; a path that does not exist or is a directory is only logged.
     * Otherwise state 6 (PushState) is entered before the transfer starts.
     */
    public final void sendFileToWatch() {
    	
        Device dev = DevMgr.getInstance().connectedDev();
        if (dev == null) {
            cancelUpgrade();
        } else {
            String encryptedPath = romPath;
            if (encryptedPath == null || encryptedPath.equals("")) {
                cancelUpgrade();
            } else {
                File file = new File(encryptedPath);
                if (file.exists() && !file.isDirectory()) {
                    enterState(6);
                    if (fileRequestId < 0) {
                        fileRequestId = System.currentTimeMillis();
                    }
                    FileTransferManager ftm = FileTransferManager.getInstance();
                    // One callback object is created and reused, but it is set on the transfer
                    // manager again before every send.
                    if (fileTransferListener == null) {
                        fileTransferListener = new FileTransferCallback(this, ftm);
                    }
                    ftm.setFileTransferListener(fileTransferListener);
                    int ret = ftm.sendFile(fileRequestId, encryptedPath,
                            "tencentOTA/rom/");
                    QRomLog.e(TAG, "call sendfile , reqId " + fileRequestId
                            + " return " + ret);
                } else {
                    QRomLog.e(TAG, "file is not valid");
                }
            }
        }
    }

    /**
     * Sends the begin-upgrade command with the package path on the watch and reports the offered
     * version and build number followed by the watch's current ones. It returns the request id, or
     * -1 when no watch is connected, in which case error code 100 goes to the current state.
     */
    protected final long tellWatchToUpgrade(String watchPath) {
        QRomLog.e(TAG, "tellWatchToUpgrade.........");
        long reqId = -1;
        Device dev = DevMgr.getInstance().connectedDev();
        if (dev == null) {
            onErrorCode(100);
        } else {
            WatchDeviceInfo watchInfo = readWatchInfo(dev);
            WatchUpgradeRequest req = new WatchUpgradeRequest();
            req.setRomPath(watchPath);
            reqId = MsgSender.getInstance().sendCmd(dev, (short) MsgCmdDefine.CMD_OTA_BEGIN_UPGRADE, req,
                    null);
            if (upgradeInfo != null && watchInfo != null) {
                logUpgradeEvent(upgradeInfo.getSVer() , upgradeInfo.getSBuildNo(), watchInfo.m_strTosVer, watchInfo.m_strBuildNo);
            }
        }
        return reqId;
    }

    /**
     * Delivers the result through ListenerCallbackRunnable on the handler's thread, not on the
     * caller's thread.
     */
    public final void postUpdateResult(final boolean success) {
        handler.post(new ListenerCallbackRunnable(this, success));
    }

    /**
     * Asks the watch for its info before a push: when the local package file exists, the current
     * state's onBeginPushRequest runs, then the request is sent and PollTask is scheduled to run
     * 3,000 ms later on the timer thread. It returns the request id, or -1 when nothing is sent.
     */
    public final long checkWatchInfo() {
        Device dev = DevMgr.getInstance().connectedDev();
        long reqId = -1;
        if (dev == null) {
            QRomLog.e(TAG, "dev is offline!");
            WatchUpgradeManager
                    .getInstance()
                    .showToast(
                            R.string.ota_watch_upgrade_dev_offline,
                            Toast.LENGTH_LONG);
        } else {
            File file = new File(romPath);
            if (file.exists()) {
                stopDownload();
                GetWatchInfoRequest req = new GetWatchInfoRequest();
                OTARomBaseInfo dmInfo = getRomBaseInfo();
                dmInfo.setSPackName(file.getName());
                // The device-id field here carries the remote directory instead of the id set by
                // getRomBaseInfo, and the push command carries the package size as decimal text,
                // for example 2,621,440 gives "2621440".
                dmInfo.setSIMEI("tencentOTA/rom/");
                req.setDmInfo(dmInfo);
                StringBuilder builder = new StringBuilder();
                builder.append(getUpgradePackageSize());
                req.setPushCmd(builder.toString());
                req.setMd5("@$%123456789");
                reqId = MsgSender.getInstance().sendCmd(dev, (short) MsgCmdDefine.CMD_OTA_GET_WATCH_INFO, req,
                        null);

                timer.schedule(new PollTask(this), 3000);
            }
        }
        return reqId;
    }

    final synchronized void cancelWatchRequest() {
        if (currentState != null) {
            currentState.onStateEntered();
        }
    }

    private synchronized void stopDownload() {
        if (currentState != null) {
            currentState.onBeginPushRequest();
        }
    }

    protected final long getUpgradeStartTime() {
        return upgradeStartTime;
    }

    /**
     * Only the watch's success code starts the remote-upgrade step of the current state; any other
     * code is passed on unchanged as the error code.
     */
    public final void onWatchUpgradeResponse(int errorCode, Device device) {
        if (errorCode == WatchUpgradeResponse.RET_OK) {
            QRomLog.e(TAG, "watch begin upgrade!");
            startWatchUpgrade(device);
        } else {
            QRomLog.e(TAG, "watch can not begin upgrade!");
            onErrorCode(errorCode);
        }
    }

    public final synchronized void clearCancelFlag() {
        upgradeCancelled = false;
    }

    public final synchronized boolean isCancelFlagSet() {
        return upgradeCancelled;
    }

    /**
     * Sets a one-shot RTC alarm that starts OTAUpgradeService after the given number of seconds,
     * for example 21,600 gives six hours from now. An RTC alarm does not wake a sleeping device,
     * and a later call replaces the earlier alarm because the PendingIntent is the same.
     */
    static void scheduleAlarm(Context mContext, int checkIntervalSeconds) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        c.add(Calendar.SECOND, checkIntervalSeconds);
        final long when = c.getTimeInMillis();
        Intent startIntent = new Intent(mContext, OTAUpgradeService.class);
        PendingIntent pendingIntent = PendingIntent.getService(mContext, 0,
                startIntent, 0);
        AlarmManager alarmManager = (AlarmManager) mContext
                .getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC, when, pendingIntent);
    }
    
    /**
     * Builds a PendingIntent that matches the one from scheduleAlarm (same service and request
     * code 0), which is what allows AlarmManager to find and cancel that alarm.
     */
    static void cancelAlarm(Context mContext) {
        Intent startIntent = new Intent(mContext, OTAUpgradeService.class);
        PendingIntent pendingIntent = PendingIntent.getService(mContext, 0,
                startIntent, 0);
        AlarmManager alarmManager = (AlarmManager) mContext
                .getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }
}
