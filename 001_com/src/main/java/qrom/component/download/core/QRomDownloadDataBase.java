/*
 * Plain mutable holder for every field of a download task, with their starting defaults.
 * Subclasses read and write the protected fields directly; the two version fields are private and
 * reachable only through their accessors. Setters assign values as given, with no range or null
 * checks and no synchronization.
 */
package qrom.component.download.core;

public class QRomDownloadDataBase {

    /**
     * -1 marks a task with no id yet, and the Bundle reader uses the same value when KEY_ID is
     * absent.
     */
    protected int mId = -1;
    protected String mUrl = null;
    protected String mTitle = null;
    protected String mFileName = null;
    protected String mFileFolder = null;
    /**
     * getProgress treats a total of 0 or less as unknown and estimates progress against a fixed
     * size instead.
     */
    protected long mTotalSize = 0;
    protected long mDownloadedSize = 0;
    protected long mCreateTime = 0;
    protected long mLastModifyTime = 0;
    /**
     * Holds a TASK_STATUS_ code, which starts at 0 (TASK_STATUS_CREATED).
     */
    protected int mStatus = 0;
    protected int mTaskType = 0;
    protected boolean mIsPatch = false;
    protected String mMd5 = null;
    protected String mExtraStr = null;
    /**
     * This is a cache filled lazily by getHostName from mUrl.
     */
    protected String mHostName = null;
    protected int mErrCode = 0;
    protected int mRspCode = 0;
    protected float mSpeed = 0;
    protected long mRemainSize = 0;
    protected int mApkType = 0;
    protected String mPkgName = null;
    protected String mAppWatchFaceName = null;
    /**
     * These defaults — save the record, check for an existing file, auto-rename, and do not delete
     * the file — are repeated as the Bundle reader's fallbacks, so both places must change
     * together.
     */
    protected boolean mMustSave = true;
    protected boolean mIsCheckExist = true;
    protected boolean mIsAutoRename = true;
    protected boolean mIsDeleteFile = false;
    protected String mProcessName = null;

    /**
     * Neither version minimum is written to the Bundle, so a rebuilt task holds 0 for both.
     */
    private float mMinDmVer;
    private float mMinRomVer;

    public void setProcessName(String pocessName) {
        mProcessName = pocessName;
    }
    public String getProcessName() {
        return mProcessName;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setTotalSize(long totalSize) {
        mTotalSize = totalSize;
    }

    /**
     * 已下载的大小
     * @return 已下载的大小
     */
    public long getDownloadedSize(){
        return mDownloadedSize;
    }

    /**
     * The value is not bounded by mTotalSize, which is how getProgress can return more than 1.
     */
    public void setDownloadedSize(long downloadedSize) {
        mDownloadedSize = downloadedSize;
    }


    /**
     * Any int is accepted, including values outside the TASK_STATUS_ range.
     */
    public void setStatus(int status){
        mStatus = status;
    }

    /**
     * 任务创建时间
     * @param createTime 创建时间
     */
    public void setCreateTime(long createTime) {
        mCreateTime = createTime;
    }
    public long getCreateTime()
    {
        return mCreateTime;
    }

    /**
     * 任务最后一次修改时间
     * @param lastModifyTime 最后一次修改时间
     */
    public void setLastModifyTime(long lastModifyTime) {
        mLastModifyTime = lastModifyTime;
    }


    /**
     * 是否为差异更新
     * @return [true表示是差异更新,false表示正常下载]
     */
    public boolean isPatch() {
        // This flag is carried in the Bundle, but isHidden does not use it.
        return mIsPatch;
    }

    public void setIsPatch(boolean isPatch) {
        mIsPatch = isPatch;
    }

    public String getMd5() {
        return mMd5;
    }

    public void setMd5(String md5) {
        mMd5 = md5;
    }

    public boolean isCheckExist() {
        return mIsCheckExist;
    }

    public void setIsCheckExist(boolean isCheckExist) {
        mIsCheckExist = isCheckExist;
    }

    public boolean isAutoRename() {
        return mIsAutoRename;
    }

    public void setIsAutoRename(boolean isAutoRename) {
        mIsAutoRename = isAutoRename;
    }

    public boolean isDeleteFile() {
        return mIsDeleteFile;
    }

    public void setIsDeleteFile(boolean isDeleteFile) {
        mIsDeleteFile = isDeleteFile;
    }


    /**
     * 获取下载速度
     * @return 下载速度
     */
    public float getSpeed() {
        return mSpeed;
    }

    /**
     * 设置下载速度
     * @param speed 下载速度
     */
    public void setSpeed(float speed) {
        mSpeed = speed;
    }

    /**
     * 获取剩余大小
     * @return 剩余大小
     */
    public long getRemainSize() {
        return mRemainSize;
    }

    /**
     * 设置剩余大小
     * @param remainSize 剩余大小
     */
    public void setRemainSize(long remainSize) {
        mRemainSize = remainSize;
    }

    /**
     * 设置响应码
     * @param rspCode 响应码
     */
    public void setRspCode(int rspCode) {
        mRspCode = rspCode;
    }

    public String getPkgName() {
        return mPkgName;
    }

    public void setPkgName(String pkgName) {
        this.mPkgName = pkgName;
    }

    public String getAppWatchFaceName() {
        return mAppWatchFaceName;
    }

    public void setAppWatchFaceName(String appWatchFaceName) {
        this.mAppWatchFaceName = appWatchFaceName;
    }

    public float getMinDmVer() {
        return mMinDmVer;
    }

    public void setMinDmVer(float minDmVer) {
        this.mMinDmVer = minDmVer;
    }

    public float getMinRomVer() {
        return mMinRomVer;
    }

    public void setMinRomVer(float minRomVer) {
        this.mMinRomVer = minRomVer;
    }

}
