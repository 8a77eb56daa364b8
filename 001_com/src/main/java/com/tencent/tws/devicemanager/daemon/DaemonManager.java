/*
 * Keeps a process-wide singleton that, on supported devices, connects this app to a native daemon
 * through DaemonNativeUtils. init registers a receiver for ACTION_DAEMON_START and starts a
 * background attempt to connect. Each failed attempt starts NativeDaemonProxyService and counts a
 * retry until the limit is reached, and each success resets the count. The receiver tries again on
 * later broadcasts until one attempt succeeds, then posts a message through mUIHandler that
 * unregisters it. mStatus tracks the connection state, and init does its work only while that
 * state is not connected.
 */
package com.tencent.tws.devicemanager.daemon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.tencent.tws.handler.UIHandler;
import com.tencent.tws.util.PreCondition;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import qrom.component.log.QRomLog;

public class DaemonManager implements Handler.Callback {
    private static final String TAG = "DaemonManager";

    public static final String ACTION_DAEMON_START = "com.tencent.tws.devicemanager.ACTION_DAEMON_START";

    private static final int STATE_CONNECTED = 1;

    private static final int STATE_NOT_CONNECTED = 2;

    private static final int STATE_TRY_CONNECTING = 3;

    // 最大重试次数
    private static final int MAX_RETRY_TIMES = 3;

    private static final int UI_HANDLER_WHAT_UNREGISTER_RECEIVER = 1;

    /**
     * Written by worker threads in tryConnectToDaemonProcess and read by init on the UI thread.
     */
    private int mStatus = STATE_NOT_CONNECTED;

    // 重试的次数
    private static final AtomicInteger mRetryTimes = new AtomicInteger(0);

    /**
     * Created in init with this manager as its callback; the receiver's worker thread uses it to
     * pass the unregister request to handleMessage.
     */
    private UIHandler<Handler.Callback> mUIHandler;

    private Context mContext;

    private DaemonBroadcastReceiver daemonBroadcastReceiver;

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private volatile static DaemonManager mDaemonManager;

    static {
        // Loaded when the class is first used. Without the library only the daemon calls fail;
        // init never makes them from API 21 on.
        try {
            System.loadLibrary("daemon");
        } catch (UnsatisfiedLinkError e) {
            QRomLog.w(TAG, "no daemon library: " + e.getMessage());
        }
    }

    public static DaemonManager getInstance() {
        if (mDaemonManager == null) {
            synchronized (DaemonManager.class) {
                if (mDaemonManager == null) {
                    mDaemonManager = new DaemonManager();
                }
            }
        }
        return mDaemonManager;
    }

    /**
     * Must be called on the UI thread. The retry count is reset before any check. A null context
     * or an unsupported device returns early without registering or connecting and leaves mStatus
     * unchanged, so the next call repeats the checks.
     */
    public void init(Context context) {
        PreCondition.checkUIThread();
        QRomLog.w(TAG, "init() mStatus = " + mStatus);

        if (mStatus == STATE_NOT_CONNECTED) {
            mRetryTimes.set(0);
            printOsInfo();
            if (context == null) {
                QRomLog.w(TAG, "init() context is NULL");
                return;
            }

            if (notStart()) {
                return;
            }

            mContext = context;
            mUIHandler = new UIHandler<Handler.Callback>(this);

            registerBroadcast(context);

            startDaemon(context);
        }
    }

    private static boolean notStart() {
        // Only API levels 18, 19 and 20 on non-Xiaomi devices go on to connect. For example, API
        // 19 passes, while API 17 and API 21 are turned away.
        return isXiaomi() || Build.VERSION.SDK_INT < 18 || Build.VERSION.SDK_INT >= 21;
    }

    private static boolean isXiaomi() {
        // Matches a manufacturer or brand of xiaomi in any letter case, or a model containing "MI
        // " such as "MI 4". The model is null-checked, while equalsIgnoreCase already returns
        // false for a null field.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER) || "xiaomi".equalsIgnoreCase(Build.BRAND)
                || (Build.MODEL != null && Build.MODEL.indexOf("MI ") > -1);
    }

    public void printOsInfo() {
        // Collects the build properties into one CRLF-separated string and logs it at verbose
        // level. The BASE line always prints the literal 1.
        String formatString = "Product: " + Build.PRODUCT + "\r\n";
        formatString += " CPU_ABI: " + Build.CPU_ABI + "\r\n";
        formatString += " CPU_ABI2: " + Build.CPU_ABI2 + "\r\n";
        formatString += " BOOTLOADER: " + Build.BOOTLOADER + "\r\n";
        formatString += " TAGS: " + Build.TAGS + "\r\n";
        formatString += " VERSION_CODES.BASE: " + 1 + "\r\n";
        formatString += " MODEL: " + Build.MODEL + "\r\n";
        formatString += " HARDWARE: " + Build.HARDWARE + "\r\n";
        formatString += " SERIAL: " + Build.SERIAL + "\r\n";
        formatString += " SDK: " + Build.VERSION.SDK + "\r\n";
        formatString += " VERSION.RELEASE: " + Build.VERSION.RELEASE + "\r\n";
        formatString += " DEVICE: " + Build.DEVICE + "\r\n";
        formatString += " DISPLAY: " + Build.DISPLAY + "\r\n";
        formatString += " BRAND: " + Build.BRAND + "\r\n";
        formatString += " BOARD: " + Build.BOARD + "\r\n";
        formatString += " FINGERPRINT: " + Build.FINGERPRINT + "\r\n";
        formatString += " ID: " + Build.ID + "\r\n";
        formatString += " MANUFACTURER: " + Build.MANUFACTURER + "\r\n";
        formatString += " USER: " + Build.USER + "\r\n";
        formatString += " BOOTLOADER: " + Build.BOOTLOADER + "\r\n";
        formatString += " RADIO: " + Build.RADIO + "\r\n";
        formatString += " TIME: " + Build.TIME + "\r\n";
        formatString += " TYPE: " + Build.TYPE + "\r\n";

        QRomLog.v(TAG, formatString);
    }

