/*
 * Detail-page data built around one base record held in mBaseInfo, which typed subclass holders
 * set and cast, plus description, screenshot URLs, version name, tags, score, author, download
 * count and update time. Nothing here checks the base record's type; each holder casts it.
 */
package com.tencent.tws.phoneside.watchstore;

import java.util.ArrayList;

public abstract class StoreDetailInfo
{
  /**
   * Protected so StoreAppDetailHolder and StoreWatchfaceDetailHolder can store and cast it; null
   * until a holder setter runs.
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

  /**
   * Stores the caller's list reference rather than a copy, so later changes to that list show up
   * here.
   */
  public final void setPicUrls(ArrayList<String> picUrls)
  {
    this.mPicUrls = picUrls;
  }

  public final String getVerName()
  {
    return this.mVerName;
  }

  public final void setVerName(String verName)
  {
    this.mVerName = verName;
  }

  /**
   * toString needs this list set, just as it needs mPicUrls.
   */
  public final void setTags(ArrayList<String> tags)
  {
    this.mTags = tags;
  }

  public final String getDesc()
  {
    return this.mDesc;
  }

  public final void setDesc(String desc)
  {
    this.mDesc = desc;
  }

  public final void setScore(int score)
  {
    this.mScore = score;
  }

  public final String getDevAuthor()
  {
    return this.mDevAuthor;
  }

  public final void setDevAuthor(String devAuthor)
  {
    this.mDevAuthor = devAuthor;
  }

  public final void setDownloadNum(int downloadNum)
  {
    this.mDownloadNum = downloadNum;
  }

  public final void setUpdateTime(int updateTime)
  {
    this.mUpdateTime = updateTime;
  }

  /**
   * Requires setPicUrls and setTags to have been called, since toString is invoked on both lists
   * directly, whereas a null mBaseInfo is simply appended as null.
   */
  public String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append(" mBaseInfo:").append(this.mBaseInfo);
    builder.append(" mPicUrls:").append(this.mPicUrls.toString());
    builder.append(" mVerName:").append(this.mVerName);
    builder.append(" mTags:").append(this.mTags.toString());
    builder.append(" mDesc:").append(this.mDesc);
    builder.append(" mScore:").append(this.mScore);
    builder.append(" mDevAuthor:").append(this.mDevAuthor);
    builder.append(" mDownloadNum:").append(this.mDownloadNum);
    builder.append(" mUpdateTime:").append(this.mUpdateTime);
    return builder.toString();
  }
}
