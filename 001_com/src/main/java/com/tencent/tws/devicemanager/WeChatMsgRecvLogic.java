/*
 * Relays new WeChat messages from the phone to a paired watch. Messages arrive either from the
 * WeChat open API SDK, where a broadcast lists senders and counts and the unread items are then
 * fetched, or as notification text. Notification copies wait in mCatchedNotificationMsgs for a
 * grace delay so that an SDK message from the same nickname can claim them and stop a duplicate.
 * Two HandlerThreads split the work: mWorkerHandler runs registration, mark-read, watch replies
 * and notification flushes, while mWorkerHandlerForGetWChatMsg receives the broadcasts and sends
 * batches, blocking on a wait/notify handshake for each watch reply. Only package/device pairs
 * registered through regRecvMsg receive messages, and SDK messages are dropped until
 * prepareToRecvMsg has succeeded and set the self open id.
 */
package com.tencent.tws.devicemanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.commonbusiness.WeChatNotifyMsgResultInfo;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.mmOpenApi.MMOpenApiCaller;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.NotificationApiModule;
import com.tencent.tws.phoneside.business.WeChatAccessTokenInfo;
import com.tencent.tws.phoneside.business.WeChatAccountMgr;
import com.tencent.tws.phoneside.business.WeChatApiModule;
import com.tencent.tws.phoneside.business.WeChatOAuthHelper;
import com.tencent.tws.phoneside.business.WeChatSupport;
import com.tencent.tws.phoneside.framework.AuthenticateCenter;
import com.tencent.tws.phoneside.storage.AppListDB;
import com.tencent.tws.phoneside.utils.LogFile;
import com.tencent.tws.phoneside.wechat.WechatContactEntity;
import com.tencent.tws.phoneside.wechat.WechatMsgFormatter;
import com.tencent.tws.phoneside.wechat.WechatNotificationMsg;
import com.tencent.tws.phoneside.wechat.WechatSDKSwitcherRetriever;
import com.tencent.tws.proto.GetCurrentAccountErrCode;
import com.tencent.tws.proto.GetCurrentAccountReq;
import com.tencent.tws.proto.GetCurrentAccountResult;
import com.tencent.tws.proto.MsgSetReadedReq;
import com.tencent.tws.proto.PcmVoiceData;
import com.tencent.tws.proto.RegRecvMsgErrCode;
import com.tencent.tws.proto.RegRecvMsgReq;
import com.tencent.tws.proto.RegRecvMsgResult;
import com.tencent.tws.proto.RespondHead;
import com.tencent.tws.proto.TokenErr;
import com.tencent.tws.proto.TwsCallerToken;
import com.tencent.tws.proto.UnRegRecvMsgErrCode;
import com.tencent.tws.proto.UnRegRecvMsgReq;
import com.tencent.tws.proto.UnRegRecvMsgResult;
import com.tencent.tws.proto.WeChatMsgInfo;
import com.tencent.tws.proto.WeChatMsgRecvNotify;
import com.tencent.tws.util.FileUtils;
import com.tencent.tws.util.PropertiesUtil;
import com.tencent.tws.util.SharePreferUtil;
import com.tencent.tws.util.StringUtils;
import com.tencent.tws.widget.QToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import qrom.component.log.QRomLog;

public class WeChatMsgRecvLogic implements Handler.Callback , WechatSDKSwitcherRetriever.IWechatSwitcherListener {
	private final static String TAG = "WECHAT.PHONE_DM.WeChatMsgRecvLogic";

	public final static String TAG_WECHAT_TITLE = "TAG_WECHAT_TITLE";
	public final static String TAG_WECHAT_CONTENT = "TAG_WECHAT_CONTENT";
	public final static String TAG_WECHAT_TIME = "TAG_WECHAT_TIME";

	private final static String INTENT_EXTRA_NOTIFY_TYPE = "EXTRA_EXT_OPEN_NOTIFY_TYPE";
	private final static String INTENT_EXTRA_USER_DATA = "EXTRA_EXT_OPEN_USER_DATA";

	private final static String NOTIFY_TYPE_NEW_MESSAGE = "NEW_MESSAGE";

	/**
	 * Delay in ms before a scheduled registration attempt runs, used both for retries and for
	 * handleRefreshWXApp; it is public and can be changed per instance.
	 */
	public int DELAY_TO_TO_RECV_MSG = 12000;//12 seconds
	/**
	 * Longest time in ms that a sending thread blocks for the watch's reply; when it runs out the
	 * send is judged by sendMsgResultSuc alone.
	 */
	private static final int WAIT_MILLS = 5000;//5000 mills to wait , and then quit if no reply .
	/**
	 * Static, so it is shared by every instance: the grace period before cached notification
	 * messages are flushed, and also the age at which a waiting message is given up and sent as a
	 * notification.
	 */
	private static int DELAY_TO_SEND_NOTIFICAITON_MSG = 2000;

	private String m_strAppid;

	private RecvMsgOpenIdListener mRecvMsgOpenIdListener;

	private AdvanceRemindGetNewRTokenListener mAdvanceRemindGetNewRefreshTokenListener;

	private HandlerThread m_oWorkerThread;

	private Handler mWorkerHandler;

	/**
	 * Request id returned by MsgSender for the batch in flight; a watch reply is matched against
	 * it in isTheCurReqId.
	 */
	private long mReqIdOfWechat;

	private final String WORKER_THREAD = "WChatMsgBCastReceiver_workerthread";

	private final int EVENT_MSG_PREPARE_TO_RECV_MSG = 0;

	private final int EVENT_MSG_PREPARE_NOT_TO_RECV_MSG = 1;

	private final int EVENT_MSG_TO_SEND = 2;

	private final int EVENT_MSG_SET_READED = 3;

	private final int EVENT_MSG_NOTIFY_MSG_RESULT = 4;

	private final int EVENT_MSG_SEND_NOTIFICATION_MSG = 5;

	private final String KEY_TOKEN_INFO = "token_info";

	private final String KEY_AUTH_TYPE = "auth_type";

	/**
	 * Outcome of the last watch reply. It is written on the mWorkerHandler thread and read by the
	 * sender thread after the wait, and sendWeChatMsgs resets it to false before each run.
	 */
	private boolean sendMsgResultSuc;

	/**
	 * Counts failed registration attempts since the last reset; retryPrepareToRecvMsgIfNeed stops
	 * scheduling retries once it reaches MAX_RETRYTIMES_PREPARERECVMSG.
	 */
	private int m_nRetryTimesOfPrepareRecvMsg;

	private final int MAX_RETRYTIMES_PREPARERECVMSG = 5;

	/**
	 * (sender id, unread count) pairs parsed from the latest SDK broadcast; cleared and rebuilt on
	 * every getNewWeChatMsgs call.
	 */
	private ArrayList<WechatMsgParamData> m_oArrMsgParamData = new ArrayList<WechatMsgParamData>();

	/**
	 * Registered receivers of messages; every read and write is done while holding this list's own
	 * monitor.
	 */
	private ArrayList<WeChatMsgObserver> m_oArrMsgObserver;

	private final String WORKER_THREAR_FOR_GET_WCHAT_MGS = "worker_thread_for_get_wechat_mgs";

	private HandlerThread mWorkerThreadForGetWChatMsg;
	/**
	 * Handshake flag guarded by this object's monitor: cleared just before a batch is sent and set
	 * when the watch's reply arrives.
	 */
	private boolean mNotifyMsgToWatchFinished = false;

	private Handler mWorkerHandlerForGetWChatMsg;

	private WechatSDKSwitcherRetriever mSDKManager;

	/**
	 * Open id returned by a successful listener registration; SDK messages are ignored while it is
	 * null, and it is stamped on every SDK message sent.
	 */
	private String m_strSelfOpenId = null;

	private WechatSDKMsgReceiver mWechatSDKMsgReceiver;

	private WechatNotificationMsgReceiver mWechatNotificationMsgReceiver;

	private WechatNotifyResultReceiver mWechatNotifyResultReceiver;

	/**
	 * Each flag makes its receiver's register and unregister idempotent through compareAndSet, so
	 * a repeated call neither registers twice nor unregisters a receiver that is not registered.
	 */
	private AtomicBoolean isWechatSDKRegisted = new AtomicBoolean(false);
	private AtomicBoolean isNotificationRegisted = new AtomicBoolean(false);
	private AtomicBoolean isNotifyResultRegisted = new AtomicBoolean(false);

	/**
	 * Ids of the most recent SDK messages, newest first, capped at RECENT_MSG_ID_COUNT and created
	 * lazily on first use.
	 */
	private LinkedList<String> m_recentMsgIds;

	private final int RECENT_MSG_ID_COUNT = 10;

	/**
	 * Notification messages waiting to be sent or claimed. It is touched from the receiving thread
	 * (add, mark) and from the worker thread (flush), always under its own monitor.
	 */
	private List<WechatNotificationMsg> mCatchedNotificationMsgs;

	/**
	 * Properties file whose "internal" value decides whether SDK messages must pass the app-list
	 * notify switch check.
	 */
	private final String INTERNAL_CONFIG = "internalConfig.properties";
	private final String INTERNAL_KEY = "internal";

