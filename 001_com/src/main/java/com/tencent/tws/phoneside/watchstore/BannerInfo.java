/*
 * Mutable record for one store banner: its id, type, picture URL and target URL, with a toString
 * used for logging lists of banners.
 */
package com.tencent.tws.phoneside.watchstore;

public final class BannerInfo
{
  private int mBannerType;
  /**
   * Starts at -1, so a banner whose id was never set can be told apart from id 0.
   */
  private int mId = -1;
  private String mPicUrl;
  /**
   * Has a setter but no getter, so it is only read by toString.
   */
  private String mUrl;

  public final int getBannerType()
  {
    return this.mBannerType;
  }

  public final void setBannerType(int bannerType)
  {
    this.mBannerType = bannerType;
  }

  public final int getId()
  {
    return this.mId;
  }

  public final void setId(int id)
  {
    this.mId = id;
  }

  public final String getPicUrl()
  {
    return this.mPicUrl;
  }

  public final void setPicUrl(String picUrl)
  {
    this.mPicUrl = picUrl;
  }

  public final void setUrl(String url)
  {
    this.mUrl = url;
  }

  /**
   * Every field starts with a space, so BannerInfoList can concatenate banner strings with no
   * separator of its own.
   */
  public final String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append(" mId:").append(this.mId);
    builder.append(" mBannerType:").append(this.mBannerType);
    builder.append(" mPicUrl:").append(this.mPicUrl);
    builder.append(" mUrl:").append(this.mUrl);
    return builder.toString();
  }
}
