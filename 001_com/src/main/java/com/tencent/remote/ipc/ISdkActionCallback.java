/*
 * Binder callback interface that carries one byte-array result per onResult call.
 */
package com.tencent.remote.ipc;

import android.os.IInterface;
import android.os.RemoteException;

public interface ISdkActionCallback extends IInterface {

    void onResult(byte[] data) throws RemoteException;
}
