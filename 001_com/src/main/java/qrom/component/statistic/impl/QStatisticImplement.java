/*
 * Collects statistic, user, crash and cross-device data and sends each item to one of two sinks: a
 * ROM-side proxy when QRomPackageUtils reports ROM host mode, or content-provider URIs otherwise.
 * Every public stat report method ends in triggerStatDataWithExtras. After initialization that
 * method writes the item at once; before it, the item is parked on a private HandlerThread. init()
 * must run first: it stores the context and queues an init message, and handling that message
 * marks the SDK initialized, so later calls skip the queue. The worker thread quits itself when no
 * known message types remain, and destroy() resets the shared singleton state.
 */
package qrom.component.statistic.impl;

import TRom.APPInfo;
import TRom.ModuleData;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.tws.provider.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import qrom.component.log.QRomLog;
import qrom.component.statistic.CrashItemData;
import qrom.component.statistic.ImmediatelyReportData;
import qrom.component.statistic.QStatCrashListener;
import qrom.component.statistic.basic.app.QRomPackageUtils;
import qrom.component.statistic.basic.crash.CrashReporter;
import qrom.component.statistic.basic.b.CrashItemData2;
import qrom.component.statistic.basic.b.StatisticItemData;
import qrom.component.statistic.basic.device.PackageUtil2;
import qrom.component.statistic.basic.device.PhoneUtils;
import qrom.component.statistic.basic.device.PrefsStore;
import qrom.component.statistic.basic.device.StatisticPrefs;
import qrom.component.statistic.basic.uri.AppUriFactory;
import qrom.component.statistic.basic.tms.TmsConfigParser;
import qrom.component.statistic.basic.report.StatWupDataFactory;
import qrom.component.statistic.basic.report.StatWupEngine;
import qrom.component.statistic.romsys.RomSysProxyer;
import qrom.component.wup.QRomWupDataBuilder;

public class QStatisticImplement implements Handler.Callback {
    /**
     * Lazily created singleton, cleared again by destroy() so that a later getInstance() builds a
     * fresh object.
     */
    private static QStatisticImplement instance = null;
    /**
     * Application context when one is available. Almost every method checks it for null and treats
     * that as the uninitialized state.
     */
    private Context context = null;
    /**
     * Static flag that separates the two phases: false means calls are queued on the worker
     * thread, true means they are written directly. It is set only by the init message handler and
     * cleared by destroy().
     */
    private static boolean initialized = false;
    /**
     * Passed on to CrashReporter.initCrashReport; it is overwritten on every full init() call.
     */
    private static boolean qstatMode = false;
    /**
     * Kept from the first init() call that supplies it; later listeners are ignored while this is
     * non-null.
     */
    private static QStatCrashListener crashListener;
    /**
     * Used as the log tag and also as the name of the worker HandlerThread.
     */
    private String logTag = "====QStatisticImplment";
    /**
     * Created lazily in sendWorkMessage on the worker thread's looper. It is set back to null when
     * handleMessage finds the queue drained.
     */
    private static Handler handler = null;
    /**
     * Started by init() only while the SDK is uninitialized, and dropped once its queue empties.
     */
    private static HandlerThread handlerThread = null;

    private QStatisticImplement() {
    }

    /**
     * Uses double-checked locking so that only the first caller pays for the lock.
     */
    public static QStatisticImplement getInstance() {
        if (instance == null) {
            synchronized (QStatisticImplement.class) {
                if (instance == null) {
                    instance = new QStatisticImplement();
                }
            }
        }
        return instance;
    }

    public final void reportStat(String key) {
        // Sends the number 1 as the data string. For example, reportStat("k") becomes data "1",
        // type 0, source 1, report 1, base 0 and report base 1.
        reportStatWithTypes(key, 1, 1);
    }

    public final void reportStatByType(String key, int sourceType) {
        reportStatWithTypes(key, 1, sourceType);
    }

    /**
     * The parameter called dataType here is turned into the data string, and the source type is
     * fixed at 1.
     */
    public final void reportStatBySourceType(String key, int dataType) {
        reportStatWithTypes(key, dataType, 1);
    }

    public final void reportStatWithTypes(String key, int dataType, int sourceType) {
        // Uses type 0 and base type 0, with Beacon encoding switched on. triggerStatData then
        // derives report base type 1 from it.
        triggerStatData(key, String.valueOf(dataType), 0, sourceType, 1, 0, true);
    }

