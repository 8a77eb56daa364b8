// Stand-in for the app-store agent SDK's request keys: the Bundle keys of a download request.
package com.tencent.tmassistantagentsdk.business;

public class AgentKeys {
	public static final String KEY_APP_ID = "appId";
	public static final String KEY_APP_NAME = "appName";
	public static final String KEY_PACKAGE_NAME = "packageName";
	public static final String KEY_VERSION_CODE = "versionCode";
	public static final String KEY_REPORT_ID = "reportId";
	public static final String KEY_EXTRA_DATA = "extraData";
	public static final String KEY_EXTRA_PARAM = "extraParam";
}
