/*
 * Statistic engine for app-to-rom mode. initStorage builds the App2RomDataManager and then the
 * App2RomTimer. Both the pull-data broadcast and the timer's retry call end in the data manager's
 * requestSync, which queues at most one sync to the rom.
 */
package qrom.component.statistic.app2rom;

import android.content.Context;
import android.content.IntentFilter;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.StatisticEngine;

/**
 * Description:统计engine
 */
public final class App2RomEngine extends StatisticEngine {

	public App2RomEngine() {
		tag = "QStatApp2RomEngine";
	}

	@Override
	protected final void initStorage(Context context) {
		QRomLog.d(tag, "app2rom initByMainDataProcess threadid = " + Thread.currentThread().getId());
		dataManager = new App2RomDataManager(this);
		dataManager.startUp(context);
		reporter = new App2RomTimer(this);
		reporter.startTimer(context);
	}


	@Override
	protected final void addActions(IntentFilter actionFilter) {
		actionFilter.addAction("qrom.component.statistic.action.PULL_DATA_TO_ROM");
	}

	@Override
	public final void destroy() {
		// Adds nothing to the base class teardown.
		super.destroy();
	}

	/**
	 * Called by App2RomTimer on each timer tick.
	 */
	public final void retryReportDA() {
		((App2RomDataManager) getDataManager()).requestSync();
	}

	@Override
	protected final void onPullData() {
		QRomLog.d(tag, "onPullData2Rom -> receive intent : prepare statistic data, and pull the data to rom service");
		((App2RomDataManager) getDataManager()).requestSync();
	}

}
