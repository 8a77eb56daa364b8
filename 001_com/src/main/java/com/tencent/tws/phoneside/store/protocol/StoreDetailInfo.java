/*
 * Base for the detail view of a store item: one StoreBaseInfo plus screenshots, version name,
 * tags, description, score, author, download count and update time. mBaseInfo is protected so each
 * subclass can read it and set it through its own typed getter and setter, which check the type on
 * the way in. StoreInfoConvertFromJceUtils builds the concrete subclasses from JCE detail records.
 */
package com.tencent.tws.phoneside.store.protocol;

import java.util.ArrayList;

/**
 * 应用商店-详细信息
 */
public abstract class StoreDetailInfo {
    protected StoreBaseInfo mBaseInfo; // 基本信息
    private ArrayList<String> mPicUrls; // 图片地址
    private String mVerName; // 应用或者表盘的版本名称
    private ArrayList<String> mTags; // 标签
    private String mDesc; // 描述
    private int mScore; // 积分
    private String mDevAuthor; // 作者
    private int mDownloadNum; // 下载数量
    private int mUpdateTime; // 更新时间

    /**
     * 获取图片的URL数组
     */
    public ArrayList<String> getPicUrls() {
        // Returns the stored list itself, so changes made by the caller show up in this object.
        return mPicUrls;
    }

    /**
     * 设置图片的URL数组
     */
    public void setPicUrls(ArrayList<String> picUrls) {
        // Keeps the given list by reference; null is accepted.
        this.mPicUrls = picUrls;
    }

    public String getVerName() {
        return mVerName;
    }

    public void setVerName(String verName) {
        this.mVerName = verName;
    }

    public ArrayList<String> getTags() {
        return mTags;
    }

    public void setTags(ArrayList<String> tags) {
        this.mTags = tags;
    }

    public String getDesc() {
        return mDesc;
    }

    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    public int getScore() {
        return mScore;
    }

    public void setScore(int score) {
        this.mScore = score;
    }

    public String getDevAuthor() {
        return mDevAuthor;
    }

    public void setDevAuthor(String devAuthor) {
        this.mDevAuthor = devAuthor;
    }

    public int getDownloadNum() {
        return mDownloadNum;
    }

    public void setDownloadNum(int downloadNum) {
        this.mDownloadNum = downloadNum;
    }

    public int getUpdateTime() {
        return mUpdateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.mUpdateTime = updateTime;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Appending mBaseInfo calls its own toString, so the subclass fields and then the shared
        // base fields are nested in this output; a null base prints as null.
        sb.append(" mBaseInfo:").append(mBaseInfo);
        sb.append(" mPicUrls:").append(mPicUrls);
        sb.append(" mVerName:").append(mVerName);
        sb.append(" mTags:").append(mTags);
        sb.append(" mDesc:").append(mDesc);
        sb.append(" mScore:").append(mScore);
        sb.append(" mDevAuthor:").append(mDevAuthor);
        sb.append(" mDownloadNum:").append(mDownloadNum);
        sb.append(" mUpdateTime:").append(mUpdateTime);

        return sb.toString();
    }

}
