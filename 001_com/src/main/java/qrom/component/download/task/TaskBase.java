/*
 * Holds the state of one download task: identity, URL and file location, sizes, speeds, status and
 * type codes, patch and MD5 data, package and watch-face names, and flags. Subclasses such as
 * DownloadTask read the protected fields directly, while the private ones go through the final
 * accessors here.
 */
package qrom.component.download.task;

public class TaskBase {
    /**
     * Starts at -1, so an unsaved task fails the id > 0 check in DownloadDao's update methods.
     */
    protected int id = -1;
    protected String url;
    protected String title;
    protected String fileName;
    protected String fileFolder;
    protected long totalSize;
    /**
     * DownloadUtil divides this by totalSize to get progress; a totalSize of 0 or less is treated
     * there as an unknown size.
     */
    private long downloadedSize;
    private float speed;// 下载速度
    private float avgSpeed;// 下载平均速度
    private long createTime; // 任务的创建时间
    protected int status;
    protected int taskType;
    private boolean patch; // 判断是否已经做了增量升级
    private String md5;
    protected String extraStr;

    /**
     * Set by DownloadDao to the current process name; its active, finished and delete queries are
     * scoped by this value.
     */
    private String processName;

    protected String host;
    protected int errCode;

    protected int subType; // 下载任务的子类型
    private float progress; // 当前下载的进度
    protected int apkType; // apk类型

    private String pkgName; // apk的包名
    private String appWatchFaceName; // 描述表盘资源的名字

    /**
     * enabled, checkExist and autoRename start as true; of the three, only autoRename can be
     * changed here, and it can only be cleared.
     */
    protected boolean enabled = true;
    private boolean checkExist = true;
    private boolean autoRename = true;
    private boolean paused;

    public final void setProcessName(String processName) {
        this.processName = processName;
    }

    public final String getProcessName() {
        return processName;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public final long getDownloadedSize() {
        return downloadedSize;
    }

    public final void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final long getCreateTime() {
        return createTime;
    }

    public final boolean isPatch() {
        return patch;
    }

    public final void setPatch(boolean patch) {
        this.patch = patch;
    }

    public final String getMd5() {
        return md5;
    }

    public final void setMd5(String md5) {
        this.md5 = md5;
    }

    public final boolean isCheckExist() {
        return checkExist;
    }

    public final boolean isAutoRename() {
        return autoRename;
    }

    public final void clearAutoRename(boolean autoRename) {
        // Sets false whatever argument is passed, so autoRename cannot be turned back on through
        // this method.
        this.autoRename = false;
    }

    public final float getProgress() {
        return progress;
    }

    /**
     * Stored as given; nothing here links it to the sizes, unlike
     * DownloadUtil.getDownloadProgress, which computes progress from them.
     */
    public final void setProgress(float progress) {
        this.progress = progress;
    }

    public final void setSubType(int subType) {
        this.subType = subType;
    }

    public final String getPkgName() {
        return pkgName;
    }

    public final void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public final String getAppWatchFaceName() {
        return appWatchFaceName;
    }

    public final void setAppWatchFaceName(String appWatchFaceName) {
        this.appWatchFaceName = appWatchFaceName;
    }

    public final float getSpeed() {
        return speed;
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
    }

    public final float getAvgSpeed() {
        return avgSpeed;
    }

    public final void setAvgSpeed(float avgSpeed) {
        this.avgSpeed = avgSpeed;
    }
}
