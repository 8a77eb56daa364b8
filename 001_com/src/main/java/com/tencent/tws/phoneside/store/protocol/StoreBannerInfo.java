/*
 * Describes one store banner: a type value, an id, a picture URL and a target URL, where the type
 * constants mark whether the banner leads to a store item by id or to a web page by URL.
 */
package com.tencent.tws.phoneside.store.protocol;

/**
 * 应用商店-Banner信息
 */
public class StoreBannerInfo {
    /**
     * 背景跳转到相关应用商品介绍页面
     */
    public static final byte BANNER_TYPE_ID = 0;
    /**
     * 跳转到相关网页
     */
    public static final byte BANNER_TYPE_URL = 1;

    /**
     * 指示跳转的Banner信息是通过URL方式
     */
    public static final int ID_JUMP_TO_URL = -1;

    private int mBannerType;
    /**
     * Starts at -1, the same value as ID_JUMP_TO_URL, so an id that is never set equals that
     * constant.
     */
    private int mId = -1;
    private String mPicUrl;
    private String mUrl;

    public int getBannerType() {
        return mBannerType;
    }

    /**
     * Takes an int although the type constants are bytes; any value is stored without a check.
     */
    public void setBannerType(int bannertype) {
        this.mBannerType = bannertype;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getPicUrl() {
        return mPicUrl;
    }

    public void setPicUrl(String picUrl) {
        this.mPicUrl = picUrl;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(" mId:").append(mId);
        sb.append(" mBannerType:").append(mBannerType);
        sb.append(" mPicUrl:").append(mPicUrl);
        sb.append(" mUrl:").append(mUrl);

        return sb.toString();
    }
}
