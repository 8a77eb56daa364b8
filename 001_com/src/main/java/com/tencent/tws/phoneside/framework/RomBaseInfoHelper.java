/*
 * Builds the shared RomBaseInfo header from the GUID, QIMEI, QUA string and device IMEI, and
 * caches it for the rest of the process. getRomBaseInfo creates it once under a lock after the
 * GUID passes validation. getImei supplies the IMEI, falling back to defaultImeiKey.
 */
package com.tencent.tws.phoneside.framework;

import TRom.RomBaseInfo;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.utils.StringUtils2;

import qrom.component.statistic.QStatExecutor;
import qrom.component.wup.QRomQuaFactory;
import qrom.component.wup.QRomWupDataBuilder;

/**
 * 构建公用的RomBaseInfo
 */

public final class RomBaseInfoHelper {
    private static String tag = "RomBaseInfoHelper";
    private static Object lock = new Object();
    /**
     * Stays null until a valid GUID is available.
     */
    private static RomBaseInfo cachedInfo = null;
    private static String cachedImei = null;

    /**
     * Public and not final, while DEFAULT_IMEI copies its value once at class initialization.
     * Reassigning this field later changes getImei's fallback but not DEFAULT_IMEI.
     */
    public static String defaultImeiKey = "tos_dm_for_phone_default_imei";
    /** The name under which OTAManager reads defaultImeiKey. */
    public static final String DEFAULT_IMEI = defaultImeiKey;

    /**
     * Returns null while the GUID is null or fails validation. Nothing is cached in that case, so
     * the next call tries again. Once built, the same object, with its IMEI and QUA fixed, is
     * returned for every later call.
     */
    public static RomBaseInfo getRomBaseInfo() {

        RomBaseInfo retval = null;
        if (cachedInfo != null) {
            retval = cachedInfo;
        } else {
            synchronized (lock) {
                if (cachedInfo != null) {
                    retval = cachedInfo;
                } else {
                    String strGuid = AsyncWupRequester.getInstance().getGUIDStr();
                    Log.v(tag, "strGuid ============================ " + strGuid);
                    if (strGuid != null && QRomWupDataBuilder.isGuidValidate(strGuid)) {
                        RomBaseInfo romBaseInfo = new RomBaseInfo();
                        romBaseInfo.setVGUID(StringUtils2.toGuidBytes(strGuid));
                        romBaseInfo.setSLC("LC_PLACEHOLDER");
                        romBaseInfo.setSQIMEI(QStatExecutor.getQIMEI());

                        String qua = QRomQuaFactory.buildQua(GlobalObj.g_appContext);
                        romBaseInfo.setSQUA(qua);
                        String strIMEI = getImei();
                        romBaseInfo.setSIMEI(strIMEI);

                        cachedInfo = romBaseInfo;
                        retval = cachedInfo;

                    }
                }
            }
        }

        return retval;
    }

    private static String getImei() {

        // The device id is looked up only while nothing is cached. An exception from the lookup,
        // such as a missing permission, leaves an empty string.
        if (cachedImei == null || cachedImei.length() == 0) {
            try {
                TelephonyManager tm = (TelephonyManager)GlobalObj.g_appContext.getSystemService(Context.TELEPHONY_SERVICE);
                cachedImei = tm.getDeviceId();
            } catch (Exception ex) {
                cachedImei = "";
            }
        }

        // A null or empty id is replaced by defaultImeiKey, so this method never returns null or
        // empty. Because the stored fallback is non-empty, the device id is not queried again.
        if (cachedImei == null || cachedImei.length() == 0) {
            cachedImei = defaultImeiKey;
        }

        return cachedImei;
    }
}
