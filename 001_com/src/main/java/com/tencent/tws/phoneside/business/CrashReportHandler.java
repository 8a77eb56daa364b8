/*
 * Decodes crash reports that arrive as framed messages and hands each one to the statistics crash
 * uploader. The request is read from the message bytes starting at the content offset. Its
 * package, version and raw crash bytes are then copied into a crash record.
 */
package com.tencent.tws.phoneside.business;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.proto.CrashReportReq;

import qrom.component.log.QRomLog;
import qrom.component.statistic.CrashItemData;
import qrom.component.statistic.QStatExecutor;

public class CrashReportHandler implements ICommandHandler {
	private final String RESULT_ACTION = "Action.Tws.CrashReport";

	@Override
	public boolean doCommand(final TwsMsg oMsg, Device oDeviceFrom) {
		// Any decoding or reporting exception is only logged. The method returns true either way,
		// so a malformed message still counts as handled.
		try {
			CrashReportReq oResult = new CrashReportReq();
			oResult.readFrom(new JceInputStream(oMsg.msgByte(), oMsg
					.startPosOfContent()));
			doReportWearCrash(oResult);
		} catch (Exception e) {
			QRomLog.e("CrashReportHandler", "Error:" + e);
		}

		return true;
	}

	private void doReportWearCrash(CrashReportReq oResult) {
		QRomLog.d(
				"CrashReportHandler",
				"apppkg :::::::: " + oResult.getStrAppPkg() + " ,apppver :::::::: "
						+ oResult.getStrAppVer() + " ,crashData ::::: "
						+ new String(oResult.getBytesData()));
		CrashItemData data = new CrashItemData();
		data.setAppPkg(oResult.getStrAppPkg());
		data.setAppVer(oResult.getStrAppVer());
		data.setData(oResult.getBytesData());
		QStatExecutor.triggerExternalCrashData(data);
	}
}
