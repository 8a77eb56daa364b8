/*
 * Receiving base for ISdkActionCallback: subclasses implement onResult, and onTransact decodes
 * transaction 1 into that call. The constructor attaches the stub under its descriptor. Because of
 * that, asInterface on a binder from this process returns the stub itself and skips the proxy.
 */
package com.tencent.remote.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class SdkActionCallbackStub extends Binder implements ISdkActionCallback {
    public SdkActionCallbackStub() {
        attachInterface(this, "com.tencent.assistant.sdk.remote.SDKActionCallback");
    }

    public static ISdkActionCallback asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface i = binder.queryLocalInterface("com.tencent.assistant.sdk.remote.SDKActionCallback");
        // A binder from another process has no local interface, so it is wrapped in
        // SdkActionCallbackProxy.
        if (i == null || !(i instanceof ISdkActionCallback)) {
            return new SdkActionCallbackProxy(binder);
        }
        return (ISdkActionCallback) i;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        boolean ret = true;
        switch (code) {
            case 1:
                data.enforceInterface("com.tencent.assistant.sdk.remote.SDKActionCallback");
                // Nothing is written to reply, which matches the proxy's one-way send with a null
                // reply parcel.
                this.onResult(data.createByteArray());
                break;
            case 1598968902:
                reply.writeString("com.tencent.assistant.sdk.remote.SDKActionCallback");
                break;
            default:
                ret = super.onTransact(code, data, reply, flags);
                break;
        }
        return ret;
    }
}
