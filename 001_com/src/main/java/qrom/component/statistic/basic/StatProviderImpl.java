/*
 * Runs the statistics engine behind one process-wide object. Public calls wrap their ContentValues
 * or arrays in numbered messages and post them to a Handler on StatTimerEngine's thread, and
 * handleMessage does the work there in arrival order. initMainProcess must run first: it starts
 * that thread and queues message 100, which picks the engine by BuildConfig mode, starts it and
 * records the caller's pid. Message 108 removes a pid, and once none remain it destroys the engine
 * and clears the singleton. The QIMEI, TMS version and saveSpecialData paths use statImpl directly
 * on the caller's thread instead.
 */
package qrom.component.statistic.basic;

import android.content.ContentValues;
import android.content.Context;
import android.database.MatrixCursor;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.tencent.tws.provider.CommonUtils;
import qrom.component.log.QRomLog;
import qrom.component.statistic.app.AppEngine;
import qrom.component.statistic.app2rom.App2RomEngine;
import qrom.component.statistic.basic.c.BuildConfig;
import qrom.component.statistic.basic.crash.CrashReporter;
import qrom.component.statistic.basic.b.CrashItemData2;
import qrom.component.statistic.basic.b.OtherDeviceItemData;
import qrom.component.statistic.basic.b.StatisticItemData;
import qrom.component.statistic.basic.a.ProviderFactory;
import qrom.component.statistic.basic.a.StatProvider;
import qrom.component.statistic.basic.manager.ReportDispatcher;
import qrom.component.statistic.basic.device.PhoneUtils;
import qrom.component.statistic.basic.device.StatisticPrefs;
import qrom.component.statistic.basic.version.VersionUtils;
import qrom.component.statistic.basic.report.StatWupEngine;
import qrom.component.statistic.rom.StatRomEngine;
import qrom.component.statistic.romsys.RomSrcEngine;

public class StatProviderImpl implements Handler.Callback
{
    private static StatProviderImpl instance = null;
    private Context appContext = null;

    /**
     * Engine chosen once by message 100 from the BuildConfig mode. It is null before that, which
     * getQimeiStr and getTmsVerStr check for.
     */
    private StatisticEngine statImpl;
    private int retryCount = 0;
    /**
     * Created lazily by sendMessage on the timer thread's looper, so every queued message is
     * handled on that single thread.
     */
    private Handler handler;
    /**
     * Raw list of Integer pids of processes that have initialised. Message 100 adds to it and 108
     * removes from it, and the engine is torn down when it empties. Only handleMessage touches it,
     * so it is used on the handler thread alone.
     */
    private ArrayList pidList;

    private StatProviderImpl()
    {
    }

    /**
     * Builds the object on first call. Message 108 sets instance back to null when it tears the
     * engine down, so a later call gets a fresh object.
     */
    public static StatProviderImpl getInstance()
    {
        if (instance == null)
        {
            synchronized (StatProviderImpl.class)
            {
                if (instance == null)
                {
                    instance = new StatProviderImpl();
                }
            }
        }

        return instance;
    }

    public final Context getContext()
    {
        return appContext;
    }

    public final void init(Context context)
    {
        // Same as initMainProcess without values. The pid stays -1, so nothing is added to pidList
        // and the rqd flag is left unchanged.
        initMainProcess(context, null);
    }

