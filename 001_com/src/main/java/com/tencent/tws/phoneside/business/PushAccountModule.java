/*
 * Sends the logged-in account name, the account type and an optional head image file to the
 * connected watch, and remembers the request id the sender returns. When the watch answers with
 * CMD_RECV_ACCOUNT_HEADIMG_RESULT, the response id is compared with that stored id, and only on a
 * match is the received flag saved through AccountManager. Only one id is kept, so a newer push
 * makes the reply to an older push be discarded.
 */
package com.tencent.tws.phoneside.business;

import TRom.RomAccountInfo;

import android.text.TextUtils;
import android.util.Log;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.proto.TwsPushHeadImg;
import com.tencent.tws.proto.TwsPushHeadImgResult;
import com.tencent.tws.util.StreamUtil;

import java.io.File;
import java.io.FileInputStream;

import qrom.component.log.QRomLog;

public class PushAccountModule implements ICommandHandler {

	private final String TAG = getClass().getName();
	private static volatile PushAccountModule instance = null;
	private static Object lockObject = new Object();
	/**
	 * Id of the most recent push, the only id a reply can match; 0 before any push is sent.
	 */
	private long pushReqId;
	

	private PushAccountModule() {
	};

	/**
	 * The method is synchronized on the class and also locks lockObject; either one alone would
	 * give a single instance.
	 */
	public synchronized static PushAccountModule getInstance() {
		if (instance == null) {
			synchronized (lockObject) {
				if (instance == null) {
					instance = new PushAccountModule();
				}
			}
		}
		return instance;
	}

	/**
	 *  推送账号信息和头像信息给手表
	 *  @return 推送消息id，失败则返回-1
	 * **/
	private AccountManager mAccountManager = AccountManager.getInstance();
	public long pushAccountAndHeadImg(String imgPath) {
		
		long reqId = -1;
		// Read before the account check; null when the path is empty, the file is missing or
		// reading fails, and the push then goes out without an image.
		byte[] imgBytes = getImgBytes(imgPath);

		final RomAccountInfo oAccountInfo =  mAccountManager.getLoginAccountIdInfo();
		if (oAccountInfo == null) {
			QRomLog.e(TAG, "pushAccountAndHeadImg, getLoginAccountIdInfo, return null, fail");
			
		} else {
			
			String sAccount = mAccountManager.getLoginAccountIdInfo().sAccount;
			int sAccountType = mAccountManager.getLoginAccountType();
			
			QRomLog.i(TAG, "phoneside, sAccount = " + sAccount + " , sAccountType = " + sAccountType);
			
			TwsPushHeadImg twsPushHeadImg = new TwsPushHeadImg(imgBytes, sAccount, sAccountType);
			Device oTargetDevice = DevMgr.getInstance().connectedDev();
			
			if (oTargetDevice == null) {
				Log.i(TAG, "pushAccountAndHeadImg, connectedDev is null, return invalidId");
				return reqId;
			}
			
			// -1 is returned when there is no account or no device; otherwise the caller gets the
			// sender's id, which is also stored for matching replies.
			pushReqId = MsgSender.getInstance().sendCmd(oTargetDevice, MsgCmdDefine.CMD_PUSH_ACCOUNT_HEADIMG, twsPushHeadImg, mCallBack);
			reqId = pushReqId;
			
		}
		return reqId;
	}

	/** 获取byte[] */
	private byte[] getImgBytes(String imgPath) {

		byte[] bytes = null;
		if (TextUtils.isEmpty(imgPath)) // 图片路径为空时不发图片
		{
			QRomLog.e(TAG, "pushAccountAndHeadImg, imgPath is empty");
		} else {
			File mImgFile = new File(imgPath);
			if (mImgFile.exists()) {
				// 获取byte[]
				FileInputStream mFileInputStream = null;
				try {
					mFileInputStream = new FileInputStream(mImgFile);
					// Buffer is sized to the file length cast to int.
					bytes = new byte[(int) mImgFile.length()];
					mFileInputStream.read(bytes);
				} catch (Exception e) {
					bytes = null;
					QRomLog.e(TAG, "get byte[] from mFileInputStream fail!");
					e.printStackTrace();
				} finally {
					// Runs on success and failure, so the stream is always closed.
					StreamUtil.closeInputStream(mFileInputStream);
				}

			}
		}
		return bytes;
	}

	@Override
	public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {

		QRomLog.i(TAG, "PushAccountModule---> phoneside module");
		// Only the head-image result is handled; other commands are ignored but still return true.
		switch (oMsg.cmd()) {
		case MsgCmdDefine.CMD_RECV_ACCOUNT_HEADIMG_RESULT: {
			// 手表侧收到手机推送的账号和头像消息的回复
			handlePushAccountResult(oMsg);
		}
		}

		return true;
	}

	private void handlePushAccountResult(TwsMsg oMsg) {
		TwsPushHeadImgResult mTwsPushHeadImgResult  = new TwsPushHeadImgResult();
		JceInputStream oIn = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
		mTwsPushHeadImgResult.readFrom(oIn);
		boolean pushResult = mTwsPushHeadImgResult.getBRecvSuc();
		long pushReqId = mTwsPushHeadImgResult.getRespId();
		
		// A reply whose id differs, e.g. a late answer to an earlier push, is logged and dropped
		// without saving.
		if (pushReqId != this.pushReqId) { // 判断请求id是否一致
			QRomLog.e(TAG, "resp id is not equal to push req id");
		} else {
			AccountManager.getInstance().savePushHeadImgToWatchResult(pushResult);
		}
	}

	/** 消息发送回调接口 */
	MsgSender.MsgSendCallBack mCallBack = new MsgSender.MsgSendCallBack() {

		@Override
		public void onSendResult(boolean bSuc, long lSendReqId) {

			// Only logs whether the send went out; the stored result comes later from the watch's
			// reply.
			QRomLog.i(TAG, "LauncherPullHeadset---> headset img has been send out. onSendResult = " + bSuc);
		}
	};
}
