/*
 * Pushes the phone's time settings and locale to the connected watch and checks the watch's
 * replies. Broadcasts for device connection and for time or time-zone changes post messages to one
 * worker thread. That thread's handler builds a SyncTimeReq or SyncLanguageReq, sends it and keeps
 * the returned message id. Replies come back as broadcasts from SyncResultHandler;
 * SyncResultReceiver hands them to recvSyncTimeResult or recvSyncLanguageResult, which accept a
 * reply only if it answers the last stored id. init must run before any sync is posted, since it
 * creates the handler and registers both receivers.
 */
package com.tencent.tws.phoneside.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.SyncLanguageReq;
import com.tencent.tws.proto.SyncLanguageResult;
import com.tencent.tws.proto.SyncTimeReq;
import com.tencent.tws.proto.SyncTimeResult;

import java.util.TimeZone;

import qrom.component.log.QRomLog;

public class SyncLogic implements Handler.Callback{
    /**
     * Actions and extra key shared with SyncResultHandler, which broadcasts decoded watch replies
     * under these actions with the result object stored under KEY_RESULT.
     */
    public static final String ACTION_SYNC_LANGUAGE_RESULT = "com.tencent.tws.devicemanager.sync_language_result";
    public static final String ACTION_SYNC_TIME_RESULT = "com.tencent.tws.devicemanager.sync_time_result";
    public static final String KEY_RESULT = "com.tencent.tws.devicemanager.key_result";


    private final String TAG = getClass().getSimpleName();
    private final String WORK_THREAD = "syncLogic_work_thread";
    private static volatile SyncLogic instance = null;
    private SyncResultReceiver syncResultReceiver;

    private HandlerThread mHandlerThread;
    private Handler mHandler;
    private static final int MSG_SYNC_TIME = 0X01;
    private static final int MSG_SYNC_LANGUAGE = 0X02;

    /**
     * Message id of the latest time request that was sent. It starts at 0 and changes only when
     * sendCmd returns a non-negative id, so after a failed send a reply to the earlier request is
     * still accepted.
     */
    private long reqIdOfSyncTime;
    /**
     * Same role for language requests, compared in recvSyncLanguageResult.
     */
    private long reqIdOfSyncLanguage;


    private static Object gInstanceLock = new  Object();
    /**
     * Returns the one shared instance, creating it on first call; the instance does no work until
     * init is called.
     */
    public static synchronized SyncLogic getInstance(){
        if(instance==null){
            synchronized (gInstanceLock) {
                if(instance==null){
                    instance = new SyncLogic();
                }
            }
        }
        return instance;
    }

    /**
     * Starts the worker thread and builds mHandler on its looper before registering the receivers,
     * so a broadcast arriving right after registration finds a handler to post to. Calling
     * syncTimeToWatch before init fails because mHandler is still null.
     */
    public void init(){
        mHandlerThread = new HandlerThread(WORK_THREAD);
        mHandlerThread.start();

        mHandler = new Handler(mHandlerThread.getLooper(),this);
        
        registSyncResultReceiver();
        registTimeRelevantReceiver();
    }

    private TimeRelevantReceiver timeRelevantReceiver;

    private void registSyncResultReceiver(){
        syncResultReceiver = new SyncResultReceiver();
        IntentFilter filter = new IntentFilter();

        filter.addAction(ACTION_SYNC_LANGUAGE_RESULT);
        filter.addAction(ACTION_SYNC_TIME_RESULT);

        GlobalObj.g_appContext.registerReceiver(syncResultReceiver, filter);
    }

    private void registTimeRelevantReceiver(){
        timeRelevantReceiver = new TimeRelevantReceiver();
        IntentFilter filter  = new IntentFilter();

        filter.addAction("Action.Tws.device_connected");
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        GlobalObj.g_appContext.registerReceiver(timeRelevantReceiver, filter);
    }


    /**
     * Posts MSG_SYNC_TIME so the request is built on the worker thread; repeated calls queue one
     * message each, handled in order.
     */
    public void syncTimeToWatch(){
        mHandler.sendEmptyMessage(MSG_SYNC_TIME);
    }

    private void syncLanguageToWatch(){
        mHandler.sendEmptyMessage(MSG_SYNC_LANGUAGE);
    }

