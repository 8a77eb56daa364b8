/*
 * Keeps the phone-side copy of a connected watch's device info and a stored record of the last
 * watch that reported it. updateDevInfo copies a protobuf message into one reusable
 * WatchDeviceInfo and remembers the sending Device. It then mirrors the fields into the
 * last-device object and writes them to the "LastConnectedWatch" SharedPreferences file.
 * getWatchDeviceInfo hands out the live object only to a caller asking about that same Device.
 * getLastConnectedWatchDeviceInfo loads the stored record on first use and publishes it to
 * WatchInfo. All state lives in one lazily created singleton, and GlobalObj.g_appContext must be
 * set before init, updateDevInfo or the first load.
 */
package com.tencent.tws.phoneside.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.WatchAccountInfo;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.plugin.util.WatchInfo;
import com.tencent.tws.proto.AccountInfoProto;

/**
 * 维护watch设备信息帮助类,以及最后连接上的watch设备的信息
 */
public class WatchDeviceInfoHelper {

    public static String ACTION_DEVINFO_UPDATED = "Action.Tws.DevInfoUpdated";
    private static String LAST_CONNECT_WATCH = "LastConnectedWatch";
    /**
     * Preference keys shared by the record and load methods; renaming one means values saved under
     * the old key read back as null.
     */
    private static String STR_QUA_FIELD = "Qua";
    private static String STR_ANDROID_OS_VER = "AndroidOsVer";
    private static String STR_DEV_ID = "DevId";
    private static String STR_TOS_VER = "TosVer";
    private static String STR_BUILD_NO = "BuildNo";
    private static String STR_LC = "LC";
    private static String STR_LCID = "LCID";
    private static String STR_VENDOR_NAME = "VendorName";
    private static String STR_PRODUCT_NAME = "ProductName";
    private static String STR_CHID = "CHID";
    private static String STR_SN = "Sn";
    private static String STR_TOS_BUILD_TYPE = "TosBuildType";
    private static String STR_WATCH_MODEL = "WatchModel";

    private final static String TAG = WatchDeviceInfoHelper.class.getName();

    /**
     * Volatile so the double-checked locking in getInstance never lets another thread see a partly
     * built instance.
     */
    private static volatile WatchDeviceInfoHelper g_instance = null;
    private static Object g_LockOfInstance = new Object();

    /**
     * The outer check skips locking once the instance exists; the inner check, under the lock,
     * stops two racing threads from each creating one.
     */
    public static WatchDeviceInfoHelper getInstance() {
        if (g_instance == null) {
            synchronized (g_LockOfInstance) {
                if (g_instance == null) {
                    g_instance = new WatchDeviceInfoHelper();
                }
            }
        }
        return g_instance;
    }

    /**
     * Device that sent the current info; it stays null until the first updateDevInfo, so
     * getWatchDeviceInfo returns null until then.
     */
    private Device m_oDev = null;
    private long m_lReqId = -1;

    // do not modify this obj directly
    private Object m_lockOfDevInfo = new Object();
    /**
     * One object reused for every update; fields are overwritten in place, so a reference returned
     * earlier reflects later updates.
     */
    private WatchDeviceInfo m_oDevInfo = new WatchDeviceInfo();

    // record obj of last connected watch device info
    private WatchDeviceInfo m_oLastDevInfo = null;

    /**
     * Returns the shared live object, not a copy, or null when no info has arrived or the info
     * came from a device that is not equal to oDev.
     */
    public synchronized WatchDeviceInfo getWatchDeviceInfo(Device oDev) {
        if (!isDevInfoReady(oDev)) {
            return null;
        } else {
            return m_oDevInfo;
        }
    }

    /**
     * The first call fills the object from preferences; if nothing was ever saved, the object is
     * returned with every string field null.
     */
    public synchronized WatchDeviceInfo getLastConnectedWatchDeviceInfo() {
        if (m_oLastDevInfo == null)
            loadLastConnectedWatchDevInfo();
        return m_oLastDevInfo;
    }

