/*
 * Records a daily crash counter and builds a crash report. buildCrashReport takes the crash count
 * from CrashReporter and adds it to the stored T_SDK_CRASH_COUNT row for this app, this QUA and
 * today's start time. It updates that row if it exists, or creates it if not. If the count is
 * positive, it then wraps CrashReporter's crash bytes in a CrashItemData2 tagged with the package
 * and QUA.
 */
package qrom.component.statistic.basic.d;

import android.content.Context;

import java.util.List;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.b.CrashItemData2;
import qrom.component.statistic.basic.b.StatisticItemData;
import qrom.component.statistic.basic.c.BuildConfig;
import qrom.component.statistic.basic.crash.CrashReporter;
import qrom.component.statistic.basic.database.StatisticDataDbProcessor;
import qrom.component.statistic.basic.device.PhoneUtils;

public class CrashCacheProcessor {
    protected String tag;

    public CrashCacheProcessor() {
        tag = "====QStatisticCrashCacheProcesser";
    }

    public final CrashItemData2 buildCrashReport(Context context, StatisticDataDbProcessor dbProcessor) {
        // The count is read before the null checks, so it decides the final return even when the
        // database step is skipped.
        int iCnt = CrashReporter.getRqdStatus(context);
        CrashItemData2 itemData = null;
        // With a null context or processor the counter update is skipped, but execution still goes
        // on to the report step.
        if (context != null && dbProcessor != null) {
            try {
                QRomLog.d(tag, (new StringBuilder()).append("count: ").append(iCnt).toString());
                // Matches this app's package, current QUA, today's start in seconds and the
                // crash-count key; only the first match is used.
                List storedItems = dbProcessor.queryCommonItems("app_package=? AND app_version=? AND statis_time= ? AND key= ?", new String[] {
                        BuildConfig.getAppPackage(), BuildConfig.getQua(context), String.valueOf(PhoneUtils.getTodayStartSeconds()), "T_SDK_CRASH_COUNT"
                }, null);
                if (storedItems != null && storedItems.size() > 0) {
                    StatisticItemData storedItem = (StatisticItemData) storedItems.get(0);
                    // Stored data is parsed as an int and the new count added. For example, stored
                    // "2" plus 3 crashes saves "5". Non-numeric data throws, and the catch below
                    // logs it and leaves the row unchanged.
                    int cnt = Integer.parseInt(storedItem.getData()) + iCnt;
                    QRomLog.d(tag, (new StringBuilder()).append("cnt: ").append(cnt).toString());
                    storedItem.setData(String.valueOf(cnt));
                    dbProcessor.updateCommonItem(storedItem);
                } else {
                    // A new row uses type 13, base type 0 and source type 1. Its data is the count
                    // as text, stored even when the count is 0.
                    StatisticItemData newItem = new StatisticItemData();
                    newItem.setAppPackage(BuildConfig.getAppPackage());
                    newItem.setAppVersion(BuildConfig.getQua(context));
                    newItem.setKey("T_SDK_CRASH_COUNT");
                    newItem.setType(13);
                    newItem.setStatisTime(PhoneUtils.getTodayStartSeconds());
                    newItem.setReportType(1);
                    newItem.setExtraData("");
                    newItem.setBaseType(0);
                    newItem.setSourceType(1);
                    newItem.setData((new StringBuilder()).append(iCnt).append("").toString());
                    newItem.setReportBaseType(1);
                    dbProcessor.saveCommonItem(newItem);
                }
            } catch (Exception e) {
                QRomLog.w(tag, e);
            }
        }
        // A zero or negative count returns null, after the counter row has already been written.
        if (iCnt <= 0) {
            QRomLog.i(tag, (new StringBuilder()).append("getRQDCrashData crash cnt empty:").append(iCnt).toString());
            return null;
        }
        byte crashData[] = CrashReporter.getCrashData(context);
        QRomLog.i(tag, (new StringBuilder()).append("getRQDCrashData crash cnt = ").append(iCnt).append(", datas cnt = ").append(crashData != null ? crashData.length : -1).toString());
        // The crash bytes go to both the constructor and setData; they may be null, which the log
        // above shows as a length of -1.
        itemData = new CrashItemData2(crashData);
        itemData.setAppPackage(BuildConfig.getAppPackage());
        itemData.setAppVersion(BuildConfig.getQua(context));
        itemData.setData(crashData);
        return itemData;
    }

}
