/*
 * Queries weather and location from a service across Binder, and each call returns an LBSApiResult
 * or null. Proxy writes the token and the string arguments, blocks on transact, then reads a
 * presence marker and the result. Stub.onTransact mirrors this: it reads the arguments in order,
 * then writes the marker and the result after writeNoException. asInterface returns the local
 * object in the same process and a Proxy elsewhere.
 */
package com.tencent.tws.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ILbsApiService extends IInterface {
	public static abstract class Stub extends Binder implements ILbsApiService {
		/**
		 * Token written first by every Proxy call and checked by enforceInterface on the receiving
		 * side.
		 */
		private static final String DESCRIPTOR = "com.tencent.tws.api.ILbsApiService";
		/**
		 * Codes shared by Proxy and onTransact; they must stay equal on both sides.
		 */
		static final int TRANSACTION_asyncGetWeatherInfo = 1;
		static final int TRANSACTION_asyncGetWeatherInfoWithCity = 2;
		static final int TRANSACTION_asyncGetLocationInfo = 3;

		public Stub() {
			// Attaching lets queryLocalInterface return this object within its own process.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an ILbsApiService interface, generating a proxy if needed.
		 */
		public static ILbsApiService asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			// A local implementation is used directly, so its calls skip parceling; other binders
			// get a Proxy.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin == null) || !(iin instanceof ILbsApiService))) {
				return new Proxy(obj);
			}
			return ((ILbsApiService) iin);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				// Replies to an interface query with the descriptor.
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_asyncGetWeatherInfo: {
				data.enforceInterface(DESCRIPTOR);
				String packageName = data.readString();
				LBSApiResult _result = this.asyncGetWeatherInfo(packageName);
				// Comes before the result, so the Proxy's readException sees success before it
				// reads the marker.
				reply.writeNoException();
				// A null result is written as 0, which the Proxy reads back as null.
				if (_result != null) {
					reply.writeInt(1);
					// PARCELABLE_WRITE_RETURN_VALUE tells the result that it is being written as a
					// return value.
					_result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
				} else {
					reply.writeInt(0);
				}
				return true;
			}
			case TRANSACTION_asyncGetWeatherInfoWithCity: {
				data.enforceInterface(DESCRIPTOR);
				String packageName = data.readString();
				// The city name is read second, because Proxy.asyncGetWeatherInfoWithCity writes
				// the package name first.
				String cityName = data.readString();
				LBSApiResult _result = this.asyncGetWeatherInfoWithCity(packageName, cityName);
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
			case TRANSACTION_asyncGetLocationInfo: {
				data.enforceInterface(DESCRIPTOR);
				String packageName = data.readString();
				LBSApiResult _result = this.asyncGetLocationInfo(packageName);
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

		private static class Proxy implements ILbsApiService {
			/**
			 * Binder of the remote service.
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
			public LBSApiResult asyncGetWeatherInfo(String packageName) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				LBSApiResult _result = null;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(packageName);
					// Flags 0 makes this a two-way call that blocks until the service returns.
					mRemote.transact(Stub.TRANSACTION_asyncGetWeatherInfo, data, reply, 0);
					reply.readException();
					// A zero marker leaves _result null; any other value means a result follows
					// for LBSApiResult.CREATOR to read.
					if (0 != reply.readInt()) {
						_result = LBSApiResult.CREATOR.createFromParcel(reply);
					}
				} finally {
					// Parcels are recycled in finally, after the result has been read out of
					// reply.
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public LBSApiResult asyncGetWeatherInfoWithCity(String packageName, String cityName) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				LBSApiResult _result = null;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(packageName);
					data.writeString(cityName);
					mRemote.transact(Stub.TRANSACTION_asyncGetWeatherInfoWithCity, data, reply, 0);
					reply.readException();
					if (0 != reply.readInt()) {
						_result = LBSApiResult.CREATOR.createFromParcel(reply);
					}
				} finally {
					reply.recycle();
					data.recycle();
				}
				return _result;
			}

			@Override
			public LBSApiResult asyncGetLocationInfo(String packageName) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				LBSApiResult _result = null;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(packageName);
					mRemote.transact(Stub.TRANSACTION_asyncGetLocationInfo, data, reply, 0);
					reply.readException();
					// Same marker rule as in asyncGetWeatherInfo.
					if (0 != reply.readInt()) {
						_result = LBSApiResult.CREATOR.createFromParcel(reply);
					}
				} finally {
					reply.recycle();
					data.recycle();
				}
				return _result;
			}
		}
	}

	public LBSApiResult asyncGetWeatherInfo(String packageName) throws RemoteException;

	public LBSApiResult asyncGetWeatherInfoWithCity(String packageName, String cityName) throws RemoteException;

	public LBSApiResult asyncGetLocationInfo(String packageName) throws RemoteException;
}
