/*
 * The only concrete RemoteWupManager here; getInstance returns the copy cached by
 * WupManagerHolder, and getUserInfo builds a new UserInfo from the app context on each call.
 */
package com.tencent.weather.remote;

import OPT.UserInfo;

import com.tencent.tws.framework.global.GlobalObj;

public final class WeatherWupManager extends RemoteWupManager {

	protected WeatherWupManager() {
		super(1);
	}
	public synchronized static WeatherWupManager getInstance() {
		return WupManagerHolder.getInstance();
	}
	
	public static UserInfo getUserInfo(){
		return UserInfo.createUserInfo(GlobalObj.g_appContext);
	}

}
