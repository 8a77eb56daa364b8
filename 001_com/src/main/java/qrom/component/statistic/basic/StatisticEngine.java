/*
 * Base for a statistics engine that caches records through a BaseDataManager, reacts to broadcasts
 * and handles responses to WUP report requests. StatProviderImpl drives it: init stores the
 * manager and application context, asks the subclass for storage through initStorage, and
 * registers one EngineReceiver for the tools action plus whatever addActions adds. Records enter
 * through saveData2Cache, cacheRecord and cacheKeyValue, which all drop work quietly while
 * dataManager is null. onReceiveAllData and onReceiveError route report results either to the
 * daily-active bookkeeping or to the data manager. destroy undoes init in order: receiver, then
 * data manager, then reporter timer.
 */
package qrom.component.statistic.basic;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import java.util.ArrayList;

import com.tencent.tws.provider.CommonUtils;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.b.CrashItemData2;
import qrom.component.statistic.basic.b.StatisticItemData;
import qrom.component.statistic.basic.manager.BaseDataManager;
import qrom.component.statistic.basic.manager.BaseTimerManager;
import qrom.component.statistic.basic.manager.ReportDispatcher;
import qrom.component.statistic.basic.device.PhoneUtils;
import qrom.component.statistic.basic.device.StatisticPrefs;
import qrom.component.statistic.basic.c.BuildConfig;
import qrom.component.statistic.basic.model.ReportToolsConfig;
import qrom.component.statistic.basic.crash.CrashReporter;
import qrom.component.statistic.basic.report.StatWupEngine;
import qrom.component.statistic.basic.a.ProviderFactory;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

public abstract class StatisticEngine
{

    /**
     * Holds the application context when one exists, otherwise the context passed to init. It is
     * used for receiver registration, preferences and system services.
     */
    private Context appContext;
    private StatProviderImpl manager;

    protected String tag = "QStatisticBaseEngine";
    protected BaseDataManager dataManager;
    /**
     * The timer that onReceiveError uses to schedule a retry. Nothing in this class assigns it;
     * only destroy clears it.
     */
    protected BaseTimerManager reporter;

    private IntentFilter intentFilter = null;
    private BroadcastReceiver receiver = null;

    protected abstract void initStorage(Context context);

    protected abstract void addActions(IntentFilter intentFilter);

    public BaseDataManager getDataManager()
    {
        return dataManager;
    }

    public BaseTimerManager getReporter()
    {
        return reporter;
    }

    public final StatProviderImpl getManager()
    {
        return manager;
    }

    /**
     * A null context leaves everything unchanged. Calling init again updates manager and
     * appContext, but it does not rebuild storage while dataManager exists and does not register a
     * second receiver while receiver is set.
     */
    public synchronized void init(Context context, StatProviderImpl manager)
    {
        if (context == null)
        {
            return;
        }

        this.manager = manager;
        appContext = context.getApplicationContext();
        if (appContext == null)
        {
            appContext = context;
        }

        if (dataManager == null)
        {
            // Passes the original context, not appContext.
            initStorage(context);
        }
        QRomLog.d(tag, "start init, mDataManager:" + dataManager);
        QRomLog.i(tag, "init -> end");

        QRomLog.d(tag, "start registerBroadcastReceiver:" + receiver);
        if (receiver == null)
        {
            receiver = new EngineReceiver();
            intentFilter = new IntentFilter();
            // The tools action is always registered. EngineReceiver also handles connectivity,
            // screen-on and pull-data actions, but those only arrive if addActions adds them to
            // this filter.
            intentFilter.addAction(ReportToolsConfig.toolsPath);
            addActions(intentFilter);
            appContext.registerReceiver(receiver, intentFilter);
        }
    }

    /**
     * A missing stored SDK version counts as a change, so the first run always reports daily
     * active. A null current version with a stored one counts as unchanged. On a change, daily
     * active is reported first, then the new version is stored and both the next report time and
     * the daily report counter are reset to zero.
     */
    public final void checkVersionChanged()
    {
        String preSdkVersion = StatisticPrefs.getCurrentSdkVersion(appContext);
        String curSdkVersion = BuildConfig.getQua(appContext);

        if (TextUtils.isEmpty(preSdkVersion)
                || ((curSdkVersion != null && !curSdkVersion.equals(preSdkVersion))))
        {
            reportDailyActive();

            StatisticPrefs.setCurrentSdkVersion(appContext, curSdkVersion);
            StatisticPrefs.setCacheNextReportDaTime(appContext, 0L);
            StatisticPrefs.setReportDaTimesDaily(appContext, 0);
        }
    }

