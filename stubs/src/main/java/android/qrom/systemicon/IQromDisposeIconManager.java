// Stand-in for the ROM icon service's binder interface; the app implements its Stub. Only
// in-process callers are served (no remote proxy).
package android.qrom.systemicon;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IQromDisposeIconManager extends IInterface {
	QromAppIconParcel qromProcessOrdinaryIcon(String packageName, String componentName, QromAppIconParcel src)
			throws RemoteException;

	QromAppIconParcel qromFindIconFromSysIconMap(String packageName, String componentName) throws RemoteException;

	QromAppIconParcel qromFindIconFromNetworkHicon(String packageName, String componentName) throws RemoteException;

	QromAppIconParcel qromFindSystemUIIconByPackageName(String packageName) throws RemoteException;

	QromAppIconParcel qromDispostDefaultIcon(QromAppIconParcel res, int resourceId) throws RemoteException;

	int add(int a, int b) throws RemoteException;

	void setCopyRemoteFileStatus(boolean success) throws RemoteException;

	boolean getCopyRemoteFileStatus() throws RemoteException;

	void qromClearIconCache() throws RemoteException;

	/**
	 * Unlike an AIDL-generated Stub, this one does not override onTransact, so a call that comes
	 * in from another process falls to Binder's default handling, which answers only the
	 * framework's own transaction codes and runs none of the methods above.
	 */
	abstract class Stub extends Binder implements IQromDisposeIconManager {
		private static final String DESCRIPTOR = "android.qrom.systemicon.IQromDisposeIconManager";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IQromDisposeIconManager asInterface(IBinder obj) {
			IInterface local = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
			return local instanceof IQromDisposeIconManager ? (IQromDisposeIconManager) local : null;
		}

		public IBinder asBinder() {
			return this;
		}
	}
}
