package com.tencent.tws.phoneside.my.installmanager;

import java.text.SimpleDateFormat;

/**
 * One row of the install list. With isTagTitle set, it serves as the section header for its apk
 * type.
 */
public class InstallEntity {
	private int mId = -1;
	private String mUrl = null;
	private String mTitle = null;
	private String mFileName = null;
	private String mFileFolder = null;
	private String mPkgName = null;
	private String mAppWatchFaceName = null;
	private int mVersionCode = 0;
	private long mTotalSize = 0;
	private long mCreateTime = 0;
	private long mLastInstallTime = 0;
	private String mMD5 = null;
	private String mExtraStr = null;
	/**
	 * mState holds STATE_* values and mInstallStatus holds INSTALL_STATUS_* values. These are
	 * separate fields with different defaults (0 and 1).
	 */
	private int mState = 0;
	private int mErrorType = -1;
	/**
	 * 0 matches neither APK_TYPE_WATCH_FACE (1) nor APK_TYPE_WATCH_APP (2). The adapter gives such
	 * entries no section and no header title.
	 */
	private int mApkType = 0;
	private boolean mIsUpdate = intToBoolean(0);
	private boolean mIsShowRedDot = intToBoolean(0);
	/**
	 * The icon defaults to an empty array, but the setter accepts null, which toString handles.
	 */
	private byte[] mIconBytes = new byte[0];
	private int mInstallStatus = INSTALL_STATUS_IDLE;
	private boolean isTagTitle = false;
	private String mDeviceId;
	private float mMinDmVer;
	private float mMinRomVer;
	public InstallEntity() {

	}

	public int getId() {
		return mId;
	}

	public void setId(int id) {
		this.mId = id;
	}

	public String getUrl() {
		return mUrl;
	}

	public void setUrl(String url) {
		this.mUrl = url;
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		this.mTitle = title;
	}

	public String getFileName() {
		return mFileName;
	}

	public void setFileName(String fileName) {
		this.mFileName = fileName;
	}

	public String getFileFolder() {
		return mFileFolder;
	}

