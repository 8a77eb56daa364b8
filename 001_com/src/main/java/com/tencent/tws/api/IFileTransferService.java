/*
 * Defines a Binder interface with one call, sendFile, which passes a file path, a package name and
 * a listener across processes. The serving side extends Stub, whose onTransact unpacks the
 * arguments in the order the Proxy wrote them and then calls sendFile. A client turns a received
 * IBinder into an IFileTransferService with asInterface. If the binder's object is in the same
 * process, asInterface returns that object. Otherwise it wraps the binder in a Proxy, which packs
 * each call into a Parcel.
 */
package com.tencent.tws.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFileTransferService extends IInterface {
	public static abstract class Stub extends Binder implements IFileTransferService {
		private static final String DESCRIPTOR = "com.tencent.tws.api.IFileTransferService";

		/**
		 * Transaction code that routes sendFile; the Proxy and onTransact must both use this
		 * value.
		 */
		static final int TRANSACTION_sendFile = 1;

		/**
		 * Construct the stub at attach it to the interface.
		 */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an IFileTransferService interface,
		 * generating a proxy if needed.
		 */
		public static IFileTransferService asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			// A null or unrelated local interface means the binder lives in another process, so
			// calls must go through a Proxy.
			if (((iin == null) || !(iin instanceof IFileTransferService))) {
				return new Proxy(obj);
			}
			return ((IFileTransferService) iin);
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
			case TRANSACTION_sendFile: {
				data.enforceInterface(DESCRIPTOR);
				String filePath = data.readString();
				String pkgName = data.readString();
				// The listener travels as a strong binder and is turned back into an
				// IFileTransferListener here.
				IFileTransferListener listener = IFileTransferListener.Stub.asInterface(data.readStrongBinder());
				this.sendFile(filePath, pkgName, listener);
				reply.writeNoException();
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IFileTransferService {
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
			public void sendFile(String filePath, String pkgName, IFileTransferListener listener) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(filePath);
					data.writeString(pkgName);
					data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
					mRemote.transact(Stub.TRANSACTION_sendFile, data, reply, 0);
					// Rethrows on the calling side any exception that the serving side wrote into
					// the reply.
					reply.readException();
				} finally {
					// Both parcels are recycled in finally, so they are released even when
					// transact or readException throws.
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

	public void sendFile(String filePath, String pkgName, IFileTransferListener listener) throws RemoteException;
}
