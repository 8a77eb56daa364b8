/*
 * Routes WeChat API commands arriving from a paired device to helpers that register for incoming
 * messages, send text and voice, and fetch head icons, behind one lazily created singleton. The
 * receive logic exists from construction, but the IWXAPI handle, sender and head-icon helper are
 * set only by init(), so init() must run before sending, head-icon or registration work. init()
 * also listens for the WeChat refresh broadcast and, when the SDK switch is on, registers with
 * WeChat on a background pool. Text and voice sends are dropped unless WeChat notifications are
 * switched on in AppListDB.
 */
package com.tencent.tws.phoneside.business;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.util.Log;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.tws.devicemanager.WeChatMsgRecvLogic;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.storage.AppListDB;
import com.tencent.tws.phoneside.wechat.WechatSDKSwitcherRetriever;
import com.tencent.tws.phoneside.wechat.WechatSDKSwitcherSyncer;

import qrom.component.log.QRomLog;
import qrom.component.statistic.QStatExecutor;

public class WeChatApiModule implements ICommandHandler {

    private final static String TAG = "WECHAT.PHONE_DM.WeChatApiModule";

    public final static String WECHAT_MSG_FROM_NOTIFICATION = "com.tencent.tws.notification.wechat";
    public final static String WECHAT_MSG_FROM_WECHAT_SDK = "com.tencent.mm.plugin.openapi.Intent.ACTION_NOTIFY_MSG";
    public final static String CATEGORY_FOR_WECHAT_SDK = "com.tencent.mm.category.com.tencent.tws.devicemanager";
    public final static String TAG_WECHAT_MSG_NOTIFICATION = "NOTIFICATION_WECHAT_MSG";

	/**
	 * Lazily created single instance; getInstance() creates it under g_instance_lock so that
	 * concurrent first calls build only one object.
	 */
	private static WeChatApiModule g_instance = null;
    private static Object g_instance_lock = new Object();

    /**
     * Built together with the module, unlike the helpers below, so the receive commands and
     * listener setters work even before init() runs.
     */
    public WeChatMsgRecvLogic m_oMsgRecvLogic = new WeChatMsgRecvLogic(WeChatAppInfo.APPID);	
	/**
	 * Null until init(); before then the send commands log an error and return.
	 */
	private WeChatMsgSender m_oMsgSender;
	private WeChatGetHeadIcon m_oMsgGetHeadIcon;
	private IWXAPI m_oApi;

    public final static String ACTION_REFRESH_WXAPP = "com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP";
    private RefreshWXAppReceiver refreshWXAppReceiver;
	/**
	 * Checks once without the lock for the fast path, then again inside it, because another thread
	 * may have created the instance while this one waited.
	 */
	public static WeChatApiModule getInstance() {

        if (null == g_instance) {
            synchronized (g_instance_lock) {
                if (null == g_instance) {
                    g_instance = new WeChatApiModule();
                }
            }
        }
        return g_instance;
    }
		
	/**
	 * Private so that instances come only from getInstance().
	 */
	private WeChatApiModule() {
	}
	
	@SuppressLint("NewApi")
	public void init() {
		m_oApi = AccountManager.getInstance().getWXApi();
		m_oMsgSender = new WeChatMsgSender();
		m_oMsgGetHeadIcon = new WeChatGetHeadIcon(WeChatAppInfo.APPID);
        registRefreshWXAppReceiver();
        m_oMsgRecvLogic.registWechatMsgFromNotification();
        
        // The returned instance is unused; only the call is needed here.
        WechatSDKSwitcherSyncer.getInstance();
        if(WechatSDKSwitcherRetriever.getInstance().isWechatSDKEnable()){
            QRomLog.d(TAG, "init(), wechat SDK is enable");
            // Passes no token info and auth type 2, and follows the same background path as an
            // outside call to registerRecvMsgToWechat.
            registerRecvMsgToWechat(null, 2);
        }
	}

