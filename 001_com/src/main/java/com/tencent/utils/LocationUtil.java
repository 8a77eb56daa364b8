/*
 * Locale test against the default locale, which Android sets from the system language.
 */
package com.tencent.utils;

import java.util.Locale;

public class LocationUtil {
    /** Whether the phone's default locale is simplified Chinese of mainland China. */
    public static boolean isCHDefaultLocale() {
        Locale locale = Locale.getDefault();
        // Only language and country are compared, so zh_CN with any script or variant counts, and
        // zh_TW or zh_HK don't.
        return Locale.CHINA.getLanguage().equals(locale.getLanguage())
                && Locale.CHINA.getCountry().equals(locale.getCountry());
    }
}
