/*
 * Keeps the watch in step with the phone's WeChat SDK switch. The singleton, built on the first
 * getInstance call, subscribes to switch changes and registers two broadcast receivers on the
 * application context. A switch change or a device-connected broadcast marks the preference as
 * unsynced, reads the current switch state and sends it as a command to the connected device. A
 * result broadcast whose request id matches the last sent id then marks the preference as synced,
 * so mReqIdOfWechat is the state shared between the send path and the result receiver.
 */
package com.tencent.tws.phoneside.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.WechatSwitcherData;

import qrom.component.log.QRomLog;

/**
 * 微信SDK开关 数据同步类，用户上报移动端处于连接状态时，初始化默认状态值，和运行时监测到用户开关按钮时，进行数据同步到
 * 手表端
 *
 */
public class WechatSDKSwitcherSyncer implements WechatSDKSwitcherRetriever.IWechatSwitcherListener{
    private static final String TAG = "WechatSDKSwitcherSyncer";
    private static final String WECHAT_SYNC_RESULT_ACTION = "Action.tws.wechatSwticherSyncRsp";  // 同步结果反馈 action
    private static final String KEY_WECHAT_SYNC_VALUE = "key_wechat_sync_value";  //preference 同步状态key

    /**
     * Values stored under KEY_WECHAT_SYNC_VALUE: unsynced is written before every send attempt,
     * and synced only after a matching result broadcast.
     */
    private static final int SYNC_STATUS_SYNCED = 0;
    private static final int SYNC_STATUS_UN_SYNCED = 1;

    /**
     * The watch value is inverted relative to a boolean, so 0 means enabled and 1 means disabled.
     */
    private static final int WECHAT_SDK_ENABLE = 0;   //同步 手表层 , sdk 打开.  传递0
    private static final int WECHAT_SDK_DISABLE = 1;   //同步 手表层 , sdk 关闭.  传递1
    
    /**
     * Request id returned by the most recent sendCmd. Each send overwrites it, so a reply to an
     * earlier request no longer matches and is only logged. It is left unchanged when no device is
     * connected.
     */
    private long mReqIdOfWechat;
    private WechatSDKSwitcherRetriever mSdkManager;
    private SwitcherSyncResultReceiver mSyncReceiver;
    private BlueConnectReceiver mBlueReceiver;

    private SharedPreferences mSharedPreferences;

    /**
     * INSTANCE is created when the holder class is first loaded, that is, on the first getInstance
     * call, and JVM class initialisation makes that creation thread-safe.
     */
    private static class SingletonHolder{
        private static WechatSDKSwitcherSyncer INSTANCE = new WechatSDKSwitcherSyncer();
    }
    public static WechatSDKSwitcherSyncer getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * initData must run first, because the listener and receivers registered afterwards call into
     * syncToWatch, which uses mSdkManager and mSharedPreferences.
     */
    private WechatSDKSwitcherSyncer(){
        QRomLog.i(TAG, "WechatSDKSwitcherSyncer begin init !!");
        initData();
        registWechatSDKSwitcherListener();
        registBluConnectReceiver();
        reigstSyncResultReceiver();
    }

    private void initData(){
        mSharedPreferences = GlobalObj.g_appContext.getSharedPreferences("wechat_switcher", Context.MODE_PRIVATE);
        mSdkManager = WechatSDKSwitcherRetriever.getInstance();
    }

    private void reigstSyncResultReceiver(){
        QRomLog.i(TAG, "WechatSDKSwitcherSyncer reigstSyncResultReceiver !!");
        mSyncReceiver = new SwitcherSyncResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(WECHAT_SYNC_RESULT_ACTION);
        GlobalObj.g_appContext.registerReceiver(mSyncReceiver, filter);
    }

    private void registBluConnectReceiver(){
        QRomLog.i(TAG, "WechatSDKSwitcherSyncer registBluConnectReceiver !!");
        mBlueReceiver = new BlueConnectReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("Action.Tws.device_connected");
        GlobalObj.g_appContext.registerReceiver(mBlueReceiver, filter);
    }

