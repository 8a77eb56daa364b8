/*
 * Routes trace and file log calls to the platform log. Text messages go out at debug level with
 * FILE_LOG_FILTER in front, throwables go out at error level, and both saveTraceLog overloads
 * forward to saveFileLog.
 */
package com.tencent.utils;

import qrom.component.log.QRomLog;

public class RemoteFileLog {
    public static final String FILE_LOG_FILTER = "[remote_file]";
    public static final String DEFAULT_FILE_NAME = "testNotifLog.log";

    public static void saveTraceLog(int module, String tag, String msg) {
        saveFileLog(tag, msg);
    }

    public static void saveTraceLog(int module, String tag, Throwable e) {
        saveFileLog(tag, e);
    }

    public static void saveFileLog(String tag, String msg) {
        QRomLog.d(tag, FILE_LOG_FILTER + msg);
    }

    public static void saveFileLog(String tag, Throwable e) {
        QRomLog.e(tag, e);
    }
}
