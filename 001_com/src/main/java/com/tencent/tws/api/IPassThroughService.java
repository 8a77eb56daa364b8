/*
 * Defines a Binder interface for sending raw byte data from one package to a target package and
 * for registering or unregistering a package as a data receiver. Each of the three calls has its
 * own transaction code. The Proxy writes the interface token and the arguments into a Parcel. The
 * Stub's onTransact checks the token, reads the arguments back in the same order and calls the
 * matching method on the serving object. Results follow the no-exception marker in the reply: a
 * long for sendData, and an int standing for a boolean for the two registration calls. asInterface
 * returns the local object when the binder is in this process and a Proxy otherwise.
 */
package com.tencent.tws.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPassThroughService extends IInterface {
	public static abstract class Stub extends Binder implements IPassThroughService {
		private static final String DESCRIPTOR = "com.tencent.tws.api.IPassThroughService";

		/**
		 * Codes 1 to 3 route the three calls; the Proxy and onTransact must use the same value for
		 * each.
		 */
		static final int TRANSACTION_sendData = 1;

		static final int TRANSACTION_regDataRecver = 2;
		static final int TRANSACTION_unRegDataRecver = 3;

		/**
		 * Construct the stub at attach it to the interface.
		 */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an IPassThroughService interface,
		 * generating a proxy if needed.
		 */
		public static IPassThroughService asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin == null) || !(iin instanceof IPassThroughService))) {
				return new Proxy(obj);
			}
			return ((IPassThroughService) iin);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_sendData: {
				data.enforceInterface(DESCRIPTOR);
				String pkgName = data.readString();
				// The byte array is read between the two strings because the Proxy writes it
				// there. Changing the order on one side only would shift every later field.
				byte[] oData = data.createByteArray();
				String strTargetPkgName = data.readString();
				long nRet  = this.sendData(pkgName, oData, strTargetPkgName);
				reply.writeNoException();
				// The result is written after writeNoException, so the Proxy's readException runs
				// first and readLong then finds this value.
				reply.writeLong(nRet);
				return true;
			}
			//注册数据接收器
			case TRANSACTION_regDataRecver: {
				data.enforceInterface(DESCRIPTOR);
				String pkgName = data.readString();
				boolean bRet = this.regDataRecver(pkgName);
				reply.writeNoException();
				// A boolean crosses the binder as an int: 1 for true and 0 for false.
				reply.writeInt(bRet ? 1 : 0);
				return true;
			}

			//取消注册数据接收器
			case TRANSACTION_unRegDataRecver: {
				data.enforceInterface(DESCRIPTOR);
				String pkgName = data.readString();
				boolean bRet = this.unRegDataRecver(pkgName);
				reply.writeNoException();
				reply.writeInt(bRet ? 1 : 0);
				return true;
			}

			}
			// Codes other than these three fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IPassThroughService {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public long sendData(String pkgName, byte[] datas, String strTargetPkgName) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				long nRet = -1;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(pkgName);
					data.writeByteArray(datas);
					data.writeString(strTargetPkgName);
					mRemote.transact(Stub.TRANSACTION_sendData, data, reply, 0);
					// Rethrows here any exception the serving side reported, before the long
					// result is read.
					reply.readException();
					nRet  = reply.readLong();
				} finally {
					// Parcels are recycled in finally, so they are released even if transact or
					// readException throws.
					reply.recycle();
					data.recycle();
				}
				return nRet;
			}
			
			//注册数据接收器
			public boolean regDataRecver(String pkgName) throws RemoteException
			{
				boolean bResult = false;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(pkgName);
					mRemote.transact(Stub.TRANSACTION_regDataRecver, data, reply, 0);
					reply.readException();
					// Any nonzero int reads as true, so the 1 that onTransact writes for true
					// comes back as true.
					bResult = (0 != reply.readInt());
				} finally {
					reply.recycle();
					data.recycle();
				}
				return bResult;
			}
			
			//取消注册数据接收函数
			public boolean unRegDataRecver(String pkgName) throws RemoteException
			{
				boolean bResult = false;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(pkgName);
					mRemote.transact(Stub.TRANSACTION_unRegDataRecver, data, reply, 0);
					reply.readException();
					// Same decoding as regDataRecver: 0 gives false and anything else gives true.
					bResult = (0 != reply.readInt());
				} finally {
					reply.recycle();
					data.recycle();
				}
				return bResult;
			}
			
		}
	}

	public long sendData(String targetPkgName, byte[] data, String strTargetPkgName) throws RemoteException;
	
	public boolean regDataRecver(String pkgName) throws RemoteException;
	
	public boolean unRegDataRecver(String pkgName) throws RemoteException;
}