    /**
     * flushCache calls the data manager's flushToDb, and persistCache calls the data manager's
     * flushCache. The wrappers below keep that pairing: saveCacheToDb goes to flushCache, and
     * flush goes to persistCache.
     */
    public final void flushCache()
    {
        if (null != dataManager)
        {
            dataManager.flushToDb();
        }
    }

    public final void persistCache()
    {
        if (null != dataManager)
        {
            dataManager.flushCache();
        }
    }

    public final void saveData2Cache(StatisticItemData data)
    {
        if (null == data)
        {
            QRomLog.i(tag, "saveData2Cache -> data is null");
            return;
        }

        // Type 3 records are also dispatched through ReportDispatcher. This happens before the
        // null check, so it runs even when there is no data manager to cache into.
        if (data.getType() == 3)
        {
            ReportDispatcher.getInstance().dispatchRecord(data, appContext);
        }

        if (null == dataManager)
        {
            QRomLog.d(tag, "mDataManager is null, cache data cancel");
            return;
        }

        dataManager.cacheRecord(data);
    }

    public final void cacheRecord(CrashItemData2 data)
    {
        if (null == dataManager)
        {
            return;
        }

        dataManager.postExternalCrash(data);
    }

    /**
     * Returns 1 when the pair was posted and -1 when there is no data manager.
     */
    public final int cacheKeyValue(String key, String value)
    {
        int retCode = 1;
        if (null == dataManager)
        {
            retCode = -1;
            return retCode;
        }

        dataManager.postAppInfo(key, value);

        return retCode;
    }

    public String getReportUrl()
    {
        return null;
    }

    public String getReportKey()
    {
        return null;
    }

    public void onStart()
    {
    }

    public final void flushCacheUnchecked()
    {
        dataManager.flushToDb();
    }

    // The names under which StatProviderImpl, ReportDispatcher and DataProcesserBase call the
    // members above.
    public final void insertStatData(StatisticItemData data)
    {
        saveData2Cache(data);
    }

    public final void insertCrashData(CrashItemData2 data)
    {
        cacheRecord(data);
    }

    /**
     * Deletes nothing itself: it forwards the pair to cacheKeyValue and returns its 1 or -1.
     */
    public final int deleteInvalidVersionData(String key, String value)
    {
        return cacheKeyValue(key, value);
    }

    public final void start()
    {
        onStart();
    }

    public final void saveCacheToDb()
    {
        flushCache();
    }

    public final void flush()
    {
        persistCache();
    }

    public final void reportImmediately()
    {
        dataManager.scheduleReport(0L);
    }

    public final void wakeUpTcm()
    {
        wakeupTcmService2();
    }

    public BaseDataManager getReportScheduler()
    {
        return dataManager;
    }

    /**
     * Each resource is set to null after it is released, so a second destroy does nothing. A later
     * init builds storage and a receiver again.
     */
    public void destroy()
    {
        QRomLog.d(tag, "sdkEngine destroy");
        QRomLog.i(tag, "sdkEngine destroy");

        QRomLog.d(tag, "unregister broadcast receiver start mReceiver, getAppContext()=" + appContext);

        if (receiver != null && appContext != null)
        {
            appContext.unregisterReceiver(receiver);
            receiver = null;
        }

        if (null != dataManager)
        {
            dataManager.shutdown();
            dataManager = null;
        }

        if (null != reporter)
        {
            reporter.stopTimer();
            reporter = null;
        }
    }

    public final class EngineReceiver extends BroadcastReceiver
    {
        private StatisticEngine engine;

        protected EngineReceiver()
        {
            engine = StatisticEngine.this;
        }

