/*
 * Shows a short toast on the activity's context announcing that the named transfer has completed.
 */
package com.tencent.tws.phoneside;

import android.widget.Toast;

final class ApkTransferToastRunnable implements Runnable {
    private ApkFileListActivity activity;
    private String message;
    
    ApkTransferToastRunnable(ApkFileListActivity activity, String msg) {
        this.activity = activity;
        this.message = msg;
    }

    @Override
    public final void run() {
        // The message is the prefix, so "app.apk" gives "app.apk transfer Complete ".
        Toast.makeText(activity.context, message + " transfer Complete ", Toast.LENGTH_SHORT).show();
    }

}
