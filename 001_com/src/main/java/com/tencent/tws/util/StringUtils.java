/*
 * Null-tolerant string tests and a timestamp formatter.
 */
package com.tencent.tws.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for null, empty or whitespace only.
     */
    public static boolean isBlank(String str) {
        // trim strips all characters up to a space, so "  \t" counts as blank.
        return str == null || str.trim().length() == 0;
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    public static String getFormatDate() {
        // A new formatter is made on each call because SimpleDateFormat isn't thread-safe. It uses
        // the default locale and time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
