/*
 * Registers a plugin's watch command handlers with the global MsgDispatcher. The public method
 * asks the plugin's IPluginReceiveWatchMsgRegister for a map from command id to handler class
 * name. The private overload wraps each name in a PluginCommandHandlerProxy bound to the plugin
 * package, under the same key, and appends the whole set in one call.
 */
package com.tencent.tws.plugin.master.manager;

import android.util.SparseArray;

import com.tencent.tws.framework.common.CommandHandler;
import com.tencent.tws.framework.common.MsgDispatcher;
import com.tencent.tws.plugin.IPluginReceiveWatchMsgRegister;

import qrom.component.log.QRomLog;

public class PluginCommandProxyManager {
	
	private static final String TAG = "Plugin_Master.PluginCommandProxy";
	
	private static void registerPluginCommand(SparseArray<String> handlerNames, final String pkgName) {
		// A null or empty map registers nothing, and the dispatcher is not called.
		if (handlerNames != null && handlerNames.size() > 0) {

			QRomLog.d(TAG + ".registerPluginCommand()", "before appendPluginRecvMsg");

			SparseArray<CommandHandler> commandHandlers = new SparseArray<CommandHandler>();

			for (int i = 0; i < handlerNames.size(); i++) {

				String handlerName = handlerNames.valueAt(i);

				PluginCommandHandlerProxy commandHandlerProxy = new PluginCommandHandlerProxy(handlerName, pkgName);

				// Keeps the register's command id as the key, so the dispatcher routes that id to
				// this proxy.
				commandHandlers.put(handlerNames.keyAt(i), commandHandlerProxy);

				QRomLog.d(TAG + ".registerPluginCommand()", "handlerNames.keyAt(i)" + handlerNames.keyAt(i));

			}

			MsgDispatcher.getInstance().appendPluginRecvMsg(commandHandlers);
		}
	}
	
	public static void registerPluginCommand(IPluginReceiveWatchMsgRegister register, final String pkgName) {
		// A null register is ignored without logging.
		if(register != null){
			registerPluginCommand(register.registerCommandHandler(), pkgName);
		}
	}

}
