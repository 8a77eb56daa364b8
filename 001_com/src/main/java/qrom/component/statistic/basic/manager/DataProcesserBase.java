/*
 * Buffers statistic items in the memory cache inherited from DataCacheProcessor, moves them into
 * the common, special and other-device tables of a StatisticDataDbProcessor, and uploads the
 * stored rows in WUP batches. Items enter through cacheStatData. The reporting entry points check
 * time, screen and network, then loop loading batches from the store and sending each through
 * requestWup. requestWup passes each response to a success handler that deletes the sent rows, or
 * to a failure handler that schedules a retry through the report scheduler. setContext must run
 * before any reporting method, and release ends use of the store.
 */
package qrom.component.statistic.basic.manager;

import TRom.ModuleData;
import TRom.TRomInfo;

import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;

import com.tencent.tws.provider.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.StatProviderImpl;
import qrom.component.statistic.basic.d.AppCache;
import qrom.component.statistic.basic.c.BuildConfig;
import qrom.component.statistic.basic.b.OtherDeviceItemData;
import qrom.component.statistic.basic.b.StatisticItemData;
import qrom.component.statistic.basic.database.StatisticDataDbProcessor;
import qrom.component.statistic.basic.model.ReportCountBatch;
import qrom.component.statistic.basic.model.ReportKeyedBatch;
import qrom.component.statistic.basic.model.ReportPackageBatch;
import qrom.component.statistic.basic.device.StatisticPrefs;
import qrom.component.statistic.basic.report.StatReportExtraData;
import qrom.component.statistic.basic.report.StatWupDataFactory;
import qrom.component.statistic.basic.report.StatWupEngine;
import qrom.component.wup.QRomWupDataBuilder;
import qrom.component.wup.QRomWupReqExtraData;

/**
 * Retry counts and the last send and last success times live in StatisticPrefs, so they outlast
 * this object; reportState is held only in memory.
 */
public class DataProcesserBase extends qrom.component.statistic.basic.d.DataCacheProcessor {
    protected String TAG = "QStatisticDataProcesser";
    /**
     * 1 means idle, 6 is set when the screen is off and 5 when a_2.b(context) is false during
     * checkReportConditions; isNetReportState is true only for 5 or 6, and setIdle returns it to
     * 1.
     */
    private int reportState = 1;
    private boolean reporting = false;
    private int retryCount = 0;
    /**
     * Decides in onWupReportSuccess whether a success records the success time and goes idle
     * (true) or schedules another report; resetReportState sets it back to true.
     */
    private boolean firstReport = true;
    /**
     * While null, checkReportTimeAndReport throws IllegalStateException and requestWup returns -2
     * without sending.
     */
    private Context context;
    /**
     * Set to null by release; apart from release, saveReportState is the only method here that
     * checks it for null before use.
     */
    protected StatisticDataDbProcessor dataStore;

    public DataProcesserBase(StatisticDataDbProcessor dbProcesser) {
        this.dataStore = dbProcesser;
    }

    /**
     * The null check makes a second call do nothing.
     */
    public final void release() {
        if (this.dataStore != null) {
            this.dataStore.close();
            this.dataStore = null;
        }
    }

    /**
     * The cache is written out once the count passes 20, so the 21st item triggers the flush of
     * all cached items.
     */
    public final void cacheStatData(StatisticItemData itemData) {
        cacheItem(itemData);
        if (getCachedCount() > 20) {
            saveCacheToDb();
            QRomLog.i(this.TAG, "max cache count, cache to db");
        }
    }

    /**
     * Type-2 caches are saved with false and every other cache with true, then the memory cache is
     * emptied; false is returned only when getAllAppCaches gives null, and an empty list still
     * goes through both saves and the clear.
     */
    public final boolean saveCacheToDb() {
        List<AppCache> appCaches = getAllAppCaches();
        if (appCaches == null) {
            QRomLog.w(this.TAG, "saveCache2DB -> data is empty, cancel");
            return false;
        }
        List<AppCache> datas = new ArrayList();
        for (AppCache cache : appCaches) {
            if (2 == cache.getSourceType()) {
                datas.add(cache);
            }
        }
        // Taking the type-2 entries out of appCaches means each cache reaches only one of the two
        // saveCaches calls.
        appCaches.removeAll(datas);
        this.dataStore.saveCaches(appCaches, true);
        this.dataStore.saveCaches(datas, false);
        // Cleared only after both saves have run, so cached items are written before they are
        // dropped.
        clearCaches();
        return true;
    }

