/*
 * Tracks one store item, identified by URL and package name, as it moves through download,
 * transfer to the watch and install. The status is one byte that packs the stage and the step
 * within it as stage*10+step, and getStage unpacks the stage again. The error flag, error type,
 * transfer progress, file path, download handle and watch face entity are plain fields that
 * callers set as work goes on. Nothing here checks the order of status changes. toString reads the
 * download's own status and progress through the download library when a handle is present.
 */
package com.tencent.tws.phoneside.store;

import com.tencent.tws.phoneside.my.watchface.WatchfaceEntity;

import java.util.UUID;

import qrom.component.download.QRomDownloadData;
import qrom.component.download.QRomDownloadUtils;

public class StoreData {

    /**
     * 阶段常量
     */
    public static final byte STAGE_CREATED = 0;

    public static final byte STAGE_DOWNLOAD = 1;

    public static final byte STAGE_TRANSFER = 2;

    public static final byte STAGE_INSTALL = 3;

    /**
     * No state constant in this class is built from this stage value. It is not on the stage*10
     * scale that the other stages use.
     */
    public static final byte STAGE_BT_NOT_CONNECTED = 100;

    /**
     * 状态常量。状态对应的值是阶段*10+阶段内序号。
     */
    public static final byte CREATED_STAGE = 0;

    /**
     * Multiplier for packing state values as stage*STAGE_CONS+step. For example,
     * TRANSFER_STATE_PROGRESS is 10*2+1 = 21, and DOWNLOAD_STATE_COMPLETE is 10*1+3 = 13.
     */
    private static final byte STAGE_CONS = 10;

    /**
     * The product 10*1 = 10 is a compile-time constant that fits in a byte, so it needs no cast.
     */
    public static final byte DOWNLOAD_STATE_START = STAGE_CONS * STAGE_DOWNLOAD;

    // 进度中
    public static final byte DOWNLOAD_STATE_PROGRESS = DOWNLOAD_STATE_START + 1;

    // 失败了
    public static final byte DOWNLOAD_STATE_FAILED = DOWNLOAD_STATE_START + 2;

    // 下载完成
    public static final byte DOWNLOAD_STATE_COMPLETE = DOWNLOAD_STATE_START + 3;

    // 开始传输
    public static final byte TRANSFER_STATE_START = STAGE_CONS * STAGE_TRANSFER;

    // 进度中
    public static final byte TRANSFER_STATE_PROGRESS = TRANSFER_STATE_START + 1;

    // 失败了
    public static final byte TRANSFER_STATE_FAILED = TRANSFER_STATE_START + 2;

    // 传输完成
    public static final byte TRANSFER_STATE_COMPLETE = TRANSFER_STATE_START + 3;

    // 开始安装
    public static final byte INSTALL_STATE_START = STAGE_CONS * STAGE_INSTALL;

    // 安装失败
    public static final byte INSTALL_STATE_FAILED = INSTALL_STATE_START + 2;

    // 安装完成
    public static final byte INSTALL_STATE_COMPLETE = INSTALL_STATE_START + 3;

    /**
     * This is the final state, 33, and getStage maps it to stage 3 (install). The install stage
     * defines only start (30), failed (32) and complete (33), with no progress step 31.
     */
    public static final byte COMPLETED_STATE = INSTALL_STATE_COMPLETE;


    /**
     * Starts at 0, which is both CREATED_STAGE and stage STAGE_CREATED.
     */
    private byte mStatus = CREATED_STAGE;

    /**
     * The default id is the 32-bit hash of a random UUID, so two items usually differ but can
     * collide. setId replaces it.
     */
    private int mId = UUID.randomUUID().hashCode();

    private String mPackageName;

    private String mUrl;

    private String mAppWatchFaceName;

    private int mMarketType;

    private float mMinDmVer;

    private float mMinRomVer;

    private boolean mManuallyInstalled;

    private boolean mError;

    private int mErrorType;

    // 文件传输进度
    private int mFileTransferProgress;

    // 本地文件路径
    private String mFilePath;

    // 下载数据
    private QRomDownloadData mDownloadData;

