/*
 * Loads the daemon native library when the class is first initialised. Each start command runs
 * DaemonNativeUtils.start on a new thread, so the main thread is not blocked while the daemon
 * starts.
 */
package com.tencent.tws.devicemanager.daemon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import qrom.component.log.QRomLog;

/**
 * Started by DaemonManager when it can't reach the native daemon: starts the daemon on the
 * "daemon" socket file in the files directory, then broadcasts ACTION_DAEMON_START so that
 * DaemonManager connects again.
 */
public class NativeDaemonProxyService extends Service {

    private static final String TAG = "NativeDaemonProxyService";

    static {
        // Runs once at class initialisation, before any native call; a missing library makes the
        // class fail to load.
        System.loadLibrary("daemon");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Read on the main thread, before the worker thread starts.
        final String filesDir = getFilesDir().toString();
        new Thread(new Runnable() {
            @Override
            public void run() {
                int result = DaemonNativeUtils.start(filesDir, "daemon");
                QRomLog.i(TAG, "start daemon in " + filesDir + ", result = " + result);
                Intent started = new Intent(DaemonManager.ACTION_DAEMON_START);
                // Limited to this package, so only its own receivers get the broadcast.
                started.setPackage(getPackageName());
                sendBroadcast(started);
                // Stops after every start, whatever the result; START_NOT_STICKY keeps the system
                // from restarting the service on its own.
                stopSelf();
            }
        }).start();
        return START_NOT_STICKY;
    }
}