    public synchronized final void initMainProcess(Context context, ContentValues values)
    {
        if (context == null)
        {
            QRomLog.w("QStatisticProviderImplment",
                    "initStatMainProcess -> context is null");
            return;
        }

        // The instance_pid key is optional; -1 means no pid, and message 100 then skips adding to
        // pidList.
        int instancePid = -1;

        if (null != values)
        {
            Integer pid = values.getAsInteger("instance_pid");
            if (pid != null)
            {
                instancePid = pid.intValue();
            }

            // getAsBoolean returns a Boolean that is unboxed here, so a non-null values must carry
            // this key or the call throws.
            boolean isOpenRqdInSelfModel = values.getAsBoolean("is_open_rqd_in_self_model");
            CrashReporter.setOpenRqdInSelfModel(isOpenRqdInSelfModel);
        }

        // The context is fixed by the first call, and later calls with another context keep the
        // first one. It falls back to the given context when there is no application context.
        if (this.appContext == null)
        {
            this.appContext = context.getApplicationContext();
            if (this.appContext == null)
            {
                this.appContext = context;
            }
        }

        QRomLog.w("QStatisticProviderImplment",
                "initStatMainProcess -> pid = " + instancePid + ", pkg = "
                        + this.appContext.getPackageName());

        // Starts the handler thread before sendMessage runs, because sendMessage builds the
        // Handler on that thread's looper.
        StatTimerEngine.getInstance().init(this);
        BuildConfig.init(appContext);// 初始化buildConfig
        // Engine setup happens later on the handler thread in case 100; the pid travels in arg1.
        sendMessage(100, instancePid, null, 0L);
    }

    /**
     * Returns what sendMessageDelayed returns, which is false once the looper is quitting; the
     * public wrappers turn this into 1 or 0.
     */
    private boolean sendMessage(int what, int arg1, Object obj, long delay)
    {
        if (handler == null)
        {
            handler = new Handler(StatTimerEngine.getInstance().getLooper(), this);
        }

        Message msg = handler.obtainMessage(what);
        msg.arg1 = arg1;
        msg.obj = obj;

        return handler.sendMessageDelayed(msg, delay);
    }

    private boolean postMessage(int what, Object obj, long delay)
    {
        // arg1 is -1 for every posted message; only message 100 reads arg1, and it comes through
        // sendMessage directly.
        return sendMessage(what, -1, obj, delay);
    }

    /**
     * Argument names do not match the setters: subEventCnt fills base type, source fills type and
     * baseType fills report base type. The item is stamped with the start of today in seconds,
     * report type 1 and source type 1. For example, message 106 passes (1, 16, 5), which gives
     * base type 1, type 16 and report base type 5.
     */
    public final StatisticItemData createStatData(String key, String content, int subEventCnt, int source, int baseType)
    {
        StatisticItemData data = new StatisticItemData();
        data.setAppPackage(BuildConfig.getAppPackage());
        data.setAppVersion(BuildConfig.getQua(appContext));
        data.setType(source);
        data.setStatisTime(PhoneUtils.getTodayStartSeconds());
        data.setReportType(1);
        data.setExtraData("");
        data.setBaseType(subEventCnt);
        data.setSourceType(1);
        data.setKey(key);
        data.setData(content);
        data.setReportBaseType(baseType);
        return data;
    }

    public final StatisticEngine getStatImpl()
    {
        return statImpl;
    }

    /**
     * The item is queued rather than stored here, so a return of 1 only means the message was
     * accepted.
     */
    public final int insertItem(ContentValues values)
    {
        return postMessage(101, values, 0L) ? 1 : 0;
    }

    public final int triggerStatData(ContentValues values)
    {
        return postMessage(105, values, 0L) ? 1 : 0;
    }

    public final int triggerCrashData(ContentValues values)
    {
        return postMessage(104, values, 0L) ? 1 : 0;
    }

    public final int translateOtherDeviceStat(ContentValues values)
    {
        return postMessage(202, values, 0L) ? 1 : 0;
    }

    public final int translateOtherDeviceCrash(ContentValues values)
    {
        return postMessage(203, values, 0L) ? 1 : 0;
    }

    public final void saveCache2DbImmediately()
    {
        postMessage(102, null, 0L);
    }

    public final void reportDataStateFlow()
    {
        postMessage(106, null, 0L);
    }

    public final void flushData()
    {
        postMessage(107, null, 0L);
    }

