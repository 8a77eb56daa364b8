/*
 * log passes to QRomLog as debug, printed only in debug or forced mode. e and logException always
 * print as errors, the latter with a stack trace.
 */
package qrom.component.log;

/**
 * Short form of QRomLog used by the voice-assistant code.
 */
public class Logger {
    public static void log(String tag, String msg) {
        QRomLog.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        QRomLog.e(tag, msg);
    }

    public static void logException(String tag, Throwable t) {
        QRomLog.e(tag, t);
    }
}
