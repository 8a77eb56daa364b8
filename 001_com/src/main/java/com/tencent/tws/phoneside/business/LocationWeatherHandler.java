/*
 * Serves location requests (command 1000) and weather requests (command 1002) from a device,
 * answering with commands 1001 and 1003. Each decoded request is added to a pending list. A new
 * lookup starts only when the helper reports it is free, so requests that arrive during a lookup
 * wait and are answered together. The lookup's callback calls notifyLocationResult or
 * notifyWeatherResult, which sends one result per pending request, with that request's own token
 * and id, and then clears the list. With no network, all pending requests are answered at once
 * with error 5.
 */
package com.tencent.tws.phoneside.business;

import android.util.Log;

import com.qq.taf.jce.JceInputStream;
import com.tencent.wear.location.LocationHelper;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.GetLocationReq;
import com.tencent.tws.proto.GetLocationResult;
import com.tencent.tws.proto.GetWeatherReq;
import com.tencent.tws.proto.GetWeatherResult;
import com.tencent.tws.proto.TwsCallerToken;
import com.tencent.tws.provider.CommonUtils;
import com.tencent.weather.WeatherManager;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

public class LocationWeatherHandler implements ICommandHandler {
    static final String TAG = LocationWeatherHandler.class.getName();
    private static volatile LocationWeatherHandler sInstance = null;
    /**
     * Pending requests, added in doCommand and cleared by the notify methods, which the lookup
     * callbacks call.
     */
    private List<GetWeatherReq> weatherRequests = new ArrayList<GetWeatherReq>();
    private List<GetLocationReq> locationRequests = new ArrayList<GetLocationReq>();
    private static Object sLock = new Object();

    private LocationWeatherHandler() {}

    public static LocationWeatherHandler getInstance() {
        if (sInstance == null) {
            synchronized (sLock) {
                sInstance = new LocationWeatherHandler();
            }
        }
        return sInstance;
    }

    @Override
    public boolean doCommand(TwsMsg msg, Device device) {
        // isAir is used only in the log lines below.
        boolean isAir = false;

        QRomLog.d(TAG, "TwsMsg cmd :::::::::::::::::: " +msg.cmd());

        switch(msg.cmd()) {
        case 1000:
            QRomLog.e(TAG, "-------------------------getLocation-------------------------");

            JceInputStream jis = new JceInputStream(msg.msgByte(), msg.startPosOfContent());
            GetLocationReq locationReq = new GetLocationReq();
            locationReq.readFrom(jis);

            TwsCallerToken oToken  = locationReq.getOToken();

            QRomLog.e(TAG, "getStrPkgName ::::::: " + oToken.getStrPkgName() + " , getStrPkgSignature  :::::::::: " 
                    + oToken.getStrPkgSignature() + " , requestId ::::::::: "+ locationReq.lRequestId);

            QRomLog.d(TAG, "GetLocation requestId : " + locationReq.lRequestId + " , " +
                    "packageName : " + locationReq.oToken.strPkgName);

            QRomLog.d(TAG, "Current Location Request count before : " + locationRequests.size());
            locationRequests.add(locationReq);
            QRomLog.d(TAG, "Current Location Request count after : " + locationRequests.size());

            // With 5 or more pending location requests, the helper is forced idle so a new lookup
            // starts anyway; for example, 4 waiting plus this one makes 5, so setIdle(true) runs
            // before the isIdle check.
            if (locationRequests.size() >= 5) {
                LocationHelper.getInstance().setIdle(true);
            }

            // When the helper is not idle, this request just waits in the list for the running
            // lookup's result.
            boolean newQuest = LocationHelper.getInstance().isIdle();
            isAir = !newQuest;

            QRomLog.d(TAG,"It is getting location info ::::::: "  + isAir);

            if (newQuest) {
                if (CommonUtils.isAnyNetworkConnected(GlobalObj.g_appContext)) {
                    QRomLog.d(TAG, "------------- requestLocationInfoOnline ---------------");
                    LocationHelper.getInstance().startLocation(new LocationCallback(this, device));
                } else {
                    Log.e(TAG, "Get location failed for is offline now!!");
                    // Error 3 is passed, but notifyLocationResult sends any nonzero code to the
                    // device as 5.
                    notifyLocationResult(device, 3, null);
                }
            }
            break;
        case 1002:
            // jis is reused from the case above, because all cases of a Java switch share one
            // scope.
            jis = new JceInputStream(msg.msgByte(), msg.startPosOfContent());
            GetWeatherReq weatherReq = new GetWeatherReq();
            weatherReq.readFrom(jis);

            TwsCallerToken tToken  = weatherReq.getOToken();

            QRomLog.d(TAG, "GetWeatherReq requestId : " + weatherReq.lRequestId + " , " +
                    "packageName : " + weatherReq.oToken.strPkgName);

            QRomLog.d(TAG, "Current Weather Request count before : " + weatherRequests.size());
            weatherRequests.add(weatherReq);
            QRomLog.d(TAG, "Current Weather Request count after : " + weatherRequests.size());

            // Works like isIdle above: a new weather lookup starts only when this is true, and
            // unlike location there is no pending-count limit that forces one.
            newQuest = WeatherManager.getInstance().isReady();

            isAir = !newQuest;
            QRomLog.d(TAG,"It is getting weather info ::::::: "  + isAir);

            if (newQuest) {
                if (CommonUtils.isAnyNetworkConnected(GlobalObj.g_appContext)) {
                    QRomLog.d(TAG, ":::::::::::::::  getWeather  ::::::::::::: , requsetId :::::: " + weatherReq.lRequestId);
                    // The lookup uses this request's city, and its single result is sent to every
                    // pending weather request.
                    WeatherManager.getInstance().requestLocation(weatherReq.getStrCityName(),
                            new WeatherCallback(this, device));
                } else {
                    Log.e(TAG, "Get weather failed for is offline now!!");
                    notifyWeatherResult(device, 3, null);
                }
            }
            break;
        default:
            break;
        }
        // Returns true for every command, including unknown ones.
        return true;
    }

