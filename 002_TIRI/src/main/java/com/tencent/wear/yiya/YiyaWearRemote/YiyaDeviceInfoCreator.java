/*
 * Rebuilds YiyaDeviceInfo objects from a Parcel for Android's Parcelable mechanism.
 */
package com.tencent.wear.yiya.YiyaWearRemote;

import android.os.Parcel;
import android.os.Parcelable;

final class YiyaDeviceInfoCreator implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    YiyaDeviceInfo info = new YiyaDeviceInfo();
    // Reads must match the order the writer used, or values land in wrong fields.
    info.setName(parcel.readString());
    info.setGuid(parcel.readString());
    info.setQUA(parcel.readString());
    info.setScreenWidth(parcel.readInt());
    info.setScreenHeight(parcel.readInt());
    return info;
  }
  
  public final Object[] newArray(int size)
  {
    return new YiyaDeviceInfo[size];
  }
}