	/**
	 * Both HandlerThreads start here and stay running, and the listener is registered with the SDK
	 * switcher at once. The three receivers are only built here; they are registered later by
	 * registWechatMsgFromSDK and registWechatMsgFromNotification.
	 */
	public WeChatMsgRecvLogic(String strAppid) {
		m_strAppid = strAppid;
		QRomLog.d(TAG, "main thread name is : "+Thread.currentThread().getName());
		m_oWorkerThread = new HandlerThread(WORKER_THREAD);
		m_oWorkerThread.start();
		mWorkerHandler = new Handler(m_oWorkerThread.getLooper(), this);

		mWorkerThreadForGetWChatMsg = new HandlerThread(WORKER_THREAR_FOR_GET_WCHAT_MGS);
		mWorkerThreadForGetWChatMsg.start();
		// A separate thread is needed because sendWeChatMsg blocks it while waiting; the watch
		// reply is handled on m_oWorkerThread, so it can still wake the waiter.
		mWorkerHandlerForGetWChatMsg = new Handler(mWorkerThreadForGetWChatMsg.getLooper(),new GetWechatMsgCallBack());

		mSDKManager = WechatSDKSwitcherRetriever.getInstance();
		mSDKManager.registWechatSwitcherListener(this);

		mWechatSDKMsgReceiver = new WechatSDKMsgReceiver();
		mWechatNotificationMsgReceiver = new WechatNotificationMsgReceiver();
		mWechatNotifyResultReceiver = new WechatNotifyResultReceiver();
		m_oArrMsgObserver = new ArrayList<WeChatMsgObserver>();
		mCatchedNotificationMsgs = new ArrayList<WechatNotificationMsg>();
	}

	public void setSaveLoginAccessTokenInfoListener(RecvMsgOpenIdListener saveLoginAccessTokenInfoListener) {
		this.mRecvMsgOpenIdListener = saveLoginAccessTokenInfoListener;
	}

	public void setAdvaceRemindGetNewRefreshTokenListener(AdvanceRemindGetNewRTokenListener advanceRemindGetNewRefreshTokenListener) {
		this.mAdvanceRemindGetNewRefreshTokenListener = advanceRemindGetNewRefreshTokenListener;
	}

	/**
	 * Changing this affects every instance; flushes already scheduled keep the delay they were
	 * posted with, but their overtime check uses the new value.
	 */
	public static void setWechatGroupDelay(int mills){
		QRomLog.i(TAG, "setWechatGroupDelay , pre :" + DELAY_TO_SEND_NOTIFICAITON_MSG+", ===> "+mills);
		DELAY_TO_SEND_NOTIFICAITON_MSG = mills;
	}

	public static int getWechatGroupDelay(){
		QRomLog.i(TAG, "getWechatGroupDelay , current :" + DELAY_TO_SEND_NOTIFICAITON_MSG);
		return DELAY_TO_SEND_NOTIFICAITON_MSG;
	}

	/**
	 * Recv Wechat Msg From SDK , Handle it .
	 */
	private void handleRecvWechatSDKMsg(Context context , Intent intent){
		QRomLog.i(TAG, "phone recv wechat new msg from  WECHAT SDK !!! begin processing !! ");
		// This checks the account manager's open id; prepareToGetNewWeChatMsgs checks
		// m_strSelfOpenId separately.
		if(WeChatAccountMgr.getInstace().curAccountOpenId() == null){
			QRomLog.w(TAG, "warning : phone recv wechat sdk msg , but the account open id  is null , so return !!");
			return;
		}
		String internalResult = PropertiesUtil.getProperty(context, INTERNAL_CONFIG, INTERNAL_KEY);
		// A missing file or key drops every SDK message; a value other than "true" skips the
		// switch check and lets the message through.
		if(internalResult == null){
			QRomLog.e(TAG, "cant load intenal config");
			return;
		}
		if(internalResult.equals("true")){
			if(!AppListDB.getInstance(GlobalObj.g_appContext).isOpenNotify("com.tencent.mm")){
				QRomLog.i(TAG, "1.wx switch button is close;2.in dont disturb time;3.phone is in use, dont notify recv msg to watch!");
				return;
			}
		}

		prepareToGetNewWeChatMsgs(intent);
	}

	/**
	 * Recv Wechat Msg From Notification , Handle it .
	 */
	private void handleRecvNotificationMsg(Context context,Intent intent){
		QRomLog.i(TAG, "phone recv wechat new msg from  NOTIFICATION !!! begin processing !! ");
		if(intent == null){
			QRomLog.w(TAG, "handleRecvNotificationMsg , intent is null , do nothing next !!!");
			return;
		}

		String nTitle = intent.getStringExtra(TAG_WECHAT_TITLE);
		String nContent = intent.getStringExtra(TAG_WECHAT_CONTENT);
		// A missing time extra falls back to the current time, which later serves as the message's
		// receive time for the overtime check.
		long timestamp = intent.getLongExtra(TAG_WECHAT_TIME , System.currentTimeMillis());
		if(TextUtils.isEmpty(nTitle) || TextUtils.isEmpty(nContent) ){
			QRomLog.w(TAG, "handleRecvNotificationMsg , title or content is null , do nothing next !!!");
			return;
		}
		QRomLog.w(TAG, "handleRecvNotificationMsg , title : " + nTitle.toString() + " , content : "+nContent.toString());

		WechatNotificationMsg notificationMsg = new WechatNotificationMsg(nTitle, nContent, timestamp);

		// A false result from the formatter drops the message before it is cached or scheduled.
		boolean formatResult = WechatMsgFormatter.formatNotificationMsg(notificationMsg);
		if(!formatResult){
			QRomLog.w(TAG, "handleRecvNotificationMsg , some issue when format , drop it !");
			return;
		}
		// wrapped msg type : 0 waits for the SDK , 1 is a SDK msg , 2 is sent as a notification msg.
		//notification msg , wait X seconds to check if it is a SDK msg.
		if(mSDKManager.isWechatSDKEnable()){
			int delayTime = DELAY_TO_SEND_NOTIFICAITON_MSG;
			switch(notificationMsg.getmMsgSenderType()){
				case 0:
					notificationMsg.setmWrappMsgType(2);
					break;
				case 1:
					delayTime = 0;
					notificationMsg.setmWrappMsgType(1);
					break;
				case 2:
					notificationMsg.setmMsgSenderType(0);
					notificationMsg.setmWrappMsgType(0);
					break;
				case 3:
					notificationMsg.setmMsgSenderType(1);
					notificationMsg.setmWrappMsgType(0);
					break;
				default :
					break;
			}
			QRomLog.i(TAG, "notification msg , wechat sdk is enable , so wait "+ delayTime  +"ms ,if SDK will process it or not .");
			// Messages whose sender type ends as 1 (inputs 1 and 3) are not cached, so the flush
			// scheduled for them finds nothing of theirs to send.
			if(notificationMsg.getmMsgSenderType() != 1){
				synchronized (mCatchedNotificationMsgs) {
					mCatchedNotificationMsgs.add(notificationMsg);
				}
			}
			// Example: a type 2 message received at t=10000 with a 2000 ms delay is flushed at
			// about 12000; unless an SDK message from that nickname marked it 1 first, it is sent
			// as a notification.
			mWorkerHandler.sendEmptyMessageDelayed(EVENT_MSG_SEND_NOTIFICATION_MSG,delayTime);
		}
		//sdk is disabled , but recv notification msg , should send to watch as a notification msg
		else{
			QRomLog.i(TAG, "notification msg , wechat sdk is disAble , so send to watch as NOTIFICATION_TYPE_NOTIFICATION msg directly !");
			// With the SDK off, types 0 and 2 are folded to sender 0 and types 1 and 3 to sender
			// 1; every message is then sent as a notification at once.
			switch(notificationMsg.getmMsgSenderType()){
				case 0 :
				case 2:
					notificationMsg.setmMsgSenderType(0);
					break;
				case 1 :
				case 3:
					notificationMsg.setmMsgSenderType(1);
					break;
				default :
					break;
			}
			notificationMsg.setmWrappMsgType(2);
			synchronized (mCatchedNotificationMsgs) {
				mCatchedNotificationMsgs.add(notificationMsg);
			}
			mWorkerHandler.sendEmptyMessageDelayed(EVENT_MSG_SEND_NOTIFICATION_MSG, 0);
		}
	}

	/**
	 * Runs on mWorkerHandler. Each flush covers every cached message, not just the one that
	 * scheduled it, and sends the result as one batch through the receiving thread.
	 */
	private void sendNotificationMsg(){
		List<WechatNotificationMsg> notificationMsgs = new ArrayList<WechatNotificationMsg>();
		List<WechatNotificationMsg> wechatSDKMsgs = new ArrayList<WechatNotificationMsg>();
		long currentTime = System.currentTimeMillis();
		/**iterator to sort them into two collections : normal msgs should be send via notifaication , wechat SDK msgs should be send via SDK.**/
		synchronized (mCatchedNotificationMsgs) {
			for(WechatNotificationMsg msg : mCatchedNotificationMsgs){
				long recievedTime = msg.getmRecievTime();
				int wrappMsgType = msg.getmWrappMsgType();
				// waitting for sdk too long , change to msg to waited as a notification msg .
				boolean waitOvertime = (currentTime - recievedTime >= DELAY_TO_SEND_NOTIFICAITON_MSG ? true : false);
				if(waitOvertime && wrappMsgType == 0){
					QRomLog.i(TAG, "MSG ==> " + msg.getmNickName()+" : " + msg.getmContent()+
							",type : " +wrappMsgType+
							",wait over time , mark to Notificaiton type!!!");
					msg.setmWrappMsgType(2);
				}
				wrappMsgType = msg.getmWrappMsgType();
				//normal notification msg .
				if(wrappMsgType == 2){
					QRomLog.i(TAG, "MSG ==> " + msg.getmNickName()+" : " + msg.getmContent()+
							",type :" +wrappMsgType+
							",is a notificaiton mssage , add to notificationMsgs!!!");
					notificationMsgs.add(msg);
				}
				//wechat sdk msg .
				if(wrappMsgType == 1){
					QRomLog.i(TAG, "MSG ==> " + msg.getmNickName()+" : " + msg.getmContent()+
							" : " +wrappMsgType+
							",is a wechat sdk mssage , add to wechatSDKMsgs!!!");
					wechatSDKMsgs.add(msg);
				}
			}
			//remove from catched collection once.
			for(WechatNotificationMsg msg : notificationMsgs){
				mCatchedNotificationMsgs.remove(msg);
			}
			//remove from cached collection once.
			for(WechatNotificationMsg msg : wechatSDKMsgs){
				mCatchedNotificationMsgs.remove(msg);
			}
		}
		/**send as notification type**/
		List<WeChatMsgInfo> convertGourpMsgs = new ArrayList<WeChatMsgInfo>();
		for(WechatNotificationMsg msg : notificationMsgs){
			convertGourpMsgs.add(createWechatInfoFromNotification(msg));
		}
		notificationMsgs.clear();
		wechatSDKMsgs.clear();

		// An empty batch is still posted; the sending loop simply does nothing with it.
		Message oEvent = mWorkerHandlerForGetWChatMsg.obtainMessage();
		oEvent.what = EVENT_MSG_TO_SEND;
		oEvent.obj = convertGourpMsgs;
		mWorkerHandlerForGetWChatMsg.sendMessage(oEvent);
	}

