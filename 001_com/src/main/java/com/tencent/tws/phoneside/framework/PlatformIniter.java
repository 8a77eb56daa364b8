/*
 * Brings up the phone side of the watch link once per process and tears down part of it again. A
 * lazily created singleton runs init under its own monitor: it marks the side as master, opens the
 * Bluetooth pipe, sets the sequence range, and starts the device manager with its handshake logic.
 * It then binds command handlers to the dispatcher, starts the sender and business modules,
 * registers the SMS, call-log and call-state listeners, and creates the storage, OTA, health and
 * connection-strategy modules. unInit removes the listeners and health receivers and clears the
 * flag, so a later init runs the whole sequence again.
 */
package com.tencent.tws.phoneside.framework;

import android.app.Service;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.provider.CallLog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.tencent.tmassistantagentsdk.opensdk.TMAssistantSDKOpenSDKAPI;
import com.tencent.tws.didi.DidiManager;
import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.framework.common.ConnectionStrategy;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.MsgDispatcher;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.packagemanager.ApplicationManager;
import com.tencent.tws.phoneside.bluephone.BluePhoneManager;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.LRHandMgr;
import com.tencent.tws.phoneside.business.PushAccountModule;
import com.tencent.tws.phoneside.business.SyncLogic;
import com.tencent.tws.phoneside.business.WeChatApiModule;
import com.tencent.tws.phoneside.business.store.StoreBusiness;
import com.tencent.tws.phoneside.business.watchface.WatchfaceReqLogic;
import com.tencent.tws.phoneside.dmupgrade.DMUpgradeWupManager;
import com.tencent.tws.phoneside.healthkit.HealthDeviceInfoHandler;
import com.tencent.tws.phoneside.healthkit.HealthSendSvrReceiversManager;
import com.tencent.tws.phoneside.notifications.AlarmAlertReceiver;
import com.tencent.tws.phoneside.notifications.MissedCallObserver;
import com.tencent.tws.phoneside.notifications.PhoneCallStateListener;
import com.tencent.tws.phoneside.notifications.SmsObserver;
import com.tencent.tws.phoneside.ota.upgrade.OTAManager;
import com.tencent.tws.phoneside.storage.AppListDB;
import com.tencent.tws.phoneside.store.task.StoreTaskManager;
import com.tencent.tws.pipe.BluetoothPipeMasterHelper;
import com.tencent.tws.pipe.factory.PipeHelperFactory;
import com.tencent.tws.scensesms.SmsParseManager;
import com.tencent.tws.util.SeqGenerator;

import qrom.component.statistic.QStatExecutor;

public class PlatformIniter 
{
	/**
	 * getClass().getName() yields the fully qualified class name, so log lines carry the package
	 * as well as the class.
	 */
	private final String TAG = getClass().getName();

	// seq最大值
	private final long MAX_SEQ = 1152921504606846975L; // 2的60次方减1
	// seq最小值
	private final long MIN_SEQ = 0; 

	/**
	 * volatile is what makes the double-checked locking in getInstance correct: without it another
	 * thread could see a non-null reference before the constructor's writes are visible.
	 */
	private static volatile PlatformIniter g_instance = null;
	private static Object g_oLockOfInstance			  = new Object();
	/**
	 * The first null check skips locking once the instance exists. The second check, under
	 * g_oLockOfInstance, stops two threads that both saw null from each creating an instance.
	 */
	public static PlatformIniter getInstance()
	{
		if(g_instance == null)
		{
			synchronized(g_oLockOfInstance)
			{
				if(g_instance == null)
				{
					g_instance = new PlatformIniter();
				}
			}
		}

		return g_instance;
	}

	private SmsObserver mSmsObserver = null;  
	private MissedCallObserver mMissedCallObserver = null;
	private PhoneCallStateListener mPhoneCallStateListener = null;
    private AlarmAlertReceiver alarmAlertReceiver = null ;

    private HealthDeviceInfoHandler mGetDevInfoHander;
    private HealthSendSvrReceiversManager mReceiversManager;
    
	/**
	 * Read and written only while holding this object's monitor, in isInited, init and unInit.
	 */
	private boolean m_bIsInited = false;
	public boolean isInited()
	{
		synchronized(this)
		{
			return m_bIsInited;
		}

	}

