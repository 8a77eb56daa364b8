/*
 * Forwards each call to QRomLog by level. Both b overloads are debug and print only under
 * QRomLog's debug rule, while a, d and e always print.
 */
package qrom.component.log;

/**
 * Short form of QRomLog: a = info, b = debug, d = warning, e = error.
 */
public class b {
    public static void a(String tag, String msg) {
        QRomLog.i(tag, msg);
    }

    public static void b(String tag, String msg) {
        QRomLog.d(tag, msg);
    }

    public static void b(String tag, Throwable t) {
        QRomLog.d(tag, t);
    }

    public static void d(String tag, String msg) {
        QRomLog.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        QRomLog.e(tag, msg);
    }
}
