/*
 * Keeps this app's push registration with TCMManager in line with the last operation requested,
 * and keeps the token in SharedPreferences across restarts. regPush and unRegPush record the
 * wanted final operation and queue a request. Each connectivity broadcast queues another request
 * whenever the current state does not match that operation. Requests sit in m_oListOp and are
 * drained on a private HandlerThread 500 ms after the list stops being empty. Each request starts
 * a register or unregister call, then blocks the worker until its callback sets the state and
 * signals through m_bReqDone.
 */
package com.tencent.tws.phoneside.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.tencent.tws.framework.global.GlobalObj;

import java.util.LinkedList;

import qrom.component.push.TCMManager;
import qrom.component.push.TCMRegisterCallback;
import qrom.component.push.TCMUnRegisterCallback;
import qrom.component.wup.QRomQuaFactory;

public class PushHelper extends BroadcastReceiver implements Handler.Callback
{
	private static final String TAG = PushHelper.class.getName();

	/**
	 * Volatile so the unlocked read in getInstance sees a fully built instance.
	 */
	private volatile static PushHelper g_instance = null;
	private static Object g_oLockOfInstance = new Object();
	
	private final static int REG_SUC = 0;
	private final static int UN_REG_SUC = 1;
	private final static int REGGING = 2;
	private final static int UN_REGGING = 3;
	private final static int REG_FAIL = 4;
	private final static int UN_REG_FAIL = 5;
	/**
	 * Starts as unregistered, but loadData overwrites it from the stored token during
	 * construction; written and read only through setState/getState.
	 */
	private int m_nState = UN_REG_SUC;
	private static Object m_oLockOfState = new Object();
	private static Object m_oLockOfDoingReq = new Object();
	/**
	 * Completion flag for the request now in flight; wait/notify on m_oLockOfDoingReq pairs it
	 * with waitReqDone and notifyReqDone.
	 */
	private static boolean m_bReqDone = false;
	
	private final static int FINAL_OP_REG_PUSH = 0;
	private final static int FINAL_OP_UNREG_PUSH = 1;
	/**
	 * The operation the caller wants to end in; register retries are only scheduled while this is
	 * FINAL_OP_REG_PUSH.
	 */
	private int m_nFinalOp = FINAL_OP_UNREG_PUSH;
	private static Object m_oLockOfFinalOp = new Object();
	
	/**
	 * Null means no token; an empty stored string is read back as null.
	 */
	private String m_strTokenId = null;
	
	private String m_strQua = null;
	
	private final static String INFO_RELATED_WITH_PUSH = "InfoRelatedWithPush";
	private final static String TOKEN_INFO = "Token";
	
	private final int EVENT_DO_WORK = 1;
	private final int EVENT_RETRY_REG = 2;
	
	private final int RETRY_REG_DELAY_MILLISEC = 5 * 1000;
	
	private HandlerThread m_oWorkerThread;
	private Handler m_oHandler;
	
	/**
	 * Delay before the first queued request runs, so requests added within this window are handled
	 * in one drain.
	 */
	private final static int CACHE_MILLI_SECS = 500;
	
	/**
	 * reRegIfNeed counts empty-token results against this; with 3 at most two retries are
	 * scheduled.
	 */
	private final int MAX_REG_RETRY_TIME = 3;
    private int m_nRegRetryTime = 0;
	
	public static PushHelper getInstance()
	{
	    // Double-checked locking: the fast path skips the lock once the instance exists.
	    if (g_instance != null)
	    {
	        return g_instance; 
	    }
	    
	    synchronized (g_oLockOfInstance)
	    {
	        if (g_instance != null)
	    	{
	    		return g_instance;
	    	}
	        
	        g_instance = new PushHelper();
	        return g_instance;
	    }

	}
	
	private LinkedList<PushOpReq> m_oListOp = null;
	
	public PushHelper()
	{
		m_oListOp = new LinkedList<PushOpReq>();
		
	    m_oWorkerThread = new HandlerThread("PushHelper_workerThread");
	    m_oWorkerThread.start();
		m_oHandler = new Handler(m_oWorkerThread.getLooper(), this);
		    
		// Runs after the handler exists, because init registers for connectivity broadcasts that
		// may queue requests at once.
		init();
	}
	
