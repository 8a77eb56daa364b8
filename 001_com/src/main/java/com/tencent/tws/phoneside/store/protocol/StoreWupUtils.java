/*
 * Static helpers that decode and build WUP UniPackets and assemble the device and account structs
 * attached to store requests. decodePacket returns null when decoding throws, and
 * createReqUnipackage returns null when given a null struct. The two info builders throw
 * NullPointerException when their source data is missing, so request builders see an exception
 * rather than a partly filled request.
 */
package com.tencent.tws.phoneside.store.protocol;

import TRom.DeviceBaseInfo;
import TRom.RomAccountInfo;
import TRom.RomBaseInfo;
import TRom.UserAuthInfo;

import com.qq.jce.wup.UniPacket;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.device.wup.DeviceInfoWupDataFactory;

import qrom.component.log.QRomLog;
import qrom.component.wup.apiv2.RomBaseInfoBuilder;

public final class StoreWupUtils {
    private static final String TAG = "StoreWupUtils";

    /**
     * Used both as the UniPacket encode name and as the server encoding of JceInputStream
     * decoding.
     */
    public static final String CHARSET_UTF8 = "utf8";
    public static final String CHARSET_GBK = "GBK";

    public static UniPacket decodePacket(byte[] data) {
        UniPacket packet = new UniPacket();
        packet.setEncodeName(CHARSET_UTF8);
        try {
            packet.decode(data);
        } catch (Exception e) {
            // Any decode failure is logged at debug level and turned into a null return, so
            // callers must check for null.
            QRomLog.d(TAG, e.getMessage());
            packet = null;
        }
        return packet;
    }


    // 重载1.
    public static UniPacket createReqUnipackage(final String servantName, final String funcName, final String propertyName, Object jce) {
        // This overload always encodes with UTF-8.
        return createReqUnipackage(CHARSET_UTF8, servantName, funcName, propertyName, jce);
    }

    // 重载2.
    public static UniPacket createReqUnipackage(String charset, final String servantName, final String funcName, final String propertyName, Object jce) {
        UniPacket packet = null;
        // A null struct produces a null packet rather than an empty one.
        if (jce != null) {
            packet = new UniPacket();
            packet.setEncodeName(charset);
            packet.setServantName(servantName);
            packet.setFuncName(funcName);
            packet.put(propertyName, jce);
        }
        return packet;
    }


    public static DeviceBaseInfo getDeviceBaseInfo() {
        // Phone info is rebuilt on every call, while watch info comes from the shared device-info
        // factory.
        RomBaseInfo stPhoneBaseInfo = new RomBaseInfoBuilder().build();
        RomBaseInfo stWatchBaseInfo = DeviceInfoWupDataFactory.getInstance().getWatchRomBaseInfo();
        if (stPhoneBaseInfo == null) {
            throw new NullPointerException("getDeviceBaseInfo stPhoneBaseInfo is NULL");
        }

        if (stWatchBaseInfo == null) {
            throw new NullPointerException("getDeviceBaseInfo stWatchBaseInfo is NULL");
        }

        // Wraps the phone info and the watch info into the single device struct sent with each
        // request.
        DeviceBaseInfo stBaseInfo = new DeviceBaseInfo(stPhoneBaseInfo, stWatchBaseInfo);

        QRomLog.d(TAG, "phone: " + stPhoneBaseInfo.getSQUA());
        QRomLog.i(TAG, "watch: " + stWatchBaseInfo.getSQUA());
        return stBaseInfo;
    }

    public static UserAuthInfo getUserAuthInfo() {
        RomAccountInfo stRomAccountInfo = AccountManager.getInstance().getLoginAccountIdInfo();
        // Fails fast when no logged-in account info is available, so the request is never built
        // without account data.
        if (stRomAccountInfo == null) {
            throw new NullPointerException("getUserAuthInfo stRomAccountInfo is NULL");
        }
        return new UserAuthInfo(stRomAccountInfo);
    }


}