    /**
     * Runs initToUseWeChat on WeChatLogicExcutorPool's pool rather than the caller's thread. Its
     * boolean result is dropped, so a failed registration shows only in the log.
     */
    public void registerRecvMsgToWechat(final WeChatAccessTokenInfo oInfo, final int authType){
        AsyncTask<Void, Void, Void> oTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                initToUseWeChat(oInfo, authType);
                return null;
            }
        };
        oTask.executeOnExecutor(WeChatLogicExcutorPool.getThreadPool());
    }

    private void registRefreshWXAppReceiver(){
        refreshWXAppReceiver = new RefreshWXAppReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REFRESH_WXAPP);
        // Registered on the application context, so the receiver is not tied to any activity's
        // lifetime.
        GlobalObj.g_appContext.registerReceiver(refreshWXAppReceiver, filter);
    }

	@Override
	public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
		switch (oMsg.cmd()) {
        case MsgCmdDefine.CMD_WECHATAPI_REG_RECV_MSG:
        	regRecvMsg(oMsg, oDeviceFrom);
            break;
        case MsgCmdDefine.CMD_WECHATAPI_UNREG_RECV_MSG:
        	unRegRecvMsg(oMsg, oDeviceFrom);
            break;
        case MsgCmdDefine.CMD_WECHATAPI_SEND_TEXTMSG:			
        	sendTextMsg(oMsg, oDeviceFrom);
            break;
        case MsgCmdDefine.CMD_WECHATAPI_GET_HEAD_ICON:
        	getHeadIcon(oMsg, oDeviceFrom);
            break;
        case MsgCmdDefine.CMD_WECHATAPI_SEND_VOICEMSG:
        	sendVoiceMsg(oMsg, oDeviceFrom);
            break;
        case MsgCmdDefine.CMD_WECHATAPI_MSG_SET_READED:
            msgSetReaded(oMsg, oDeviceFrom);
            break;
        case MsgCmdDefine.CMD_WECHATAPI_GET_CURRENT_ACCOUNT:
            getCurrentAccount(oMsg, oDeviceFrom);
            break;
        default:
            break;
        }
        return true;
	}

    private void getCurrentAccount(TwsMsg oMsg, Device oDeviceFrom){
        // The assert fires only when assertions are enabled, so the if below is the check that
        // guards at runtime.
        assert(null != m_oMsgRecvLogic);
        if (null == m_oMsgRecvLogic) {
            QRomLog.e(TAG, "getCurrentAccount, m_oMsgRecvLogic is null");
            return;
        }
        m_oMsgRecvLogic.getCurrentAccount(oMsg, oDeviceFrom);
    }

    private void msgSetReaded(TwsMsg oMsg, Device oDeviceFrom){
        assert(null != m_oMsgRecvLogic);
        if (null == m_oMsgRecvLogic) {
            QRomLog.e(TAG, "msgSetReaded, m_oMsgRecvLogic is null");
            return;
        }
        m_oMsgRecvLogic.msgSetReaded(oMsg, oDeviceFrom);
    }

	private void getHeadIcon(TwsMsg oMsg, Device oDeviceFrom){
		assert(null != m_oMsgGetHeadIcon);
		if (null == m_oMsgGetHeadIcon) {
            QRomLog.e(TAG, "getHeadIcon, m_oMsgGetHeadIcon is null");
			return;
		}
		m_oMsgGetHeadIcon.getHeadIcon(oMsg, oDeviceFrom);
	}
	
	private void sendTextMsg(TwsMsg oMsg, Device oDeviceFrom) {
        // Counted before the notification check, so sends that are later refused still add to this
        // count.
        QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_27");

	    // Sending is refused while notifications for the WeChat package are off; the refusal is
	    // counted under its own stat key.
	    boolean isWXOpen = AppListDB.getInstance(GlobalObj.g_appContext).isOpenNotify("com.tencent.mm");
        if(!isWXOpen){
            QRomLog.d(TAG,"isWXOpen is false, do not send msg");
            QStatExecutor.triggerCountContent("TWS_DM_WIFI_CNT_29", "WMS_F_NOTIFIER_CLOSE");
            return;
        }
		assert(null != m_oMsgSender);
		if (null == m_oMsgSender) {
            Log.e(TAG, "sendTextMsg, m_oMsgSender is null");
			return;
		}
		m_oMsgSender.sendTextMsg(oMsg, oDeviceFrom);
	}

    /**
     * Called directly rather than through doCommand, with the same null guard as the text and
     * voice sends.
     */
    public void sendHealthDataMsg(){
        assert(null != m_oMsgSender);
        if (null == m_oMsgSender) {
            Log.e(TAG, "sendTextMsg, m_oMsgSender is null");
            return;
        }
        m_oMsgSender.sendHealthDataMsg();
    }
	
	private void sendVoiceMsg(TwsMsg oMsg, Device oDeviceFrom){
        QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_27");

        boolean isWXOpen = AppListDB.getInstance(GlobalObj.g_appContext).isOpenNotify("com.tencent.mm");
        if(!isWXOpen){
            QRomLog.d(TAG,"isWXOpen is false, do not send msg");
            QStatExecutor.triggerCountContent("TWS_DM_WIFI_CNT_29", "WMS_F_NOTIFIER_CLOSE");
            return;
        }

		assert(null != m_oMsgSender);
		if (null == m_oMsgSender) {
            Log.e(TAG, "sendVoiceMsg, m_oMsgSender is null");
			return;
		}
		m_oMsgSender.sendVoiceMsg(oMsg, oDeviceFrom);
	}
	
	private void unRegRecvMsg(TwsMsg oMsg, Device oDeviceFrom){
        assert(null != m_oMsgRecvLogic);
        if (null == m_oMsgRecvLogic) {
            Log.e(TAG, "unRegRecvMsg, m_oMsgRecvLogic is null");
            return;
        }
        m_oMsgRecvLogic.unRegRecvMsg(oMsg, oDeviceFrom);	
	}
	
	private void regRecvMsg(TwsMsg oMsg, Device oDeviceFrom){
        assert(null != m_oMsgRecvLogic);
        if (null == m_oMsgRecvLogic) {
            Log.e(TAG, "regRecvMsg, m_oMsgRecvLogic is null");
            return;
        }
        m_oMsgRecvLogic.regRecvMsg(oMsg, oDeviceFrom);
	}
	
	/**
	 * Registration with WeChat must succeed before prepareToRecvMsg runs; on failure it returns
	 * false and nothing else happens.
	 */
	private boolean initToUseWeChat(WeChatAccessTokenInfo oInfo, int authType) {

		boolean bRet = 	regToWx();	
		if(!bRet) {
            Log.e(TAG, "fail to regToWx");
			return bRet;
		}
        Log.d(TAG, "initToUseWeChat(), m_oMsgRecvLogic.prepareToRecvMsg()");
        m_oMsgRecvLogic.prepareToRecvMsg(oInfo, authType);

        return true;
	}

    /**
     * These three delegate straight to the receive logic with no null guard, which relies on the
     * field being set at construction.
     */
    public void advanceRemindGetNewRefreshToken(){
        m_oMsgRecvLogic.advanceRemindGetNewRefreshToken();
    }

    public void setAdvaceRemindGetNewRefreshTokenListener(WeChatMsgRecvLogic.AdvanceRemindGetNewRTokenListener advanceRemindGetNewRefreshTokenListener){
        m_oMsgRecvLogic.setAdvaceRemindGetNewRefreshTokenListener(advanceRemindGetNewRefreshTokenListener);
    }

    public void setSaveLoginAccessTokenInfoListener(WeChatMsgRecvLogic.RecvMsgOpenIdListener saveLoginAccessTokenInfoListener){
        m_oMsgRecvLogic.setSaveLoginAccessTokenInfoListener(saveLoginAccessTokenInfoListener);
    }

	/**
	 * m_oApi is assigned in init(), so calling this before init() throws a NullPointerException.
	 */
	private boolean regToWx() {
		
		return m_oApi.registerApp(WeChatAppInfo.APPID);
	}

    /**
     * Inner class so it can reach m_oMsgRecvLogic of the enclosing module.
     */
    private class RefreshWXAppReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_REFRESH_WXAPP)) {
                // The notify switch is read only for the log line; handleRefreshWXApp runs whether
                // it is on or off.
                boolean isWXOpenNotify = AppListDB.getInstance(context)
                        .isOpenNotify("com.tencent.mm");

                QRomLog.i(TAG, "isWXOpenNotify : " + isWXOpenNotify);
                m_oMsgRecvLogic.handleRefreshWXApp();

            }
        }
    }

}
