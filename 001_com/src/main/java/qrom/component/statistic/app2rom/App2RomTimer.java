/*
 * Timer for app-to-rom mode that asks the engine for a sync to the rom every 1800000 ms (30
 * minutes) and reschedules itself after each tick.
 */
package qrom.component.statistic.app2rom;

import android.content.Context;
import android.os.Message;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.StatisticEngine;
import qrom.component.statistic.basic.manager.BaseTimerManager;

public final class App2RomTimer extends BaseTimerManager {

	public App2RomTimer(StatisticEngine engine) {
		super(engine);
	}

	@Override
	protected final void onStart(Context context) {
		super.onStart(context);
		scheduleHourlyCheck();
	}

	private void scheduleHourlyCheck() {
		timerHandler.sendEmptyMessageDelayed(2, 1800000L);
	}

	/**
	 * 定时同步数据到Rom，并安排下一次同步
	 */
	@Override
	public final boolean handleMessage(Message msg) {
		boolean res = super.handleMessage(msg);
		QRomLog.d(this.logTag, "handleMessage -> super res = " + res);
		if (res) {
			return true;
		}
		switch (msg.what) {
		case 2: {
			QRomLog.d(logTag, "时间到，同步数据到Rom");
			// A null engine skips the sync, but the next tick is still scheduled.
			if ((App2RomEngine) this.engine != null) {
					((App2RomEngine) this.engine).retryReportDA();
			} else {
				QRomLog.w(logTag, "时间到，同步数据到Rom, app2rom engine is null");
			}
			// Removing any pending message 2 before rescheduling keeps only one tick queued, so
			// ticks never pile up.
			timerHandler.removeMessages(2);
			scheduleHourlyCheck();
		}
			break;
		default:
			break;
		}

		// Returns false even after handling message 2.
		return false;
	}

}
