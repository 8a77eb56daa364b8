/*
 * Receives server replies to health requests and handles each one on a private background thread.
 * onReceiveAllData queues the raw reply bytes on the worker handler, which decodes them as a GBK
 * UniPacket and picks a handler by operation type. Depending on the reply, the handlers store the
 * device type and QR code in preferences, mark pending health or heart-rate records as sent,
 * refresh the access token, or resend the device/account info. Failed requests tagged
 * FROM_MODE_ITYPE_PUSH_INFO share that resend counter with the device/account reply handler. An
 * account listener resubmits unsent health data when a WeChat token is obtained or a QQ token is
 * refreshed.
 */
package com.tencent.tws.phoneside.healthkit;

import TRom.GetDeviceQCodeRsp;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.qq.jce.wup.UniPacket;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.WeChatUserInfo;
import com.tencent.tws.util.DateUtil;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomComponentWupManager;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

public class HealthDataWubManager extends QRomComponentWupManager{

    public static final String CHARSET_UFT8 = "UTF8";
    /**
     * decodePacket sets this charset on every incoming packet, so replies are read as GBK text.
     */
    public static final String CHARSET_GBK = "GBK";

    public static final int HEALTH_GET_DEVICE_INFO_OK = 0; //健康_设备信息

    public static final String REQ_KEY = "stReq";
    public static final String RSP_KEY = "stRsp";
    /**
     * The device-info handler reads the QR-code reply body under this same name, written there as
     * a literal.
     */
    public static final String RSP_HEALTH_KEY = "rsp";

    public static final int FROM_MODE_ITYPE = 19911011;
    /**
     * processError4PushInfo2Srv resends only for errors reported with this model type; other types
     * are ignored there.
     */
    public static final int FROM_MODE_ITYPE_PUSH_INFO = 19911012;

    // 三次重发标志
    private int mCountSendDeviceInfo2Srv = 0;
    /**
     * Once true, neither resend path sends again until clearOverFlowCountFlag(false) is called.
     */
    private boolean isOverFlowCount3 = false;
    /**
     * Trace of consecutive failures: counts go 1, 2, 3, with a resend each time. The fourth
     * failure finds the count at 3, resets it to 0 and sets the overflow flag without resending,
     * so at most three resends happen per cycle.
     */
    private static final int RESEND_OVER_COUNT = 3;

    /**
     * The device/account reply handler refreshes the token on this code; the health and heart-rate
     * handlers use ERT_OPEN_TOKEN_TIMEOUT instead.
     */
    public static final int EDRT_TIKET_TIMEOUT = -4; // time out
    public static final int ERT_OPEN_TOKEN_TIMEOUT = -101; // token error

    /**
     * The counter is not touched here; it was already reset to 0 when the flag was set, so passing
     * false starts a fresh cycle of up to three resends.
     */
    public void clearOverFlowCountFlag(boolean flag) {
        isOverFlowCount3 = flag;
    }


    /**
     * Also used as the name of the worker HandlerThread.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * volatile lets the double-checked lock in getInstance see a fully constructed instance
     * without locking on every call.
     */
    private static volatile HealthDataWubManager INSTANCE = null;
    /**
     * A zero-length array used only as the monitor for creating the singleton.
     */
    private static final byte[] gSyncCode = new byte[0];

    public static final int OPERATE_TYPE_SYNC_GET_DEVICE_QCODE = 1;//获得设备的二维码等信息
    public static final int OPERATE_TYPE_SYNC_PUSH_HEALTH_DATA = 2;//推送健康数据
    public static final int OPERATE_TYPE_SYNC_PUSH_DEVICE_ACCOUNT_INFO = 3;//推送设备与用户信息

    public static final int OPERATE_TYPE_SYNC_PUSH_HEARTRATE_DATA = 1001;//推送心率数据

    /**
     * Used with HEALTH_DATA_SEND_STATUS_SUC as the from/to pair when marking stored records as
     * delivered.
     */
    private static final int HEALTH_DATA_SEND_STATUS_DEPENDING = 0; //等待发送
    private static final int HEALTH_DATA_SEND_STATUS_SUC = 1; //发送成功

    /**
     * Only the first caller that finds INSTANCE null inside the lock runs the constructor, so the
     * thread and the account listener are set up once.
     */
    public static HealthDataWubManager getInstance() {
        if (INSTANCE == null) {
            synchronized (gSyncCode) {
                if (INSTANCE == null) {
                    INSTANCE = new HealthDataWubManager();
                }
            }
        }
        return INSTANCE;
    }

