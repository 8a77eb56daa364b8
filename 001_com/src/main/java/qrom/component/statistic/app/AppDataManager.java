/*
 * Data manager for the app engine: it builds a ReportTimer cache and an AppCrashProcesser over the
 * same data store, then drives work by posting numbered messages to the inherited work handler.
 * Each lifecycle hook first moves cached data to the database at the front of the queue, so the
 * message it posts afterwards runs after that move.
 */
package qrom.component.statistic.app;

import android.content.Context;
import android.os.Message;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.StatisticEngine;
import qrom.component.statistic.basic.c.BuildConfig;
import qrom.component.statistic.basic.manager.BaseDataManager;

public final class AppDataManager extends BaseDataManager {

    public AppDataManager(StatisticEngine engine) {
        super(engine);
        this.logTag = "QStatisticAppDataManager";
    }

    @Override
    protected final void onInit(Context context) {
        // The cache and the crash reporter share this.dataStore, so both read and write the same
        // database.
        this.cache = new ReportTimer(this.dataStore);
        this.cache.init(context);
        this.crashReporter = new AppCrashProcesser(this.dataStore);
        this.crashReporter.setContext(context);
        sendAppInfoDelayed(BuildConfig.getAppPackage(), BuildConfig.getQua(context));
    }

    @Override
    protected final void onFlush() {
        sendCacheToDbAtFront();

        Message msgReportData = workHandler.obtainMessage(4);
        workHandler.sendMessage(msgReportData);
    }

    @Override
    public final void onStateChanged(boolean isForceReport) {
        sendCacheToDbAtFront();
        Message msgSchedule = workHandler.obtainMessage(8);
        workHandler.sendMessage(msgSchedule);
    }

    @Override
    public final void onReset() {
        sendCacheToDbAtFront();
        Message msgSchedule = workHandler.obtainMessage(9);
        workHandler.sendMessageDelayed(msgSchedule, 3000L);
    }

    @Override
    public final void onReady() {
        if (this.cache.needRetry()) {
            QRomLog.i(this.logTag, "onConnectivityChanged ->checkReportOnNetChanged, retry report  ");
            scheduleReport(1000L);
        }
    }

}
