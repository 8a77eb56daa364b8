/*
 * Parcelable creator that delegates all parcel decoding to YiyaDevicePacket.fromParcel and
 * allocates typed YiyaDevicePacket arrays for newArray.
 */
package com.tencent.wear.yiya.YiyaWearRemote;

import android.os.Parcel;
import android.os.Parcelable;

final class YiyaDevicePacketCreator implements Parcelable.Creator
{
  public final Object createFromParcel(Parcel parcel)
  {
    return YiyaDevicePacket.fromParcel(parcel);
  }
  
  public final Object[] newArray(int size)
  {
    return new YiyaDevicePacket[size];
  }
}
