// Stand-in for the analytics SDK's helpers (obfuscated name): value encoding (kept as is), map to
// JSON text, empty-text check, day of a time, and network and Wi-Fi checks.
package com.tencent.beacon.a.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class a_2 {

	/** The analytics encoding of a value; with no analytics service the value goes as it is. */
	public static String a(String data) {
		return data;
	}

	public static String a(Map map) {
		return map == null ? null : new JSONObject(map).toString();
	}

	public static boolean b(String s) {
		return TextUtils.isEmpty(s);
	}

	/** The day of a time in milliseconds, as yyyyMMdd. */
	public static String b(long time) {
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(time));
	}

	/** True when a network is connected. */
	public static boolean b(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected();
	}

	/** True when the connected network is Wi-Fi. */
	public static boolean c(Context context) {
		NetworkInfo info = activeNetwork(context);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	private static NetworkInfo activeNetwork(Context context) {
		try {
			return ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		} catch (Exception e) {
			return null;
		}
	}
}
