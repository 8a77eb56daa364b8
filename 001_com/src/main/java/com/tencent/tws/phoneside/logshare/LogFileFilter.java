/*
 * Accepts only file names ending in lowercase .log, as used by LogManager.loadLocalLogs; the
 * constructor argument is ignored.
 */
package com.tencent.tws.phoneside.logshare;

import java.io.File;
import java.io.FilenameFilter;

final class LogFileFilter implements FilenameFilter {

    LogFileFilter(LogManager logManager) {
    }

    @Override
    public final boolean accept(File dir, String filename) {
        return filename.endsWith(".log");
    }
}
