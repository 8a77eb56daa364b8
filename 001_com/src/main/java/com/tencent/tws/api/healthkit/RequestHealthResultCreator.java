/*
 * Creator that rebuilds a RequestHealthResult from a Parcel by passing it to that class's Parcel
 * constructor, which must read fields in writeToParcel's order.
 */
package com.tencent.tws.api.healthkit;

import android.os.Parcel;
import android.os.Parcelable;

final class RequestHealthResultCreator implements Parcelable.Creator<RequestHealthResult> {
    RequestHealthResultCreator() {
    }

    public final RequestHealthResult createFromParcel(Parcel dest) {
        return new RequestHealthResult(dest);
    }

    /**
     * Returns an array of the given size whose slots all start null.
     */
    public final RequestHealthResult[] newArray(int size) {
        return new RequestHealthResult[size];
    }
}
