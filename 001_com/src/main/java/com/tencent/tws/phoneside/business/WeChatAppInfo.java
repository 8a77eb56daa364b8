/*
 * Holds the WeChat app id, used for SDK registration and the helpers, and the app secret.
 */
package com.tencent.tws.phoneside.business;

public class WeChatAppInfo {
	public final static String APPID = "YOUR_WECHAT_APP_ID";
	public final static String APPSECRET = "YOUR_WECHAT_APP_SECRET";	
}