    public final boolean hasStatisticData() {
        int count = this.dataStore.getCommonCount();
        QRomLog.i(this.TAG, "isHasStatisticDatas -> static data cnt = " + count);
        return count > 0;
    }

    public final boolean hasSpeStatData() {
        int count = this.dataStore.getSpecialCount();
        QRomLog.i(this.TAG, "preSynSpeStatDatas -> static data cnt = " + count);
        return count > 0;
    }

    /**
     * Decides whether a common upload is due. It is due when more than four hours have passed
     * since the last send or the two date strings differ. It is also due when more than five
     * minutes have passed, the last send is newer than the last success (the last attempt failed)
     * and fewer than 3 attempts are counted. It uploads with scenario 501 only if
     * checkReportConditions also passes.
     */
    public final void checkReportTimeAndReport() {
        boolean needSend;
        if (this.context == null) {
            throw new IllegalStateException("isReportTimeExpired() called on uninitialized QStatisticRomEngine.");
        }
        boolean flag;
        long lastSuces;
        long currentTime = System.currentTimeMillis();
        long lastSendTime = StatisticPrefs.getLastSendReportDatasTime(this.context);
        long subtractTime = currentTime - lastSendTime;
        String currentDate = com.tencent.beacon.a.a.a_2.b(currentTime);
        String sendDate = com.tencent.beacon.a.a.a_2.b(lastSendTime);
        // more than 4 hours or a new day since the last send: start counting retries again
        if (subtractTime > 14400000 || !currentDate.equals(sendDate)) {
            flag = true;
        } else {
            flag = false;
        }
        if (flag) {
            // A fresh period starts the attempt count from zero, so the three-attempt limit
            // applies per period.
            StatisticPrefs.setRetryReportDataCount(this.context, 0);
        }
        lastSuces = StatisticPrefs.getLastReportDataSuccessTime(this.context);
        int sendCnt = StatisticPrefs.getRetryReportDataCount(this.context);
        QRomLog.i(this.TAG, "isReportTimeExpired -> subTime = " + subtractTime + ", lastSendTime = " + lastSendTime + ", sendCnt = " + sendCnt + ", lastSuces = " + lastSuces);
        // Example: last send at 10:00 failed, sendCnt is 1, now 10:06 on the same day; 360000 >
        // 300000, lastSendTime > lastSuces and 1 < 3, so it sends. At 10:04 it would not, and at
        // 14:01 the four-hour rule alone sends.
        if (flag || (subtractTime > 300000 && lastSendTime > lastSuces && sendCnt < 3)) {
            QRomLog.w(this.TAG, "isReportTimeExpired -> send data ： true ");
            needSend = true;
        } else {
            QRomLog.i(this.TAG, "isReportTimeExpired -> not send data ");
            needSend = false;
        }
        if (!needSend) {
            QRomLog.d(this.TAG, new StringBuilder("reportStatisticDatasForApp -> time is not OK, or is reporting. ").append(false).toString());
            // Stores state code 5 as a record; the in-memory reportState field is left unchanged
            // here.
            saveReportState(5);
        } else if (checkReportConditions()) {
            reportDbData(501);
            QRomLog.i(this.TAG, "report db data end");
        } else {
            QRomLog.w(this.TAG, "reportStatisticDatasByCheck -> not needReport");
        }
    }

    /**
     * A last special send 3 hours ago blocks the upload; 5 hours ago, or a stored time in the
     * future (negative difference), lets it go on to the screen and a_2.c checks.
     */
    public final void reportSpeDatasWithCheck() {
        long lastSpeSendTime = StatisticPrefs.getSpeLastSendReportDataTime(this.context);
        long subtractTime = System.currentTimeMillis() - lastSpeSendTime;
        if (subtractTime > 0 && subtractTime < 14400000) {
            QRomLog.d(this.TAG, "report spe stat data time is not ok");
        } else if (!checkSpeReportConditions()) {
            QRomLog.w(this.TAG, "reportSpeDatasByCheck -> not needReport");
        } else {
            reportSpeDbData();
        }
    }

