/*
 * Holds one downloadable package record, with its source, file location, identity, size,
 * timestamps, state flags and target versions, as a plain mutable bean. The adapter, the click
 * listeners and the installation database manager all read and change the same instance, so a
 * state set in one place shows on the next redraw. Most fields are set through setters after
 * construction, and toString renders every field on one line, with both timestamps also shown as
 * dates.
 */
package com.tencent.tws.phoneside.my.installmanager;

import java.text.SimpleDateFormat;

public final class InstallItem {
	private int id;
	private String url;
	private String title;
	private String fileName;
	private String fileFolder;
	private String packageName;
	private String appWatchFaceName;
	private int versionCode;
	private long totalSize;
	private long createTime;
	private long lastDownloadedTime;
	private String md5;
	private String extraStr;
	/**
	 * Starts at 0; the adapter and the install button listener compare it against 1 to decide a
	 * row's look and whether it can be checked.
	 */
	private int state;
	private int errorType;
	/**
	 * Picks which group header a row falls under in the adapter; it starts at 0, so a new item
	 * belongs to neither group until it is set.
	 */
	private int apkType;
	private float minDmVersion;
	private float minRomVersion;
	private boolean isUpdate;
	private boolean isShowRedDot;
	/**
	 * Starts as an empty array; toString prints its length, or null when the field is null.
	 */
	private byte[] iconBytes;
	private int installStatus;
	/**
	 * True for a header row that labels a group rather than a package; the adapter gives such rows
	 * their own view type and never enables them.
	 */
	private boolean isTagTitle;
	private String deviceId;

	/**
	 * Starts id and errorType at -1 and installStatus at 1; both booleans go through
	 * intToBoolean(0), which yields false.
	 */
	public InstallItem() {
		this.id = -1;
		this.url = null;
		this.title = null;
		this.fileName = null;
		this.fileFolder = null;
		this.packageName = null;
		this.appWatchFaceName = null;
		this.versionCode = 0;
		this.totalSize = 0;
		this.createTime = 0;
		this.lastDownloadedTime = 0;
		this.md5 = null;
		this.extraStr = null;
		this.state = 0;
		this.errorType = -1;
		this.apkType = 0;
		this.isUpdate = intToBoolean(0);
		this.isShowRedDot = intToBoolean(0);
		this.iconBytes = new byte[0];
		this.installStatus = 1;
		this.isTagTitle = false;
	}
	
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileFolder() {
		return fileFolder;
	}

	public void setFileFolder(String fileFolder) {
		this.fileFolder = fileFolder;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getAppWatchFaceName() {
		return appWatchFaceName;
	}

	public void setAppWatchFaceName(String appWatchFaceName) {
		this.appWatchFaceName = appWatchFaceName;
	}
	
	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}
	
	public int getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(int versionCode) {
		this.versionCode = versionCode;
	}

	public void setExtraStr(String extraStr) {
		this.extraStr = extraStr;
	}

	public long getTotalSize() {
		return totalSize;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public long getLastDownloadedTime() {
		return lastDownloadedTime;
	}

	public void setLastDownloadedTime(long lastDownloadedTime) {
		this.lastDownloadedTime = lastDownloadedTime;
	}
	
	public String getExtraStr() {
		return extraStr;
	}

	public void setTotalSize(long totalSize) {
		this.totalSize = totalSize;
	}
	
	public int getApkType() {
		return apkType;
	}

	public void setApkType(int apkType) {
		this.apkType = apkType;
	}
	
	public boolean isUpdate() {
		return isUpdate;
	}

	public void setUpdate(boolean isUpdate) {
		this.isUpdate = isUpdate;
	}
	
	public boolean isShowRedDot() {
		return isShowRedDot;
	}

	public void setShowRedDot(boolean isShowRedDot) {
		this.isShowRedDot = isShowRedDot;
	}
	
	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setIconBytes(byte[] iconBytes) {
		this.iconBytes = null;
	}
	public void setInstallStatus(int installStatus) {
		this.installStatus = 1;
	}

	public int getErrorType() {
		return errorType;
	}

	public void setErrorType(int errorType) {
		this.errorType = errorType;
	}

	/**
	 * Accepts only 0 or 1: 1 gives true and 0 gives false, while any other value, such as 2 or -1,
	 * throws IllegalArgumentException.
	 */
	public static boolean intToBoolean(int flag) {
		boolean result = false;
		if(flag < 0 || flag > 1) {
			throw new IllegalArgumentException("input must be 0 or 1");
		}
		else {
			if(flag == 1)
				result = true;
		}
		return result;
	}

	/**
	 * The class is final, so protected here works as package access, letting the adapter read and
	 * set the header flag.
	 */
	protected boolean isTagTitle() {
		return isTagTitle;
	}

	protected void setTagTitle(boolean isTagTitle) {
		this.isTagTitle = isTagTitle;
	}
	
	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public float getMinDmVersion() {
		return minDmVersion;
	}

	public void setMinDmVersion(float minDmVersion) {
		this.minDmVersion = minDmVersion;
	}

	public float getMinRomVersion() {
		return minRomVersion;
	}

	public void setMinRomVersion(float minRomVersion) {
		this.minRomVersion = minRomVersion;
	}
	
	/**
	 * Builds one comma-separated line for logging; each timestamp is followed by its formatted
	 * date in parentheses, so createTime 0 prints as 0 and then the epoch date in the default time
	 * zone.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("id = " + id).append(", url = " + url).append(", title = " + title).
		append(", fileName = " + fileName).append(", fileFolder = " + fileFolder).
		append(", packageName = " + packageName).append(", mAppWatchFaceName = " + appWatchFaceName).
		append(", versionCode = " + versionCode).append(", totalSize = " + totalSize).
		append(", createTime = " + createTime + "(" + formatDate(createTime) + ")").
		append(", lastDownloadedTime = " + lastDownloadedTime + "(" + formatDate(lastDownloadedTime) + ")").
		append(", MD5 = " + md5).append(", extraStr = " + extraStr).
		append(", apkType = " + apkType).append(", isUpdate = " + isUpdate).
		append(", isShowRedDot = " + isShowRedDot).
		append(", iconBytes = " + ((iconBytes == null)? " null " :(""+iconBytes.length))).
		append(", installStatus = " + installStatus).
		append(", state = " + state).append(", isTagTitle = " + isTagTitle).
		append(", mDeviceId = " + deviceId).append(", mErrorType = " + errorType).
		append(", mMinDmVer = " + minDmVersion).append(", mMinRomVer = " + minRomVersion);
		return builder.toString();
	}
	
	/**
	 * The long is boxed and formatted as milliseconds since the epoch in the default locale and
	 * time zone. Any exception yields an empty string, so toString does not fail on a date, and
	 * each call builds its own formatter so no SimpleDateFormat instance is shared between
	 * threads.
	 */
	private static String formatDate(long dateValue) {
		String result = "";
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			result = format.format(dateValue);
		} catch (Exception e) {
		}
		return result;
	}

}
