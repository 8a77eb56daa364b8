/*
 * Parcelable creator that rebuilds DatePicker.SavedState objects from a Parcel and allocates
 * arrays of them.
 */
package com.tencent.tws.qrom.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class DatePicker$SavedState$1 implements Parcelable.Creator<DatePicker.SavedState> {
    DatePicker$SavedState$1() {
    }

    public final DatePicker.SavedState createFromParcel(Parcel in) {
        // Reading the fields is left to the SavedState(Parcel) constructor.
        return new DatePicker.SavedState(in);
    }

    public final DatePicker.SavedState[] newArray(int size) {
        return new DatePicker.SavedState[size];
    }
}
