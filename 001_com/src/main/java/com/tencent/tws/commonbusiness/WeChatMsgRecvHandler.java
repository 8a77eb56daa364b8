/*
 * Handles WeChat commands that arrive from the phone. For a message-received notify, it decodes
 * the message, converts the messages to WeChatMsgReceived objects and acknowledges success to the
 * phone. It then broadcasts the list to each listed package. Voice content is written to files on
 * external storage, and the file path replaces the message content. A switcher sync request stores
 * the WeChat enable flag in system settings and is acknowledged the same way. A single shared
 * instance is handed out by getInstance.
 */
package com.tencent.tws.commonbusiness;

import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.api.WeChatMsgReceived;
import com.tencent.tws.api.WeChatPcmVoiceData;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.InternalRespondHead;
import com.tencent.tws.proto.NotifyMsgResult;
import com.tencent.tws.proto.NotifyMsgResultErrCode;
import com.tencent.tws.proto.PcmVoiceData;
import com.tencent.tws.proto.WeChatMsgInfo;
import com.tencent.tws.proto.WeChatMsgRecvNotify;
import com.tencent.tws.proto.WechatSwitcherData;
import com.tencent.tws.util.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;

import qrom.component.log.QRomLog;

/**
 * responsible for receive WeChat msgs and prepare res 
 * for sync data to WeChat from plugin
 */
public class WeChatMsgRecvHandler implements ICommandHandler {

	private static WeChatMsgRecvHandler instance = null;  
	private static Object lock = new Object();
	private static final String TAG = WeChatMsgRecvHandler.class.getName();

	/**
	 * Lazily creates the shared handler; because the method is synchronized on the class,
	 * concurrent first calls still build only one instance.
	 */
	public static synchronized WeChatMsgRecvHandler getInstance() {
		if (instance == null) {
			synchronized (lock) {
				instance = new WeChatMsgRecvHandler();
			}
		}
		return instance;
	}

	/**
	 * handle command from phone ,now,it deal with two command; 
	 * one is the Msg will be sent to watch 
	 * the other is msg sent by phone to notify watch to sync data
	 * @param TwsMsg msg--the info sent by phone ;Device device --the  device sync to
	 */
	@Override
	public boolean doCommand(TwsMsg msg, Device device) {

		switch (msg.cmd()) {

		case MsgCmdDefine.CMD_WECHATAPI_MSGRECV_NOTIFY:
		{
			
			WeChatMsgRecvNotify weChatMsgRecvNotify = new WeChatMsgRecvNotify();
			// Decoding starts at startPosOfContent, so the bytes before the message body are not
			// read as part of the struct.
			weChatMsgRecvNotify.readFrom(new JceInputStream(msg.msgByte(), msg.startPosOfContent()));
			
			//1.notify wechat msg received, explained in WeChatMsgReceived 
			long msgId = msg.msgId();  // reqId, for identify
			// The envelope's message id is reused as the request id in the acknowledgement below,
			// so the phone can match the reply to its notify.
			QRomLog.d(TAG, "notifyRecvMsg, reqId : " + msgId);
			ArrayList<String> vecPkgNameToNotify = weChatMsgRecvNotify
					.getVecPkgNameToNotify();
			
			// Conversion happens before the broadcasts, so any voice file paths the broadcast list
			// carries have already been written.
			ArrayList<WeChatMsgReceived> oArrOfMsgReceived = WeChatMsgRecvHandler.toReceivedMsgs(weChatMsgRecvNotify
					.getVecWeChatMsgRecved());
			
			logReceivedMsgs(oArrOfMsgReceived);

			//2.notify phone recved
			QRomLog.i(TAG, "notify phone that watch recv msg");
			
			InternalRespondHead head = new InternalRespondHead(msgId);
			// Success is reported once the notify is decoded, whether or not conversion produced
			// any messages.
			NotifyMsgResult notifyMsgResult = new NotifyMsgResult(head, NotifyMsgResultErrCode._SUC);
			//0 means recved msg from phone
			MsgSender.getInstance().sendCmd(device, MsgCmdDefine.CMD_WECHATAPI_NOTIFY_MSG_RESULT, notifyMsgResult, null);
			
						
			//3.broadcast to client
			for (int i = 0; i < vecPkgNameToNotify.size(); i++) {
				
				Intent intentNotify = new Intent();
				intentNotify
						.setAction("Action.Tws.WeChatMsgReceived");
				// Each broadcast is limited to one named package, so a package listed twice
				// receives two broadcasts.
				intentNotify.setPackage(vecPkgNameToNotify.get(i));
				// The same list object is attached to every broadcast; it is null when the notify
				// carried no messages.
				intentNotify.putParcelableArrayListExtra(
						"MsgReceivedArr",
						oArrOfMsgReceived);

				GlobalObj.g_appContext.sendBroadcast(intentNotify);
			}
			break;
		}
		
		// This case has no break of its own and runs on into default, which only breaks.
		case MsgCmdDefine.CMD_WECHAT_SWITCHER_SYNC_REQ:
			//here is the plugin sync operation
			//1.get msg content from phone
			WechatSwitcherData oMsg =  new WechatSwitcherData();
			oMsg.readFrom(new JceInputStream(msg.msgByte(), msg.startPosOfContent()));
			//2.sign for loging
			long msgId = msg.msgId();
			int wechatEnable = oMsg.getWechatSdkEnable();
			QRomLog.d(TAG, "notifySyncMsg, reqId : " + msgId + ", wechatEnable :" + wechatEnable);
			QRomLog.i(TAG, "begin put wechat_enable data into setting...");
			// The flag is stored in Settings.System under "Wechat_Enable"; writing system settings
			// requires the app to hold permission to do so.
			Settings.System.putInt(GlobalObj.g_appContext.getContentResolver(), "Wechat_Enable", wechatEnable);
			QRomLog.i(TAG, "end put wechat_enable data into setting...");
			//3.acknowledge to phone
			InternalRespondHead head = new InternalRespondHead(msgId);
			// The acknowledgement has the same success-result shape as the message notify but goes
			// out as CMD_WECHAT_SWITCHER_SYNC_RSP.
			NotifyMsgResult notifyMsgResult = new NotifyMsgResult(head, NotifyMsgResultErrCode._SUC);
			//0 means recved msg from phone 
			MsgSender.getInstance().sendCmd(device, MsgCmdDefine.CMD_WECHAT_SWITCHER_SYNC_RSP, notifyMsgResult, null);
			
		default:
			break;
		}
		// Returns false for every command, whether handled or not.
		return false;
	}

