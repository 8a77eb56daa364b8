/*
 * Holds the intent extra keys used to hand the launch intent, theme id and plugin location to
 * plugin activities.
 */
package com.tencent.tws.plugin.constant;

public class PluginConstant {

	// 传递给插件入口activity的原始intent的key
	public static final String PLUGIN_ACTIVITY_EXTRA_LAUNCH_ACTIVITY = "launchActivity";

	//单独传递的themeId的key
	public static final String PLUGIN_ACTIVITY_EXTRA_THEMEID="themeId";

	//传递给插件的插件的路径信息
	public static final String PLUGIN_ACTIVITY_EXTRA_LOACATION="pluginLocation";
}
