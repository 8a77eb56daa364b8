/*
 * Rebuilds CrashItemData2 objects from a Parcel through its (Parcel, byte) constructor, passing a
 * zero byte, and allocates CrashItemData2 arrays.
 */
package qrom.component.statistic.basic.b;

import android.os.Parcel;
import android.os.Parcelable;

final class CrashDataCreator implements Parcelable.Creator {

    public CrashDataCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new CrashItemData2(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CrashItemData2[size];
    }
}
