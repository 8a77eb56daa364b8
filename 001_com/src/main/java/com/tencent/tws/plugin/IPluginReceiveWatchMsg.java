package com.tencent.tws.plugin;

/**
 * 插件往主APP接收手表消息时需要继承的接口
 */
public interface IPluginReceiveWatchMsg {
	/**
	 * 插件给主APP注册的接收手表消息的接口方法
	 * @param msgs 接收到的手表信息转成byte[]格式
	 */
	void receiveMsg(byte[] msgs);

}
