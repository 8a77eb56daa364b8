package com.tencent.tws.phoneside.music;

import android.os.Parcel;
import android.os.Parcelable;

final class MusicInfoCreator
  implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel paramParcel) {
    // Reads must follow writeToParcel's order exactly: trackId, title, artist, album, path, type,
    // duration.
    MusicInfo localMusicInfo = new MusicInfo();
    localMusicInfo.setTrackId(paramParcel.readLong());
    localMusicInfo.setTitle(paramParcel.readString());
    localMusicInfo.setArtist(paramParcel.readString());
    localMusicInfo.setAlbum(paramParcel.readString());
    localMusicInfo.setPath(paramParcel.readString());
    localMusicInfo.setType(paramParcel.readInt());
    localMusicInfo.setDuration(paramParcel.readLong());
    return localMusicInfo;
  }

  @Override
  public final Object[] newArray(int paramInt)
  {
    return new MusicInfo[paramInt];
  }
}
