/*
 * Persists a handful of small phone-side values in one private SharedPreferences file: a message
 * number, a power level, connection flags, an alarm type, call and SMS timestamps, a whitelist and
 * a weather blob. Each setter opens the file by name, writes one key and commits. Each getter
 * reads the same key with its own default, so reads before any write fall back to those defaults.
 * All methods are static and keep no state of their own, so the file and its keys are shared by
 * every caller in the process.
 */
package com.tencent.tws.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SharePreferUtil {
	/**
	 * The file name and every key below are the strings actually stored on the device, so renaming
	 * any of them leaves values saved under the old name unreadable by this class.
	 */
	private static final  String SHARE_PREFER_UTIL = "share_perfer_util";
	private static final  String MSG_NUMBER = "msg_number";
	private static final  String POWER_VALUE = "power_value";
	private static final  String IS_CONNECTED_DEV = "is_connected";
	private static final String IS_ACTIVE_DISCONNECT = "is_active_disconnect";
	private static final String WHITE_LIST = "white_list";
	private static final  String ALARAM_TYPE = "alarm_type";
	private static final String LATEST_MISSED_CALL = "latest_missed_call";
	private static final String LATEST_MISSED_CALL_READED_TMIE = "latest_missed_call_readed_time";
	private static final String LATEST_SMS_RECEIVED_TIME = "latest_sms_received_sms_time";
	private static final String LATEST_SMS_READED_TIME = "latest_sms_readed_time";
	private static final String WEATHER_DATA = "weather_data";
	private static final String LAST_POWER_VALUE_STAT_TIME = "last_power_value_stae_time";
	

	
	/**
	 * commit() writes to disk on the calling thread before it returns, so a getter called
	 * afterwards sees the new value; every setter here follows the same pattern.
	 */
	public static void setMsgNumber(Context context, String number) {
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString(MSG_NUMBER, number);
		editor.commit();
	}
	
	public static String getMsgNumber(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		// Until setMsgNumber runs, every caller gets this same fixed default string rather than
		// null.
		return sp.getString(MSG_NUMBER, "15800000000");
	}
	
	public static void setPowerValue(Context context, int power) {
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putInt(POWER_VALUE, power);
		editor.commit();
	}
	
	public static int getPowerValue(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		return sp.getInt(POWER_VALUE, 0);
	}
	
	/**
	 * Reads the connected flag, which defaults to true, and inverts it, so before setDevConnected
	 * has ever run the device counts as connected and this returns false.
	 */
	public static boolean isDevDisconnect(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		return !sp.getBoolean(IS_CONNECTED_DEV, true);
	}
	
	public static void setDevConnected(Context context, boolean connect) {
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean(IS_CONNECTED_DEV, connect);
		editor.commit();
	}

	
	/**
	 * Defaults to false, so no active disconnect is reported until setActiveDisconnect(true) has
	 * been stored.
	 */
	public static boolean isActiveDisconnect(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		return sp.getBoolean(IS_ACTIVE_DISCONNECT, false);
	}
	
	public static void setActiveDisconnect(Context context, boolean isActiveDisconnect) {
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean(IS_ACTIVE_DISCONNECT, isActiveDisconnect);
		editor.commit();
	}
	
	/**
	 * Preferences have no list type, so the list is stored as the text of a JSON array, for
	 * example ["a","b"]; getWhiteList parses it back in the same order.
	 */
	public static void setWhiteList(Context context, List<String> list) {
		JSONArray array = new JSONArray(list);
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putString(WHITE_LIST, array.toString());
		editor.commit();		
	}
	
	public static List<String> getWhiteList(Context context) {
		List<String> list = new ArrayList<String>();
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		// If the stored text is missing or is not a JSON array, the caught JSONException leaves
		// the list empty, or holding only the items read before the failure.
		String listValue = sp.getString(WHITE_LIST, "");
		try {
			JSONArray array = new JSONArray(listValue);
			for (int i = 0; i < array.length(); i ++) {
				list.add(array.getString(i));
			}
		} catch (JSONException e) {
		}
		return list;
	}
	
	public static void setAlarmType(Context context, int alarmType){
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putInt(ALARAM_TYPE, alarmType);
		editor.commit();
	}
	
	/**
	 * Returns 3 when no alarm type has been stored, so callers that read before setAlarmType see 3
	 * rather than 0.
	 */
	public static int getAlarmType(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		return sp.getInt(ALARAM_TYPE, 3);
	}
	
	/**
	 * This and the following timestamps are stored as raw longs with no unit conversion, and each
	 * getter returns 0 when its key was never written, so a 0 result cannot be told apart from a
	 * stored 0.
	 */
	public static void setLatestMissedCallTime(Context context, long time){
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putLong(LATEST_MISSED_CALL, time);
		editor.commit();
	}
	
	public static long getLatestMissedCallTime(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		return sp.getLong(LATEST_MISSED_CALL, 0);
	}
	
	public static void setLatestMissedCallReadedTime(Context context, long time){
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putLong(LATEST_MISSED_CALL_READED_TMIE, time);
		editor.commit();
	}
	
	public static long getLatestMissedCallReadedTime(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		return sp.getLong(LATEST_MISSED_CALL_READED_TMIE, 0);
	}
	
	public static void setLatestSmsReceivedTime(Context context, long time){
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putLong(LATEST_SMS_RECEIVED_TIME, time);
		editor.commit();
	}
	
	public static long getLatestSmsReceivedTime(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		return sp.getLong(LATEST_SMS_RECEIVED_TIME, 0);
	}
	
	public static long getLatestSmsReadedTime(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		return sp.getLong(LATEST_SMS_READED_TIME, 0);
	}
	
	public static void setLatestSmsReadedTime(Context context, long time){
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putLong(LATEST_SMS_READED_TIME, time);
		editor.commit();
	}
	
	public static byte[] getWeahterData(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		String content = sp.getString(WEATHER_DATA, "");
		// Preferences cannot hold byte arrays, so the data is kept as Base64 text. Before
		// setWeahterData has run, the empty default decodes to an empty array.
		return Base64.decode(content, Base64.DEFAULT);
	}
	
	public static void setWeahterData(Context context, byte[] array) {
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		// Base64.DEFAULT inserts line breaks into long output; the decoder used in getWeahterData
		// skips them, so the stored bytes come back unchanged.
		editor.putString(WEATHER_DATA, Base64.encodeToString(array, Base64.DEFAULT));
		editor.commit();
	}
	
	/**
	 * Stored under its own key, separate from the value saved by setPowerValue; reading it back
	 * gives 0 until it is first set.
	 */
	public static void setLastPowerValueStatTime(Context context,
			long millSenconds) {
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putLong(LAST_POWER_VALUE_STAT_TIME, millSenconds);
		editor.commit();
	}
	
	public static long getLastPowerValueStatTime(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SHARE_PREFER_UTIL, Context.MODE_PRIVATE);
		return sp.getLong(LAST_POWER_VALUE_STAT_TIME, 0);
	}

}