    public void init() {
        regDevConnectedObserver();
    }

    /**
     * Overwrites every field from the message, then saves; the save reads m_oDevInfo, so it must
     * stay after the copies.
     */
    public void updateDevInfo(com.tencent.tws.proto.WatchDeviceInfo oDevInfo, Device oDeviceFrom) {
        synchronized (m_lockOfDevInfo) {
            m_oDev = oDeviceFrom;
            m_oDevInfo.m_strQua = oDevInfo.getStrQua();
            m_oDevInfo.m_strAndroidOsVer = oDevInfo.getStrAndroidOsVer();
            m_oDevInfo.m_strDevId = oDevInfo.getStrWatchDeviceId();
            m_oDevInfo.m_strTosVer = oDevInfo.getStrTosVer();
            m_oDevInfo.m_strBuildNo = oDevInfo.getStrBuildNo();
            m_oDevInfo.m_strCHID = oDevInfo.getStrCHID();
            m_oDevInfo.m_strLC = oDevInfo.getStrLC();
            m_oDevInfo.m_strLCID = oDevInfo.getStrLCID();
            m_oDevInfo.m_strVendorName = oDevInfo.getStrVendorName();
            m_oDevInfo.m_strProductName = oDevInfo.getStrProductName();
            m_oDevInfo.m_strSn = oDevInfo.getStrSn();
            m_oDevInfo.m_strTosBuildType = oDevInfo.getStrTosBuildType();
            m_oDevInfo.m_strWatchModel = oDevInfo.getStrWatchModel();
            // convertToWatchAccountInfo reads oAccountInfo's fields directly, so a message with a
            // null oAccountInfo throws NullPointerException here.
            m_oDevInfo.m_oWatchAccountInfo = convertToWatchAccountInfo(oDevInfo.oAccountInfo);

            // when update dev info ,then save it to shared preference
            recordLastConnectedWatchDevInfo();
        }
    }

    /**
     * Builds the account info from only the account type and account id carried in the protobuf
     * message.
     */
    private WatchAccountInfo convertToWatchAccountInfo(AccountInfoProto oInfo) {
        WatchAccountInfo oAccountInfo = new WatchAccountInfo(oInfo.enumAccountType,
                oInfo.strAccountId);
        return oAccountInfo;
    }

