/*
 * Debug lines go to QRomLog only under its debug rule; error lines always print.
 */
package qrom.component.log;

/**
 * Short form of QRomLog.
 */
public class Log {
    public static void d(String tag, String msg) {
        QRomLog.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        QRomLog.e(tag, msg);
    }
}
