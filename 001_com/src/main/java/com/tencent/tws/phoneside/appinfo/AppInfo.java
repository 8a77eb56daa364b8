/*
 * Plain data holder for one app's settings: its ID, its package name, and whether push is enabled
 * and whether it shows in the main view. toString builds a one-line summary for logs.
 */
package com.tencent.tws.phoneside.appinfo;

/**
 * <li>类名称: AppInfo</li>
 */

final public class AppInfo {

	/** 应用的appId */
	public String appId;

	/** 应用的包名 */
	public String packageName;

	/** 是否打开push */
	public boolean openPush;

	/** 是否显示 */
	public boolean showInMain;

	/**
	 * Both flags start false, so a new entry neither pushes nor shows until a caller sets them.
	 */
	public AppInfo() {
		showInMain = false;
		openPush = false;
	}
	
	@Override
	public String toString() {
        
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("mAppId = " + appId + " ," );
		stringBuffer.append("mAppName = " + null + " ,");
		stringBuffer.append("mPkgName = " + packageName + " ,");
		stringBuffer.append("isOpenPush = " + openPush );
		stringBuffer.append("isShowInMain = " + showInMain );
		return stringBuffer.toString();
	}

}
