/*
 * Keeps two timers on StatTimerEngine's looper once startTimer has created the handler: a
 * repeating 30-minute flush of the engine cache (code 1), and a one-shot 5-minute report timeout
 * (code 4) that asks the engine for a daily-active trigger. startTimer and stopTimer are
 * synchronized, and the code-1 reschedule locks the same object, so a stop cannot null the handler
 * in the middle of a reschedule.
 */
package qrom.component.statistic.basic.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.StatProviderImpl;
import qrom.component.statistic.basic.StatTimerEngine;
import qrom.component.statistic.basic.StatisticEngine;

public class BaseTimerManager
  implements Handler.Callback
{
  protected String logTag = "QStatisticBseTimerManager";
  protected StatisticEngine engine = null;
  protected Handler timerHandler;

  public BaseTimerManager(StatisticEngine statisticEngine)
  {
    this.engine = statisticEngine;
  }

  public final synchronized void startTimer(Context context)
  {
    if (this.timerHandler == null)
    {
      this.timerHandler = new Handler(StatTimerEngine.getInstance().getLooper(), this);
      // Only the first startTimer call schedules the flush and calls onStart; later calls do
      // nothing until stopTimer clears the handler.
      scheduleHourlyCheck();
      onStart(context);
    }
  }

  protected void onStart(Context context)
  {
  }

  private void scheduleHourlyCheck()
  {
    // 1,800,000 ms is 30 minutes.
    this.timerHandler.sendEmptyMessageDelayed(1, 1800000L);
  }

  public void resetReportTimer()
  {
    QRomLog.i(this.logTag, "resetReportTimer ->  start ");
  }

  public final void scheduleReportTimeout()
  {
    if (this.timerHandler != null)
      this.timerHandler.sendEmptyMessageDelayed(4, 300000L);
  }

  @Override
  public boolean handleMessage(Message msg)
  {
    if (StatProviderImpl.getInstance().isStatModelClosed())
      return true;
    switch (msg.what)
    {
    default:
      int arg1 = msg.arg1;
      if ((this.engine != null) && (arg1 == -1))
      {
        // self messages carry their code shifted by 10000
        int code = msg.what;
        // The 10000 offset is removed in either direction, so what 10005 logs 5 and -10005 logs
        // -5; the message is only logged, and false is returned.
        if (code >= 10000)
          code -= 10000;
        else if (code <= -10000)
          code += 10000;
        QRomLog.i(this.logTag, "handlemsg -> self msg = " + code);
        return false;
      }
      return false;
    case 1:
      QRomLog.d(this.logTag, "时间到，保存cache到Db");
      if (this.engine != null)
        this.engine.flushCacheUnchecked();
      else
        QRomLog.w(this.logTag, "时间到，保存cache到Db mBaseEngine is null ");
      synchronized (this)
      {
        if (this.timerHandler != null)
        {
          // Removing pending code-1 messages before rescheduling keeps only one flush timer
          // queued, so the 30-minute cycle repeats until stopTimer.
          this.timerHandler.removeMessages(1);
          scheduleHourlyCheck();
        }
      }
      return true;
    case 4:
      if (this.timerHandler != null)
        this.timerHandler.removeMessages(4);
      if (this.engine != null)
        return this.engine.triggerDailyActive();
      return false;
    }
  }

  public final synchronized void stopTimer()
  {
    if (this.timerHandler != null)
    {
      this.timerHandler.removeCallbacksAndMessages(null);
      this.timerHandler = null;
    }
  }
}
