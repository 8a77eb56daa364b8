/*
 * Handles the start and stop find-device commands from a connected device. Each one calls
 * AlarmMgr.alarm with its own fixed code.
 */
package com.tencent.tws.commonbusiness;

import com.tencent.tws.framework.common.AlarmMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;

import qrom.component.log.QRomLog;

public class FindMyDevHandler implements ICommandHandler{
	private final String TAG = "FindMyDevHandler";
	@Override
	public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
		switch (oMsg.cmd()) {
		// 开始查找设备
		case MsgCmdDefine.CMD_FIND_MY_DEV:{
			handlerFindMyDev();
			break;
		}
		// 停止查找设备
		case MsgCmdDefine.CMD_STOP_FIND_MY_DEV:{
			handlerStopFindMyDev();
			break;
		}
		default:
			break;
		}
		// Returns true for every command, including ones it does not handle.
		return true;
	}

	private void handlerFindMyDev(){
		// Any exception from AlarmMgr is logged and swallowed, so the command is still reported as
		// handled.
		try {
	        AlarmMgr.GetInstance(GlobalObj.g_appContext).alarm(4);
		} catch (Exception e) {
			e.printStackTrace();
			QRomLog.e(TAG, "Error:" + e);
		}
	}
	
	private void handlerStopFindMyDev(){
        try {
        	AlarmMgr.GetInstance(GlobalObj.g_appContext).alarm(5);
		} catch (Exception e) {
			QRomLog.e(TAG, "Error:" + e);
			e.printStackTrace();
		}
	}
}