    /**
     * Runs on the caller's thread, not through the handler, and returns at once while the model is
     * closed. type and baseType are unboxed outside the try, so a missing one throws to the
     * caller; only the insert is guarded. Items made here carry source type 2, while
     * createStatData uses 1.
     */
    @Deprecated
    public final void saveSpecialData(ContentValues values)
    {
        if (this.isStatModelClosed())
        {
            return;
        }

        StatisticItemData data = null;
        long time = PhoneUtils.getTodayStartSeconds();
        String key = values.getAsString("key");
        String content = values.getAsString("data");
        int type = values.getAsInteger("type");
        content = com.tencent.beacon.a.a.a_2.a(content);
        data = new StatisticItemData();
        data.setAppPackage(BuildConfig.getAppPackage());
        data.setAppVersion(BuildConfig.getQua(appContext));
        data.setKey(key);
        data.setType(type);
        data.setData(content);
        data.setStatisTime(time);
        data.setReportType(1);
        data.setExtraData("");
        data.setSourceType(2);
        data.setBaseType(values.getAsInteger("baseType").intValue());
        try
        {
            statImpl.insertStatData(data);
        }
        catch (Exception e)
        {
            QRomLog.w("QStatisticProviderImplment",
                    "saveSpecialData err msg: " + e.getMessage() + ", e: " + e);
        }
    }

    /**
     * Returns null when getQimeiStr gives an empty string, and in that case attaches the
     * ProviderFactory instance to the context. The error strings are non-empty, so a closed model
     * yields a one-row cursor holding "-10105".
     */
    public final MatrixCursor queryQimei()
    {
        MatrixCursor cs = null;
        String qimei = getQimeiStr();
        if (!TextUtils.isEmpty(qimei))
        {
            cs = new MatrixCursor(new String[] { "QIMEI" });
            cs.addRow(new String[] { qimei });
            QRomLog.d("QStatisticProviderImplment", "query QIMEI cursor:" + qimei);
        }
        else
        {
            if (ProviderFactory.getInstance() != null)
            {
                ProviderFactory.getInstance().attach(appContext);
            }
        }

        return cs;
    }

    /**
     * Falls back in order. It gives "-10105" while closed, then the device IMEI (or "-10007" when
     * that is empty) before the engine exists, and otherwise the engine's getReportUrl value. Any
     * exception, including one from the closed check, gives "-10007".
     */
    public final String getQimeiStr()
    {
        String qimei = null;
        try
        {
            if (isStatModelClosed())
            {
                qimei = "-10105";
            }
            else if (statImpl == null)
            {
                qimei = PhoneUtils.getImei(appContext);

                if (TextUtils.isEmpty(qimei))
                {
                    qimei = "-10007";
                }
            }
            else
            {
                qimei = statImpl.getReportUrl();
            }
        }
        catch (Exception e)
        {
            qimei = "-10007";
            QRomLog.i("QStatisticProviderImplment",
                    "getQImeiStr -> err msg : " + e.getMessage() + ", e: " + e);
        }

        return qimei;
    }

    /**
     * StatWupEngine's name for getQimeiStr.
     */
    public final String getQimei()
    {
        return getQimeiStr();
    }

    /**
     * Null only when getTmsVerStr returns null or empty, which can come only from getReportKey.
     * The error codes are non-empty and come back as one row.
     */
    public final MatrixCursor queryTmsVersion()
    {
        MatrixCursor cs = null;
        String TmsVer = getTmsVerStr();
        if (!TextUtils.isEmpty(TmsVer))
        {
            cs = new MatrixCursor(new String[] { "TMS_VERSION" });
            cs.addRow(new String[] { TmsVer });
            QRomLog.d("QStatisticProviderImplment",
                    "query tmsVer cursor:" + TmsVer);
        }

        return cs;
    }