	/**
	 * Decodes the JCE request from the payload offset and checks the caller's package name and
	 * signature. If WeChat receiving is unsupported it replies with a failure and does not
	 * register; otherwise it adds the package/device pair once and always replies with success.
	 */
	public void regRecvMsg(TwsMsg oMsg, Device oDeviceFrom) {
		JceInputStream oIn = new JceInputStream(oMsg.msgByte(),oMsg.startPosOfContent());
		RegRecvMsgReq oReq = new RegRecvMsgReq();
		oReq.readFrom(oIn);
		TwsCallerToken oToken = oReq.getOToken();
		boolean bCallerValid = AuthenticateCenter.getInstance().callerValid(oToken.getStrPkgName(), oToken.getStrPkgSignature());
		if (!bCallerValid) {
			sendTokenErrResult(oMsg, oDeviceFrom);
		} else {
			if(!WeChatSupport.isSupportWeChat()) {
				QRomLog.e(TAG, "regRecvMsg, wx rev msg not support");
				AccountManager.getInstance().notifyWXRevMsgNotSupport();
				RegRecvMsgResult oRegResult = new RegRecvMsgResult(new RespondHead(oMsg.msgId(), oToken.getStrPkgName()), RegRecvMsgErrCode._FAIL_WITH_WX_NOT_SUPPORT);
				MsgSender.getInstance().sendCmd(oDeviceFrom, MsgCmdDefine.CMD_WECHATAPI_REG_RECV_MSG_RESULT, oRegResult, null);
				QRomLog.e(TAG, "regRecvMsg====> send");
				return;
			}
			synchronized (m_oArrMsgObserver) {
				// Exact, case-sensitive match, whereas removeMsgObserver compares package names
				// ignoring case.
				if (!isMsgObserverContained(oToken.getStrPkgName(), oDeviceFrom)) {
					m_oArrMsgObserver.add(new WeChatMsgObserver(oToken.getStrPkgName(), oDeviceFrom));
				}
			}
			RegRecvMsgResult oRegResult = new RegRecvMsgResult(new RespondHead(oMsg.msgId(), oToken.getStrPkgName()), RegRecvMsgErrCode._REG_RECVMSG_SUC);
			MsgSender.getInstance().sendCmd(oDeviceFrom, MsgCmdDefine.CMD_WECHATAPI_REG_RECV_MSG_RESULT, oRegResult, null);
			QRomLog.e(TAG, "regRecvMsg====> send");
		}
	}

	/**
	 * Replies with success whenever the token is valid, even when no observer matched.
	 */
	public void unRegRecvMsg(TwsMsg oMsg, Device oDeviceFrom) {
		JceInputStream oIn = new JceInputStream(oMsg.msgByte(),oMsg.startPosOfContent());
		UnRegRecvMsgReq oReq = new UnRegRecvMsgReq();
		oReq.readFrom(oIn);
		TwsCallerToken oToken = oReq.getOToken();
		boolean bCallerValid = AuthenticateCenter.getInstance().callerValid(oToken.getStrPkgName(), oToken.getStrPkgSignature());
		if (!bCallerValid) {
			sendTokenErrResult(oMsg, oDeviceFrom);
		} else {
			synchronized (m_oArrMsgObserver) {
				removeMsgObserver(oToken.getStrPkgName(), oDeviceFrom);
			}
			UnRegRecvMsgResult oResult = new UnRegRecvMsgResult(new RespondHead(oMsg.msgId(), oToken.getStrPkgName()), UnRegRecvMsgErrCode._UNREG_RECVMSG_SUC);
			MsgSender.getInstance().sendCmd(oDeviceFrom, MsgCmdDefine.CMD_WECHATAPI_UNREG_RECV_MSG_RESULT, oResult, null);
		}
	}

	/**
	 * Replies with the account manager's current open id; a null or empty id produces the
	 * no-account code with a null account.
	 */
	public void getCurrentAccount(TwsMsg oMsg, Device oDeviceFrom)
	{
		JceInputStream oIn = new JceInputStream(oMsg.msgByte(),oMsg.startPosOfContent());
		GetCurrentAccountReq oReq = new GetCurrentAccountReq();
		oReq.readFrom(oIn);
		TwsCallerToken oToken = oReq.getOToken();
		boolean bCallerValid = AuthenticateCenter.getInstance().callerValid(oToken.getStrPkgName(), oToken.getStrPkgSignature());
		if (!bCallerValid) 
		{
			sendTokenErrResult(oMsg, oDeviceFrom);
		} else 
		{
			String currentOpenId = WeChatAccountMgr.getInstace().curAccountOpenId();
			if(TextUtils.isEmpty(currentOpenId))
			{
				QRomLog.d(TAG, "currentAccount is null");
				GetCurrentAccountResult result = new GetCurrentAccountResult(new RespondHead(oMsg.msgId(), oToken.strPkgName),GetCurrentAccountErrCode._FAILED_WITH_NO_ACCOUNT, null);
				MsgSender.getInstance().sendCmd(oDeviceFrom, MsgCmdDefine.CMD_WECHATAPI_GET_CURRENT_ACCOUNT_RESULT, result, null);
			}else
			{
				QRomLog.d(TAG, "currentAccount is : " + currentOpenId);
				GetCurrentAccountResult result = new GetCurrentAccountResult(new RespondHead(oMsg.msgId(), oToken.strPkgName),GetCurrentAccountErrCode._GET_CURRENT_ACCOUNT_SUC, currentOpenId);
				MsgSender.getInstance().sendCmd(oDeviceFrom, MsgCmdDefine.CMD_WECHATAPI_GET_CURRENT_ACCOUNT_RESULT, result, null);
			}
		}
	}
	
	/**
	 * Resets the retry count and posts a registration to the worker thread. With a null oInfo no
	 * bundle is attached, and Message.getData then returns an empty Bundle, so the handler reads a
	 * null token and auth type 0.
	 */
	public void prepareToRecvMsg(WeChatAccessTokenInfo oInfo, int authType) {
		resetRetryTimesOfPrepareToRecvMsg();
		Message msg = Message.obtain(mWorkerHandler, EVENT_MSG_PREPARE_TO_RECV_MSG);
		if (oInfo != null) {
			QRomLog.i(TAG, "prepareToRecvMsg, oInfo is : " + oInfo.infoDescription());
			Bundle bundle = new Bundle();
			bundle.putSerializable(KEY_TOKEN_INFO, oInfo);
			bundle.putInt(KEY_AUTH_TYPE, authType);
			msg.setData(bundle);
		}
		mWorkerHandler.sendMessage(msg);
	}

	/**
	 * Posts an unregistration (notify type 2) to the worker thread.
	 */
	public void prepareNotToRecvMsg() {
		mWorkerHandler.sendEmptyMessage(EVENT_MSG_PREPARE_NOT_TO_RECV_MSG);
	}

	/**
	 * After the token check, the ids are copied into an array and the WeChat mark-read call runs
	 * on the worker thread; its result is only logged.
	 */
	public void msgSetReaded(TwsMsg oMsg, Device oDeviceFrom) {
		JceInputStream oIn = new JceInputStream(oMsg.msgByte(),oMsg.startPosOfContent());
		MsgSetReadedReq oReq = new MsgSetReadedReq();
		oReq.readFrom(oIn);
		TwsCallerToken oToken = oReq.getOToken();
		boolean bCallerValid = AuthenticateCenter.getInstance().callerValid(oToken.getStrPkgName(), oToken.getStrPkgSignature());
		if (!bCallerValid) {
			sendTokenErrResult(oMsg, oDeviceFrom);
		} else {
			String[] msgIdStrings = new String[oReq.getVecMsgIds().size()];
			oReq.getVecMsgIds().toArray(msgIdStrings);
			Message msg = Message.obtain(mWorkerHandler, EVENT_MSG_SET_READED, msgIdStrings);
			msg.sendToTarget();
		}
		
	}

	/**
	 * The response head carries "Invalid Pkg Name" where a package name would go; the returned
	 * request id is ignored by every caller.
	 */
	private long sendTokenErrResult(TwsMsg oMsg, Device oDeviceFrom) {
		TokenErr oTokenErr = new TokenErr(new RespondHead(oMsg.msgId(), "Invalid Pkg Name"), 0);
		QRomLog.e(TAG, "Token Invalid, MsgId is " + String.valueOf(oMsg.msgId()));
		return MsgSender.getInstance().sendCmd(oDeviceFrom, MsgCmdDefine.CMD_TOKEN_ERR, oTokenErr, null);
	}
	
	/**
	 * The caller must hold m_oArrMsgObserver's monitor; only the first match is removed.
	 */
	private void removeMsgObserver(String strPkgName, Device oDeviceFrom) {
		Iterator<WeChatMsgObserver> it = m_oArrMsgObserver.iterator();
		while (it.hasNext()) {
			WeChatMsgObserver oObserver = it.next();
			if (oObserver.pkgName().equalsIgnoreCase(strPkgName) && oObserver.targetDev().equals(oDeviceFrom)) {
				it.remove();
				break;
			}
		}
	}

	/**
	 * Starts a fresh retry budget, schedules a registration with no token info after
	 * DELAY_TO_TO_RECV_MSG, and starts the account change in the account manager.
	 */
	public void handleRefreshWXApp() {
		QRomLog.i(TAG, "phone recv wechat refresh!");
		resetRetryTimesOfPrepareToRecvMsg();
		triggerToPrepareToRecvMsgAfter12Seconds(null, 0);
		WeChatAccountMgr.getInstace().beginChangeAccount();
	}


