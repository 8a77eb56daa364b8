/*
 * Drives the ROM report timer as timer-handler message 3, which makes the engine persist its
 * cache. onStart sets the first delay from the last successful report time. resetReportTimer,
 * called after response type 501, pushes the next timer 24 h out.
 */
package qrom.component.statistic.rom;

import android.content.Context;
import android.os.Message;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.StatProviderImpl;
import qrom.component.statistic.basic.StatisticEngine;
import qrom.component.statistic.basic.device.StatisticPrefs;
import qrom.component.statistic.basic.manager.BaseTimerManager;

public final class RomTimerManager extends BaseTimerManager{

	public RomTimerManager(StatisticEngine statisticEngine) {
		super(statisticEngine);
		this.logTag = "QStatisticRomTimerManager";
	}

	@Override
	protected final void onStart(Context context) {
		super.onStart(context);
		if(timerHandler != null){
			long lastSuccessTime = StatisticPrefs.getLastReportDataSuccessTime(StatProviderImpl.getInstance().getContext());
			long moduleStartTimeCheckPeroid = System.currentTimeMillis() - lastSuccessTime;
			// With no successful report yet, the first timer runs after 24 h (86400000 ms). Within
			// ±24 h of now, the delay equals the elapsed time, so a success 3 h ago gives 10800000
			// ms. Further apart than that, the delay is 5 s.
			if(lastSuccessTime == 0L){
				moduleStartTimeCheckPeroid = 86400000L;
			}else if(moduleStartTimeCheckPeroid <= 86400000L && moduleStartTimeCheckPeroid >= -86400000L){
				if(moduleStartTimeCheckPeroid < 0L)
					moduleStartTimeCheckPeroid = -moduleStartTimeCheckPeroid;
				QRomLog.i(logTag, "checkReportTimeoutForMaxPeriod -> don't need report ");
			}else{
				QRomLog.i(logTag, "checkReportTimeoutForMaxPeriod ->  need report");
				moduleStartTimeCheckPeroid = 5000L;
			}
			QRomLog.i(logTag, "checkReportTimeoutForMaxPeriod -> report, delay = " + moduleStartTimeCheckPeroid);
			timerHandler.sendEmptyMessageDelayed(3, moduleStartTimeCheckPeroid);
		}
		
	
	}

	@Override
	public final void resetReportTimer() {
		if(timerHandler != null){
			QRomLog.i(logTag, "resetReportTimer ->  need REPORT_SUCESS_PERIOD_MAX_TIME ");
			// Pending message 3 is removed first, so the earlier deadline cannot also fire.
			timerHandler.removeMessages(3);
			timerHandler.sendEmptyMessageDelayed(3, 86400000L);
		}
	}
	
	
	@Override
	public final boolean handleMessage(Message msg){
		QRomLog.i(logTag, "handleMessage -> msgType = " + msg.what);
		// Messages handled by the base class return true here; only unhandled ones reach the
		// switch.
		if(super.handleMessage(msg)){
			QRomLog.i(logTag, "handleMessage -> super handle = " + msg.what);
			return true;
		}
		switch(msg.what){
			case 3:
				if(this.engine != null)
					this.engine.persistCache();
				QRomLog.i(logTag, "时间到，上报数据");
				return true;
			}

		return false;
	}
	
}
