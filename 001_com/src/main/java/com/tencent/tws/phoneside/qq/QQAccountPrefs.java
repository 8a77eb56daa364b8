/*
 * Persists one string and one long under fixed keys in a private preferences file. It works
 * through one lazily created shared instance that holds the preferences and a single reused
 * editor, and each setter commits synchronously before returning.
 */
package com.tencent.tws.phoneside.qq;

import android.content.Context;
import android.content.SharedPreferences;

public final class QQAccountPrefs {

    private static QQAccountPrefs instance = null;

    /**
     * Creation is not synchronized, and the context passed on the first call is the one kept for
     * all later calls.
     */
    public static QQAccountPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new QQAccountPrefs(context);
        }
        return instance;
    }

    private QQAccountPrefs(Context context) {
        this.context = context;
        prefs = this.context.getSharedPreferences(QQPrefsConst.PREFS_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    private Context context = null;
    private SharedPreferences prefs = null;
    private SharedPreferences.Editor editor = null;

    public final String getSavedString() {
        return prefs.getString(QQPrefsConst.KEY_SAVED_STRING, "");
    }

    public final void setSavedString(String str) {
        editor.putString(QQPrefsConst.KEY_SAVED_STRING, str);
        editor.commit();
    }
    
    public final void setSavedLong(long time) {
    	 editor.putLong(QQPrefsConst.KEY_SAVED_LONG, time);
         editor.commit();
    }
    
    public final long getSavedLong() {
    	// Yields 0 when no long has been saved yet.
    	return  prefs.getLong(QQPrefsConst.KEY_SAVED_LONG, 0);
    }

}
