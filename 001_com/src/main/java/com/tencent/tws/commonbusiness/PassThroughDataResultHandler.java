/*
 * Decodes a pass-through send result that arrives from the connected device and passes it on to
 * the app that sent the data, as a broadcast. doCommand reads a PassThroughDataResult from the
 * message body, starting at its content offset. It takes the target package and request id from
 * the respond head and maps the protocol error code to a parcel code. It then sends a
 * package-scoped intent that carries a PassThroughDataResultInfo under the "Result" extra. The
 * handler keeps no per-request state, and getInstance hands out one shared instance.
 */
package com.tencent.tws.commonbusiness;

import android.content.Intent;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.api.PassThroughDataResultInfo;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.PassThroughDataErrCode;
import com.tencent.tws.proto.PassThroughDataResult;

import qrom.component.log.QRomLog;

public class PassThroughDataResultHandler implements ICommandHandler {
	final private String TAG = this.getClass().getSimpleName();
	
	/**
	 * Created lazily; the second null check inside the g_instanceLock block stops two racing first
	 * callers from both constructing one.
	 */
	private static PassThroughDataResultHandler g_instance = null;
	private static Object g_instanceLock = new Object();
	
	public static PassThroughDataResultHandler getInstance(){
		if(null == g_instance) {
			synchronized(g_instanceLock) {
				if(null == g_instance) {
					g_instance = new PassThroughDataResultHandler();
				}
			}
		}
		
		return g_instance;
	}
	
	public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
		QRomLog.v(TAG, "doCommand");
		
		PassThroughDataResult oResult = new PassThroughDataResult();
		JceInputStream oIn = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
		oResult.readFrom(oIn);
		
		String strPkgName = oResult.getORespondHead().getStrPkgNameRespondTo();
		long lIdRespondTo = oResult.getORespondHead().getCmdIdRespondTo();
		// The app sees the mapped code: only the protocol success code becomes SUC, and any other
		// value becomes FAIL_WITH_NO_RECEIVER.
		int nErrCode = convertToParcelResultCode(oResult.getErrCode());
		
		do {
			String strLog = "errcode is " + nErrCode +  " pkgname is " + strPkgName +  " action is Action.Tws.PassThroughData.SendResult";
			QRomLog.v(TAG, strLog);
			
			PassThroughDataResultInfo oResultInfo = new PassThroughDataResultInfo(lIdRespondTo, nErrCode);
			Intent oIntent = new Intent();
			oIntent.setAction("Action.Tws.PassThroughData.SendResult");
			// setPackage limits delivery to the app named in the respond head, so other apps
			// listening for the same action do not get it.
			oIntent.setPackage(strPkgName);
			oIntent.putExtra("Result", oResultInfo);
			GlobalObj.g_appContext.sendBroadcast(oIntent);
		
		}while(false);
		
		// The message counts as handled in every case; nothing in the body can make this return
		// false.
		return true;
	}
	
	//将长链返回的errcode转换为对应的Parcel结果码：1（成功）对应0，其余对应1
	private int convertToParcelResultCode(int nErrCodeFromProto) {
		int nRetCode = PassThroughDataResultInfo.FAIL_WITH_NO_RECEIVER;
		
		switch(nErrCodeFromProto){
		case PassThroughDataErrCode._SUC:
			nRetCode = PassThroughDataResultInfo.SUC;
			break;
		}
		
		return nRetCode;
	}
}
