package com.tencent.tws.phoneside.qq;

/**
 * Preferences file and keys of QQAccountPrefs.
 */
public final class QQPrefsConst {
    public static final String PREFS_NAME = "qq_account_prefs";
    public static final String KEY_SAVED_STRING = "saved_string";
    public static final String KEY_SAVED_LONG = "saved_long";
}