    public final void reportStatData(String key, String value) {
        reportStatDataByType(key, value, 1);
    }

    public final void reportStatDataByType(String key, String value, int sourceType) {
        // Type 2 and base type 2 give report base type 3.
        triggerStatData(key, value, 2, sourceType, 1, 2, true);
    }

    public final void reportUserData(String key, String value) {
        reportUserDataWithType(key, value, 1);
    }

    public final void reportUserDataWithType(String key, String value, int sourceType) {
        // Type 1 and base type 1 give report base type 2.
        triggerStatData(key, value, 1, sourceType, 1, 1, true);
    }

    /**
     * Asks the sink to flush its cached stats. In ROM host mode this goes to the proxy; otherwise
     * it inserts an empty row into the cache-to-db URI. Exceptions, including the
     * uninitialized-context one, are reported and logged rather than thrown.
     */
    public final void reportStatSaveImmediately() {
        QRomLog.d("test_time", "saveStatCacheImmediately begin:" + System.currentTimeMillis());
        try {
            if (context == null) {
                throw new IllegalStateException("saveStatCacheImmediately called on uninitialized QStatSdkImplement.");
            }
            if (QRomPackageUtils.isRomHostMode(context)) {
                QRomLog.i(logTag, "saveStatCacheImmediately -> rom src mode");
                RomSysProxyer.getInstance().saveStatCacheImmediately(context);
                return;
            } else {
                context.getContentResolver().insert(AppUriFactory.getInstance().getCacheToDbUri(), new ContentValues());
            }
        } catch (Exception e) {
            CrashReporter.reportException(e, "saveStatCacheImmediately", null);
            QRomLog.w(logTag, e);
        }
        QRomLog.d("test_time", "saveStatCacheImmediately end:" + System.currentTimeMillis());
    }

    /**
     * QStatExecutor's name for reportStatSaveImmediately.
     */
    public final void saveStatCacheImmediately() {
        reportStatSaveImmediately();
    }

    private void triggerStatData(String key, String data, int dataType, int sourceType, int reportType, int baseType, boolean needBeaconEncode) {
        // Adds the defaults for the direct-call paths: no immediate-report key (-1) and a report
        // base type one above baseType, so base 3 becomes 4.
        triggerStatDataWithExtras(key, data, dataType, sourceType, reportType, baseType, needBeaconEncode, -1, baseType + 1);
    }

    public final void triggerStatDataWithExtras(String key, String data, int dataType, int sourceType, int reportType, int baseType, boolean needBeaconEncode, int valuesKeyImmediatelyReport,
                                                int reportBaseType) {
        // Before init has been handled, the item cannot be written yet, so it is encoded now and
        // sent to the worker thread.
        if (isFirstInit()) {
            // Not initialized yet: queue the item on the worker thread.
            QRomLog.d(logTag, "in first init time trigger data to handler");
            // Encoding happens here, before queueing, so handleMessage passes
            // needBeaconEncode=false and the data is never encoded twice.
            if (needBeaconEncode) {
                data = com.tencent.beacon.a.a.a_2.a(data);
            }
            StatisticItemData itemData = new StatisticItemData();
            itemData.setKey(key);
            itemData.setData(data);
            itemData.setType(dataType);
            // The report and source fields are filled crosswise here, and handleMessage reads them
            // back crosswise too. Each value therefore reaches the same writeStatData parameter it
            // came from.
            itemData.setReportType(sourceType);
            itemData.setSourceType(reportType);
            itemData.setBaseType(baseType);
            itemData.setReportBaseType(reportBaseType);
            // Message 1 carries the immediate-report key in arg1. If no worker thread exists,
            // sendWorkMessage logs the failure and the item is not stored.
            sendWorkMessage(1, valuesKeyImmediatelyReport, itemData);
        } else {
            writeStatData(key, data, dataType, sourceType, reportType, baseType, needBeaconEncode, valuesKeyImmediatelyReport, reportBaseType);
        }
    }