        @Override
        public final void onReceive(Context context, Intent intent)
        {
            // While StatProviderImpl reports the stat model as closed, every broadcast is ignored,
            // tools commands included.
            if (StatProviderImpl.getInstance().isStatModelClosed())
            {
                return;
            }
            String action = intent.getAction();
            QRomLog.d(engine.tag, "engine action:" + action);

            if (ReportToolsConfig.toolsPath.equals(action))
            {
                // The tools_bundle_key extra selects the command. Anything unrecognised, including
                // a missing extra, falls through to the last branch. That branch asks the data
                // manager to re-evaluate reporting and forces a report only when the extra is
                // exactly "true".
                String command = intent.getStringExtra("tools_bundle_key");
                QRomLog.d(engine.tag, "str:" + command);
                if ("cache_to_db_immediately".equals(command))
                {
                    QRomLog.d(engine.tag, "cache to db immediately by tools");
					CommonUtils.logStat("入库: ", "小工具立即入库");
                    engine.flushCache();
                }
                else if ("open_beacon_log".equals(command))
                {
                    QRomLog.d(engine.tag, "open beacon log by tools");
                    try
                    {
                    	// A failure to enable this log is only logged. The other commands are not
                    	// wrapped in a try block.
                    	ProviderFactory.getInstance().enableBeaconLog();
                    }
                    catch (Exception e)
                    {
                        QRomLog.w(engine.tag, e.getMessage());
                    }
                }
                else if ("open_rqd_log".equals(command))
                {
                    QRomLog.d(engine.tag, "open rqd log by tools");
                    CrashReporter.enableDebugLog();
                }
                else
                {
                    boolean isForceReport = false;
                    if ("true".equals(command))
                    {
                        isForceReport = true;
                    }
					CommonUtils.logStat("上报: ", "小工具上报数据开始");
                    engine.getDataManager().onStateChanged(isForceReport);
                }
            }
            else if ("android.net.conn.CONNECTIVITY_CHANGE".equals(action))
            {
                engine.onConnectivityChanged();
            }
            else if (Intent.ACTION_SCREEN_ON.equals(action))
            {
                engine.onScreenOn();
            }
            else if("qrom.component.statistic.action.PULL_DATA_TO_ROM".equals(action))
            {
                engine.onPullData();
            }
        }
    }

    /**
     * By default, connectivity change and screen on both go to retryReportDA. onPullData does
     * nothing unless a subclass overrides it.
     */
    protected void onConnectivityChanged()
    {
        retryReportDA();
    }

    protected void onScreenOn()
    {
        retryReportDA();
    }
    
    protected void onPullData(){}
    
    private void retryReportDA()
    {
        // Reports daily active only when this check on appContext and
        // ReportDispatcher.isReportNeeded both return true.
        if (com.tencent.beacon.a.a.a_2.b(appContext))
        {
            if (ReportDispatcher.getInstance().isReportNeeded())
            {
                QRomLog.d(tag, "retryReportDAOnScreenOrConnectivityChanged begin");
                reportDailyActive();
            }
        }

    }

    /**
     * Always returns false after queuing the record.
     */
    public final boolean triggerDailyActive()
    {
        reportDailyActive();
        return false;
    }

    private void reportDailyActive()
    {
        // Builds a record named T_DAILY_ACTIVE_FORCE with the same value "1", type 0, business id
        // 0 and report type 1 that cacheEventDefault uses. It then changes the report type to 3
        // before caching, which also sends the record through ReportDispatcher in saveData2Cache.
        StatisticItemData data = StatProviderImpl.getInstance().createStatData(
                "T_DAILY_ACTIVE_FORCE", "1", 0, 0, 1);
        data.setReportType(3);
        saveData2Cache(data);
    }

    public final Context getAppContext2()
    {
        return appContext;
    }

    // --------------- onMessage implements
    // -------------------------------------------/
    public void onReceiveAllData(int modeType, int reqId, int operType, QRomWupReqExtraData reqExtra,
            QRomWupRspExtraData rspExtra, String cookies, byte[] rspData)
    {
        QRomLog.i(tag, "onReceiveAllData -> modeType = " + modeType + ", operType = " + operType + " reqId = " + reqId);

        // On success of operation 601, the next daily-active time moves to the end of today, the
        // daily counter is reset, and ReportDispatcher reports right away. This branch needs
        // appContext; without it the response goes to the data manager like any other operation.
        if (operType == 601 && null != appContext)
        {
            QRomLog.d(tag, "report da immediately success");

            StatisticPrefs.setCacheNextReportDaTime(appContext, PhoneUtils.getTodayEndMillis());
            StatisticPrefs.setReportDaTimesDaily(appContext, 0);

            ReportDispatcher.getInstance().reportNow();
        }
        else
        {
            if (getDataManager() == null)
            {
                QRomLog.w(tag, "onReceiveAllData -> dataManager is null");
                return;
            }

            getDataManager().dispatchWupSuccess(operType, reqExtra);
        }
    }

