package qrom.component.statistic.basic.b;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator used by StatisticItemData.CREATOR. Its zero byte is ignored by the constructor it calls.
 */
final class StatisticItemDataCreator implements Parcelable.Creator {

    public StatisticItemDataCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new StatisticItemData(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatisticItemData[size];
    }
}
