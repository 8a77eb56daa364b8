/*
 * Keeps a phone-side record of the paired watch for the health feature and sends two WUP requests
 * to the health server: a device-bind report carrying ROM and login account info, and a QCode
 * request carrying ROM info. A single instance is created on the first getInstance call. It
 * registers a receiver for device connect and disconnect broadcasts, subscribes to account
 * changes, and starts one HandlerThread whose handler runs the network and preference work off the
 * caller's thread. On each connect broadcast the receiver compares the stored device id with the
 * last connected watch and drops the cached device type and QR code when they differ. While no
 * device type is stored it requests the QCode, plus the bind report unless the fresh-binding flag
 * is set, and it always schedules the send alarm three seconds later.
 */
package com.tencent.tws.phoneside.healthkit;

import TRom.GetDeviceQCodeReq;
import TRom.ReportDeviceBindReq;
import TRom.RomAccountInfo;
import TRom.RomBaseInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;

import com.qq.jce.wup.UniPacket;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.WeChatUserInfo;
import com.tencent.tws.phoneside.framework.RomBaseInfoHelper;
import com.tencent.tws.phoneside.framework.WatchDeviceInfoHelper;
import com.tencent.tws.phoneside.market.wup.WatchMarketWupDataFactory;
import com.tencent.tws.util.DateUtil;

import java.util.HashMap;
import java.util.Map;

import qrom.component.log.QRomLog;

/**
 * 健康设备信息&QCODE请求处理
 */
public class HealthDeviceInfoHandler {

    private static final String TAG ="HealthDeviceInfoHandler";
    /**
     * Delay in milliseconds (3 × 1000 = 3000) before triggerSendDataAlarm asks
     * HealthSendSvrReceiversManager to set its alarm.
     */
    private static final long DELAY_SEND_SERVER_PERIOD = 3*1000;

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile HealthDeviceInfoHandler mHealthDeviceInfoHandler ;
    /**
     * Worker thread and its handler are created by initHandler and never stopped here, so every
     * task posted by this class runs one after another, in posting order, on this single thread.
     */
    private  HandlerThread handlerThread = null;
    private  Handler mWorkerHandler = null;
    private DeviceConnectForHealthReceiver  mDeviceConnectReceiver;
    private Context mContext;

    /**
     * Keys of the extension map that convert2NewRomInfo attaches to RomBaseInfo: the watch QUA and
     * the watch device id.
     */
    private static final String HEALTH_DATA_WATCH_INFO_KEY = "W-QUA";
    private static final String HEALTH_DATA_ERDT_WATCH_KEY = "WID";
    /**
     * Server name, function names and request parameter name handed to createReqUnipackage when
     * building the two WUP packets.
     */
    private static final String HEALTH_DATA_SERVER_NAME = "device";
    private static final String HEALTH_DATA_FUNCTION_PUSH_INFO_NAME = "reportDeviceBind";
    private static final String HEALTH_DATA_REQ_NAME = "req";
    private static final String HEALTH_DATA_FUNCTION_COMMIT_NAME = "getDeviceQCode";
    private AccountManager.IAccountListener iAccountListener;

    /**
     * The flag is only logged; the stored binding information is cleared whatever its value.
     */
    public void setDeviceUnPairFlag(boolean flag){
        clearSpInfo();
        QRomLog.d(TAG, "healthsend2weixin setDeviceUnPairFlag:" + flag);

    }

    /**
     * mContext must be set before registering the receiver, which uses it; the listener and the
     * receiver call initHandler themselves if mWorkerHandler is still null.
     */
    private HealthDeviceInfoHandler(Context context){
        mContext = context;
        registerDeviceConnectReceiver();
        addAccountObserver();
        initHandler();
    }

    /**
     * The Context from the first call is kept for the life of the instance; contexts passed on
     * later calls are ignored.
     */
    public static HealthDeviceInfoHandler getInstance(Context context){
        if(mHealthDeviceInfoHandler == null){
            synchronized (HealthDeviceInfoHandler.class){
                if(mHealthDeviceInfoHandler == null){
                    mHealthDeviceInfoHandler = new HealthDeviceInfoHandler(context);
                }
            }
        }

        return mHealthDeviceInfoHandler;
    }

    /**
     * The thread is created only once; getLooper waits until the started thread has prepared its
     * looper, and the handler is built only when a looper is returned.
     */
    private void initHandler(){
        if(handlerThread == null){
            handlerThread = new HandlerThread(TAG);
            handlerThread.start();
            if(handlerThread.getLooper()!= null){
                mWorkerHandler = new Handler(handlerThread.getLooper());
            }
        }
    }

