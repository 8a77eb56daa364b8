/*
 * Client-side Binder proxy that turns each service call into a Parcel transaction on the remote
 * IBinder. Each method obtains two parcels and writes the interface descriptor, then the arguments
 * in a fixed order. It transacts with the method's code and calls readException to rethrow any
 * error the remote side reported. It then reads the result and recycles both parcels in finally,
 * even on failure. The codes 1 to 4 and the argument order must stay identical to the matching
 * cases in BaseServiceStub.onTransact.
 */
package com.tencent.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class BaseServiceProxy
  implements BaseService
{
  /**
   * Binder of the remote object; asBinder returns it unchanged.
   */
  private IBinder remote;

  BaseServiceProxy(IBinder remote)
  {
    this.remote = remote;
  }

  @Override
  public final IBinder asBinder()
  {
    return this.remote;
  }

  @Override
  public final void dispatch(String key, byte[] payload)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      // The descriptor must equal the string the stub enforces, or the remote enforceInterface
      // rejects the call.
      data.writeInterfaceToken("com.tencent.assistant.sdk.remote.BaseService");
      data.writeString(key);
      data.writeByteArray(payload);
      // Flags 0 makes this a blocking two-way call, so the reply parcel is filled before transact
      // returns.
      this.remote.transact(4, data, reply, 0);
      reply.readException();
      return;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public final int execute(String action, String params, Callback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.tencent.assistant.sdk.remote.BaseService");
      data.writeString(action);
      data.writeString(params);
      // A null callback is sent as a null binder, which the stub turns back into a null callback.
      data.writeStrongBinder(callback != null ? callback.asBinder() : null);
      this.remote.transact(1, data, reply, 0);
      reply.readException();
      int result = reply.readInt();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public final int registerCallback(Callback callback)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.tencent.assistant.sdk.remote.BaseService");
      data.writeStrongBinder(callback != null ? callback.asBinder() : null);
      this.remote.transact(2, data, reply, 0);
      reply.readException();
      int result = reply.readInt();
      return result;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }

  @Override
  public final byte[] request(String key, byte[] payload)
    throws RemoteException
  {
    Parcel data = Parcel.obtain();
    Parcel reply = Parcel.obtain();
    try
    {
      data.writeInterfaceToken("com.tencent.assistant.sdk.remote.BaseService");
      data.writeString(key);
      data.writeByteArray(payload);
      this.remote.transact(3, data, reply, 0);
      reply.readException();
      // createByteArray yields null when the service wrote a null array.
      byte[] response = reply.createByteArray();
      return response;
    }
    finally
    {
      reply.recycle();
      data.recycle();
    }
  }
}
