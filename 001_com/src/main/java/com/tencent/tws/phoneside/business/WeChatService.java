/*
 * Bound Android service that exposes the IWeChatApiService binder so other apps can make WeChat
 * requests through the local device. Every binder method follows the same gate: resolve a caller
 * token from the package name and the binder calling uid, check WeChat support, and only then
 * build a protocol request and hand it to MsgSender with a numeric command id. The result returns
 * at once with the message id from sendCmd, so any reply arrives asynchronously through other
 * code. Result codes follow the failing step: 1 no caller token, 7 WeChat unsupported, 2 send
 * failed, 3 voice file too large, 4 voice file private or unreadable, 0 sent.
 */
package com.tencent.tws.phoneside.business;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;
import android.os.RemoteException;
import android.util.Log;

import com.tencent.tws.api.IWeChatApiService;
import com.tencent.tws.api.WeChatApiResult;
import com.tencent.tws.api.WeChatHeadIconReq;
import com.tencent.tws.api.WeChatMsgSetReaded;
import com.tencent.tws.api.WeChatTextMsg;
import com.tencent.tws.api.WeChatVoiceMsg;
import com.tencent.tws.framework.common.LocalDevice;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TokenHelper;
import com.tencent.tws.proto.GetCurrentAccountReq;
import com.tencent.tws.proto.GetHeadIconReq;
import com.tencent.tws.proto.MsgSetReadedReq;
import com.tencent.tws.proto.RegRecvMsgReq;
import com.tencent.tws.proto.SendTextMsgReq;
import com.tencent.tws.proto.SendVoiceMsgReq;
import com.tencent.tws.proto.TwsCallerToken;
import com.tencent.tws.proto.UnRegRecvMsgReq;
import com.tencent.tws.util.FileUtils;

import java.io.File;
import java.io.IOException;

import qrom.component.log.QRomLog;

public class WeChatService extends Service {

	private static final String TAG = WeChatService.class.getName();

