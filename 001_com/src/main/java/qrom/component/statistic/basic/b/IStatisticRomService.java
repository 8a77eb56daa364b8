package qrom.component.statistic.basic.b;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import java.util.List;

/**
 * What this process's statistics service takes from others: lists of other-device statistics and
 * of pending items. Stub is the service side; asInterface gives the service of a binder of this
 * process (null for another process's binder).
 */
public interface IStatisticRomService extends IInterface {
    String DESCRIPTOR = "qrom.component.statistic.basic.b.IStatisticRomService";

    int reportOtherDevices(List list);

    int reportItems(List list);

    abstract class Stub extends Binder implements IStatisticRomService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IStatisticRomService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IStatisticRomService ? (IStatisticRomService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
