package com.tencent.tws.phoneside.music;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Track description passed between components as a Parcelable; the path is the only field read
 * back, by getPath or getUrl.
 */
public final class MusicInfo
  implements Parcelable
{
  public static final Parcelable.Creator<MusicInfo> CREATOR = new MusicInfoCreator();
  private String album;
  private long duration;
  private String path;
  private String title;
  private long trackId;
  private int type;
  private String artist;
  
  public final void setAlbum(String album) {
	this.album = album;
  }
  
  public final void setDuration(long duration) {
	this.duration = duration;
  }
  
  public final void setTrackId(long trackId) {
	this.trackId = trackId;
  }
  
  public final void setTitle(String title) {
	this.title = title;
  }
	

  public final void setArtist(String artist) {
	this.artist = artist;
  }

  public final void setType(int type) {
	this.type = type;
  }

  public final String getPath() {
    return this.path;
  }

  public final void setPath(String path) {
    this.path = path;
  }

  /** The path under the name that DaemonService reads the playing track by. */
  public final String getUrl() {
    return this.path;
  }

  @Override
  public final int describeContents()
  {
    return 0;
  }

  /**
   * Fields are written in a fixed order that createFromParcel in MusicInfoCreator reads back one
   * by one. Changing, adding or removing a field on only one side shifts every later read onto the
   * wrong bytes.
   */
  @Override
  public final void writeToParcel(Parcel dest, int flags)
  {
    dest.writeLong(this.trackId);
    dest.writeString(this.title);
    dest.writeString(this.artist);
    dest.writeString(this.album);
    dest.writeString(this.path);
    dest.writeInt(this.type);
    dest.writeLong(this.duration);
  }
}
