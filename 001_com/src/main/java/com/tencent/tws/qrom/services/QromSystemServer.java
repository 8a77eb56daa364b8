/*
 * Starts a dedicated thread that may register the dispose icon and permission manager services
 * with ServiceManager, depending on two system properties. It then runs a Looper on that thread,
 * so both services are created there. The constructor starts the thread at once, and registration
 * happens asynchronously after it returns.
 */
package com.tencent.tws.qrom.services;

import android.content.Context;
import android.os.Looper;
import android.os.ServiceManager;
import android.os.SystemProperties;
import android.util.Log;

public class QromSystemServer {

    Context mContext = null;

    public QromSystemServer(Context mContext) {
        this.mContext = mContext;
        init();
    }

    class QromServerThread extends Thread {
        private static final String TAG = "QromSystemServer";

        QromPowerSaveManagerService tpsms = null;
        QromActivityService tas = null;
        QromWifiService tws = null;
        QromPowerManagerService tpms = null; 

        @Override
        public void run() {
            Log.d(TAG, "QromServerThread run");
            // The looper is prepared before the services are built, so any Handler they create
            // binds to this thread. Looper.loop at the end keeps the thread alive.
            Looper.prepare();
            int iDisposeIconEnableLoad = 0;
            try {
                String tmpStr = SystemProperties.get("qrom_disposeIcon_enable", "0");
                // A non-numeric property is caught and leaves 0, which keeps the service off. Only
                // exactly 1 enables it.
                iDisposeIconEnableLoad = Integer.parseInt(tmpStr);
            } catch (NumberFormatException e) {
            }
            Log.v(TAG, "#########  iDisposeIconEnableLoad = " + iDisposeIconEnableLoad);
            if(iDisposeIconEnableLoad==1){
                ServiceManager.addService("QromDisposeIconManagerService",
                        new QromDisposeIconManagerService(mContext));
            }

            int iPermissionEnableLoad = 0;
            try {
                String tmpStr = SystemProperties.get("qrom_permission_enable", "0");
                iPermissionEnableLoad = Integer.parseInt(tmpStr);
            } catch (NumberFormatException e) {
            }
            Log.v(TAG, "#########  iPermissionEnableLoad = " + iPermissionEnableLoad);
            if(iPermissionEnableLoad==1){
                ServiceManager.addService("QromPermissionManager",
                        new QromPermissionManagerService(mContext));
            }

            Looper.loop();
        }
    }

    /**
     * Called from the constructor, so each QromSystemServer instance starts its own thread.
     */
    void init() {
        QromServerThread mQromServerThread = new QromServerThread();
        mQromServerThread.setName("com.tencent.qrom.ServerThread");
        mQromServerThread.start();
    }
}