    private void registWechatSDKSwitcherListener(){
        QRomLog.i(TAG, "WechatSDKSwitcherSyncer registWechatSDKSwitcherListener !!");
        WechatSDKSwitcherRetriever.getInstance().registWechatSwitcherListener(this);
    }

    /**
     * The flag is cleared before sending, so a send that fails, finds no device or never gets a
     * reply leaves the preference unsynced. The boolean result of syncToWatchImpl is not used
     * here.
     */
    private void syncToWatch(){
        setUnSyncedToPreference();
        syncToWatchImpl();
    }

    /**
     * Returns true only when a device is connected and sendCmd returns a non-negative id. For
     * example, with the switch enabled it sends value 0.
     */
    private boolean syncToWatchImpl(){
        int value = WECHAT_SDK_DISABLE;
        boolean syncSucc = false;
        if(mSdkManager.isWechatSDKEnable()){
            value = WECHAT_SDK_ENABLE;
        }
        QRomLog.i(TAG, "syncToWatchImpl , begin sync to watch , value : " + value);
        
        WechatSwitcherData data = new WechatSwitcherData(value);

        Device oConnectedDev = DevMgr.getInstance().connectedDev();
        
        // With no connected device nothing is sent, and the preference stays unsynced until a
        // later connect broadcast retries.
        if (oConnectedDev == null) {
            QRomLog.i(TAG, "syncToWatchImpl , but blue not connect !!! ignore ");
        } else {
            // Sends command 9020 with the switcher payload and a null last argument, and keeps the
            // returned id for matching against the result broadcast.
            mReqIdOfWechat = MsgSender.getInstance().sendCmd(oConnectedDev,
                    9020,
                    data, null);
            if (mReqIdOfWechat >= 0) {
                syncSucc = true;
            }
        }
        
        return syncSucc;
    }

    private void updatePreference(int value){
        SharedPreferences.Editor editRef =  mSharedPreferences.edit();
        editRef.putInt(KEY_WECHAT_SYNC_VALUE, value);
        // commit writes synchronously on the calling thread, so the flag is on disk before the
        // send starts.
        editRef.commit();
    }

    private void setUnSyncedToPreference(){
        updatePreference(SYNC_STATUS_UN_SYNCED);
    }

    private void setSyncedToPreference(){
        updatePreference(SYNC_STATUS_SYNCED);
    }

    /**
     * Both callbacks do the same thing, because syncToWatchImpl reads the current switch state
     * instead of relying on the event.
     */
    @Override
    public void onWechatSwitcherClosed() {
        QRomLog.i(TAG, "onWechatSwitcherClosed , begin sync to watch !!");
        syncToWatch();
    }

    @Override
    public void onWechatSwitcherOpended() {
        QRomLog.i(TAG, "onWechatSwitcherOpended , begin sync to watch !!");
        syncToWatch();
    }

    /**
     * 接收手机连接 接收器
     *
     */
    private class BlueConnectReceiver extends BroadcastReceiver {
        /**
         * Resends on every connect, so the watch picks up switch changes made while it was
         * disconnected.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String strAction = intent.getAction();
            if (strAction.equalsIgnoreCase("Action.Tws.device_connected")) {
                QRomLog.i(TAG, "BlueConnectReceiver , begin sync to watch !!");
                syncToWatch();
            }
        }
    }

    /**
     * 接收同步成功 接收器
     *
     */
    private class SwitcherSyncResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String strAction = intent.getAction();
            if (strAction.equalsIgnoreCase(WECHAT_SYNC_RESULT_ACTION)) {
                QRomLog.i(TAG, "switcherSyncResultReceiver , begin update preference value synced !!");
                // Defaults to 0 when the extra is missing, which then matches only if the last
                // request id happened to be 0.
                long lReqIdRespondTo = intent.getLongExtra("Result", 0);
                if (mReqIdOfWechat  != lReqIdRespondTo){
                    Log.e(TAG, "lReqIdRespondTo != m_nReqIdOfWeChat");
                } else { //同步成功
                    setSyncedToPreference();
                }
            }
        }

    }

}
