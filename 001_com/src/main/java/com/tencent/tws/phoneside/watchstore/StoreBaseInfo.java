package com.tencent.tws.phoneside.watchstore;

/**
 * Fields shared by store apps and watchfaces. The mLocal* fields hold download progress, status,
 * downloaded size and speed next to the store data.
 */
public abstract class StoreBaseInfo
{
  private long mApkSize;
  private String mDetailUrl;
  /**
   * The minimum versions are kept as strings, and this class never compares them numerically.
   */
  private String mDmMinVer;
  private String mDownloadUrl;
  private String mFileMd5;
  private int mFlag;
  private int mId;
  private String mIconUrl;
  /**
   * Neither setter checks the downloaded size against mApkSize, so callers must keep the two
   * consistent.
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

  public final void setId(int paramInt)
  {
    this.mId = paramInt;
  }

  public final String getName()
  {
    return this.mName;
  }

  public final void setName(String paramString)
  {
    this.mName = paramString;
  }

  public final String getIconUrl()
  {
    return this.mIconUrl;
  }

  public final void setIconUrl(String paramString)
  {
    this.mIconUrl = paramString;
  }

  public final void setPicUrl(String paramString)
  {
    this.mPicUrl = paramString;
  }

  public final void setFlag(int paramInt)
  {
    this.mFlag = paramInt;
  }

  public final long getApkSize()
  {
    return this.mApkSize;
  }

  public final void setApkSize(long paramLong)
  {
    this.mApkSize = paramLong;
  }

  public final void setFileMd5(String paramString)
  {
    this.mFileMd5 = paramString;
  }

  public final String getDownloadUrl()
  {
    return this.mDownloadUrl;
  }

  public final void setDownloadUrl(String paramString)
  {
    this.mDownloadUrl = paramString;
  }

  public final String getUpdateDesc()
  {
    return this.mUpdateDesc;
  }

  public final void setUpdateDesc(String paramString)
  {
    this.mUpdateDesc = paramString;
  }

  public final void setDetailUrl(String paramString)
  {
    this.mDetailUrl = paramString;
  }

  public final String getDmMinVer()
  {
    return this.mDmMinVer;
  }

  public final void setDmMinVer(String paramString)
  {
    this.mDmMinVer = paramString;
  }

  public final String getRomMinVer()
  {
    return this.mRomMinVer;
  }

  public final void setRomMinVer(String paramString)
  {
    this.mRomMinVer = paramString;
  }

  public final int getLocalProgress()
  {
    return this.mLocalProgress;
  }

  public final void setLocalProgress(int paramInt)
  {
    this.mLocalProgress = paramInt;
  }

  public final int getLocalStatus()
  {
    return this.mLocalStatus;
  }

  public final void setLocalStatus(int paramInt)
  {
    this.mLocalStatus = paramInt;
  }

  public final long getLocalDownloadedSize()
  {
    return this.mLocalDownloadedSize;
  }

  public final void setLocalDownloadedSize(long paramLong)
  {
    this.mLocalDownloadedSize = paramLong;
  }

  public final float getLocalDownloadSpeed()
  {
    return this.mLocalDownloadSpeed;
  }

  public final void setLocalDownloadSpeed(float paramFloat)
  {
    this.mLocalDownloadSpeed = paramFloat;
  }

  /**
   * Equality uses only mId. Two entries with the same id are equal even when every other field
   * differs.
   */
  public boolean equals(Object paramObject)
  {
    boolean bool = false;
    // Any StoreBaseInfo subclass qualifies, so a StoreAppInfo can equal a StoreAppDetailInfo that
    // has the same id.
    if ((paramObject != null) && (StoreBaseInfo.class.isInstance(paramObject)))
    {
      StoreBaseInfo localStoreBaseInfo = (StoreBaseInfo)paramObject;
      if (this.mId == localStoreBaseInfo.mId)
        bool = true;
    }
    return bool;
  }

  public int hashCode()
  {
    return this.mId;
  }

  /**
   * Left non-final so subclasses can print their own fields first and then append this output.
   */
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(" mId:").append(this.mId);
    localStringBuilder.append(" mName:").append(this.mName);
    localStringBuilder.append(" mIconUrl:").append(this.mIconUrl);
    localStringBuilder.append(" mPicUrl:").append(this.mPicUrl);
    localStringBuilder.append(" mFlag:").append(this.mFlag);
    localStringBuilder.append(" mApkSize:").append(this.mApkSize);
    localStringBuilder.append(" mFileMd5:").append(this.mFileMd5);
    localStringBuilder.append(" mDownloadUrl:").append(this.mDownloadUrl);
    localStringBuilder.append(" mUpdateDesc:").append(this.mUpdateDesc);
    localStringBuilder.append(" mDetailUrl:").append(this.mDetailUrl);
    localStringBuilder.append(" mDmMinVer:").append(this.mDmMinVer);
    localStringBuilder.append(" mRomMinVer:").append(this.mRomMinVer);
    localStringBuilder.append(" mLocalProgress:").append(this.mLocalProgress);
    localStringBuilder.append(" mLocalStatus:").append(this.mLocalStatus);
    localStringBuilder.append(" mLocalDownloadSpeed:").append(this.mLocalDownloadSpeed);
    StringBuilder localStringBuilder2 = localStringBuilder.append(" mLocalDownloadedSize:");
    long l = this.mLocalDownloadedSize;
    localStringBuilder2.append(l);
    String str = localStringBuilder.toString();
    return str;
  }
}
