/*
 * registerCommandHandler returns a SparseArray mapping int keys to Strings.
 */
package com.tencent.tws.plugin;

import android.util.SparseArray;

/**
 * 插件通过该方法向框架注册自定义命令处理器
 */
public interface IPluginReceiveWatchMsgRegister {
	SparseArray<String> registerCommandHandler();
}
