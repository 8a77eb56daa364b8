/*
 * Schedules the activity's finish after a fixed idle delay on one daemon scheduler thread.
 * onActivity cancels and re-arms the delay, and shutdown cancels it and stops the scheduler for
 * good.
 */
package com.zxing.decoding;

import android.app.Activity;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * 扫描界面闲置 5 分钟后关闭，以免摄像头一直开着耗电
 */
public final class InactivityTimer {

  private static final int INACTIVITY_DELAY_SECONDS = 5 * 60;

  /**
   * Daemon threads keep the timer from holding the process open.
   */
  private final ScheduledExecutorService inactivityTimer =
      Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory());
  private final Activity activity;
  private ScheduledFuture<?> inactivityFuture = null;

  public InactivityTimer(Activity activity) {
    this.activity = activity;
    onActivity();
  }

  /**
   * 有操作（如扫到结果）时重新计时
   */
  public void onActivity() {
    cancel();
    // A shut-down executor rejects new tasks, so re-arming is skipped after shutdown.
    if (!inactivityTimer.isShutdown()) {
      inactivityFuture = inactivityTimer.schedule(new Runnable() {
        @Override
        public void run() {
          activity.finish();
        }
      }, INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
    }
  }

  private void cancel() {
    if (inactivityFuture != null) {
      // Passing true interrupts the task if it has already started.
      inactivityFuture.cancel(true);
      inactivityFuture = null;
    }
  }

  public void shutdown() {
    cancel();
    inactivityTimer.shutdown();
  }

  private static final class DaemonThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
      Thread thread = new Thread(runnable);
      thread.setDaemon(true);
      return thread;
    }
  }
}
