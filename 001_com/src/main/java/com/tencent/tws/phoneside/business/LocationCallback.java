/*
 * Listener for one location lookup started by LocationWeatherHandler for a given device. On error
 * 0 it passes the location to notifyLocationResult. On any other error it passes that code with no
 * location. In both cases it then stops location updates.
 */
package com.tencent.tws.phoneside.business;

import com.tencent.wear.location.LocationHelper;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tws.framework.common.Device;

import qrom.component.log.QRomLog;

final class LocationCallback implements TencentLocationListener {
    private Device device;
    private LocationWeatherHandler owner;

    LocationCallback(LocationWeatherHandler owner, Device device) {
        this.owner  = owner;
        this.device = device;
    }

    @Override
    public void onLocationChanged(TencentLocation res, int error, String reason) {
        QRomLog.d(LocationWeatherHandler.TAG, "------------- onLocationChanged --------------- error = " + error);
        QRomLog.d(LocationWeatherHandler.TAG, "TencentLocation Res :::::: " + res.toString());

        if (error == 0) {
            QRomLog.d(LocationWeatherHandler.TAG, "------------- 定位成功 ---------------");
            owner.notifyLocationResult(device, 0, res);
        } else {
            QRomLog.d(LocationWeatherHandler.TAG, "------------- 定位失败     ---------------");
            owner.notifyLocationResult(device, error, null);
        }

        // Updates are stopped after the first report, whether it succeeded or failed.
        LocationHelper.getInstance().stopLocation();
    }

    @Override
    public void onStatusUpdate(String provider, int status, String reason) {
        QRomLog.d(LocationWeatherHandler.TAG, "------------- onStatusUpdate ---------------");
    }
}
