/*
 * Registers a calling package with an auth service across Binder. Proxy sends the package name and
 * blocks for a reply. Stub.onTransact reads the name back, calls asyncRegApp, and writes a
 * presence marker plus the TwsAuthApiResult, or 0 when the result is null.
 */
package com.tencent.tws.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ITwsAuthService extends IInterface {
	public static abstract class Stub extends Binder implements ITwsAuthService {
		/**
		 * Token written first by the Proxy and checked by enforceInterface; both sides must match.
		 */
		private static final String DESCRIPTOR = "com.tencent.tws.api.ITwsAuthService";
		/**
		 * The only code this interface handles; Proxy and onTransact must agree on it.
		 */
		static final int TRANSACTION_asyncRegApp = 1;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an ITwsAuthService interface, generating a proxy if needed.
		 */
		public static ITwsAuthService asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// In the same process the local object is used directly; otherwise a Proxy wraps the
			// binder.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin == null) || !(iin instanceof ITwsAuthService))) {
				return new Proxy(obj);
			}
			return ((ITwsAuthService) iin);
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
			case TRANSACTION_asyncRegApp: {
				data.enforceInterface(DESCRIPTOR);
				String packageName = data.readString();
				TwsAuthApiResult _result = this.asyncRegApp(packageName);
				// Comes before the result, so the Proxy's readException sees success.
				reply.writeNoException();
				// A null result is written as 0, which the Proxy reads back as null.
				if (_result != null) {
					reply.writeInt(1);
					_result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				} else {
					reply.writeInt(0);
				}
				return true;
			}
			}
			// Unknown codes fall back to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements ITwsAuthService {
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
			public TwsAuthApiResult asyncRegApp(String packageName) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				TwsAuthApiResult _result = null;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(packageName);
					// Flags 0 makes this call wait for the service to return.
					mRemote.transact(Stub.TRANSACTION_asyncRegApp, data, reply, 0);
					reply.readException();
					// Zero leaves the result null; a nonzero marker means TwsAuthApiResult.CREATOR
					// reads one from reply.
					if (0 != reply.readInt()) {
						_result = TwsAuthApiResult.CREATOR.createFromParcel(reply);
					}
				} finally {
					// Recycled in finally, whether or not transact threw.
					reply.recycle();
					data.recycle();
				}
				return _result;
			}
		}
	}

	public TwsAuthApiResult asyncRegApp(String packageName) throws RemoteException;
}