	public void setFileFolder(String fileFolder) {
		this.mFileFolder = fileFolder;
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

	public int getVersionCode() {
		return mVersionCode;
	}

	public void setVersionCode(int versionCode) {
		this.mVersionCode = versionCode;
	}

	public long getTotalSize() {
		return mTotalSize;
	}

	public void setTotalSize(long totalSize) {
		this.mTotalSize = totalSize;
	}

	public long getCreateTime() {
		return mCreateTime;
	}

	public void setCreateTime(long createTime) {
		this.mCreateTime = createTime;
	}

	public long getLastInstallTime() {
		return mLastInstallTime;
	}

	public void setLastInstallTime(long lastInstallTime) {
		this.mLastInstallTime = lastInstallTime;
	}

	public String getMD5() {
		return mMD5;
	}

	public void setMD5(String mD5) {
		this.mMD5 = mD5;
	}

	public String getExtraStr() {
		return mExtraStr;
	}

	public void setExtraStr(String extraStr) {
		this.mExtraStr = extraStr;
	}

	public int getApkType() {
		return mApkType;
	}

	public void setApkType(int apkType) {
		this.mApkType = apkType;
	}

	public boolean isUpdate() {
		return mIsUpdate;
	}

	public void setIsUpdate(boolean isUpdate) {
		this.mIsUpdate = isUpdate;
	}

	public boolean isShowRedDot() {
		return mIsShowRedDot;
	}

	public void setIsShowRedDot(boolean isShowRedDot) {
		this.mIsShowRedDot = isShowRedDot;
	}

	public int getState() {
		return mState;
	}

	public void setState(int state) {
		this.mState = state;
	}

	public byte[] getIconBytes() {
		return mIconBytes;
	}

	public void setIconBytes(byte[] iconBytes) {
		this.mIconBytes = iconBytes;
	}

	public int getInstallStatus() {
		return mInstallStatus;
	}

	public void setInstallStatus(int installStatus) {
		this.mInstallStatus = installStatus;
	}

	public int getErrorType() {
		return mErrorType;
	}

	public void setErrorType(int mErrorType) {
		this.mErrorType = mErrorType;
	}

	/**
	 * Accepts only 0 or 1; for example, 2 or -1 throws IllegalArgumentException.
	 */
	public static boolean intToBoolean(final int i) {
		if (i < 0 || i > 1) {
			throw new IllegalArgumentException("input must be 0 or 1");
		}
		return i == 1 ? true : false;
	}

	/**
	 * 0 and 1 are the only inputs intToBoolean accepts.
	 */
	public static final byte RED_DOT_HIDE = 0;

	public static final byte RED_DOT_SHOW = 1;

	public static final byte APK_STATUS_DOWNLOAD = 0;

	public static final byte APK_STATUS_UPDATE = 1;

	public static final byte APK_TYPE_WATCH_FACE = 1;

	public static final byte APK_TYPE_WATCH_APP = 2;

	public static final byte INSTALL_STATUS_IDLE = 1;

	public static final byte INSTALL_STATUS_INSTALLING = 2;

	public static final byte STATE_IDLE = 0;

	/**
	 * 安装中
	 */
	public static final byte STATE_INSTALLRING = 1;
	/**
	 * 安装成功
	 */
	public static final byte STATE_INSTALL_SUC = 2;

	/**
	 * Protected, so only this package or subclasses can mark or test a header row.
	 */
	protected boolean isTagTitle() {
		return isTagTitle;
	}

	protected void setIsTagTitle(boolean isTagTitle) {
		this.isTagTitle = isTagTitle;
	}

	public String getDeviceId() {
		return mDeviceId;
	}

	public void setDeviceId(String deviceId) {
		mDeviceId = deviceId;
	}

	public float getMinDmVer() {
		return mMinDmVer;
	}

	public void setMinDmVer(float minDmVer) {
		mMinDmVer = minDmVer;
	}

	public float getMinRomVer() {
		return mMinRomVer;
	}

	public void setMinRomVer(float minRomVer) {
		mMinRomVer = minRomVer;
	}

	@Override
	public String toString() {

		StringBuilder builder = new StringBuilder();
		builder.append("id = " + mId);
		builder.append(", url = " + mUrl);
		builder.append(", title = " + mTitle);
		builder.append(", fileName = " + mFileName);
		builder.append(", fileFolder = " + mFileFolder);
		builder.append(", packageName = " + mPkgName);
		builder.append(", mAppWatchFaceName = " + mAppWatchFaceName);
		builder.append(", versionCode = " + mVersionCode);
		builder.append(", totalSize = " + mTotalSize);
		// Times are epoch milliseconds, printed both raw and as a date.
		builder.append(", createTime = " + mCreateTime + "(" + getTimeDayString(mCreateTime) + ")");
		builder.append(", lastDownloadedTime = " + mLastInstallTime + "(" + getTimeDayString(mLastInstallTime) + ")");
		builder.append(", MD5 = " + mMD5);
		builder.append(", extraStr = " + mExtraStr);
		builder.append(", apkType = " + mApkType);
		builder.append(", isUpdate = " + mIsUpdate);
		builder.append(", isShowRedDot = " + mIsShowRedDot);
		builder.append(", iconBytes = " + (mIconBytes == null ? " null " : ("" + mIconBytes.length)));
		builder.append(", installStatus = " + mInstallStatus);
		builder.append(", state = " + mState);
		builder.append(", isTagTitle = " + isTagTitle);
		builder.append(", mDeviceId = " + mDeviceId);
		builder.append(", mErrorType = " + mErrorType);
		builder.append(", mMinDmVer = " + mMinDmVer);
		builder.append(", mMinRomVer = " + mMinRomVer);

		return builder.toString();
	}

	/**
	 * Formats epoch milliseconds in the default time zone; 0 gives "1970-01-01 00:00:00" when that
	 * zone is UTC. A new formatter is created on each call. Any formatting exception yields an
	 * empty string.
	 */
	public static String getTimeDayString(long time) {
		String result = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			result = sdf.format(time);
		} catch (Exception e) {

		}
		return result;
	}
}
