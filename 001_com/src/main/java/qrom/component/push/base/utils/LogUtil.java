/*
 * LogD prints through QRomLog as debug, only under its debug rule; LogW always prints the
 * throwable as a warning.
 */
package qrom.component.push.base.utils;

import qrom.component.log.QRomLog;

/**
 * Log of the push component, through QRomLog.
 */
public class LogUtil {
    public static void LogD(String tag, String msg) {
        QRomLog.d(tag, msg);
    }

    public static void LogW(String tag, Throwable t) {
        QRomLog.w(tag, t);
    }
}
