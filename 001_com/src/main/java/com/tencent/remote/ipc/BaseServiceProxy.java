/*
 * Client-side Binder proxy that turns each IBaseService call into a Parcel transaction on a remote
 * IBinder. Every method writes the interface token first and then its arguments in a fixed order.
 * It sends a numbered code (1 invokeWithCallback, 2 registerCallback, 3 query, 4 send) that
 * BaseServiceStub.onTransact matches. readException runs before any result is read, so a remote
 * exception is rethrown here first. Both parcels are recycled in finally blocks, whether the call
 * returns or throws.
 */
package com.tencent.remote.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class BaseServiceProxy implements IBaseService {
    private IBinder binder;

    BaseServiceProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    @Override
    public final int invokeWithCallback(String cmd, String params, ISdkActionCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.tencent.assistant.sdk.remote.BaseService");
            _data.writeString(cmd);
            _data.writeString(params);
            // A null callback goes out as a null binder, and the stub's asInterface turns that
            // back into null on the receiving side.
            _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            // Flags 0 makes this a blocking two-way call, so _reply is filled before transact
            // returns.
            this.binder.transact(1, _data, _reply, 0);
            _reply.readException();
            int _result = _reply.readInt();
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final int registerCallback(ISdkActionCallback callback) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.tencent.assistant.sdk.remote.BaseService");
            _data.writeStrongBinder(callback != null ? callback.asBinder() : null);
            this.binder.transact(2, _data, _reply, 0);
            _reply.readException();
            int _result = _reply.readInt();
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final byte[] query(String path, byte[] input) throws RemoteException {

        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.tencent.assistant.sdk.remote.BaseService");
            _data.writeString(path);
            _data.writeByteArray(input);
            this.binder.transact(3, _data, _reply, 0);
            _reply.readException();
            byte[] _result = _reply.createByteArray();
            return _result;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public final void send(String path, byte[] input) throws RemoteException {

        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken("com.tencent.assistant.sdk.remote.BaseService");
            _data.writeString(path);
            _data.writeByteArray(input);
            // send reads no result but still waits for the reply, so a remote exception can
            // surface here.
            this.binder.transact(4, _data, _reply, 0);
            _reply.readException();
        } finally {
            _reply.recycle();
            _data.recycle();
        }

    }
}
