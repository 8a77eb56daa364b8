/*
 * Parses a JSON response body into a fixed pair of error code and message, read from the "errcode"
 * and "errmsg" keys.
 */
package com.tencent.tws.phoneside.business;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ApiResponse {
	private static final String logTag = ApiResponse.class.getName();

	private int errorCode;
	private String errorMessage;

	private ApiResponse(int code, String msg) {
		errorCode = code;
		errorMessage = msg;
	}

	/**
	 * Returns null in two cases, each logged: the text is not a JSON object (an array or a bare
	 * value such as "42" is rejected), or either key is missing or has the wrong type. For
	 * example, {"errcode":0} fails the second check. Callers must check for null.
	 */
	public static ApiResponse parse(String respJsonString) {
		JSONObject json = null;
		try {
			Object obj = new JSONTokener(respJsonString).nextValue();
			if (!(obj instanceof JSONObject)) {
				Log.e(logTag, "parse resp to json fail");
				return null;
			}
			json = (JSONObject) obj;
		} catch (JSONException e) {
			Log.e(logTag, "parse resp to json fail");
			return null;
		}
		ApiResponse resp = null;
		try {
			int errCode = json.getInt("errcode");
			String msg = json.getString("errmsg");
			resp = new ApiResponse(errCode, msg);
		} catch (JSONException e) {
			Log.e(logTag, "Json struct not compatible,fail");
		}
		return resp;
	}

	public final int getErrorCode() {
		return errorCode;
	}

	public final String getErrorMessage() {
		return errorMessage;
	}

}