    /**
     * Unlike getQimeiStr, the closed check sits outside the try, and a missing engine gives
     * "-10007" with no device fallback.
     */
    public final String getTmsVerStr()
    {
        String tmsVer = null;
        if (isStatModelClosed())
        {
            tmsVer = "-10105";
        }
        else if (statImpl == null)
        {
            tmsVer = "-10007";
        }
        else
        {
            try
            {
                tmsVer = statImpl.getReportKey();
            }
            catch (Exception e)
            {
                tmsVer = "-10007";
                QRomLog.i("QStatisticProviderImplment",
                        "getTmsVerStr -> err msg : " + e.getMessage() + ", e: " + e);
            }
        }

        return tmsVer;
    }

    /**
     * The count computed by deleteInvalidVerData is not passed back; the result only says whether
     * message 103 was queued.
     */
    public final int triggerDeleteInvalidVerData(String[] arg)
    {
        return postMessage(103, arg, 0L) ? 1 : 0;
    }

    /**
     * Runs on the handler thread. args[2] is the version recorded for args[0], and args[0] and
     * args[1] go to the engine's delete. Returns the engine's delete count, or -1 when args is
     * null or has fewer than two entries.
     */
    private int deleteInvalidVerData(String[] args)
    {
        int deleteCntInvalidVerData = -1;
        if (args != null && args.length >= 2)
        {
            try
            {
                String tmsVer = args[2];
                String maxTmsVer = StatisticPrefs.getRomTmsMaxVer(appContext);
                QRomLog.d("QStatisticProviderImplment",
                        args[0] + " tms ver:" + tmsVer + ", rom tms ver:" + maxTmsVer);

                // When compare returns -1 for (stored max, caller's version), the caller's version
                // becomes the stored maximum.
                if (VersionUtils.compare(maxTmsVer, tmsVer) == -1)
                {
                    StatisticPrefs.setRomTmsMaxVer(appContext, tmsVer);
                    QRomLog.d("QStatisticProviderImplment",
                            "current rom tms ver:" + StatisticPrefs
                                    .getRomTmsMaxVer(appContext));
                }

                statImpl.getDataManager().updateTmsVersion(args[0], tmsVer);
            }
            catch (Exception e)
            {
                statImpl.getDataManager().updateTmsVersion(args[0], "0.0.0.0");
                QRomLog
                        .w("QStatisticProviderImplment",
                                "rom version not upgrade:" + e.getMessage());
            }

            // The delete runs whether or not the version step threw, and it needs statImpl to be
            // set.
            deleteCntInvalidVerData = statImpl.deleteInvalidVersionData(args[0], args[1]);
        }
        else
        {
            QRomLog.w("QStatisticProviderImplment",
                    "deleteDbInvalidVerData -> req params is err");
        }

        return deleteCntInvalidVerData;
    }

    /**
     * Queued like other messages, so it runs after anything posted earlier.
     */
    public final void destroyStat(ContentValues values)
    {
        postMessage(108, values, 0);
    }

    public final void saveCrashData(ContentValues values)
    {
        postMessage(201, values, 0L);
    }

