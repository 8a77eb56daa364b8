/*
 * Static accessors over one private SharedPreferences file. Each call looks the file up by name,
 * so nothing is cached in this class. Writes use commit, which blocks the caller until the value
 * is stored, so each put waits on storage.
 */
package com.tencent.tws.phoneside.healthkit;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The "HealthDeviceInfoPreference" preferences: the health device type, id and QR code, the step
 * goal, the last step value and the binding flags. A missing string reads as null and a missing
 * number as -1.
 */
public class HealthDeviceInfoPreference {
    private static final String SP_NAME = "HealthDeviceInfoPreference";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).commit();
    }

    /**
     * Booleans and longs take their default from the caller, unlike getString and the one-argument
     * getInt.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).commit();
    }

    public static int getInt(Context context, String key) {
        // -1 is the default, so a stored -1 and a missing key read the same.
        return getInt(context, key, -1);
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).commit();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).commit();
    }
}
