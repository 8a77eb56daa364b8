/*
 * Runs the phone side of a handshake with a watch. shakeHands records the target device and a
 * fresh session id, then posts a delayed request to a private timer thread, which sends the phone
 * request. Send results arrive in onSendResult, which starts a 60 s timeout once the request is
 * sent and reports success once the ack is sent. The watch's reply comes through doCommand and is
 * checked against the current device, session and status, then against account match and handshake
 * version, before the ack goes out. All mutable state is guarded by the instance monitor, and
 * every failure path resets it and notifies the result callback.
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
import com.tencent.tws.framework.common.IShakeHandResultCallBack;
import com.tencent.tws.framework.common.IShakeHandsLogic;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.NullDev;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.common.WatchAccountInfo;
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
 * A single process-wide instance serves as the handshake logic, as the command handler for watch
 * replies, and as the send-result callback passed to MsgSender.
 */
public class PhoneSideShakeHandLogic implements IShakeHandsLogic, ICommandHandler,
		MsgSender.MsgSendCallBack {
	
	private static String TAG = PhoneSideShakeHandLogic.class.getSimpleName();
	private static String TIMER_THREAD_NAME = "PhoneSideShakeHandLogic_Timer_Thread";
					//single_instance
    private static volatile PhoneSideShakeHandLogic g_instance = null;
    private static Object g_oLock = new Object();
	
    private final int SHAKE_HANDS_VER = 0;
  	private IShakeHandResultCallBack m_oShakeHandsResultCallBack = null;
  	
	/**
	 * This timer starts only after the phone request has been sent successfully, and covers the
	 * watch's reply plus the ack.
	 */
	private static long SHAKEHAND_TIMEOUT = 60*1000; //ms;
	/**
	 * This is the wait between a shakeHands call and the actual sending of the phone request.
	 */
	private static long SHAKEHAND_REQ_DELAY = 100; //ms
	
	private final int STATUS_SHAKE_HAND_REQING = 0;
	private final int STATUS_SHAKE_HAND_SUC = 1;
	private final int STATUS_SHAKE_HAND_RESET = 2;
	private final int STATUS_SHAKE_HAND_ACKING = 3;
	private final int STATUS_SHAKE_HAND_PRE_REQING = 4;
	/**
	 * Holds one of the STATUS_ values, moving PRE_REQING (4) to REQING (0) to ACKING (3) to SUC
	 * (1), and back to RESET (2) on any failure or reset.
	 */
	private int m_nStatus;	
	
	private final int TIME_OUT_MSG = 1; 
	/**
	 * Holds the pending timeout message so stopShakeHandTimerIfNeed can cancel it; it is null when
	 * no timer is pending.
	 */
	private Message m_oTimeOutMsg = null;
	
	private final int DELAY_REQ_MSG = 2;
	
	private final NullDev NULL_DEVICE = new NullDev();
	/**
	 * Id of the current handshake attempt, or -1 when there is none; delayed requests, timeouts
	 * and watch replies that carry a different id are ignored.
	 */
	private long m_lShakeHandSessionId = -1;
	/**
	 * Id returned by MsgSender for the latest send, and onSendResult ignores results for any other
	 * id. A value of -1 also marks a send that could not be queued.
	 */
	private long m_lReqId = -1;
	/**
	 * Starts as a NullDev placeholder rather than null, so equals and devString can be called
	 * before any handshake.
	 */
	private Device m_oShakeHandDev = NULL_DEVICE;
	
	/**
	 * Read once at construction and sent in every phone request; reset does not clear it.
	 */
	private int m_nAppVerCode = PackageUtil.INVALID_VER_CODE;
	
	private Handler m_oTimerHandler = null;
	private HandlerThread m_oHandlerThread = null;
	
	/**
	 * Private, so instances come only from getInstance; the timer thread is started here and is
	 * never stopped by this class.
	 */
	private PhoneSideShakeHandLogic(){
		m_nAppVerCode = PackageUtil.appVerCode(GlobalObj.g_appContext);
		prepareTimer();
	}
	
	public static PhoneSideShakeHandLogic getInstance(){
		if (g_instance == null) {
			synchronized (g_oLock) {
				if (g_instance == null) {
					g_instance = new PhoneSideShakeHandLogic();
				}
			}
		}
		return g_instance;
	}
	
    
	/**
	 * Timeout and delayed-request messages are both handled on this dedicated thread by
	 * ShakeHandTimeoutCallBack, so their handlers lock the instance before touching state.
	 */
	private void prepareTimer(){
        m_oHandlerThread = new HandlerThread(TIMER_THREAD_NAME);
        m_oHandlerThread.start();
        m_oTimerHandler = new Handler(m_oHandlerThread.getLooper(),  new ShakeHandTimeoutCallBack());
	}
	
	@Override
	public void setShakeHandResultCallBack(IShakeHandResultCallBack oCallBack) {
		m_oShakeHandsResultCallBack = oCallBack;
	}

	/**
	 * Restarts the handshake for oTargetDevice, and the request is sent 100 ms later on the timer
	 * thread. A newer call replaces the device and session id, so a delayed request still queued
	 * from an earlier call fails the checks in isDelayShakeHandReqExpired and is dropped.
	 */
	@Override
	public void shakeHands(Device oTargetDevice) {
		synchronized (this) {
			m_oShakeHandDev = oTargetDevice;
			setStatus(STATUS_SHAKE_HAND_PRE_REQING);
			m_lShakeHandSessionId = SeqGenerator.getInstance().genSeq();
			Message oDelayReqMsg = Message.obtain();
			oDelayReqMsg.what = DELAY_REQ_MSG;
			// The device and session id are captured when the message is posted, so the handler
			// can tell whether this request is still the current one.
			oDelayReqMsg.obj = new DelayShakeHandReq(m_oShakeHandDev, m_lShakeHandSessionId);
			m_oTimerHandler.sendMessageDelayed(oDelayReqMsg, SHAKEHAND_REQ_DELAY);
		}
	}
	
	/**
	 * Snapshot of the device and session id that a delayed request was posted for.
	 */
	private class DelayShakeHandReq{
		private long m_lSessionId;
		private Device m_oShakeHandDev;

		public DelayShakeHandReq(Device oShakeHandDev, long lSessionId){
			m_lSessionId = lSessionId;
			m_oShakeHandDev = oShakeHandDev;
		}
		
		public long sessionId(){
			return m_lSessionId;
		}
		
		public Device shakeHandDev(){
			return m_oShakeHandDev;
		}
	}

	@Override
	public void reset() {
		resetImpl();
	}

	/**
	 * Only CMD_SHAKEHAND_WATCH_RSP is handled; any other command is logged, yet true is still
	 * returned.
	 */
	@Override
	public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
		switch (oMsg.cmd()) {		
		case MsgCmdDefine.CMD_SHAKEHAND_WATCH_RSP:// 来自手表的握手包
			handleRecvShakeHandWatchRsp(oMsg, oDeviceFrom);
			
			break;

		default:
			QRomLog.e(TAG, "no support cmd " + oMsg.cmd() );
		}

		return true;
	}
	
	/**
	 * MsgSender calls this for each send that used this object as callback. A failed send ends the
	 * handshake without a disconnect. A successful send starts the timeout if the phone request
	 * was sent (status REQING), or completes the handshake if the ack was sent (status ACKING);
	 * other statuses do nothing.
	 */
	@Override
	public void onSendResult(boolean bSuc, long lSendReqId) {
		synchronized (this) {
			// A result for an earlier send, for example after a reset has set m_lReqId to -1, does
			// not match and is only logged.
			if (m_lReqId != lSendReqId) {
				QRomLog.e(TAG, "onSendResult, recv lSendReqId " + lSendReqId + " not equal to cur ReqId " + m_lReqId);
			} else {
				if (!bSuc) {
					QRomLog.e(TAG, "send req fail, so ShakeHandFail, dev is " + m_oShakeHandDev.devString() + " session id is " + m_lShakeHandSessionId + " handleShakeHandFail, no need disconnect");
					handleShakeHandFail(false);
				} else {
					if (m_nStatus == STATUS_SHAKE_HAND_REQING) {
						Log.i(TAG, "onSendResult suc, start shake handtimer, dev " + m_oShakeHandDev.devString() + " session id " + m_lShakeHandSessionId);
						startShakeHandTimer(m_lShakeHandSessionId);
					} else if (m_nStatus == STATUS_SHAKE_HAND_ACKING){
						QRomLog.i(TAG, "shake hand suc, dev is " + m_oShakeHandDev.devString() + " session id " + m_lShakeHandSessionId);
						handleShakeHandSuc(m_oShakeHandDev);
					}
				}
			}
		}
		
	}
	
	private void setStatus(int nStatus){
		m_nStatus = nStatus;
	}
	
	/**
	 * Takes the monitor again, which Java allows when the caller already holds it, as the callers
	 * of handleShakeHandFail do.
	 */
	private void resetImpl(){
		synchronized (this) {
			// 不恢复ver code
			m_oShakeHandDev = NULL_DEVICE;
			m_lShakeHandSessionId = -1;
			m_lReqId = -1;
			stopShakeHandTimerIfNeed();
			setStatus(STATUS_SHAKE_HAND_RESET);
		}		
	}	
	
	
   /**
    * Decodes the watch reply outside the lock, then acts only if isLegalWatchRsp accepts it. If
    * the watch could not read its device info, the handshake fails with a disconnect. Otherwise
    * the device info is stored and the account and version checks run before the ack is sent.
    */
   private void handleRecvShakeHandWatchRsp(TwsMsg oMsg, Device oDeviceFrom)
   {
		JceInputStream oIn =  new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
		ShakeHandWatchInfo oShakeHandWatchInfoRsp = new ShakeHandWatchInfo();
		oShakeHandWatchInfoRsp.readFrom(oIn);

		synchronized (this) {
			if (isLegalWatchRsp(oShakeHandWatchInfoRsp, oDeviceFrom))
			{
				// 获取信息失败
				if (!oShakeHandWatchInfoRsp.bGetWatchDevInfoSuc)
				{
					QRomLog.e(TAG, "handleRecvShakeHandWatchRsp, get WatchDevInfo fail,so diconnect, dev is " + oDeviceFrom.devString() + " session id " + oShakeHandWatchInfoRsp.lSessionId );
					handleShakeHandFail(true);
				}
				else
				{
					// 更新下dev info
					WatchDeviceInfo oWatchDevInfo = oShakeHandWatchInfoRsp.getODevInfo();

					// This must run before isPhoneAccountEqualToWatchAccount, which reads the
					// watch account from the info stored here for m_oShakeHandDev.
					WatchDeviceInfoHelper.getInstance().updateDevInfo(oWatchDevInfo, oDeviceFrom);

					if (!isPhoneAccountEqualToWatchAccount()){
						handlePhoneAccountNotEqualToWatchAccount();
						
					}else if (!isDmCanSupportWatchRom(oShakeHandWatchInfoRsp)) {
						handleDmCanNotSupportWatchRom();
					} else {	
						ShakeHandAck oShakeHandAck = new ShakeHandAck(m_lShakeHandSessionId, true, "");
						// Status moves to ACKING only if the send was queued; success is reported
						// later from onSendResult once the ack has actually been sent.
						m_lReqId = MsgSender.getInstance().sendCmd(oDeviceFrom, MsgCmdDefine.CMD_SHAKEHAND_ACK, oShakeHandAck, this);
						if( m_lReqId != -1){
							setStatus(STATUS_SHAKE_HAND_ACKING);
						}else{
							QRomLog.e(TAG, "send shakehand ack, fail, "
									+ "m_lReqId is SeqGenerator.INVALID_SEQ, dev is " + oDeviceFrom.devString() + " sessionid is " + oShakeHandAck.lSessionId );
							handleShakeHandFail(true);
						}
					}
				}
			}
		}
  }
  /**
   * Resets and reports failure with a disconnect, then broadcasts the account mismatch to the app.
   */
  private void handlePhoneAccountNotEqualToWatchAccount(){
	  handleShakeHandFail(true);
	  Intent oIntent = new Intent("Action.tws.PhoneAccNotEqualToWatchAcc");
	  GlobalObj.g_appContext.sendBroadcast(oIntent);
  }
	
	/**
	 * Returns true only when the watch account is of empty type, or when both its type and its id
	 * match the logged-in phone account. A missing watch info, phone account or watch account
	 * yields false, which fails the handshake.
	 */
	private boolean isPhoneAccountEqualToWatchAccount(){
		boolean bEqual = false;
		
		RomAccountInfo oPhoneAccountInfo = AccountManager.getInstance().getLoginAccountIdInfo();
		
		com.tencent.tws.framework.common.WatchDeviceInfo oWatchDevInfo = WatchDeviceInfoHelper.getInstance().getWatchDeviceInfo(m_oShakeHandDev);
		
		if (oWatchDevInfo == null) {
			QRomLog.e(TAG,"cant get watch dev info, fail");					
		} else if (oPhoneAccountInfo == null){
			QRomLog.e(TAG, "cant get dm account info, fail");			
		} else {
			WatchAccountInfo oWatchAccountInfo = oWatchDevInfo.m_oWatchAccountInfo;
			if (oWatchAccountInfo == null){
				QRomLog.e(TAG, "cant geta watch dev account info, fail");
				
			} else if (oWatchAccountInfo.accountType() == WatchAccountInfo.ACCOUNT_TYPE_EMPTY){
				QRomLog.i(TAG,"watch account info is empty, so is equal to phone Account");
				bEqual = true;
			}else if (oPhoneAccountInfo.eRomAccountType != oWatchAccountInfo.accountType()) {
				QRomLog.i(TAG,"PhoneAccount type is not equal to watch account type");
			}else if (!oPhoneAccountInfo.sAccount.equals(oWatchAccountInfo.accountId())) {
				QRomLog.i(TAG,"PhoneAccount sAccount is not equal to watch account id");			
			}else {
				bEqual = true;
			}
		}
		
		return bEqual;
		
	}

	private void handleDmCanNotSupportWatchRom() {
		QRomLog.d(TAG, "into" + " handleDmCanNotSupportWatchRom");	
		handleShakeHandFail(true);
		Intent oIntent = new Intent("Action.tws.DmCanNotSupportWatch");
		GlobalObj.g_appContext.sendBroadcast(oIntent);
		
	}

	/**
	 * Accepts only watches whose handshake version is 0 or below; for example, a reply with
	 * nShakeHandVer 1 fails the handshake with a disconnect.
	 */
	private boolean isDmCanSupportWatchRom(ShakeHandWatchInfo oShakeHandWatchInfo){
		QRomLog.d(TAG, "into"+" isDmCanSupportWatchRom");	
		return oShakeHandWatchInfo.nShakeHandVer <= 0;
		
	}
	    
	/**
	 * State is reset before the callback runs, so the callback sees status RESET and no current
	 * session.
	 */
	private void handleShakeHandFail(boolean bNeedDisconnect)
	{
		resetImpl();
		m_oShakeHandsResultCallBack.onShakeHandFail(bNeedDisconnect);
	}
	
	/**
	 * Called with the monitor held from onSendResult. It clears the session and request ids so
	 * that late timeouts or send results for this session are ignored, but it keeps
	 * m_oShakeHandDev.
	 */
	private void handleShakeHandSuc(Device oDeviceFrom){
		setStatus(STATUS_SHAKE_HAND_SUC);
		m_lShakeHandSessionId = -1;
		m_lReqId = -1;
		stopShakeHandTimerIfNeed();		
		m_oShakeHandsResultCallBack.onShakeHandSuc(oDeviceFrom);
	}
	
	/**
	 * A reply counts only if it comes from the current device, carries the current session id and
	 * arrives while status is REQING; stale or duplicate replies are logged and dropped.
	 */
	private boolean isLegalWatchRsp(ShakeHandWatchInfo oRsp, Device oDeviceFrom){
		boolean bLegal = false;
		
		if (!m_oShakeHandDev.equals(oDeviceFrom)){
			QRomLog.e(TAG, "recv ShakeHandWatchInfo from other dev "
					+ oDeviceFrom.devString() + " , not from cur ShakeHandDev "
					+ m_oShakeHandDev.devString() );
		} else if (oRsp.lSessionId != m_lShakeHandSessionId){
			QRomLog.e(TAG, "ShakeHandWatchInfo, sessionid "
					+ oRsp.lSessionId + " is invalid, may be Expired rsp, cur sessiond id "
					+ m_lShakeHandSessionId
					);
		} else if (m_nStatus != STATUS_SHAKE_HAND_REQING){
			QRomLog.e(TAG,"err, cur status is not STATUS_SHAKE_HAND_REQING, but recv ShakeHandWatchInfo");
		} else {
			bLegal = true;
		}
		return bLegal;		
	}
	
	private void startShakeHandTimer(long lSessionId)
	{
		m_oTimeOutMsg = Message.obtain();
		m_oTimeOutMsg.what = TIME_OUT_MSG;
		// The session id is boxed into obj so that handleTimeOut can compare it with the current
		// session when the message fires.
		m_oTimeOutMsg.obj = (Long)lSessionId;
		m_oTimerHandler.sendMessageDelayed(m_oTimeOutMsg, SHAKEHAND_TIMEOUT);
	}
		
	private void stopShakeHandTimerIfNeed()
	{
		if (m_oTimeOutMsg != null)
		{
			QRomLog.i(TAG, "stopShakeHandTimer");
			// the pending timeout message is matched by its obj, the session id
			m_oTimerHandler.removeMessages(TIME_OUT_MSG, m_oTimeOutMsg.obj);
			m_oTimeOutMsg = null;
		}			
	}
	
	/**
	 * Runs on the timer thread. It fails the handshake with a disconnect and broadcasts a timeout
	 * only if the timer's session is still current and the handshake has not succeeded.
	 */
	private void handleTimeOut(long lSessionId){
		synchronized (this) {
			if (m_lShakeHandSessionId != lSessionId){
				QRomLog.i(TAG,"handleTimeOut, but the timer session is " + lSessionId + " not equal to cur Session id " + m_lShakeHandSessionId + " ignore" );
			} else if (m_nStatus == STATUS_SHAKE_HAND_SUC){
				QRomLog.i(TAG,"handleTimeOut, but the status is STATUS_SHAKE_HAND_SUC ignore, device is " + m_oShakeHandDev.devString());
			} else {
				QRomLog.i(TAG, "time out, handleShakeHandFail, disconnect, session id " + m_lShakeHandSessionId + " dev is " + m_oShakeHandDev.devString() );
				
				handleShakeHandFail(true);
				Intent oIntent = new Intent("Action.tws.ShakeHandTimeOut");
				GlobalObj.g_appContext.sendBroadcast(oIntent);
			}
		}
	}
	
	/**
	 * Runs on the timer thread after the 100 ms delay. isDelayShakeHandReqExpired returns true
	 * when the request still matches the current status, device and session, and only then is the
	 * phone request sent; otherwise the request is logged and dropped.
	 */
	private void handleDelaySendShakeHandReq(DelayShakeHandReq oReq){
		synchronized (this) {
			if (!isDelayShakeHandReqExpired(oReq)){
				QRomLog.i(TAG,"handleDelaySendShakeHandReq, shake hand devexpired, the delay shake hand req, shake hand dev " + oReq.shakeHandDev().devString() + " shake hand session id " + oReq.sessionId() );
			}else {
				setStatus(STATUS_SHAKE_HAND_REQING);
				// Carries the session id, SHAKE_HANDS_VER (0) and the app version code. The
				// timeout is not started here but in onSendResult, once the send succeeds.
				ShakeHandPhoneInfo oShakeHandPhoneInfoReq = new ShakeHandPhoneInfo(m_lShakeHandSessionId, SHAKE_HANDS_VER, m_nAppVerCode, false);
				m_lReqId = MsgSender.getInstance().sendCmd(m_oShakeHandDev, MsgCmdDefine.CMD_SHAKEHAND_PHONE_REQ, oShakeHandPhoneInfoReq, this);
				
				if( m_lReqId == -1){
					QRomLog.e(TAG, "send shakehand req, fail, m_lReqId is " +
								"SeqGenerator.INVALID_SEQ, shake hand dev is " +
								m_oShakeHandDev.devString() + " session id is " + m_lShakeHandSessionId + " handleShakeHandFail, need disconnect" );
					handleShakeHandFail(true);
				}
			}
		}
	}
	
	/**
	 * Returns true only when status is still PRE_REQING and both the device and the session id
	 * equal the current ones. For example, a second shakeHands before the delay elapses creates a
	 * new session id, so the first request returns false.
	 */
	private boolean isDelayShakeHandReqExpired(DelayShakeHandReq oReq){
		boolean bExpired = false;
		if (m_nStatus != STATUS_SHAKE_HAND_PRE_REQING){
			QRomLog.i(TAG,"isDelayShakeHandReqExpired, current m_nStatus is "  + m_nStatus + " not 4");
		} else if (!oReq.shakeHandDev().equals(m_oShakeHandDev)) {
			QRomLog.i(TAG, "isDelayShakeHandReqExpired, DelayShakeHandReq shakehand dev "
					+ oReq.shakeHandDev().devString() + " is not the current ShakeHand dev " + m_oShakeHandDev.devString());
		} else if (oReq.sessionId() != m_lShakeHandSessionId) {
			QRomLog.i(TAG, "isDelayShakeHandReqExpired, DelayShakeHandReq shakehand sessionid "
					+ oReq.sessionId() + " is not the current shank hand session id " + m_lShakeHandSessionId);
		} else {
			bExpired = true;
		}
		
		return bExpired;
	}
	
	
	/**
	 * Dispatches messages on the timer thread: TIME_OUT_MSG carries a boxed session id, and
	 * DELAY_REQ_MSG carries a DelayShakeHandReq.
	 */
	private class ShakeHandTimeoutCallBack implements Handler.Callback{

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case TIME_OUT_MSG:
				long lSessionId = (Long)msg.obj;
				handleTimeOut(lSessionId);
				// Cleared after the timeout has fired, so a later stopShakeHandTimerIfNeed has no
				// message left to remove.
				m_oTimeOutMsg = null;
				break;
				
			case DELAY_REQ_MSG:
				DelayShakeHandReq oReq = (DelayShakeHandReq)msg.obj;
				handleDelaySendShakeHandReq(oReq);
				break;
				

			default:
				break;
			}
			return true;
		}

	}

   
}
