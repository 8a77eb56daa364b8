/*
 * Links a plugin to the host's network component by loading a fixed class through the plugin's
 * DexClassLoader. It invokes that class's init with a new PluginWupProxy and stores the returned
 * callback on the proxy.
 */
package com.tencent.tws.plugin.master.manager;

import com.tencent.tws.plugin.IPluginWupReceiveCallback;
import com.tencent.tws.plugin.master.model.PluginDexModel;
import com.tencent.tws.plugin.master.model.PluginModel;
import com.tencent.tws.plugin.master.tool.PluginClassLoader;

import qrom.component.wup.QRomComponentWupManager;

public class PluginWupProxyManager {
	public final String PLUGIN_WUP_CLASS_NAME = "com.tencent.tws.plugin.slave.PluginComponentWupManager";

	public void register(PluginModel pluginModel) {
		// pluginModel has to be non-null, since its class loader is read without a check.
		PluginClassLoader pluginInstall = new PluginClassLoader(PLUGIN_WUP_CLASS_NAME, pluginModel.getDexClassLoader());
		PluginDexModel wupManagerModel = null;
		wupManagerModel = pluginInstall.load();
		if (wupManagerModel != null) {
			PluginWupProxy wupProxy = new PluginWupProxy();
			// init is looked up with a single QRomComponentWupManager parameter. Its result is
			// cast to IPluginWupReceiveCallback; if the class does not load, nothing is
			// registered.
			IPluginWupReceiveCallback callback = (IPluginWupReceiveCallback) wupManagerModel.invokemethod("init",
					new Class<?>[] { QRomComponentWupManager.class }, new Object[] { wupProxy });
			wupProxy.setCallback(callback);
		}
	}
}
