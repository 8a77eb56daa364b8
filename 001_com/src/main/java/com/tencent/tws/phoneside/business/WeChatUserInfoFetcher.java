/*
 * Fetches a user profile with an HTTPS GET to the userinfo endpoint, passing the token's access
 * token and open id, then reduces the JSON to a StringTriple of nickname, head image URL and union
 * id. fetchUserInfoJson returns null on any URL, connection or read failure. getUserInfo turns an
 * empty body, or a JSONException from a missing field, into a null result.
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

public final class WeChatUserInfoFetcher {
	private final String logTag;

	public WeChatUserInfoFetcher() {
		logTag = WeChatUserInfoFetcher.this.getClass().getSimpleName();
	}

	/**
	 * Every listed field must be present, with sex as an int and privilege as an array, or parsing
	 * throws and null is returned. The full profile is logged before the triple is built.
	 */
	public final StringTriple getUserInfo(WeChatAccessTokenInfo token) {
		String tName = "getWeChatUserInfo, current thread id is : "
				+ Thread.currentThread().getId();
		QRomLog.d(logTag, tName);
		String userInfoString = fetchUserInfoJson(token);
		QRomLog.d(logTag, "getWeChatUserInfo end");

		StringTriple wechatUserInfo = null;
		try {
			if (TextUtils.isEmpty(userInfoString)) {
				QRomLog.e(logTag, "constructUserInfo failed: userInfoString is empty.");
			} else {
				JSONObject result = new JSONObject(userInfoString);
				String openid = result.getString("openid");
				String nickname = result.getString("nickname");
				int sex = result.getInt("sex");
				String province = result.getString("province");
				String city = result.getString("city");
				String country = result.getString("country");
				String headimgurl = result.getString("headimgurl");
				JSONArray privilege = result.getJSONArray("privilege");
				String unionid = result.getString("unionid");

				final String format = "openid: %s\nnickname: %s\nsex: %d\n" +
						"province: %s\ncity: %s\ncountry: %s\n" +
						"headimgurl:%s\nunionid : %s";
				String strLog = String.format(
						format,
						(null == openid) ? "null" : openid,
						(null == nickname) ? "null" : nickname,
						sex,
						(null == province) ? "null" : province,
						(null == city) ? "null" : city,
						(null == country) ? "null" : country,
						(null == headimgurl) ? "null" : headimgurl,
						(null == unionid) ? "null" : unionid);
				QRomLog.d(logTag, strLog);

				wechatUserInfo = new StringTriple();
				wechatUserInfo.first = nickname;
				wechatUserInfo.second = headimgurl;
				privilege.toString();
				wechatUserInfo.third = unionid;
			}

			if (wechatUserInfo == null) {
				QRomLog.e(logTag, "getWeChatUserInfo, weChatUserInfo is null");
				return null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			QRomLog.e(logTag, "getWeChatUserInfo, constructUserInfo err : "
					+ e.getMessage());
		}
		return wechatUserInfo;
	}

	private String fetchUserInfoJson(WeChatAccessTokenInfo token) {

		// The token and open id are appended to the query string exactly as given.
		StringBuffer accessToken = new StringBuffer().append(token.accessToken());
		StringBuffer uId = new StringBuffer().append(token.openId());
		String requestUrl = "https://api.weixin.qq.com/sns/userinfo"
				+ "?access_token=" + accessToken.toString() + "&openid="
				+ uId.toString();

		URL userInfoUrl = null;
		HttpURLConnection userInfoUrlConn = null;
		try {
			userInfoUrl = new URL(requestUrl.toString());
		} catch (MalformedURLException e) {
			Log.e(logTag, "gotoGetWechatUserInfo,Url invalid", e);
			return null;
		}
		try {
			userInfoUrlConn = (HttpURLConnection) userInfoUrl.openConnection();
		} catch (IOException e) {
			Log.e(logTag, "GetRespFromRefreshAccessTokenUrl,urlconnection exception", e);
			return null;
		}
		try {
			userInfoUrlConn.setRequestMethod("GET");
		} catch (ProtocolException e) {
			Log.e(logTag, "Set GET_METHOD FAIL", e);
			return null;
		}
		// Caching is turned off, and connect and read each time out after 15 seconds.
		userInfoUrlConn.setUseCaches(false);
		userInfoUrlConn.setConnectTimeout(15000);
		userInfoUrlConn.setReadTimeout(15000);
		// 把参数传到webserver
		try {
			userInfoUrlConn.connect();
		} catch (IOException e) {
			Log.e(logTag, "gotoGetWechatUserInfo,Connect Refresh token fail, url is "
					+ userInfoUrl.getPath());
			return null;
		}

		InputStream is = null;
		try {
			is = userInfoUrlConn.getInputStream();
		} catch (IOException e) {
			Log.e(logTag, "GetRespFromRefreshAccessTokenUrl,get inputstream fail");
			return null;
		}
		// Without a Content-Length header, the buffer is sized to 5 KB and reading stops when it
		// is full or the stream ends. With the header, a 300-byte body sizes the buffer to exactly
		// 300 bytes.
		int contentLength = userInfoUrlConn.getContentLength();
		boolean bHasContentLength = true;
		if (contentLength == -1) {
			// http resp not contain content-length field
			contentLength = 5 * 1024;
			bHasContentLength = false;
		}
		ByteArrayBuffer baffer = new ByteArrayBuffer(contentLength);
		int nOffset = 0;
		int nRemainCount = contentLength;
		int nCount = 0;
		try {
			// Each read writes into the buffer's backing array at nOffset and asks only for the
			// bytes still missing. The loop ends once contentLength bytes are in or read returns
			// -1.
			do {
				byte[] tmp = baffer.buffer();
				nCount = is.read(tmp, nOffset, nRemainCount);
				nOffset += nCount;
				nRemainCount = contentLength - nOffset;
			} while (nOffset < contentLength && nCount != -1);
		} catch (IOException e) {
			Log.e(logTag, "GetRespFromRefreshAccessTokenUrl,Reads byte from inputstream err");
			return null;
		}
		QRomLog.d(logTag, "gotoGetWechatUserInfo, nOffset is : " + nOffset + ", nContentLength is : " + contentLength
				+ ", bHasContentLength is : " + bHasContentLength);

		// With a declared length, the body is accepted only if exactly that many bytes arrived.
		// Without one, the whole buffer array is converted using the platform default charset.
		if (!bHasContentLength || nOffset == contentLength) {
			return new String(baffer.buffer());
		} else {
			Log.e(logTag, "GetRespFromRefreshAccessTokenUrl,cant read full msg from http, err");
			return null;
		}
	}

}
