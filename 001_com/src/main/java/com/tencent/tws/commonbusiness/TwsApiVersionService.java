/*
 * Binder service that answers API version queries from client apps: it looks up the requested name
 * in the shared ApiVersionMgr and returns that ApiVersionResult unchanged, without checking the
 * caller.
 */
package com.tencent.tws.commonbusiness;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.tencent.tws.api.ApiVersionResult;
import com.tencent.tws.api.ITwsVersionService;

public class TwsApiVersionService extends Service {
	
	@Override
	public IBinder onBind(Intent intent) {
		return m_oBinder;
	}
	
	private ITwsVersionService.Stub m_oBinder = new ITwsVersionService.Stub() {
		public ApiVersionResult getTwsApiVersion(String strApiName) throws RemoteException {
			return ApiVersionMgr.getInstance().getApiVersion(strApiName);
		}
	};
}
