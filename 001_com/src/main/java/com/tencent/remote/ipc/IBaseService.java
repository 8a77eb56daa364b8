/*
 * Binder interface with four calls: a command with a callback, callback registration, a byte-array
 * query that returns bytes, and a byte-array send that returns nothing.
 */
package com.tencent.remote.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface IBaseService extends IInterface {
    int invokeWithCallback(String cmd, String params, ISdkActionCallback callback) throws RemoteException;

    int registerCallback(ISdkActionCallback callback) throws RemoteException;

    byte[] query(String path, byte[] input) throws RemoteException;

    void send(String path, byte[] input) throws RemoteException;
}
