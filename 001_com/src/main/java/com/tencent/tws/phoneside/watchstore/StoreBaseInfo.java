/*
 * Common record for any store item: catalog data such as id, name, icon and picture URLs, size,
 * MD5, download and detail URLs, minimum versions and update text, plus local download state
 * (progress, status, downloaded size, speed). Identity rests only on mId: equals and hashCode
 * ignore every other field, so records of different subclasses with the same id compare equal.
 * Every field is plain mutable state with no validation, so callers are responsible for keeping
 * values consistent.
 */
package com.tencent.tws.phoneside.watchstore;

public abstract class StoreBaseInfo
{
  private long mApkSize;
  private String mDetailUrl;
  private String mDmMinVer;
  private String mDownloadUrl;
  private String mFileMd5;
  private int mFlag;
  /**
   * The sole key for equals and hashCode; defaults to 0 when never set.
   */
  private int mId;
  private String mIconUrl;
  /**
   * The local download fields are updated through their own setters; nothing here keeps them
   * consistent with mApkSize or with each other.
   */
  private long mLocalDownloadedSize;
  private float mLocalDownloadSpeed;
  private int mLocalProgress;
  private int mLocalStatus;
  private String mName;
  private String mPicUrl;
  private String mRomMinVer;
  private String mUpdateDesc;

  public final int getId()
  {
    return this.mId;
  }

  public final void setId(int id)
  {
    this.mId = id;
  }

  public final String getName()
  {
    return this.mName;
  }

  public final void setName(String name)
  {
    this.mName = name;
  }

  public final String getIconUrl()
  {
    return this.mIconUrl;
  }

  public final void setIconUrl(String iconUrl)
  {
    this.mIconUrl = iconUrl;
  }

  /**
   * Picture URL, flag, MD5 and detail URL have setters but no getters in this class, so they are
   * only read by toString.
   */
  public final void setPicUrl(String picUrl)
  {
    this.mPicUrl = picUrl;
  }

  public final void setFlag(int flag)
  {
    this.mFlag = flag;
  }

  public final long getApkSize()
  {
    return this.mApkSize;
  }

  public final void setApkSize(long apkSize)
  {
    this.mApkSize = apkSize;
  }

  public final void setFileMd5(String fileMd5)
  {
    this.mFileMd5 = fileMd5;
  }

  public final String getDownloadUrl()
  {
    return this.mDownloadUrl;
  }

  public final void setDownloadUrl(String downloadUrl)
  {
    this.mDownloadUrl = downloadUrl;
  }

  public final String getUpdateDesc()
  {
    return this.mUpdateDesc;
  }

  public final void setUpdateDesc(String updateDesc)
  {
    this.mUpdateDesc = updateDesc;
  }

  public final void setDetailUrl(String detailUrl)
  {
    this.mDetailUrl = detailUrl;
  }

  public final String getDmMinVer()
  {
    return this.mDmMinVer;
  }

  public final void setDmMinVer(String dmMinVer)
  {
    this.mDmMinVer = dmMinVer;
  }

  public final String getRomMinVer()
  {
    return this.mRomMinVer;
  }

  public final void setRomMinVer(String romMinVer)
  {
    this.mRomMinVer = romMinVer;
  }

  public final int getLocalProgress()
  {
    return this.mLocalProgress;
  }

  public final void setLocalProgress(int localProgress)
  {
    this.mLocalProgress = localProgress;
  }

  public final int getLocalStatus()
  {
    return this.mLocalStatus;
  }

  public final void setLocalStatus(int localStatus)
  {
    this.mLocalStatus = localStatus;
  }

  public final long getLocalDownloadedSize()
  {
    return this.mLocalDownloadedSize;
  }

  public final void setLocalDownloadedSize(long localDownloadedSize)
  {
    this.mLocalDownloadedSize = localDownloadedSize;
  }

  public final float getLocalDownloadSpeed()
  {
    return this.mLocalDownloadSpeed;
  }

  public final void setLocalDownloadSpeed(float localDownloadSpeed)
  {
    this.mLocalDownloadSpeed = localDownloadSpeed;
  }

  /**
   * Accepts any StoreBaseInfo, so a StoreAppInfo and a StoreAppDetailInfo that both have id 7 are
   * equal; names, URLs and download state play no part.
   */
  public boolean equals(Object obj)
  {
    boolean equal = false;
    if ((obj != null) && (StoreBaseInfo.class.isInstance(obj)))
    {
      StoreBaseInfo other = (StoreBaseInfo)obj;
      if (this.mId == other.mId)
        equal = true;
    }
    return equal;
  }

  /**
   * Returns the id itself, matching equals; changing mId while the object is a HashMap key or
   * HashSet member leaves it under the old hash.
   */
  public int hashCode()
  {
    return this.mId;
  }

  /**
   * Each field is prefixed by a space; subclasses append this string after their own fields.
   */
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append(" mId:").append(this.mId);
    builder.append(" mName:").append(this.mName);
    builder.append(" mIconUrl:").append(this.mIconUrl);
    builder.append(" mPicUrl:").append(this.mPicUrl);
    builder.append(" mFlag:").append(this.mFlag);
    builder.append(" mApkSize:").append(this.mApkSize);
    builder.append(" mFileMd5:").append(this.mFileMd5);
    builder.append(" mDownloadUrl:").append(this.mDownloadUrl);
    builder.append(" mUpdateDesc:").append(this.mUpdateDesc);
    builder.append(" mDetailUrl:").append(this.mDetailUrl);
    builder.append(" mDmMinVer:").append(this.mDmMinVer);
    builder.append(" mRomMinVer:").append(this.mRomMinVer);
    builder.append(" mLocalProgress:").append(this.mLocalProgress);
    builder.append(" mLocalStatus:").append(this.mLocalStatus);
    builder.append(" mLocalDownloadSpeed:").append(this.mLocalDownloadSpeed);
    builder.append(" mLocalDownloadedSize:").append(this.mLocalDownloadedSize);
    return builder.toString();
  }
}
