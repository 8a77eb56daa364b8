/*
 * A parcelable pair of longitude and latidude, both stored as long values and written to a Parcel
 * in that order.
 */
package com.tencent.tws.api.healthkit;

import android.os.Parcel;
import android.os.Parcelable;

public class TwsLocation implements Parcelable {

    long longitude = 0;
    long latidude = 0;

    public TwsLocation() {

    }

    public TwsLocation(long lon, long lat) {
        this.longitude = lon;
        this.latidude = lat;
    }

    public long getLongitude() {
        return longitude;
    }

    public void setLongitude(long longitude) {
        this.longitude = longitude;
    }

    public long getLatidude() {
        return latidude;
    }

    public void setLatidude(long latidude) {
        this.latidude = latidude;
    }

    /**
     * Returns a new two-element array on each call, with longitude at index 0 and latidude at
     * index 1, so changing it does not affect the object.
     */
    public long[] getLocation() {
        return new long[] {
            longitude, latidude
        };
    }

    @Override
    public String toString() {
        // Formats the values as longitude, comma, latidude; for example, 113 and 22 give 113,22.
        return String.format("%d,%d", longitude, latidude);
    }


    public TwsLocation(Parcel source) {
        this();
        readFromParcel(source);
    }

    /**
     * Reads two longs in the order writeToParcel writes them; swapping the order on either side
     * would swap the coordinates.
     */
    private void readFromParcel(Parcel source) {
        longitude = source.readLong();
        latidude = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(longitude);
        dest.writeLong(latidude);
    }

    public static final Parcelable.Creator<TwsLocation> CREATOR = new Parcelable.Creator<TwsLocation>() {
        @Override
        public TwsLocation createFromParcel(Parcel source) {
            return new TwsLocation(source);
        }

        @Override
        public TwsLocation[] newArray(int size) {
            return new TwsLocation[size];
        }
    };


}
