/*
 * Cache processor for the app engine whose report-state query and timer reset both restart the
 * report schedule. resetTimer stamps the last send time and the last success time with the current
 * time. It then tells the current engine's reporter to restart its period, so each getReportState
 * call pushes the next periodic report a full period out.
 */
package qrom.component.statistic.app;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.StatProviderImpl;
import qrom.component.statistic.basic.database.StatisticDataDbProcessor;
import qrom.component.statistic.basic.manager.DataProcesserBase;
import qrom.component.statistic.basic.device.StatisticPrefs;

public final class ReportTimer extends DataProcesserBase {

    public ReportTimer(
            StatisticDataDbProcessor processor) {
        super(processor);
    }

    @Override
    public final int getReportState() {
        resetTimer();
        return super.getReportState();
    }

    @Override
    public final void onTimerReset() {
        super.onTimerReset();
        resetTimer();
    }

    private void resetTimer() {
        StatisticPrefs.setLastSendReportDatasTime(getContext(),
                System.currentTimeMillis());
        StatisticPrefs.setLastReportDataSuccessTime(getContext(),
                System.currentTimeMillis());
        QRomLog.d(TAG, "resetTimer");
        StatProviderImpl.getInstance().getStatImpl().getReporter().resetReportTimer();
    }

}
