/*
 * Runs the phone side of a handshake with one watch device at a time. connect() stores the device,
 * takes a new session id and schedules the request 100 ms later on a private handler thread. A
 * successful send of that request arms a 60 s timeout. The watch response is checked against
 * device, session, status, account and handshake version before an ack is sent, and a successful
 * ack send marks success and notifies the listener. Failure paths reset to idle through
 * handleShakeHandFail. Status, device, session id and request id are changed only under the
 * instance lock, which the timer thread also takes.
 */
package com.tencent.tws.phoneside.framework;

import TRom.RomAccountInfo;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.NullDevice;
import com.tencent.tws.framework.common.ServerAddress;
import com.tencent.tws.framework.common.ShakeHandController;
import com.tencent.tws.framework.common.ShakeHandListener;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.proto.ShakeHandAck;
import com.tencent.tws.proto.ShakeHandPhoneInfo;
import com.tencent.tws.proto.ShakeHandWatchInfo;
import com.tencent.tws.proto.WatchDeviceInfo;
import com.tencent.tws.util.PackageUtil;
import com.tencent.tws.util.SeqGenerator;

import qrom.component.log.QRomLog;

/** 
 * 手机端握手协议的逻辑处理
 * 状态值: 0 已发送握手请求, 1 握手成功, 2 空闲, 3 已发送握手应答, 4 等待发送握手请求
 */
public class ShakeHandLogic  implements ICommandHandler, MsgSender.SendCallback, ShakeHandController 
{
	private static String TAG = "PhoneSideShakeHandLogic";
	private static String TIMER_THREAD_NAME = "PhoneSideShakeHandLogic" + "_Timer_Thread";

	/**
	 * Called directly on success and failure, so it must be set before connect() or start() can
	 * lead to either.
	 */
	private ShakeHandListener listener = null;
	
	// 发送3100超时定时消息，保存下以便消息收到后取消定时
	private Message timerMessage = null;
	
	/**
	 * Stands in as the device while idle, so device has a non-null value after construction and
	 * reset.
	 */
	private final NullDevice emptyDevice = new NullDevice(); 

	private Device device = emptyDevice;
	/**
	 * Both ids start as INVALID_SEQ and return to it on reset and on success. A timeout or delayed
	 * request carrying an older session id then fails the comparison and is ignored.
	 */
	private long sessionId = SeqGenerator.INVALID_SEQ;
	private long reqId = SeqGenerator.INVALID_SEQ;
	private int status;

	private int appVerCode = PackageUtil.INVALID_VER_CODE;
	
	/**
	 * Armed only after the handshake request is reported as sent.
	 */
	private static long SHAKE_HAND_TIMEOUT_MS = 60 * 1000;
	private static final int MSG_TYPE_SHAKEHAND_TIMEOUT = 1;

	/**
	 * Gap between connect() and the actual request send.
	 */
	private static long SEND_DELAY_MS = 100;
	private static final int MSG_TYPE_SEND_DLEAY_SHAKEHAND_REQ = 2;
	
	private Handler handler = null;
	private HandlerThread handlerThread = null;
	/**
	 * Starts a dedicated HandlerThread whose looper runs ShakeHandHandler for both the timeout and
	 * the delayed-send messages.
	 */
	private ShakeHandLogic()
	{
		appVerCode = PackageUtil.appVerCode(GlobalObj.g_appContext);
		
		handlerThread = new HandlerThread(TIMER_THREAD_NAME);
		handlerThread.start();
		handler = new Handler(handlerThread.getLooper(), new ShakeHandHandler());
	}
	
	private static volatile ShakeHandLogic instance = null;
	private static Object instanceLock = new Object();
	/**
	 * Double-checked locking; volatile on instance makes the fully built object visible to other
	 * threads.
	 */
	public static ShakeHandLogic getInstance() 
	{
		if (instance == null)
		{
			synchronized (instanceLock)
			{
				if (instance == null)
				{
					instance = new ShakeHandLogic();
				}
			}
		}

		return instance;
	}
	
