/*
 * Single-method interface: init takes an IPluginSendWatchMsg and returns nothing.
 */
package com.tencent.tws.plugin;

/**
 * 每个插件往手表发消息，需要把IPluginSendWatchMsg传给插件的注册接口
 */
public interface IPluginSendWatchMsgRegister {
	void init(IPluginSendWatchMsg iPluginSendWatchMsg);
	
}