    private AccountManager.IAccountListener mIAccountListener;
    private HealthDataWubManager() {

        // Registers this manager with the wup component framework so that the onReceive callbacks
        // below are delivered to it.
        super.startup(GlobalObj.g_appContext);

        HandlerThread health_sender_thread = new HandlerThread(TAG);
        // getLooper waits until the started thread has prepared its looper, so the handler is
        // bound to the background thread.
        health_sender_thread.start();
        if(health_sender_thread.getLooper() != null){
            workerHandler = new WorkerHandler(health_sender_thread.getLooper());
        }

        // Of all these callbacks, only the WeChat token result and the QQ token refresh do
        // anything. Both resubmit health data that has not been sent.
        mIAccountListener = new AccountManager.IAccountListener() {
            @Override
            public void onLogout() {}

            @Override
            public void onFirstLoginSuccess(int type) {}

            @Override
            public void onNeedRelogin(int type) {

            }

            @Override
            public void onWXCanGetATokenWithNewAccount(String openId) {

            }

            @Override
            public void onAccountUpdate(String openid) {

            }

            @Override
            public void onWXGetAccessTokenResult(long reqId, boolean r) {
                // Resubmits only when a token was actually obtained; a failed attempt leaves the
                // pending data in place.
                if(r) {
                    QRomLog.d(TAG, "healthsend2weixin: onWXGetAccessTokenResult---->commitAllNotSendHealthData");
                    HealthDataSendUtil.getInstance().commitAllNotSendHealthData();
                }
            }

            @Override
            public void onWXRTokenExpireOfMsg() {

            }

            @Override
            public void onWXRevMsgNotSupport() {

            }

            @Override
            public void onQQLoginFail(String reason) {

            }

            @Override
            public void onQQRefreshToken() {
                QRomLog.d(TAG, "healthsend2weixin: onQQRefreshToken---->commitAllNotSendHealthData");
                HealthDataSendUtil.getInstance().commitAllNotSendHealthData();
            }
            @Override
            public void onWXGetUserInfoSuc(WeChatUserInfo info) {

            }

        };
        AccountManager.getInstance().addAccountListener(mIAccountListener);
    }

    WorkerHandler workerHandler;
    private class WorkerHandler extends Handler {

        /**
         * The only message code posted to this handler.
         */
        static final int MSG_DISPATCH = 1;
        public WorkerHandler(Looper looper) {
            super(looper);
        }

        /**
         * Packs the reply into a single Message so decoding and state updates run in order on the
         * worker thread rather than on the caller's thread.
         */
        public void msgDispatch(final byte []data, int operateType, int fromModelType){
            /**
             *  obj存放包体
             *  arg1存放operateType
             *  arg2存放fromModelType
             */
            Message msg = obtainMessage(MSG_DISPATCH, operateType, fromModelType, data);
            msg.sendToTarget();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // An empty body is dropped before decoding, so none of the handlers runs.
            if(((byte[])msg.obj).length == 0){
                QRomLog.d(TAG, "((byte[])msg.obj).length == 0 ");
                return;
            }

            // decodePacket returns null when decoding fails, which is why each handler checks
            // packet for null first.
            UniPacket packet = decodePacket((byte[])msg.obj);

            // Operation types without a case, such as unknown ones, are decoded and then ignored.
            switch(msg.arg1){
                case OPERATE_TYPE_SYNC_GET_DEVICE_QCODE:
                    /* 处理获得设备的二维码等信息 */
                    handleProcess4GetDeviceInfo(packet);
                    break;
                case OPERATE_TYPE_SYNC_PUSH_HEALTH_DATA:
                    /* 处理推送健康数据事件 */
                    handleProcess4SendHealthInfo(packet);
                    break;
                case OPERATE_TYPE_SYNC_PUSH_HEARTRATE_DATA:
                    QRomLog.d(TAG, "heartrate push return... ");
                    handle4SendHeartRateInfo(packet);
                    break;

                case OPERATE_TYPE_SYNC_PUSH_DEVICE_ACCOUNT_INFO:
                    QRomLog.d(TAG, "healthsend2weixin receive device and info ");
                    handlerProcess4PushDeviceAndInfo(packet);
                    break;
            }
        }

