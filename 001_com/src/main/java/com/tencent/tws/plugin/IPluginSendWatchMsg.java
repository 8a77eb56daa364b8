package com.tencent.tws.plugin;

/**
 * 主APP往插件发送手表消息时需要继承的接口，用于接收插件的注册者
 */
public interface IPluginSendWatchMsg {
	/**
	 * 不管是主APP还是插件，在需要往手表发送消息时，统一调用该方法
	 * @param msgs 发往手表的信息转成byte[]格式
	 */
	void onSendMsg(byte[] msgs);
}
