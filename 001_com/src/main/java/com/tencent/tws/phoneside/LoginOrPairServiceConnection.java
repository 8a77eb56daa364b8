/*
 * Connects the login-or-pair screen to the connection service and runs any connect request that
 * was queued before the binding finished.
 */
package com.tencent.tws.phoneside;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tencent.tws.framework.common.IConnectService;

import qrom.component.log.QRomLog;

final class LoginOrPairServiceConnection implements ServiceConnection {

    private LoginOrPairActivity activity;

    LoginOrPairServiceConnection(LoginOrPairActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        QRomLog.v("LoginOrPairActivity", "onServiceDisconnected Name : " + name);
        activity.connectService = null;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        QRomLog.v("LoginOrPairActivity", "onServiceConnected Name : " + name.getPackageName() +
            " , getActivity().getPackageName() : " + activity.getPackageName());
        // The proxy is stored only when the service's package matches the activity's own, compared
        // without case.
        if(name.getPackageName().equalsIgnoreCase(activity.getPackageName())) {
            activity.connectService = IConnectService.Stub.asInterface(service);
        }

        // pendingConnect runs whether or not the proxy was stored, then is cleared, so each queued
        // task runs at most once.
        if (activity.pendingConnect != null) {
            activity.pendingConnect.run();
            activity.pendingConnect = null;
        }
    }
}