	public void init(Context oContext)
	{
		synchronized(this)
		{
			// A repeated call returns at once, so listeners are not registered twice.
			if(m_bIsInited == true)
			{
				Log.i(TAG, "Init, m_bIsInited is true, had inited, no need init again,but ok");
				return;
			}
			
			// This is set before any other module is touched, so every module initialized below
			// runs with the side already marked as master.
			GlobalObj.CODE_SIDE = "master";
			
			Log.i(TAG, "begin BluetoothPipeMasterHelper initPipe, cur time is " + System.currentTimeMillis());
			// The cast assumes the factory hands out the master helper; any other helper type
			// would throw ClassCastException here and abort init with the flag still false.
			BluetoothPipeMasterHelper oPipeHelper = (BluetoothPipeMasterHelper)PipeHelperFactory.getInstance();
			oPipeHelper.initPipe(); // 初始化管道
			Log.i(TAG, "end BluetoothPipeMasterHelper initPipe, cur time is " + System.currentTimeMillis());
						
			// 设置seq范围
			SeqGenerator.getInstance().setRange(MIN_SEQ, MAX_SEQ);
			
			Log.i(TAG, "begin AuthenticateCenter.getInstance, cur time is " + System.currentTimeMillis());
			// getInstance is called only to construct the singleton now; the returned object is
			// discarded. The same holds for the bare getInstance calls further down.
			AuthenticateCenter.getInstance(); //初始化鉴权中心 
			Log.i(TAG, "end AuthenticateCenter.getInstance, cur time is " + System.currentTimeMillis());
			
	     	//初始化预连接模块
			Log.i(TAG, "begin DevMgr.getInstance().init, cur time is " + System.currentTimeMillis());
	     	DevMgr.getInstance().init();
	     	Log.i(TAG, "end DevMgr.getInstance().init, cur time is " + System.currentTimeMillis());
	     	
	     	Log.i(TAG, "begin PhoneSideShakeHandLogic, cur time is " + System.currentTimeMillis());
	    	// The handshake logic is attached to DevMgr only after DevMgr.init has run above.
	    	PhoneSideShakeHandLogic oShakeHandLogic = PhoneSideShakeHandLogic.getInstance();
	     	DevMgr.getInstance().setShakeHandsLogic(oShakeHandLogic);
	     	Log.i(TAG, "end PhoneSideShakeHandLogic, cur time is " + System.currentTimeMillis());
	     	
	     	// 设置cmd handler
			Log.i(TAG, "begin MsgDispatcher.getInstance().prepareToRecvMsg, cur time is " + System.currentTimeMillis());
			// The dispatcher receives one array of supported command handlers and one for
			// unsupported commands. The thread it gets is taken from DevMgr after that manager's
			// init above.
			MsgDispatcher.getInstance().prepareToRecvMsg(CmdHandlerArrayCreater.CreateCmdHandlerArray(),
                    CmdHandlerArrayCreater.CreateUnSupportCmdHandlerArray(),
                    DevMgr.getInstance().getConnectStatusHandlerThread());
			Log.i(TAG, "end MsgDispatcher.getInstance().prepareToRecvMsg, cur time is " + System.currentTimeMillis());
			
			//初始化设备信息
			Log.i(TAG, "begin WatchDeviceInfoHelper.getInstance().init, cur time is " + System.currentTimeMillis());
			WatchDeviceInfoHelper.getInstance().init();
			Log.i(TAG, "end WatchDeviceInfoHelper.getInstance().init, cur time is " + System.currentTimeMillis());
			
			//初始化 MsgSender 模块(消息发送模块)
			Log.i(TAG, "begin MsgSender.getInstance().init, cur time is " + System.currentTimeMillis());
			MsgSender.getInstance().init();
			Log.i(TAG, "end MsgSender.getInstance().init, cur time is " + System.currentTimeMillis());
			
			Log.i(TAG, "begin AccountManager.getInstance, cur time is " + System.currentTimeMillis());
			AccountManager.getInstance();
			Log.i(TAG, "end AccountManager.getInstance, cur time is " + System.currentTimeMillis());
			
			Log.i(TAG, "begin WeChatApiModule.getInstance().init, cur time is " + System.currentTimeMillis());
			WeChatApiModule.getInstance().init();
			Log.i(TAG, "end WeChatApiModule.getInstance().init, cur time is " + System.currentTimeMillis());
			
			Log.i(TAG, "begin SyncLogic.getInstance().init, cur time is " + System.currentTimeMillis());
			SyncLogic.getInstance().init();
			Log.i(TAG, "end SyncLogic.getInstance().init, cur time is " + System.currentTimeMillis());
			
	     	//注册手机通知监听
			Log.i(TAG, "begin initNoticationsListener, cur time is " + System.currentTimeMillis());
	     	// initNoticationsListener reads GlobalObj.g_appContext, not oContext, so the global
	     	// context must already be set when init is called.
	     	initNoticationsListener();
	     	Log.i(TAG, "end initNoticationsListener, cur time is " + System.currentTimeMillis());
	     	
	     	Log.i(TAG, "begin QStatExecutor.init, cur time is " + System.currentTimeMillis());
	     	// Statistics get the context passed in here, while the open SDK below gets
	     	// GlobalObj.g_appContext; the two are not required to be the same object.
	     	QStatExecutor.init(oContext);
	     	Log.i(TAG, "end QStatExecutor.init, cur time is " + System.currentTimeMillis());
	     	
	     	Log.i(TAG, "begin FileTransferManager.getInstance, cur time is " + System.currentTimeMillis());
	     	FileTransferManager.getInstance();
	     	Log.i(TAG, "end FileTransferManager.getInstance, cur time is " + System.currentTimeMillis());
	     	
	     	Log.i(TAG, "begin ApplicationManager.getInstance, cur time is " + System.currentTimeMillis());
	     	ApplicationManager.getInstance();
	     	Log.i(TAG, "end ApplicationManager.getInstance, cur time is " + System.currentTimeMillis());
	     	
	     	Log.i(TAG, "begin WatchfaceReqLogic.getInstance().init, cur time is " + System.currentTimeMillis());
	     	WatchfaceReqLogic.getInstance().init();
	     	Log.i(TAG, "end WatchfaceReqLogic.getInstance().init, cur time is " + System.currentTimeMillis());

			Log.i(TAG, "begin StoreTaskManager.getInstance().init, cur time is " + System.currentTimeMillis());
			StoreTaskManager.getInstance().init(oContext);
			Log.i(TAG, "end StoreTaskManager.getInstance().init, cur time is " + System.currentTimeMillis());
			
			Log.i(TAG, "begin StoreBusiness.getInstance, cur time is " + System.currentTimeMillis());
			StoreBusiness.getInstance(oContext);
			Log.i(TAG, "end StoreBusiness.getInstance, cur time is " + System.currentTimeMillis());

			Log.i(TAG, "begin ota init, cur time is " + System.currentTimeMillis());
			OTAManager.getInstance().init(oContext);
			DMUpgradeWupManager.getInstance().init(oContext);
			Log.i(TAG, "end ota init, cur time is " + System.currentTimeMillis());

			Log.i(TAG, "begin AppListDB.getInstance.init, cur time is " + System.currentTimeMillis());
			AppListDB.getInstance(oContext).init();
			Log.i(TAG, "end AppListDB.getInstance.init, cur time is " + System.currentTimeMillis());
			
			// Both handlers are kept in fields so freeNoticationsListener can unregister their
			// receivers later.
			mGetDevInfoHander = HealthDeviceInfoHandler.getInstance(oContext);
	     	mReceiversManager = HealthSendSvrReceiversManager.getInstance(oContext);
	     	
	     	Log.i(TAG, "begin ConnectionStrategy.getInstance().init, cur time is " + System.currentTimeMillis());
	     	ConnectionStrategy.getInstance().init();
	     	Log.i(TAG, "end ConnectionStrategy.getInstance().init, cur time is " + System.currentTimeMillis());
	     	
	     	Log.i(TAG, "begin TMAssistantSDKOpenSDKAPI.initOpenSDKAPI, cur time is " + System.currentTimeMillis());
			TMAssistantSDKOpenSDKAPI.initOpenSDKAPI(GlobalObj.g_appContext);
			Log.i(TAG, "end TMAssistantSDKOpenSDKAPI.initOpenSDKAPI, cur time is " + System.currentTimeMillis());
			
			PushAccountModule.getInstance();
			LRHandMgr.getInstance(); // sends the wrist choice that the watch did not take on the next connect
			DidiManager.getInstance(); // receives the Didi phone app's requests for the watch

			BluePhoneManager.getInstance().init(oContext);
			SmsParseManager.getInstance();
			
			// The flag is set only after every step above returns. If any step throws, it stays
			// false, and the next init starts again from the pipe, repeating steps that already
			// ran.
			m_bIsInited = true;
			Log.i(TAG, "Init, init suc");
		}

		return;
	}

