/*
 * Looks up the version number of a named API through TwsApiVersion and wraps it in an
 * ApiVersionResult. Callers reach it through one lazily created shared instance.
 */
package com.tencent.tws.commonbusiness;

import android.text.TextUtils;

import com.tencent.tws.api.ApiVersionResult;
import com.tencent.tws.api.TwsApiVersion;

/**
 * Api 版本管理
 * 
 *
 */
public class ApiVersionMgr {   
	private static ApiVersionMgr g_instance =null;
    private static Object g_oLock = new Object();
    private static final String EMPTY_API_NAME = "emptyApiName";

    /**
     * Creation is checked twice, once outside and once inside the g_oLock lock, so callers that
     * arrive together on first use still share one instance.
     */
    public static ApiVersionMgr getInstance(){
        if (g_instance == null){
            synchronized (g_oLock){
                if (g_instance == null){
                    g_instance = new ApiVersionMgr();
                }
            }
        }
        return g_instance;
    }
	
	/**
	 * Returns a false flag with INVALID_API_VERSION when the name is null or empty (reported under
	 * EMPTY_API_NAME) or when the lookup gives INVALID_API_VERSION. Otherwise the flag is true and
	 * the looked-up id is returned.
	 */
	public ApiVersionResult getApiVersion(String strApiName){
		synchronized (this) {
			ApiVersionResult oResult;
			if (TextUtils.isEmpty(strApiName)){
				oResult =  new ApiVersionResult(EMPTY_API_NAME, false, TwsApiVersion.INVALID_API_VERSION);
			} else {
				long lVersionId = TwsApiVersion.getApiVersion(strApiName);
				if (lVersionId == TwsApiVersion.INVALID_API_VERSION){
					oResult =  new ApiVersionResult(strApiName, false, TwsApiVersion.INVALID_API_VERSION);
				} else {
					oResult =  new ApiVersionResult(strApiName, true, lVersionId);
				}
			}
			return oResult;
		}
	}
}