    @Override
    public boolean handleMessage(Message msg)
    {
        boolean result = true;

        // A closed model drops every message, including 100 and 108, so init and destroy requests
        // are discarded, not deferred.
        if (isStatModelClosed())
        {
            QRomLog.d("QStatisticProviderImplment",
                    "stat model not open,operate cancel!");
            return result;
        }

        QRomLog.i("QStatisticProviderImplment", "handleMessage -> msg what = " + msg.what);

        switch (msg.what)
        {
            case 108:
            {
                ContentValues values = (ContentValues) msg.obj;
                QRomLog.d("QStatisticProviderImplment", "start destroy");

                if (values == null)
                {
                    QRomLog.w("QStatisticProviderImplment", "destroy stat req values err");
                    break;
                }

                // Unboxed, so a destroy request must carry instance_pid.
                int encodePid = values.getAsInteger("instance_pid");

                // Only message 100 creates pidList, so a destroy before any init does nothing.
                if (pidList == null)
                {
                    QRomLog.w("QStatisticProviderImplment", "destroy stat " +
                            "without initMainDataProcess");
                    break;
                }

                if (pidList.contains(encodePid))
                {
                    QRomLog.d("QStatisticProviderImplment",
                            "destroy called by pid:" + encodePid);
                    // Removes by value; passing the int itself would call remove(int index)
                    // instead.
                    pidList.remove(Integer.valueOf(encodePid));
                }

                // Also true when the pid was never registered and the list was already empty, such
                // as after an init without a pid; the first destroy then tears the engine down.
                if (pidList.isEmpty())
                {
                    QRomLog.d("QStatisticProviderImplment", "processer is empty completely destroy");
                    // statImpl is not cleared, but the instance is, so the next getInstance
                    // returns a new object that has no engine until message 100 runs again.
                    statImpl.destroy();
                    BuildConfig.reset();
                    ReportDispatcher.release();
                    ReportDispatcher.clear();
                    // Dropped only with the engine, so the pids still registered keep using it.
                    instance = null;
                }
                break;
            }
            case 100:
            {
                // Drops any 108 still waiting in the queue, meaning destroy requests posted after
                // this init was queued.
                if (handler != null)
                {
                    handler.removeMessages(108);
                }

                int pid = msg.arg1;

                // The engine is chosen once, and later 100s reuse it. Mode checks run in this
                // order, so a context matching several modes gets the first match.
                if (this.statImpl == null)
                {
                    if (BuildConfig.isRomHostMode(appContext))
                    {
                        this.statImpl = new RomSrcEngine();
                    }
                    else if (BuildConfig.isRomMode(appContext))
                    {
                        this.statImpl = new StatRomEngine();
                    }
                    else if (BuildConfig.isAppToRomMode(appContext))
                    {
                        this.statImpl = new App2RomEngine();
                    }
                    else
                    {
                        this.statImpl = new AppEngine();
                    }
                }

                if (pidList == null)
                {
                    pidList = new ArrayList();
                }

                // Skips -1 and pids already listed, so repeated inits from one process count once.
                if (pid != -1 && pidList != null && !pidList.contains(pid))
                {
                    QRomLog.d("QStatisticProviderImplment",
                            "initStatMainProcess-> cache pid:" + pid);
                    pidList.add(Integer.valueOf(pid));
                }

                // Runs again on every message 100, each time against the same engine.
                statImpl.init(appContext, this);
                StatWupEngine.getInstance().init(appContext, statImpl);
                StatWupEngine.getInstance().ensureStarted();
                statImpl.start();
                CrashReporter.init(appContext);

                int handlerStartSdkSelf = StatisticPrefs.getCrashHandlerStartSdkSelf(appContext);
                int handlerStartCrashCount = StatisticPrefs.getCrashHandlerStartCrashCount(appContext);
                int handlerEndCrashCount = StatisticPrefs.getCrashHandlerEndCrashCount(appContext);
                QRomLog.d("QStatisticProviderImplment", "handlerStartSdkSelf:" + handlerStartSdkSelf
                        + ", handlerStartCrashCount:" + handlerStartCrashCount
                        + ", handlerEndCrashCount:" + handlerEndCrashCount);

                // A positive count is reported as a T_SDK_CRASH_START event whose content is the
                // count, with type 13 and report base type 1. The count and the related crash
                // prefs are then reset, so the next init does not report it again.
                if (handlerStartSdkSelf > 0)
                {
                    StatisticItemData data = this.createStatData("T_SDK_CRASH_START", String.valueOf
                            (handlerStartSdkSelf), 0, 13, 1);

                    statImpl.insertStatData(data);
                    StatisticPrefs.resetCrashHandlerStartCrashCount(appContext);
                    StatisticPrefs.resetCrashHandlerEndCrashCount(appContext);
                    StatisticPrefs.setSdkRqdDbChangeFlow(appContext, "");
                    StatisticPrefs.setCrashHandlerStartSdkSelf(appContext, 0);
                }

                if (BuildConfig.isAppToRomMode(appContext))
                {
                    // A syncTime of 0 or less skips the check. For example, a sync 25 hours ago
                    // gives sub 90,000,000 ms, which is over the limit, so data is force-synced
                    // and a report is scheduled in 3000 ms.
                    long syncTime = StatisticPrefs.getApp2romSyncDataSuccTime(appContext);
                    long sub = System.currentTimeMillis() - syncTime;
                    QRomLog.d("QStatisticProviderImplment", "check sync time for app 2 rom," +
                            " syncTime:" + syncTime + ", sub:" + sub);

                    // 86400000 ms = 24 hours
                    if (syncTime > 0 && sub > 86400000L)
                    {
                        QRomLog.i("QStatisticProviderImplment",
                                "app 2 rom 24 hours have not sync data, report now");
                        try
                        {
                            statImpl.getDataManager().forceSync();
                            statImpl.getDataManager().scheduleReport(3000L);
                        }
                        catch (Exception e)
                        {
                            QRomLog.e("QStatisticProviderImplment", e);
                        }
                    }
                }

                QRomLog.i("QStatisticProviderImplment", "initStatWorkEnv -> end");
                break;
            }
            case 101:
            {
                // Every numeric key is unboxed, so the sender must fill all of them. Package and
                // version come from the values, not from BuildConfig as in createStatData.
                ContentValues values = (ContentValues) msg.obj;
                QRomLog.i("QStatisticProviderImplment", "insertItemData- > PACKAGE: "
                        + BuildConfig.getAppPackage());
                StatisticItemData data = new StatisticItemData();
                data.setAppPackage(values.getAsString("app_package"));
                data.setAppVersion(values.getAsString("app_version"));
                data.setKey(values.getAsString("key"));
                data.setType(values.getAsInteger("type").intValue());
                data.setData(values.getAsString("data"));
                data.setStatisTime(values.getAsLong("statis_time").longValue());
                data.setReportType(values.getAsInteger("report_type").intValue());
                data.setExtraData(values.getAsString("extra_data"));
                data.setBaseType(values.getAsInteger("base_type").intValue());
                data.setSourceType(values.getAsInteger("source_type").intValue());
                data.setReportBaseType(values.getAsInteger("report_base_type").intValue());

                statImpl.insertStatData(data);
                CrashReporter.setUserId(appContext);
                break;
            }
            case 104:
            {
                ContentValues values = (ContentValues) msg.obj;
                byte[] translateStatDatas = values.getAsByteArray("translateStatDatas");
                // CommonUtils decodes the byte array; a null or empty result ends the message
                // without touching the engine.
                CrashItemData2[] itemDatas = CommonUtils.deserializeItemArray(translateStatDatas);
                if (itemDatas == null || itemDatas.length == 0)
                {
                    break;
                }

                QRomLog.i("QStatisticProviderImplment", "triggerCrashData:" + itemDatas.length);
                // Arrays.asList wraps the array in a fixed-size list backed by it, without
                // copying.
                List item2s = Arrays.asList(itemDatas);
                statImpl.getDataManager().addCrashDatas(item2s);
                break;
            }
            case 105:
            {
                ContentValues values = (ContentValues) msg.obj;
                byte[] translateStatDatas = values.getAsByteArray("translateStatDatas");
                StatisticItemData[] itemDatas = CommonUtils.deserializeEventArray(translateStatDatas);
                if (itemDatas == null || itemDatas.length == 0)
                {
                    break;
                }

                QRomLog.i("QStatisticProviderImplment", "triggerStatisticData:" + itemDatas.length);
                List itemDataList = Arrays.asList(itemDatas);
                statImpl.getDataManager().addStatDatas(itemDataList);
                break;
            }
            case 103:
            {
                deleteInvalidVerData((String[]) msg.obj);
                break;
            }
            case 102:
            {
                QRomLog.d("QStatisticProviderImplment", "saveCache2DbImmediatyly");
                statImpl.saveCacheToDb();
                break;
            }
            case 106:
            {
                StatisticItemData data = createStatData(
                        "T_SDK_REPORT_DATA_STATE_FLOW", String.valueOf(8),
                        1, 16, 5);

                statImpl.insertStatData(data);
                statImpl.reportImmediately();
                break;
            }
            case 107:
            {
                statImpl.flush();
                break;
            }
            case 201:
            {
                ContentValues values = (ContentValues) msg.obj;
                // A single crash item built from the values. Unlike 104 and 203, it goes to the
                // engine itself rather than its data manager.
                CrashItemData2 crashData = new CrashItemData2();
                crashData.setAppPackage(values.getAsString("app_package"));
                crashData.setAppVersion(values.getAsString("app_version"));
                crashData.setCrashData(values.getAsByteArray("crash_data"));
                statImpl.insertCrashData(crashData);
                break;
            }
            case 202:
            {
                ContentValues values = (ContentValues) msg.obj;
                QRomLog.i("QStatisticProviderImplment", "translateOtherDeviceStatDatas begin");
                // Reads the same translateOtherDeviceData key as 203 but decodes it as detail
                // items instead of crash items.
                byte[] translateStatDatas = values.getAsByteArray("translateOtherDeviceData");
                OtherDeviceItemData[] itemDatas = CommonUtils.deserializeDetailArray(translateStatDatas);
                QRomLog.i("QStatisticProviderImplment", "translateOtherDeviceStatDatas deSerializeStatDatas end");
                if (itemDatas == null || itemDatas.length == 0)
                {
                    QRomLog.i("QStatisticProviderImplment", "translateOtherDeviceStatDatas itemDatas null or empty");
                    break;
                }

                QRomLog.i("QStatisticProviderImplment", "translateOtherDeviceStatDatas:" + itemDatas.length);
                List itemDataList = Arrays.asList(itemDatas);
                statImpl.getDataManager().addOtherDeviceStatDatas(itemDataList);
                break;
            }
            case 203:
            {
                ContentValues values = (ContentValues) msg.obj;
                byte[] translateStatDatas = values.getAsByteArray("translateOtherDeviceData");
                CrashItemData2[] itemDatas = CommonUtils.deserializeItemArray(translateStatDatas);
                if (itemDatas == null || itemDatas.length == 0)
                {
                    break;
                }

                QRomLog.i("QStatisticProviderImplment", "translateOtherDeviceCrashDatas:" + itemDatas.length);
                List itemDataList = Arrays.asList(itemDatas);
                statImpl.getDataManager().addOtherDeviceCrashDatas(itemDataList);
                break;
            }
            default:
            {
                break;
            }
        }

        // handled messages are not consumed
        result = false;
        return result;
    }

    /**
     * Reads prefs on every call and enables the provider while the model is open and disables it
     * while closed, so checking the state also updates the provider.
     */
    public final boolean isStatModelClosed()
    {
        boolean isClosed = StatisticPrefs.isCloseStatModel(appContext);
        StatProvider provider = ProviderFactory.getInstance();
        if (provider != null)
        {
            provider.setEnabled(!isClosed);
        }

        return isClosed;
    }

    /**
     * Only stores the flag; the provider's enabled state follows at the next isStatModelClosed
     * call. closeRomStatModel is unboxed, so it must be present.
     */
    public final void setStatModelClosed(ContentValues vs)
    {
        boolean closed = vs.getAsBoolean("closeRomStatModel");
        StatisticPrefs.setCloseStatModel(appContext, closed);
    }
}