	/**
	 * The singleton itself is kept; only the listeners and health receivers are released. After
	 * this, init runs its full sequence again and creates fresh observers.
	 */
	public void unInit()
	{
		synchronized(this)
		{
			this.freeNoticationsListener();
			m_bIsInited = false;
			
			Log.i(TAG, "UnInit, suc");
		}
	}
	
	/**
	 * Each no-argument Handler binds to the Looper of the calling thread, so this must run on a
	 * thread that has one, or the Handler constructor throws. That condition carries over to init.
	 */
	private void initNoticationsListener()
    {
		Context oContext = GlobalObj.g_appContext;
		//sms
		mSmsObserver = new SmsObserver(oContext, new Handler()); 
		// With notifyForDescendants true, changes to any URI below the SMS inbox URI also reach
		// the observer, not just changes to the inbox URI itself.
		oContext.getContentResolver().registerContentObserver(SmsObserver.SMS_INBOX, true,  mSmsObserver);  
		
		//missed call
		mMissedCallObserver = new MissedCallObserver(GlobalObj.g_appContext, new Handler());
        // The call-log observer is registered the same way, covering every URI under
        // CallLog.Calls.CONTENT_URI.
        oContext.getContentResolver().registerContentObserver(
                CallLog.Calls.CONTENT_URI, true, mMissedCallObserver);
		
		//phone
		mPhoneCallStateListener = new PhoneCallStateListener();
	    TelephonyManager tm = (TelephonyManager)oContext.getSystemService(Service.TELEPHONY_SERVICE);  
	    // Only call-state changes are requested; the same listener object must later be passed
	    // with LISTEN_NONE to stop the callbacks.
	    tm.listen(mPhoneCallStateListener, PhoneStateListener.LISTEN_CALL_STATE); 
    }
	