    private WatchfaceEntity mWatchfaceEntity;

    /**
     * Only the descriptive fields are set here. The status stays 0, the id stays random, the error
     * flags and progress stay at zero or false, and the download data and watch face entity stay
     * null until their setters run.
     */
    public StoreData(String url, String packageName, int marketType, String appWatchFaceName, String filePath, float reqDmVer,
                     float reqRomVer) {
        this.mUrl = url;
        this.mPackageName = packageName;
        this.mMarketType = marketType;
        this.mAppWatchFaceName = appWatchFaceName;
        this.mFilePath = filePath;
        this.mMinDmVer = reqDmVer;
        this.mMinRomVer = reqRomVer;
    }

    public void setStatus(byte status) {
        this.mStatus = status;
    }

    public byte getStatus() {
        return mStatus;
    }

    public QRomDownloadData getDownloadData() {
        return mDownloadData;
    }

    public void setDownloadData(QRomDownloadData downloadData) {
        this.mDownloadData = downloadData;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getAppWatchFaceName() {
        return mAppWatchFaceName;
    }

    public void setAppWatchFaceName(String mAppWatchFaceName) {
        this.mAppWatchFaceName = mAppWatchFaceName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        this.mPackageName = packageName;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public int getMarketType() {
        return mMarketType;
    }

    public void setMarketType(int marketType) {
        this.mMarketType = marketType;
    }

    public int getErrorType() {
        return mErrorType;
    }

    public void setErrorType(int errorType) {
        this.mErrorType = errorType;
    }

    public boolean isManuallyInstalled() {
        return mManuallyInstalled;
    }

    public void setManuallyInstalled(boolean manuallyInstalled) {
        this.mManuallyInstalled = manuallyInstalled;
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

    public int getFileTransferProgress() {
        return mFileTransferProgress;
    }

    public void setFileTransferProgress(int fileTransferProgress) {
        this.mFileTransferProgress = fileTransferProgress;
    }

    public String getFilePath() {
        return mFilePath;
    }

    public void setFilePath(String filePath) {
        this.mFilePath = filePath;
    }

    /**
     * Integer division drops the step. For example, 21/10 = 2 (transfer), 33/10 = 3 (install), and
     * 0/10 = 0 (created).
     */
    public int getStage() {
        return mStatus/STAGE_CONS;
    }

    public boolean isError() {
        return mError;
    }

    /**
     * This flag is stored apart from mStatus, so setting it does not move the status to a FAILED
     * value.
     */
    public void setError(boolean error) {
        this.mError = error;
    }

    public WatchfaceEntity getWatchfaceEntity() {
        return mWatchfaceEntity;
    }

    public void setWatchfaceEntity(WatchfaceEntity watchfaceEntity) {
        this.mWatchfaceEntity = watchfaceEntity;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("mId:").append(mId);
        sb.append(" mStatus:").append(mStatus);
        sb.append(" mFileTransferProgress:").append(mFileTransferProgress);
        sb.append(" mPackageName:").append(mPackageName);
        sb.append(" mAppWatchFaceName:").append(mAppWatchFaceName);
        sb.append(" mMarketType: ").append(mMarketType);
        sb.append(" mMinDmVer: ").append(mMinDmVer);
        sb.append(" mMinRomVer: ").append(mMinRomVer);
        sb.append(" mManuallyInstalled: ").append(mManuallyInstalled);
        sb.append(" mError: ").append(mError);
        sb.append(" mErrorType: ").append(mErrorType);
        sb.append(" mFilePath: ").append(mFilePath);
        sb.append(" mUrl: ").append(mUrl);
        sb.append(" download:[");
        if(mDownloadData != null) {
            // The library's progress value is scaled by 100 and cast to int, which truncates
            // toward zero: 0.456 becomes 45.
            int progress = (int) (100F * QRomDownloadUtils.getProgress(mDownloadData));
            sb.append(" status: ").append(mDownloadData.getStatus());
            sb.append(" progress: ").append(progress);
        } else {
            // With no download handle the section prints as "download:[null]".
            sb.append("null");
        }
        sb.append("]");
        return sb.toString();
    }
}