    /**
     * 推送设备绑定和账户信息
     */
    public void sendDeviceInfo(){
        // With no network the bind report is dropped outright, not queued for later;
        // sendGetDeviceQCodeReq has no such check.
        boolean isnet = HealthSendSvrReceiversManager.getInstance(GlobalObj.g_appContext).isNetConnect();
        if(!isnet){
            QRomLog.d(TAG, "healthsend2weixin sendDeviceInfo isnet:" + isnet);
            return;
        }
        if(mWorkerHandler == null) initHandler();

        if(mWorkerHandler != null){
            mWorkerHandler.post(new Runnable() {
                @Override
                public void run() {

                    // Runs on the worker thread; convert2NewRomInfo changes romInfo in place, and
                    // the task stops if ROM info or the login account is missing, so no report is
                    // sent while logged out.
                    RomBaseInfo romInfo = RomBaseInfoHelper.getRomBaseInfo();
                    convert2NewRomInfo(romInfo);
                    if(romInfo == null){
                        return;
                    }

                    RomAccountInfo accountInfo = AccountManager.getInstance().getLoginAccountIdInfo();
                    if (accountInfo == null) {
                        return;
                    }
                    // Pairs the ROM info with the account, then sends it once through
                    // HealthDataWubManager in push-info mode, without retry.
                    ReportDeviceBindReq reportDeviceBindReq = new ReportDeviceBindReq(romInfo, accountInfo);
                    UniPacket unipacket = WatchMarketWupDataFactory.getInstance()
                            .createReqUnipackage(HEALTH_DATA_SERVER_NAME, HEALTH_DATA_FUNCTION_PUSH_INFO_NAME, HEALTH_DATA_REQ_NAME, reportDeviceBindReq);
                    if (unipacket != null){
                        HealthDataWubManager manager = HealthDataWubManager.getInstance();
                        manager.requestWupNoRetry(HealthDataWubManager.FROM_MODE_ITYPE_PUSH_INFO, HealthDataWubManager.OPERATE_TYPE_SYNC_PUSH_DEVICE_ACCOUNT_INFO, unipacket);
                    }
                    QRomLog.d(TAG, "healthsend2weixin push device and account info");

                }
            });
        }
    }

    /**
     * 请求设备QCode
     */
    public void sendGetDeviceQCodeReq(){
        // Posted whenever a handler exists, with no network check.
        if(mWorkerHandler == null) initHandler();

        if(mWorkerHandler != null){
            mWorkerHandler.post(new Runnable() {
                @Override
                public void run() {

                    RomBaseInfo romInfo = RomBaseInfoHelper.getRomBaseInfo();

                    convert2NewRomInfo(romInfo);
                    if(romInfo == null){
                        return;
                    }
                    // The QCode request carries only the ROM info with its watch extension, no
                    // account.
                    GetDeviceQCodeReq getDeviceQCodeReq = new GetDeviceQCodeReq(romInfo);
                    UniPacket unipacket = WatchMarketWupDataFactory.getInstance()
                            .createReqUnipackage(HEALTH_DATA_SERVER_NAME, HEALTH_DATA_FUNCTION_COMMIT_NAME, HEALTH_DATA_REQ_NAME, getDeviceQCodeReq);
                    if (unipacket != null){
                        HealthDataWubManager manager = HealthDataWubManager.getInstance();
                        manager.requestWupNoRetry(HealthDataWubManager.FROM_MODE_ITYPE, HealthDataWubManager.OPERATE_TYPE_SYNC_GET_DEVICE_QCODE, unipacket);
                    }

                    QRomLog.d(TAG, "healthsend2weixin sendGetDeviceQCodeReq time:"+ DateUtil.getTimeDayString(System.currentTimeMillis()));

                }
            });
        }
    }
    
    /**
     * 监听蓝牙连接状态，注册监听
     */
    public void registerDeviceConnectReceiver(){
        // Three TWS actions are registered, but onReceive acts only on active disconnect and
        // connect; the passive disconnect action is received and ignored.
        mDeviceConnectReceiver = new  DeviceConnectForHealthReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("Action.Tws.device_active_disconnected");
        filter.addAction("Action.Tws.device_passive_disconnected");
        filter.addAction("Action.Tws.device_connected");
        mContext.registerReceiver(mDeviceConnectReceiver, filter);
    }