        /**
         * 处理推送设备与用户信息的结果
         */
        private void handlerProcess4PushDeviceAndInfo(UniPacket packet) {
            if (packet == null) {
                QRomLog.d(TAG, "handlerProcess2PushDeviceAndInfo packet = null ");
                return;
            }

            // The server result code; if it is missing, the reply is dropped without touching the
            // counter or the preferences.
            Integer s = (Integer) packet.get("");
            if(s == null){
                QRomLog.d(TAG, "handlerProcess2PushDeviceAndInfo s = null");
                return;
            }

            int iHealthRet = s;

            // Read before any update, so it reflects whether an earlier reply already recorded a
            // successful binding.
            boolean isok = HealthDeviceInfoPreference.getBoolean(GlobalObj.g_appContext, "health_sp_fresh_banding_flag", false);

            // On success the binding flag is stored as true, which stops the resends on later
            // failures.
            if (iHealthRet == HEALTH_GET_DEVICE_INFO_OK) {
                QRomLog.d(TAG, "healthsend2weixin push device and info to srv suc");
                /** 成功后将标志位设置为true */
                HealthDeviceInfoPreference.putBoolean(GlobalObj.g_appContext, "health_sp_fresh_banding_flag", true);
            } else {
                QRomLog.d(TAG, "healthsend2weixin handlerProcess2PushDeviceAndInfo iret:" + iHealthRet);
                // A ticket timeout triggers a token refresh but still goes on to the resend logic
                // below.
                if (iHealthRet == EDRT_TIKET_TIMEOUT) {
                    AccountManager.getInstance().refreshLoginAccessToken();
                }

                // A previous success means the info is already bound, so no resend is attempted.
                if (isok) {
                    QRomLog.d(TAG, "healthsend2weixin already save banding flag");
                    return;
                }

                // Same counter logic as processError4PushInfo2Srv; the two paths share the count
                // and the flag.
                if (mCountSendDeviceInfo2Srv == RESEND_OVER_COUNT) {
                    mCountSendDeviceInfo2Srv = 0;
                    isOverFlowCount3 = true;
                } else {
                    if (!isOverFlowCount3) {
                        mCountSendDeviceInfo2Srv++;
                        QRomLog.d(TAG, "healthsend2weixin handlerProcess2PushDeviceAndInfo resend count:" + mCountSendDeviceInfo2Srv);
                        HealthDeviceInfoHandler.getInstance(GlobalObj.g_appContext).sendDeviceInfo();
                    }
                }
            }
            // Reached on success and on every non-zero result, including the paths that resend or
            // stop resending.
            QRomLog.d(TAG, "healthsend2weixin push device and info ok:" + DateUtil.getTimeDayString(System.currentTimeMillis()) + " iHealthRet:" + iHealthRet);
        }

        /**
         * 处理心率包的结果
         * 0 suc
         * -101 token overdue
         */
        private void handle4SendHeartRateInfo(UniPacket packet) {
            if (packet == null) {
                QRomLog.d(TAG, "handle4SendHeartRateInfo packet = null ");
                return;
            }

            Integer s = (Integer) packet.get("");
            if(s == null){
                QRomLog.d(TAG, "handle4SendHeartRateInfo s = null");
                return;
            }

            int iHealthRet = s;
            QRomLog.d(TAG, "handle4SendHeartRateInfo health data send ok time:"
                    + DateUtil.getTimeDayString(System.currentTimeMillis()) + " iHealthRet:" + iHealthRet);

            // Result codes other than 0 and ERT_OPEN_TOKEN_TIMEOUT are only logged, so those
            // records stay pending.
            switch (iHealthRet) {
                case 0:
                    // Moves the stored heart-rate records from pending to sent.
                    HealthHeartRateDataHandler.getInstance().updateHeartRateDeliveryStatus(HEALTH_DATA_SEND_STATUS_DEPENDING, HEALTH_DATA_SEND_STATUS_SUC);
                    break;
                case ERT_OPEN_TOKEN_TIMEOUT:
                    QRomLog.d(TAG, "get version info, account token invalid");
                    AccountManager.getInstance().refreshLoginAccessToken();
                    break;
            }
        }

        private void handleProcess4SendHealthInfo(UniPacket packet) {
            if (packet == null) {
                QRomLog.d(TAG, "handleProcess4SendHealthInfo packet = null ");
                return;
            }

            Integer s = (Integer) packet.get("");
            if(s == null){
                QRomLog.d(TAG, "handleProcess4SendHealthInfo s = null");
                return;
            }

            int iHealthRet = s;
            QRomLog.d(TAG, "healthsend2weixin health data send ok time:"
                    + DateUtil.getTimeDayString(System.currentTimeMillis()) + " iHealthRet:" + iHealthRet);

            switch (iHealthRet) {
                case 0:
                    //using send time
                    HealthSendSvrReceiversManager.getInstance(GlobalObj.g_appContext).updateSendLastTime();
                    HealthDataHandler.getInstance().updateDeliveryStatus(HEALTH_DATA_SEND_STATUS_DEPENDING, HEALTH_DATA_SEND_STATUS_SUC);
                    break;
                case ERT_OPEN_TOKEN_TIMEOUT:
                    QRomLog.e(TAG, "get version info, account token invalid");
                    AccountManager.getInstance().refreshLoginAccessToken();
                    break;
            }
        }