    public final void reportSpeDatasWithoutCheck() {
        if (!checkSpeReportConditions()) {
            QRomLog.w(this.TAG, "reportSpeDatasByNoCheck -> not needReport");
        } else {
            reportSpeDbData();
        }
    }

    /**
     * Skips the time and attempt-count rules of checkReportTimeAndReport and needs only screen and
     * network; it uses scenario 400.
     */
    public final void reportDatasIfNeeded() {
        if (checkReportConditions()) {
            reportDbData(400);
        }
    }

    /**
     * reportDbData returns this value when the common table is empty; subclasses may override it.
     */
    public int noDataReportCancel() {
        QRomLog.d(this.TAG, "no data report cancel");
        return 7;
    }

    /**
     * Expired common rows are removed first, so only live rows are counted and sent. Returns -1
     * after an upload run, or noDataReportCancel's value after recording state 3 when nothing
     * remains.
     */
    private int reportDbData(int senario) {
        this.dataStore.deleteExpiredCommon("statis_common");
        String where = null;
        // without wifi only data that may go over mobile networks is sent
        if (!com.tencent.beacon.a.a.a_2.c(this.context)) {
            where = "report_type <> 1";
        }
        if (hasStatisticData()) {
            saveReportState(4);
            // One run adds one to the attempt count however many batches it sends, which is what
            // the limit of 3 in checkReportTimeAndReport and scheduleRetry counts.
            int crc = StatisticPrefs.getRetryReportDataCount(this.context);
            StatisticPrefs.setRetryReportDataCount(this.context, crc + 1);
            while (true) {
                // Each successful send deletes the sent packages' rows in onWupReportSuccess, so
                // the next load returns the next batch; the loop ends when the store returns null
                // or a send fails.
                ArrayList<ModuleData> batches = this.dataStore.loadCommonModules(where);
                if (batches == null) {
                    break;
                }
                // Stamped before every request, so a failed request leaves the last send time
                // newer than the last success, which the retry rule in checkReportTimeAndReport
                // tests.
                StatisticPrefs.setLastSendReportDatasTime(this.context, System.currentTimeMillis());
                boolean flag;
                // True only when the query ran without the report_type filter; it travels to the
                // success handler in StatReportExtraData.
                if (where == null) {
                    flag = true;
                } else {
                    flag = false;
                }
                ArrayList<String> packages = this.dataStore.getCommonModulePackages();
                int respCode = requestWup(batches, flag, packages, 1, null);
                // Records the response code and time as a result item; cacheStatData may itself
                // flush the cache to the database.
                cacheStatData(StatProviderImpl.getInstance().createStatData("T_SDK_REPORT_DATA_RESULT_FLOW", respCode + "_" + System.currentTimeMillis(), 1, 16, 2));
                if (respCode != 0) {
                    QRomLog.d(this.TAG, "report db data to wup: fail req");
                    break;
                }
                QRomLog.d(this.TAG, "report db data to wup: success");
            }
            // Runs whatever the loop's outcome, before the other-device upload starts.
            this.dataStore.clearCommonPackages();
            reportOtherDeviceDbData(senario);
            return -1;
        }
        saveReportState(3);
        return noDataReportCancel();
    }

    /**
     * Uploads other-device rows the same way, stopping on the first failed send or when no batch
     * is left; it returns -1 on every path.
     */
    private int reportOtherDeviceDbData(int senario) {
        this.dataStore.deleteExpiredCommon("other_device_statis_common");
        if (hasOtherDeviceData()) {
            boolean flag = com.tencent.beacon.a.a.a_2.c(this.context);
            while (true) {
                ArrayList<ModuleData> batches = this.dataStore.loadOtherDeviceModules(flag);
                if (batches == null) {
                    return -1;
                }
                // getOtherDevicePackages is read after each load and given to requestWup, so the
                // success path can delete exactly the sent device, package and version records.
                if (requestWup(batches, flag, null, 3, this.dataStore.getOtherDevicePackages()) != 0) {
                    QRomLog.d(this.TAG, "report other device db data to wup: fail req");
                    return -1;
                }
                QRomLog.d(this.TAG, "report other device db data to wup: success");
            }
        }
        return -1;
    }

