/*
 * Hands a host PluginSendMsgProxy to a plugin by loading a fixed sender class through the plugin's
 * DexClassLoader and passing the proxy to its init.
 */
package com.tencent.tws.plugin.master.manager;

import com.tencent.tws.plugin.IPluginSendWatchMsgRegister;
import com.tencent.tws.plugin.master.model.PluginDexModel;
import com.tencent.tws.plugin.master.model.PluginModel;
import com.tencent.tws.plugin.master.tool.PluginClassLoader;

import qrom.component.log.QRomLog;

public class PluginSendMsgProxyManager
{
    private static final String TAG = "Plugin_Master.PluginSendMsgProxy";

    private final String PLUGIN_MSG_SENDER_CLASS_NAME = "com.tencent.tws.plugin.slave.PluginMsgSender";

    private PluginSendMsgProxy mSendProxy;

    public void register(PluginModel pluginModel)
    {

        // 把主机的发送消息代理注册给插件
        if (pluginModel != null) {
            // Each register call creates a new proxy and keeps only the latest one.
            mSendProxy = new PluginSendMsgProxy();
            PluginClassLoader loader = new PluginClassLoader(PLUGIN_MSG_SENDER_CLASS_NAME, pluginModel.getDexClassLoader());

            PluginDexModel model = loader.load();
            if (model == null) {
                QRomLog.e(TAG + ".register()", "load com.tencent.tws.plugin.slave.PluginMsgSender error");
                return;
            }
            // A loaded object that is not an IPluginSendWatchMsgRegister is logged, and no
            // exception leaves register.
            try {
                ((IPluginSendWatchMsgRegister) model.getPluginObj()).init(mSendProxy);

            } catch (ClassCastException e) {
                QRomLog.e(TAG + ".register()", "cast  error");
            }
        }
    }

}