	/**
	 * Runs on mWorkerHandler for the watch's reply broadcast; it always ends by waking the sender
	 * blocked in waitSendMsgToWatchFinish.
	 */
	private void handleNotifyMsgResult(Intent intent){
		QRomLog.d(TAG, "phone notify msg to watch result");
		// The "Result" extra is read without a null check.
		WeChatNotifyMsgResultInfo weChatNotifyMsgResult =  (WeChatNotifyMsgResultInfo) intent.getParcelableExtra("Result");
		long reqIdRspTo = weChatNotifyMsgResult.getReqIdRespondsTo();
		int errCode = weChatNotifyMsgResult.getNofityMsgResultErrCode();
		QRomLog.d(TAG, "handleNotifyMsgResult, reqIdRspTo is : " + reqIdRspTo + ", mReqIdOfWechat is : " + mReqIdOfWechat);

		boolean isSameReqId = isTheCurReqId(reqIdRspTo);
		if (!isSameReqId) {
			QRomLog.d(TAG,"watch recv msg result---failed! reqId not same");
			QToast.makeText(GlobalObj.g_appContext, "watch recv msg result---ERROR: reqId not the same",QToast.LENGTH_SHORT).show();
			sendMsgResultSuc = false;
		}

		// These checks run after the id check, so for codes 0 and 1 the final value follows
		// errCode; for any other code the value set earlier stays.
		if (errCode == 0) {
			QRomLog.d(TAG, "watch recv msg result---suc!");
			sendMsgResultSuc = true;
		} else if (errCode == 1) {
			QRomLog.d(TAG, "watch recv msg result---failed! save media file failure");
			sendMsgResultSuc = false;
		}
		notifyNotifyMsgToWatchFinish();
	}

	private boolean isTheCurReqId(long lReqIdRespondTo) {
		if (lReqIdRespondTo != mReqIdOfWechat) {
			QRomLog.e(TAG, "lReqIdRespondTo != m_nReqIdOfWeChat");
			return false;
		}

		return true;
	}

	/**
	 * Dispatches worker-thread events; returning true stops Handler from running its own
	 * handleMessage as well.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case EVENT_MSG_PREPARE_TO_RECV_MSG:
			Bundle data = msg.getData();
			WeChatAccessTokenInfo oInfo = (WeChatAccessTokenInfo) data.getSerializable(KEY_TOKEN_INFO);
			int authType = data.getInt(KEY_AUTH_TYPE);
			prepareToRecvMsgImpl(1, oInfo, authType);
			break;

		case EVENT_MSG_PREPARE_NOT_TO_RECV_MSG:
			prepareToRecvMsgImpl(2, null, 0);
			break;

		case EVENT_MSG_SET_READED:
			msgSetReadedImpl((String[]) msg.obj);
			break;

		case EVENT_MSG_NOTIFY_MSG_RESULT :
			Intent intent = (Intent)msg.obj;
			handleNotifyMsgResult(intent);
			break;
		case EVENT_MSG_SEND_NOTIFICATION_MSG :
			sendNotificationMsg();
			break;
		default:
			break;
		}
		return true;
	}

	private void msgSetReadedImpl(String[] msgIds) {
		int retCode = MMOpenApiCaller.msgSetReaded(GlobalObj.g_appContext, m_strAppid, msgIds);
		switch (retCode) {
			case 1:
				QRomLog.d(TAG, "wechat msgSetReaded success!!!");
				break;
			case 2:
				QRomLog.e(TAG, "wechat msgSetReaded failed, wrong args");
				break;
			case 3:
				QRomLog.e(TAG, "wechat not login");
				break;
			case 4:
				QRomLog.e(TAG, "wechat msgSetReaded failed, ret code is RET_FAILED");
				break;
			default:
				break;
		}
	}

	/**
	 * Does not reset the retry count, so repeated failures keep adding up until
	 * retryPrepareToRecvMsgIfNeed gives up.
	 */
	private void triggerToPrepareToRecvMsgAfter12Seconds(WeChatAccessTokenInfo oInfo, int authType){
		Message msg = Message.obtain(mWorkerHandler, EVENT_MSG_PREPARE_TO_RECV_MSG);
		if (oInfo != null) {
			Bundle bundle = new Bundle();
			bundle.putSerializable(KEY_TOKEN_INFO, oInfo);
			bundle.putInt(KEY_AUTH_TYPE, authType);
			msg.setData(bundle);
			QRomLog.i(TAG, "triggerToPrepareToRecvMsgAfter12Seconds, oInfo is : " + oInfo.infoDescription()
					+", authType is : " + authType);
		}
		// With the default of 12000 the attempt runs 12 seconds later on the worker thread.
		mWorkerHandler.sendMessageDelayed(msg, DELAY_TO_TO_RECV_MSG);
	}

	/**
	 * Its return value is ignored by handleMessage; the outcome reaches the rest of the app only
	 * through listener callbacks and account state.
	 */
	private boolean prepareToRecvMsgImpl(int noitfyType, WeChatAccessTokenInfo oInfo, int authType) {
		boolean bRet = false;
		if(!WeChatSupport.isSupportWeChat()) {
			QRomLog.e(TAG, "prepareToRecvMsgImpl, wx rev msg not support");
			AccountManager.getInstance().notifyWXRevMsgNotSupport();
			return bRet;
		}
		// The same call both registers and unregisters, chosen by noitfyType; retCode 1 is treated
		// as success and mmResult.data carries the self open id.
		MMOpenApiCaller.MMResult mmResult = MMOpenApiCaller.registerMsgListener(GlobalObj.g_appContext, m_strAppid,
				noitfyType, 7, 7, 2);

		int retCode = mmResult.retCode;

		// 1 registers the msg listener , anything else unregisters it
		if (noitfyType == 1) {
			bRet = handleRegRecvMsgResult(mmResult, retCode, oInfo, authType);
		} else {
			bRet = handleUnRegRecvMsgResult(mmResult, retCode);
		}
		
		return bRet;
	}


	/**
	 * Code 1 goes on to read the open id and retries if that fails; 4 retries; 2 and 3 report an
	 * error to the listener without retrying; any other code only logs.
	 */
	private boolean handleRegRecvMsgResult(MMOpenApiCaller.MMResult mmResult, int retCode, WeChatAccessTokenInfo oInfo, int authType) {
		boolean bRet;
		switch (retCode) {
			case 1:
				bRet = handleGetCurrentMsgOpenId(mmResult, oInfo, authType);
				if (!bRet) {
					retryPrepareToRecvMsgIfNeed(oInfo, authType);
				}
				break;
			case 2:
				QRomLog.e(TAG, "wechat wrong args");
				if (mRecvMsgOpenIdListener != null) {
					mRecvMsgOpenIdListener.onRegRecvMsgOpenIdError();
				}
				bRet = false;
				break;
			case 3:
				QRomLog.e(TAG, "wechat not login");
				if (mRecvMsgOpenIdListener != null) {
					mRecvMsgOpenIdListener.onRegRecvMsgOpenIdError();
				}
				bRet = false;
				break;
			case 4:
				QRomLog.e(TAG, "wechat reg recv msg failed, retry");
				retryPrepareToRecvMsgIfNeed(oInfo, authType);
				bRet = false;
				break;
			default:
				QRomLog.e(TAG, "wechat reg recv msg failed other reason");
				bRet = false;
				break;
		}
		return bRet;
	}


	/**
	 * Reads the previous open id before saving the new one, so both the account-change check and
	 * handleAuthInfo compare against the old value.
	 */
	private boolean handleGetCurrentMsgOpenId(MMOpenApiCaller.MMResult mmResult, WeChatAccessTokenInfo oInfo, int authType) {
		boolean bRet;
		m_strSelfOpenId = (String) mmResult.data;
		String preMsgOpenId = AccountManager.getInstance().getRecvMsgIdOfActual();
		QRomLog.d(TAG, "wechat reg recv msg success!!! self msg open id is : " + m_strSelfOpenId
				+", preMsgOpenId is : " + preMsgOpenId);
		if (TextUtils.isEmpty(preMsgOpenId)) {
			QRomLog.e(TAG, "preMsgOpenId is empty");
		}
		if (StringUtils.isBlank(m_strSelfOpenId)) {
			QRomLog.e(TAG, "m_strSelfOpenId is empty,return.");
			return false;
		}

		// An empty previous id triggers neither the account-changed handling nor the refresh token
		// reminder.
		if (!TextUtils.isEmpty(preMsgOpenId)) {
			if(!m_strSelfOpenId.equals(preMsgOpenId)) {
				QRomLog.e(TAG, "preMsgOpenId is : "
						+ preMsgOpenId
						+ ", m_strSelfOpenId != preMsgOpenId, so wechat account changed");
				handleWXAccountChanged();
			}else if (m_strSelfOpenId.equals(preMsgOpenId)) {
				advanceRemindGetNewRefreshToken();
			}
		}
		AccountManager.getInstance().saveRecvMsgOpenIdOfActual(m_strSelfOpenId);
		if (oInfo != null) {
			handleAuthInfo(m_strSelfOpenId, preMsgOpenId, oInfo, authType);
		}
		// Only after the account switch is the SDK receiver registered, so SDK messages are
		// processed under the new account.
		WeChatAccountMgr.getInstace().changeAccoutTo(m_strSelfOpenId);
		registWechatMsgFromSDK();
		bRet = true;
		return bRet;
	}

	/**
	 * Acts only while the WeChat notify switch is on: it turns the switch off, shows a relogin
	 * notification and writes the event to the log file.
	 */
	public void handleWXAccountChanged() {
		if (AppListDB.getInstance(GlobalObj.g_appContext).isOpenNotify("com.tencent.mm")) {
			QRomLog.d(TAG, "wx account changed, close wx switch button");
			NotificationApiModule.getInstance().updateNotifyStatusForWechat(false);
			AccountManager.getInstance().showNotification(R.string.wx_account_changed_need_relogin_to_recv_msg,3);
			LogFile.wirteCloseWXToFile("wx account changed, close wx switch button");
		}
	}

