/*
 * Declares a holder for a host Context and a PluginContext, with lifecycle hooks and a
 * running-state query.
 */
package com.tencent.tws.plugin;

import android.content.Context;

import com.tencent.tws.plugin.model.PluginContext;

public interface IPluginContextController {
	void setContext(Context masterContext, PluginContext pluginContext);
	void onCreate(Context superContext, PluginContext pluginContext);
	void onDestroy();
	boolean isPluginRunning();
	Context getMasterContext();
	PluginContext getPluginContext();
}
