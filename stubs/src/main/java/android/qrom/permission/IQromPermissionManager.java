// Stand-in for the ROM permission service's binder interface; the app implements its Stub. Only
// in-process callers are served (no remote proxy).
package android.qrom.permission;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IQromPermissionManager extends IInterface {

	abstract class Stub extends Binder implements IQromPermissionManager {
		private static final String DESCRIPTOR = "android.qrom.permission.IQromPermissionManager";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IQromPermissionManager asInterface(IBinder obj) {
			IInterface local = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
			return local instanceof IQromPermissionManager ? (IQromPermissionManager) local : null;
		}

		public IBinder asBinder() {
			return this;
		}
	}
}