	public void regPush()
	{
		Log.i(TAG, "enter regPush");
		
		synchronized(m_oLockOfFinalOp)
		{
			if (m_nFinalOp == FINAL_OP_REG_PUSH)
			{
				Log.i(TAG, "m_nFinalOp had already FINAL_OP_REG_PUSH, no need to regPush again");
				return;
			}
			
			// Set before queuing, and both happen under the same lock, so a queued request and the
			// recorded final operation always agree.
			m_nFinalOp = FINAL_OP_REG_PUSH;
			addRegPushReq();
		}
	}

	public void unRegPush()
	{

		synchronized(m_oLockOfFinalOp)
		{
			if (m_nFinalOp == FINAL_OP_UNREG_PUSH)
			{
				return;
			}
			
			m_nFinalOp = FINAL_OP_UNREG_PUSH;
			addUnRegPushReq();
		}
	}
	
	@Override
	public void onReceive(Context context, Intent intent)
	{
		String strAction = intent.getAction();
		Log.i(TAG, "enter, onReceive, action is " + strAction);
		
		
		// Every connectivity change is routed here; the network check happens inside
		// handleLogicWhenNetworkOk.
		if (strAction.equals(ConnectivityManager.CONNECTIVITY_ACTION))
		{
			handleLogicWhenNetworkOk(context);
		}
	}
		
	private void init()
	{	
		loadData();
		observeNetworkChang();
	}
	
	private void loadData()
	{
		SharedPreferences oPreference = GlobalObj.g_appContext.getSharedPreferences(INFO_RELATED_WITH_PUSH, Context.MODE_PRIVATE);
		String strToken = oPreference.getString(TOKEN_INFO, "");
		if (strToken.isEmpty())
		{
			m_strTokenId = null;
		}
		else
		{
			m_strTokenId = strToken;
		}
		
		// Initial state follows the stored token: no token means unregistered with unregister as
		// the final operation, otherwise registered with register as the final operation.
		if (m_strTokenId == null)
		{
			m_nFinalOp = FINAL_OP_UNREG_PUSH;
			m_nState = UN_REG_SUC;
		}
		else
		{
			m_nFinalOp = FINAL_OP_REG_PUSH;
			m_nState = REG_SUC;
		}
	}
	
	private void saveData()
	{	
		// A null token is stored as "", which loadData turns back into null and the unregistered
		// state.
		String strToken = m_strTokenId != null ? m_strTokenId : "";
		
		SharedPreferences oPreference = GlobalObj.g_appContext.getSharedPreferences(INFO_RELATED_WITH_PUSH, Context.MODE_PRIVATE);
		
		SharedPreferences.Editor oEditor = oPreference.edit();
		oEditor.putString(TOKEN_INFO, strToken);
  		oEditor.commit();
	}
	
	private void handleLogicWhenNetworkOk(Context context)
	{
		if (isNetworkConnected(context) == false)
		{
			Log.i(TAG, "handleLogicWhenNetworkOk, network is not connected");
			return;
		}
		
		synchronized(m_oLockOfFinalOp)
		{
			// Lock order here is the final-op lock, then the state lock, then the list lock inside
			// addRegPushReq; the same pair of final-op then list lock is taken in regPush and
			// unRegPush.
			if(m_nFinalOp == FINAL_OP_REG_PUSH && getState() != REG_SUC)
			{
				addRegPushReq();
			}
			else if (m_nFinalOp == FINAL_OP_UNREG_PUSH && getState() != UN_REG_SUC)
			{
				addUnRegPushReq();
			}
		}
	}
		   
	private boolean isNetworkConnected(Context context)
	{
		// Returns false for a null context or no active network; otherwise it returns what
		// isAvailable reports.
		if (context != null) 
		{
			ConnectivityManager mConMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConMgr.getActiveNetworkInfo();
			if (mNetworkInfo != null) 
			{
				return mNetworkInfo.isAvailable();
			}
		}
		
		return false;
	}
	
	private void observeNetworkChang()
	{
		IntentFilter oFilter = new IntentFilter();
		oFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
    	GlobalObj.g_appContext.registerReceiver(this, oFilter);
	}
	
