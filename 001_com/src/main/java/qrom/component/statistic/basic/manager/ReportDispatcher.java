/*
 * Sends one daily-active statistic item at once, outside the batch upload, through a process-wide
 * singleton. reportImmediately filters the item by key, by a five-second gap and by a per-day send
 * count kept in StatisticPrefs. It then checks screen and network in checkImmediateConditions,
 * builds a one-module report packet and passes it to StatWupEngine.sendWupRequest. A successful
 * send raises the daily count and, in ROM or ROM host mode, moves the next scheduled batch report
 * to three seconds ahead. A static flag records a send held back by the screen or network check.
 */
package qrom.component.statistic.basic.manager;

import TRom.ModuleData;
import TRom.StatSrcData;
import TRom.TRomInfo;

import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;

import java.util.ArrayList;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.StatProviderImpl;
import qrom.component.statistic.basic.c.BuildConfig;
import qrom.component.statistic.basic.b.StatisticItemData;
import qrom.component.statistic.basic.device.PhoneUtils;
import qrom.component.statistic.basic.device.StatisticPrefs;
import qrom.component.statistic.basic.report.StatReportExtraData;
import qrom.component.statistic.basic.report.StatWupDataFactory;

public class ReportDispatcher {
    private static ReportDispatcher instance = null;
    /**
     * Static, so it outlives resetInstance; only resetSent and the wrappers that call it clear it.
     */
    private static boolean sentFlag = false;
    /**
     * Starts at 0, so the first call on a new instance passes the five-second gap.
     */
    private long lastSendTime;

    private ReportDispatcher() {
    }

    public static ReportDispatcher getInstance() {
        if (instance == null) {
            synchronized (ReportDispatcher.class) {
                if (instance == null) {
                    instance = new ReportDispatcher();
                }
            }
        }
        return instance;
    }

