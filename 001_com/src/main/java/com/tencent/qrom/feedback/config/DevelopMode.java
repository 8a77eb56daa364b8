/*
 * Reports developer mode, which is on when a marker file exists on external storage.
 */
package com.tencent.qrom.feedback.config;

import java.io.File;

public class DevelopMode {
    private static boolean sIsInDev = false;
    static{
        // Checked once at class load, so creating the file later has no effect until reloaded.
        sIsInDev = new File("/sdcard/feedback/dev").exists();
    }
    public static boolean isOpen() {
        return sIsInDev;
    }
}
