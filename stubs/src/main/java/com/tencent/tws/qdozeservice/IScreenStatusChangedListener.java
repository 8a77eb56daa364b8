// Stand-in for the ROM doze service's screen-state listener binder interface; the app implements its Stub.
package com.tencent.tws.qdozeservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IScreenStatusChangedListener extends IInterface {
	void onCompletelyScreenOffEntered() throws RemoteException;

	void onCompletelyScreenOffExited() throws RemoteException;

	/**
	 * With no onTransact, binder calls from another process reach neither method, unlike an
	 * AIDL-generated Stub.
	 */
	abstract class Stub extends Binder implements IScreenStatusChangedListener {
		public Stub() {
			attachInterface(this, "com.tencent.tws.qdozeservice.IScreenStatusChangedListener");
		}

		public IBinder asBinder() {
			return this;
		}
	}
}