    /**
     * Runs on the worker thread, so time and language requests are built and sent one at a time in
     * posting order. Returning false lets the Handler run its own handleMessage as well, which a
     * plain Handler leaves empty.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch(msg.what){
            case MSG_SYNC_TIME:
                handleSyncTimeReq();
                break;
            case MSG_SYNC_LANGUAGE:
                handleSyncLanguageReq();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Collects the zone id, raw offset, current time and the 12/24-hour setting, then sends them
     * to the connected watch; nothing is sent if the zone id is empty or no watch is connected.
     */
    private void handleSyncTimeReq(){
        String strSysTimeZone = getSysTimeZone();
        // Raw offset in milliseconds, without daylight saving: a zone at UTC+8 gives 8 × 3600 ×
        // 1000 = 28800000.
        int offset = getTimeZoneOffset();
        long lSysMillis = getSysTimeMillisecond();
        boolean is24Hour = DateFormat.is24HourFormat(GlobalObj.g_appContext);

        if(TextUtils.isEmpty(strSysTimeZone)){
            QRomLog.d(TAG,"system timeZone is empty");
            return ;
        }else {
            QRomLog.d(TAG,"timeZone = " + strSysTimeZone + ", offset = "+ offset + ", sysMills = "+ lSysMillis + ", is24Hour = "+ is24Hour);
        }

        Device oConnectedDev = DevMgr.getInstance().connectedDev();

        if(oConnectedDev==null){
            QRomLog.e(TAG," handleSyncTimeReq : no connected device");
            return;
        }

        SyncTimeReq syncTimeReq = new SyncTimeReq(strSysTimeZone,lSysMillis, offset, is24Hour);
        // 28: command id of the time sync request
        long lMsgId = MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_SYNC_TIME,syncTimeReq,null);
        QRomLog.d(TAG,"send SyncTimeReq");
        // A negative id marks a failed send. Each valid id overwrites reqIdOfSyncTime, so after
        // two quick sends only the reply to the second passes the check in recvSyncTimeResult.
        if(lMsgId<0){
            QRomLog.e(TAG,"send SyncTimeReq fail, mReqIdOfWechat < 0");
        }else {
            reqIdOfSyncTime = lMsgId;
        }

    }

    private void handleSyncLanguageReq(){
        // Reads language and country from the app's current configuration locale.
        Configuration configuration = GlobalObj.g_appContext.getResources().getConfiguration();
        String language =  configuration.locale.getLanguage();
        String country =   configuration.locale.getCountry();
        if(TextUtils.isEmpty(language)){
            QRomLog.e(TAG,"language is empty");
            return;
        }

        // Only logged: the request still goes out with a null country.
        if(country==null){
            QRomLog.e(TAG,"country is null");
        }

        Device oConnectedDev = DevMgr.getInstance().connectedDev();
        if(oConnectedDev==null){
            QRomLog.e(TAG," handleSyncLanguageReq : no connected device");
            return;
        }

        SyncLanguageReq syncLanguageReq = new SyncLanguageReq(language,country);
        // 30: command id of the language sync request
        long lMsgId =  MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_SYNC_LANGUAGE,syncLanguageReq,null);
        QRomLog.d(TAG,"send SyncLanguageReq");
        // Same id rule as for time: only a non-negative id replaces reqIdOfSyncLanguage.
        if(lMsgId<0){
            QRomLog.e(TAG,"send SyncTimeReq fail, mReqIdOfWechat < 0");
        }else {
            reqIdOfSyncLanguage = lMsgId;
        }
    }

    /**
     * Returns the default zone's id string, such as Europe/London.
     */
    private String getSysTimeZone(){
        TimeZone timeZone = TimeZone.getDefault();
        String strTimeZoneId =timeZone.getID();
        QRomLog.d(TAG,"strTimeZoneId = "+ strTimeZoneId);
        return strTimeZoneId;
    }

    private int getTimeZoneOffset(){
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getRawOffset();

    }

    private long getSysTimeMillisecond(){
        return System.currentTimeMillis();
    }


    /**
     * A new connection syncs both time and language, while a clock or zone change resyncs only the
     * time.
     */
    private class TimeRelevantReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("Action.Tws.device_connected")){
                syncTimeToWatch();
                syncLanguageToWatch();
            }else if(intent.getAction().equals(Intent.ACTION_TIME_CHANGED)){
                syncTimeToWatch();
            }else if (intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED)){
                syncTimeToWatch();
            }
        }
    }

    /**
     * Receives the reply broadcasts sent by SyncResultHandler and routes each one by action to its
     * matching recv method.
     */
    private class SyncResultReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(ACTION_SYNC_TIME_RESULT)){
               recvSyncTimeResult(intent);
            }else if(intent.getAction().equals(ACTION_SYNC_LANGUAGE_RESULT)){
                recvSyncLanguageResult(intent);
            }
        }
    }

    /**
     * Reads the SyncTimeResult from KEY_RESULT and drops it if it is missing or if its
     * CmdIdRespondTo differs from reqIdOfSyncTime, which filters out replies to older or unknown
     * requests.
     */
    public void recvSyncTimeResult(Intent intent){
        SyncTimeResult syncTimeResult = (SyncTimeResult)intent.getSerializableExtra(KEY_RESULT);

        if(syncTimeResult==null){
            QRomLog.e(TAG, "syncTimeResult is null");
            return;
        }

        long rspResId                   = syncTimeResult.getOInternalRespondHead().CmdIdRespondTo;
        if(rspResId != reqIdOfSyncTime)
        {
            QRomLog.e(TAG, "rspResId != reqId");
            return;
        }

        // Codes 0 and 1 are logged as success and failure; any other value falls through with no
        // action.
        switch (syncTimeResult.enumErrCode){
            case 0:
                QRomLog.d(TAG, "sycn time result suc!");
                break;
            case 1:
                QRomLog.d(TAG, "syncTime result fail");
                break;
        }

    }

    /**
     * Same checks as recvSyncTimeResult, made against reqIdOfSyncLanguage.
     */
    public void recvSyncLanguageResult(Intent intent){
        SyncLanguageResult syncLanguageResult = (SyncLanguageResult) intent.getSerializableExtra(KEY_RESULT);
        if(syncLanguageResult==null){
            QRomLog.e(TAG,"syncLanguageResult is null");
            return ;
        }

        long rspResId = syncLanguageResult.getOInternalRespondHead().CmdIdRespondTo;
        if(rspResId != reqIdOfSyncLanguage){
            QRomLog.e(TAG,"rspResId != reqId");
            return ;
        }

        switch (syncLanguageResult.enumErrCode){
            case 0:
                QRomLog.d(TAG,"sync language result suc!");
                break;
            case 1:
                QRomLog.d(TAG,"sync language result fail!");
                break;
        }
    }
}
