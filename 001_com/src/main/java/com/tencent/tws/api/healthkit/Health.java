/*
 * Carries one health sample across Binder as a Parcelable. Callers fill it through setters, and
 * the private Parcel constructor rebuilds it field by field for CREATOR.
 */
package com.tencent.tws.api.healthkit;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One health sample handed to API callers: when it was taken, its value (e.g. a heart rate) and
 * how accurate it is.
 */
public class Health implements Parcelable {

    /**
     * All three fields start at 0, so an unset field still reads as 0 after a round trip.
     */
    private long timestamp = 0;
    private int value = 0;
    private int accuracy = 0;

    public Health() {

    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    /**
     * Only CREATOR calls this constructor; its reads must keep the long-int-int layout that
     * writeToParcel produces, or every later field is misread.
     */
    private Health(Parcel source) {
        timestamp = source.readLong();
        value = source.readInt();
        accuracy = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Timestamp, value, accuracy: the order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The timestamp takes a long slot; changing a field's type means changing both this method
        // and the Parcel constructor.
        dest.writeLong(timestamp);
        dest.writeInt(value);
        dest.writeInt(accuracy);
    }

    public static final Parcelable.Creator<Health> CREATOR = new Parcelable.Creator<Health>() {
        @Override
        public Health createFromParcel(Parcel source) {
            return new Health(source);
        }

        @Override
        public Health[] newArray(int size) {
            return new Health[size];
        }
    };
}
