/*
 * Handles the reply to an outgoing pass-through send. It decodes a PassThroughDataResult from the
 * message content, maps its error code onto the PassThroughDataResultInfo codes and broadcasts the
 * result with the original command id. The broadcast is limited to the package named in the reply
 * head.
 */
package com.tencent.tws.commonbusiness;

import android.content.Intent;
import android.os.Parcelable;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.api.PassThroughDataResultInfo;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.PassThroughDataErrCode;
import com.tencent.tws.proto.PassThroughDataResult;

import qrom.component.log.QRomLog;

public class PassThroughResultHandler implements ICommandHandler {
	private final String tag = getClass().getSimpleName();

	static {
		new Object();
	}

	@Override
	public boolean doCommand(TwsMsg tms, Device device) {
		QRomLog.v(tag, "doCommand");
		
		PassThroughDataResult result = new PassThroughDataResult();

		JceInputStream jis = new JceInputStream(tms.msgByte(), tms.startPosOfContent());

		result.readFrom(jis);

		String destPkgName = result.getORespondHead().getStrPkgNameRespondTo();
		long cmdId = result.getORespondHead().getCmdIdRespondTo();
		int err = result.getErrCode();
		// Only _SUC maps to SUC; every other remote code, whatever its cause, becomes
		// FAIL_WITH_NO_RECEIVER.
		switch(err)
		{
			case PassThroughDataErrCode._SUC:
				err = PassThroughDataResultInfo.SUC;
				break;
			default:
				err = PassThroughDataResultInfo.FAIL_WITH_NO_RECEIVER;
				break;
		}
		QRomLog.v(tag, "errcode is "+err+" pkgname is "+destPkgName+" action is Action.Tws.PassThroughData.SendResult");
		PassThroughDataResultInfo data = new PassThroughDataResultInfo(cmdId, err);
		Intent intent = new Intent();
		intent.setAction("Action.Tws.PassThroughData.SendResult");
		intent.setPackage(destPkgName);
		// The cast picks the Parcelable overload of putExtra, so receivers read the extra as a
		// parcelable PassThroughDataResultInfo.
		intent.putExtra("Result", (Parcelable) data);
		GlobalObj.g_appContext.sendBroadcast(intent);
		return true;
	}

}
