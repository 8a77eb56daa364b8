/*
 * Binds the notification screen to the location service, storing its AIDL interface in the
 * activity once connected.
 */
package com.tencent.tws.phoneside;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tencent.tws.api.ILbsApiService;

import qrom.component.log.QRomLog;

final class LbsServiceConnection implements ServiceConnection {

    private NotificationActivity activity;

    LbsServiceConnection(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        QRomLog.d(activity.logTag,"onServiceConnected ::::::::::::::::: bind_lbs_service_result!");
        // A connection is stored only when its component class is LBSService; the class-name match
        // ignores case.
        if(name.getClassName().equalsIgnoreCase("com.tencent.tws.phoneside.business.LBSService")){
            QRomLog.d(activity.logTag,"onServiceConnected ::::::::::::::::: bind_lbs_service_success!");
            activity.lbsApiService = ILbsApiService.Stub.asInterface(service);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Disconnect is only logged; lbsApiService is left as it was.
        QRomLog.d(activity.logTag,"onServiceDisconnected");
    }

}