    /**
     * Runs off the UI thread. It creates an empty file named daemon in the app's files directory
     * if none exists, then tries to connect. A failed createNewFile is only printed, and the
     * connection is still attempted.
     */
    private void startDaemon(final Context context) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String fileDir = context.getFilesDir().toString();
                String daemonSocketFile = fileDir + File.separator + "daemon";
                File daemonFile = new File(daemonSocketFile);
                if (!daemonFile.exists()) {
                    try {
                        daemonFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                QRomLog.i(TAG, "fileDir = " + fileDir + ", isFile = " + daemonFile.isFile()
                        + ", daemonSocketFile = " + daemonSocketFile);

                DaemonManager.this.tryConnectToDaemonProcess(context);
            }
        }).start();
    }

    /**
     * Returns true only when the native call returns 0, and returns false without trying when the
     * context is null. With MAX_RETRY_TIMES at 3, failures that read counts 0, 1 and 2 each start
     * NativeDaemonProxyService. The fourth failure reads 3 and returns false without starting it,
     * and any success resets the count to 0.
     */
    public boolean tryConnectToDaemonProcess(Context context) {
        boolean isConnected = false;
        if (context != null) {
            mStatus = STATE_TRY_CONNECTING;

            QRomLog.v(TAG, "recv RestartService onStartCommand() ");

            int result = DaemonNativeUtils.connectToDaemonSocketServer();

            QRomLog.v(TAG, "recv RestartService onStartCommand() result = " + result);
            if (result != 0) {
                mStatus = STATE_NOT_CONNECTED;

                // Atomic because the startup thread and the receiver's threads can fail at the
                // same time and must not lose increments.
                int retryTimes = mRetryTimes.getAndIncrement();
                QRomLog.i(TAG, "retryTimes = " + retryTimes);
                if (retryTimes >= MAX_RETRY_TIMES) {
                    return false;
                }

                startNativeDaemonProxyService(context);

            } else {
                mStatus = STATE_CONNECTED;

                mRetryTimes.set(0);
            }

            isConnected = (result == 0);
        }

        return isConnected;
    }

    /** The name that RestartService and DaemonSetupTask connect by. */
    public boolean connectDaemon(Context context) {
        return tryConnectToDaemonProcess(context);
    }

    private static void startNativeDaemonProxyService(Context context) {
        Intent intent = new Intent(context, NativeDaemonProxyService.class);
        intent.setPackage("com.tencent.tws.devicemanager");
        context.startService(intent);
    }

    /**
     * Reuses the receiver instance if one is still held. unRegisterReceiver clears the field, so a
     * later registration builds a new receiver.
     */
    private void registerBroadcast(Context context) {
        if (daemonBroadcastReceiver == null) {
            daemonBroadcastReceiver = new DaemonBroadcastReceiver();
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_DAEMON_START);
        context.registerReceiver(daemonBroadcastReceiver, filter);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case UI_HANDLER_WHAT_UNREGISTER_RECEIVER:
                unRegisterReceiver();
                break;
            default:
                break;
        }
        return false;
    }

    private void unRegisterReceiver() {
        // Guards against a second unregister, which the platform rejects, and against the case
        // where init returned before mContext was set.
        if (mContext != null && daemonBroadcastReceiver != null) {
            mContext.unregisterReceiver(daemonBroadcastReceiver);
            daemonBroadcastReceiver = null;
        }
    }

    private class DaemonBroadcastReceiver extends BroadcastReceiver {
        /**
         * Set from the worker thread; once it is true, later broadcasts are ignored.
         */
        private boolean mConnected = false;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || context == null) {
                return;
            }

            String action = intent.getAction();
            if (!ACTION_DAEMON_START.equals(action)) {
                return;
            }

            if (mConnected) {
                // 已经连接上了，非特殊情况下不再去连接
                return;
            }

            // The attempt runs on a new thread using mContext from init rather than the
            // broadcast's context. On success the unregister is posted through mUIHandler instead
            // of being done here.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mConnected = DaemonManager.this.tryConnectToDaemonProcess(mContext);
                    if (mConnected) {
                        mUIHandler.obtainMessage(UI_HANDLER_WHAT_UNREGISTER_RECEIVER).sendToTarget();
                    }
                }
            }).start();
        }
    }
}
