/*
 * Lowers the priority of the app's background threads for a while and then puts them back, so work
 * on the main thread gets more CPU. Callers use toggleUiPriority, which posts one message to a
 * private HandlerThread. There, WorkThreadCallback records each non-main thread's priority in a
 * map, sets it to the minimum, and schedules a revert five seconds later. The revert restores the
 * recorded priorities and discards the map. Because every change runs on that single handler
 * thread, the map is never touched by two threads at once. test and result form a separate
 * experiment that races two counting threads at opposite priorities.
 */
package com.tencent.tws.thread.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;
import android.util.LongSparseArray;

import java.util.Locale;

import qrom.component.log.QRomLog;

public class ThreadPriorityAdjustManager {
    private static final String TAG = "ThreadPriorityAdjustManager";
    private static final boolean DEBUG = true;
    /**
     * Created and started once in the static block; every message, and so every priority change,
     * is handled serially on this thread.
     */
    private static HandlerThread mHandlerThread;
    private static Handler mHandler;

    private ThreadPriorityAdjustManager() {
    }

    static {
        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper(), new WorkThreadCallback());
    }

    /**
     * Handles the two message codes; the map it keeps lives between a lowering and the next
     * revert.
     */
    private static class WorkThreadCallback implements Handler.Callback {
        private static final int WHAT_UI_PRIORITY = 1;
        private static final int WHAT_REVERT = WHAT_UI_PRIORITY + 1;

        /**
         * Milliseconds; 5 * 1000 gives a five-second automatic revert after each lowering.
         */
        private static final int AUTO_TOGGLE_TO_REVERT_TIME = 5 * 1000;

        /**
         * Maps a thread id to the priority seen before its first lowering; null after a revert
         * until the next lowering recreates it.
         */
        private LongSparseArray<Integer> mOriginalThreadPriority;

        @Override
        public boolean handleMessage(Message msg) {
            final int what = msg.what;
            switch (what) {
                case WHAT_UI_PRIORITY:
                    setUiPriorityHigh();
                    // Without this delayed revert, the threads would stay at minimum priority
                    // until someone called toggleUiPriority(false).
                    mHandler.sendEmptyMessageDelayed(WHAT_REVERT, AUTO_TOGGLE_TO_REVERT_TIME);
                    break;

                case WHAT_REVERT:
                    setRevertPriority();
                    // Drops any pending automatic revert, so a manual revert is not followed by a
                    // second one.
                    mHandler.removeMessages(WHAT_REVERT);
                    break;

                default:
                    // toggleUiPriority only ever sends the two codes above.
                    throw new RuntimeException("what = " + what);
            }

            // Returning false lets Handler go on to its own handleMessage after this callback.
            return false;
        }

        /**
         * 记录除主线程外所有活动线程的原优先级，并将其降到最低
         */
        private void setUiPriorityHigh() {
            if (null == mOriginalThreadPriority) {
                mOriginalThreadPriority = new LongSparseArray<>();
            }

            final Thread mainThread = Looper.getMainLooper().getThread();
            final long mainThreadId = mainThread.getId();
            final Thread[] threads = getThreads();
            Thread t;
            for (int i = 0; i < threads.length; i++) {
                t = threads[i];
                if (null != t && t.isAlive() && (t.getId() != mainThreadId)) {
                    // Only the first sighting is recorded, so repeated lowerings keep the real
                    // original value. For example, a thread at 5 is stored as 5 and set to 1; a
                    // second call sees the key and does not overwrite 5 with 1.
                    if (mOriginalThreadPriority.indexOfKey(t.getId()) < 0) {
                        mOriginalThreadPriority.append(t.getId(), t.getPriority());
                    }
                    QRomLog.v(TAG, "setUiPriorityHigh ThreadName = " + t.getName() + " - Priority = " + t.getPriority());
                    // The handler thread running this code is also in the array and is not the
                    // main thread, so it is lowered as well.
                    t.setPriority(Thread.MIN_PRIORITY);
                }

            }
        }

        private void setRevertPriority() {
            if (null != mOriginalThreadPriority) {
                final long mainThreadId = Looper.getMainLooper().getThread().getId();
                final Thread[] threads = getThreads();
                Thread t;
                for (int i = 0; i < threads.length; i++) {
                    t = threads[i];
                    if (null != t && t.isAlive() && (t.getId() != mainThreadId)) {
                        Integer originalPriorityInteger = mOriginalThreadPriority.get(t.getId());
                        // A thread with no recorded entry, such as one started after the lowering,
                        // falls back to NORM_PRIORITY (5).
                        t.setPriority(null == originalPriorityInteger ? Thread.NORM_PRIORITY : originalPriorityInteger);
                    }
                }
                // Clearing the map makes the next lowering record fresh original priorities.
                mOriginalThreadPriority = null;
            }
        }

        private Thread[] getThreads() {
            final Thread cur = Thread.currentThread();
            final ThreadGroup tg = cur.getThreadGroup();
            // activeCount is only an estimate. Unused slots stay null, which is why callers check
            // for null, and threads beyond the array length are left out.
            final int activeCount = tg.activeCount();
            final Thread[] threads = new Thread[activeCount];
            tg.enumerate(threads);
            return threads;
        }
    }

    public static void toggleUiPriority(boolean uiHight) {
        if (DEBUG) {
            Log.d(TAG, getStackTrace());
        }
        // Cancelling both pending codes means only the latest request takes effect, including any
        // scheduled automatic revert.
        mHandler.removeMessages(WorkThreadCallback.WHAT_UI_PRIORITY);
        mHandler.removeMessages(WorkThreadCallback.WHAT_REVERT);
        mHandler.sendEmptyMessage(uiHight ? WorkThreadCallback.WHAT_UI_PRIORITY : WorkThreadCallback.WHAT_REVERT);
    }

    private static String getStackTrace() {
        StackTraceElement[] stackTrace = (new Throwable()).getStackTrace();
        // Index 0 is this method and index 1 is toggleUiPriority, so index 2 is the code that
        // called toggleUiPriority.
        return stackTrace[2].getClassName() + "-" + stackTrace[2].getMethodName() + "():" + stackTrace[2].getLineNumber();
    }

    private static long hitCount1;
    private static long hitCount2;
    private static final long LOOP_TIME = 10000000;
    /**
     * Starts two threads that each count to LOOP_TIME, at MAX and MIN priority. The first to
     * finish logs both counts and kills the process, so the other count shows how far the slower
     * thread got.
     */
    public static void test() {
        final Thread t1 = new Thread(new Runnable() {
            @Override
            public void run() {
                for(int i = 0; i < LOOP_TIME; i++) {
                    hitCount1++;
                }
                result();
                // Ends the whole process, so only the first finisher's result is logged.
                Process.killProcess(Process.myPid());
            }
        });
        t1.setPriority(Thread.MAX_PRIORITY);
        final Thread t2 = new Thread(new Runnable() {
            @Override
            public void run() {
                for(int i = 0; i < LOOP_TIME; i++) {
                    hitCount2++;
                }
                result();
                Process.killProcess(Process.myPid());
            }
        });
        t2.setPriority(Thread.MIN_PRIORITY);

        // Holds the start time here; result overwrites it with the elapsed time.
        testTime = SystemClock.uptimeMillis();
        t2.start();
        t1.start();
    }

    private static long testTime;
    private static void result() {
        Thread mainThread = Looper.getMainLooper().getThread();
        QRomLog.v(TAG, "mainThread default priority = " + mainThread.getPriority());
        // Progress as a whole percent of LOOP_TIME; for example, 5,000,000 * 100 / 10,000,000 =
        // 50.
        long hitRate1 = hitCount1 * 100 / LOOP_TIME;
        long hitRate2 = hitCount2 * 100 / LOOP_TIME;

        testTime = SystemClock.uptimeMillis() - testTime;

        String result = String.format(Locale.getDefault(), "ThreadPriorityAdjustManager - test[hitRate1=%d%%,hitRate2=%d%%], testTime=%dms", hitRate1, hitRate2, testTime);
        Log.i(TAG, result);
    }
}
