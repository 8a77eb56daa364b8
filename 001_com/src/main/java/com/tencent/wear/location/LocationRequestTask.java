/*
 * Runnable that LocationHelper posts onto its background thread. It asks TencentLocationManager
 * for updates at request level 3 and passes the helper as the listener. A nonzero return code and
 * a thrown exception both become a MSG_REQUEST_FAILED message on the helper's main-looper handler.
 * There, updates are stopped and the listener is told of the failure.
 */
package com.tencent.wear.location;

import android.os.Message;

import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.tencent.tws.framework.global.GlobalObj;

import qrom.component.log.QRomLog;

final class LocationRequestTask implements Runnable {
    // Sent to the main-thread handler when requesting location updates throws
    static final int MSG_REQUEST_FAILED = 1;

    private LocationHelper helper;

    LocationRequestTask(LocationHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void run() {
        QRomLog.d(LocationHelper.TAG, "Getting location info");
        try {
            TencentLocationRequest request = TencentLocationRequest.create();
            request.setRequestLevel(3);
            int error = TencentLocationManager.getInstance(GlobalObj.g_appContext).requestLocationUpdates(request, helper);

            QRomLog.d(LocationHelper.TAG, "error ===================== " + error);
            // Zero means registration succeeded, and results then arrive through the helper's
            // onLocationChanged.
            if (error != 0) {
                Message message = helper.handler.obtainMessage(MSG_REQUEST_FAILED);
                message.obj = false;
                helper.handler.sendMessage(message);
            }
        } catch (Exception e) {
            // The exception path sends the same failure message as a nonzero code, so the listener
            // sees one kind of failure either way.
            QRomLog.e(LocationHelper.TAG, "LBS get location failed");
            Message message = helper.handler.obtainMessage(MSG_REQUEST_FAILED);
            message.obj = false;
            helper.handler.sendMessage(message);
            e.printStackTrace();
        }
    }
}
