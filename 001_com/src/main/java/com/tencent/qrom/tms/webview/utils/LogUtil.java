/*
 * Forwards info log lines to QRomLog.i, with tag and message unchanged.
 */
package com.tencent.qrom.tms.webview.utils;

import qrom.component.log.QRomLog;

public class LogUtil {

    public static void i(String tag, String msg) {
        QRomLog.i(tag, msg);
    }
}
