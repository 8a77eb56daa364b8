/*
 * Server-side base for IBaseService: subclasses implement the four methods, and this class decodes
 * incoming Binder transactions into calls on them. asInterface returns the local object when
 * queryLocalInterface yields an IBaseService, and otherwise wraps the binder in a
 * BaseServiceProxy. onTransact reads the arguments in exactly the order the proxy writes them and
 * calls the method. It then writes a no-exception marker followed by any result.
 */
package com.tencent.remote.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseServiceStub extends Binder implements IBaseService {

    public static IBaseService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface i = binder.queryLocalInterface("com.tencent.assistant.sdk.remote.BaseService");
        // Anything from queryLocalInterface that is not an IBaseService is wrapped in a proxy
        // rather than cast.
        if (i == null || !(i instanceof IBaseService)) {
            return new BaseServiceProxy(binder);
        }
        return (IBaseService) i;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        int _result;
        boolean ret = true;
        switch (code) {
            case 1:
                data.enforceInterface("com.tencent.assistant.sdk.remote.BaseService");
                // Reads follow the proxy's write order of cmd, params, then the callback binder,
                // which SdkActionCallbackStub.asInterface wraps or leaves null.
                _result = this.invokeWithCallback(data.readString(), data.readString(), SdkActionCallbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeInt(_result);
               break;
            case 2:
                data.enforceInterface("com.tencent.assistant.sdk.remote.BaseService");
                _result = this.registerCallback(SdkActionCallbackStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                reply.writeInt(_result);
               break;
            case 3:
                data.enforceInterface("com.tencent.assistant.sdk.remote.BaseService");
                byte[] data_result = this.query(data.readString(), data.createByteArray());
                reply.writeNoException();
                reply.writeByteArray(data_result);
                break;
            case 4:
                data.enforceInterface("com.tencent.assistant.sdk.remote.BaseService");
                this.send(data.readString(), data.createByteArray());
                reply.writeNoException();
                break;
            // For this code the stub answers with the descriptor string instead of calling a
            // service method.
            case 1598968902:
                reply.writeString("com.tencent.assistant.sdk.remote.BaseService");
                break;
            default:
                // Unknown codes go to Binder's default handling, and its return value is passed
                // back.
                ret = super.onTransact(code, data, reply, flags);
                break;
        }
        return ret;
    }
}