    public final void onReceiveError(int modeType, int reqId, int operType, QRomWupReqExtraData reqExtra,
            QRomWupRspExtraData rspExtra, String cookies, int errCode, String errDsp)
    {
        QRomLog.i(tag, "onReceiveError -> modeType = " + modeType + ", operType = " + operType + " reqId = " + reqId + ", err desc = " + errDsp);

        // When operation 601 fails and a data manager exists, the reporter schedules a retry and
        // the data manager is not notified. When the data manager is null, both branches end with
        // a warning.
        if (operType == 601 && null != getDataManager())
        {
            QRomLog.d(tag, "report da immediately fail, 5 minutes later retry!");
            getReporter().scheduleReportTimeout();
        }
        else
        {
            if (getDataManager() == null)
            {
                QRomLog.w(tag, "onReceiveError -> dataManager is null");
                return;
            }

            getDataManager().dispatchWupFailure(operType, reqExtra);
        }
    }

    public final void wakeupTcmService2()
    {
        // When either BuildConfig test holds for appContext, the whole check is skipped, including
        // the GUID record.
        if (BuildConfig.isRomHostMode(appContext) || BuildConfig.needsRomBridge(appContext))
        {
            QRomLog.i(tag, "wakeupTcmService -> isSysRomSrcMode, don't wakeup service");
            return;
        }

        try
        {
            String guid = StatWupEngine.getInstance().getGUIDStr();
            // The GUID record is cached before the service scan, so it is written even if the scan
            // throws.
            cacheEvent("T_SDK_MONITOR_TCM_GUID", guid, 2, 2, 3);

            ActivityManager manager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
            // Scans up to 200 running services for one whose package and class name both match
            // BuildConfig's ROM package and push service name.
            ArrayList<RunningServiceInfo> serviceList = (ArrayList<RunningServiceInfo>) manager.getRunningServices(200);

            boolean isRunRom = false;

            int size = serviceList.size();
            for (int i = 0; i < size; i++)
            {
                RunningServiceInfo rs = serviceList.get(i);

                if (rs.service.getPackageName().equals(BuildConfig.getRomPackage())
                        && (rs.service.getClassName().toString()).equals(BuildConfig.getPushServiceName()))
                {
                    isRunRom = true;
                    cacheEventDefault("T_SDK_MONITOR_TCM_ON");
                    cacheEvent("T_SDK_MONITOR_TCM_STATE_ON_PKG", BuildConfig.getRomPackage(), 2, 2, 3);

                    break;
                }
            }

            if (!isRunRom)
            {
                QRomLog.d(tag, "try to wake up: " + BuildConfig.getRomPackage());

                // A wake counts as successful once startService returns without throwing, and the
                // SUCC event is then cached. Any exception in the block caches the FAIL event
                // instead.
                Intent msgIntent = BuildConfig.buildRomServiceIntent();
                appContext.startService(msgIntent);

                cacheEventDefault("T_SDK_MONITOR_TCM_OFF_WAKE_SUCC");
                cacheEvent("T_SDK_MONITOR_TCM_STATE_OFF_PKG", BuildConfig.getRomPackage(), 2, 2, 3);
            }

        }
        catch (Exception e)
        {
            cacheEventDefault("T_SDK_MONITOR_TCM_OFF_WAKE_FAIL");
            QRomLog.w(tag, "wakeupTcmService() fail:" + e.getMessage());
        }
    }

    /**
     * Shorthand for a record with value "1", type 0, business id 0 and report type 1.
     */
    private void cacheEventDefault(String evName)
    {
        cacheEvent(evName, "1", 0, 0, 1);
    }

    /**
     * All monitoring events go through saveData2Cache, so they share its null checks and, for type
     * 3 records, its ReportDispatcher path.
     */
    private void cacheEvent(String evName, String value, int type, int bussiId, int reportType)
    {
        StatisticItemData newData = StatProviderImpl.getInstance().createStatData(evName, value,
                type, bussiId, reportType);

        saveData2Cache(newData);
    }

}
