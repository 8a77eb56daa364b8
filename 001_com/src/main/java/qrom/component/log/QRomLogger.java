/*
 * Passes a line to QRomLog as debug, printed only when debug logging is on.
 */
package qrom.component.log;

/**
 * Short form of QRomLog.
 */
public class QRomLogger {
    public static void log(String tag, String msg) {
        QRomLog.d(tag, msg);
    }
}
