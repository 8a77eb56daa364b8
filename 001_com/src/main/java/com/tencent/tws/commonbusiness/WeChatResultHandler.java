/*
 * Decodes JCE-encoded WeChat API replies that arrive as device messages and republishes each one
 * as an Android broadcast. doCommand dispatches on the command id to a notify method. That method
 * creates the matching proto object and fills it with readFrom, reading the message bytes from
 * startPosOfContent onward. A create...Intent helper then maps the proto error code to a
 * parcel-side constant and stores the wrapped result under the "Result" extra. Most broadcasts are
 * limited to the package named in the response head; the notify-msg and switcher-sync replies go
 * to this app's own package. The only shared state is GlobalObj.g_appContext, which must be set
 * before the first command is handled.
 */
package com.tencent.tws.commonbusiness;

import android.content.Intent;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.api.RegRecvWeChatMsgResultInfo;
import com.tencent.tws.api.UnRegRecvWeChatMsgResultInfo;
import com.tencent.tws.api.WeChatCurrentAccount;
import com.tencent.tws.api.WeChatHeadIconResult;
import com.tencent.tws.api.WeChatMsgSendResultInfo;
import com.tencent.tws.api.WeChatSingleHeadIconResultInfo;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.GetCurrentAccountErrCode;
import com.tencent.tws.proto.GetCurrentAccountResult;
import com.tencent.tws.proto.GetHeadIconResult;
import com.tencent.tws.proto.HeadIconInfo;
import com.tencent.tws.proto.NotifyMsgResult;
import com.tencent.tws.proto.NotifyMsgResultErrCode;
import com.tencent.tws.proto.NotifyUserGetWeChatAuthOnPhoneReq;
import com.tencent.tws.proto.NotifyWeChatAccountChanged;
import com.tencent.tws.proto.RegRecvMsgErrCode;
import com.tencent.tws.proto.RegRecvMsgResult;
import com.tencent.tws.proto.SendMsgErrCode;
import com.tencent.tws.proto.SendMsgResult;
import com.tencent.tws.proto.UnRegRecvMsgErrCode;
import com.tencent.tws.proto.UnRegRecvMsgResult;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

public class WeChatResultHandler implements ICommandHandler {
	private static final String TAG = "WeChatResultHandler";
	
