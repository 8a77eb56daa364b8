/*
 * Statistic engine for plain app mode. initStorage creates the data manager before the
 * PeriodicReporter. System broadcasts for connectivity changes and screen-on become calls on that
 * data manager.
 */
package qrom.component.statistic.app;

import android.content.Context;
import android.content.IntentFilter;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.StatisticEngine;
import qrom.component.statistic.basic.manager.BaseTimerManager;

public final class AppEngine extends StatisticEngine {

    @Override
    public final BaseTimerManager getReporter() {
        // The cast holds because initStorage assigns a PeriodicReporter; called before initStorage
        // it returns null.
        return (PeriodicReporter) this.reporter;
    }

    public AppEngine() {
        this.tag = "QStateAppEngine";
    }

    @Override
    protected final void initStorage(Context context) {
        QRomLog.d(this.tag, "app initByMainDataProcess threadid = " + Thread.currentThread().getId());
        this.dataManager = new AppDataManager(this);
        this.dataManager.startUp(context);
        this.reporter = new PeriodicReporter(this);
        this.reporter.startTimer(context);
    }

    @Override
    protected final void addActions(IntentFilter actionFilter) {
        actionFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        actionFilter.addAction("android.intent.action.SCREEN_ON");
    }

    @Override
    protected final void onConnectivityChanged() {
        super.onConnectivityChanged();
        // onReady goes first, so a pending retry is scheduled 1000 ms out before onReset queues
        // its own message 3000 ms out.
        getDataManager().onReady();
        getDataManager().onReset();
    }

    @Override
    protected final void onScreenOn() {
        super.onScreenOn();
        getDataManager().onReset();
    }

}
