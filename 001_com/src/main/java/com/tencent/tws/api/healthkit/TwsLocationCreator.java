/*
 * Creator that rebuilds a TwsLocation by handing the Parcel to its Parcel constructor, so reads
 * must match the write order.
 */
package com.tencent.tws.api.healthkit;

import android.os.Parcel;
import android.os.Parcelable;

final class TwsLocationCreator implements Parcelable.Creator<TwsLocation> {
    TwsLocationCreator() {
    }

    public final TwsLocation createFromParcel(Parcel dest) {
        return new TwsLocation(dest);
    }

    /**
     * Returns an array of the given size with every slot null.
     */
    public final TwsLocation[] newArray(int size) {
        return new TwsLocation[size];
    }
}
