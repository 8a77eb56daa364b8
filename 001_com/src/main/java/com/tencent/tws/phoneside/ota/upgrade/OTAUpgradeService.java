/*
 * Alarm-started service that runs one watch version check through OTAManager and then stops.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import qrom.component.log.QRomLog;

/**
 * Started by the alarm that OTAManager sets after each watch version check; it runs the next
 * periodic check.
 */
public class OTAUpgradeService extends Service {
    private static final String TAG = "OTAUpgradeService";

    @Override
    public IBinder onBind(Intent intent) {
        // Only started through the alarm's PendingIntent.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        QRomLog.d(TAG, "periodic watch version check");
        OTAManager.getInstance().beginVersionCheckInner();
        // Stops only if no later start has arrived; as the service is not sticky, a killed process
        // waits for the next alarm.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
