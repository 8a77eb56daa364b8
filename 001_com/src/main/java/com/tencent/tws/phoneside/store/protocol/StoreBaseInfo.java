/*
 * Base class for store items, apps and watchfaces alike: it holds the catalogue fields copied from
 * JCE records, the minimum plugin and ROM versions, and local download state. Equality and hashing
 * rest only on mId, so items can be matched across lists by id. Subclasses add package names and
 * version codes and call super.toString() at the end of their own output. The four local download
 * fields are not set by the converters in this package and start at zero.
 */
package com.tencent.tws.phoneside.store.protocol;

/**
 * 应用商店-基础信息
 */
public abstract class StoreBaseInfo {
    /**
     * Server id of the item; the only field that equals and hashCode look at.
     */
    private int mId;
    private String mName;
    private String mIconUrl;
    private String mPicUrl;
    private int mFlag;
    private long mApkSize;
    private String mFileMd5;
    private String mDownloadUrl;
    private String mUpdateDesc;
    private String mDetailUrl;

    // 包含插件的APP需要对于的插件最低版本和ROM最低版本
    private String mDmMinVer;
    private String mRomMinVer;

    /**
     * 进度
     */
    private int mLocalProgress;
    /**
     * 任务状态
     */
    private int mLocalStatus;
    /**
     * 当前已下载的大小
     */
    private long mLocalDownloadedSize;
    /**
     * 当前的下载速度
     */
    private float mLocalDownloadSpeed;


    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    public String getPicUrl() {
        return mPicUrl;
    }

    public void setPicUrl(String picUrl) {
        this.mPicUrl = picUrl;
    }

    public int getFlag() {
        return mFlag;
    }

    public void setFlag(int flag) {
        this.mFlag = flag;
    }

    public long getApkSize() {
        return mApkSize;
    }

    public void setApkSize(long apkSize) {
        this.mApkSize = apkSize;
    }

    public String getFileMd5() {
        return mFileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.mFileMd5 = fileMd5;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.mDownloadUrl = downloadUrl;
    }

    public String getUpdateDesc() {
        return mUpdateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.mUpdateDesc = updateDesc;
    }

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.mDetailUrl = detailUrl;
    }

    public String getDmMinVer() {
        return mDmMinVer;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is what stores it.
     */
    public void setDmMinVer(String mDmMinVer) {
        this.mDmMinVer = mDmMinVer;
    }

    public String getRomMinVer() {
        return mRomMinVer;
    }

    public void setRomMinVer(String mRomMinVer) {
        this.mRomMinVer = mRomMinVer;
    }

    public int getLocalProgress() {
        return mLocalProgress;
    }

    public void setLocalProgress(int localProgress) {
        this.mLocalProgress = localProgress;
    }

    public int getLocalStatus() {
        return mLocalStatus;
    }

    public void setLocalStatus(int localStatus) {
        this.mLocalStatus = localStatus;
    }

    public long getLocalDownloadedSize() {
        return mLocalDownloadedSize;
    }

    public void setLocalDownloadedSize(long localDownloadedSize) {
        this.mLocalDownloadedSize = localDownloadedSize;
    }

    public float getLocalDownloadSpeed() {
        return mLocalDownloadSpeed;
    }

    public void setLocalDownloadSpeed(float localDownloadSpeed) {
        this.mLocalDownloadSpeed = localDownloadSpeed;
    }

    @Override
    public boolean equals(Object o) {
        // Any StoreBaseInfo subclass counts, so an app and a watchface with the same id compare
        // equal; null and other types give false.
        boolean isEquals = false;

        if (o != null && StoreBaseInfo.class.isInstance(o)) {
            StoreBaseInfo obj = (StoreBaseInfo) o;
            // Only ids are compared; names, URLs and download state may differ and the objects
            // still count as equal.
            if (mId == obj.getId()) {
                isEquals = true;
            }
        }

        return isEquals;
    }

    @Override
    public int hashCode() {
        // Returns the id so that objects equal under equals share a hash, which keeps them
        // consistent in hash sets and maps.
        return mId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Prints every field, including the local download state; a null string field appears as
        // null.
        sb.append(" mId:").append(mId);
        sb.append(" mName:").append(mName);
        sb.append(" mIconUrl:").append(mIconUrl);
        sb.append(" mPicUrl:").append(mPicUrl);
        sb.append(" mFlag:").append(mFlag);
        sb.append(" mApkSize:").append(mApkSize);
        sb.append(" mFileMd5:").append(mFileMd5);
        sb.append(" mDownloadUrl:").append(mDownloadUrl);
        sb.append(" mUpdateDesc:").append(mUpdateDesc);
        sb.append(" mDetailUrl:").append(mDetailUrl);
        sb.append(" mDmMinVer:").append(mDmMinVer);
        sb.append(" mRomMinVer:").append(mRomMinVer);

        sb.append(" mLocalProgress:").append(mLocalProgress);
        sb.append(" mLocalStatus:").append(mLocalStatus);
        sb.append(" mLocalDownloadSpeed:").append(mLocalDownloadSpeed);
        sb.append(" mLocalDownloadedSize:").append(mLocalDownloadedSize);

        return sb.toString();
    }

}
