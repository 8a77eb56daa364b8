// Stand-in for the ROM doze service's binder interface. The service exists only in the ROM:
// asInterface serves an in-process implementation only (no remote proxy), so a binder from
// elsewhere gives null.
package com.tencent.tws.qdozeservice;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDozeService extends IInterface {
	void registerDozeModeListener(IDozeModeListener listener, long timeout, int freq) throws RemoteException;

	void registerDozeModeListenerWithPriority(IDozeModeListener listener, long timeout, int freq, int priority)
			throws RemoteException;

	void unregisterDozeModeListener(IDozeModeListener listener) throws RemoteException;

	void registerCompletelyScreenOffListener(IScreenStatusChangedListener listener) throws RemoteException;

	void unregisterCompletelyScreenOffListener(IScreenStatusChangedListener listener) throws RemoteException;

	void ensureScreenOn(IBinder token, String tag, boolean on) throws RemoteException;

	void dozeActionDone(int serial) throws RemoteException;

	abstract class Stub {
		public static IDozeService asInterface(IBinder obj) {
			IInterface local = obj == null ? null : obj.queryLocalInterface("com.tencent.tws.qdozeservice.IDozeService");
			// A remote binder has no local interface, so this gives null; an AIDL-generated
			// asInterface returns a forwarding Proxy.
			return local instanceof IDozeService ? (IDozeService) local : null;
		}
	}
}
