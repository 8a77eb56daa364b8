/*
 * Listener for one weather lookup for a device. It gives the data to
 * LocationWeatherHandler.notifyWeatherResult with code 0, or passes code 3 when the data is null
 * or the lookup fails; that method sends 3 to the device as error 5.
 */
package com.tencent.tws.phoneside.business;

import com.tencent.tws.framework.common.Device;
import com.tencent.weather.WeatherManager;

import qrom.component.log.QRomLog;

final class WeatherCallback implements WeatherManager.WeatherListener {
    private Device device;
    private LocationWeatherHandler owner;

    WeatherCallback(LocationWeatherHandler owner, Device device) {
        this.owner  = owner;
        this.device = device;
    }

    @Override
    public void onData(byte[] data) {
        if (data == null) {
            QRomLog.d(LocationWeatherHandler.TAG, "onGetWeatherResult is null");
            owner.notifyWeatherResult(device, 3, null);
        } else {
            // new String(data) decodes with the platform default charset and is used only for this
            // log line.
            QRomLog.d(LocationWeatherHandler.TAG, "onGetWeatherResult is : " + new String(data));
            owner.notifyWeatherResult(device, 0, data);
        }
    }

    @Override
    public void onError(int errCode) {
        QRomLog.e(LocationWeatherHandler.TAG, "onGetWeatherResult Failed ErrorCode : " + 2);
        owner.notifyWeatherResult(device, 3, null);
    }
}
