/*
 * Sends requests through the QRom WUP component and handles their replies for the health features.
 * The singleton starts the component, owns a HandlerThread whose HealthSendHandler decodes each
 * reply, and registers HealthLoginListener. onReceiveAllData posts each reply with the request's
 * operation type, and the handler dispatches on it: 1 stores the device type and QR code, 2
 * confirms health data, 3 confirms a device bind report, and 1001 confirms heart-rate data. Failed
 * bind reports, whether the server reports them or they arrive as transport errors, share one
 * resend budget kept in resendCount and resendExhausted.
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
import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.util.DateUtil;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomComponentWupManager;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

public final class HealthSendManager extends QRomComponentWupManager {
    /**
     * Monitor for getInstance's double-checked locking; a zero-length array is a cheap object to
     * lock on.
     */
    private static final byte[] lock = new byte[0];
    private static volatile HealthSendManager instance;
    /**
     * Names the handler thread and tags every log line; HealthLoginListener reads it too.
     */
    final String tag = getClass().getSimpleName();
    private HealthSendHandler handler;
    private AccountManager.AccountListener loginListener;
    /**
     * Resends of the bind report made since the last reset; both onReceiveError and the handler's
     * case 3 read and change it.
     */
    private int resendCount = 0;
    /**
     * Set once the resend budget is used up; blocks further resends until resetResend clears it.
     */
    private boolean resendExhausted = false;

    @Override
    public final void onGuidChanged(byte[] guid) {
    }

    final class HealthSendHandler extends Handler {
        private HealthSendManager owner;

        public HealthSendHandler(Looper looper) {
            super(looper);
            this.owner = HealthSendManager.this;
        }

        /**
         * Carries the operation type in arg1 and the model type in arg2; handleMessage never reads
         * arg2.
         */
        public final void postResponse(byte[] data, int operationType, int modelType) {
            obtainMessage(1, operationType, modelType, data).sendToTarget();
        }

        @Override
        public final void handleMessage(Message message) {
            int resultCode;
            super.handleMessage(message);
            if (((byte[]) message.obj).length == 0) {
                QRomLog.d(this.owner.tag, "((byte[])msg.obj).length == 0 ");
                return;
            }
            // decodePacket returns null when decoding fails; each case checks for that before
            // reading the result code.
            UniPacket decodePacket = this.owner.decodePacket((byte[]) message.obj);
            // arg1 carries the operation type of the request
            switch (message.arg1) {
                case 1: {
                    if (decodePacket == null) {
                        QRomLog.d(this.owner.tag, "handleProcess4GetDeviceInfo packet = null ");
                        return;
                    }

                    // The result code sits under the empty key as an Integer; a missing code ends
                    // handling with only a log line.
                    Integer code = (Integer) decodePacket.get("");
                    if (code == null) {
                        QRomLog.d(this.owner.tag, "handleProcess4GetDeviceInfo s == null");
                        return;
                    }
                    resultCode = code.intValue();

                    QRomLog.d(this.owner.tag, "healthsend2weixin sendGetDeviceQCodeReq result code:" + resultCode + " time:" + DateUtil.getTimeDayString(System.currentTimeMillis()));
                    if (resultCode == 0) {
                        GetDeviceQCodeRsp getDeviceQCodeRsp = (GetDeviceQCodeRsp) decodePacket.get("rsp");
                        if (getDeviceQCodeRsp != null) {
                            String sDeviceType = getDeviceQCodeRsp.getSDeviceType();
                            String healthDeviceString = CommonUtils.getHealthDeviceString(GlobalObj.g_appContext, "health_sp_sdevicetype");
                            // The QR code is written only together with a first or changed device
                            // type, so a new QR code with the same type is not stored.
                            if (healthDeviceString == null || !healthDeviceString.equals(sDeviceType)) {
                                CommonUtils.saveHealthString(GlobalObj.g_appContext, "health_sp_sdevicetype", sDeviceType);
                                CommonUtils.saveHealthString(GlobalObj.g_appContext, "health_sp_qrcode", getDeviceQCodeRsp.getSQRcode());
                            }
                        }
                    }
                    return;
                }
                case 2: {
                    if (decodePacket == null) {
                        QRomLog.d(this.owner.tag, "handleProcess4SendHealthInfo packet = null ");
                        return;
                    }

                    Integer code = (Integer) decodePacket.get("");
                    if (code == null) {
                        QRomLog.d(this.owner.tag, "handleProcess4SendHealthInfo s = null");
                        return;
                    }
                    resultCode = code.intValue();

                    QRomLog.d(this.owner.tag, "healthsend2weixin health data send ok time:" + DateUtil.getTimeDayString(System.currentTimeMillis()) + " iHealthRet:" + resultCode);
                    // -101 asks the account manager for a new token and leaves the records as they
                    // are; any other nonzero result is ignored.
                    switch (resultCode) {
                        case -101:
                            QRomLog.e(this.owner.tag, "get version info, account token invalid");
                            AccountManager.getInstance().refreshToken();
                            return;
                        case 0:
                            HealthSendReceiversManager.getInstance(GlobalObj.g_appContext).recordLastSendTime();
                            // Called with states only, not with a record list, so state 0 decides
                            // which records change, not this particular reply.
                            HealthDataHandler.getInstance().updateDeliveryStatus(0, 1);
                            return;
                        default:
                            return;
                    }
                }
                case 3: {
                    QRomLog.d(this.owner.tag, "healthsend2weixin receive device and info ");
                    if (decodePacket == null) {
                        QRomLog.d(this.owner.tag, "handlerProcess2PushDeviceAndInfo packet = null ");
                        return;
                    }

                    Integer code = (Integer) decodePacket.get("");
                    if (code == null) {
                        QRomLog.d(this.owner.tag, "handlerProcess2PushDeviceAndInfo s = null");
                        return;
                    }
                    resultCode = code.intValue();

                    // Read before the result is examined: a binding confirmed earlier stops any
                    // resend on a later failure.
                    boolean healthBoolean = CommonUtils.getHealthBoolean(GlobalObj.g_appContext, "health_sp_fresh_banding_flag", false);
                    if (resultCode == 0) {
                        QRomLog.d(this.owner.tag, "healthsend2weixin push device and info to srv suc");
                        // Once this is true, DeviceStateReceiver stops sending bind reports on
                        // connect until ClearDeviceInfoTask resets it.
                        CommonUtils.saveHealthBoolean(GlobalObj.g_appContext, "health_sp_fresh_banding_flag", true);
                    } else {
                        QRomLog.d(this.owner.tag, "healthsend2weixin handlerProcess2PushDeviceAndInfo iret:" + resultCode);
                        // -4 triggers a token refresh but still falls through to the resend logic
                        // below.
                        if (resultCode == -4) {
                            AccountManager.getInstance().refreshToken();
                        }
                        // Budget trace: failures at counts 0, 1 and 2 each resend and raise the
                        // count, up to 3. The next failure resets the count to 0 and sets
                        // resendExhausted, after which nothing is resent until resetResend.
                        if (healthBoolean) {
                            QRomLog.d(this.owner.tag, "healthsend2weixin already save banding flag");
                            return;
                        } else if (this.owner.resendCount == 3) {
                            // give up after three resends
                            this.owner.resendCount = 0;
                            this.owner.resendExhausted = true;
                        } else if (!this.owner.resendExhausted) {
                            // The count rises before sendDeviceInfo runs, and sendDeviceInfo drops
                            // the report when offline, so an offline attempt still uses up one
                            // resend.
                            this.owner.resendCount = this.owner.resendCount + 1;
                            QRomLog.d(this.owner.tag, "healthsend2weixin handlerProcess2PushDeviceAndInfo resend count:" + this.owner.resendCount);
                            DeviceInfoHandler.getInstance(GlobalObj.g_appContext).sendDeviceInfo();
                        }
                    }
                    QRomLog.d(this.owner.tag, "healthsend2weixin push device and info ok:" + DateUtil.getTimeDayString(System.currentTimeMillis()) + " iHealthRet:" + resultCode);
                    return;
                }
                // Heart-rate replies are handled like case 2, but they update
                // HealthHeartRateDataHandler and record no send time.
                case 1001: {
                    QRomLog.d(this.owner.tag, "heartrate push return... ");
                    if (decodePacket == null) {
                        QRomLog.d(this.owner.tag, "handle4SendHeartRateInfo packet = null ");
                        return;
                    }

                    Integer code = (Integer) decodePacket.get("");
                    if (code == null) {
                        QRomLog.d(this.owner.tag, "handle4SendHeartRateInfo s = null");
                        return;
                    }
                    resultCode = code.intValue();

                    QRomLog.d(this.owner.tag, "handle4SendHeartRateInfo health data send ok time:" + DateUtil.getTimeDayString(System.currentTimeMillis()) + " iHealthRet:" + resultCode);
                    switch (resultCode) {
                        case -101:
                            QRomLog.d(this.owner.tag, "get version info, account token invalid");
                            AccountManager.getInstance().refreshToken();
                            return;
                        case 0:
                            HealthHeartRateDataHandler.getInstance().updateRecord(0, 1);
                            return;
                        default:
                            return;
                    }
                }
                default:
                    break;
            }
        }
    }

    /**
     * Starts the WUP component with the application context before creating the reply thread and
     * registering HealthLoginListener.
     */
    private HealthSendManager() {
        super.startup(GlobalObj.g_appContext);
        HandlerThread handlerThread = new HandlerThread(this.tag);
        handlerThread.start();
        if (handlerThread.getLooper() != null) {
            this.handler = new HealthSendHandler(handlerThread.getLooper());
        }
        this.loginListener = new HealthLoginListener(this);
        AccountManager.getInstance().addListener(this.loginListener);
    }

    /**
     * Only clears resendExhausted; the flag argument is not used. Because the count was zeroed
     * when exhaustion was set, three fresh resends become available.
     */
    public final void resetResend(boolean flag) {
        this.resendExhausted = false;
    }

    public static HealthSendManager getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new HealthSendManager();
                }
            }
        }
        return instance;
    }

    /**
     * Called by the WUP component; all decoding and preference writes happen later on the handler
     * thread, keyed by operType.
     */
    @Override
    public final void onReceiveAllData(int fromModelType, int iReqKey, int operType, QRomWupReqExtraData wupReqExtra, QRomWupRspExtraData wupRspExtra, String funcName, byte[] data) {
        QRomLog.d(this.tag, "healthsend2weixin" +
                String.format("onReceiveAllData===>fromModelType: %d, reqId: %d, operType: %d", new Object[]{Integer.valueOf(fromModelType), Integer.valueOf(iReqKey), Integer.valueOf(operType)}));
        this.handler.postResponse(data, operType, fromModelType);
    }

    @Override
    public final void onReceiveError(int fromModelType, int reqId, int operType, QRomWupReqExtraData wupReqExtra, QRomWupRspExtraData wupRspExtra, String funcName, int errorCode, String errorStr) {
        QRomLog.d(this.tag, "healthsend2weixin" + String.format("onReceiveError()===>fromModelType: %d, reqId: %d, operType: %d", new Object[]{Integer.valueOf(fromModelType), Integer.valueOf(reqId), Integer.valueOf(operType)}));
        // Only bind reports, which ReportDeviceBindTask sends with model type 19911012, are
        // resent; errors for other requests are only logged.
        if (fromModelType != 19911012) {
            return;
        }
        // Uses the same budget as the handler's case 3, but without its check of the fresh-binding
        // flag.
        if (this.resendCount == 3) {
            this.resendCount = 0;
            this.resendExhausted = true;
        } else if (!this.resendExhausted) {
            this.resendCount++;
            QRomLog.d(this.tag, "healthsend2weixin processError4PushInfo2Srv resend count:" + this.resendCount);
            DeviceInfoHandler.getInstance(GlobalObj.g_appContext).sendDeviceInfo();
        }
    }

    private UniPacket decodePacket(byte[] data) {
        // Payloads are decoded with GBK as the string encoding.
        UniPacket uniPacket = new UniPacket();
        uniPacket.setEncodeName("GBK");
        try {
            uniPacket.decode(data);
            return uniPacket;
        } catch (Exception e) {
            QRomLog.d(this.tag, e.getMessage());
            return null;
        }
    }
}
