package qrom.component.statistic.basic.c;

/**
 * Read once into BuildConfig's statics when that class loads. An empty value makes BuildConfig
 * look the value up at runtime.
 */
public final class BuildInfo {
    public static String defaultAppPackage = "";
    public static String defaultQua = "";
}