	private void addRegPushReq()
	{
		synchronized (m_oListOp)
		{
			m_oListOp.add(new RegPushReq());
			notifyHandlerToWorkIfNeed();
		}

	}
	
	private void addUnRegPushReq()
	{
		synchronized (m_oListOp)
		{
			m_oListOp.add(new UnRegPushReq());
			notifyHandlerToWorkIfNeed();
		}
	}
	
	private void notifyHandlerToWorkIfNeed()
	{
		// Posts only when the list goes from empty to one entry. Later additions are picked up by
		// the same doWork loop, and if doWork has already emptied the list, the next add posts a
		// fresh message.
		if (m_oListOp.size() == 1)
		{
			m_oHandler.sendEmptyMessageDelayed(EVENT_DO_WORK, CACHE_MILLI_SECS);
		}
	}
	
	//要可以多次调用	
	private PushOpReq takeReq()
	{
		synchronized (m_oListOp)
		{
			// pollFirst returns null on an empty list, which ends the loop in doWork.
			return m_oListOp.pollFirst();
		}
	}
	
	@Override
	public boolean handleMessage(Message msg) 
	{
		int nMsgId = msg.what;
		switch(nMsgId)
		{
		case EVENT_DO_WORK:
		{
			doWork();
			break;
		}
		case EVENT_RETRY_REG:
		{
			retryRegImpl();
			break;
		}
		default:
		{
			break;
		}
		}
		
		// Returns true for every message, so the Handler treats all of them as consumed.
		return true;
	}
	
	private void retryRegImpl()
	{
		Log.i(TAG, "enter retryRegImpl");
		synchronized(m_oLockOfFinalOp)
		{
			// A retry that fires after unRegPush has changed the final operation is dropped.
			if (m_nFinalOp != FINAL_OP_REG_PUSH)
			{
				Log.i(TAG, "retryRegImpl, m_nFinalOp is not FINAL_OP_REG_PUSH, no need to retry reg");
				return;
			}
			
			addRegPushReq();
		}
		
		Log.i(TAG, "out retryRegImpl");	
	}
	
	private void doWork()
	{
		// Runs on the worker thread; each doReq blocks until its callback arrives, so requests run
		// strictly one at a time.
		PushOpReq oReq = takeReq();
		
		while(oReq != null)
		{
			oReq.doReq();
			oReq = takeReq();
		} 	
	}
	
	private void setState(int nState)
	{
		synchronized(m_oLockOfState)
		{
			m_nState = nState;
		}
	}
	
	private int getState()
	{
		synchronized (m_oLockOfState) 
		{
			return m_nState;
		}
	}
	
	private void waitReqDone()
	{
		try
		{
			synchronized (m_oLockOfDoingReq)
			{
				// The loop also covers a callback that arrives before the wait starts, because the
				// flag is already true.
				while (!m_bReqDone)
				{
					m_oLockOfDoingReq.wait();
				}
				// Cleared here so that the next request waits for its own callback.
				m_bReqDone = false;
			}
		} 
		catch (Exception ex)
		{
			Log.e(TAG, "waitReqDone, exception: " + ex.toString());
		}
	}
	
	private void notifyReqDone()
	{
		synchronized (m_oLockOfDoingReq)
		{
			m_bReqDone = true;
			m_oLockOfDoingReq.notify();
		}
	}
	
	private String getQua()
	{
		// Built once on first use and cached; only the worker-thread requests call this.
		if (m_strQua == null)
		{
			m_strQua = QRomQuaFactory.buildQua(GlobalObj.g_appContext);
		}
		
		return m_strQua;
	}
	
	private class CallBackOfRegPush implements TCMRegisterCallback
	{
        @Override
        public void onFailed(int errCode)
        {
        	setState(REG_FAIL);

        	if (errCode != 103 && errCode != 104)
        	{
        		Log.e(TAG, "reg push onFailed, un cover err code: " + errCode);
        	}
        	
        	// A failure also clears the retry count, and no retry is scheduled on this path.
        	resetRegRetryTime();
        	notifyReqDone();
			Log.i(TAG, "CallBackOfRegPush, onFailed");
        }

