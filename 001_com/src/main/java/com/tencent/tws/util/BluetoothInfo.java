/*
 * Holds a Bluetooth device name and address as a Serializable bean. It can be built from JSON with
 * Gson, or from the query parameters of an http URL through HttpUrlUtils.URLRequest. The address
 * is stored without colons in a, so the JSON carries the compact form, and getDevAddress puts the
 * colons back when read.
 */
package com.tencent.tws.util;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.Map;

import qrom.component.log.QRomLog;

public class BluetoothInfo implements Serializable {
	private static final String TAG = "BluetoothInfo";

	private static final long serialVersionUID = -4839111411686396169L;
	// 字段名即JSON中的键名（a: 地址，n: 名称）
	private String a;
	private String n;

	public BluetoothInfo() {

	}

	public BluetoothInfo(String strName, String strAddress) {
		this.n = strName;
		// Goes through the setter so that the colons are removed before storage.
		setDevAddress(strAddress);
		Log.d(TAG, "BluetoothInfo a=" + this.a);
		Log.d(TAG, "BluetoothInfo getDevAddress()=" + this.getDevAddress());

	}

	public String getDevName() {
		return n;
	}

	public void setDevName(String devName) {
		this.n = devName;
	}

	public String getDevAddress() {
		// Throws when a is null, for example on a default-constructed instance.
		return insertColon(a);
	}

	public void setDevAddress(String devAddress) {
		this.a = deleteColon(devAddress);
		Log.d(TAG, "setDevAddress a=" + this.a);
	}

	public static BluetoothInfo fromStringText(String strText) {
		BluetoothInfo info = null;

		if (!TextUtils.isEmpty(strText)) {
			// Text that is empty, or that starts with neither "{" nor "http", returns null.
			if (strText.startsWith("{")) {
				// 如果是JSON数据
				info = fromJson2Bean(strText);
			} else if (strText.startsWith("http")) {
				// 如果是Http URl
				info = fromHttpUrl(strText);
			}
		}
		return info;
	}

	public static BluetoothInfo fromJson2Bean(String jsonStr) {
		Log.v(TAG, "--------Get BluetoothInfo fromJson2Bean------");
		Gson gson = new Gson();
		BluetoothInfo data = null;
		try {
			// Malformed JSON is logged and gives null. Gson assigns a directly, without
			// setDevAddress, so colons in the JSON are kept as given.
			data = gson.fromJson(jsonStr, BluetoothInfo.class);
		} catch (Exception e) {
			QRomLog.e(TAG, e);
		}
		return data;
	}

	public static String formBean2Json(BluetoothInfo data) {

		Gson gson = new Gson();
		return gson.toJson(data);

	}

	public static BluetoothInfo fromHttpUrl(String urlStr) {
		Log.v(TAG, "--------Get BluetoothInfo fromHttpUrl-------");
		BluetoothInfo data = null;

		String btName = null;
		String btAddress = null;

		Map<String, String> mapRequest = HttpUrlUtils.URLRequest(urlStr);
		for (String strRequestKey : mapRequest.keySet()) {
			String strRequestValue = mapRequest.get(strRequestKey);
			Log.d(TAG, "key:" + strRequestKey + ",Value:" + strRequestValue);
			if (strRequestKey.equals("n") && !TextUtils.isEmpty(strRequestValue)) {
				btName = strRequestValue;
			}

			if (strRequestKey.equals("a") && !TextUtils.isEmpty(strRequestValue)) {
				// The address is upper-cased. If either n or a is missing or empty, no object is
				// built and null is returned.
				btAddress = strRequestValue.toUpperCase();
			}
		}
		if (!(TextUtils.isEmpty(btName) || TextUtils.isEmpty(btAddress))) {
			data = new BluetoothInfo(btName, btAddress);
		}

		return data;

	}

	private static String deleteColon(String devAddress) {
		// A null address throws NullPointerException.
		return devAddress.replace(":", "");
	}

	private static String insertColon(String devAddress) {
		StringBuffer stringBuffer = new StringBuffer(devAddress);
		// Walks from the end so that inserts do not shift the indices still to be visited. For
		// example, "AABBCCDDEEFF" gets colons at 10, 8, 6, 4 and 2, giving "AA:BB:CC:DD:EE:FF".
		for (int i = devAddress.length() - 1; i > 0; i--) {
			if (i % 2 == 0) {
				stringBuffer.insert(i, ":");
			}
		}
		return stringBuffer.toString();
	}
}
