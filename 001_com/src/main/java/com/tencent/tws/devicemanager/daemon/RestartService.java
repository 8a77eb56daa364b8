/*
 * Service that asks the DaemonManager singleton to connect to the daemon on each start command,
 * and refuses binding.
 */
package com.tencent.tws.devicemanager.daemon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import qrom.component.log.QRomLog;

public class RestartService extends Service {

    static {
        // Loads the daemon native library when the class initializes.
        System.loadLibrary("daemon");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        QRomLog.v("RestartService", "RestartService onCreate()");
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DaemonManager.getInstance().connectDaemon(this);
        // Leaves the restart policy to the Service default.
        return super.onStartCommand(intent, flags, startId);
    }
}
