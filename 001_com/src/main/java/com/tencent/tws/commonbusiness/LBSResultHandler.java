/*
 * Turns location and weather results that arrive from a device as Jce-encoded messages into
 * broadcasts for the app that asked for them. Each result is decoded from the message body and
 * logged. It is then converted to the public LBSLocationResult or LBSWeatherResult type and sent
 * in an intent limited to the package named in the result's token. Weather results also refresh a
 * cached copy in shared preferences, which replaces the data when a later fetch fails.
 */
package com.tencent.tws.commonbusiness;

import android.content.Intent;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.api.LBSLocationResult;
import com.tencent.tws.api.LBSWeatherResult;
import com.tencent.tws.api.WeatherInfo;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.GetLocationResult;
import com.tencent.tws.proto.GetWeatherResult;
import com.tencent.tws.util.SharePreferUtil;
import com.tencent.weather.WeatherInfoUtil;

import qrom.component.log.QRomLog;

/**位置天气信息命令处理类
 */
public class LBSResultHandler implements ICommandHandler {
	String TAG = LBSResultHandler.class.toString();
	@Override
	public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
		switch (oMsg.cmd()) {
		// 地理信息结果
		case MsgCmdDefine.CMD_LBS_GET_LOCATION_RESULT:
			notifyGetLocationResult(oMsg);
			break;
		// 天气信息结果
		case MsgCmdDefine.CMD_LBS_GET_WEATHER_RESULT:
			notifyGetWeatherInfoResult(oMsg);
			break;
		default:
			break;
		}
		// Always returns true, even for commands it does not recognise.
		return true;
	}

	/**通知上地理信息,发广播
	 * @param oMsg
	 */
	private void notifyGetLocationResult(TwsMsg oMsg) {
		GetLocationResult oResult = new GetLocationResult();
        // Reading starts at startPosOfContent, which skips the message header before the encoded
        // result.
        JceInputStream oIn = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        oResult.readFrom(oIn);
        
        StringBuilder sb = new StringBuilder();
        oResult.display(sb, 1);
        QRomLog.d(TAG, "notifyGetLocationResult strPkgName::::::::: " + oResult.getOToken().strPkgName);
        QRomLog.d(TAG, "notifyGetLocationResult lRquestId ::::::::: " + oResult.lRquestId);
        QRomLog.d(TAG, "notifyGetLocationResult iResultCode ::::::::: " + oResult.iResultCode);
        
        Intent oIntent = createGetLocationResultIntent(oResult);
        GlobalObj.g_appContext.sendBroadcast(oIntent);
	}
	
	private Intent createGetLocationResultIntent(GetLocationResult result){
		LBSLocationResult oResult = LBSLocationResult.createLBSLocationResult(
				result.dLatitude, 
				result.dLongitude, 
				result.strNation,
				result.strProvince,
				result.strCity,
				result.strDistrict,
				result.strTown,
				result.strVillage, 
				result.strStreet, 
				result.strStreetNo, 
				result.iResultCode, 
				result.lRquestId);
        Intent oIntent = new Intent();
        oIntent.setAction("Action.Tws.LbsGetLocationResult");
        // Limits delivery to the requesting package named in the token, so other apps do not
        // receive this location.
        oIntent.setPackage(result.getOToken().strPkgName);
        oIntent.putExtra("Result", oResult);
        return oIntent;
	}
	
	  
    /**通知上 天气信息
     * @param oMsg
     */
    private void notifyGetWeatherInfoResult(TwsMsg oMsg) {
    	GetWeatherResult oResult = new GetWeatherResult();
        JceInputStream oIn = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        oResult.readFrom(oIn);
        
        QRomLog.d(TAG, "notifyGetLocationResult ::::::::: " + oResult.getOToken().strPkgName);
        QRomLog.d(TAG, "notifyGetWeatherInfoResult lRequestId::::::::: " + oResult.lRequestId);
        QRomLog.d(TAG, "notifyGetWeatherInfoResult iResultCode::::::::: " + oResult.iResultCode);
        Intent oIntent = createGetWeatherResultIntent(oResult);
        GlobalObj.g_appContext.sendBroadcast(oIntent);
    }
    
    private Intent createGetWeatherResultIntent(GetWeatherResult result){
    	LBSWeatherResult oResult = null;
    	// A zero result code means success: the raw bytes are cached for later failures and then
    	// parsed.
    	if(result.iResultCode == 0){
    		QRomLog.d(TAG, "------------Get Weather info from server-----------" + new String(result.byteWeatherInfo));
    	    SharePreferUtil.setWeahterData(GlobalObj.g_appContext,result.byteWeatherInfo);
    	    oResult = getLBSWeatherResult(result.byteWeatherInfo,result.lRequestId,result.iResultCode);
    	}else{
    	    // On failure the bytes cached from the last success replace the response, and the code
    	    // is reported as 0. For example, iResultCode 5 with a cache present yields resultCode
    	    // 0 and the cached data; with no cache it keeps code 5 and gets default infos.
    	    byte[] weatherArray = SharePreferUtil.getWeahterData(GlobalObj.g_appContext);
    	    if(weatherArray == null || weatherArray.length<=0){
    	        QRomLog.d(TAG, "------------Get Weather info failed-----------");
    	        oResult = getLBSWeatherResult(result.byteWeatherInfo,result.lRequestId,result.iResultCode);
    	    }else{
    	        QRomLog.d(TAG, "------------Get Weather info from cache-----------" + new String(weatherArray));
    	        oResult = getLBSWeatherResult(weatherArray,result.lRequestId,0);
    	    }
    	    
    	}

        Intent oIntent = new Intent();
        oIntent.setAction("Action.Tws.LbsGetWeatherResult");
        oIntent.setPackage(result.getOToken().strPkgName);
        oIntent.putExtra("Result", oResult);
        return oIntent;
    }
    
    /**
     * Parses respone into WeatherInfo entries only when it is non-null and resultCode is 0;
     * otherwise it builds defaults with createWeatherInfos. A parse exception is printed and
     * leaves data null, and that null still goes into the returned result.
     */
    private LBSWeatherResult getLBSWeatherResult(byte[] respone,long requestId,int resultCode){
        WeatherInfo[] data = null;
        try {
            if(null == respone || resultCode != 0){
                data = WeatherInfoUtil.createWeatherInfos();
            }else{
                data = WeatherInfoUtil.getWeatherInfos(respone);
            }
            QRomLog.d("LBSWeatherResult", "data :::::::::::::::::::::: " + data + " , requestId ==== " + requestId + " , resultCode ==== " + resultCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new LBSWeatherResult(data, requestId,resultCode);
    }
    
}
