/*
 * Binder interface for device connection control, with four remote calls. Stub runs in the serving
 * process: onTransact checks the descriptor, unpacks the arguments and calls connectDevice or a
 * sibling, which hands off to the async and get methods a subclass supplies, then writes the
 * result back. Proxy2 runs in the calling process and does the reverse: it packs each call into a
 * Parcel and sends it through transact, and its Bt-named methods route into the Parcel methods.
 * Both sides must agree on DESCRIPTOR, on the transaction codes and on the order of values in each
 * Parcel.
 */
package com.tencent.tws.framework.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface IConnectService extends IInterface {
	
	public abstract int connectDevice(String deviceId) throws RemoteException;

	public abstract int disconnectDevice(String deviceId) throws RemoteException;

	public abstract List<String> getDeviceList() throws RemoteException;

	public abstract String getCurrentDevice() throws RemoteException;

	/**
	 * The same four calls under the names that DevConnectService implements and LoginOrPairActivity
	 * calls: Stub hands the calls above on to them, and Proxy2 sends them as the calls above.
	 */
	public abstract int asyncStartConnectBtDev(String deviceId) throws RemoteException;

	public abstract int asyncDisConnecteBtDev(String deviceId) throws RemoteException;

	public abstract List<String> getConnectedBtDevs() throws RemoteException;

	public abstract String getLastConnectedBtDevs() throws RemoteException;

	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends Binder implements IConnectService {
		/**
		 * Proxy2 writes this token with writeInterfaceToken, and onTransact checks it with
		 * enforceInterface. A mismatch makes the check throw before any argument is read.
		 */
		private static final String DESCRIPTOR = "com.tencent.tws.framework.common.IConnectService";

		/** Construct the stub and attach it to the interface. */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/** Cast an IBinder object into an IConnectService interface, generating a proxy if needed. */
		public static IConnectService asInterface(IBinder obj) {
			if (obj == null)  return null;

			// Within the same process, queryLocalInterface returns the Stub itself, so calls go
			// direct without Parcels. Otherwise a Proxy2 wraps the remote binder.
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (iin != null && iin instanceof IConnectService)  return ((IConnectService) iin);

			return new Proxy2(obj);
		}

		public IBinder asBinder() {
			return this;
		}

		public int connectDevice(String deviceID) throws RemoteException {
			return asyncStartConnectBtDev(deviceID);
		}

		public int disconnectDevice(String deviceID) throws RemoteException {
			return asyncDisConnecteBtDev(deviceID);
		}

		public List<String> getDeviceList() throws RemoteException {
			return getConnectedBtDevs();
		}

		public String getCurrentDevice() throws RemoteException {
			return getLastConnectedBtDevs();
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException {
			int connectResult;
			String deviceID;
			List<String> list;
			switch (code) {
			// Answers the framework's query for the interface descriptor.
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			case TRANSACTION_connectDevice:
				data.enforceInterface(DESCRIPTOR);
				deviceID = data.readString();
				connectResult = connectDevice(deviceID);
				// writeNoException must come before the result, because Proxy2 calls readException
				// before it reads the value.
				reply.writeNoException();
				reply.writeInt(connectResult);
				return true;
			case TRANSACTION_disconnectDevice:
				data.enforceInterface(DESCRIPTOR);
				deviceID = data.readString();
				connectResult = disconnectDevice(deviceID);
				reply.writeNoException();
				reply.writeInt(connectResult);
				return true;
			case TRANSACTION_getDeviceList:
				data.enforceInterface(DESCRIPTOR);
				list = getDeviceList();
				reply.writeNoException();
				reply.writeStringList(list);
				return true;
			case TRANSACTION_getCurrentDevice:
				data.enforceInterface(DESCRIPTOR);
				String dataResult = getCurrentDevice();
				reply.writeNoException();
				reply.writeString(dataResult);
				return true;
			}

			// Unknown codes fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Codes count up from FIRST_CALL_TRANSACTION. Proxy2 sends these same constants, and
		 * onTransact switches on them.
		 */
		private static final int	TRANSACTION_connectDevice		= (IBinder.FIRST_CALL_TRANSACTION);
		private static final int	TRANSACTION_disconnectDevice	= (IBinder.FIRST_CALL_TRANSACTION + 1);
		private static final int	TRANSACTION_getDeviceList		= (IBinder.FIRST_CALL_TRANSACTION + 2);
		private static final int	TRANSACTION_getCurrentDevice	= (IBinder.FIRST_CALL_TRANSACTION + 3);

		static final class Proxy2 implements IConnectService {
			private IBinder	mRemote;

			Proxy2(IBinder remote) {
				mRemote = remote;
			}

			public final IBinder asBinder() {
				return mRemote;
			}

			/**
			 * The Bt-named calls are plain aliases here, so either name reaches the remote
			 * connectDevice transaction.
			 */
			public final int asyncStartConnectBtDev(String deviceID) throws RemoteException {
				return connectDevice(deviceID);
			}

			public final int asyncDisConnecteBtDev(String deviceID) throws RemoteException {
				return disconnectDevice(deviceID);
			}

			public final List<String> getConnectedBtDevs() throws RemoteException {
				return getDeviceList();
			}

			public final String getLastConnectedBtDevs() throws RemoteException {
				return getCurrentDevice();
			}

			public final int connectDevice(String deviceID) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(deviceID);
					// Flags 0 makes this a blocking call that waits for the reply.
					mRemote.transact(Stub.TRANSACTION_connectDevice, data,	reply, 0);
					reply.readException();
					result = reply.readInt();
				} finally {
					// The finally block returns both Parcels to the pool even when transact or
					// readException throws.
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			public final int disconnectDevice(String deviceID) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				int result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeString(deviceID);
					mRemote.transact(Stub.TRANSACTION_disconnectDevice, data, reply, 0);
					reply.readException();
					result = reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			public final List<String> getDeviceList() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				List<String> result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_getDeviceList, data, reply, 0);
					reply.readException();
					// Reads the list that onTransact wrote with writeStringList.
					result = reply.createStringArrayList();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}

			public final String getCurrentDevice() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				String result;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_getCurrentDevice, data, reply, 0);
					reply.readException();
					result = reply.readString();
				} finally {
					reply.recycle();
					data.recycle();
				}
				return result;
			}
		}
	}
}
