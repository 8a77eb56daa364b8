/*
 * Serves location and weather requests that arrive as command messages and answers them by sending
 * result commands back to the requesting device. Each decoded request is appended to a pending
 * list. A new online lookup starts only when the matching manager reports it is finished. Its
 * single answer is then sent once for every pending request, each tagged with that request's own
 * token and id, and the list is cleared. Requests that arrive while a lookup is running wait in
 * the list for that lookup's answer. When the network is down, all pending requests get an
 * immediate failure result.
 */
package com.tencent.tws.phoneside.business;

import android.util.Log;

import com.qq.taf.jce.JceInputStream;
import com.tencent.lbs.LocationManager;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tws.api.WeatherInfo;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.utils.NetworkUitls;
import com.tencent.tws.phoneside.utils.Settings;
import com.tencent.tws.proto.GetLocationReq;
import com.tencent.tws.proto.GetLocationResult;
import com.tencent.tws.proto.GetWeatherReq;
import com.tencent.tws.proto.GetWeatherResult;
import com.tencent.tws.proto.RespondHead;
import com.tencent.tws.proto.TokenErr;
import com.tencent.tws.proto.TwsCallerToken;
import com.tencent.weather.WeatherManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import qrom.component.log.QRomLog;

public class LBSApiModule implements ICommandHandler {
    
    private static final String TAG = LBSApiModule.class.getName();
    
    private static volatile LBSApiModule g_instance = null;
    private static Object g_oLock = new Object();
    
    /**
     * Pending requests waiting for the next result. Only the notify methods empty these lists, so
     * a request stays here until a result or failure is sent.
     */
    private List<GetWeatherReq> mWeatherReqs = new ArrayList<GetWeatherReq>();
    private List<GetLocationReq> mLocationReqs = new ArrayList<GetLocationReq>();
    
    /**
     * Double-checked locking on g_oLock; volatile on g_instance keeps the unlocked check from
     * seeing a partly built object.
     */
    public static LBSApiModule getInstance(){
        if (null == g_instance){
            synchronized (g_oLock) {
                if (null == g_instance){
                    g_instance = new LBSApiModule();
                }
            }
        }
       
        return g_instance;
    }
    
    private LBSApiModule(){

    }

    /**
     * Command 1000 carries a location request and 1002 a weather request. Any other command is
     * ignored, and true is returned in all cases.
     */
    @Override
    public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
        QRomLog.d(TAG, "TwsMsg cmd :::::::::::::::::: " + oMsg.cmd());
        
