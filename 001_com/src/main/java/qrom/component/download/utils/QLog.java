/*
 * Download component logging: each call goes to QRomLog at the same level, so d prints only in
 * debug or forced-log mode, while i, w and e always print.
 */
package qrom.component.download.utils;

import qrom.component.log.QRomLog;

/**
 * Log of the download component, through QRomLog.
 */
public class QLog {
    public static void d(String tag, String msg) {
        QRomLog.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        QRomLog.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        QRomLog.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        QRomLog.e(tag, msg);
    }
}
