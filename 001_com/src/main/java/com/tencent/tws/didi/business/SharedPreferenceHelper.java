/*
 * Wraps one private SharedPreferences file, named at construction, with typed load and save pairs
 * for subclasses to use. Each save commits synchronously and returns false if the commit fails or
 * an exception is thrown. Doubles are stored as their raw long bits under the given key, so a
 * stored double must be read back with the double overload.
 */
package com.tencent.tws.didi.business;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceHelper {

    private final SharedPreferences mSharedPreferences;

    protected SharedPreferenceHelper(final Context context, final String name) {
        mSharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    protected final String load(final String name, final String defValue) {
        return mSharedPreferences.getString(name, defValue);
    }

    /**
     * commit writes synchronously and returns whether the write succeeded, so a save made on the
     * main thread waits for the disk.
     */
    protected final boolean save(final String name, final String value) {
        boolean ret = false;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        try {
            editor.putString(name, value);
            ret = editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    protected final int load(final String name, final int defValue) {
        return mSharedPreferences.getInt(name, defValue);
    }

    protected final boolean save(final String name, final int value) {
        boolean ret = false;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        try {
            editor.putInt(name, value);
            ret = editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    protected final boolean load(final String name, final boolean defValue) {
        return mSharedPreferences.getBoolean(name, defValue);
    }

    protected final boolean save(final String name, final boolean value) {
        boolean ret = false;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        try {
            editor.putBoolean(name, value);
            ret = editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    protected final long load(final String name, final long defValue) {
        return mSharedPreferences.getLong(name, defValue);
    }

    protected final boolean save(final String name, final long value) {
        boolean ret = false;
        final SharedPreferences.Editor editor = mSharedPreferences.edit();
        try {
            editor.putLong(name, value);
            ret = editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * The default is converted to long bits before the lookup, so a missing key returns exactly
     * defValue; for example, 1.5 round-trips unchanged through its bit pattern. A key written by
     * the long overload is reinterpreted as a double.
     */
    protected final double load(final String name, final double defValue) {
        return Double.longBitsToDouble(load(name, Double.doubleToLongBits(defValue)));
    }

    protected final boolean save(final String name, final double value) {
        return save(name, Double.doubleToLongBits(value));
    }
}
