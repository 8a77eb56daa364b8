/*
 * Proxy that forwards onResult to a remote callback binder as transaction 1 with the one-way flag,
 * so the caller does not wait.
 */
package com.tencent.remote.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class SdkActionCallbackProxy implements ISdkActionCallback {
    private IBinder binder;

    SdkActionCallbackProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final void onResult(byte[] data) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.tencent.assistant.sdk.remote.SDKActionCallback");
            _data.writeByteArray(data);
            // The reply parcel is null because of the one-way flag, so no remote exception comes
            // back.
            this.binder.transact(1, _data, null, 1);
        } finally {
            _data.recycle();
        }
    }
}
