/*
 * Sends device-info WUP requests without retry and routes the decoded reply to one registered
 * listener. requestWupDeviceInfo stores the returned id in mReqId. onReceiveAllData accepts a
 * reply only when its module is DEVICEINFO_MODULE, its result code equals OPR_TYPE_DEVICEINFO, and
 * its id equals mReqId. It then decodes the data as a UTF8 UniPacket and passes the DeviceInfo
 * from "stRsp" to the listener. Only the most recent request can be answered. Failures are only
 * logged and never reach the listener.
 */
package com.tencent.tws.phoneside.device.wup;

import TRom.DeviceInfo;
import TRom.GetDeviceInfoRsp;

import com.qq.jce.wup.UniPacket;

import java.util.Arrays;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomComponentWupManager;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

/**
 * Description: 手表设置相关wup数据请求管理类
 */
public class DeviceWupManager extends QRomComponentWupManager {

    private final static String TAG = DeviceWupManager.class.getSimpleName();

    public static final String CHARSET_UFT8 = "UTF8";
    public static final String CHARSET_GBK = "GBK";
    private static DeviceWupManager wupManager;
    /**
     * 设备信息包
     */
    public static final int DEVICEINFO_MODULE = 111;
    /**
     * This constant is sent as the operation type and is also compared with resultMsg when a reply
     * arrives.
     */
    public static final int OPR_TYPE_DEVICEINFO = 222;

    /**
     * Only one listener is held; a second set call replaces the first.
     */
    private DeviceInfoResponseListener deviceInfoResponseListener;

    public static DeviceWupManager getInstance() {
        if (null == wupManager) {
            wupManager = new DeviceWupManager();
        }
        return wupManager;
    }

    @Override
    public void onGuidChanged(byte[] bytes) {
        QRomLog.v(TAG, "PhoneSideWupManager onGuidChanged()" + Arrays.toString(bytes));
    }

    public int requestWupDeviceInfo(UniPacket uniPacket) {
        // Overwriting mReqId means replies to any earlier, still pending request are ignored when
        // they arrive.
        mReqId = requestWupNoRetry(DeviceWupManager.DEVICEINFO_MODULE, OPR_TYPE_DEVICEINFO, uniPacket);
        return mReqId;
    }

    public void setDeviceInfoResponseListener(DeviceInfoResponseListener deviceInfoResponseListener) {
        this.deviceInfoResponseListener = deviceInfoResponseListener;
    }

    public void removeDeviceInfoResponseListener(){
        // After removal, matching replies are still decoded but then dropped.
        deviceInfoResponseListener = null;
    }

    private int mReqId;
    @Override
    public void onReceiveAllData(int fromModelType, int nReqId, int resultMsg, QRomWupReqExtraData extraData,
                                 QRomWupRspExtraData rspExtraData, String customParam, byte[] data) {
        QRomLog.d(TAG, "arg0 = " + fromModelType + ", arg1 = " + nReqId + ", arg2 = " + resultMsg);
        // The check uses resultMsg, not a separate operation field; for example, module 111 with
        // result 222 passes, and anything else is only logged.
        if (fromModelType == DEVICEINFO_MODULE && resultMsg == OPR_TYPE_DEVICEINFO) {
            if (mReqId != nReqId) {
                QRomLog.e(TAG, "onReceiveAllData, mReqId != nReqId, ignore");
                return;
            }

            if (data == null || data.length <= 0) {
                QRomLog.e(TAG, "onReceiveAllData, data == null or data.length <= 0");
                return;
            }

            UniPacket packet = decodePacket(data);
            if (packet == null) {
                return;
            }
            // "stRsp" is the reply key; it mirrors the "stReq" key used when the request was
            // built.
            GetDeviceInfoRsp rsp = (GetDeviceInfoRsp) packet.get("stRsp");
            if (rsp != null) {
                DeviceInfo deviceInfo = rsp.getStDeviceInfo();
                if(deviceInfoResponseListener != null){
                    deviceInfoResponseListener.onDeviceInfoReceived(deviceInfo);
                }
            }
        } else {
            QRomLog.e(TAG, "onReceiveAllData, fromModelType or openType not matched!");
        }
    }

    @Override
    public void onReceiveError(int fromModelType, int nReqId, int resultMsg, QRomWupReqExtraData extraData,
                               QRomWupRspExtraData rspExtraData, String customParams, int errorCode, String errorMsg) {
        // Only logging happens here; the listener gets no callback on failure, so it simply waits.
        switch (fromModelType) {
            case DEVICEINFO_MODULE:
                QRomLog.v(TAG, "device info request wup failed!");
                break;
            default:
                break;
        }
    }

    private UniPacket decodePacket(byte data[]) {
        UniPacket packet = new UniPacket();
        // The charset has to be set before decode so that strings in the reply are read as UTF8.
        packet.setEncodeName(CHARSET_UFT8);
        try {
            packet.decode(data);
        } catch (Exception ex) {
            QRomLog.d(TAG, ex.getMessage());
            // A decode failure returns null, and onReceiveAllData then returns without notifying
            // anyone.
            packet = null;
        }
        return packet;
    }
}
