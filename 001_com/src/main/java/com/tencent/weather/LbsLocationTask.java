/*
 * Starts one location request through the Tencent location SDK when run, with the WeatherManager
 * it was built with as the listener for updates. A failure to start the request is reported back
 * as message 2 on that manager's handler.
 */
package com.tencent.weather;

import android.os.Message;

import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tws.framework.global.GlobalObj;

import qrom.component.log.QRomLog;

final class LbsLocationTask implements Runnable {
    private WeatherManager manager;

    LbsLocationTask(WeatherManager weatherManager) {
        manager = weatherManager;
    }

    @Override
    public final void run() {
        QRomLog.d("WeatherManager", "Start LBS Location");
        TencentLocationManager locationManager = null;
        try {
            TencentLocationRequest r = TencentLocationRequest.create();
            r.setRequestLevel(3);
            locationManager = TencentLocationManager.getInstance(GlobalObj.g_appContext);
            // A nonzero result or an exception posts message 2, which leads to onError(2).
            int error = locationManager.requestLocationUpdates(r, manager);
            QRomLog.d("WeatherManager", "error ===================== " + error);
            if (error != 0) {
                // Posting through the handler, not calling the manager directly, hands the error
                // to the thread that owns the handler.
                manager.mHandler.sendMessage(manager.mHandler.obtainMessage(2));
            }
        } catch (Exception e) {
            QRomLog.e("WeatherManager", "LBS Location Failed...");
            Message msg = manager.mHandler.obtainMessage(2);
            manager.mHandler.sendMessage(msg);
            e.printStackTrace();
        }

    }
}
