/*
 * Handles weather-scene replies: when the op command is 7 it parses the payload into a weather
 * response and branches on its sub-command, while other commands are only logged. A finished
 * result has its first weather entry summarised into a log line and is then passed with its read
 * text to WearResponder.a. A request for location starts an asynchronous lookup with this handler
 * as listener. onLocationEnd then sends the location data back as a new request.
 */
package com.tencent.wear.yiya.scene.impl;

import TIRI.WeatherSimple;
import TIRI.YiyaRsp;
import TIRI.YiyaWeatherRsp;

import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.qq.jce.wup.UniPacket;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.yiya.phone.YiyaPhoneApplication;
import com.tencent.tws.yiya.phone.YiyaPhoneContext;
import com.tencent.wear.yiya.scene.YiyaPhoneBaseSceneHandler;
import com.tencent.wear.yiya.scene.YiyaPhoneSceneDispatcher;
import com.tencent.wear.yiya.wearservice.WearResponder;
import com.tencent.yiya.wup.YiyaCallParser;
import com.tencent.yiya.wup.YiyaSessionManager;
import com.tencent.yiya.lbs.YiyaLBSManager;

import qrom.component.log.QRomLogger;

/**
 * Handle Weather Scene.
 */
@YiyaPhoneSceneDispatcher.YiyaScene(5)
public final class YiyaPhoneWeatherSceneHandler extends YiyaPhoneBaseSceneHandler implements YiyaLBSManager.YiyaLBSListener {

	private static final String TAG = "YiyaWearWeatherScene";

	public YiyaPhoneWeatherSceneHandler(YiyaPhoneContext context) {
		super(context);
	}

	@Override
	public void handleScene(int reqId, int replyType, YiyaRsp rsp, int packageIndex) {
		// The trace holds the request id, reply type and descResponse text, and is logged at error
		// level.
		StringBuilder sb = new StringBuilder();
		sb.append("reqId = ").append(reqId).append(",");
		sb.append("bodyType=").append(replyType);
		sb.append(descResponse(rsp));
		Log.e(toString(), sb.toString());

		if (rsp.iOpCMD == 7) {
			String[] msg = { rsp.sPrintStr, rsp.sReadStr };
			YiyaWeatherRsp weatherResponse = new YiyaWeatherRsp();
			// When the payload cannot be parsed, only the print string is passed on.
			boolean status = YiyaCallParser.parse(weatherResponse, rsp.vcRes);
			if (status) {
				// Sub-commands outside 0 to 3 fall through with no action.
				switch (weatherResponse.iSubCmd) {
				case 0: {
					Log.e(TAG, "WEATHER_SUBCMD._WEATHER_SUBCMD_DONE");
					processWeatherInfo(weatherResponse);
					WearResponder.a(rsp, rsp.sReadStr, packageIndex);
				}
					break;
				case 1: {
					Log.e(TAG, "WEATHER_SUBCMD._WEATHER_SUBCMD_GET_LBS");
					// Nothing is answered here; the reply continues in onLocationEnd once the
					// lookup ends.
					mContext.getLbsManager().startLocation(this);
					break;
				}
				case 2:
					Log.e(TAG, "WEATHER_SUBCMD._WEATHER_SUBCMD_MUL_CITY_INFO");
					WearResponder.a(rsp, rsp.sReadStr, packageIndex);
					break;
				case 3:
					Log.e(TAG, " WEATHER_SUBCMD._WEATHER_SUBCMD_ERROR");
					break;
				}
			} else {
				WearResponder.a(rsp.sPrintStr);
			}
		}
	}

	public void processWeatherInfo(YiyaWeatherRsp rsp) {
		// Only the first entry is read, so an empty list must return early with the not-found tip.
		if (rsp.vcWeatherInfo.size() == 0) {
			WearResponder.a(YiyaPhoneApplication.getInstance().getString(R.string.tips_cannt_find_any));
			return;
		}
		WeatherSimple ws = rsp.vcWeatherInfo.get(0);
		String currentDegree = ws.sCurrentT;

		String region;
		String district = rsp.stWeatherCity.sDistrict;
		// The district is preferred; if it is null or "", the province is used instead.
		if (TextUtils.isEmpty(district)) {
			region = rsp.stWeatherCity.sProvince;
		} else {
			region = district;
		}

		rsp.getSTimeStr();

		StringBuffer sb = new StringBuffer();
		sb.append("地区:").append(region).append(";");
		sb.append("温度:").append(currentDegree).append(";");
		sb.append("详细:").append(ws.stWeatherDetail).append(";");
		Log.e(toString(), "processWeatherInfo:" + sb.toString());
	}

	/**
	 * 定位查询的异步回调，将定位数据随请求一起发送。
	 * 
	 * @param bResult 查询结果
	 * 
	 * @return 总是返回true
	 */
	@Override
	public boolean onLocationEnd(boolean bResult, byte[] locationUserData) {
		QRomLogger.log(toString(), "onLocationEnd " + bResult);
		YiyaSessionManager yiyaSessionManager = YiyaPhoneContext.getSessionManager();
		YiyaCallParser.getInstance();
		// bResult is only logged, so the request is built and sent whether or not the lookup
		// succeeded.
		UniPacket packet = YiyaCallParser.buildLocationRequest(locationUserData, yiyaSessionManager.getGUIDStr());
		yiyaSessionManager.requestWupNoRetry(YiyaSessionManager.getInstance(null).getServerAddress(), 2, packet);
		return true;
	}

	@Override
	public boolean handleMessage(Message message) {
		// Every message is reported as handled without being inspected.
		return true;
	}
}