	/**
	 * Removes the registrations using the same observer and listener instances that
	 * initNoticationsListener created; a different instance would not match the existing
	 * registration.
	 */
	private void freeNoticationsListener()
	{
		Context oContext = GlobalObj.g_appContext;
		
		oContext.getContentResolver().unregisterContentObserver(mSmsObserver);
		oContext.getContentResolver().unregisterContentObserver(mMissedCallObserver);
		
		TelephonyManager tm = (TelephonyManager)oContext.getSystemService(Service.TELEPHONY_SERVICE);
		// LISTEN_NONE cancels every event previously requested for this listener.
		tm.listen(mPhoneCallStateListener, PhoneStateListener.LISTEN_NONE);
	    
	    // The health fields are null if init has not yet reached the point where they are
	    // assigned, so these checks let unInit skip them in that case.
	    if(mGetDevInfoHander != null){
	    	mGetDevInfoHander.unregisterDeviceConnectReceiver();
	    }
	    if(mReceiversManager != null){
	    	mReceiversManager.unregisterAllReceiver();
	    }
	}
	
	private void registerAlarmAlertReceiver()
	{
		alarmAlertReceiver = new AlarmAlertReceiver();
	    IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("com.android.alarmclock.ALARM_ALERT");
        mIntentFilter.addAction("com.android.deskclock.ALARM_ALERT");
        mIntentFilter.addAction("com.android.deskclock.ALARM_DONE");
        mIntentFilter.addAction("com.samsung.sec.android.clockpackage.alarm.ALARM_ALERT");
        mIntentFilter.addAction("com.htc.android.worldclock.ALARM_ALERT");
        mIntentFilter.addAction("com.sonyericsson.alarm.ALARM_ALERT");
        mIntentFilter.addAction("zte.com.cn.alarmclock.ALARM_ALERT");
        mIntentFilter.addAction("com.motorola.blur.alarmclock.ALARM_ALERT");
        mIntentFilter.addAction("com.htc.android.ALARM_ALERT");
        mIntentFilter.addAction("com.lge.alarm.alarmclocknew"); 
        mIntentFilter.addAction("com.mobitobi.android.gentlealarm.ALARM_INFO");
        mIntentFilter.addAction("com.urbandroid.sleep.alarmclock.ALARM_ALERT");
        mIntentFilter.addAction("com.splunchy.android.alarmclock.ALARM_ALERT");
        Context oContext = GlobalObj.g_appContext;
        oContext.registerReceiver(alarmAlertReceiver, mIntentFilter);
	}
	
	private void unRegisterAlarmAlertReceiver()
	{
		Context oContext = GlobalObj.g_appContext;
	    oContext.unregisterReceiver(alarmAlertReceiver);
	}
}
