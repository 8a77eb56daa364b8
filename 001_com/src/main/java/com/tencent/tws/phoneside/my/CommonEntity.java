/*
 * Holds the state of one downloadable or installed package entry: request id, package name,
 * version, update flag, progress, deletability, status, download URL, icon path and minimum
 * required versions. Most fields are public and also have accessors, so direct writes and setters
 * change the same state. It also defines the status codes and the string keys for download data.
 */
package com.tencent.tws.phoneside.my;

public class CommonEntity {
    public final static int STATUS_NORMAL = 1;
    public final static int STATUS_UPDATING = 2;
    public final static int STATUS_INSTALLING = 3;

    public long reqId;
    public String pkgName;
    public int versionCode;
    public boolean haveUpdate;
    public int progress;
    public boolean canDelete;
    /**
     * New entries start as STATUS_NORMAL; setStatus accepts any int, so only the three constants
     * are meaningful but none is enforced.
     */
    public int status = STATUS_NORMAL;

    public String downloadUrl;
    public String iconPath;

    /**
     * String keys for download data; always use the constants themselves, because several values
     * differ from the constant names.
     */
    public final static String DOWNLOAD_APPWATCHFACENAME = "DOWNLOAD_APPWATCHFACENAME";
    public final static String DOWNLOAD_PKGNAME = "KEY_DOWNLOAD_PKGNAME";
    public final static String DOWNLOAD_URL = "KEY_DOWNLOAD_URL";
    public final static String DOWNLOAD_DM_MIN_VER = "KEY_DM_MIN_VER";
    public final static String DOWNLOAD_ROM_MIN_VER = "KEY_DM_ROM_VER";
    
    /**
     * These two are private, unlike the other fields, so they can be reached only through the
     * getters and setters below.
     */
    private float mMinDmVer;
    private float mMinRomVer;

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public long getReqId() {
        return reqId;
    }

    public void setReqId(long reqId) {
        this.reqId = reqId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public boolean isHaveUpdate() {
        return haveUpdate;
    }

    public void setHaveUpdate(boolean haveUpdate) {
        this.haveUpdate = haveUpdate;
    }

    /**
     * Progress is stored as an int but returned widened to a float; for example, progress 42 reads
     * back as 42.0.
     */
    public float getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public float getMinDmVer() {
        return mMinDmVer;
    }

    public void setMinDmVer(float mMinDmVer) {
        this.mMinDmVer = mMinDmVer;
    }

    public float getMinRomVer() {
        return mMinRomVer;
    }

    public void setMinRomVer(float mMinRomVer) {
        this.mMinRomVer = mMinRomVer;
    }
    
}
