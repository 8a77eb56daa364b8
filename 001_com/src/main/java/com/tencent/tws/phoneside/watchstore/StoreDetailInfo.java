package com.tencent.tws.phoneside.watchstore;

import java.util.ArrayList;

/**
 * Detail data shared by apps and watchfaces. Subclasses keep the typed entry in mBaseInfo and
 * check its type when it is set.
 */
public abstract class StoreDetailInfo
{
  /**
   * Protected so the holder subclasses can cast it back in their typed getters. Their setters keep
   * the stored type matching that cast.
   */
  protected StoreBaseInfo mBaseInfo;
  private String mDesc;
  private int mDownloadNum;
  private String mDevAuthor;
  private ArrayList<String> mPicUrls;
  private int mScore;
  private ArrayList<String> mTags;
  private int mUpdateTime;
  private String mVerName;

  public final ArrayList<String> getPicUrls()
  {
    return this.mPicUrls;
  }

  public final void setPicUrls(ArrayList<String> paramArrayList)
  {
    this.mPicUrls = paramArrayList;
  }

  public final String getVerName()
  {
    return this.mVerName;
  }

  public final void setVerName(String paramString)
  {
    this.mVerName = paramString;
  }

  public final void setTags(ArrayList<String> paramArrayList)
  {
    this.mTags = paramArrayList;
  }

  public final String getDesc()
  {
    return this.mDesc;
  }

  public final void setDesc(String paramString)
  {
    this.mDesc = paramString;
  }

  public final void setScore(int paramInt)
  {
    this.mScore = paramInt;
  }

  public final String getDevAuthor()
  {
    return this.mDevAuthor;
  }

  public final void setDevAuthor(String paramString)
  {
    this.mDevAuthor = paramString;
  }

  public final void setDownloadNum(int paramInt)
  {
    this.mDownloadNum = paramInt;
  }

  public final void setUpdateTime(int paramInt)
  {
    this.mUpdateTime = paramInt;
  }

  /**
   * mPicUrls and mTags must be set before this runs, because both are dereferenced here. mBaseInfo
   * may be null.
   */
  public String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(" mBaseInfo:").append(this.mBaseInfo);
    localStringBuilder.append(" mPicUrls:").append(this.mPicUrls.toString());
    localStringBuilder.append(" mVerName:").append(this.mVerName);
    localStringBuilder.append(" mTags:").append(this.mTags.toString());
    localStringBuilder.append(" mDesc:").append(this.mDesc);
    localStringBuilder.append(" mScore:").append(this.mScore);
    localStringBuilder.append(" mDevAuthor:").append(this.mDevAuthor);
    localStringBuilder.append(" mDownloadNum:").append(this.mDownloadNum);
    localStringBuilder.append(" mUpdateTime:").append(this.mUpdateTime);
    return localStringBuilder.toString();
  }
}