	@Override
	public final void setListener(ShakeHandListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public final void connect(Device dev)
	{
		// Status 4 and the new session id are set before the message is queued. Example: a second
		// connect within 100 ms replaces the session id, so the first queued request is found
		// expired.
		synchronized (this)
		{
			device = dev;
			status = 4;

			this.sessionId = SeqGenerator.getInstance().genSeq();

			Message msg = Message.obtain();
			msg.what = MSG_TYPE_SEND_DLEAY_SHAKEHAND_REQ;
			msg.obj = new ShakeHandRequest(device, this.sessionId);

			handler.sendMessageDelayed(msg, SEND_DELAY_MS);
		}
	}

	@Override
	public final void start()
	{
		resetShakeHand();
	}
	
	@Override
	public boolean doCommand(TwsMsg msg, Device device) 
	{
		boolean isSuc = true;

		// Only the watch response command is processed; any other command is logged and still
		// reported as handled.
		switch(msg.cmd()) {
		
		case MsgCmdDefine.CMD_SHAKEHAND_WATCH_RSP:
			isSuc = handleRecvShakeHandWatchRsp(msg, device);
			break;

		default:
			QRomLog.e(TAG, "no support cmd " + msg.cmd());
			break;
		}
		
		return isSuc;
	}
	
	private boolean handleRecvShakeHandWatchRsp(TwsMsg msg, Device device) 
	{
		boolean isValid = true;
		JceInputStream inputStream = new JceInputStream(msg.msgByte(),  msg.startPosOfContent());

		ShakeHandWatchInfo rsp = new ShakeHandWatchInfo();
		rsp.readFrom(inputStream);
		
		synchronized (this) 
		{
			// The response is dropped unless it comes from the current device, carries the current
			// session id and arrives while status is 0. A dropped response still returns true and
			// leaves all state unchanged.
			if (!this.device.equals(device))
			{
				QRomLog.e(TAG, "recv ShakeHandWatchInfo from other dev " + device.devString() + " , not from cur ShakeHandDev " + this.device.devString());
				isValid = false;
			}
			else if (rsp.lSessionId != this.sessionId)
			{
				QRomLog.e(TAG, "ShakeHandWatchInfo, sessionid " + rsp.lSessionId + " is invalid, may be Expired rsp, cur sessiond id " +  this.sessionId);
				isValid = false;
			}
			else if (status != 0)
			{
				QRomLog.e(TAG, "err, cur status is not STATUS_SHAKE_HAND_REQING, but recv ShakeHandWatchInfo");
				isValid = false;
			}
			
			if (isValid)
			{
				// The watch reports it could not read its own device info, so the handshake fails
				// with a disconnect.
				if (!rsp.bGetWatchDevInfoSuc)
				{
					QRomLog.e(TAG, "handleRecvShakeHandWatchRsp, get WatchDevInfo fail,so diconnect, dev is " + 
							   device.devString() + " session id " + rsp.lSessionId);
					handleShakeHandFail(true);
					return true;
				}

				// 保存刷新手表设备信息
				WatchDeviceInfo watchInfo = rsp.getODevInfo();
				// The watch info is saved before the account check, so it stays stored even when
				// that check fails.
				WatchInfoManager.getInstance().saveWatchInfo(watchInfo, device);
				
				RomAccountInfo phoenAccInfo = AccountManager.getInstance().getAccountInfo();
				ServerAddress watchServer = null;
				com.tencent.tws.framework.common.WatchDeviceInfo detailWatchInfo = WatchInfoManager.getInstance().getWatchInfoForDevice(this.device);
				boolean isPhoneAccSameAsWatchAcc = true;

				// Missing watch info, phone account or watch account means a mismatch. A port
				// equal to ServerAddress.VERSION counts as a match. Otherwise eRomAccountType must
				// equal getPort() and sAccount must equal getHost(). Example: type 1 "x" against
				// port 1 host "x" matches, and against port 2 it does not.
				if (detailWatchInfo == null)
				{
					isPhoneAccSameAsWatchAcc = false;
					QRomLog.e(TAG, "cant get watch dev info, fail");
				}
				else if (phoenAccInfo == null)
				{
					isPhoneAccSameAsWatchAcc = false;
					QRomLog.e(TAG, "cant get dm account info, fail");
				}
				else
				{
					watchServer = detailWatchInfo.m_oWatchAccountInfo;
					if (watchServer == null)
					{
						isPhoneAccSameAsWatchAcc = false;
						QRomLog.e(TAG, "cant geta watch dev account info, fail");
					}
					else if (watchServer.getPort() == ServerAddress.VERSION )
					{
						isPhoneAccSameAsWatchAcc = true;
						QRomLog.i(TAG, "watch account info is empty, so is equal to phone Account");
					}
					else
					{
						if (phoenAccInfo.eRomAccountType != watchServer.getPort())
						{
							isPhoneAccSameAsWatchAcc = false;
							QRomLog.i(TAG, "PhoneAccount type is not equal to watch account type");
						}
						else if ( !phoenAccInfo.sAccount.equals(watchServer.getHost()) )
						{
							isPhoneAccSameAsWatchAcc = false;
							QRomLog.i(TAG, "PhoneAccount sAccount is not equal to watch account id");
						}
						else
						{
							isPhoneAccSameAsWatchAcc = true;
						}
					}
				}

				// A mismatch fails with a disconnect and broadcasts an action so other components
				// can react.
				if ( !isPhoneAccSameAsWatchAcc )
				{
					handleShakeHandFail(true);
					
					final Intent accIntent = new Intent("Action.tws.PhoneAccNotEqualToWatchAcc");
					GlobalObj.g_appContext.sendBroadcast(accIntent);
					return true;
				}
				
				QRomLog.d(TAG, "into isDmCanSupportWatchRom");
 
				boolean isCompatible = false;
				// Only a handshake version of 0 or below is accepted. A watch reporting 1 or more
				// fails with a disconnect and a broadcast.
				if(rsp.nShakeHandVer <= 0 ) {
					isCompatible = true;
				}
				
				if(!isCompatible)
				{
					QRomLog.d(TAG, "into handleDmCanNotSupportWatchRom");
					handleShakeHandFail(true);
					
					Intent intent = new Intent("Action.tws.DmCanNotSupportWatch");
					
					GlobalObj.g_appContext.sendBroadcast(intent);
					return true;
				}
				
				// 回复应答
				ShakeHandAck stShakeHandAck = new ShakeHandAck(this.sessionId, true, "");

				// reqId links the later onSendResult to this ack. Status 3 is set only when
				// sendCmd returns a valid id.
				reqId = MsgSender.getInstance().sendCmd(device, MsgCmdDefine.CMD_SHAKEHAND_ACK, stShakeHandAck, this);
				
				if (reqId == SeqGenerator.INVALID_SEQ)
				{
					QRomLog.e(TAG, "send shakehand ack, fail, m_lReqId is SeqGenerator.INVALID_SEQ, dev is " +
									device.devString() + " sessionid is " + stShakeHandAck.lSessionId);
					handleShakeHandFail(true);
					return true;
				}

				status = 3;
			}
		}
		
		return true;
	}

	@Override
	public final void onSendResult(boolean isSuc, long lSendReqId)
	{
		// Results whose id differs from reqId are ignored, so late results from earlier sends
		// change nothing.
		synchronized (this)
		{
			// 不是正在处理的请求的发送结果
			if (reqId != lSendReqId) 
			{
				QRomLog.e(TAG, "onSendResult, recv lSendReqId " + lSendReqId + " not equal to cur ReqId " + reqId);
				return;
			}

			// 发送失败
			if (!isSuc) 
			{
				QRomLog.e(TAG, "send req fail, so ShakeHandFail, dev is " + 
						   device.devString() + " session id is " + this.sessionId + " handleShakeHandFail, no need disconnect");
				// A failed send resets to idle but asks the listener not to disconnect.
				handleShakeHandFail(false);
			}

			// 发送成功
			else 
			{
				// Status 0 means the request went out, so the timeout is armed. Status 3 means the
				// ack went out, so the handshake succeeds. A result in any other status is
				// ignored.
				if (status == 0)
				{
					Log.i(TAG, "onSendResult suc, start shake handtimer, dev " + 
							   device.devString() + " session id " + this.sessionId);
					long thisTimerSessionId = this.sessionId;
					
					// 3100 请求发送成功，启动超时定时器
					timerMessage = Message.obtain();
					timerMessage.what = MSG_TYPE_SHAKEHAND_TIMEOUT; 
					// The session id is boxed into obj so the timeout can check whether it still
					// belongs to the current session.
					timerMessage.obj = thisTimerSessionId;
					
					handler.sendMessageDelayed(timerMessage, SHAKE_HAND_TIMEOUT_MS);
				}
				else if (status == 3)
				{		
					// 3102 应答信息，发送成功
					QRomLog.i(TAG, "shake hand suc, dev is " + 
							   device.devString() + " session id " + this.sessionId);
					
					Device handShakeDev = this.device;
					
					status = 1;
					
					// 初始化握手协议的数据，开始下次握手
					this.sessionId = SeqGenerator.INVALID_SEQ;
					this.reqId = SeqGenerator.INVALID_SEQ;
					
					// 停止握手协议定时器
					stopShakeHandTimer();
					
					// 握手成功
					listener.onShakeHandSuc(handShakeDev);
				}
			}
		}
	}
	
	/**
	 * Runs on the timer thread for both message types.
	 */
	final class ShakeHandHandler implements Handler.Callback {
		/**
		 * Locking on this outer reference shares the lock with the synchronized(this) blocks of
		 * ShakeHandLogic.
		 */
		private ShakeHandLogic shakeHandLogic = ShakeHandLogic.this;
		@Override
		public final boolean handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_TYPE_SHAKEHAND_TIMEOUT: {
				long timerSessionid = (Long) msg.obj;
	
				synchronized (this.shakeHandLogic)
				{
					// A timeout is ignored if the session has changed or the handshake already
					// succeeded. Otherwise it fails with a disconnect and a broadcast.
					if (shakeHandLogic.sessionId != timerSessionid)
					{
						QRomLog.i(TAG, "handleTimeOut, but the timer session is " + timerSessionid + " not equal to cur Session id " + shakeHandLogic.sessionId + " ignore" );
					}
					else if (shakeHandLogic.status == 1)
					{
						QRomLog.i(TAG, "handleTimeOut, but the status is STATUS_SHAKE_HAND_SUC ignore, device is " + shakeHandLogic.device.devString());
					}
					// 握手超时，断开连接
					else 
					{
						QRomLog.i(TAG, "time out, handleShakeHandFail, disconnect, session id " + shakeHandLogic.sessionId + " dev is " + shakeHandLogic.device.devString());
						shakeHandLogic.handleShakeHandFail(true);
						
						final Intent timeOutIntent = new Intent("Action.tws.ShakeHandTimeOut");
						GlobalObj.g_appContext.sendBroadcast(timeOutIntent);
					}
				}

				// Set outside the lock, after the timeout has been handled.
				shakeHandLogic.timerMessage = null;
				break;
			}
			case MSG_TYPE_SEND_DLEAY_SHAKEHAND_REQ: {
				ShakeHandRequest delayshakeHandReq = (ShakeHandRequest)msg.obj;
				
				synchronized (this.shakeHandLogic)
				{
					// The delayed request is sent only while status is still 4 for the same device
					// and session; otherwise it is treated as expired and only logged.
					boolean isExpired = true;
					if (shakeHandLogic.status != 4)
					{
						QRomLog.i(TAG, "isDelayShakeHandReqExpired, current m_nStatus is " + shakeHandLogic.status + " not 4");
					}
					else if (!delayshakeHandReq.getDevice().equals(shakeHandLogic.device))
					{
						QRomLog.i(TAG, "isDelayShakeHandReqExpired, DelayShakeHandReq shakehand dev " + 
										delayshakeHandReq.getDevice().devString() + " is not the current ShakeHand dev " + 
										shakeHandLogic.device.devString() );
					}
					else if (delayshakeHandReq.getSessionId() != shakeHandLogic.sessionId) 
					{
						QRomLog.i(TAG, "isDelayShakeHandReqExpired, DelayShakeHandReq shakehand sessionid " + 
										delayshakeHandReq.getSessionId() + " is not the current shank hand session id " + 
										shakeHandLogic.sessionId );
					}
					else
					{
						isExpired = false;
					}
					
					if ( isExpired )
					{
						QRomLog.i(TAG, "handleDelaySendShakeHandReq, shake hand devexpired, the delay shake hand req, shake hand dev " + 
										delayshakeHandReq.getDevice().devString() + " shake hand session id " + delayshakeHandReq.getSessionId() );
					}
					else
					{
						// Status becomes 0 before sending so a matching send result arms the
						// timeout. The lock is held here, so an onSendResult from another thread
						// waits until reqId is assigned.
						shakeHandLogic.status = 0;
						
						ShakeHandPhoneInfo stShakeHandReq = 
								new ShakeHandPhoneInfo(shakeHandLogic.sessionId, 0, shakeHandLogic.appVerCode, false);
	
						shakeHandLogic.reqId = MsgSender.getInstance().sendCmd(shakeHandLogic.device, MsgCmdDefine.CMD_SHAKEHAND_PHONE_REQ, stShakeHandReq, shakeHandLogic);

						// 发送失败，断开连接
						if (shakeHandLogic.reqId == SeqGenerator.INVALID_SEQ) 
						{
							QRomLog.e(TAG, "send shakehand req, fail, m_lReqId is SeqGenerator.INVALID_SEQ, shake hand dev is " +
											shakeHandLogic.device.devString() + " session id is " + shakeHandLogic.sessionId + " handleShakeHandFail, need disconnect");
							shakeHandLogic.handleShakeHandFail(true);
						}
					}
				}
				
				break;
			}
			
			default:
				break;
			}
			
			return true;
		}
	}

	/**
	 * Snapshot of the device and session id at connect() time, used to spot an expired delayed
	 * request.
	 */
	final class ShakeHandRequest {
		private long sessionId;
		private Device device;

		public ShakeHandRequest(Device dev, long sessionId) {
			this.sessionId = sessionId;
			this.device = dev;
		}

		public final long getSessionId() {
			return sessionId;
		}

		public final Device getDevice() {
			return device;
		}
	}

	// 重置握手状态
	private void resetShakeHand()
	{
		synchronized (this)
		{
			device = emptyDevice;

			this.sessionId = SeqGenerator.INVALID_SEQ;
			this.reqId = SeqGenerator.INVALID_SEQ;

			stopShakeHandTimer();
			
			status = 2;
		}
	}

	/**
	 * Resets before notifying. Most callers hold the instance lock, so the listener runs with that
	 * lock held.
	 */
	private void handleShakeHandFail(boolean isNeedDisconnect) 
	{
		resetShakeHand();
		listener.onShakeHandFail(isNeedDisconnect);
	}
	
	/**
	 * Called with the lock held from resetShakeHand and the success branch. A timeout that still
	 * fires later is filtered in ShakeHandHandler by session id and status.
	 */
	private void stopShakeHandTimer()
	{
		if (timerMessage != null)
		{
			QRomLog.i(TAG, "stopShakeHandTimer");
			handler.removeMessages(MSG_TYPE_SHAKEHAND_TIMEOUT, timerMessage);
			timerMessage = null;
		}
	}
}
