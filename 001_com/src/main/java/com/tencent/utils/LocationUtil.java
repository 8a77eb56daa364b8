package com.tencent.utils;

import java.util.Locale;

public class LocationUtil {
    /** Whether the phone's default locale is simplified Chinese of mainland China. */
    public static boolean isCHDefaultLocale() {
        return Locale.CHINA.equals(Locale.getDefault());
    }
}
