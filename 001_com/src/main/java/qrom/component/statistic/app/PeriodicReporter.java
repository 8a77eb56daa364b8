/*
 * Timer for the app engine that fires a report every 14400000 ms (four hours). On start it reads
 * the last send time from prefs and schedules message 3 for the rest of that period. When message
 * 3 arrives it asks the engine to persist its cache. resetReportTimer drops any pending message 3
 * and restarts the full period.
 */
package qrom.component.statistic.app;

import android.content.Context;
import android.os.Message;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.StatProviderImpl;
import qrom.component.statistic.basic.StatisticEngine;
import qrom.component.statistic.basic.manager.BaseTimerManager;
import qrom.component.statistic.basic.device.StatisticPrefs;

public final class PeriodicReporter extends BaseTimerManager {

    public PeriodicReporter(StatisticEngine engine) {
        super(engine);
    }

    @Override
    protected final void onStart(Context context) {
        super.onStart(context);

        boolean isNeedRecoinfig = true;
        // check report data
        // 2. check report info timer
        long lastReportTime = StatisticPrefs.getLastSendReportDatasTime(StatProviderImpl.getInstance().getContext());
        long now = System.currentTimeMillis();
        // Example: a last send 3 hours ago gives subTime 10800000, so the next report is due in
        // 3600000 ms; a last send 5 hours ago is past the period and falls back to 20 s. A stored
        // time later than now means the clock moved back, which the else branch handles.
        if (now >= lastReportTime) {
            isNeedRecoinfig = false;
            long subTime = now - lastReportTime;
            QRomLog.d(this.logTag, "subTime:" + subTime + ", QStatisticConstants.PERIOD_REPORT_DATA:14400000");
            if (subTime < 14400000L) {
                long nextAlerTime = 14400000L - subTime;
                sendReportDelayed(nextAlerTime);
            } else {
                // Already expired, send data after 20s
                sendReportDelayed(20000L);
            }
        } else {
            // Restart cause by time error, send data after 20s
            isNeedRecoinfig = true;
        }
        if (isNeedRecoinfig) {
            sendReportDelayed(20000L);
        }
    }

    private void sendReportDelayed(long when) {
        timerHandler.sendEmptyMessageDelayed(3, when);
    }

    @Override
    public final void resetReportTimer() {

        timerHandler.removeMessages(3);
        // 1. check report data
        sendReportDelayed(14400000L);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Messages that the base class handles never reach the switch.
        if (super.handleMessage(msg)) {
            return true;
        }
        switch (msg.what) {
            case 3: {
                if (this.engine != null) {
                    AppEngine appEngine = (AppEngine) this.engine;
                    appEngine.persistCache();
                }
                QRomLog.d(this.logTag, "时间到，上报数据");

            }
                return true;
            default:
                break;
        }
        return false;
    }
}
