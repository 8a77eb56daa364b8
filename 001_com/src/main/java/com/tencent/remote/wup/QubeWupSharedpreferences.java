/*
 * Stores two values in the private "wup_pref" preferences: the time of the last IP-list fetch and
 * the last Wi-Fi BSSID. Each getter opens the preferences afresh and falls back to a default when
 * the key is absent. Each setter writes one key with commit, which writes synchronously on the
 * calling thread and whose boolean result is ignored here.
 */
package com.tencent.remote.wup;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class QubeWupSharedpreferences {
    public static final String SHARE_PREFERENCES_NAME = "wup_pref";
    private static final String KEY_WUP_LAST_IPLISTS_TIME = "key_wup_iplists_time";
    private static final String KEY_REMOTE_LAST_WIFI_BSSID = "key_remote_last_wifi_bssid";
    
    public static long getLastIPListTime(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                SHARE_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // This returns 0 when no time has been stored yet, so a caller comparing against the
        // current time sees a very old fetch.
        return preferences.getLong(KEY_WUP_LAST_IPLISTS_TIME, 0);
    }

    public static void setLastIPListTime(Context context, long lastTime) {
        SharedPreferences preferences = context.getSharedPreferences(
                SHARE_PREFERENCES_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putLong(KEY_WUP_LAST_IPLISTS_TIME, lastTime);
        editor.commit();
    }
    
    public static String getLastWifiBssidInfo(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                SHARE_PREFERENCES_NAME, Context.MODE_PRIVATE);
        // This returns an empty string when no BSSID has been stored.
        return preferences.getString(KEY_REMOTE_LAST_WIFI_BSSID, "");
    }
    
    public static void setLastWifiBssidInfo(Context context, String bssidInfo) {
        SharedPreferences preferences = context.getSharedPreferences(
                SHARE_PREFERENCES_NAME, Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString(KEY_REMOTE_LAST_WIFI_BSSID, bssidInfo);
        editor.commit();
    }
}
