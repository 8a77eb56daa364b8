/*
 * Handles two inbound command types from the connected device: an app registration result and a
 * token error. doCommand dispatches on the command id. The registration path decodes a
 * TwsAuthReqAppRespond from the message content and maps its protocol error code to a parcel code.
 * It then broadcasts a TwsAuthRegAppResultInfo, holding the granted API permission value, the
 * request id and the package name, to the package named in the respond head. The token error path
 * only decodes and logs, and notifies no app.
 */
package com.tencent.tws.commonbusiness;

import android.content.Intent;
import android.util.Log;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.api.TwsAuthRegAppResultInfo;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.TokenErr;
import com.tencent.tws.proto.TokenErrCode;
import com.tencent.tws.proto.TwsAuthRegAppResult;
import com.tencent.tws.proto.TwsAuthRegAppResult_ErrCode;
import com.tencent.tws.proto.TwsAuthReqAppRespond;

public class TokenResultHandler implements ICommandHandler{
	
	private final String TAG = TokenResultHandler.class.getName();
	
	public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
		// Any other command id is ignored, and the method reports the message as handled in every
		// case.
		switch(oMsg.cmd()) {
		case MsgCmdDefine.CMD_TWSAUTH_REGAPP_RESULT:
			handleTwsAuthRegResult(oMsg, oDeviceFrom);
			break;
		case MsgCmdDefine.CMD_TOKEN_ERR:
			handleTokenErr(oMsg, oDeviceFrom);
			break;
		default:
			break;
		}
			
		return true;
	}
	
	private void handleTokenErr(TwsMsg oMsg, Device devCaller) {
		TokenErr oTokenErr = new TokenErr();
		JceInputStream oIn = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
		oTokenErr.readFrom(oIn);
		
		int nErrCode = oTokenErr.getErrCode();
		
		switch(nErrCode) {
		case TokenErrCode._TOKEN_INVALID:
		{
			// An invalid token is only logged; any other error code is decoded and then dropped
			// silently.
			Log.e(TAG, "Toke Err, Token Invalid, unneed respond to caller pkg");
		}
		break;
		default:
			break;
		}
	}
	
	private void handleTwsAuthRegResult(TwsMsg oMsg, Device oDeviceFrom) {
		TwsAuthReqAppRespond oRespond = new TwsAuthReqAppRespond();
		JceInputStream oIn = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
		oRespond.readFrom(oIn);
		
		TwsAuthRegAppResult oResult = oRespond.getOResult();
		// The respond head names both the app to notify and the id of its original request, so the
		// app can match this broadcast to its call.
		String strPkgNameRespondTo = oRespond.getORespHead().getStrPkgNameRespondTo();
		long lIdRespond = oRespond.getORespHead().getCmdIdRespondTo();
		
		Intent oIntent = new Intent();
		oIntent.setAction("Action.Tws.AuthRegAppResult");
		// Delivery is limited to that package, so other apps listening for the action do not see
		// its registration result.
		oIntent.setPackage(strPkgNameRespondTo);
		
		TwsAuthRegAppResultInfo oResultToBroadcast = new TwsAuthRegAppResultInfo(
				convertRegAppResultFromProtoToParcel(oResult.getOErrCode()),
				oResult.getLApiPerms(),
				lIdRespond,
				strPkgNameRespondTo);
		
		oIntent.putExtra("Result", oResultToBroadcast);
		
		GlobalObj.g_appContext.sendBroadcast(oIntent);
	}
	
	/**
	 * Maps the three known protocol codes to their parcel equivalents; any other value falls
	 * through to FAIL_WITH_UNKNOW_REASON. The method is public, so other classes can reuse the
	 * same mapping.
	 */
	public int convertRegAppResultFromProtoToParcel(int nSrcResult) {
		int nMappedResult = TwsAuthRegAppResultInfo.FAIL_WITH_UNKNOW_REASON;
		
		switch(nSrcResult) {
		case TwsAuthRegAppResult_ErrCode._REG_FAIL_WITH_PERMISSION_DENIED:
			nMappedResult = TwsAuthRegAppResultInfo.FAIL_WITH_PERMISSION_DENIED;
			break;
		case TwsAuthRegAppResult_ErrCode._REG_SUC:
			nMappedResult = TwsAuthRegAppResultInfo.SUC;
			break;
		case TwsAuthRegAppResult_ErrCode._REG_FAIL_WITH_NETWORK:
			nMappedResult = TwsAuthRegAppResultInfo.FAIL_WITH_NETWORK;
			break;
		default:
			break;
		}
		
		return nMappedResult;
	}
}
