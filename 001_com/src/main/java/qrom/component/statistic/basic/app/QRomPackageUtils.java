/*
 * Each static method passes straight to the BuildConfig of statistic.basic.c, so the init state,
 * package and run mode live there. That state is shared with every other caller of BuildConfig,
 * and this class holds none of its own.
 */
package qrom.component.statistic.basic.app;

import android.content.Context;

import qrom.component.statistic.basic.c.BuildConfig;

/**
 * The statistics' package and run mode under the name that QStatisticImplement calls: BuildConfig.
 */
public final class QRomPackageUtils {
    public static void init(Context context) {
        BuildConfig.init(context);
    }

    /** The run mode is worked out again on the next init. */
    public static void refreshRunMode() {
        BuildConfig.reset();
    }

    public static int getInitState() {
        return BuildConfig.getInitState();
    }

    public static String getAppPackage() {
        return BuildConfig.getAppPackage();
    }

    public static String getQua(Context context) {
        return BuildConfig.getQua(context);
    }

    public static boolean isRomMode(Context context) {
        return BuildConfig.isRomMode(context);
    }

    public static boolean isAppMode(Context context) {
        return BuildConfig.isAppMode(context);
    }

    public static boolean isRomHostMode(Context context) {
        return BuildConfig.isRomHostMode(context);
    }

    public static boolean needsRomBridge(Context context) {
        return BuildConfig.needsRomBridge(context);
    }
}