        @Override
        public void onSuccess(String tokenId)
        {
        	// A success with an empty token is counted as a failure and may lead to a delayed
        	// retry.
        	if(!isTokenValid(tokenId))
        	{
        		setState(REG_FAIL);
        		
        		Log.e(TAG, "reg push, onScuccess, but the tokenId is invalid, may retry");
        		reRegIfNeed();
        		
        		notifyReqDone();
        		return;
        	}
        	
        	setState(REG_SUC);
        	m_strTokenId = tokenId;
        	resetRegRetryTime();
        	
        	// Persists the token so the next construction starts in REG_SUC.
        	saveData();
        	
        	notifyReqDone();
        	Log.i(TAG, "CallBackOfRegPush, onSuccess");
        }
        
        protected boolean isTokenValid(String strTokenId)
        {
        	return strTokenId.isEmpty() == false;
        }
        
        private void reRegIfNeed()
        {
            // Example: the first empty token makes the count 1 and schedules a retry, and the
            // second makes it 2 and schedules another. The third makes it 3, which reaches the
            // limit, so the count is reset and no retry follows.
            ++m_nRegRetryTime;
            
            if (m_nRegRetryTime >= MAX_REG_RETRY_TIME)
            {
                Log.i(TAG, "reRegIfNeed, retry time reach max limit");
            	resetRegRetryTime();
                return;
            }
            
            m_oHandler.sendEmptyMessageDelayed(EVENT_RETRY_REG, RETRY_REG_DELAY_MILLISEC);
        }
        
        private void resetRegRetryTime()
        {
            m_nRegRetryTime = 0;
        }
    }
	
	private class CallBackOfUnRegPush implements TCMUnRegisterCallback
	{
        @Override
        public void onFailed(int errCode)
        {
        	setState(UN_REG_FAIL);
        	
    		if (errCode != 103 && errCode != 104)
    		{
    			Log.e(TAG, "unReg push onFailed, un cover err code: " + errCode);
    		}
 
        	notifyReqDone();
        	
			Log.i(TAG, "CallBackOfUnRegPush, onFailed");
        }

        @Override
        public void onSuccess()
        {
        	setState(UN_REG_SUC);
        	// Clearing the token and saving "" means the next load starts unregistered.
        	m_strTokenId = null;
        	saveData();
        	
        	notifyReqDone();
        	
    		Log.i(TAG, "CallBackOfUnRegPush, onSuccess");
        }
    }
	
	private abstract class PushOpReq
	{
		public abstract void doReq();
	}
	
	private class RegPushReq extends PushOpReq
	{
		@Override
		public void doReq()
		{
			regPushImpl();
		}
		
		private void regPushImpl()
		{		 
			// Skips the call when already registered, while a register is in progress, or after an
			// unregister failure.
			if (isNeedDoWork() == false)
			{
				return;
			}

			setState(REGGING);
		
			
			String strQua = getQua();
			Log.i(TAG, "regPushImpl, qua is " + strQua);
			TCMManager oTcmMgr = TCMManager.initInstance(GlobalObj.g_appContext, strQua);  
			oTcmMgr.register(new CallBackOfRegPush());  
			
			// Blocks the worker thread until CallBackOfRegPush calls notifyReqDone.
			waitReqDone();
		}
		
		private boolean isNeedDoWork()
		{
			return (getState() != REG_SUC && getState() != REGGING && getState() != UN_REG_FAIL);
		}
	}
	
	private class UnRegPushReq extends PushOpReq
	{
		@Override
		public void doReq()
		{
			unRegPushImpl();
		}
		
		private void unRegPushImpl()
		{		
			if (isNeedDoWork() == false)
			{
				return;
			}

			setState(UN_REGGING);
			
			TCMManager oTcmMgr = TCMManager.initInstance(GlobalObj.g_appContext, getQua());  
			oTcmMgr.unRegister(m_strTokenId, new CallBackOfUnRegPush());
			
			waitReqDone();
		}
		
		private boolean isNeedDoWork()
		{
			// Skips the call when already unregistered, while an unregister is in progress, or
			// after a register failure.
			return (getState() != UN_REG_SUC && getState() != UN_REGGING && getState() != REG_FAIL);
		}
	}
	
}
