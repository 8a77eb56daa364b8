// Stand-in for the ROM power-save service's binder interface of process statistics; the app
// implements its Stub. Only in-process callers are served (no remote proxy).
package android.qrom.powersave;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IQromProcStats extends IInterface {

	abstract class Stub extends Binder implements IQromProcStats {
		private static final String DESCRIPTOR = "android.qrom.powersave.IQromProcStats";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IQromProcStats asInterface(IBinder obj) {
			IInterface local = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
			return local instanceof IQromProcStats ? (IQromProcStats) local : null;
		}

		public IBinder asBinder() {
			return this;
		}
	}
}