	/**
	 * When the refresh token age falls in the reminder window, it records the current time for the
	 * token, shows a notification and calls the listener.
	 */
	public void advanceRemindGetNewRefreshToken() {
		if (WeChatOAuthHelper.getInstance().isMoreThan25DaysLessThan30Days()) {
			QRomLog.d(TAG, "this msg openId refreshToken is more than 25 days, alert user to get new refreshToken");
			WeChatOAuthHelper.getInstance().setRefreshTokenTimeToCurrentTime();
			AccountManager.getInstance().showNotification(R.string.advance_remind_rtoken_expire_of_msg_tips, 1);
			if (mAdvanceRemindGetNewRefreshTokenListener != null) {
				mAdvanceRemindGetNewRefreshTokenListener.onAdvanceRemindGetNewRefreshTokenListener();
			}
		}
	}


	/**
	 * Auth type 2 saves the token, clears the expired state and turns the switch back on. Any
	 * other type clears the expired state only when the open id is unchanged, and then passes the
	 * token to the listener.
	 */
	private void handleAuthInfo(String msgOpenId, String preMsgOpenId, WeChatAccessTokenInfo oInfo, int authType) {
		QRomLog.i(TAG, "handleRegRecvMsgResult, oInfo = " + oInfo.infoDescription());
		if (authType == 2) {
			QRomLog.i(TAG, "handleReauthInfo, this is reauth for msg");
			WeChatOAuthHelper.getInstance().saveAccessTokenToFile(msgOpenId, oInfo);
			AccountManager.getInstance().setWXMsgRTokenNotExpire();
			NotificationApiModule.getInstance().updateNotifyStatusForWechat(true);
		}else {
			if (msgOpenId.equals(preMsgOpenId)) {
				QRomLog.d(TAG, "loginOpenId = msgOpenId, setWXMsgRTokenNotExpire");
				AccountManager.getInstance().setWXMsgRTokenNotExpire();
			}
			if (mRecvMsgOpenIdListener != null) {
				QRomLog.i(TAG, "handleReauthInfo, mSaveLoginAccessTokenInfoListener.onSaveLoginAccessTokenInfoSuc(msgOpenId, oInfo);");
				mRecvMsgOpenIdListener.onSaveLoginAccessTokenInfoSuc(msgOpenId, oInfo);
			}
		}
	}


	/**
	 * On success it tries to remove the SDK receiver, but unRegistWechatMsgFromSDK returns early
	 * while the SDK switch is still on.
	 */
	private boolean handleUnRegRecvMsgResult(MMOpenApiCaller.MMResult mmResult, int retCode) {
		boolean bRet = false;
		switch (retCode) {
		case 1:
			QRomLog.d(TAG, "wechat unreg recv msg success!!!");
			unRegistWechatMsgFromSDK();
			bRet = true;
			break;
		case 2:
			QRomLog.e(TAG, "wechat wrong args");
			bRet = false;
			break;
		case 3:
			QRomLog.e(TAG, "wechat not login");
			bRet = false;
			break;
		case 4:
			QRomLog.e(TAG, "wechat unreg recv msg failed");
			bRet = false;
			break;
		default:
			break;
		}
		return bRet;
	}

	private void resetRetryTimesOfPrepareToRecvMsg() {
		m_nRetryTimesOfPrepareRecvMsg = 0;
	}

	/**
	 * The count rises before the check, so with a maximum of 5 the first attempt plus four retries
	 * run, and the fifth failure calls onRegRecvMsgOpenIdError.
	 */
	private void retryPrepareToRecvMsgIfNeed(WeChatAccessTokenInfo oInfo, int authType) {
		m_nRetryTimesOfPrepareRecvMsg ++;
		if (m_nRetryTimesOfPrepareRecvMsg >= MAX_RETRYTIMES_PREPARERECVMSG) {
			QRomLog.e(TAG, "RetryPrepareToRecvMsgIfNeed, reach the max retry times " + String.valueOf(MAX_RETRYTIMES_PREPARERECVMSG));
			if (mRecvMsgOpenIdListener != null) {
				mRecvMsgOpenIdListener.onRegRecvMsgOpenIdError();
			}
		} else {
			triggerToPrepareToRecvMsgAfter12Seconds(oInfo, authType);
		}
	}

	/**
	 * The caller must hold m_oArrMsgObserver's monitor.
	 */
	private boolean isMsgObserverContained(String strPkgName, Device oDeviceFrom) {
		int nCnt = m_oArrMsgObserver.size();
		for (int nIndex = 0; nIndex < nCnt; nIndex++) {
			WeChatMsgObserver oObserver = m_oArrMsgObserver.get(nIndex);
			if (oObserver.pkgName().equals(strPkgName) &&
					oDeviceFrom.equals(oObserver.targetDev())) {
				return true;
			}
		}		
		
		return false;
	}

	/**
	 * Posting to the receiving thread's own queue means sending starts only after the current
	 * broadcast callback returns.
	 */
	private void prepareToGetNewWeChatMsgs(Intent oIntent) {
		assert m_strSelfOpenId != null;
		if (m_strSelfOpenId == null) {
			QRomLog.e(TAG, "Warning : NotifyNewWeChatMsgs, m_strSelfOpenId is null, invalid , so return !");
			return;
		}

		ArrayList<WeChatMsgInfo> oArrMsgs = getNewWeChatMsgs(oIntent);
		if (oArrMsgs == null) {
			QRomLog.e(TAG, "Warning : GetNewWeChatMsgs return null, may be happened err, so return !");
			return;
		}

		Message oEvent = mWorkerHandlerForGetWChatMsg.obtainMessage();
		oEvent.what = EVENT_MSG_TO_SEND;
		oEvent.obj = oArrMsgs;
		mWorkerHandlerForGetWChatMsg.sendMessage(oEvent);
	}

	/**
	 * With no observers the map is null and the batch is dropped; otherwise messages are sorted
	 * oldest first before sending.
	 */
	private void prepareToSendWechatMsgs(ArrayList<WeChatMsgInfo> oArrMsgs) {
		HashMap<Device, ArrayList<String>> oDevPkgVecMap = getDevPkgVecMap();
		if (oDevPkgVecMap == null) {
			QRomLog.d(TAG, "warning : prepareToSendWechatMsgs , but oDevPkgVecMap is null , return !");
			return;
		}
		Collections.sort(oArrMsgs, new SortByTime());
		sendWeChatMsgs(oArrMsgs, oDevPkgVecMap);
	}


	/**
	 * Consecutive text messages (content type 1) go as one batch, a voice message (2) goes alone,
	 * and any other type only flushes pending text. The first failed send drops the rest. Example:
	 * [T1,T2,V,T3,X] sends [T1,T2], then [V], then [T3] when X is reached; X itself is never sent.
	 */
	private void sendWeChatMsgs(ArrayList<WeChatMsgInfo> oArrMsgs,
			HashMap<Device, ArrayList<String>> oDevPkgVecMap) 
	{
		QRomLog.d(TAG, "sendWeChatMsgs:  begin to send wechat msgs ...");
		// Reset so that a reply from an earlier batch cannot count as success for this one.
		sendMsgResultSuc = false;
		int msgLen = oArrMsgs.size();
		int msgCurIndex = 0;
		ArrayList<WeChatMsgInfo> wechatTextMsgs = new ArrayList<WeChatMsgInfo>();
		QRomLog.d(TAG, "sendWeChatMsgs # msg Length  is : " + msgLen);
		for(; msgCurIndex < msgLen ; msgCurIndex++){
			QRomLog.d(TAG, "sendWeChatMsgs # msgCurIndex is : " + msgCurIndex);

			WeChatMsgInfo weChatMsgInfo = oArrMsgs.get(msgCurIndex);
			if (weChatMsgInfo.getNContentType() == 1) {
				wechatTextMsgs.add(weChatMsgInfo);
				QRomLog.d(TAG, "sendWeChatMsgs # current is text msg ,msg id is : " + weChatMsgInfo.getStrMsgId()+
						",content is : " + weChatMsgInfo.getStrContent() + ", add into collection , wait to send . size is : " + wechatTextMsgs.size());
				boolean isLastTextMsg = isTheLastTextMsg(wechatTextMsgs,msgCurIndex,msgLen);
				if(isLastTextMsg){
					boolean sendResult = sendWeChatMsg(oDevPkgVecMap, wechatTextMsgs);
					if (!sendResult) {
						QRomLog.w(TAG, "warning : send wechat msg return false , discard the remainig msgs !!!");
						return;
					}
					wechatTextMsgs.clear();
				}else{
					QRomLog.d(TAG, "sendWeChatMsgs #  current is text msg , not last one , continue !");
					continue;
				}
			} else if (weChatMsgInfo.getNContentType() == 2) {
				QRomLog.d(TAG, "sendWeChatMsgs # current is voice msg ,msg id is : " + weChatMsgInfo.getStrMsgId()+
						",content is : " + weChatMsgInfo.getStrContent());
				//如果有文字类型的消息 应该先根据顺序进行发送
				boolean hasTextMsg = hasTextMsgToSend(wechatTextMsgs);
				if(hasTextMsg){
					QRomLog.d(TAG, "sendWeChatMsgs #  current is voice msg , but has " + wechatTextMsgs.size() + " text msgs need to send !");
					boolean sendResult = sendWeChatMsg(oDevPkgVecMap, wechatTextMsgs);
					if(!sendResult){
						QRomLog.d(TAG, "sendWeChatMsgs #  current is voice msg , but send remain text msgs return false , so discard the remainig msgs !!!");
						return;
					}
					wechatTextMsgs.clear();
				}
				//创建weChatVoiceMsgs消息 如果创建成功 发送到手表
				ArrayList<WeChatMsgInfo> wechatVoiceMsgs = createWeChatVoiceMsgs(weChatMsgInfo);
				if(wechatVoiceMsgs == null || wechatVoiceMsgs.size() <= 0){
					QRomLog.d(TAG, "sendWeChatMsgs #  current is voice msg , but the wechatVoiceMsgs is null , may be occur an error , so discard the remainig msgs !!!");
					return;
				}
				//发送语音消息
				boolean sendResult = sendWeChatMsg(oDevPkgVecMap, wechatVoiceMsgs);
				if(!sendResult){
					QRomLog.d(TAG, "sendWeChatMsgs #  current is voice msg , but send return false , so discard the remainig msgs !!!");
					return;
				}
			}
			else {
				QRomLog.d(TAG, "sendWeChatMsgs #  current is other msg !!!");

				boolean hasTextMsg = hasTextMsgToSend(wechatTextMsgs);
				if(hasTextMsg){
					QRomLog.d(TAG, "sendWeChatMsgs #  current is other msg ,has remaining text msg to send !!!");
					boolean sendResult = sendWeChatMsg(oDevPkgVecMap, wechatTextMsgs);
					if(!sendResult){
						QRomLog.d(TAG, "sendWeChatMsgs #  current is other msg ,but send remain text msgs return false ,so discard the remainig msgs !!!");
						return;
					}
					wechatTextMsgs.clear();
				}

			}
		}
	}

