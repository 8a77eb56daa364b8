/*
 * Rebuilds a MusicInfo from a Parcel on behalf of MusicInfo.CREATOR.
 */
package com.tencent.tws.phoneside.music;

import android.os.Parcel;
import android.os.Parcelable;

final class MusicInfoCreator
  implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel in) {
    MusicInfo musicInfo = new MusicInfo();
    // The reads must follow the order used by MusicInfo.writeToParcel (trackId, title, artist,
    // album, path, type, duration), or every later field shifts.
    musicInfo.setTrackId(in.readLong());
    musicInfo.setTitle(in.readString());
    musicInfo.setArtist(in.readString());
    musicInfo.setAlbum(in.readString());
    musicInfo.setPath(in.readString());
    musicInfo.setType(in.readInt());
    musicInfo.setDuration(in.readLong());
    return musicInfo;
  }

  @Override
  public final Object[] newArray(int size)
  {
    return new MusicInfo[size];
  }
}