    /**
     * 解除蓝牙连接状态监听注册
     */
    public void unregisterDeviceConnectReceiver(){
        // Skips unregistering when no receiver was ever created.
        if(mDeviceConnectReceiver != null)
            mContext.unregisterReceiver(mDeviceConnectReceiver);
    }

    /**
     * 为健康业务在romInfo的扩展数据中加入手表的QUA和设备id
     */
    private RomBaseInfo convert2NewRomInfo(RomBaseInfo romInfo){
        // Returns null without touching romInfo when it or the connected device is missing; both
        // callers ignore the return value and rely on the in-place changes.
        if(romInfo == null){
            return null;
        }

        Device oDev = DevMgr.getInstance().connectedDev();
        if(oDev == null){
            return null;
        }
        // The extension type is set before the map is filled, so it stays set even when the map is
        // not attached.
        romInfo.eExtDataType = 1;
        Map<String,String> map = new HashMap<>();
        // Device id comes from the last connected watch, while the QUA comes from the info of the
        // currently connected device and may be stored as null.
        if(WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo()!=null){
            //设备id
            String deviceid = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;
            WatchDeviceInfo watchDeviceInfo = WatchDeviceInfoHelper.getInstance().getWatchDeviceInfo(DevMgr.getInstance().connectedDev());
            //设备qua
            String quaStr = null;
            if(watchDeviceInfo != null){
                quaStr = watchDeviceInfo.m_strQua;
            }
            map.put(HEALTH_DATA_WATCH_INFO_KEY,quaStr);
            // The map, QUA included, is attached only when a device id exists.
            if(deviceid == null){
                QRomLog.e(TAG,"deviceId is null,checkout blue device");
            }else{
                map.put(HEALTH_DATA_ERDT_WATCH_KEY, deviceid);
                romInfo.setMExtData(map);
            }
        }
        return romInfo;
    }

