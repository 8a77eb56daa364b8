/*
 * Turns minimum-version strings into floats, using a different fallback for each kind. Also pulls
 * single values out of query strings of the form key=value&key=value.
 */
package com.tencent.tws.phoneside.market.model;

import android.text.TextUtils;

import qrom.component.log.QRomLog;

public class MarketMinVersionConvertUtil {
    private final static String TAG = "MarketMinVersionConvertUtil";

    public static float convertMinDmVerString(String minDmVerStr) {
        return convertMinVerString(minDmVerStr, 1f);
    }

    public static float convertMinRomVerString(String minRomVerString) {
        return convertMinVerString(minRomVerString, 0.1f);
    }

    /**
     * If parsing fails, the result falls back to defaultV. For example, "2.5" gives 2.5f, while ""
     * or "abc" gives 1f for the DM variant and 0.1f for the ROM variant.
     */
    private static float convertMinVerString(String minVerStr, float defaultV) {
        float minVer = defaultV;
        Float convertMinV = null;
        try {
            convertMinV = Float.valueOf(minVerStr);
        } catch (NumberFormatException e) {
            QRomLog.e(TAG, "convertString = " + e + ", minVerStr = " + minVerStr);
        }

        if (convertMinV != null) {
            minVer = convertMinV;
        }
        // This is logged at error level on every call, not only when parsing fails.
        QRomLog.e(TAG, "convertMinVerString minVerStr + " + minVerStr + ", minVer = "
                + minVer);
        return minVer;
    }

    public static String getValue(String key, String s) {
        String outString = "";
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(s)) {
            return outString;
        }
        // Matches the first occurrence of key= anywhere in s, so the key "id" also matches inside
        // "pid=5" and returns "5".
        String finalKey = key + "=";
        if (s.indexOf(finalKey) == -1) {
            return outString;
        }
        int beginIndex = s.indexOf(finalKey) + finalKey.length();
        // '&' is searched for only after the start of the value. For key "b" and s "a=1&b=2&c=3",
        // beginIndex is 6, index is 1 and endIndex is 7, giving "2". When no '&' follows, the
        // value runs to the end of s.
        int index = s.substring(beginIndex).indexOf("&");
        int endIndex = 0;
        if (index == -1) {
            endIndex = s.length();
        } else {
            endIndex = beginIndex + index;
        }
        if (s.length() < index) {
            return outString;
        }
        outString = s.substring(beginIndex, endIndex);
        return outString;
    }
}
