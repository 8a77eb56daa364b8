/*
 * Every level ends in android.util.Log: v and d are filtered by isDebug, while i, w, e, trace and
 * crash always print. Forced logging is a process-wide flag kept by one receiver, which
 * registerLogReceiver sets up once on the application context. Until that call, only the build's
 * debug setting decides. Throwable overloads print the stack trace, with an empty message where
 * none is given.
 */
package qrom.component.log;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * The project's log: every line goes to android.util.Log. Verbose and debug lines are printed
 * while BuildConfig.DEBUG is set or after the "qrom.intent.action.FORCE_LOG" broadcast turned
 * forced logging on (extra FORCE_LOG_FLAG).
 */
public class QRomLog {
    public static final String ACTION_FORCE_LOG = "qrom.intent.action.FORCE_LOG";
    public static final String EXTRA_FORCE_LOG_FLAG = "FORCE_LOG_FLAG";

    /**
     * Volatile because the receiver writes it on the main thread while any thread may read it in
     * isDebug.
     */
    private static volatile boolean sForceLog = false;
    private static BroadcastReceiver sReceiver;

    public static synchronized void registerLogReceiver(Context context) {
        // Second and later calls, and calls with a null context, do nothing, so the receiver is
        // registered at most once per process.
        if (sReceiver != null || context == null) {
            return;
        }
        sReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                // A broadcast without the extra reads as false and turns forced logging off.
                sForceLog = intent.getBooleanExtra(EXTRA_FORCE_LOG_FLAG, false);
            }
        };
        // Registered on the application context, so the receiver is not tied to the lifetime of
        // the caller's component.
        context.getApplicationContext().registerReceiver(sReceiver, new IntentFilter(ACTION_FORCE_LOG));
    }

    private static boolean isDebug() {
        return BuildConfig.DEBUG || sForceLog;
    }

    private static String str(Object msg) {
        // A null message becomes the text "null" here before it reaches android.util.Log.
        return String.valueOf(msg);
    }

    public static void v(String tag, String msg) {
        if (isDebug()) android.util.Log.v(tag, str(msg));
    }

    public static void v(String tag, Throwable t) {
        if (isDebug()) android.util.Log.v(tag, "", t);
    }

    public static void v(String tag, String msg, Throwable t) {
        if (isDebug()) android.util.Log.v(tag, str(msg), t);
    }

    public static void d(String tag, String msg) {
        if (isDebug()) android.util.Log.d(tag, str(msg));
    }

    public static void d(String tag, Throwable t) {
        if (isDebug()) android.util.Log.d(tag, "", t);
    }

    public static void d(String tag, String msg, Throwable t) {
        if (isDebug()) android.util.Log.d(tag, str(msg), t);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, str(msg));
    }

    public static void i(String tag, Throwable t) {
        android.util.Log.i(tag, "", t);
    }

    public static void i(String tag, String msg, Throwable t) {
        android.util.Log.i(tag, str(msg), t);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w(tag, str(msg));
    }

    public static void w(String tag, Throwable t) {
        android.util.Log.w(tag, t);
    }

    public static void w(String tag, String msg, Throwable t) {
        android.util.Log.w(tag, str(msg), t);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, str(msg));
    }

    public static void e(String tag, Throwable t) {
        android.util.Log.e(tag, "", t);
    }

    public static void e(String tag, String msg, Throwable t) {
        android.util.Log.e(tag, str(msg), t);
    }

    /** Logs a caught throwable with its stack trace at the given level (negative: error). */
    public static void trace(int level, String tag, Throwable t) {
        // Levels outside VERBOSE..ASSERT (2..7) print as ERROR: trace(4, ...) prints as INFO,
        // while trace(-1, ...) and trace(9, ...) print as ERROR.
        android.util.Log.println(level >= android.util.Log.VERBOSE && level <= android.util.Log.ASSERT
                ? level : android.util.Log.ERROR, tag, android.util.Log.getStackTraceString(t));
    }

    public static void crash(String tag, Throwable t) {
        android.util.Log.e(tag, "crash", t);
    }
}
