/*
 * Adds a display name, sort order, app type and icon path to the installed-item record, and can
 * render part of its state as text for logging.
 */
package com.tencent.tws.phoneside.my.app;

import com.tencent.tws.phoneside.my.InstalledItem;

public final class AppEntry extends InstalledItem {
    private String appName;
    private int sortOrder;
    private int appType;
    public String iconPath;
    
	public final String getAppName() {
		return appName;
	}
	public final void setAppName(String appName) {
		this.appName = appName;
	}
	public final int getSortOrder() {
		return sortOrder;
	}
	public final void setSortOrder(int sortOrder) {
		this.sortOrder = sortOrder;
	}
	public final int getAppType() {
		return appType;
	}
	public final void setAppType(int appType) {
		this.appType = appType;
	}
	/**
	 * Builds one "name: value" line per field, each ending in CRLF; sortOrder, appType, iconPath,
	 * appTitle, downloadUrl and the version bounds are not included.
	 */
	public final String toDebugString() {
        String result = "";
        result += "pkgName: " + pkgName + "\r\n";
        result += "versionCode: " + versionCode + "\r\n";
        result += "haveUpdate: " + haveUpdate + "\r\n";
        result += "progress: " + progress + "\r\n";
        result += "canDelete: " + canDelete + "\r\n";
        result += "status: " + status + "\r\n";
        result += "appName: " + appName + "\r\n";
        return result;
    }
}