    /**
     * Sends a daily active item at once, at most a few times a day.
     */
    public final boolean reportImmediately(StatisticItemData reportData, Context context) {
        // Returns true whenever the key and time checks allowed a send, and false when they or the
        // argument checks stopped it.
        boolean ret = false;
        if (context == null || reportData == null || TextUtils.isEmpty(reportData.getKey()) || TextUtils.isEmpty(reportData.getData())) {
            QRomLog.d("QStatisticReportImmediately", "context is null or reportStatDADataImmediately -> itemData's key or data is null, cancel immediately report");
        } else if (StatProviderImpl.getInstance().isStatModelClosed()) {
            QRomLog.d("QStatisticReportImmediately", "stat model has been closed, report DA cancel.");
        } else {
            boolean needSend;
            String key = reportData.getKey();
            if ("T_DAILY_ACTIVE".equals(key) || "T_DAILY_ACTIVE_FORCE".equals(key)) {
                // Stamped below on every attempt, so even a failed send blocks another for five
                // seconds.
                if (System.currentTimeMillis() - this.lastSendTime < 5000) {
                    QRomLog.d("QStatisticReportImmediately", "sent time is in 5s, not send");
                    needSend = false;
                } else {
                    long subtractTime = System.currentTimeMillis() - StatisticPrefs.getCacheNextReportDaTime(context);
                    // Example: with the stored time set to today's end, a call at 15:00 gives a
                    // negative difference under one day and is refused; once that time passes, the
                    // difference is zero or more and sending resumes.
                    if (subtractTime < 0 && (-subtractTime) < 86400000) {
                        QRomLog.d("QStatisticReportImmediately", "today time is not ok");
                        needSend = false;
                    } else if (StatisticPrefs.getReportDaTimesDaily(context) > 3) {
                        // daily limit reached: wait for the next day
                        StatisticPrefs.setCacheNextReportDaTime(context, PhoneUtils.getTodayEndMillis());
                        StatisticPrefs.setReportDaTimesDaily(context, 0);
                        needSend = false;
                    } else {
                        needSend = true;
                    }
                }
            } else {
                QRomLog.d("QStatisticReportImmediately", "key is not DA key");
                needSend = false;
            }
            if (needSend) {
                this.lastSendTime = System.currentTimeMillis();
                try {
                    // A failed wake-up is logged and the report still goes ahead.
                    StatProviderImpl.getInstance().getStatImpl().wakeUpTcm();
                } catch (Exception e) {
                    QRomLog.e("QStatisticReportImmediately", "wake up tcm fail:" + e.getMessage());
                }
                // The payload key is always T_DAILY_ACTIVE_FORCE, whichever of the two keys came
                // in; getBytes uses the platform default charset.
                StatSrcData statSrcData = StatWupDataFactory.buildStatSrcData(reportData.getType(), reportData.getStatisTime(), new StringBuilder().append("T_DAILY_ACTIVE_FORCE").append("=").append(reportData.getData()).toString().getBytes());
                if (statSrcData != null) {
                    Context appContext = StatProviderImpl.getInstance().getContext();
                    // The provider's own context is used from here on, not the one passed in.
                    if (appContext == null) {
                        QRomLog.d("QStatisticReportImmediately", "context is null, cancel immediately report");
                    } else if (!checkImmediateConditions()) {
                        sentFlag = true;
                    } else {
                        ArrayList<StatSrcData> statSrcDatas = new ArrayList();
                        statSrcDatas.add(statSrcData);
                        ModuleData data = new ModuleData();
                        data.setStAPPInfo(StatWupDataFactory.buildAppInfo(BuildConfig.getQua(appContext), BuildConfig.getAppPackage()));
                        data.setVcStatSrcData(statSrcDatas);
                        ArrayList<ModuleData> lstStatSrcDatas = new ArrayList();
                        lstStatSrcDatas.add(data);
                        qrom.component.statistic.basic.report.StatWupEngine engine = qrom.component.statistic.basic.report.StatWupEngine.getInstance().ensureStarted();
                        TRomInfo romInfo = engine.buildRomInfo();
                        // Scenario 601, report mode fixed at 1; here a response above 0 counts as
                        // success, unlike requestWup, where 0 does.
                        int respCode = engine.sendWupRequest(601, StatWupDataFactory.buildReportPacket(1, romInfo, lstStatSrcDatas, StatisticPrefs.getRomTmsMaxVer(appContext)), new StatReportExtraData(false, 1, null));
                        if (respCode <= 0) {
                            QRomLog.d("QStatisticReportImmediately", "report immediately data to wup: fail req");
                        } else {
                            QRomLog.d("QStatisticReportImmediately", "report immediately data to wup: " + respCode);
                            ret = true;
                        }
                    }
                }
                if (ret) {
                    // The daily count rises only after a successful send, through the caller's
                    // context.
                    StatisticPrefs.setReportDaTimesDaily(context, StatisticPrefs.getReportDaTimesDaily(context) + 1);
                    QRomLog.d("QStatisticReportImmediately", "start report data while report da data!");
                    try {
                        if (BuildConfig.isRomMode(context) || BuildConfig.isRomHostMode(context)) {
                            // Cancelling first leaves only one pending batch report, three seconds
                            // from now.
                            StatProviderImpl.getInstance().getStatImpl().getReportScheduler().cancelScheduledReport();
                            StatProviderImpl.getInstance().getStatImpl().getReportScheduler().scheduleReport(3000L);
                        }
                    } catch (Exception e2) {
                        QRomLog.e("QStatisticReportImmediately", e2);
                    }
                }
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Same screen and a_2.b checks as checkReportConditions, without recording state; any
     * exception gives false.
     */
    private static boolean checkImmediateConditions() {
        boolean ret = true;
        try {
            Context context = StatProviderImpl.getInstance().getContext();
            if (context == null) {
                QRomLog.d("QStatisticReportImmediately", "context is null, cancel immediately report");
                ret = false;
            } else if (!((PowerManager) context.getSystemService("power")).isScreenOn()) {
                QRomLog.d("QStatisticReportImmediately", "report fail: screen not on");
                ret = false;
            } else if (com.tencent.beacon.a.a.a_2.b(context)) {
                return ret;
            } else {
                QRomLog.d("QStatisticReportImmediately", "report fail: no network");
                return false;
            }
        } catch (Exception e) {
            QRomLog.w("QStatisticReportImmediately", e);
            ret = false;
        }
        return ret;
    }

    /**
     * The next getInstance builds a new object with lastSendTime back at 0; sentFlag is untouched.
     */
    public static void resetInstance() {
        instance = null;
    }

    public static boolean isSent() {
        return sentFlag;
    }

    public static void resetSent() {
        sentFlag = false;
    }

    // The names under which StatisticEngine and StatProviderImpl call the members above.
    public final boolean dispatchRecord(StatisticItemData reportData, Context context) {
        return reportImmediately(reportData, context);
    }

    public final boolean isReportNeeded() {
        // Returns the held-back flag, which is true after a send was blocked by the screen or
        // network check.
        return isSent();
    }

    public final void reportNow() {
        // Only clears the held-back flag; nothing is sent.
        resetSent();
    }

    public static void release() {
        resetInstance();
    }

    public static void clear() {
        resetSent();
    }
}