    /**
     * Registers on the application context rather than a caller's context, so the receiver is tied
     * to the application's lifetime.
     */
    private void regDevConnectedObserver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Action.Tws.device_connected");
        GlobalObj.g_appContext.registerReceiver(m_ConnectedLogic, intentFilter);
    }

    private BroadcastReceiver m_ConnectedLogic = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().endsWith("Action.Tws.device_connected")) {

            }
        }
    };

    private boolean isDevInfoReady(Device oDev) {
        // Uses Device.equals, so a different instance describing the same device matches if Device
        // defines equality that way.
        return (m_oDev != null && m_oDev.equals(oDev));
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE; commit writes synchronously and blocks the caller, which
     * holds m_lockOfDevInfo, until the write finishes.
     */
    private void recordLastConnectedWatchDevInfo() {
        SharedPreferences oPreference = GlobalObj.g_appContext.getSharedPreferences(
                LAST_CONNECT_WATCH, 0);
        SharedPreferences.Editor oEditor = oPreference.edit();

        if (m_oLastDevInfo == null) {
            m_oLastDevInfo = new WatchDeviceInfo();
        }

        // copy from m_oDevInfo to m_oLastDevInfo
        cpyWatchDevInfo(m_oDevInfo, m_oLastDevInfo);

        oEditor.putString(STR_QUA_FIELD, m_oDevInfo.m_strQua);
        oEditor.putString(STR_ANDROID_OS_VER, m_oDevInfo.m_strAndroidOsVer);
        oEditor.putString(STR_DEV_ID, m_oDevInfo.m_strDevId);
        oEditor.putString(STR_TOS_VER, m_oDevInfo.m_strTosVer);
        oEditor.putString(STR_BUILD_NO, m_oDevInfo.m_strBuildNo);
        oEditor.putString(STR_LC, m_oDevInfo.m_strLC);
        oEditor.putString(STR_LCID, m_oDevInfo.m_strLCID);
        oEditor.putString(STR_VENDOR_NAME, m_oDevInfo.m_strVendorName);
        oEditor.putString(STR_PRODUCT_NAME, m_oDevInfo.m_strProductName);
        oEditor.putString(STR_CHID, m_oDevInfo.m_strCHID);
        oEditor.putString(STR_SN, m_oDevInfo.m_strSn);
        oEditor.putString(STR_TOS_BUILD_TYPE, m_oDevInfo.m_strTosBuildType);
        oEditor.putString(STR_WATCH_MODEL, m_oDevInfo.m_strWatchModel);

        oEditor.commit();
    }

    /**
     * Copies String references only; because String is immutable, sharing them between the two
     * objects is enough.
     */
    private void cpyWatchDevInfo(WatchDeviceInfo oSrcInfo, WatchDeviceInfo oDstInof) {
        oDstInof.m_strQua = oSrcInfo.m_strQua;
        oDstInof.m_strAndroidOsVer = oSrcInfo.m_strAndroidOsVer;
        oDstInof.m_strDevId = oSrcInfo.m_strDevId;
        oDstInof.m_strTosVer = oSrcInfo.m_strTosVer;
        oDstInof.m_strBuildNo = oSrcInfo.m_strBuildNo;
        oDstInof.m_strLC = oSrcInfo.m_strLC;
        oDstInof.m_strLCID = oSrcInfo.m_strLCID;
        oDstInof.m_strVendorName = oSrcInfo.m_strVendorName;
        oDstInof.m_strProductName = oSrcInfo.m_strProductName;
        oDstInof.m_strCHID = oSrcInfo.m_strCHID;
        oDstInof.m_strSn = oSrcInfo.m_strSn;
        oDstInof.m_strTosBuildType = oSrcInfo.m_strTosBuildType;
        oDstInof.m_strWatchModel = oSrcInfo.m_strWatchModel;
    }

    /**
     * Keys that were never saved come back as null because each read passes null as the default.
     */
    private void loadLastConnectedWatchDevInfo() {

        if (m_oLastDevInfo == null) {
            m_oLastDevInfo = new WatchDeviceInfo();
        }

        SharedPreferences oPreference = GlobalObj.g_appContext.getSharedPreferences(
                LAST_CONNECT_WATCH, 0);

        m_oLastDevInfo.m_strQua = oPreference.getString(STR_QUA_FIELD, null);
        m_oLastDevInfo.m_strAndroidOsVer = oPreference.getString(STR_ANDROID_OS_VER, null);
        m_oLastDevInfo.m_strDevId = oPreference.getString(STR_DEV_ID, null);
        m_oLastDevInfo.m_strTosVer = oPreference.getString(STR_TOS_VER, null);
        m_oLastDevInfo.m_strBuildNo = oPreference.getString(STR_BUILD_NO, null);
        m_oLastDevInfo.m_strLC = oPreference.getString(STR_LC, null);
        m_oLastDevInfo.m_strLCID = oPreference.getString(STR_LCID, null);
        m_oLastDevInfo.m_strVendorName = oPreference.getString(STR_VENDOR_NAME, null);
        m_oLastDevInfo.m_strProductName = oPreference.getString(STR_PRODUCT_NAME, null);
        m_oLastDevInfo.m_strCHID = oPreference.getString(STR_CHID, null);
        m_oLastDevInfo.m_strSn = oPreference.getString(STR_SN, null);
        m_oLastDevInfo.m_strTosBuildType = oPreference.getString(STR_TOS_BUILD_TYPE, null);
        m_oLastDevInfo.m_strWatchModel = oPreference.getString(STR_WATCH_MODEL, null);

        // Publishes the same object, not a copy, so later in-place updates to m_oLastDevInfo are
        // visible through WatchInfo too.
        WatchInfo.mWatchDeviceInfo = m_oLastDevInfo;

    }
}
