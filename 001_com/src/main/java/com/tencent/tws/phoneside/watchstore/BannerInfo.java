package com.tencent.tws.phoneside.watchstore;

public final class BannerInfo
{
  private int mBannerType;
  /**
   * Stays -1 until setId is called, so an unset id differs from an explicit 0.
   */
  private int mId = -1;
  private String mPicUrl;
  private String mUrl;

  public final int getBannerType()
  {
    return this.mBannerType;
  }

  public final void setBannerType(int paramInt)
  {
    this.mBannerType = paramInt;
  }

  public final int getId()
  {
    return this.mId;
  }

  public final void setId(int paramInt)
  {
    this.mId = paramInt;
  }

  public final String getPicUrl()
  {
    return this.mPicUrl;
  }

  public final void setPicUrl(String paramString)
  {
    this.mPicUrl = paramString;
  }

  /**
   * The url has a setter but no getter, and only toString reads it.
   */
  public final void setUrl(String paramString)
  {
    this.mUrl = paramString;
  }

  public final String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(" mId:").append(this.mId);
    localStringBuilder.append(" mBannerType:").append(this.mBannerType);
    localStringBuilder.append(" mPicUrl:").append(this.mPicUrl);
    localStringBuilder.append(" mUrl:").append(this.mUrl);
    return localStringBuilder.toString();
  }
}
