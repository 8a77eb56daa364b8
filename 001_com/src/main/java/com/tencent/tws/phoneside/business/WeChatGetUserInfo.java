/*
 * Fetches a WeChat user profile over HTTPS and turns it into a WeChatUserInfo. getWeChatUserInfo
 * calls gotoGetWechatUserInfo, which builds the sns/userinfo GET URL from the access token and
 * open id, reads the response body into a byte buffer and returns it as a string.
 * constructUserInfo then parses that JSON into the result object. The call blocks on network I/O,
 * and every failure along the way surfaces as a null return, never as an exception to the caller.
 */
package com.tencent.tws.phoneside.business;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import qrom.component.log.QRomLog;

public class WeChatGetUserInfo {
	
	private final String TAG = getClass().getSimpleName();
	
	private final String GET_METHOD = "GET";
	private final int CONNECT_TIMEOUT = 15 * 1000;
	private final int READ_TIMEOUT = 15 * 1000;
	public static final String IPAD_USERAGENT = "Mozilla/5.0 (iPad; U; CPU OS 5_1 like Mac OS X) AppleWebKit/531.21.10 (KHTML, like Gecko) Version/4.0.4 Mobile/7B367 Safari/531.21.10";
	
	/**
	 * Returns null when the request fails, the body is empty or any expected JSON field is
	 * missing; the JSONException from parsing is caught and logged here, so callers only ever see
	 * null.
	 */
	public WeChatUserInfo getWeChatUserInfo(WeChatAccessTokenInfo oInfo){
		QRomLog.d(TAG, "getWeChatUserInfo, current thread id is : "
				+ Thread.currentThread().getId());
		
		WeChatUserInfo weChatUserInfo = null;
		String result = gotoGetWechatUserInfo(oInfo);
		QRomLog.d(TAG, "getWeChatUserInfo end");
		
		try {
			weChatUserInfo = constructUserInfo(result);
			
			if(weChatUserInfo == null){
				QRomLog.e(TAG, "getWeChatUserInfo, weChatUserInfo is null");
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			QRomLog.e(TAG, "getWeChatUserInfo, constructUserInfo err : "	+ e.getMessage());
		}		
		return weChatUserInfo;
	}
	
	/**
	 * Every field is read with a throwing getter, so a body lacking any one of the nine keys
	 * throws JSONException instead of yielding a partly filled object; an error body carrying only
	 * errcode and errmsg fails at "openid".
	 */
	private WeChatUserInfo constructUserInfo(String userInfoString) throws JSONException {
		if (TextUtils.isEmpty(userInfoString)) {
			QRomLog.e(TAG, "constructUserInfo failed: userInfoString is empty.");
			return null;
		}

		JSONObject mJsonObject = new JSONObject(userInfoString);
		String openId = mJsonObject.getString("openid");
		String nickName = mJsonObject.getString("nickname");
		int sex = mJsonObject.getInt("sex");
		String province = mJsonObject.getString("province");
		String city = mJsonObject.getString("city");
		String country = mJsonObject.getString("country");
		String headimgurl = mJsonObject.getString("headimgurl");
		JSONArray privilegeArray = mJsonObject.getJSONArray("privilege");
		String unionid = mJsonObject.getString("unionid");

		// This summary exists only for the debug log; the privilege array is not part of it.
		String result = String.format("openid: %s\nnickname: %s\nsex: %d\nprovince: %s\ncity: %s\ncountry: %s\nheadimgurl:%s\nunionid : %s"
				, openId == null ? "null" : openId, nickName == null ? "null" : nickName, sex,
				province == null ? "null" : province , city == null ? "null" : city , country == null ? "null":
				country , headimgurl == null ? "null" : headimgurl , unionid == null ? "null" : unionid);
		
		QRomLog.d(TAG, result);
		WeChatUserInfo weChatUserInfo = new WeChatUserInfo();
		weChatUserInfo.openId = openId;
		weChatUserInfo.nickName = nickName;
		weChatUserInfo.sex = sex;
		weChatUserInfo.province = province;
		weChatUserInfo.city = city;
		weChatUserInfo.country = country;
		weChatUserInfo.headimgurl = headimgurl;
		// The privilege array is kept as its JSON text, so ["a","b"] is stored as that string
		// rather than as a list.
		weChatUserInfo.privilege = privilegeArray.toString();
		weChatUserInfo.unionid = unionid;
		return weChatUserInfo;
	}
	
	private String gotoGetWechatUserInfo(WeChatAccessTokenInfo oInfo) {

		StringBuffer accessTokenBuffer = new StringBuffer();
		StringBuffer openIdBuffer = new StringBuffer();

		accessTokenBuffer.append(oInfo.accessToken());
		openIdBuffer.append(oInfo.openId());

		// The StringBuffers only turn the two values into text; a null token or open id becomes
		// the literal "null" in the query string.
		String strRenewTokenUrl = "https://api.weixin.qq.com/sns/userinfo"
				+ "?access_token=" + accessTokenBuffer.toString()
				+ "&openid="

				+ openIdBuffer.toString();
		URL url;
		try {
			url = new URL(strRenewTokenUrl);
		} catch (MalformedURLException ex) {
			Log.e(TAG, "gotoGetWechatUserInfo,Url invalid", ex);
			return null;
		}
		HttpURLConnection oCon;
		try {
			oCon = (HttpURLConnection) url
					.openConnection();
		} catch (IOException ex) {
			Log.e(TAG,"GetRespFromRefreshAccessTokenUrl,urlconnection exception",ex);
			return null;
		}

		try {
			oCon.setRequestMethod(GET_METHOD);
		} catch (ProtocolException ex) {
			Log.e(TAG, "Set GET_METHOD FAIL", ex);
			return null;
		}
		// Caching is off so each call reaches the server, and each of connect and read may block
		// for up to 15 seconds.
		oCon.setUseCaches(false);
		oCon.setConnectTimeout(CONNECT_TIMEOUT);
		oCon.setReadTimeout(READ_TIMEOUT);

		try {
			oCon.connect();
		} catch (IOException e) {
			Log.e(TAG,"gotoGetWechatUserInfo,Connect Refresh token fail");
			return null;
		}

		InputStream oIn;
		try {
			oIn = oCon.getInputStream();
		} catch (IOException e) {
			Log.e(TAG,"GetRespFromRefreshAccessTokenUrl,get inputstream fail");
			return null;
		}

		// getContentLength gives -1 when the server sends no Content-Length header; a fixed 5 KB
		// buffer is then used, and reading stops when it is full or the stream ends.
		int nContentLength = oCon.getContentLength();
		boolean bHasContentLength = true;
		if (nContentLength == -1) {
			bHasContentLength = false;
			nContentLength = 5 * 1024;// 5K
		}

		ByteArrayBuffer oByteArrBuf = new ByteArrayBuffer(nContentLength);
		int nOffset = 0;
		int nCntBytesToRead = nContentLength - nOffset;
		int nBytesReaded;
		try {
			// Reads until the expected count is reached or read returns -1; with Content-Length
			// 300 and chunks of 200 and 100, nOffset goes 200, then 300, and the loop exits.
			do {
				nBytesReaded = oIn.read(oByteArrBuf.buffer(), nOffset,
						nCntBytesToRead);
				nOffset += nBytesReaded;
				nCntBytesToRead = nContentLength - nOffset;
			} while (nOffset < nContentLength && nBytesReaded != -1);
		} catch (IOException e1) {
			Log.e(TAG,"GetRespFromRefreshAccessTokenUrl,Reads byte from inputstream err");
			return null;
		}
		QRomLog.d(TAG, "gotoGetWechatUserInfo, nOffset is : "
				+ nOffset
				+ ", nContentLength is : "
				+ nContentLength
				+ ", bHasContentLength is : " + bHasContentLength);

		String strResult = null;

		// Only a declared length is checked: a short body with Content-Length is rejected, while
		// without it whatever was read is accepted.
		if (bHasContentLength && nOffset != nContentLength) {
			Log.e(TAG, "GetRespFromRefreshAccessTokenUrl,cant read full msg from http, err");
			strResult = null;
		} else {
			// Decodes the whole backing buffer with the platform default charset.
			strResult = new String((oByteArrBuf.buffer()));

		}

		return strResult;
	}

}
