/*
 * Receives device connect and disconnect broadcasts for a DaemonService. On connect it drops any
 * live music connection, resets the service state and sends the current music command. On any of
 * the three disconnect actions it records whether music was connected, then posts a
 * DeviceDisconnectTask to the service's work handler.
 */
package com.tencent.tws.phoneside.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.tws.music.MusicCommand;

import qrom.component.log.QRomLog;

final class DeviceConnectReceiver extends BroadcastReceiver
{
	final DaemonService service;
	
	DeviceConnectReceiver(DaemonService service) {
		this.service = service;
	}
	@Override
	public final void onReceive(Context context, Intent intent)
	{
		String action = intent.getAction();
		if(action.equals("Action.Tws.device_connected") ) {
			QRomLog.d(DaemonService.TAG,
					"mDMAConnectReceiver --- device connect.");
			if(service.musicConnected) {
				DaemonService.disconnectMusic(service, false);
			}

			DaemonService.resetState(service, false);

			MusicCommand mCmd = new MusicCommand(service.musicCommandType);
			DaemonService.sendMusicCommand(service, mCmd);
			
		} else if(action.equals("Action.Tws.device_active_disconnected")
				|| action.equals("Action.Tws.device_connect_fail")
				|| action.equals("Action.Tws.device_passive_disconnected")) { 
			
			QRomLog.d(DaemonService.TAG, "mDMAConnectReceiver --- device disconnect.");
			
			if(service.musicConnected) {
				// Captured here, before the posted task calls resetState.
				service.wasMusicConnected = true;
			}else {
				service.wasMusicConnected = false;
			}

			// 在工作线程中断开连接
			service.workHandler.post(new DeviceDisconnectTask(this));

		}
	}
}