	/**
	 * strContent holds the voice file path. AMR files are sent as their raw bytes with voice type
	 * 1; other formats are decoded, and the first decoded PCM file is sent with voice type 2 and
	 * its sample rate, channel and format settings. Any failure returns null.
	 */
	private ArrayList<WeChatMsgInfo> createWeChatVoiceMsgs(WeChatMsgInfo weChatMsgInfo) {
		// 1.按照本来的逻辑  创建 WeChatVoiceMsgs , 如果是 amr ,  就不必经过 MMOpenApiCaller.decodeVoice , 最后直接发送
		//2. 如果不是amr 格式  , 例如 pcm ... , 那么需要经过 MMOpenApiCaller.decodeVoice , 得到数据进行判断.
		String voicePath = weChatMsgInfo.strContent;
		if(TextUtils.isEmpty(voicePath) || !FileUtils.isFileExist(voicePath)){
			QRomLog.d(TAG, "voice path is null, or file is not exist");
			return null;
		}
		// amr format
		ArrayList<WeChatMsgInfo> wechatVoiceMsgs;
		if(MMOpenApiCaller.isAmr(voicePath)){
			weChatMsgInfo.vecContentBytes = FileUtils.getBytes(weChatMsgInfo.strContent);
			weChatMsgInfo.nVoiceType = 1;
			wechatVoiceMsgs = new ArrayList<WeChatMsgInfo>();
			wechatVoiceMsgs.add(weChatMsgInfo);
		}else {
			//not amr , decode it to pcm.
			QRomLog.d(TAG, "voice format is not amr, convert to pcm");
			//decode to pcm file
			MMOpenApiCaller.MMResult decodeResult = MMOpenApiCaller.decodeVoice(GlobalObj.g_appContext, "WECHAT_APP_ID_PLACEHOLDER", new String[]{voicePath});
			int retResult = decodeResult.retCode;
			if (retResult == 1) {
				LinkedList<MMOpenApiCaller.VoiceData> voiceDataList = (LinkedList<MMOpenApiCaller.VoiceData>) decodeResult.data;
				if(voiceDataList == null || voiceDataList.size() == 0){
					QRomLog.d(TAG, "voiceDataList is null, or size is 0");
					return null;
				}
				MMOpenApiCaller.VoiceData voiceData = voiceDataList.get(0);
				QRomLog.d(TAG, "voiceData voiceType (1 is pcm) is " + voiceData.voiceType
						 + ", voiceData sampleRateInHz is : " + voiceData.sampleRateInHz + ", voiceData.channelConfig is : " + voiceData.channelConfig
						 + ", voiceData audioFormat is : " + voiceData.audioFormat
						 + ", voiceData path is : " + voiceData.filePath);
				String pcmFilePath = voiceData.filePath;
				File pcmFile = new File(pcmFilePath);
				long pcmFileSize = FileUtils.getFileSize(pcmFilePath);
				if (pcmFileSize <= 0) {
					QRomLog.e(TAG, "err, pcmFilePath size <= 0");
				}
				// The computed length in seconds is only logged.
				int length = MMOpenApiCaller.getPcmVoiceLen((int) pcmFile.length(), voiceData.sampleRateInHz, voiceData.channelConfig, voiceData.audioFormat);
				QRomLog.d(TAG, "pcm length is : " + length+"s");
				weChatMsgInfo.vecContentBytes = FileUtils.getBytes(voiceData.filePath);
				weChatMsgInfo.nVoiceType = 2;
				PcmVoiceData pcmVoiceData = new PcmVoiceData(voiceData.sampleRateInHz, voiceData.channelConfig,
						voiceData.audioFormat);
				weChatMsgInfo.oPcmVoiceData = pcmVoiceData;
				wechatVoiceMsgs = new ArrayList<WeChatMsgInfo>();
				wechatVoiceMsgs.add(weChatMsgInfo);
			}else {
				QRomLog.d(TAG, "retResult code is : " + retResult);
				return null;
			}
		}
		return wechatVoiceMsgs;
	}

