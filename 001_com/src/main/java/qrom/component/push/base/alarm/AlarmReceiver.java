/*
 * Schedules one-shot AlarmManager alarms for push timers and hands each firing back to the timer's
 * own Handler. Starting a timer stores it in the static sTimers map under its id and registers a
 * broadcast PendingIntent carrying that id. When the alarm broadcast arrives, onReceive looks the
 * id up, removes the entry and posts a task for it. RtcTimer alarms use RTC, which does not wake
 * the device, while WakeupTimer alarms use RTC_WAKEUP; exact scheduling is used only when
 * PushDeviceUtil reports support.
 */
package qrom.component.push.base.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Hashtable;
import java.util.Map;

import qrom.component.push.base.utils.LogUtil;
import qrom.component.push.base.utils.PushDeviceUtil;

public final class AlarmReceiver extends BroadcastReceiver {
    private static int sIdCounter = 0;

    /**
     * Maps timer id to timer; an entry lives from start until the alarm fires or the timer is
     * stopped.
     */
    public static Map sTimers = new Hashtable();

    public static void startTimer(Context context, RtcTimer timer) {
        sTimers.put(timer.timerId, timer);

        // Wall-clock time, e.g. an interval of 30000 fires about 30 seconds from now.
        long start = System.currentTimeMillis() + timer.interval;
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (PushDeviceUtil.isExactAlarmSupported()) {
            am.setExact(AlarmManager.RTC, start, createPendingIntent(context, timer.timerId));
            LogUtil.LogD("AlarmReceiver", "startTimer am.setExact timerid=" + timer.timerId + " interval=" + timer.interval);

        } else {
            am.set(AlarmManager.RTC, start, createPendingIntent(context, timer.timerId));
            LogUtil.LogD("AlarmReceiver", "startTimer am.set timerid=" + timer.timerId + " interval=" + timer.interval);

        }
    }

    public static void stopTimer(Context context, RtcTimer timer) {
        // Integer.valueOf matches the boxed key that put stored.
        sTimers.remove(Integer.valueOf(timer.timerId));

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The PendingIntent is rebuilt with the same request code, action and package so the alarm
        // manager can match the alarm to cancel.
        am.cancel(createPendingIntent(context, timer.timerId));

        LogUtil.LogD("AlarmReceiver", "stopTimer timerid=" + timer.timerId);
    }

    public static void startWakeupTimer(Context context, WakeupTimer wakeupTimer) {
        sTimers.put(wakeupTimer.timerId, wakeupTimer);

        long start = System.currentTimeMillis() + wakeupTimer.interval;
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (PushDeviceUtil.isExactAlarmSupported()) {
            am.setExact(AlarmManager.RTC_WAKEUP, start, createPendingIntent(context, wakeupTimer.timerId));
            LogUtil.LogD("AlarmReceiver", "startWakeupTimer am.setExact timerid=" + wakeupTimer.timerId + " interval=" + wakeupTimer.interval);

        } else {
            am.set(AlarmManager.RTC_WAKEUP, start, createPendingIntent(context, wakeupTimer.timerId));
            LogUtil.LogD("AlarmReceiver", "startWakeupTimer am.set timerid=" + wakeupTimer.timerId + " interval=" + wakeupTimer.interval);
        }
    }

    public static void stopWakeupTimer(Context context, WakeupTimer wakeupTimer) {
        sTimers.remove(Integer.valueOf(wakeupTimer.timerId));

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(createPendingIntent(context, wakeupTimer.timerId));

        LogUtil.LogD("AlarmReceiver", "stopWakeupTimer timerid=" + wakeupTimer.timerId);
    }

    /**
     * The timer id doubles as the request code, giving each timer its own PendingIntent;
     * FLAG_CANCEL_CURRENT replaces any existing one with that id. Returns null if creation throws.
     */
    private static PendingIntent createPendingIntent(Context context, int timerId) {
        PendingIntent pendingIntent = null;
		try {
			Intent intent = new Intent();
			intent.setAction("qrom.component.push.timer.alarm");
			// Limits delivery to receivers in this app's own package.
			intent.setPackage(context.getPackageName());
			intent.putExtra("TIMER_ID", timerId);
			pendingIntent = PendingIntent.getBroadcast(context, timerId, intent,
					PendingIntent.FLAG_CANCEL_CURRENT);
		} catch (Throwable e) {
			LogUtil.LogW("AlarmReceiver", e);
		}
		return pendingIntent;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogUtil.LogD("AlarmReceiver", "AlarmReceiver.onReceive...");
        if ("qrom.component.push.timer.alarm".equals(intent.getAction())) {
            // A missing extra yields 0, and nextTimerId hands out only 1 to 10000, so 0 matches
            // none of its ids.
            int timerId = intent.getIntExtra("TIMER_ID", 0);
            LogUtil.LogD("AlarmReceiver", "handleIntent timerid=" + timerId);
            PushTimer timer = (PushTimer) sTimers.get(timerId);
            if (timer != null) {
                // Removed before posting so each scheduled alarm runs its timer once; running
                // again needs a new start call.
                sTimers.remove(Integer.valueOf(timerId));

                if (timer instanceof RtcTimer) {
                    RtcTimer rtcTimer = (RtcTimer) timer;
                    // The timer's work runs on its own Handler rather than inside the receiver.
                    rtcTimer.handler.post(new RtcTimerTask(timerId, rtcTimer, context));
                } else if (timer instanceof WakeupTimer) {
                    WakeupTimer wakeupTimer = (WakeupTimer) timer;
                    wakeupTimer.handler.post(new WakeupTimerTask(timerId, wakeupTimer, context));
                }
            }
        }
    }

    /**
     * Ids cycle from 1 to 10000: once the counter reaches 10000 it resets, so the next id is 1
     * again.
     */
    public static int nextTimerId() {
        if (sIdCounter >= 10000) {
            sIdCounter = 0;
        }
        return ++sIdCounter;
    }
}