    /**
     * Writes one stat row. It skips empty keys or data and refuses baseType values above 3, then
     * either forwards the row to the ROM proxy or inserts it through the content resolver. Every
     * failure is caught, reported to CrashReporter with the key and data, and logged. Nothing
     * propagates to the caller.
     */
    private void writeStatData(String key, String data, int dataType, int sourceType, int reportType, int baseType, boolean needBeaconEncode, int valuesKeyImmediatelyReport, int reportBaseType) {
        String saveData = data;
        try {
            if (context == null) {
                throw new IllegalStateException("triggerStatisticUserData() called on uninitialized QStatSdkImplement.");
            }
            // A null map in reportMapData ends up here as null data, so those reports are logged
            // and dropped.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(saveData)) {
                if (baseType > 3) {
                    QRomLog.d(logTag, "trigger data fail: baseType wrong!");
                    return;
                }
                if (needBeaconEncode) {
                    saveData = com.tencent.beacon.a.a.a_2.a(saveData);
                }
                if (QRomPackageUtils.isRomHostMode(context)) {
                    // dataType is passed twice, once before the key and again among the values.
                    RomSysProxyer.getInstance().triggerStatDataByType(context, dataType, key, saveData, dataType, sourceType, reportType, baseType, valuesKeyImmediatelyReport,
                            reportBaseType);
                    return;
                }
                // The timestamp is the value from PhoneUtils.getTodayStartSeconds, not the current
                // instant.
                long now = PhoneUtils.getTodayStartSeconds();
                ContentResolver contentResolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                values.put("key", key);
                values.put("data", saveData);
                values.put("type", Integer.valueOf(dataType));
                values.put("extra_data", "");
                values.put("report_type", Integer.valueOf(sourceType));
                values.put("statis_time", Long.valueOf(now));
                // Rows are tagged with the host app's package and QUA, so the provider can tell
                // apart the apps it collects from.
                values.put("app_package", QRomPackageUtils.getAppPackage());
                values.put("app_version", QRomPackageUtils.getQua(context));
                values.put("source_type", Integer.valueOf(reportType));
                values.put("base_type", Integer.valueOf(baseType));
                values.put("values_key_immediately_report", Integer.valueOf(valuesKeyImmediatelyReport));
                values.put("report_base_type", Integer.valueOf(reportBaseType));
                contentResolver.insert(AppUriFactory.getInstance().getAddStatisticsUri(), values);
                // Runs only after a successful provider insert, not in ROM host mode.
                CrashReporter.setUserId(context);
            } else {
                QRomLog.i(logTag, "key or data is empty key = " + key + ", data = " + data);
            }
        } catch (Exception e) {
            String errorMessage = "triggerStatisticUserData:key:" + key + ",data:" + saveData + ", error message:" + e.getMessage();
            CrashReporter.reportException(e, errorMessage, null);
            QRomLog.w(this.logTag, new RuntimeException(errorMessage, e));
        }
    }

    public final void reportCustomData(String key, String value) {
        // Custom data is type 9 with base type 1, giving report base type 2.
        triggerStatData(key, value, 9, 1, 1, 1, true);
    }

    public final void reportDetailData(String key, String value) {
        // Detail data is type 11 with base type 1.
        triggerStatData(key, value, 11, 1, 1, 1, true);
    }

    public final void reportLongData(String key, long val) {
        // The long is sent as decimal text under type 17.
        triggerStatData(key, String.valueOf(val), 17, 1, 1, 1, true);
    }

    public final void reportDataWithSource(String key, String source, int dataType, int sourceType, int reportType) {
        // The arguments are shifted into new slots: source becomes the data, sourceType becomes
        // the stat type, source is fixed at 1, and dataType becomes the base type. Beacon encoding
        // is skipped only for dataType 3.
        triggerStatData(key, source, sourceType, 1, reportType, dataType, dataType != 3 ? true : false);
    }

    /**
     * Flattens the map into query-string form. For example, {a=1, b=2} becomes "a=1&b=2" in the
     * map's iteration order. Keys and values are not escaped.
     */
    public final void reportMapData(String key, Map<String, String> data, int sourceType, int reportType) {
        String joined = null;
        if (data != null && !data.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            int index = 0;
            for (Entry<String, String> entry : data.entrySet()) {
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
                index++;
                // Comparing the counter with the map size puts "&" between entries but not after
                // the last one.
                if (index < data.size()) {
                    sb.append("&");
                }
            }
            joined = sb.toString();
        }
        // Passing 3 means base type 3, report base type 4 and no Beacon encoding. Empty input is
        // still forwarded as null and is dropped later.
        reportDataWithSource(key, joined, 3, sourceType, reportType);
    }

    /**
     * Joins each list with "_" and the entries with "&". For example, {a=[x,y], b=[z]} becomes
     * "a=x_y&b=z". An empty or null list yields "a=null", because append writes the null String as
     * text.
     */
    public final void reportMapDataWithList(String key, Map<String, List<String>> data) {
        String joined = null;
        if (data != null && !data.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            int index = 0;
            for (Entry<String, List<String>> entry : data.entrySet()) {
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(joinListValues((List) entry.getValue()));
                index++;
                if (index < data.size()) {
                    sb.append("&");
                }
            }
            joined = sb.toString();
        }
        // Sent as type 14 with base type 2, without Beacon encoding.
        triggerStatData(key, joined, 14, 1, 1, 2, false);
    }

    /**
     * Returns null for an empty or null list. Otherwise it puts "_" after every element except the
     * last; for example, [x,y,z] becomes "x_y_z".
     */
    private static String joinListValues(List<String> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int i = 1;
        for (String value : list) {
            if (i < list.size()) {
                sb.append(value);
                sb.append("_");
            } else {
                sb.append(value);
            }
            i++;
        }
        return sb.toString();
    }

    /**
     * Synchronized, so concurrent init calls cannot both create the worker thread. A null context
     * throws right away instead of being logged and ignored like in most other methods.
     */
    public final synchronized void init(Context context, QStatCrashListener crashListener, boolean isQStatMode, boolean openRqdInSelfModel) {
        if (context == null) {
            QRomLog.e("TCM SDK", "统计_" + "其他" + ": 传入的context参数为null");
            throw new NullPointerException("QStatisticImplment can't init caused by context is null");
        }
        // Keeps the application context when there is one, so this long-lived singleton does not
        // hold an Activity. It falls back to the given context if that is null.
        this.context = context.getApplicationContext();
        if (this.context == null) {
            this.context = context;
        }
        if (QStatisticImplement.crashListener == null) {
            QStatisticImplement.crashListener = crashListener;
        }
        qstatMode = isQStatMode;
        CrashReporter.setOpenRqdInSelfModel(openRqdInSelfModel);
        // A repeated init after initialization reruns the remote setup synchronously on the
        // caller's thread. The first init hands the setup to the worker thread.
        if (initialized) {
            initRemoteService();
        } else {
            if (handlerThread == null) {
                handlerThread = new HandlerThread(this.logTag);
                handlerThread.start();
                QRomLog.d(this.logTag, "start work thread!");
            }
            // Message 2 runs initRemoteService and then sets the flag. Items queued after this
            // call sit behind it in the FIFO queue, so they are written only after setup.
            sendWorkMessage(2, -1, null);
        }
    }

    /**
     * Queues a message with arg1 as the event id and obj as the payload. It returns false and logs
     * instead of throwing when the worker thread is gone, because handlerThread.getLooper() then
     * fails.
     */
    private boolean sendWorkMessage(int what, int eventID, Object obj) {
        try {
            if (handler == null) {
                handler = new Handler(handlerThread.getLooper(), this);
            }
            Message msg = handler.obtainMessage(what);
            msg.arg1 = eventID;
            msg.obj = obj;
            // A zero delay puts the message at the end of the queue in arrival order.
            return handler.sendMessageDelayed(msg, 0);
        } catch (Exception e) {
            QRomLog.w(this.logTag, new RuntimeException("sendWorkMsg, " + (handlerThread == null ? "you had destroy sdk, please init sdk again!" : ""), e));
            return false;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Runs on the worker thread. It dispatches by message code: 1 queued stat, 2 init, 3
        // external crash, 4 and 5 cross-device data. It then decides whether the thread should
        // stay alive.
        boolean hasMsg = false;
        switch (msg.what) {
            case 1:
                try {
                    StatisticItemData itemData = (StatisticItemData) msg.obj;
                    int valuesKeyImmediatelyReport = msg.arg1;
                    // needBeaconEncode is false because the data was already encoded before
                    // queueing.
                    writeStatData(itemData.getKey(), itemData.getData(), itemData.getType(), itemData.getReportType(), itemData.getSourceType(), itemData.getBaseType(), false,
                            valuesKeyImmediatelyReport, itemData.getReportBaseType());
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case 2:
                initRemoteService();
                // The flag is set only after setup has run, so calls that arrive during setup
                // still take the queued path.
                initialized = true;
                break;
            case 3:
                CrashItemData crashItemData = (CrashItemData) msg.obj;
                // Codes 3, 4 and 5 call back into the public methods. Because message 2 came
                // first, those now take the direct path instead of queueing again.
                triggerExternalCrashData(crashItemData);
                break;
            case 4:
                translateOtherDeviceStatDatas2((byte[]) msg.obj);
                break;
            case 5:
                translateOtherDeviceCrashDatas2((byte[]) msg.obj);
                break;
        }
        // Checks each message code this handler sends. Any pending one keeps the thread alive.
        if (handler != null) {
            if (handler.hasMessages(2)) {
                hasMsg = true;
            } else if (handler.hasMessages(1)) {
                hasMsg = true;
            } else if (handler.hasMessages(3)) {
                hasMsg = true;
            } else if (handler.hasMessages(5)) {
                hasMsg = true;
            } else if (handler.hasMessages(4)) {
                hasMsg = true;
            }
        }
        QRomLog.d(this.logTag, "is has message in queue:" + hasMsg);
        // Stop the worker thread once nothing is left to process.
        if (!hasMsg && handlerThread != null) {
            Looper looper = handlerThread.getLooper();
            if (looper != null) {
                looper.quit();
            }
            QRomLog.d(this.logTag, "no message in queue, release work handler");
            // Clearing both statics means a later sendWorkMessage fails until init() starts a new
            // thread.
            handlerThread = null;
            handler = null;
        }
        return false;
    }

    /**
     * Refreshes and initializes the run-mode state and starts crash reporting. Outside ROM host
     * mode it then registers this process's pid and crash flag with the engine URI. The run-mode
     * state from before setup is kept so that a failure report can show both the old and the new
     * state.
     */
    private void initRemoteService() {
        QRomPackageUtils.refreshRunMode();
        int runModeBefore = QRomPackageUtils.getInitState();
        QRomPackageUtils.init(this.context);
        QRomLog.i(this.logTag, " sdk init processId = " + android.os.Process.myPid());
        try {
            CrashReporter.initCrashReport(this.context, crashListener, qstatMode);
            if (!QRomPackageUtils.isRomHostMode(this.context)) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("instance_pid", Integer.valueOf(android.os.Process.myPid()));
                contentValues.put("is_open_rqd_in_self_model", Boolean.valueOf(CrashReporter.isOpenRqdInSelfModel()));
                // Done only when not in ROM host mode, because the proxy path doesn't use the
                // engine URI.
                this.context.getContentResolver().update(AppUriFactory.getInstance().getEngineUri(), contentValues, null, null);
            }
        } catch (Throwable th) {
            String contextDesc = String.valueOf(this.context);
            int runModeAfter = QRomPackageUtils.getInitState();
            String appPackage = QRomPackageUtils.getAppPackage();
            CrashReporter.reportException(th, "sdk init, mContext:" + contextDesc + ", run mode before:" + runModeBefore + ", run mode after:" + runModeAfter
                    + ", app package:" + appPackage + ", uri:" + AppUriFactory.getInstance().getEngineUri(), null);
            QRomLog.w(this.logTag, th);
        }
    }

    /**
     * Only fills in the context when none is set. It does not start the worker thread or send the
     * init message, so the SDK stays in its uninitialized phase.
     */
    public final void init(Context context) {
        if (this.context == null) {
            this.context = context.getApplicationContext();
            if (this.context == null) {
                this.context = context;
            }
        }
    }

    /**
     * Tears down the SDK and resets the singleton. Before init has been handled it does nothing,
     * which keeps queued items and the init message valid.
     */
    public final synchronized void destroy() {
        if (this.context == null) {
            QRomLog.i(this.logTag, "destroy -> context is null");
            return;
        }
        QRomLog.d(this.logTag, "destroy -> sdk destroy processId = " + android.os.Process.myPid() + ", threadId = " + Thread.currentThread().getId());
        QRomLog.i(this.logTag, "destroy -> sdk destroy processId = " + android.os.Process.myPid());
        if (isFirstInit()) {
            QRomLog.d(this.logTag, "in first init time cancel destroy");
            return;
        }
        try {
            if (QRomPackageUtils.isRomHostMode(this.context)) {
                QRomLog.i(this.logTag, "destroy -> rom src mode");
                RomSysProxyer.getInstance().destroyStat(this.context);
                // The ROM host branch returns here, so the static flag, instance and context are
                // kept in that mode.
                return;
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put("instance_pid", Integer.valueOf(android.os.Process.myPid()));
                this.context.getContentResolver().insert(AppUriFactory.getInstance().getDestroyEngineUri(), contentValues);
            }
        } catch (Exception e) {
            CrashReporter.reportException(e, "destroy", null);
            QRomLog.w(this.logTag, e);
        }
        // Reached after a successful provider insert or after a caught exception. The next
        // getInstance() then starts from a new object.
        initialized = false;
        instance = null;
        this.context = null;
    }

    /**
     * Returns fixed negative codes instead of an id: -10002 without a context, -10009 for an empty
     * device id before init, and -10004 in app mode.
     */
    public final String getQIMEI() {
        if (this.context == null) {
            QRomLog.i(this.logTag, "getQIMEI-> mContext = null");
            return "-10002";
        }
        String qimei;
        if (isFirstInit()) {
            // Before init, it reads the device id from PhoneUtils, because the routes below depend
            // on run-mode state set during setup.
            qimei = PhoneUtils.getImei(this.context);
            return TextUtils.isEmpty(qimei) ? "-10009" : qimei;
        } else {
            QRomLog.i(this.logTag, "getQIMEI->getStatRumMode = " + QRomPackageUtils.getInitState());
            if (QRomPackageUtils.needsRomBridge(this.context) || QRomPackageUtils.isRomHostMode(this.context)) {
                return RomSysProxyer.getInstance().getQimei(this.context);
            }
            if (QRomPackageUtils.isAppMode(this.context)) {
                return "-10004";
            }
            return CommonUtils.getQimei(this.context);
        }
    }

    private static boolean isFirstInit() {
        return !initialized;
    }

    /**
     * Returns "-10002" without a context and null before init. After init it picks the proxy, the
     * local TMS config or a provider query, depending on the run mode.
     */
    public final String getTmsVersion() {
        if (this.context == null) {
            QRomLog.i(this.logTag, "getTmsVersion-> mContext = null");
            return "-10002";
        } else if (isFirstInit()) {
            return null;
        } else {
            if (QRomPackageUtils.needsRomBridge(this.context) || QRomPackageUtils.isRomHostMode(this.context)) {
                return RomSysProxyer.getInstance().getTmsVersion(this.context);
            }
            if (QRomPackageUtils.isAppMode(this.context)) {
                return TmsConfigParser.getTmsVersion(this.context);
            }
            return AppUriFactory.queryTmsVersion(this.context);
        }
    }

    /**
     * Status codes: -3 without a context, -6 before init, -7 in app mode. In the other cases the
     * result of the proxy or of CommonUtils is returned unchanged.
     */
    public final int reportAllStatDatas() {
        if (this.context == null) {
            return -3;
        }
        if (isFirstInit()) {
            return -6;
        }
        if (QRomPackageUtils.needsRomBridge(this.context) || QRomPackageUtils.isRomHostMode(this.context)) {
            int ret = RomSysProxyer.getInstance().reportAllStatDatas(this.context);
            QRomLog.i(this.logTag, "reportAllStatDatas -> isSysRomSrcMode rsp =  " + ret);
            return ret;
        } else if (!QRomPackageUtils.isAppMode(this.context)) {
            return CommonUtils.reportAllData(this.context);
        } else {
            return -7;
        }
    }

    /**
     * Does nothing without a context, before init, or in a mode that is neither a ROM bridge, ROM
     * host nor ROM mode.
     */
    public final void initBeacon() {
        int rsp;
        if (this.context != null && !isFirstInit()) {
            if (QRomPackageUtils.needsRomBridge(this.context) || QRomPackageUtils.isRomHostMode(this.context)) {
                rsp = RomSysProxyer.getInstance().initBeacon(this.context);
                QRomLog.i(this.logTag, "reportAllStatDatas -> initBeacon rsp =  " + rsp);
            } else if (QRomPackageUtils.isRomMode(this.context)) {
                try {
                    this.context.getContentResolver().insert(AppUriFactory.getInstance().getBeaconUri(), new ContentValues());
                } catch (Exception e) {
                    CrashReporter.reportException(e, "tcm stat initBeacon", null);
                    QRomLog.w(this.logTag, e);
                }
            }
        }
    }

    /**
     * Static pass-through to CrashReporter that ignores a null exception.
     */
    public static void reportException(Exception e, String errorMessage, byte[] dumpData) {
        if (e != null) {
            CrashReporter.reportException(e, errorMessage, dumpData);
        }
    }

    /**
     * Wraps the raw bytes with this app's package and QUA. It silently ignores null or empty data
     * and a missing context.
     */
    public final void reportCrashData(byte[] data) {
        if (data != null && data.length > 0 && this.context != null) {
            CrashItemData itemData = new CrashItemData();
            itemData.setAppPkg(QRomPackageUtils.getAppPackage());
            itemData.setAppVer(QRomPackageUtils.getQua(this.context));
            itemData.setData(data);
            triggerExternalCrashData(itemData);
        }
    }

    /**
     * Needs a non-empty package and version. Before init the item is queued as message 3; after
     * init it goes to the proxy or the provider. All exceptions, including the missing-context
     * one, are caught and reported.
     */
    public final void triggerExternalCrashData(CrashItemData crashItemData) {
        try {
            if (this.context == null) {
                throw new IllegalStateException("triggerStatisticUserData() called on uninitialized QStatSdkImplement.");
            } else if (crashItemData != null && !TextUtils.isEmpty(crashItemData.getAppPkg()) && !TextUtils.isEmpty(crashItemData.getAppVer())) {
                if (isFirstInit()) {
                    sendWorkMessage(3, -1, crashItemData);
                } else if (QRomPackageUtils.isRomHostMode(this.context)) {
                    List<CrashItemData2> crashItemDatas = new ArrayList();
                    CrashItemData2 crashItemData2 = new CrashItemData2();
                    crashItemData2.setAppPackage(crashItemData.getAppPkg());
                    crashItemData2.setAppVersion(crashItemData.getAppVer());
                    crashItemData2.setData(crashItemData.getData());
                    crashItemDatas.add(crashItemData2);
                    // The proxy takes a serialized list, so the single crash is converted into a
                    // one-element list of CrashItemData2.
                    RomSysProxyer.getInstance().synStatDataType1(this.context, CommonUtils.serializeItemList(crashItemDatas));
                    QRomLog.i(this.logTag, "triggerExternalCrashData -> rom src mode, trigger success");
                } else {
                    ContentValues values = new ContentValues();
                    values.put("app_package", crashItemData.getAppPkg());
                    values.put("app_version", crashItemData.getAppVer());
                    values.put("crash_data", crashItemData.getData());
                    this.context.getContentResolver().insert(AppUriFactory.getInstance().getExternalCrashUri(), values);
                }
            }
        } catch (Exception e) {
            String errorMessage = "CrashItemData:" + crashItemData;
            CrashReporter.reportException(e, errorMessage, null);
            QRomLog.w(this.logTag, new RuntimeException(errorMessage, e));
        }
    }

    public final void reportStatWithIntValue(String key, long value, int type) {
        // Packs value and type into one string. For example, (42, 3) becomes "42_3", sent as type
        // 18 with base type 1 and no encoding.
        triggerStatData(key, new StringBuffer().append(value).append("_").append(type).toString(), 18, 1, 1, 1, false);
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * A null context is only logged. The preference call still runs with it.
     */
    public final void setCloseStatModel(Context context, boolean isNeedClose) {
        if (context == null) {
            QRomLog.e(this.logTag, "context is null, set close stat model cancel.");
        }
        // The flag is stored through StatisticPrefs.
        StatisticPrefs.setCloseStatModel(context, isNeedClose);
    }

    /**
     * Same null handling as setCloseStatModel. The flag goes to
     * StatisticPrefs.setInsertPhoneInfoToBeacon.
     */
    public final void setSwitchQuaInTcm(Context context, boolean isInsert) {
        if (context == null) {
            QRomLog.e(this.logTag, "context is null, set switch qua in tcm cancel.");
        }
        StatisticPrefs.setInsertPhoneInfoToBeacon(context, isInsert);
    }

    /**
     * Same null handling. The flag goes to StatisticPrefs.setRqdRunSelf.
     */
    public final void setRqdRunSelf(Context context, boolean isRqdRunSelf) {
        if (context == null) {
            QRomLog.e(this.logTag, "context is null, set rqd run self cancel.");
        }
        StatisticPrefs.setRqdRunSelf(context, isRqdRunSelf);
    }

    /**
     * When the source config is enabled, the flag is written as the text "true" or "false" into a
     * prefs file in the stat data directory. Otherwise it is inserted into the provider URI built
     * from the context.
     */
    public final void setCloseRomStatModel(Context context, boolean isNeedClose) {
        if (context == null) {
            QRomLog.e(this.logTag, "context is null, set close rom stat model cancel.");
        }
        if (PackageUtil2.isSrcConfigEnabled()) {
            PrefsStore prefs = new PrefsStore(CommonUtils.ensureStatDataDir(), "statistic_src_config");
            prefs.apply();
            prefs.putString("key_is_close_stat_model", String.valueOf(isNeedClose));
            return;
        }
        try {
            ContentValues values = new ContentValues();
            values.put("closeRomStatModel", Boolean.valueOf(isNeedClose));
            Uri uri = AppUriFactory.getCloseRomStatModelUri(context);
            context.getContentResolver().insert(uri, values);
        } catch (Exception e) {
            CrashReporter.reportException(e, "setRomCloseStatModel", null);
            QRomLog.w(this.logTag, e);
        }
    }

    /**
     * Sends the items at once through a synchronous request instead of the cache. Status codes:
     * -100 without a context, -101 for no data, -200 before init. Otherwise it returns the result
     * parsed from the response packet.
     */
    public final int reportImmediately(Context context, List<ImmediatelyReportData> reportDatas) {
        if (context == null) {
            return -100;
        }
        if (reportDatas == null || reportDatas.size() <= 0) {
            return -101;
        }
        if (isFirstInit()) {
            return -200;
        }
        ArrayList statSrcDatas = new ArrayList();
        for (ImmediatelyReportData data : reportDatas) {
            // Null items and items with empty content are skipped. An all-skipped list still sends
            // one module with no stat data.
            if (!(data == null || TextUtils.isEmpty(data.getContent()))) {
                // Each item gets the value from PhoneUtils.getTodayStartSeconds as its time, and
                // its content is encoded with the platform default charset.
                statSrcDatas.add(StatWupDataFactory.buildStatSrcData(data.getType(), PhoneUtils.getTodayStartSeconds(), data.getContent().getBytes()));
            }
        }
        APPInfo appInfo = StatWupDataFactory.buildAppInfo(QRomPackageUtils.getQua(context), QRomPackageUtils.getAppPackage());
        ModuleData moduleData = new ModuleData();
        moduleData.setStAPPInfo(appInfo);
        moduleData.setVcStatSrcData(statSrcDatas);
        ArrayList<ModuleData> moduleDatas = new ArrayList();
        moduleDatas.add(moduleData);
        // init must come before ensureStarted, because the engine that builds and sends the
        // request is the started instance.
        StatWupEngine.getInstance().init(context, null);
        StatWupEngine engine = StatWupEngine.getInstance().ensureStarted();
        return QRomWupDataBuilder.getuniPacketResultUTF8(engine.sendSynWupRequest(StatWupDataFactory.buildReportPacket(1,
                engine.buildRomInfo(), moduleDatas, StatisticPrefs.getRomTmsMaxVer(this.context))));
    }

    /**
     * Forwards a byte blob from another device to the stat provider and returns the number of rows
     * updated. It returns -100 for null input, -101 on failure, and 0 when the blob is queued
     * before init. A missing context throws, because that check is outside the try.
     */
    public final int translateOtherDeviceStatDatas2(byte[] statData) {
        if (this.context == null) {
            throw new IllegalStateException("translateOtherDeviceStatDatas() called on uninitialized QStatSdkImplement.");
        } else if (statData == null) {
            return -100;
        } else {
            if (isFirstInit()) {
                // Queued as message 4. The 0 only means the blob was queued, not that it was
                // stored.
                sendWorkMessage(4, -1, statData);
                return 0;
            }
            try {
                ContentValues values = new ContentValues();
                values.put("translateOtherDeviceData", statData);
                return this.context.getContentResolver().update(AppUriFactory.getInstance().getTranslateOtherDeviceStatUri(), values, null, null);
            } catch (Exception e) {
                CrashReporter.reportException(e, "translateOtherDeviceStatDatas", null);
                QRomLog.w(this.logTag, e);
                return -101;
            }
        }
    }

    /**
     * Same flow as the stat variant, but it queues message 5 and updates the crash URI.
     */
    public final int translateOtherDeviceCrashDatas2(byte[] statData) {
        if (this.context == null) {
            throw new IllegalStateException("translateOtherDeviceCrashDatas() called on uninitialized QStatSdkImplement.");
        } else if (statData == null) {
            return -100;
        } else {
            if (isFirstInit()) {
                sendWorkMessage(5, -1, statData);
                return 0;
            }
            try {
                ContentValues values = new ContentValues();
                values.put("translateOtherDeviceData", statData);
                return this.context.getContentResolver().update(AppUriFactory.getInstance().getTranslateOtherDeviceCrashUri(), values, null, null);
            } catch (Exception e) {
                CrashReporter.reportException(e, "translateOtherDeviceCrashDatas", null);
                QRomLog.w(this.logTag, e);
                return -101;
            }
        }
    }
}