    /**
     * 延迟三秒后设置向服务器发送数据的闹钟
     */
    public void triggerSendDataAlarm(){
        // The alarm is set 3000 ms later on the worker thread; postDelayed only queues the task.
        if(mWorkerHandler == null) initHandler();

        mWorkerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                HealthSendSvrReceiversManager mSendSvrReceiversManager = HealthSendSvrReceiversManager.getInstance(mContext);
                mSendSvrReceiversManager.setSendSrvAlarm();
            }
        }, DELAY_SEND_SERVER_PERIOD);
    }

    /**
     * 监听账户变化，账号变更时清除原账户的健康数据，退出登录时清除本地信息
     */
    private void addAccountObserver() {
        // Only onAccountUpdate and onLogout do anything; every other callback is empty.
        iAccountListener = new AccountManager.IAccountListener() {

            @Override
            public void onAccountUpdate(String uin){
                // The stored last account decides whether data is wiped: with nothing stored the
                // uin is just recorded; stored "A" and uin "B" records B and clears step and
                // heart-rate data; uin "A" again does nothing.
                String last_Account = HealthDeviceInfoPreference.getString(mContext, "health_sp_last_login_account");
                if(last_Account == null || last_Account != null && !last_Account.equals(uin)){
                    HealthDeviceInfoPreference.putString(mContext, "health_sp_last_login_account", uin);

                    //登录账号发生变更，清除原账户登录所对应的健康数据
                    if(last_Account != null && !last_Account.equals(uin)){
                        QRomLog.d(TAG, "healthsend2weixin accountInfo:" + last_Account + " uin:" + uin);
                        // Step data and heart-rate data are held by separate handlers, so each
                        // clears its own store.
                        HealthDataHandler.getInstance().clearCurrentAccountHealthData();
                        HealthHeartRateDataHandler.getInstance().clearCurrentAccountHealthData();
                    }
                }
              
            }

            @Override
            public void onNeedRelogin(int loginType){

            }

            @Override
            public void onFirstLoginSuccess(int loginType){

            }

            @Override
            public void onWXGetUserInfoSuc(WeChatUserInfo weChatUserInfo){

            }

            @Override
            public void onWXRevMsgNotSupport(){

            }

            @Override
            public void onWXGetAccessTokenResult(long lReqId, boolean bSuc){

            }

            @Override
            public void onWXRTokenExpireOfMsg(){

            }

            @Override
            public void onWXCanGetATokenWithNewAccount(String strAccountOpenId){

            }

            @Override
            public void onLogout(){

                QRomLog.d(TAG, "healthsend2weixin account onLogout");
                // Logout resets the binding preferences but keeps the last login account, so a
                // later login with a different account still triggers the data wipe.
                clearSpInfo();
            }

            @Override
            public void onQQLoginFail(String errMsg){

            }

            @Override
            public void onQQRefreshToken() {

            }
        };
        AccountManager.getInstance().addAccountListener(iAccountListener);

    }

    /**
     * 取消绑定，清除本地相关信息
     */
    private void clearSpInfo(){
        // Preference writes run on the worker thread, after any send tasks already queued there.
        if(mWorkerHandler == null) initHandler();
        mWorkerHandler.post(new Runnable() {
            @Override
            public void run() {
                // With the fresh-binding flag false, the next connect sends the bind report again.
                HealthDeviceInfoPreference.putBoolean(mContext, "health_sp_fresh_banding_flag", false);


                // A goal of -1 is written only when the stored value differs.
                int goal = HealthDeviceInfoPreference.getInt(GlobalObj.g_appContext,
                    "health_sp_goal_value");
                if(goal != -1)
                    HealthDeviceInfoPreference.putInt(GlobalObj.g_appContext, "health_sp_goal_value", -1);


                // Device type and QR code are cleared together, and only when a type is stored; a
                // null type is what makes the connect handler request a new QCode.
                String device_type = HealthDeviceInfoPreference.getString(mContext, "health_sp_sdevicetype");
                if(device_type!=null){
                    HealthDeviceInfoPreference.putString(mContext, "health_sp_sdevicetype", null);
                    HealthDeviceInfoPreference.putString(mContext, "health_sp_qrcode", null);
                }

                HealthDeviceInfoPreference.putBoolean(GlobalObj.g_appContext, "health_sp_new_dm_dma", false);
                HealthDeviceInfoPreference.putInt(GlobalObj.g_appContext, "health_sp_last_step_value", -1);
                HealthDeviceInfoPreference.putLong(GlobalObj.g_appContext, "health_sp_last_step_time", -1L);

                QRomLog.d(TAG,"healthsend2weixin clear device and account info");
            }
        });
    }

    /**
     * 监听设备的连接状态的广播
     */
    private class DeviceConnectForHealthReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The flag is read once, before branching, and later used to decide whether the bind
            // report is sent.
            boolean isBandingFlag = HealthDeviceInfoPreference.getBoolean(mContext, "health_sp_fresh_banding_flag", false);
            if(intent.getAction().equals("Action.Tws.device_active_disconnected")){
                QRomLog.d(TAG, "healthsend2weixin blue device disconnect time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
            }else if(intent.getAction().equals("Action.Tws.device_connected")){
                QRomLog.d(TAG, "healthsend2weixin blue device connect size:" + HealthDataHandler.getInstance().getAllNotSendHealthData().getHealthDatas().size()+" time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));

                //判断蓝牙连接，若不相同，则重置QCODE\设备类型

                String deviceid = HealthDeviceInfoPreference.getString(mContext,  "health_sp_sdeviceid");
                // The cached type and QR code are dropped only when both ids exist and the stored
                // id does not end with the new one; stored "X12" and new "12" count as the same
                // device.
                String newDeviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;

                if(deviceid != null) {
                    if(newDeviceId != null) {
                        if (!deviceid.endsWith(newDeviceId)) {
                            HealthDeviceInfoPreference.putString(mContext, "health_sp_sdeviceid", newDeviceId);


                            String device_type = HealthDeviceInfoPreference.getString(mContext, "health_sp_sdevicetype");
                            if (device_type != null) {
                                HealthDeviceInfoPreference.putString(mContext, "health_sp_sdevicetype", null);
                                HealthDeviceInfoPreference.putString(mContext, "health_sp_qrcode", null);
                            }
                        }
                    }
                }else{
                    // On the first connection the id is just recorded and nothing is cleared.
                    if(newDeviceId != null) {
                        HealthDeviceInfoPreference.putString(mContext, "health_sp_sdeviceid", newDeviceId);

                    }
                }

                //判断获取设备qcode信息
                String device_type = HealthDeviceInfoPreference.getString(mContext, "health_sp_sdevicetype");
                // No stored device type means no QCode answer yet, so it is requested; the bind
                // report goes too unless the fresh-binding flag is true.
                if(device_type == null){
                    sendGetDeviceQCodeReq();
                    if(!isBandingFlag){
                        sendDeviceInfo();
                    }
                }

                // Scheduled on every connect, whatever the QCode state.
                triggerSendDataAlarm();
            }
        }
    }
}
