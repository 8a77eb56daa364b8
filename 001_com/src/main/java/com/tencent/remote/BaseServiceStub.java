/*
 * Service-side Binder base: subclasses implement the four BaseService methods, and onTransact
 * unpacks each incoming Parcel into a call on them. asInterface is the client's entry point. It
 * returns the object itself when the binder lives in the same process, and otherwise wraps it in a
 * BaseServiceProxy, whose parcels this class reads.
 */
package com.tencent.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BaseServiceStub extends Binder
  implements BaseService
{
  public static BaseService asInterface(IBinder binder)
  {
    BaseService service;
    if (binder == null)
      service = null;
    else
    {
      // A non-null local interface means the caller shares this process, so calls go straight to
      // the object without parceling.
      IInterface localInterface = binder.queryLocalInterface("com.tencent.assistant.sdk.remote.BaseService");
      if ((localInterface != null) && ((localInterface instanceof BaseService)))
        service = (BaseService)localInterface;
      else
        service = new BaseServiceProxy(binder);
    }
    return service;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean handled = true;
    switch (code)
    {
    case 1:
    {
      // Rejects a transaction whose descriptor differs; arguments are read in the exact order the
      // proxy wrote them.
      data.enforceInterface("com.tencent.assistant.sdk.remote.BaseService");
      int executeResult = execute(data.readString(), data.readString(), CallbackHelper.asInterface(data.readStrongBinder()));
      // writeNoException must come before the result, because the proxy calls readException before
      // reading the value.
      reply.writeNoException();
      reply.writeInt(executeResult);
      break;
    }
    case 2:
    {
      data.enforceInterface("com.tencent.assistant.sdk.remote.BaseService");
      int registerResult = registerCallback(CallbackHelper.asInterface(data.readStrongBinder()));
      reply.writeNoException();
      reply.writeInt(registerResult);
      break;
    }
    case 3:
    {
      data.enforceInterface("com.tencent.assistant.sdk.remote.BaseService");
      byte[] response = request(data.readString(), data.createByteArray());
      reply.writeNoException();
      reply.writeByteArray(response);
      break;
    }
    case 4:
      data.enforceInterface("com.tencent.assistant.sdk.remote.BaseService");
      dispatch(data.readString(), data.createByteArray());
      reply.writeNoException();
      break;
    case 1598968902:
      // Answers the descriptor query with the interface name, without enforcing a token first.
      reply.writeString("com.tencent.assistant.sdk.remote.BaseService");
      break;
    default:
      // Unrecognized codes go to Binder, which handles the system codes it knows and otherwise
      // returns false.
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
}
