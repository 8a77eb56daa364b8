/*
 * Builds a device-info request for the last connected watch and hands it to DeviceWupManager to
 * send. requestDeviceInfo checks the brand and machine type, gets the watch's ROM identity from
 * getWatchRomBaseInfo, and pairs it with the manager's own RomBaseInfo. It wraps both in a
 * GetDeviceInfoReq packed under "stReq" for "watchMarketLogic"/"getDeviceInfo", and returns the
 * manager's request id, or -1 if any step fails. The reply does not come back here; it arrives
 * through DeviceWupManager's listener.
 */
package com.tencent.tws.phoneside.device.wup;

import TRom.DeviceBaseInfo;
import TRom.GetDeviceInfoReq;
import TRom.RomBaseInfo;

import android.text.TextUtils;

import com.qq.jce.wup.UniPacket;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.phoneside.framework.WatchDeviceInfoHelper;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomWupDataBuilder;

public class DeviceInfoWupDataFactory {

    private final static String TAG = "DeviceInfoWupDataFactory";

    /**
     * volatile is needed for the double-checked locking below, so that a thread skipping the lock
     * never sees a partly built instance.
     */
    private static volatile DeviceInfoWupDataFactory INSTANCE = null;
    private static Object lock = new Object();

    public static DeviceInfoWupDataFactory getInstance() {
        if (INSTANCE == null) {
            synchronized (lock) {
                if (INSTANCE == null) {
                    INSTANCE = new DeviceInfoWupDataFactory();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * 功能： 向后台请求设备信息。
     */
    public int requestDeviceInfo(String sBrandName, String sMchineType) {
        // This -1 sentinel is what each early exit returns; callers can tell a request was sent
        // only by getting another value.
        int nReqId = -1;
        QRomLog.v(TAG, "pullDeviceMapFromServer begin!");

        if (TextUtils.isEmpty(sBrandName) || TextUtils.isEmpty(sMchineType)) {
            QRomLog.e(TAG, "sBrandName or sMchineType is empty");
            return nReqId;
        }

        RomBaseInfo watchRomBaseInfo = getWatchRomBaseInfo();
        if (watchRomBaseInfo == null) {
            QRomLog.e(TAG, "requestDeviceInfo, watchRomBaseInfo is null, dont send req!");
            return nReqId;
        }
        // The first argument is the phone-side ROM info from the manager; the second is the watch
        // built above.
        DeviceBaseInfo deviceBaseInfo = new DeviceBaseInfo(DeviceWupManager.getInstance().getRomBaseInfo(), watchRomBaseInfo);

        GetDeviceInfoReq stReq = new GetDeviceInfoReq(deviceBaseInfo, sBrandName, sMchineType);
        UniPacket uniPacket = QRomWupDataBuilder.createReqUnipackage("watchMarketLogic", "getDeviceInfo", "stReq", stReq);
        if (uniPacket == null) {
            QRomLog.e(TAG, "unipacket is null");
            return nReqId;
        }
        QRomLog.d(TAG, "unipacket != null");
        // The manager also keeps this id so that it can match the reply to this request.
        nReqId = DeviceWupManager.getInstance().requestWupDeviceInfo(uniPacket);

        return nReqId;
    }


    public RomBaseInfo getWatchRomBaseInfo() {
        RomBaseInfo watchRomBaseInfo = null;
        WatchDeviceInfo watchDeviceInfo = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo();

        // All three watch fields are required; if even one is null, no RomBaseInfo is built and
        // requestDeviceInfo sends nothing.
        if (watchDeviceInfo.m_strDevId == null || watchDeviceInfo.m_strLCID == null || watchDeviceInfo.m_strQua == null) {
            QRomLog.d(TAG, "getWatchRomBaseInfo, watchDeviceInfo : m_strDevId/m_strLCID/m_strQua one or all is null, return null");
            return watchRomBaseInfo;
        }

        watchRomBaseInfo = new RomBaseInfo();
        watchRomBaseInfo.setSIMEI(watchDeviceInfo.m_strDevId);
        watchRomBaseInfo.setSLC(watchDeviceInfo.m_strLCID);
        watchRomBaseInfo.setSQUA(watchDeviceInfo.m_strQua);
        // An empty GUID array is set instead of leaving the field unset.
        watchRomBaseInfo.setVGUID(new byte[0]);
        return watchRomBaseInfo;
    }
}
