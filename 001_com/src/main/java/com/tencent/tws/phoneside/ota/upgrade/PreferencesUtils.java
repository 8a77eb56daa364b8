/*
 * Static helpers over one private preferences file: each write commits at once and returns whether
 * it reached disk, and each read falls back to a fixed default.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The upgrade state of the phone app and the watch, kept in one preferences file. Without a
 * default, a missing string reads as null, a missing number as -1 and a missing flag as false.
 */
public class PreferencesUtils {
    private static final String PREFERENCE_NAME = "tws_upgrade_preferences";

    private static SharedPreferences sp(Context context) {
        // Called on each access; Android caches the instance per file name, so repeated calls
        // reopen nothing.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit blocks the calling thread until the write is done; a null value removes the key.
        return sp(context).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static boolean putInt(Context context, String key, int value) {
        return sp(context).edit().putInt(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        // A stored -1 cannot be told apart from a missing key.
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        // Reading a key stored under another type throws ClassCastException.
        return sp(context).getInt(key, defaultValue);
    }

    public static boolean putLong(Context context, String key, long value) {
        return sp(context).edit().putLong(key, value).commit();
    }

    public static long getLong(Context context, String key) {
        return sp(context).getLong(key, -1L);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return sp(context).edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return sp(context).getBoolean(key, defaultValue);
    }
}
