/*
 * Runnable posted by DeviceConnectReceiver that resets the service state, sends a disconnect
 * through QPlayAutoJNI and then stops it, in that order.
 */
package com.tencent.tws.phoneside.framework;

import com.tencent.qplayauto.device.QPlayAutoJNI;

final class DeviceDisconnectTask implements Runnable
{
	private DeviceConnectReceiver receiver;
	
	DeviceDisconnectTask(DeviceConnectReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public final void run() {
		disconnect();	
	}
	
	private void disconnect() {
		// 重置数据
		DaemonService.resetState(receiver.service, true);

		// 发送SDK协议，断开连接
		QPlayAutoJNI.SendDisconnect();

		// stop socket服务
		QPlayAutoJNI.Stop();
	}

}
