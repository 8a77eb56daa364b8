/*
 * Forwards a dispatched watch command to a handler class inside a plugin. On each doCommand the
 * proxy finds the plugin's PluginLifeController by the package name given at construction. It
 * wraps the controller's class loader in a cached PluginClassLoader for the handler class name,
 * gets the plugin object and passes it the message bytes through IPluginReceiveWatchMsg.
 */
package com.tencent.tws.plugin.master.manager;

import com.tencent.tws.framework.common.CommandHandler;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.plugin.IPluginReceiveWatchMsg;
import com.tencent.tws.plugin.master.tool.PluginClassLoader;

import qrom.component.log.QRomLog;

public class PluginCommandHandlerProxy extends CommandHandler {
	
	private String TAG = "Plugin_Master.PluginCommandHandlerProxy";
	
	private PluginClassLoader mPluginClassLoader;
	
	private String mPkgName;

	@Override
	public boolean doCommand(TwsMsg msg, Device device) {
		
		QRomLog.d(TAG + ".doCommand", "into doCommand cmd:" + msg.cmd()+"class name:"+m_strIHandlerName
				);
		
		QRomLog.d(TAG + ".doCommand", "into doCommand  Device:" + device.getClass().getSimpleName());
		
		boolean result = false;
		
		PluginLifeController controller = PluginManager.getInstance(null).getController(mPkgName);
		
		// With no controller for the package, the command is reported unhandled.
		if( controller == null ){
			QRomLog.e(TAG + ".doCommand()", "controller is null");
		}else{
			
			if(mPluginClassLoader == null){
				// Built on first use and reused by later commands, bound to the class loader the
				// controller had at that time.
				mPluginClassLoader = new PluginClassLoader(m_strIHandlerName, controller.getClassLoader());
			}
			if (mPluginClassLoader != null) {
				Object obj = mPluginClassLoader.load().getPluginObj();
				if(obj != null){
					try {
						IPluginReceiveWatchMsg pluginReceiveWatchMsg = (IPluginReceiveWatchMsg) obj;
						pluginReceiveWatchMsg.receiveMsg(msg.msgByte());
					} catch (ClassCastException e) {
						QRomLog.e(TAG + ".doCommand", "IPluginReceiveMsg cast exception");
					}
				}
				
				// Reported as handled whenever a controller exists, even if the object is null or
				// not an IPluginReceiveWatchMsg.
				result = true;
			}
		}
		
		return result;
	}
	
	public PluginCommandHandlerProxy(String handlerName,final String pkgName){
		
		super(handlerName);
		mPkgName = pkgName;
		// Adds the package name to the log tag, so log lines show which plugin the proxy serves.
		TAG = TAG + "." + "pkgName :" + mPkgName;
	}

}
