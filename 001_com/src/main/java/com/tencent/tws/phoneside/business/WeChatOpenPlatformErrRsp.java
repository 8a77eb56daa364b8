/*
 * Parses an error body from the WeChat open platform into an immutable code and message pair.
 * parseFrom is the only way to build one: it tokenizes the string, requires a JSON object carrying
 * both errcode and errmsg, and returns null for anything else, so a null result tells callers the
 * response is not such an error body. The constants name codes to compare against errCode().
 */
package com.tencent.tws.phoneside.business;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WeChatOpenPlatformErrRsp
{
	public static final int ERR_CODE_UNKNOW_ACCESSTOKEN = 40001;
	public static final int ERR_CODE_EXPIRE_ACCESSTOKEN = 42001;
	public static final int ERR_CODE_EXPIRE_RTOKEN = 42002;
	public static final int ERR_CODE_INVALID_APPID = 40013;
	public static final int ERR_CODE_INVALID_REFRESH_TOKEN = 40030;
	public static final int ERR_CODE_INVALID_ACCESSTOKEN = 40014;
	
	private int m_nErrCode;
	private String m_strErrMsg;
	private static final String TAG = WeChatOpenPlatformErrRsp.class.getName();
	
	/**
	 * For example {"errcode":42001,"errmsg":"x"} yields code 42001, equal to
	 * ERR_CODE_EXPIRE_ACCESSTOKEN, while a JSON array, a bare number or an object missing errmsg
	 * yields null.
	 */
	public static WeChatOpenPlatformErrRsp parseFrom(String strResp)
	{
		Object mJsonObject = null;
		try{
			mJsonObject = new JSONTokener(strResp).nextValue();
			
		}catch(JSONException ex){
			Log.e(TAG, "parse resp to json fail");
			return null;			
		}
		
		WeChatOpenPlatformErrRsp rsp = null;
		// nextValue can also return an array, string or number, so the type is checked before the
		// cast.
		if (!(mJsonObject instanceof JSONObject))
		{
			Log.e(TAG, "Json struct not compatible,fail");
			return null;
		}
		JSONObject oJsonObject = (JSONObject) mJsonObject;
		try
		{
			int nErrCode = oJsonObject.getInt("errcode");
			String strErrMsg = oJsonObject.getString("errmsg");
			rsp = new WeChatOpenPlatformErrRsp(nErrCode, strErrMsg);
		}
		catch(JSONException ex)
		{
			Log.e(TAG, "Json struct not compatible,fail");
			return null;
		}
		
		return rsp;
	}
	
	public int errCode()
	{
		return m_nErrCode;
	}
	
	public String errMsg()
	{
		return m_strErrMsg;
	}
	
    private WeChatOpenPlatformErrRsp(int nErrCode,String strErrMsg)
    {
    	m_nErrCode = nErrCode;
    	m_strErrMsg = strErrMsg;
    }
}
