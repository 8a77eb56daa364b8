/*
 * The single gate WeChatService checks before every request, taking its context from
 * GlobalObj.g_appContext.
 */
package com.tencent.tws.phoneside.business;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.mmOpenApi.MMOpenApiCaller;

//this class help identify if the support wechat openSDK
public class WeChatSupport {
	
	/**
	 * checks whether the installed WeChat supports the "ext1" open api function
	 */
	public static  boolean isSupportWeChat()
	{
		return MMOpenApiCaller.isSupportFun(GlobalObj.g_appContext, "ext1");
	}
}
