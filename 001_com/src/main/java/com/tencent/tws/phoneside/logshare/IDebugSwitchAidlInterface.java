/*
 * Binder interface with two calls, each taking one string, that turn a debug switch on and off.
 * DebugSwitchAidlStub unpacks incoming transactions: it checks the interface descriptor, reads the
 * package name, calls enableDebug or disableDebug, then writes an empty success reply. Stub passes
 * those two calls on to swicthOpen and swicthClose.
 */
package com.tencent.tws.phoneside.logshare;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDebugSwitchAidlInterface extends IInterface {
	/**
	 * Local-side IPC implementation stub class.
	 */
	public static abstract class DebugSwitchAidlStub extends Binder implements
			IDebugSwitchAidlInterface {
		private static final String DESCRIPTOR = "com.tencent.tws.phoneside.logshare.IDebugSwitchAidlInterface";

		/** Construct the stub at attach it to the interface. */
		public DebugSwitchAidlStub() {
			// Registers this object under DESCRIPTOR, so a queryLocalInterface with that
			// descriptor in the same process returns it directly.
			this.attachInterface(this, DESCRIPTOR);
		}

		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply,
				int flags) throws RemoteException {
			switch (code) {
			// Answers the framework's descriptor query, so clients can confirm which interface
			// they hold.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_enableDebug: {
				data.enforceInterface(DESCRIPTOR);
				String pkgName;
				pkgName = data.readString();
				this.enableDebug(pkgName);
				reply.writeNoException();
				return true;
			}
			case TRANSACTION_disableDebug: {
				data.enforceInterface(DESCRIPTOR);
				String pkgName = data.readString();
				this.disableDebug(pkgName);
				reply.writeNoException();
				return true;
			}
			}
			// Unknown codes fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

	}

	/**
	 * The stub under the names that DebugSwitchService implements: swicthOpen and swicthClose take
	 * the enableDebug and disableDebug calls.
	 */
	public static abstract class Stub extends DebugSwitchAidlStub {
		public abstract void swicthOpen(String pkgName) throws RemoteException;

		public abstract void swicthClose(String pkgName) throws RemoteException;

		@Override
		public void enableDebug(String pkgName) {
			try {
				swicthOpen(pkgName);
			} catch (RemoteException e) {
				// enableDebug declares no checked exception, so a RemoteException is rethrown
				// unchecked.
				throw new IllegalStateException(e);
			}
		}

		@Override
		public void disableDebug(String pkgName) {
			try {
				swicthClose(pkgName);
			} catch (RemoteException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/**
	 * Codes are offsets from FIRST_CALL_TRANSACTION, and callers must send codes with the same
	 * numbering as these.
	 */
	static final int TRANSACTION_enableDebug = IBinder
			.FIRST_CALL_TRANSACTION + 0;
	static final int TRANSACTION_disableDebug = IBinder
			.FIRST_CALL_TRANSACTION + 1;

	void enableDebug(String pkgName);

	void disableDebug(String pkgName);

}
