/*
 * Runnable that makes sure a file named daemon exists in the app's files directory and then asks
 * the DaemonManager to connect to the daemon. The file is created only when absent, and a creation
 * failure is printed but does not stop the connect attempt.
 */
package com.tencent.tws.devicemanager.daemon;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import qrom.component.log.QRomLog;

final class DaemonSetupTask implements Runnable {

    private DaemonManager manager;
    private Context context;

    DaemonSetupTask(DaemonManager daemonManager, Context context) {
        this.manager = daemonManager;
        this.context = context;
    }

    @Override
    public final void run() {
        // create file to be used
        String fileDir = context.getFilesDir().toString();
        String daemonSocketFile = fileDir + File.separator + "daemon";
        File f = new File(daemonSocketFile);
        if (!f.exists()) {
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Logging isFile shows whether the file actually exists after the creation step.
        QRomLog.i("DaemonManager", "fileDir = " + fileDir + ", isFile = " + f.isFile() + ", daemonSocketFile = " + daemonSocketFile);
        manager.connectDaemon(context);
    }
}