        private void handleProcess4GetDeviceInfo(UniPacket packet) {
            if (packet == null) {
                QRomLog.d(TAG, "handleProcess4GetDeviceInfo packet = null ");
                return;
            }

            Integer s = (Integer) packet.get("");
            if(s == null){
                QRomLog.d(TAG, "handleProcess4GetDeviceInfo s == null");
                return;
            }

            int status = s;
            QRomLog.d(TAG, "healthsend2weixin sendGetDeviceQCodeReq result code:" + status + " time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));

            // A non-zero status leaves the stored device type and QR code unchanged.
            if (status == HEALTH_GET_DEVICE_INFO_OK) {
                GetDeviceQCodeRsp mDeviceQCodeRsp = (GetDeviceQCodeRsp) packet.get("rsp");
                if (mDeviceQCodeRsp != null) {
                    // 存入sp文件中
                    String deviceType = mDeviceQCodeRsp.getSDeviceType();
                    String spDeviceType = HealthDeviceInfoPreference.getString(GlobalObj.g_appContext, "health_sp_sdevicetype");
                    // First time: no stored type yet, so the type and the QR code are saved
                    // together.
                    if (spDeviceType == null) {
                        // 如果空就直接存
                        HealthDeviceInfoPreference.putString(GlobalObj.g_appContext,
                                "health_sp_sdevicetype", deviceType);
                        HealthDeviceInfoPreference.putString(GlobalObj.g_appContext,
                                "health_sp_qrcode", mDeviceQCodeRsp.getSQRcode());
                    } else {
                        // 不为空时，判断如果和需要存入的值一致，就不处理，否则存入
                        if (!spDeviceType.equals(deviceType)) {
                            HealthDeviceInfoPreference.putString(GlobalObj.g_appContext,
                                    "health_sp_sdevicetype", deviceType);
                            HealthDeviceInfoPreference.putString(GlobalObj.g_appContext,
                                    "health_sp_qrcode", mDeviceQCodeRsp.getSQRcode());
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onGuidChanged(byte[] bytes) {

    }

    @Override
    public void onReceiveAllData(int fromModelType, int reqId, int operType, QRomWupReqExtraData wupReqExtraData,
                                 QRomWupRspExtraData rspExtraData, String serviceName, byte[] data) {
        QRomLog.d(TAG, "healthsend2weixin" + String.format("onReceiveAllData===>fromModelType: %d, reqId: %d, operType: %d", fromModelType, reqId, operType));
        // Hands off to the worker thread, where every reply is handled in arrival order.
        workerHandler.msgDispatch(data, operType, fromModelType);
    }

    @Override
    public void onReceiveError(int fromModelType, int reqId, int operType, QRomWupReqExtraData wupReqExtraData, QRomWupRspExtraData wupRspExtraData, String serviceName,
                               int errorCode, String msg) {
        QRomLog.d(TAG, "healthsend2weixin" + String.format("onReceiveError()===>fromModelType: %d, reqId: %d, operType: %d", fromModelType, reqId, operType));
        // 三次重发处理
        processError4PushInfo2Srv(fromModelType);

    }
    /**
     * Public so that other code can feed an error into the same resend counter; errors for any
     * other model type have no effect.
     */
    public void processError4PushInfo2Srv (int fromModelType) {
        if (fromModelType == FROM_MODE_ITYPE_PUSH_INFO) {
            if (mCountSendDeviceInfo2Srv == RESEND_OVER_COUNT) {
                mCountSendDeviceInfo2Srv = 0;
                isOverFlowCount3 = true;
            } else {
                if (!isOverFlowCount3) {
                    mCountSendDeviceInfo2Srv++;
                    QRomLog.d(TAG, "healthsend2weixin processError4PushInfo2Srv resend count:" + mCountSendDeviceInfo2Srv);
                    HealthDeviceInfoHandler.getInstance(GlobalObj.g_appContext).sendDeviceInfo();
                }
            }
        }
    }

    private UniPacket decodePacket(byte [] data){
        UniPacket uniPacket = new UniPacket();
        // The encoding must be set before decode so that strings in the packet are read as GBK.
        uniPacket.setEncodeName(CHARSET_GBK);
        try {
            uniPacket.decode(data);
        } catch (Exception e) {
            QRomLog.d(TAG, e.getMessage());
            uniPacket = null;
        }
        return uniPacket;
    }
}
