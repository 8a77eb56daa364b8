/*
 * Holds the app package name as a shared, mutable static string.
 */
package com.tencent.utils;

public final class AppConfig {

    public static String packageName = "com.example.tencentweatherapp";

}
