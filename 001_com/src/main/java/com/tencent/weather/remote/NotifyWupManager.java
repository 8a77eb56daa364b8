/*
 * Sends encoded WUP requests for RemoteWupManager and routes every response or error to
 * WeatherManager, without matching it to a request id. The single instance is created on the first
 * getInstance call, starts the component, and fills a UserBase with IMEI, GUID, locale, QUA, APN
 * and channel.
 */
package com.tencent.weather.remote;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.utils.StringUtils2;
import com.tencent.weather.UserBase;
import com.tencent.weather.WeatherManager;

import OPT.ApnHelper;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomComponentWupManager;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

public final class NotifyWupManager extends QRomComponentWupManager {
	private static NotifyWupManager instance;

	private UserInfoHolder userInfoHelper = new UserInfoHolder();

	private SparseCache cache = new SparseCache();
	private UserBase userBase;

	private NotifyWupManager() {
		this.startup(GlobalObj.g_appContext);
		
		userBase = new UserBase();

		// The IMEI is copied only when UserInfo supplies one.
		if (userInfoHelper.getImei() != null) {
			userBase.setSIMEI(userInfoHelper.getImei());
			QRomLog.d("QubeNotifyWupManager", "initUserBase imei:" + userBase.sIMEI);
		}
		if (userInfoHelper.getGuid() != null) {
			userBase.setSGUID(userInfoHelper.getGuid());
		} else {
			QRomLog.w("QubeNotifyWupManager","initUserBase -> guid not got，default used");
			userBase.setSGUID(new byte[16]);
		}

		userBase.setSLC(userInfoHelper.getLc());
		userBase.setSQUA(StringUtils2.isEmpty(userInfoHelper.getQua())? userInfoHelper.getQua(): userInfoHelper.getQua());
		userBase.setIServerVer(14);
		userBase.setSUin("");
		// ApnHelper must be initialised with the context before getApn is read.
		ApnHelper.init(GlobalObj.g_appContext);
		userBase.setSAPN(ApnHelper.getApn());

		if (userInfoHelper.getChannel() != null) {
			userBase.setSChannel(userInfoHelper.getChannel());
		}

		cache.touch();
	}

	/**
	 * Synchronized on the class, so concurrent first calls build only one instance and start the
	 * component once.
	 */
	public static synchronized NotifyWupManager getInstance() {
		if (instance == null) {
			instance = new NotifyWupManager();
		}
		return instance;
	}

	/**
	 * Forwards through requestWupNoRetry, so a failed send is not retried here, and passes no
	 * extra data; RemoteWupManager caches the request under the returned id, and a null request
	 * yields -1.
	 */
	public final int sendRequest(WupRequest req) {
		if (req != null) {
			return requestWupNoRetry(req.modelType, req.reqType, req.data,
					null, req.serviceName, req.timeout);
		} else {
			return -1;
		}
	}



	@Override
	public void onReceiveAllData(int fromModelType, int reqId, int operType,
			QRomWupReqExtraData reqExtraData, QRomWupRspExtraData rspExtraData, String serviceName,
			byte[] data) {
		QRomLog.e("QubeNotifyWupManager", "------------onReceiveAllData------------");
		QRomLog.e("QubeNotifyWupManager", "fromModelType : " + fromModelType + " , reqId : " + reqId + " , operType : " + operType);
		
		// Every payload goes to WeatherManager whatever the reqId or service, so WeatherManager
		// must decode the data itself.
		WeatherManager.getInstance().dispatchWupData(data);
	}

	@Override
	public void onReceiveError(int fromModelType, int reqId, int operType,
			QRomWupReqExtraData reqExtraData, QRomWupRspExtraData rspExtraData, String serviceName,
			int errorCode, String errorMsg) {
		QRomLog.e("QubeNotifyWupManager", "------------onReceiveError------------");
		QRomLog.e("QubeNotifyWupManager", "fromModelType : " + fromModelType + " , reqId : " + reqId + " , operType : " + operType);
		
		WeatherManager.getInstance().onWupError();
	}

	@Override
	public void onGuidChanged(byte[] guid) {
		
	}

}
