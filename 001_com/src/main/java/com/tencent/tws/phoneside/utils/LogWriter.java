package com.tencent.tws.phoneside.utils;

import com.tencent.tws.phoneside.lookup.FileLogger;

/**
 * Time log of notification sends, written through FileLogger.
 */
public class LogWriter {
    private static final LogWriter sInstance = new LogWriter();

    public static LogWriter open() {
        FileLogger.getInstance();
        return sInstance;
    }

    public void print(String msg) {
        FileLogger.writeLog(msg);
    }
}
