// Stand-in for the app-store open SDK's constants: the Bundle keys of a request to the store.
package com.tencent.tmassistantagentsdk.opensdk;

public class TMAssistantSDKConst {
	public static final String PARAM_SNG_APPID = "sngAppId";
	public static final String PARAM_TASK_APPID = "taskAppId";
	public static final String PARAM_TASK_PACKAGENAME = "taskPackageName";
	public static final String PARAM_TASK_VERSIONCODE = "taskVersionCode";
	public static final String PARAM_IS_AUTO_DOWNLOAD = "isAutoDownload";
	public static final String PARAM_IS_AUTO_INSTALL = "isAutoInstall";
	public static final String PARAM_CHANNELID = "channelId";
	public static final String PARAM_VIA = "via";
}
