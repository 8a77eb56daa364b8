/*
 * Holds build metadata as static strings and exposes the package-name values through three
 * getters. During class initialization each _DB field copies its _DEBUG counterpart. The build
 * number is computed from the current calendar date when the class loads.
 */
package com.tencent.utils;

import java.util.Calendar;

public class BuildInfo {
    private static final String APP_INDICATION_DEBUG = "ADRQBA";
    private static final String APP_LCID_DEBUG = "0000";
    private static final String APP_LC_DEBUG = "default_lc";
    private static final String APP_MAIN_VERSION_DEBUG = "35";
    private static final String APP_PACKAGE_NAME_DEBUG = "com.tencent.qlauncher";
    private static final String APP_PUBLISH_DATE_DEBUG = "2014-05-07";
    private static final String APP_SUB_VERSION_DEBUG = "P";
    private static final String APP_UI_VERSION_NAME_DEBUG = "3.5\u6d4b\u8bd5\u7248\u672c";
    private static final String TAG = BuildInfo.class.getSimpleName();
    /**
     * Not a compile-time constant, so it is assigned during static initialization in textual
     * order; APP_BUILD_NO_DB and APP_UI_VERSION_NO_DB read it and must stay below this line.
     */
    private static final String APP_BUILD_NO_DEBUG = getDataBuildId();
    private static String ORIGINAL_PACKAGE_NAME_DEBUG = APP_PACKAGE_NAME_DEBUG;
    private static String APP_PACKAGE_NAME_QUALIFY_DEBUG = "";
    private static String APP_INDICATION_DB = APP_INDICATION_DEBUG;
    private static String APP_MAIN_VERSION_DB = APP_MAIN_VERSION_DEBUG;
    private static String APP_SUB_VERSION_DB = APP_SUB_VERSION_DEBUG;
    private static String APP_BUILD_NO_DB = APP_BUILD_NO_DEBUG;
    private static String APP_LC_DB = APP_LC_DEBUG;
    private static String APP_LCID_DB = APP_LCID_DEBUG;
    /**
     * Plain concatenation: main version "35" followed by the six-digit build id gives an
     * eight-character string.
     */
    private static String APP_UI_VERSION_NO_DB = APP_MAIN_VERSION_DB + APP_BUILD_NO_DB;
    private static String APP_UI_VERSION_NAME_DB = APP_UI_VERSION_NAME_DEBUG;
    private static String APP_PUBLISH_DATE_DB = APP_PUBLISH_DATE_DEBUG;
    private static String ORIGINAL_PACKAGE_NAME_DB = ORIGINAL_PACKAGE_NAME_DEBUG;
    private static String APP_PACKAGE_NAME_DB = APP_PACKAGE_NAME_DEBUG;
    private static String APP_PACKAGE_NAME_QUALIFY_DB = APP_PACKAGE_NAME_QUALIFY_DEBUG;

    // Build id in the form yyMMdd from the current date
    private static String getDataBuildId() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January (0) becomes "01" after the +1 and %02d padding;
        // %ty takes the two-digit year from the Date.
        return String.format("%ty%02d%02d", new Object[]{calendar.getTime(),
                        Integer.valueOf(calendar.get(Calendar.MONTH) + 1),
                            Integer.valueOf(calendar.get(Calendar.DAY_OF_MONTH))});
    }

    /**
     * Each getter returns the _DB copy, which holds the hard-coded package name or an empty
     * qualifier.
     */
    public static String getTrunkOriginalPackageName() {
        return ORIGINAL_PACKAGE_NAME_DB;
    }

    public static String getPackageName() {
        return APP_PACKAGE_NAME_DB;
    }

    public static String getPackageNameQualify() {
        return APP_PACKAGE_NAME_QUALIFY_DB;
    }
}
