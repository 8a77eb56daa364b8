/*
 * Carries a file transfer's progress, error, completion and cancellation events across Binder.
 * Proxy writes the interface token and each call's arguments into a Parcel and waits for the
 * reply. Stub.onTransact reads them back in the same order and calls the matching method on the
 * local implementation. asInterface picks the local object when the binder lives in the same
 * process, and a Proxy otherwise.
 */
package com.tencent.tws.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IFileTransferListener extends IInterface {
	public static abstract class Stub extends Binder implements IFileTransferListener {
		/**
		 * Written first by every Proxy call and checked by enforceInterface, so both sides must
		 * use the same string.
		 */
		private static final String DESCRIPTOR = "com.tencent.tws.api.IFileTransferListener";
		/**
		 * Codes shared by Proxy and onTransact; changing them on one side alone sends calls to the
		 * wrong method.
		 */
		static final int TRANSACTION_onTransferProgress = 1;
		static final int TRANSACTION_onTransferError = 2;
		static final int TRANSACTION_onTransferComplete = 3;
		static final int TRANSACTION_onTransferCancel = 4;

		public Stub() {
			// Registers this object so that queryLocalInterface in asInterface finds it within the
			// same process.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an IFileTransferListener interface, generating a proxy if needed.
		 */
		public static IFileTransferListener asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// A local match is returned directly and its calls skip parceling; any other binder is
			// wrapped in a Proxy.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin == null) || !(iin instanceof IFileTransferListener))) {
				return new Proxy(obj);
			}
			return ((IFileTransferListener) iin);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				// Answers the interface query with the descriptor, so callers can tell which
				// interface the binder serves.
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_onTransferProgress: {
				// Reads request id, path and progress in the order Proxy.onTransferProgress writes
				// them.
				data.enforceInterface(DESCRIPTOR);
				long requestId = data.readLong();
				String dstPath = data.readString();
				long progress = data.readLong();
				this.onTransferProgress(requestId, dstPath, progress);
				// Lets the caller's readException see success.
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onTransferError: {
				data.enforceInterface(DESCRIPTOR);
				long requestId = data.readLong();
				String dstPath = data.readString();
				int errorCode = data.readInt();
				this.onTransferError(requestId, dstPath, errorCode);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onTransferComplete: {
				data.enforceInterface(DESCRIPTOR);
				long requestId = data.readLong();
				String filePath = data.readString();
				this.onTransferComplete(requestId, filePath);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_onTransferCancel: {
				data.enforceInterface(DESCRIPTOR);
				long requestId = data.readLong();
				int reason = data.readInt();
				this.onTransferCancel(requestId, reason);
				reply.writeNoException();
				return true;
			}
			}
			// Unknown codes fall back to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IFileTransferListener {
			/**
			 * The remote listener's binder; every call is a transaction on it.
			 */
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
			public void onTransferProgress(long requestId, String dstPath, long progress) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeLong(requestId);
					data.writeString(dstPath);
					data.writeLong(progress);
					// Flags 0 makes this a two-way call that blocks until the listener returns;
					// readException rethrows any exception the listener's side reported.
					mRemote.transact(Stub.TRANSACTION_onTransferProgress, data, reply, 0);
					reply.readException();
				} finally {
					// Both parcels go back to the pool even when transact throws.
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void onTransferError(long requestId, String dstPath, int errorCode) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeLong(requestId);
					data.writeString(dstPath);
					data.writeInt(errorCode);
					mRemote.transact(Stub.TRANSACTION_onTransferError, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void onTransferComplete(long requestId, String filePath) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeLong(requestId);
					data.writeString(filePath);
					mRemote.transact(Stub.TRANSACTION_onTransferComplete, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void onTransferCancel(long requestId, int reason) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeLong(requestId);
					// The cancel call carries a reason int instead of a path.
					data.writeInt(reason);
					mRemote.transact(Stub.TRANSACTION_onTransferCancel, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}

	public void onTransferProgress(long requestId, String dstPath, long progress) throws RemoteException;

	public void onTransferError(long requestId, String dstPath, int errorCode) throws RemoteException;

	public void onTransferComplete(long requestId, String filePath) throws RemoteException;

	public void onTransferCancel(long requestId, int reason) throws RemoteException;
}
