/*
 * A binder interface whose Stub registers itself under DESCRIPTOR. A caller in the same process
 * therefore gets the Stub object back from asInterface and calls it directly; there is no proxy
 * for calls into another process.
 */
package qrom.component.statistic.basic.b;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The statistics service that the phone's system may host for all apps (system service
 * "qrom_framework_stat"). Stub is the service side; asInterface gives the service of a binder of
 * this process. The phone here hosts no such system service, so a binder of another process has
 * no interface (null).
 */
public interface IStatSysService extends IInterface {
    String DESCRIPTOR = "qrom.component.statistic.basic.b.IStatSysService";

    int report(Bundle bundle);

    String getVersion();

    String getKey();

    int getCount();

    int getStatus();

    int submit(Bundle reqData);

    int reportWithType(int reqType, Bundle reqData);

    int getState();

    int send(Bundle reqValues);

    byte[] getData(int type);

    int sendWithType(int serviceCmd, Bundle reqData);

    abstract class Stub extends Binder implements IStatSysService {
        public Stub() {
            // Attaching the interface is what lets queryLocalInterface find this object by
            // DESCRIPTOR.
            attachInterface(this, DESCRIPTOR);
        }

        public static IStatSysService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // Any binder whose local interface is not an IStatSysService, such as one from another
            // process, gives null, so callers must check the result.
            return local instanceof IStatSysService ? (IStatSysService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
