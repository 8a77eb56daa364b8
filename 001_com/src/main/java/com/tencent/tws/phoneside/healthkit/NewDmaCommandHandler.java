/*
 * Singleton command handler that reacts to any message from the watch by forwarding to a
 * NewDmaFlagUpdater. The updater sets and saves the new-DMA flag, then asks the activity to
 * recheck visibility. The activity installs the updater with setCallback, and doCommand reads
 * nothing from the message. Here the flag only ever moves from false to true.
 */
package com.tencent.tws.phoneside.healthkit;

import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.provider.CommonUtils;

/**
 *  处理手表发来的新设备标识命令
 * */
public class NewDmaCommandHandler implements ICommandHandler {

	private static volatile NewDmaCommandHandler instance = null;
	private static Object lock = new Object();
	// 收到命令时回调，用于更新界面
	private NewDmaFlagUpdater callback;

	public static NewDmaCommandHandler getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new NewDmaCommandHandler();
				}
			}
		}
		return instance;
	}

	@Override
	public boolean doCommand(TwsMsg msg, Device device) {
		// setCallback must run before the first command arrives, because callback is used without
		// a null check. msg and device are not read.
		callback.updateNewDmaFlag();
		// Returns false for every message.
		return false;
	}

	public final void setCallback(NewDmaFlagUpdater callback) {
		this.callback = callback;
	}

	/**
	 *  内部回调
	 */
	public static class NewDmaFlagUpdater {
		final AboutTencentHealthDataActivity activity;

		NewDmaFlagUpdater(AboutTencentHealthDataActivity activity) {
			this.activity = activity;
		}

		/**
		 * Saves only on a false-to-true change, so repeated commands do not rewrite the
		 * preference. checkVisibilityFlag runs on every call.
		 */
		public void updateNewDmaFlag() {
			//从本地获取更新标识状态，
			//第一次获取时默认为false
			activity.newDmaFlag = CommonUtils.getHealthBoolean(GlobalObj
					.g_appContext, "health_sp_new_dm_dma",
					false);
			//如果获取到的状态值为false，就将其设置为true,并保存到本地
			if (!activity.newDmaFlag) {
				activity.newDmaFlag = true;
				CommonUtils.saveHealthBoolean(GlobalObj.g_appContext, "health_sp_new_dm_dma", activity.newDmaFlag);
			}
			activity.checkVisibilityFlag();
		}
	}
}