    /**
     * Writes the code straight to the common table, bypassing the memory cache. Codes set in this
     * class are 1 screen off, 2 failed network check, 3 no common data, 4 upload starting and 5
     * time check declined.
     */
    public final void saveReportState(int state) {
        StatisticItemData data = StatProviderImpl.getInstance().createStatData("T_SDK_REPORT_DATA_STATE_FLOW", String.valueOf(state), 1, 16, 2);
        if (this.dataStore != null) {
            this.dataStore.saveCommonItem(data);
        }
    }

    /**
     * Needs a_2.c(context) to be true. Unlike the common upload, a failed send does not end the
     * loop; only a null batch does, and then the special package list is cleared.
     */
    private void reportSpeDbData() {
        this.dataStore.deleteExpiredCommon("statis_special");
        if (hasSpeStatData()) {
            if (com.tencent.beacon.a.a.a_2.c(this.context)) {
                while (true) {
                    ArrayList<ModuleData> batches = this.dataStore.loadSpecialModules();
                    if (batches == null) {
                        break;
                    }
                    if (requestWup(batches, true, this.dataStore.getSpecialModulePackages(), 2, null) == 0) {
                        // Updated only on success, so the four-hour window in
                        // reportSpeDatasWithCheck counts from the last successful special send.
                        StatisticPrefs.setSpeLastSendReportDataTime(this.context, System.currentTimeMillis());
                        QRomLog.d(this.TAG, "report spe db data to wup, success!");
                    } else {
                        QRomLog.d(this.TAG, "report spe db data to wup: fail req");
                    }
                }
                this.dataStore.clearSpecialPackages();
                return;
            }
            QRomLog.d(this.TAG, "current network is not wifi");
        } else {
            QRomLog.d(this.TAG, "spe no data report cancel");
        }
    }

    /**
     * Sends one batch synchronously; repkind 1 is common data, 2 special data, 3 other device data.
     */
    private int requestWup(ArrayList<ModuleData> dataList, boolean isReportNow, ArrayList<String> pkgs, int repkind, List<ReportCountBatch> otherDevicePkgs) {
        // Without a context no request is made and no success or failure handler runs.
        if (this.context == null) {
            QRomLog.i(this.TAG, "requestWup -> context is null");
            return -2;
        }
        StatWupEngine engine = StatWupEngine.getInstance().ensureStarted();
        TRomInfo romInfo = engine.buildRomInfo();
        // Report mode is 1 unless the app is in ROM or ROM host mode, in which case it is 0; the
        // packet's result code is read back, and only 0 counts as success.
        int respCode = QRomWupDataBuilder.getuniPacketResultUTF8(engine.sendSynWupRequest(StatWupDataFactory.buildReportPacket(!BuildConfig.isRomMode(this.context) && !BuildConfig.isRomHostMode(this.context) ? 1 : 0, romInfo, dataList, StatisticPrefs.getRomTmsMaxVer(this.context))));
        QRomLog.i(this.TAG, "respCode: " + respCode);
        StatReportExtraData respData = new StatReportExtraData(isReportNow, 1, pkgs);
        if (respCode == 0) {
            if (repkind == 1) {
                onWupReportSuccess(respData);
            } else if (repkind == 2) {
                onSpeWupSuccess(respData);
            } else if (repkind == 3) {
                // The sent package list is attached only for kind 3, because only
                // dispatchOtherDeviceData reads it.
                respData.setOtherDeviceStatDatas(otherDevicePkgs);
                dispatchOtherDeviceData(respData);
                QRomLog.d(this.TAG, "onOtherDeviceDataWupDipatchSucessed->report other device data success");
                CommonUtils.logStat("上报: ", "上报其他设备统计数据成功");
            }
            return 0;
        }
        // Kinds 1 and 3 schedule a retry and reset state; kind 2 only logs, and its next try waits
        // for another caller.
        if (repkind == 1) {
            onReportFail();
        } else if (repkind == 2) {
            onSpeReportFail();
        } else if (repkind == 3) {
            QRomLog.d(this.TAG, "onOtherDeviceDataWupDipatchFails->report other device data fail, start try");
            CommonUtils.warnStat("上报: ", "上报其他设备统计数据失败，启动重试逻辑，最多重试3次");
            scheduleRetry();
            resetReportState();
        }
        return -1;
    }

