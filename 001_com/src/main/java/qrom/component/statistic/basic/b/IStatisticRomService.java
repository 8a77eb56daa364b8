/*
 * A binder interface that takes lists of items. Its Stub attaches itself under DESCRIPTOR and,
 * unlike IStatSysService's, offers no asInterface.
 */
package qrom.component.statistic.basic.b;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import java.util.List;

/**
 * What this process's statistics service takes from others: lists of other-device statistics and
 * of pending items. Stub is the service side.
 */
public interface IStatisticRomService extends IInterface {
    String DESCRIPTOR = "qrom.component.statistic.basic.b.IStatisticRomService";

    int reportOtherDevices(List list);

    int reportItems(List list);

    abstract class Stub extends Binder implements IStatisticRomService {
        public Stub() {
            // Makes queryLocalInterface on this binder return the Stub itself.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
