package com.tencent.remote;

import android.os.IInterface;
import android.os.RemoteException;

import com.tencent.remote.ipc.ISdkActionCallback;

/**
 * The service's calls, in the order of transaction codes 1 to 4 of BaseServiceStub.
 */
public interface BaseService extends IInterface {
    int execute(String action, String params, ISdkActionCallback callback) throws RemoteException;

    int registerCallback(ISdkActionCallback callback) throws RemoteException;

    byte[] request(String key, byte[] payload) throws RemoteException;

    void dispatch(String key, byte[] payload) throws RemoteException;
}