	/**
	 * HashMap iteration order is unspecified, so with several devices any one of them may be
	 * chosen. All registered packages of that device go into the notify.
	 */
	private boolean sendWeChatMsg(HashMap<Device, ArrayList<String>> oDevPkgVecMap , ArrayList<WeChatMsgInfo> voiceMsgInfo) {
		Iterator<Map.Entry<Device, ArrayList<String>>> it = oDevPkgVecMap.entrySet().iterator();
		// only the first device is served
		if(it.hasNext()) 
		{
			Map.Entry<Device, ArrayList<String>> oEntry = it.next();
			WeChatMsgRecvNotify oNotify = new WeChatMsgRecvNotify(voiceMsgInfo, oEntry.getValue());
			// The flag is cleared before the send, so a reply that arrives before the wait starts
			// still sets it, and waitSendMsgToWatchFinish then skips the wait.
			synchronized (this) {
				mNotifyMsgToWatchFinished = false;
			}
			mReqIdOfWechat = MsgSender.getInstance().sendCmd(oEntry.getKey(), 
					MsgCmdDefine.CMD_WECHATAPI_MSGRECV_NOTIFY, oNotify, null);
			QRomLog.d(TAG, "sendWeChatMsg, mReqIdOfWechat : " + mReqIdOfWechat);
			// A negative request id means MsgSender did not send the command.
			if (mReqIdOfWechat < 0) {
				QRomLog.d(TAG, "toSendWeChatMsg fail mReqIdOfWechat < 0");
				return false;
			}
			if (!waitSendMsgToWatchFinish()) {
				QRomLog.d(TAG, "warning : sendWeChatMsg , waitSendMsgToWatchFinish return false!");
				return false;
			}
			if (!sendMsgResultSuc) {
				QRomLog.d(TAG, "warning : sendWeChatMsg , sendMsgResultSuc is false!");
				return false;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Returns false only when interrupted; after a timeout it returns true, and the caller relies
	 * on sendMsgResultSuc, which the sender reset to false, to report failure.
	 */
	private boolean waitSendMsgToWatchFinish() {
		synchronized (this) {
			try{
				if (!mNotifyMsgToWatchFinished) {
					wait(WAIT_MILLS);
				}
			}catch(InterruptedException e){
				QRomLog.d(TAG, "waitSendMsgToWatchFinish, wait interrupted");
				return false;
			}
			return true;
		}
	}	
	
	/**
	 * If no thread is waiting, the flag stays true until the next sendWeChatMsg clears it.
	 */
	private void notifyNotifyMsgToWatchFinish() {
		synchronized (this) {
			mNotifyMsgToWatchFinished = true;
			notify();
		}
	}

	/**
	 * 判断不为语音类型的消息能否被发送
	 */
	private boolean isTheLastTextMsg(ArrayList<WeChatMsgInfo> wechatTextMsgs, int currentIndex, int totalLen) {
		// Example: with 3 messages, index 2 is the last one (2 >= 3 - 1), so the pending text goes
		// out only when something is pending.
		return wechatTextMsgs.size() > 0 && currentIndex >= totalLen - 1;
	}

	private boolean hasTextMsgToSend(ArrayList<WeChatMsgInfo> wechatTextMsgs) {
		return wechatTextMsgs.size() > 0;
	}

	/**
	 * Returns null when there are no observers; otherwise it maps each device to the package names
	 * registered for it, in registration order.
	 */
	private HashMap<Device, ArrayList<String>> getDevPkgVecMap() {
		HashMap<Device, ArrayList<String>> oDevPkgVecMap = null;
		synchronized (m_oArrMsgObserver) {
			int nObserverCnt = m_oArrMsgObserver.size();
			if (nObserverCnt != 0) {
				oDevPkgVecMap = new HashMap<Device, ArrayList<String>>();
			}
			for (int nIndex = 0; nIndex < nObserverCnt; nIndex++) {
				WeChatMsgObserver oObserver = m_oArrMsgObserver.get(nIndex);
				ArrayList<String> oPkgVec;
				oPkgVec = oDevPkgVecMap.get(oObserver.targetDev());
				if (oPkgVec == null) {
					oPkgVec = new ArrayList<String>();
					oDevPkgVecMap.put(oObserver.targetDev(), oPkgVec);
				}
				oPkgVec.add(oObserver.pkgName());
			}
		}

		return oDevPkgVecMap;
	}

	/**
	 * Accepts only the NEW_MESSAGE type with a non-empty user data list. Each entry is split on
	 * commas and needs at least three fields, of which only the first two are used: "u1,3,x"
	 * becomes (u1, 3). A count that does not parse, or is 0, skips the entry.
	 */
	private ArrayList<WeChatMsgInfo> getNewWeChatMsgs(Intent intent) {
		ArrayList<WeChatMsgInfo> oArrMsgs = null;
		String strNotifyType = intent.getStringExtra(INTENT_EXTRA_NOTIFY_TYPE);
		if (strNotifyType == null || strNotifyType.length() <= 0) {
			QRomLog.e(TAG, "wrong intent extra notifyType");
			return oArrMsgs;
		}

		if (!strNotifyType.equals(NOTIFY_TYPE_NEW_MESSAGE)) {
			QRomLog.e(TAG, "notifyType is not NEW_MESSAGE");
			return oArrMsgs;
		}

		ArrayList<String> oListOfUserData = intent.getStringArrayListExtra(INTENT_EXTRA_USER_DATA);
		if (oListOfUserData == null || oListOfUserData.size() <= 0) {
			QRomLog.e(TAG, "wrong intent extra userDatas");
			return oArrMsgs;
		}

		int nCnt = oListOfUserData.size();
		m_oArrMsgParamData.clear();
		for (int nIndex = 0; nIndex < nCnt; nIndex++) {
			String strUserData = oListOfUserData.get(nIndex);
			QRomLog.i(TAG, "User Data " + String.valueOf(nIndex) + " :" + strUserData);
			String[] vecStrEle = strUserData.split(",");
			if (vecStrEle == null || vecStrEle.length < 3) {
				QRomLog.e(TAG, "wechat notify EXTRA_EXT_OPEN_USER_DATA err");
				continue;
			}
			String strFromUserId = vecStrEle[0];
			int nMsgCnt = 0;
			try {
				nMsgCnt = Integer.valueOf(vecStrEle[1]);
			} catch (NumberFormatException e) {
				QRomLog.e(TAG, "EXTRA_EXT_OPEN_USER_DATA, MsgCnt is not int,fail");
			}
			if (nMsgCnt == 0) {
				continue;
			}
			m_oArrMsgParamData.add(new WechatMsgParamData(strFromUserId, nMsgCnt));

		}
		// A RemoteException leaves the result null, which the caller treats as an error and skips
		// sending.
		try {
			oArrMsgs = getWeChatMsgsFromProvider();
		} catch (RemoteException e) {
			QRomLog.e(TAG, "GetWeChatMsgs RemoteException");
		}

		return oArrMsgs;

	}

	/**
	 * Fetches the unread messages of each sender by the parsed count; null data ends the loop and
	 * returns null. Code 1 converts the items and lets their sender claim matching cached
	 * notifications; codes 2 to 4 set the result to null.
	 */
	private ArrayList<WeChatMsgInfo> getWeChatMsgsFromProvider() throws RemoteException{
		ArrayList<WeChatMsgInfo> oArrMsgs = new ArrayList<WeChatMsgInfo>();
		int nCntOfFromUser = m_oArrMsgParamData.size();
		for (int nIndex = 0; nIndex < nCntOfFromUser; nIndex++) {
			WechatMsgParamData oData = m_oArrMsgParamData.get(nIndex);
			String strFromUserId = oData.fromUserId();
			int msgCnt = oData.msgCnt();
			MMOpenApiCaller.MMResult mmResult = MMOpenApiCaller.getUnReadMsg(GlobalObj.g_appContext, m_strAppid, msgCnt, strFromUserId);
			int retCode = mmResult.retCode;
			if (mmResult.data == null) {
				QRomLog.e(TAG, "mmResult.data is null");
				oArrMsgs = null;
				break;
			}
			LinkedList<MMOpenApiCaller.MsgItem> rspMsgItems = (LinkedList<MMOpenApiCaller.MsgItem>) mmResult.data;
			switch (retCode) {
			case 1:
				WechatContactEntity entity = convertWeChatMsgs(oArrMsgs, rspMsgItems);
				/**
				 * if some wechat group msg has been mark as notification type , should convert to wechat mssge type.
				 * **/
				markCachedNotificationMsg(entity);
				break;
			case 2:
				QRomLog.e(TAG, "wechat wrong args");
				oArrMsgs = null;
				break;
			case 3:
				QRomLog.e(TAG, "wechat not login");
				oArrMsgs = null;
				break;
			case 4:
				QRomLog.e(TAG, "wechat recv msg failed");
				oArrMsgs = null;
				break;
			default:
				break;
			}
		}
		return oArrMsgs;
	}

	/**
	 * Waiting notifications (wrapped type 0) whose nickname matches the SDK sender are switched to
	 * type 1, so the next flush discards them and does not send them twice.
	 */
	private void markCachedNotificationMsg(WechatContactEntity contact) {
		if(contact == null){
			QRomLog.i(TAG, "markCachedNotificationMsg , but contact is null , so ignore this sdk msg , notification msg will be sended to watch !");
			return;
		}
		synchronized (mCatchedNotificationMsgs) {
			for(WechatNotificationMsg msg : mCatchedNotificationMsgs){
				int wrappMsgType = msg.getmWrappMsgType();
				String nickName = msg.getmNickName();
				boolean nickNameEqual = contact.getContactNickName().equals(nickName);
				if(wrappMsgType == 0 && nickNameEqual){
					QRomLog.i(TAG, "Notification msg :" + msg.getmNickName() + " : " +  msg.getmContent() +
							", is marked to a wechat sdk message !!");
					msg.setmWrappMsgType(1);
				}
			}
		}
	}

	/**
	 * Duplicate or id-less items are skipped; the contact is taken from the first new item, so it
	 * stays null when every item is a duplicate and no marking happens.
	 */
	private WechatContactEntity convertWeChatMsgs(ArrayList<WeChatMsgInfo> oArr,LinkedList<MMOpenApiCaller.MsgItem> rspMsgItems) {
		WechatContactEntity entity = null;
		if (rspMsgItems != null && rspMsgItems.size() > 0) {
			printMsgItemFromWechat(rspMsgItems);
			int itemsCnt = rspMsgItems.size();
			for (int i = 0; i < itemsCnt; i++) {
				MMOpenApiCaller.MsgItem msgItem = rspMsgItems.get(i);
				boolean duplicate = isDuplicateMsgId(msgItem);
				if (!duplicate) {
					WeChatMsgInfo weChatMsgInfo = createWeChatMsgInfoFromMsgItem(msgItem);
					oArr.add(weChatMsgInfo);
					if(entity == null){
						entity = getContactEntityFromMsg(msgItem);
					}
				}
			}
			printWeChatMsgInfoGenerate(oArr);
		} else {
			QRomLog.d(TAG, "rspMsgItems is null or size is less than 0");
		}
		return entity;
	}

	/**
	 * A null item or blank id counts as a duplicate and is dropped. Example: with 10 ids stored,
	 * an 11th new id drops the oldest from the tail and is added at the head, keeping 10; an id
	 * seen more than ten new ids ago passes again.
	 */
	private boolean isDuplicateMsgId(MMOpenApiCaller.MsgItem msgItem) {
		if (m_recentMsgIds == null) {
			m_recentMsgIds = new LinkedList<String>();
		}
		if(msgItem == null || StringUtils.isBlank(msgItem.msgId)){
			return true;
		}
		if (m_recentMsgIds.contains(msgItem.msgId)) {
			QRomLog.d(TAG, "msgId :" + msgItem.msgId+ ",Content :"+msgItem.content +" ,is exist in recent catch , ignore..");
			return true;
		}else{
			int size = m_recentMsgIds.size();
			if (size >= RECENT_MSG_ID_COUNT) {
				QRomLog.d(TAG, "m_recentMsgIds size is :" + size+", full , so remove last one ..");
				m_recentMsgIds.removeLast();
			}
			m_recentMsgIds.addFirst(msgItem.msgId);
			QRomLog.d(TAG, "Add new msg , id :" + msgItem.msgId+ ",Content :"+msgItem.content+" , into recent catches.. current size :"+m_recentMsgIds.size());
			return false;
		}
	}

	private void printMsgItemFromWechat(LinkedList<MMOpenApiCaller.MsgItem> oList) {
		int itemsCnt = oList.size();
		for (int i = 0; i < itemsCnt; i++) {
			MMOpenApiCaller.MsgItem msgItem = oList.get(i);
			QRomLog.d(TAG, "MsgItem from wechat content:" + msgItem.content + " time:"
					+ msgItem.createTime);
		}
	}

	private void printWeChatMsgInfoGenerate(ArrayList<WeChatMsgInfo> oArr) {
		int nCnt = oArr.size();
		for (int i = 0; i < nCnt; i++) {
			WeChatMsgInfo oMsg = oArr.get(i);
			QRomLog.d(TAG, "Convert to WeChatMsgInfo, content:" + oMsg.strContent + " time:"
					+ oMsg.lCreateTime);
		}
	}

	/**
	 * SDK messages are stamped with the self open id, from type 0 and sender type 1; the alarm
	 * type is read from preferences on every call.
	 */
	private WeChatMsgInfo createWeChatMsgInfoFromMsgItem(MMOpenApiCaller.MsgItem msgItem) {
		WeChatMsgInfo weChatMsgInfo = new WeChatMsgInfo();
		weChatMsgInfo.setStrMsgId(msgItem.msgId);
		weChatMsgInfo.setStrFromUserId(msgItem.fromUserId);
		weChatMsgInfo.setStrFromUserNickName(msgItem.fromUserNickName);
		weChatMsgInfo.setNMsgType(msgItem.msgType);
		weChatMsgInfo.setNContentType(msgItem.contentType);
		weChatMsgInfo.setStrContent(msgItem.content);
		weChatMsgInfo.setNReadState(msgItem.status);
		weChatMsgInfo.setLCreateTime(msgItem.createTime);
		weChatMsgInfo.setStrSelfOpenId(m_strSelfOpenId);
		weChatMsgInfo.setNAlarmType(SharePreferUtil.getAlarmType(GlobalObj.g_appContext));
		weChatMsgInfo.setNMsgFromType(0);
		weChatMsgInfo.setNPrivacyStatus(0);
		weChatMsgInfo.setNMsgSenderType(1);
		return weChatMsgInfo;
	}

	/**
	 * No SDK id exists here, so the message id is the receive time, and both the sender id and the
	 * self open id are the absolute nickname hashCode. Math.abs leaves Integer.MIN_VALUE negative,
	 * so that one hash gives a negative id.
	 */
	private WeChatMsgInfo createWechatInfoFromNotification(WechatNotificationMsg msg){
		int nickNameHashCode = Math.abs(msg.getmNickName().hashCode());
		WeChatMsgInfo weChatMsgInfo = new WeChatMsgInfo();
		weChatMsgInfo.setStrMsgId(String.valueOf(msg.getmRecievTime()));
		weChatMsgInfo.setStrFromUserId(String.valueOf(nickNameHashCode));
		weChatMsgInfo.setStrFromUserNickName(msg.getmNickName());
		weChatMsgInfo.setNMsgType(1);
		weChatMsgInfo.setNContentType(1);
		weChatMsgInfo.setStrContent(msg.getmContent());
		weChatMsgInfo.setNReadState(2);
		weChatMsgInfo.setLCreateTime(msg.getmRecievTime());
		weChatMsgInfo.setStrSelfOpenId(String.valueOf((long) nickNameHashCode));
		weChatMsgInfo.setNAlarmType(SharePreferUtil.getAlarmType(GlobalObj.g_appContext));
		weChatMsgInfo.setNMsgFromType(1);
		weChatMsgInfo.setNPrivacyStatus(0);
		weChatMsgInfo.setNMsgSenderType(msg.getmMsgSenderType());
		return weChatMsgInfo;
	}

	private WechatContactEntity getContactEntityFromMsg(MMOpenApiCaller.MsgItem msgItem) {
		if(msgItem == null){
			QRomLog.e(TAG, "getContactEntityFromMsg occur an error , msgItem is null !!");
			return null;
		}
		WechatContactEntity contact = new WechatContactEntity();
		contact.setMyOpenId(m_strSelfOpenId);
		contact.setContactOpenId(msgItem.fromUserId);
		contact.setContactNickName(msgItem.fromUserNickName);
		contact.setContactCreateTime(String.valueOf(msgItem.createTime));
		return contact;
	}

	/**
	 * Holds one (sender id, unread count) pair parsed from the SDK broadcast.
	 */
	private class WechatMsgParamData {
		private String m_strFromUserId;

		private int m_nMsgCnt;

		public WechatMsgParamData(String strFromUserId, int nMsgCnt) {
			this.m_strFromUserId = strFromUserId;
			this.m_nMsgCnt = nMsgCnt;
		}

		public String fromUserId() {
			return m_strFromUserId;
		}

		public int msgCnt() {
			return m_nMsgCnt;
		}
	}

	/**
	 * Holds one registered package name and the device that asked for messages.
	 */
	private class WeChatMsgObserver {
		private String m_strPkgName;

		private Device m_oTargetDevice;

		public WeChatMsgObserver(String strPkgName, Device oTargetDev) {
			this.m_strPkgName = strPkgName;
			this.m_oTargetDevice = oTargetDev;
		}

		public String pkgName() {
			return m_strPkgName;
		}

		public Device targetDev() {
			return m_oTargetDevice;
		}
	}
	
	/**
	 * Called on the worker thread when the refresh token reminder is shown.
	 */
	public interface AdvanceRemindGetNewRTokenListener{
		public void onAdvanceRemindGetNewRefreshTokenListener();
	}
	/**
	 * The success callback comes from handleAuthInfo on a non-reauth registration; the error
	 * callback comes on codes 2 and 3 and after the last retry.
	 */
	public interface RecvMsgOpenIdListener {
		public void onSaveLoginAccessTokenInfoSuc(String strRecvMsgOpenId, WeChatAccessTokenInfo oInfo);
		public void onRegRecvMsgOpenIdError();
	}


	private class WechatSDKMsgReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equalsIgnoreCase("com.tencent.mm.plugin.openapi.Intent.ACTION_NOTIFY_MSG")){
				handleRecvWechatSDKMsg(context,intent);
			}
		}
	}