    public final boolean isNetReportState() {
        QRomLog.i(this.TAG, "net connect, mReportDataState=" + this.reportState);
        return this.reportState == 5 || this.reportState == 6;
    }

    /**
     * Screen off sets state 6 and records code 1; a false a_2.b(context) sets state 5 and records
     * code 2. Any exception, such as getSystemService on a null context, gives false without
     * changing state.
     */
    private boolean checkReportConditions() {
        boolean ret = true;
        try {
            if (!((PowerManager) this.context.getSystemService("power")).isScreenOn()) {
                QRomLog.d(this.TAG, "report fail: screen not on");
                this.reportState = 6;
                saveReportState(1);
                ret = false;
            } else if (com.tencent.beacon.a.a.a_2.b(this.context)) {
                return ret;
            } else {
                QRomLog.d(this.TAG, "report fail: no network");
                this.reportState = 5;
                saveReportState(2);
                return false;
            }
        } catch (Exception e) {
            QRomLog.w(this.TAG, e);
            ret = false;
        }
        return ret;
    }

    /**
     * Same screen test as checkReportConditions but with a_2.c, and it neither changes reportState
     * nor records a state code.
     */
    private boolean checkSpeReportConditions() {
        boolean ret = true;
        try {
            if (!((PowerManager) this.context.getSystemService("power")).isScreenOn()) {
                QRomLog.d(this.TAG, "report spe fail: screen not on");
                ret = false;
            } else if (com.tencent.beacon.a.a.a_2.c(this.context)) {
                return ret;
            } else {
                QRomLog.d(this.TAG, "report spe fail: no wifi network");
                return false;
            }
        } catch (Exception e) {
            QRomLog.w(this.TAG, e);
            ret = false;
        }
        return ret;
    }

    private void resetReportState() {
        this.reporting = false;
        this.retryCount = 0;
        this.firstReport = true;
    }

    public final void deleteCommonByVersion(String key, String data) {
        this.dataStore.deleteCommonByVersion(key, data);
    }

    public final void deleteSpecialByVersion(String key, String data) {
        this.dataStore.deleteSpecialByVersion(key, data);
    }

    /**
     * Both extras must be present: a missing isWifiReport would fail on unboxing. The sent
     * packages' rows are deleted from statis_common before the retry or idle decision is made.
     */
    public final void onWupReportSuccess(StatReportExtraData data) {
        ArrayList<String> pkgs = (ArrayList) data.getWupExtraData("statPackages");
        boolean isReportNow = ((Boolean) data.getWupExtraData("isWifiReport")).booleanValue();
        this.dataStore.deleteCommonByPackages("statis_common", pkgs, isReportNow);
        QRomLog.d(this.TAG, "onWupDipatchSucessed->report data success");
        CommonUtils.logStat("上报: ", "上报统计数据成功");
        if (this.firstReport) {
            StatisticPrefs.setLastReportDataSuccessTime(this.context, System.currentTimeMillis());
            setIdle();
        } else {
            scheduleRetry();
        }
        resetReportState();
    }

    public final void onReportFail() {
        QRomLog.d(this.TAG, "report data fail, start try");
        CommonUtils.warnStat("上报: ", "上报统计数据失败，启动重试逻辑，最多重试3次");
        scheduleRetry();
        resetReportState();
    }

