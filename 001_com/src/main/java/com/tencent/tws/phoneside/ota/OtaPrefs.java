/*
 * Static helpers that read and write int and boolean values in one shared-preferences file with a
 * fixed name, opened in private mode (0) on every call. The writers return whether the commit
 * succeeded.
 */
package com.tencent.tws.phoneside.ota;

import android.content.Context;
import android.content.SharedPreferences;

public final class OtaPrefs {
    private static String preferenceName;
    static {
        preferenceName = "TencentOTACommon";
    }

    public static boolean putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(preferenceName, 0).edit();
        editor.putInt(key, value);
        // commit writes synchronously and returns false if the write fails, so a caller on the
        // main thread waits for the disk write.
        return editor.commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        // Returns defaultValue when the key is absent; a value stored under the key with another
        // type makes getInt throw ClassCastException.
        return context.getSharedPreferences(preferenceName, 0).getInt(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(preferenceName, 0).edit();
        editor.putBoolean(key, value);
        return editor.commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(preferenceName, 0).getBoolean(key, defaultValue);
    }
}