	private class WechatNotifyResultReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("Action.Tws.WeChatNotifyMsgResult")){
				QRomLog.i(TAG, "WechatNotifyResultReceiver , recevie message from watch ");
				Message notifyMsgResultMsg = mWorkerHandler.obtainMessage();
				notifyMsgResultMsg.what = EVENT_MSG_NOTIFY_MSG_RESULT;
				notifyMsgResultMsg.obj = intent;
				mWorkerHandler.sendMessage(notifyMsgResultMsg);
			}
		}
	}


	private class WechatNotificationMsgReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, final Intent intent) {
			if (intent.getAction().equalsIgnoreCase("com.tencent.tws.notification.wechat")) {
				handleRecvNotificationMsg(context,intent);
			}
		}
	}

	private class GetWechatMsgCallBack implements Handler.Callback {
		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
				case EVENT_MSG_TO_SEND:
					@SuppressWarnings("unchecked")
					ArrayList<WeChatMsgInfo> oArrMsgs = (ArrayList<WeChatMsgInfo>) msg.obj;
					prepareToSendWechatMsgs(oArrMsgs);
					break;
				default:
					break;
			}
			return false;
		}
	}


	/**
	 * Registers only while the SDK switch is on and only once; it also makes sure the watch reply
	 * receiver is registered, since sending depends on it.
	 */
	private void registWechatMsgFromSDK() {
		if(!mSDKManager.isWechatSDKEnable()){
			QRomLog.w(TAG,"registWechatMsgFromSDK() , try to regist sdk msg , but the sdk is disabled , ignore !!");
			return;
		}
		if(isWechatSDKRegisted.compareAndSet(false, true)){
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.tencent.mm.plugin.openapi.Intent.ACTION_NOTIFY_MSG");
			filter.addCategory("com.tencent.mm.category.com.tencent.tws.devicemanager");
			GlobalObj.g_appContext.registerReceiver(mWechatSDKMsgReceiver, filter,null,mWorkerHandlerForGetWChatMsg);
			QRomLog.w(TAG, "registWechatMsgFromSDK() , registe sdk msg broadcast suc!!");
			registWechatNotifyResultReceiver();
		}
	}

	/**
	 * Refuses while the SDK switch is on, so an unregistration only takes effect after the switch
	 * has closed.
	 */
	private void unRegistWechatMsgFromSDK() {
		if(mSDKManager.isWechatSDKEnable()){
			QRomLog.w(TAG, "Warning  :  The Wechat SDK is still ennable , should not unRegist wechat SDK msg receiver !");
			return;
		}
		if(isWechatSDKRegisted.compareAndSet(true, false)){
			GlobalObj.g_appContext.unregisterReceiver(mWechatSDKMsgReceiver);
			QRomLog.w(TAG, "unRegistWechatMsgFromSDK() , un registe sdk msg broadcast suc!");
		}
	}

	/**
	 * Broadcasts go to the receiving thread, and the reply receiver is registered too, because
	 * notification batches also wait for watch replies.
	 */
	public void registWechatMsgFromNotification(){
		if(isNotificationRegisted.compareAndSet(false, true)){
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.tencent.tws.notification.wechat");
			GlobalObj.g_appContext.registerReceiver(mWechatNotificationMsgReceiver, filter, null,mWorkerHandlerForGetWChatMsg);
			QRomLog.w(TAG, "registWechatMsgFromNotification() , regist notificaiton broadcast suc !!");
			registWechatNotifyResultReceiver();
		}
	}

	private void unRegistWechatMsgFromNification(){
		if(isNotificationRegisted.compareAndSet(true, false)){
			GlobalObj.g_appContext.unregisterReceiver(mWechatNotificationMsgReceiver);
			QRomLog.w(TAG, "unRegistWechatMsgFromNification() ,un regist notificaiton broadcast suc !!!!");
		}
	}

	private void registWechatNotifyResultReceiver(){
		if(isNotifyResultRegisted.compareAndSet(false, true)){
			IntentFilter filter = new IntentFilter();
			filter.addAction("Action.Tws.WeChatNotifyMsgResult");
			GlobalObj.g_appContext.registerReceiver(mWechatNotifyResultReceiver , filter);
			QRomLog.w(TAG, "registWechatNotifyResultReceiver() ,regist notify result broadcast suc !!");
		}
	}

	private void unRegistWechatNotifyResultReceiver(){
		if(isNotificationRegisted.compareAndSet(true, false)){
			GlobalObj.g_appContext.unregisterReceiver(mWechatNotifyResultReceiver);
			QRomLog.w(TAG, "unRegistWechatNotifyResultReceiver() ,un regist notify result broadcast suc !!!!");
		}
	}

	/**
	 * Sort message by time, smallest time value sort first
	 * 
	 */
	private class SortByTime implements Comparator<WeChatMsgInfo> {

		/**
		 * Orders by create time, earliest first.
		 */
		@Override
		public int compare(WeChatMsgInfo lhs, WeChatMsgInfo rhs) {
			return lhs.getLCreateTime() >= rhs.getLCreateTime()? 1:-1;
		}
		
	}

	/**
	 * The switcher reports the SDK as disabled here, so the guard in unRegistWechatMsgFromSDK lets
	 * the removal go through.
	 */
	@Override
	public void onWechatSwitcherClosed() {
		QRomLog.i(TAG, "receive important message : wechat sdk disabled !!!");
		unRegistWechatMsgFromSDK();
	}


	/**
	 * Registration starts again through WeChatApiModule rather than directly; the SDK receiver is
	 * then added by handleGetCurrentMsgOpenId once registration succeeds.
	 */
	@Override
	public void onWechatSwitcherOpended() {
		QRomLog.i(TAG, "receive important message : wechat sdk ennabled !!!");
		WeChatApiModule.getInstance().registerRecvMsgToWechat(null,2);
	}
	
}