    /**
     * Removes the reported other device records, one app version at a time.
     */
    private void dispatchOtherDeviceData(QRomWupReqExtraData extraData) {
        // Walks device type, then device id, then app package, then version, skipping nulls and
        // empty lists, and issues one delete per non-empty version. Example: device type 2, id d1,
        // package with versions 1.0 and an empty string gives a single delete for version 1.0.
        List<ReportCountBatch> lstRespBatches = (List) extraData.getWupExtraData("otherDeviceStatDatas");
        if (lstRespBatches != null && lstRespBatches.size() > 0) {
            for (ReportCountBatch countBatch : lstRespBatches) {
                if (countBatch != null) {
                    int deviceType = countBatch.getDeviceType();
                    List<ReportPackageBatch> lstPackageBatches = countBatch.getItems();
                    if (lstPackageBatches != null && lstPackageBatches.size() > 0) {
                        for (ReportPackageBatch packageBatch : lstPackageBatches) {
                            if (packageBatch != null) {
                                String deviceId = packageBatch.getDeviceId();
                                List<ReportKeyedBatch> lstKeyedBatches = packageBatch.getPackages();
                                if (lstKeyedBatches != null && lstKeyedBatches.size() > 0) {
                                    for (ReportKeyedBatch keyedBatch : lstKeyedBatches) {
                                        if (keyedBatch != null) {
                                            String appPackage = keyedBatch.getAppPackage();
                                            List<String> lstVersions = keyedBatch.getVersions();
                                            if (lstVersions != null && lstVersions.size() > 0) {
                                                for (String appVersion : lstVersions) {
                                                    if (!TextUtils.isEmpty(appVersion)) {
                                                        deleteRecords("device_type =? AND device_id =? AND app_package =? AND app_version =? ", new String[]{String.valueOf(deviceType), deviceId, appPackage, appVersion});
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Example: an attempt count of 3 or more returns to idle and gives up until the count is
     * reset; a count of 1 schedules another report in 300000 ms (five minutes).
     */
    private void scheduleRetry() {
        if (StatisticPrefs.getRetryReportDataCount(this.context) >= 3) {
            setIdle();
        } else {
            StatProviderImpl.getInstance().getStatImpl().getReportScheduler().scheduleReport(300000L);
        }
    }

    public final void deleteCommon(String where, String[] args) {
        this.dataStore.deleteCommon(where, args);
    }

    public final void deleteSpecial(String where, String[] args) {
        this.dataStore.deleteSpecial(where, args);
    }

    public final void deleteRecords(String where, String[] args) {
        this.dataStore.deleteOtherDevice(where, args);
    }

    /**
     * Special rows are always deleted with true, whatever the send's network state.
     */
    public final void onSpeWupSuccess(StatReportExtraData data) {
        this.dataStore.deleteCommonByPackages("statis_special", (ArrayList) data.getWupExtraData("statPackages"), true);
        QRomLog.d(this.TAG, "report spe data success");
        CommonUtils.logStat("上报: ", "上报特殊数据成功");
    }

    public final void onSpeReportFail() {
        QRomLog.d(this.TAG, "report spe data fail");
        CommonUtils.warnStat("上报: ", "上报特殊数据失败, 请重试!");
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * reportState goes back to 1 before the hook runs, so an override sees the idle state.
     */
    public void setIdle() {
        this.reportState = 1;
        onTimerReset();
    }

    /** Runs each time the report state goes back to idle; ReportTimer restarts its timer here. */
    public void onTimerReset() {
    }

    public int getReportState() {
        return this.reportState;
    }

    /** Keeps the package's version; only the ROM's processer keeps version records. */
    public void updateAppVersion(String appPackage, String version) {
    }

    // The names under which the data managers and App2RomDataProcesser call the members above.
    public final void init(Context context) {
        setContext(context);
    }

    public final void addRecord(StatisticItemData itemData) {
        cacheStatData(itemData);
    }

    public final int getCacheSize() {
        return getCachedCount();
    }

    public final boolean flush() {
        return saveCacheToDb();
    }

    public final boolean flushToRomCache() {
        return saveCacheToDb();
    }

    public final void close() {
        release();
    }

    public final boolean hasStatData() {
        return hasStatisticData();
    }

    public final boolean hasPendingData() {
        return hasStatisticData();
    }

    public final boolean hasSpeData() {
        return hasSpeStatData();
    }

    public final boolean needRetry() {
        return isNetReportState();
    }

    public final void flushByType(int state) {
        saveReportState(state);
    }

    public final void reportAll() {
        checkReportTimeAndReport();
    }

    public final void reportSpecialData() {
        reportSpeDatasWithCheck();
    }

    public final void clearPending() {
        reportSpeDatasWithoutCheck();
    }

    public final void persistPending() {
        reportDatasIfNeeded();
    }

    public final void sendData(StatReportExtraData data) {
        // Takes the common success path, so data must carry statPackages and isWifiReport.
        onWupReportSuccess(data);
    }

    public final void cancelReport() {
        onReportFail();
    }

    public final void handleWupError(StatReportExtraData data) {
        // Deletes the statis_special rows of the packages carried in data.
        onSpeWupSuccess(data);
    }

    public final void syncData() {
        onSpeReportFail();
    }

    public final void updateAppInfo(String key, String data) {
        deleteCommonByVersion(key, data);
    }

    public final void addOtherDeviceData(List<OtherDeviceItemData> items) {
        classifyAndSaveData(items);
    }

    public final void deleteCommonData(String where, String[] args) {
        deleteCommon(where, args);
    }

    public final void deleteSpecialData(String where, String[] args) {
        deleteSpecial(where, args);
    }

    public final void deleteOtherDeviceData(String where, String[] args) {
        deleteRecords(where, args);
    }

    /**
     * Splits the items into new rows and rows that update an already stored record.
     */
    public final void classifyAndSaveData(List<OtherDeviceItemData> items) {
        // A null or empty list does nothing. Lookups see only stored rows, not earlier items of
        // the same list, so two matching new items both land in the insert list.
        if (items != null && items.size() > 0) {
            List<OtherDeviceItemData> lstAddDatas = new ArrayList();
            List<OtherDeviceItemData> lstUpdateDatas = new ArrayList();
            // One array is refilled for each item; each query runs before the next item overwrites
            // it.
            String[] selectionArgs = new String[6];
            for (OtherDeviceItemData itemData : items) {
                if (itemData != null) {
                    selectionArgs[0] = String.valueOf(itemData.getDeviceType());
                    selectionArgs[1] = itemData.getDeviceId();
                    selectionArgs[2] = itemData.getAppPackage();
                    selectionArgs[3] = itemData.getAppVersion();
                    selectionArgs[4] = String.valueOf(itemData.getStatisTime());
                    selectionArgs[5] = itemData.getKey();
                    List<OtherDeviceItemData> lstItems;
                    switch (itemData.getDataType()) {
                        case 0:
                            // counted value: add the stored count to the new one
                            lstItems = this.dataStore.queryOtherDeviceItems("device_type=? AND device_id=? AND app_package=? AND app_version=? AND statis_time=? AND key=?", selectionArgs, null);
                            if (lstItems == null || lstItems.size() <= 0) {
                                lstAddDatas.add(itemData);
                                break;
                            } else {
                                itemData.setId(lstItems.get(0).getId());
                                // Example: a stored value of 5 and a new value of 3 give 8,
                                // written over the stored row's id; a non-numeric value throws
                                // NumberFormatException from parseInt.
                                itemData.setData(String.valueOf(Integer.parseInt(lstItems.get(0).getData()) + Integer.parseInt(itemData.getData())));
                                lstUpdateDatas.add(itemData);
                                break;
                            }
                        case 2:
                            // replaced value: overwrite the stored record
                            lstItems = this.dataStore.queryOtherDeviceItems("device_type=? AND device_id=? AND app_package=? AND app_version=? AND statis_time=? AND key=?", selectionArgs, null);
                            if (lstItems == null || lstItems.size() <= 0) {
                                lstAddDatas.add(itemData);
                                break;
                            } else {
                                itemData.setId(lstItems.get(0).getId());
                                lstUpdateDatas.add(itemData);
                                break;
                            }
                        default:
                            lstAddDatas.add(itemData);
                            break;
                    }
                }
            }
            // Inserts run before updates, and both run even when their list is empty.
            this.dataStore.insertOtherDeviceItems(lstAddDatas);
            this.dataStore.updateOtherDeviceItems(lstUpdateDatas);
        }
    }

    public final boolean hasOtherDeviceData() {
        int count = this.dataStore.getOtherDeviceCount();
        QRomLog.i(this.TAG, "isHasOtherDeviceStatDatas -> static data cnt = " + count);
        return count > 0;
    }
}
