// Stand-in for the ROM doze service's listener binder interface; the app implements its Stub.
package com.tencent.tws.qdozeservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDozeModeListener extends IInterface {
	void dozeModeEntered(int serial) throws RemoteException;

	void dozeModeExited(int serial) throws RemoteException;

	void dozeModeUpdate(int serial) throws RemoteException;

	void dozeActionTimeout() throws RemoteException;

	/**
	 * With no onTransact, binder calls from another process reach none of these methods, unlike an
	 * AIDL-generated Stub.
	 */
	abstract class Stub extends Binder implements IDozeModeListener {
		public Stub() {
			attachInterface(this, "com.tencent.tws.qdozeservice.IDozeModeListener");
		}

		public IBinder asBinder() {
			return this;
		}
	}
}