        switch (oMsg.cmd()){
            case 1000:
                getLocation(oMsg, oDeviceFrom);
                break;
            case 1002:
                getWeather(oMsg, oDeviceFrom);
                break;
            default:
                break;
        }
        return true;
    }
    
    private void getLocation(TwsMsg oMsg, Device oDeviceFrom){
        QRomLog.e(TAG, "-------------------------getLocation-------------------------");
        JceInputStream oIn = new JceInputStream(oMsg.msgByte(),oMsg.startPosOfContent());
        GetLocationReq oReq = new GetLocationReq();
        oReq.readFrom(oIn);
        TwsCallerToken oToken = oReq.getOToken();
        QRomLog.e(TAG,"getStrPkgName ::::::: "+oToken.getStrPkgName()+" , getStrPkgSignature  :::::::::: "+oToken.getStrPkgSignature()+" , requestId ::::::::: "+oReq.lRequestId);
        QRomLog.d(TAG,"GetLocation requestId : "+ oReq.lRequestId+" , packageName : " + oReq.oToken.strPkgName);
        QRomLog.d(TAG,"Current Location Request count before : " + mLocationReqs.size());
        mLocationReqs.add(oReq);
        QRomLog.d(TAG,"Current Location Request count after : " + mLocationReqs.size());
        // Once five or more location requests are pending, the manager is forced into its finished
        // state. A new online lookup is then started here even if an earlier one has not answered.
        if(mLocationReqs.size()>=5){
            LocationManager.getInstance().setFinished(true);
        }
        boolean isFinished = LocationManager.getInstance().isFinished();
        QRomLog.d(TAG,"It is getting location info ::::::: " + String.valueOf(!(isFinished)));
        // While a lookup is still running nothing more is done here; the request just added is
        // answered by that lookup's callback through notifyGetLocationResult.
        if (isFinished) {
            if(!NetworkUitls.isNetConnected(GlobalObj.g_appContext)){
                Log.e(TAG,"Get location failed for is offline now!!");
                notifyGetLocationResult(oDeviceFrom, 3, null);//3代表离线状态
            }else {
                QRomLog.d(TAG, "------------- requestLocationInfoOnline ---------------");
                LocationManager.getInstance().requestLocationInfoOnline(new TencentLocationListener() {
                    @Override
                    public void onLocationChanged(TencentLocation location, int error, String reason) {
                        QRomLog.d(TAG, "------------- onLocationChanged --------------- error = " + error);
                        QRomLog.d(TAG, "TencentLocation Res :::::: "+ location.toString());
                        // 定位完成后, 判断错误码
                        if (error == TencentLocation.ERROR_OK) {
                            QRomLog.d(TAG, "------------- 定位成功 ---------------");
                            notifyGetLocationResult(oDeviceFrom,0,location);
                        } else {
                            QRomLog.d(TAG, "------------- 定位失败     ---------------");
                            notifyGetLocationResult(oDeviceFrom,error, null);
                        }
                        // Stopping the lookup after its first callback means each online request
                        // delivers one answer to all pending callers.
                        LocationManager.getInstance().stopGetLocation();
                    }

                    @Override
                    public void onStatusUpdate(String name, int status, String desc) {
                        QRomLog.d(TAG, "------------- onStatusUpdate ---------------");
                    }

                });
            }
        }
    }
    
    
    @SuppressWarnings("unused")
    private void getWeather(TwsMsg oMsg, Device oDeviceFrom){
        JceInputStream oIn = new JceInputStream(oMsg.msgByte(),oMsg.startPosOfContent());
        GetWeatherReq oReq = new GetWeatherReq();
        oReq.readFrom(oIn);
        TwsCallerToken oToken = oReq.getOToken();
        QRomLog.d(TAG,"GetWeatherReq requestId : "+ oReq.lRequestId+" , packageName : " + oReq.oToken.strPkgName);
        QRomLog.d(TAG,"Current Weather Request count before : " + mWeatherReqs.size());
        mWeatherReqs.add(oReq);
        QRomLog.d(TAG,"Current Weather Request count after : " + mWeatherReqs.size());
        // Works like the location path but has no pending-count limit, so while the weather
        // manager is busy new requests only queue up.
        boolean isFinished = WeatherManager.getInstance().isFinished();
        QRomLog.d(TAG,"It is getting weather info ::::::: " + String.valueOf(!(isFinished)));
        if (isFinished) {
            if(!NetworkUitls.isNetConnected(GlobalObj.g_appContext)){
                Log.e(TAG,"Get weather failed for is offline now!!");
                notifyGetWeatherResult(oDeviceFrom, 3, null);//3代表离线状态
            }else {
                QRomLog.d(TAG,":::::::::::::::  getWeather  ::::::::::::: , requsetId :::::: "+oReq.lRequestId);
                // The city comes from the request itself. A null result array and a reported
                // failure both go out as code 3, which notifyGetWeatherResult turns into 5 for the
                // caller.
                WeatherManager.getInstance().requestWeatherInfoOnline(oReq.getStrCityName(),  new WeatherManager.WeatherInfoListener() {
                    
                    @Override
                    public void onGetWeatherResult(byte[] res) {
                            if (res == null) {
                                QRomLog.d(TAG,"onGetWeatherResult is null");
                                notifyGetWeatherResult(oDeviceFrom, 3, null);
                            } else {
                                QRomLog.d(TAG,"onGetWeatherResult is : " + new String(res));
                                notifyGetWeatherResult(oDeviceFrom, 0, res);
                            }
                    }                     
                    @Override
                    public void onGetWeatherFailed(int errorCode) {
                        QRomLog.e(TAG,"onGetWeatherResult Failed ErrorCode : " + errorCode);
                            notifyGetWeatherResult(oDeviceFrom, 3, null);
                    }
                });
            }
        }
        
    }
    
    
    //用户设置的城市
    private static String getUserSetCity(){
        return Settings.getInstance(GlobalObj.g_appContext).getValueString(Settings.KEY_USER_SET_CITY);
    }
    
    /**
     * 如果Token校验失败后，则执行该方法
     * @param oMsg
     * @param oDeviceFrom
     * @return
     */
    private long sendTokenErrResult(TwsMsg oMsg, Device oDeviceFrom) {
        // Replies with command 3, carrying a TokenErr whose head echoes the incoming message id
        // and the text "Invalid Pkg Name". Returns whatever MsgSender.sendCmd returns.
        TokenErr oTokenErr = new TokenErr(new RespondHead(oMsg.msgId(),"Invalid Pkg Name"),0);
        QRomLog.e(TAG,"Token Invalid, MsgId is "+String.valueOf(oMsg.msgId()));
        return MsgSender.getInstance().sendCmd(oDeviceFrom, 3, oTokenErr, null);
    }
    
    /**
     * Sends one command 1003 per pending request, each with the same result bytes but its own
     * token and request id. Code 0 passes through, and every other code is sent as 5. For example,
     * three queued requests on an offline network produce three results with code 5 and null
     * bytes, after which the list is cleared.
     */
    private void notifyGetWeatherResult(Device oDeviceFrom, int resultCode, byte[] resultBytes){
        QRomLog.d(TAG,"notifyGetWeatherResult" + " and mWeatherReqs size is " + mWeatherReqs.size());
        if(mWeatherReqs.size()>0){
            GetWeatherResult result = null;
            for (int i = 0; i< mWeatherReqs.size(); i++) {
                GetWeatherReq oReq = mWeatherReqs.get(i);
                if (resultCode == 0){
                    result = new GetWeatherResult(oReq.getOToken(), resultBytes,resultCode,oReq.lRequestId);
                } else {
                    result = new GetWeatherResult(oReq.getOToken(), resultBytes,5,oReq.lRequestId);
                }
                MsgSender.getInstance().sendCmd(oDeviceFrom, 1003, result, null);
            }
            mWeatherReqs.clear();
        }
  }
    
    /**
     * Sends one command 1001 per pending request. On code 0 the coordinates and address fields are
     * copied from the location, so location must be non-null then. On any other code the result
     * holds -1 for latitude and longitude, a single space in every address field, and status 5.
     */
    private void notifyGetLocationResult(Device oDeviceFrom, int resultCode, TencentLocation location){
        QRomLog.d(TAG,"notifyGetLocationResult" + " and mLocationReqs size is " + mLocationReqs.size());
        if(mLocationReqs.size()>0){
            GetLocationResult result = null;
            for (int i = 0; i< mLocationReqs.size(); i++) {
                GetLocationReq oReq = mLocationReqs.get(i);
                if (resultCode == 0){
                    result = new GetLocationResult(oReq.getOToken(), location.getLatitude(), location.getLongitude(),
                            location.getNation(),location.getProvince(), location.getCity(),location.getDistrict(),
                            location.getTown(),location.getVillage(),location.getStreet(),location.getStreetNo(),0,oReq.lRequestId);
                } else {
                    result = new GetLocationResult(oReq.getOToken(),- 1 , -1, " "," "," "," "," "," "," "," ",5,oReq.lRequestId);
                }
                MsgSender.getInstance().sendCmd(oDeviceFrom, 1001, result, null);
            }
            mLocationReqs.clear();
        }
  }
    
    
    
    /**
     * Orders weather entries by their day string; when the left entry's day is null, that entry is
     * placed first.
     */
    static class MyComparator implements Comparator<com.tencent.tws.api.WeatherInfo>{
        public int compare(WeatherInfo lhs, WeatherInfo rhs) {
            return lhs.mDay!=null?lhs.mDay.compareTo(rhs.mDay):(-1);
        }
    }
    
}