	/**
	 * just log to validate
	 * @param ArrayList<WeChatMsgReceived> oArrOfMsgReceived
	 */
	private static void logReceivedMsgs(ArrayList<WeChatMsgReceived> oArrOfMsgReceived) {
		// A null or empty list is reported with a single warning naming which of the two cases
		// occurred.
		if (oArrOfMsgReceived == null || oArrOfMsgReceived.size() == 0) {
			QRomLog.w(TAG, " WeChatMsgReceived,but null content , cause "
					+ (oArrOfMsgReceived == null ? "is null ": "is empty"));
			return;
		}

		int size = oArrOfMsgReceived.size();
		for (int i = 0; i < size; i++) {
			WeChatMsgReceived received = oArrOfMsgReceived.get(i);
			QRomLog.d(TAG, "WeChatMsgReceived: \n" + received.msgDescription());
		}
	}

	/**
	 * convert oArrMsgInfo to oArrOfMsgReceived
	 * @param ArrayList<WeChatMsgInfo> oArrMsgInfo
	 * @return ArrayList<WeChatMsgReceived>  oArrOfMsgReceived
	 */
	private static ArrayList<WeChatMsgReceived> toReceivedMsgs(
			ArrayList<WeChatMsgInfo> oArrMsgInfo) {
		
		assert oArrMsgInfo != null;
		
		// The assert only acts when assertions are enabled, so this explicit check is what guards
		// a normal run.
		if (oArrMsgInfo == null) {
			Log.e(TAG, "CreateArrOfMsgReceived, param oArrMsgInfo is null, err ");
			return null;
		}

		int msgSize = oArrMsgInfo.size();
		// An empty input also yields null rather than an empty list, so the caller cannot tell a
		// missing list from an empty one.
		if (msgSize <= 0) {
			Log.e(TAG, "CreateArrOfMsgReceived, param oArrMsgInfo size is 0, err");
			return null;
		}

		ArrayList<WeChatMsgReceived> oArrOfMsgReceived = new ArrayList<WeChatMsgReceived>();

		for (int i = 0; i < msgSize; i++) {
			WeChatMsgInfo info = oArrMsgInfo.get(i);

			// Every listed field is copied; the raw content bytes are not, and are used below only
			// for content type 2.
			WeChatMsgReceived received = new WeChatMsgReceived(
					info.getStrMsgId(), info.getStrFromUserId(),
					info.getStrFromUserNickName(), info.getNMsgType(),
					info.getNContentType(), info.getStrContent(),
					info.getNReadState(), info.getLCreateTime(),
					info.getStrSelfOpenId(), info.getNAlarmType(),
					info.getNMsgFromType(),
					info.getNPrivacyStatus(), info.getNMsgSenderType());
			//the file init
			if (info.getNContentType() == 2) {
				// Content type 2 payloads are written under a voiceFile directory at the external
				// storage root.
				String rootDir = Environment.getExternalStorageDirectory()
						.getAbsolutePath();
				String fileDir = rootDir + File.separator + "voiceFile"
						+ File.separator;
				// getName keeps only the last path segment of the message id; for example, id 42
				// with voice type 1 gives <root>/voiceFile/42.arm.
				String filePath = fileDir
						+ new File(String.valueOf(received.msgId())).getName();
				int voiceType = info.getNVoiceType();
				received.setVoiceType(voiceType);

				// Voice type 1 gets the .arm extension. Every other voice type is treated as PCM
				// and carries its sample rate, channel configuration and audio format, so the
				// receiver can interpret the raw samples.
				if (voiceType == 1) {
					filePath = filePath + ".arm";
				} else { 
					filePath = filePath + ".pcm";
					//construct the pcm bisk obj
					PcmVoiceData oPcmVoiceData = info.getOPcmVoiceData();
					WeChatPcmVoiceData weChatPcmVoiceData = new WeChatPcmVoiceData(
							oPcmVoiceData.getSampleRateInHz(),
							oPcmVoiceData.getChannelConfig(),
							oPcmVoiceData.getAudioFormat());
					received.setmWeChatPcmVoiceData(weChatPcmVoiceData);
				}
				// The bytes are written first, and the content is then replaced by the file path,
				// so receivers get a path rather than the payload.
				FileUtils.writeFile(new File(filePath), new ByteArrayInputStream(
						info.getVecContentBytes()));
				received.setM_strContent(filePath);
			}
			oArrOfMsgReceived.add(received);
		}
		return oArrOfMsgReceived;
	}

}