    void notifyWeatherResult(Device device, int errCode, byte[] data) {
        QRomLog.d(TAG, "notifyGetWeatherResult and mWeatherReqs size is " + weatherRequests.size());

        // Each pending request gets its own result with its own token and request id; clearing the
        // list afterwards means the next lookup starts with no pending requests.
        if (weatherRequests.size() > 0) {
            for (int index = 0; index < weatherRequests.size(); index++) {
                GetWeatherReq weatherReq = weatherRequests.get(index);
                GetWeatherResult weatherResult = null;
                if (errCode == 0) {
                    weatherResult = new GetWeatherResult(weatherReq.getOToken(), data, errCode, weatherReq.lRequestId);
                } else {
                    // Any nonzero errCode, such as the 3 passed for no network or no data, is
                    // reported as 5; data is still passed through unchanged.
                    weatherResult = new GetWeatherResult(weatherReq.getOToken(), data,
                            5, weatherReq.lRequestId);
                }
                MsgSender.getInstance().sendCmd(device, 1003, weatherResult, null);
            }
            weatherRequests.clear();
        }
    }

    void notifyLocationResult(Device device, int errCode, TencentLocation loc) {
        QRomLog.d(TAG, "notifyGetLocationResult and mLocationReqs size is " + locationRequests.size());

        if (locationRequests.size() > 0) {
            for (int index = 0; index < locationRequests.size(); index++) {
                GetLocationReq locationReq = locationRequests.get(index);
                GetLocationResult lochResult = null;
                if (errCode == 0) {
                    // On success every field comes from the location, so loc must be non-null
                    // whenever errCode is 0.
                    lochResult = new GetLocationResult(locationReq.getOToken(),
                            loc.getLatitude(), loc.getLongitude(),
                            loc.getNation(), loc.getProvince(), loc.getCity(), loc.getDistrict(),
                            loc.getTown(), loc.getVillage(), loc.getStreet(),
                            loc.getStreetNo(), 0, locationReq.lRequestId);
                } else {
                    // On failure the coordinates are -1, -1, every text field is a single space
                    // and the error code is 5.
                    lochResult = new GetLocationResult(locationReq.getOToken(),
                            -1, -1, " ", " ", " ", " ",
                            " ", " ", " ", " ", 5, locationReq.lRequestId);
                }

                MsgSender.getInstance().sendCmd(device, 1001, lochResult, null);
            }
            locationRequests.clear();
        }
    }
}
