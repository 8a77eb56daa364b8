/*
 * Provides static wrappers over one private SharedPreferences file named by PREF_NAME, which the
 * OTA upgrade code shares, for example the last watch check time that CheckTask writes. Each put
 * opens an editor, writes one key and calls commit, so the write happens on the calling thread and
 * the method returns whether it succeeded. Getters read the same file and fall back to fixed
 * values when a key is missing: null for strings, -1 for ints and longs, false for booleans.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {
    private static String PREF_NAME = "TencentOTACommon";

    public static boolean putBoolean(Context ctx, String key, boolean value) {
        SharedPreferences.Editor edit = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        edit.putBoolean(key, value);
        return edit.commit();
    }

    public static boolean putString(Context ctx, String key, String value) {
        SharedPreferences.Editor edit = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        edit.putString(key, value);
        return edit.commit();
    }

    public static String getString(Context ctx, String key) {
        return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static boolean putInt(Context ctx, String key, int value) {
        SharedPreferences.Editor edit = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        edit.putInt(key, value);
        return edit.commit();
    }

    public static int getInt(Context ctx, String key) {
        return getIntOrDefault(ctx, key, -1);
    }

    public static int getIntOrDefault(Context ctx, String key, int defautlValue) {
        return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getInt(key, -1);
    }

    public static boolean putLong(Context ctx, String key, long value) {
        SharedPreferences.Editor edit = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        edit.putLong(key, value);
        return edit.commit();
    }

    public static long getLong(Context ctx, String key) {
        // CheckTask stores System.currentTimeMillis() under TAG_LAST_WATCH_CHECK_TIME, so -1 here
        // means no check time has been recorded yet.
        return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getLong(key, -1);
    }

    public static boolean getBoolean(Context ctx, String key) {
        return getBooleanValue(ctx, key, false);
    }

    public static boolean getBooleanValue(Context ctx, String key, boolean defaultValue) {
        return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
