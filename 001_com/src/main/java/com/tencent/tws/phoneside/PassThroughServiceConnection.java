/*
 * Keeps the application's pass-through service proxy in step with the binding and, on connect,
 * registers the device manager package as a data receiver.
 */
package com.tencent.tws.phoneside;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.tencent.tws.api.IPassThroughService;

final class PassThroughServiceConnection implements ServiceConnection {
   
    private TheApplication application;
    
    PassThroughServiceConnection(TheApplication app) {
        this.application = app;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        application.passThroughService = null;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // asInterface returns null for a null binder; the check below covers that case by printing
        // a message instead of registering.
        application.passThroughService =  IPassThroughService.Stub.asInterface(service);
        
        try{
            if(application.passThroughService != null){
                application.passThroughService.regDataRecver("com.tencent.tws.devicemanager");
            } else{
                System.out.println("phone _ mIPassService is null...");
            }
        } catch(RemoteException e){
            // A RemoteException from registration is only printed, and the proxy stays set.
            e.printStackTrace();
        }
    }

}
