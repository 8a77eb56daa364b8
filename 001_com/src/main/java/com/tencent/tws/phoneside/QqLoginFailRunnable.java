/*
 * Logs a quick-login error message and shows the matching failure string as a toast on the home
 * screen.
 */
package com.tencent.tws.phoneside;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.qrom.widget.Toast;

import qrom.component.log.QRomLog;

final class QqLoginFailRunnable implements Runnable {
    private HomeActivity activity;
    private String message;
    
    QqLoginFailRunnable(HomeActivity activity, String msg) {
        this.activity = activity;
        this.message = msg;
    }

    @Override
    public final void run() {
        QRomLog.e("HomeActivity", "QQ login fail, err msg is : " + this.message);
        Toast.makeText(this.activity, R.string.qq_quick_login_fail,
                1).show();        
    }

}