	/**
	 * Returns true for every command, including ids that match no case; those are reported as
	 * handled but send no broadcast.
	 */
	@Override
	public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
		switch (oMsg.cmd()) {
		case MsgCmdDefine.CMD_WECHATAPI_NOTIFY_USER_GETAUTH_ON_PHONE:
			notifyUserGetAuthCodeOnPhone(oMsg);
			break;
		case MsgCmdDefine.CMD_WECHATAPI_ACCOUNT_CHANGED:
			notifyAccountChanged(oMsg);
			break;
		case MsgCmdDefine.CMD_WECHATAPI_GET_CURRENT_ACCOUNT_RESULT:
			notifyGetCurrentAccount(oMsg);
			break;
		case MsgCmdDefine.CMD_WECHATAPI_NOTIFY_MSG_RESULT:
		    notifyMsgResult(oMsg);
			break;
		case MsgCmdDefine.CMD_WECHATAPI_REG_RECV_MSG_RESULT:
		    notifyRegRecvMsgResult(oMsg);
			break;
		case MsgCmdDefine.CMD_WECHATAPI_UNREG_RECV_MSG_RESULT:
		    notifyUnRegRecvMsgResult(oMsg);
			break;
		case MsgCmdDefine.CMD_WECHATAPI_SEND_MSG_RESULT:
			notifySendMsgResult(oMsg);
			break;
		case MsgCmdDefine.CMD_WECHATAPI_GET_HEAD_ICON_RESULT:
			notifyGetHeadIconResult(oMsg);
			break;
		case MsgCmdDefine.CMD_WECHAT_SWITCHER_SYNC_RSP:
			notifySyncSwitcherRsp(oMsg);
			break;
		}
		return true;
	}

	/**
	 * The payload is decoded with the NotifyMsgResult layout. The "Result" extra is the int cmd id
	 * taken from the internal respond head, not an error code, so receivers learn only which
	 * request this reply answers.
	 */
	private void notifySyncSwitcherRsp(TwsMsg oMsg) {
		NotifyMsgResult notifyMsgResult = new NotifyMsgResult();
        JceInputStream inputStream = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        notifyMsgResult.readFrom(inputStream);
        Intent intent = new Intent();
        intent.setAction("Action.tws.wechatSwticherSyncRsp");
        intent.setPackage(GlobalObj.g_appContext.getPackageName());
        // String concatenation logs the head object itself, through its toString, rather than a
        // single field.
        QRomLog.d(TAG,"weChatNotifyMsgResult.getReqIdRespondsTo() : " + notifyMsgResult.getOInternalRespondHead());
        intent.putExtra("Result",notifyMsgResult.getOInternalRespondHead().getCmdIdRespondTo());
        QRomLog.i(TAG, "notifyMsgResult.getOInternalRespondHead().getCmdIdRespondTo() :" + notifyMsgResult.getOInternalRespondHead().getCmdIdRespondTo());
        GlobalObj.g_appContext.sendBroadcast(intent);
	}    

	private void notifyGetCurrentAccount(TwsMsg oMsg) {
		GetCurrentAccountResult getCurrentAccountResult = new GetCurrentAccountResult();
		JceInputStream inputStream = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
		getCurrentAccountResult.readFrom(inputStream);
		Intent intent = createGetCurrentAccountIntent(getCurrentAccountResult);
        GlobalObj.g_appContext.sendBroadcast(intent);		
	}


	/**
	 * The action is fixed, and the package comes from the response head, so only that package's
	 * receivers get the broadcast. The parcel joins the cmd id being answered, the mapped error
	 * code and the account string.
	 */
	private Intent createGetCurrentAccountIntent(GetCurrentAccountResult getCurrentAccountResult) {
		Intent oIntent = new Intent();
		oIntent.setAction("Action_Tws.WeChatGetCurrentAccount");
		oIntent.setPackage(getCurrentAccountResult.getORespondHead().getStrPkgNameRespondTo());
		WeChatCurrentAccount weChatCurrentAccount =  new WeChatCurrentAccount(getCurrentAccountResult.getORespondHead().getCmdIdRespondTo(), 
    			createWeChatCurrentAccountErrCodeFromProtoToParcel(getCurrentAccountResult.getEnumErrCode()),
				getCurrentAccountResult.getStrCurrentAccount());		
		oIntent.putExtra("Result", weChatCurrentAccount);
		return oIntent;
	}
	
	/**
	 * Only two proto codes keep a distinct meaning. For example, _FAILED_WITH_NO_ACCOUNT becomes
	 * FAIL_WITH_NO_CURRENT_ACCOUNT, while any other value, including codes added to the proto
	 * later, falls to FAIL_WITH_UNKONW_REASON. The initial assignment is always overwritten by the
	 * switch.
	 */
	private int createWeChatCurrentAccountErrCodeFromProtoToParcel( int errCode){
    	int errorCode = WeChatCurrentAccount.FAIL_WITH_UNKONW_REASON;
    	switch (errCode) {
		case GetCurrentAccountErrCode._GET_CURRENT_ACCOUNT_SUC:
			errorCode =  WeChatCurrentAccount.GET_CURRENT_ACCOUNT_SUC;
			break;
		case GetCurrentAccountErrCode._FAILED_WITH_NO_ACCOUNT:
			errorCode =  WeChatCurrentAccount.FAIL_WITH_NO_CURRENT_ACCOUNT;
			break;
		default :
			errorCode =  WeChatCurrentAccount.FAIL_WITH_UNKONW_REASON;
		}
    	return errorCode;
    }


	private void notifyGetHeadIconResult(TwsMsg oMsg) {
		GetHeadIconResult getHeadIconResult = new GetHeadIconResult();
		JceInputStream inputStream = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
		getHeadIconResult.readFrom(inputStream);
		Intent oIntent = createGetHeadIconResultIntent(getHeadIconResult);
        GlobalObj.g_appContext.sendBroadcast(oIntent);
		
	}

	/**
	 * Builds one WeChatSingleHeadIconResultInfo per HeadIconInfo, in list order, and wraps them
	 * with the answered cmd id and the caller's own open id.
	 */
	private Intent createGetHeadIconResultIntent(GetHeadIconResult getHeadIconResult) {
	    Intent intent = new Intent();
	    intent.setAction("Action.Tws.GetHeadIconResult");
	    intent.setPackage(getHeadIconResult.getORespondHead().getStrPkgNameRespondTo());
	    ArrayList<HeadIconInfo> headIconInfolist = getHeadIconResult.getVecHeadIconInfo();
	    // A null or empty vector still produces a result object, holding a zero-length array, so
	    // the "Result" extra never carries a null array.
	    if(headIconInfolist != null && headIconInfolist.size() > 0){
	    	int size = headIconInfolist.size();
	    	WeChatSingleHeadIconResultInfo[] singleHeadIconResultInfolist = new WeChatSingleHeadIconResultInfo[size];
	    	HeadIconInfo headIconInfo = null;
            for(int i = 0;i < size;i++){
            	headIconInfo = headIconInfolist.get(i);
            	String contactId = headIconInfo.getStrContactOpenId();
            	String headIconPath = headIconInfo.getStrHeadIconPath();
            	// Unlike the other replies, each icon's error code is passed through as the raw
            	// proto value, with no mapping to parcel constants.
            	int errCode = headIconInfo.getEnumErrCode();
            	singleHeadIconResultInfolist[i] = new WeChatSingleHeadIconResultInfo(contactId, headIconPath, errCode);
            }
	    	WeChatHeadIconResult weChatHeadIconResult = new WeChatHeadIconResult(getHeadIconResult.getORespondHead().CmdIdRespondTo, 
				    		getHeadIconResult.getStrSelfOpenId(), singleHeadIconResultInfolist);
	    	intent.putExtra("Result", weChatHeadIconResult);
	    }else{
	    	WeChatHeadIconResult weChatHeadIconResult = new WeChatHeadIconResult(getHeadIconResult.getORespondHead().CmdIdRespondTo, 
	    			                getHeadIconResult.getStrSelfOpenId(), new WeChatSingleHeadIconResultInfo[0]);	    			                
	    	intent.putExtra("Result", weChatHeadIconResult);
	    }
		return intent;
	}

	/**
	 * Follows the same decode, build and broadcast sequence as the other notify methods, but the
	 * intent helper addresses this app rather than the requester.
	 */
	private void notifyMsgResult(TwsMsg oMsg) {
		NotifyMsgResult notifyMsgResult = new NotifyMsgResult();
        JceInputStream inputStream = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
		notifyMsgResult.readFrom(inputStream);
        Intent oIntent = createNotifyMsgResultIntent(notifyMsgResult);
        GlobalObj.g_appContext.sendBroadcast(oIntent);
	}

	/**
	 * The package is this app's own package name, so the broadcast stays inside the app, whatever
	 * the response head names.
	 */
	private Intent createNotifyMsgResultIntent(NotifyMsgResult notifyMsgResult) {
		Intent intent = new Intent();
		intent.setAction("Action.Tws.WeChatNotifyMsgResult");
		intent.setPackage(GlobalObj.g_appContext.getPackageName());
		// The constructor takes the mapped error code first and the cmd id second, the reverse of
		// the order the other result parcels use.
		WeChatNotifyMsgResultInfo weChatNotifyMsgResult = new WeChatNotifyMsgResultInfo(
				createNotifyMsgResultErrCode(notifyMsgResult.getEnumErrCode()), notifyMsgResult.getOInternalRespondHead()
						.getCmdIdRespondTo());
		QRomLog.d(TAG,"weChatNotifyMsgResult.getReqIdRespondsTo() : " + weChatNotifyMsgResult.getReqIdRespondsTo());
		intent.putExtra("Result", weChatNotifyMsgResult);
		return intent;
	}

	/**
	 * For example, _FAIL_WITH_SAVEMEDIAFILE becomes FAIL_WITH_SAVE_MEDIA_FILE, _SUC becomes
	 * NOTIFY_MSG_SUC, and every other value becomes FAIL_WITH_UNKNOW_REASON.
	 */
	private int createNotifyMsgResultErrCode(int errCode){
    	int errorCode = WeChatNotifyMsgResultInfo.FAIL_WITH_UNKNOW_REASON;
    	switch (errCode) {
		case NotifyMsgResultErrCode._SUC:
			errorCode =  WeChatNotifyMsgResultInfo.NOTIFY_MSG_SUC;
			break;
		case NotifyMsgResultErrCode._FAIL_WITH_SAVEMEDIAFILE:
			errorCode =  WeChatNotifyMsgResultInfo.FAIL_WITH_SAVE_MEDIA_FILE;
			break;
	    default :
	    	errorCode =  WeChatNotifyMsgResultInfo.FAIL_WITH_UNKNOW_REASON;
		}
    	return errorCode;
    }


	/**
	 * The request is read from the message, but the broadcast built here carries no extras and
	 * sets no package, so it reaches any receiver registered for the action.
	 */
	private void notifyUserGetAuthCodeOnPhone(TwsMsg oMsg) {
		NotifyUserGetWeChatAuthOnPhoneReq oReq = new NotifyUserGetWeChatAuthOnPhoneReq();
		JceInputStream inputStream = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
		oReq.readFrom(inputStream);
		Intent oIntent = new Intent("Action.Tws.WechatGetAuthOnPhoneReq");
		GlobalObj.g_appContext.sendBroadcast(oIntent);
	}

	/**
	 * Only the new account's open id is forwarded, under "OpenId". With no package set, the
	 * broadcast reaches every receiver registered for the action.
	 */
	private void notifyAccountChanged(TwsMsg oMsg) {
		NotifyWeChatAccountChanged oReq = new NotifyWeChatAccountChanged();
		JceInputStream inputStream = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
		oReq.readFrom(inputStream);
		Intent oIntent = new Intent();
		oIntent.setAction("Action.Tws.WeChatAccountChanged");
		oIntent.putExtra("OpenId", oReq.getStrAccountOpenId());
		GlobalObj.g_appContext.sendBroadcast(oIntent);
	}

	/**
	 * Decoding starts at startPosOfContent, so the bytes before it are never read as payload.
	 */
	private void notifyUnRegRecvMsgResult(TwsMsg oMsg) {
		UnRegRecvMsgResult oResult = new UnRegRecvMsgResult();
		JceInputStream inputStream = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
		oResult.readFrom(inputStream);
		Intent oIntent = createUnRegRecvMsgResultIntent(oResult);
		GlobalObj.g_appContext.sendBroadcast(oIntent);
	}

	/**
	 * The answered cmd id is read from the public CmdIdRespondTo field of the respond head, and
	 * the package comes from the same head.
	 */
	private Intent createUnRegRecvMsgResultIntent(UnRegRecvMsgResult oResult) {
		Intent intent = new Intent();
		intent.setAction("Action.Tws.WeChatUnRegRecvMsgResult");
		intent.setPackage(oResult.getORespondHead().getStrPkgNameRespondTo());
		UnRegRecvWeChatMsgResultInfo unRegRecvWeChatMsgResultInfo = 
							new UnRegRecvWeChatMsgResultInfo(oResult.getORespondHead().CmdIdRespondTo, 
									createUnRegRecvWeChatMsgErrCodeFromProtoToParcel(oResult.getEnumErrCode()));
		intent.putExtra("Result", unRegRecvWeChatMsgResultInfo);
		return intent;
	}

	/**
	 * Only _UNREG_RECVMSG_SUC counts as success; every other proto value becomes UN_REG_FAIL, so
	 * receivers can't tell failure causes apart.
	 */
	private int createUnRegRecvWeChatMsgErrCodeFromProtoToParcel(
			int enumErrCode) {
		int errorCode = UnRegRecvWeChatMsgResultInfo.UN_REG_FAIL; 
	    switch (enumErrCode) {
		case UnRegRecvMsgErrCode._UNREG_RECVMSG_SUC:
			errorCode =  UnRegRecvWeChatMsgResultInfo.UN_REG_SUC;
			break;
	    default :
	    	errorCode =  UnRegRecvWeChatMsgResultInfo.UN_REG_FAIL;
		}
    	return errorCode;		
	}

	/**
	 * Handles the reply to a request to register for receiving messages, using the same
	 * decode-then-broadcast sequence.
	 */
	private void notifyRegRecvMsgResult(TwsMsg oMsg) {
		RegRecvMsgResult oResult = new RegRecvMsgResult();
		JceInputStream inputStream = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
		oResult.readFrom(inputStream);
		Intent oIntent = createRegRecvMsgResultIntent(oResult);
		GlobalObj.g_appContext.sendBroadcast(oIntent);
	}

	/**
	 * The result pairs the answered cmd id with the mapped code and goes only to the package named
	 * in the response head.
	 */
	private Intent createRegRecvMsgResultIntent(RegRecvMsgResult oResult) {
		Intent intent = new Intent();
		intent.setAction("Action.Tws.WeChatRegRecvMsgResult");
		intent.setPackage(oResult.getORespondHead().getStrPkgNameRespondTo());
		RegRecvWeChatMsgResultInfo recvWeChatMsgResultInfo = 
						new RegRecvWeChatMsgResultInfo(oResult.getORespondHead().CmdIdRespondTo, 
								createRegRecvMsgResultInfoErrCodeFromProtoToParcel(oResult.getEnumErrCode()));
		intent.putExtra("Result", recvWeChatMsgResultInfo);
		return intent;
	}

	/**
	 * For example, _FAIL_WITH_WX_NOT_SUPPORT maps to REG_FAIL_WITH_WX_NOT_SUPPORT,
	 * _REG_RECVMSG_SUC maps to REG_SUC, and anything else maps to REG_FAIL_WITH_UNKNOW_REASON.
	 */
	private int createRegRecvMsgResultInfoErrCodeFromProtoToParcel(
			int errCode) {
		int errorCode = RegRecvWeChatMsgResultInfo.REG_FAIL_WITH_UNKNOW_REASON; 
		switch (errCode) {
		case RegRecvMsgErrCode._REG_RECVMSG_SUC:
			errorCode =  RegRecvWeChatMsgResultInfo.REG_SUC;
			break;
		case RegRecvMsgErrCode._FAIL_WITH_WX_NOT_SUPPORT:
			errorCode =  RegRecvWeChatMsgResultInfo.REG_FAIL_WITH_WX_NOT_SUPPORT;
			break;
		default :
			errorCode =  RegRecvWeChatMsgResultInfo.REG_FAIL_WITH_UNKNOW_REASON;
		}
		return errorCode;
	}

	private void notifySendMsgResult(TwsMsg oMsg) {
		SendMsgResult oResult = new SendMsgResult();
		JceInputStream inputStream = new JceInputStream(oMsg.msgByte(),
				oMsg.startPosOfContent());
		oResult.readFrom(inputStream);
		Intent oIntent = createSendMsgResultIntent(oResult);
		GlobalObj.g_appContext.sendBroadcast(oIntent);
	}

	/**
	 * The result carries the cmd id of the send request it answers, so a receiver can match it to
	 * its own request.
	 */
	private Intent createSendMsgResultIntent(SendMsgResult oResult) {
		Intent intent = new Intent();
		intent.setAction("Action.Tws.WeChatSendMsgResult");
		intent.setPackage(oResult.getORespondHead().getStrPkgNameRespondTo());
		WeChatMsgSendResultInfo weChatMsgSendResultInfo = new WeChatMsgSendResultInfo(
				oResult.getORespondHead().getCmdIdRespondTo(),
				createSendMsgResultErrCode(oResult.getEnumErrCode()));
		intent.putExtra("Result", weChatMsgSendResultInfo);
		return intent;
	}

	/**
	 * Six outcomes collapse to five. Both _FAIL_WITH_NETWORK and _FAIL_WITH_UPLOADMEDIAFILE become
	 * SEND_FAIL_WITH_NETWORK, so a failed media upload looks like a network failure to receivers.
	 * Unlisted codes become SEND_FAIL_WITH_UNKONW_REASON.
	 */
	private int createSendMsgResultErrCode(int errCode) {
		int errorCode;
		switch (errCode) {
		case SendMsgErrCode._SUC:
			errorCode =  WeChatMsgSendResultInfo.SEND_SUC;
			break;
		case SendMsgErrCode._FAIL_WITH_NETWORK:
		case SendMsgErrCode._FAIL_WITH_UPLOADMEDIAFILE:
			errorCode =  WeChatMsgSendResultInfo.SEND_FAIL_WITH_NETWORK;
			break;
		case SendMsgErrCode._FAIL_WITH_SECURITYREASON:
			errorCode =  WeChatMsgSendResultInfo.SEND_FAIL_WITH_SECURITYREASON;
			break;
		case SendMsgErrCode._FAIL_WITH_CHANGINGACCOUNT:
			errorCode =  WeChatMsgSendResultInfo.SEND_FAIL_WITH_CHANGING_ACCOUNT;
			break;
		case SendMsgErrCode._FAIL_WITH_SAVEMEDIAFILE:
			errorCode =  WeChatMsgSendResultInfo.SEND_FAIL_WITH_SAVE_MEDIA_FILE;
			break;
		default:
			errorCode =  WeChatMsgSendResultInfo.SEND_FAIL_WITH_UNKONW_REASON;
			break;
		}
		return errorCode;
	}

}