	/**
	 * Each binder method reports problems through the returned WeChatApiResult rather than by
	 * throwing.
	 */
	private final IWeChatApiService.Stub m_oBinder = new IWeChatApiService.Stub() {

		@Override
		public WeChatApiResult registRecvMsg(String packageName)
				throws RemoteException {
			WeChatApiResult result = null;
			// A null token for this package and calling uid stops the call with code 1 before any
			// support check or send.
			TwsCallerToken oToken = TokenHelper.getToken(packageName,
					this.getCallingUid());
			if (oToken == null) {
				QRomLog.e(TAG,
						"RegistRecvMsg, cant get caller info, fail");
				result = genCantGetCallerInfoResult();
			}else if(!WeChatSupport.isSupportWeChat())
			{
				QRomLog.e(TAG,"RegistRecvMsg, wx version not support");
				result = genWXNotSupport();
			} else {
				RegRecvMsgReq oReq = new RegRecvMsgReq(oToken);
				// sendCmd returns the message id, or -1 when the command cannot be sent;
				// genCommonResult maps those to code 0 or 2.
				long lMsgId = MsgSender.getInstance().sendCmd(
						LocalDevice.getInstance(), 4,
						oReq, null);
				result = genCommonResult(lMsgId);
			}

			return result;
		}

		@Override
		public WeChatApiResult unRegistRecvMsg(String packageName)
				throws RemoteException {
			WeChatApiResult result = null;
			TwsCallerToken oToken = TokenHelper.getToken(packageName,
					this.getCallingUid());
			if (oToken == null) {
				Log.e(TAG,
						"UnRegistRecvMsg, cant get caller info, fail");
				result = genCantGetCallerInfoResult();
			}else if(!WeChatSupport.isSupportWeChat())
			{
				QRomLog.e(TAG,"unRegistRecvMsg, wx version not support");
				result = genWXNotSupport();
			}
			 else {
				UnRegRecvMsgReq oReq = new UnRegRecvMsgReq(oToken);
				long lMsgId = MsgSender.getInstance().sendCmd(
						LocalDevice.getInstance(),
						6, oReq, null);
				result = genCommonResult(lMsgId);
			}

			return result;
		}

		@Override
		public WeChatApiResult asyncGetCurrentAccount(String packageName)
				throws RemoteException {
			WeChatApiResult result = null;
			TwsCallerToken oToken = TokenHelper.getToken(packageName,
					this.getCallingUid());
			if (oToken == null) {
				Log.e(TAG,
						"UnRegistRecvMsg, cant get caller info, fail");
				result = genCantGetCallerInfoResult();
			}else if(!WeChatSupport.isSupportWeChat())
			{
				QRomLog.e(TAG,"asyncGetCurrentAccount, wx version not support");
				result = genWXNotSupport();
			}
			else {
				GetCurrentAccountReq oReq = new GetCurrentAccountReq(oToken);
				long lMsgId = MsgSender.getInstance().sendCmd(
						LocalDevice.getInstance(),
						26, oReq, null);
				result = genCommonResult(lMsgId);
			}
			return result;

		}

		@Override
		public WeChatApiResult sendTextMsg(String packageName, WeChatTextMsg oMsg)
				throws RemoteException {
			WeChatApiResult result = null;
			TwsCallerToken oToken = TokenHelper.getToken(packageName,
					this.getCallingUid());
			if (oToken == null) {
				Log.e(TAG,"SendTextMsg, cant get caller info, fail");
				result = genCantGetCallerInfoResult();
			}else if(!WeChatSupport.isSupportWeChat())
			{
				QRomLog.e(TAG,"sendTextMsg, wx version not support");
				result = genWXNotSupport();
			}
			else {
				SendTextMsgReq oReq = new SendTextMsgReq(oToken,
						oMsg.toUser(), oMsg.text());
				long lMsgId = MsgSender.getInstance().sendCmd(
						LocalDevice.getInstance(),
						7, oReq, null);
				result = genCommonResult(lMsgId);
			}

			return result;
		}

		@Override
		public WeChatApiResult sendVoiceMsg(String packageName,
				WeChatVoiceMsg oMsg) throws RemoteException {

			WeChatApiResult result = null;
			TwsCallerToken oToken = TokenHelper.getToken(packageName,
					this.getCallingUid());
			if (oToken == null) {
				Log.e(TAG,
						"SendVoiceMsg, cant get caller info, fail");
				result = genCantGetCallerInfoResult();
			}else if(!WeChatSupport.isSupportWeChat())
			{
				QRomLog.e(TAG,"sendVoiceMsg, wx version not support");
				result = genWXNotSupport();
			} else if (this.getCallingUid() != Process.myUid()
					&& isPrivateFile(oMsg.voiceFileFullPath())) {
				Log.e(TAG, "SendVoiceMsg, voice file not accessible to caller");
				result = new WeChatApiResult(4, -1);
			} else {
				// The limit is 256,000 bytes, not 256 KiB, and it is checked before reading so
				// oversized files are never loaded; a 262,144-byte file is refused with code 3.
				final int MAX_VOICE_FILE_SIZE = 256 * 1000;
				if (FileUtils.getFileSize(oMsg.voiceFileFullPath()) > MAX_VOICE_FILE_SIZE) {
					Log.e(TAG,
							"SendVoiceMsg, voice file is bigger than size "
									+ String.valueOf(MAX_VOICE_FILE_SIZE));
					result = new WeChatApiResult(3, -1);
					return result;
				}

				// A null from getBytes means the file could not be read and yields code 4, the
				// same code as a private-file refusal.
				byte[] oVoiceFileData = FileUtils.getBytes(oMsg
						.voiceFileFullPath());
				if (oVoiceFileData == null) {
					Log.e(TAG, "SendVoiceMsg, cant read from voice file: "
							+ oMsg.voiceFileFullPath());
					result = new WeChatApiResult(4, -1);
					return result;
				}

				SendVoiceMsgReq oReq = new SendVoiceMsgReq(oToken,
						oMsg.toUserId(), oMsg.voiceType(), oVoiceFileData);
				long lMsgId = MsgSender.getInstance().sendCmd(
						LocalDevice.getInstance(),
						19, oReq, null);
				result = genCommonResult(lMsgId);
			}

			return result;
		}
		
		@Override
		public WeChatApiResult asyncGetHeadIcon(String packageName,
				WeChatHeadIconReq oMsg) throws RemoteException {
			WeChatApiResult result = null;
			TwsCallerToken oToken = TokenHelper.getToken(packageName,
					this.getCallingUid());
			if (oToken == null) {
				Log.e(TAG,"asyncGetHeadIcon, cant get caller info, fail");
				result = genCantGetCallerInfoResult();
			}else if(!WeChatSupport.isSupportWeChat())
			{
				QRomLog.e(TAG,"asyncGetHeadIcon, wx version not support");
				result = genWXNotSupport();
			}
			else {
				// The open ids, own open id and icon size and dimensions are passed through from
				// the request unchanged.
				GetHeadIconReq oReq = new GetHeadIconReq(oToken, oMsg.getVecOpenIds(), 
						oMsg.getStrSelfOpenId(), 
						oMsg.getnIconSize(), oMsg.getnIconHeight(), oMsg.getnIconWidth());
				long lMsgId = MsgSender.getInstance().sendCmd(
						LocalDevice.getInstance(),
						21, oReq, null);
				result = genCommonResult(lMsgId);
			}

			return result;
		}

		@Override
		public WeChatApiResult asyncMsgSetReaded(String packageName,
				WeChatMsgSetReaded oMsg) throws RemoteException {
			WeChatApiResult result = null;
			TwsCallerToken oToken = TokenHelper.getToken(packageName,
					this.getCallingUid());
			if (oToken == null) {
				QRomLog.d(TAG,"asyncMsgSetReaded, cant get caller info, fail");
				result = genCantGetCallerInfoResult();
			}else if(!WeChatSupport.isSupportWeChat())
			{
				QRomLog.e(TAG,"asyncMsgSetReaded, wx version not support");
				result = genWXNotSupport();
			}
			else {
				MsgSetReadedReq oReq = new MsgSetReadedReq(oToken, oMsg.getMsgIds());
				long lMsgId = MsgSender.getInstance().sendCmd(
						LocalDevice.getInstance(),
						25,
						oReq, null);
				result = genCommonResult(lMsgId);
			}

			return result;
		}

		// Canonical paths resolve ".." segments and symbolic links, so a path that only leads into
		// the data directory through them is still caught; the separator suffix keeps a sibling
		// directory whose name merely starts with the data directory name from matching. If either
		// path cannot be resolved, the file is treated as private and the request is refused.
		private boolean isPrivateFile(String path) {
			if (path == null) {
				return false;
			}
			try {
				String target = new File(path).getCanonicalPath();
				String dataDir = new File(WeChatService.this.getApplicationInfo().dataDir).getCanonicalPath();
				return target.equals(dataDir) || target.startsWith(dataDir + File.separator);
			} catch (IOException e) {
				return true;
			}
		}

		private WeChatApiResult genWXNotSupport()
		{
			return new WeChatApiResult(
					7, -1);
		}
		// For example, lMsgId 17 gives code 0 with id 17, and -1 gives code 2 with id -1.
		private WeChatApiResult genCommonResult(long lMsgId) {
			int nErrCode = 0;
			if (lMsgId == -1) {
				/**
				 * -1 means the command could not be sent
				 */
				nErrCode = 2;
			}

			return new WeChatApiResult(nErrCode, lMsgId);
		}

		private WeChatApiResult genCantGetCallerInfoResult() {
			return new WeChatApiResult(
					1, -1);
		}
	};

	/**
	 * Every bind gets the same binder instance, whatever the intent.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return m_oBinder;
	}
}
