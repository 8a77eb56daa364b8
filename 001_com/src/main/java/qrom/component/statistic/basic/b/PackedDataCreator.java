/*
 * Rebuilds OtherDeviceItemData objects from a Parcel through its (Parcel, byte) constructor,
 * passing a zero byte, and allocates OtherDeviceItemData arrays.
 */
package qrom.component.statistic.basic.b;

import android.os.Parcel;
import android.os.Parcelable;

final class PackedDataCreator implements Parcelable.Creator {

    public PackedDataCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new OtherDeviceItemData(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new OtherDeviceItemData[size];
    }
}
