/*
 * Keeps the info of the currently connected watch in memory, plus a copy of the last one in a
 * private SharedPreferences file. saveWatchInfo fills the live record from a protocol message and
 * remembers which Device it belongs to; it then mirrors the string fields into the cached record
 * and persists them. getWatchInfoForDevice hands out the live record only for that same Device,
 * while getCachedWatchInfo loads the persisted copy once and then reuses it. These three methods
 * all synchronize on the instance.
 */
package com.tencent.tws.phoneside.framework;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ServerAddress;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.plugin.util.WatchInfo;

public class WatchInfoManager {
    /**
     * Preference file name; the keys below are read by getCachedWatchInfo and written by
     * saveWatchInfo, so renaming one orphans the values already stored under the old name.
     */
    private static String prefName = "LastConnectedWatch";
    private static String keyQua = "Qua";
    private static String keyAndroidOsVer = "AndroidOsVer";
    private static String keyDevId = "DevId";
    private static String keyTosVer = "TosVer";
    private static String keyBuildNo = "BuildNo";
    private static String keyLC = "LC";
    private static String keyLCID = "LCID";
    private static String keyVendorName = "VendorName";
    private static String keyProductName = "ProductName";
    private static String keyCHID = "CHID";
    private static String keySn = "Sn";
    private static String keyTosBuildType = "TosBuildType";
    private static String keyWatchModel = "WatchModel";

    /**
     * volatile, so the double-checked getInstance publishes a fully built instance to every
     * thread.
     */
    private static volatile WatchInfoManager instance;

    /**
     * Guards only singleton creation; the other methods lock the instance itself.
     */
    private static Object instanceLock = new Object();

    /**
     * The Device whose info is held in watchInfo; it stays null until saveWatchInfo first runs, so
     * getWatchInfoForDevice returns null before then.
     */
    private Device device = null;

    /**
     * Live record, overwritten in place by saveWatchInfo; getWatchInfoForDevice returns this same
     * object, not a copy.
     */
    private WatchDeviceInfo watchInfo = new WatchDeviceInfo();

    /**
     * Persisted copy, null until getCachedWatchInfo loads it or saveWatchInfo creates it.
     */
    private WatchDeviceInfo cachedWatchInfo = null;

    /**
     * Created with the manager, but it only listens once registerConnectReceiver has run.
     */
    private BroadcastReceiver connectReceiver = new DeviceConnectedReceiver(this);

    public static WatchInfoManager getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new WatchInfoManager();
                }
            }
        }

        return instance;
    }

    public final synchronized WatchDeviceInfo getWatchInfoForDevice(Device device) {
        // A null argument gives false, since equals is called on the stored device. After saving
        // for device A, asking for A returns watchInfo and asking for B returns null.
        boolean isDesiredDevice = (this.device == null) ? false : this.device.equals(device);

        // 仅返回，当前连接的device向应的watchInfo信息。
        return isDesiredDevice ? watchInfo : null;
    }

    public final synchronized WatchDeviceInfo getCachedWatchInfo() {
        if (cachedWatchInfo == null) {
            if (cachedWatchInfo == null) {
                cachedWatchInfo = new WatchDeviceInfo();
            }

            // Missing keys come back as null, so before any save every field is null. Loading
            // happens only while the field is null; once saveWatchInfo has created it, the
            // preferences are not read here.
            SharedPreferences prefs = GlobalObj.g_appContext.getSharedPreferences(prefName,
                    Context.MODE_PRIVATE);
            cachedWatchInfo.m_strQua = prefs.getString(keyQua, null);
            cachedWatchInfo.m_strAndroidOsVer = prefs.getString(keyAndroidOsVer, null);
            cachedWatchInfo.m_strDevId = prefs.getString(keyDevId, null);
            cachedWatchInfo.m_strTosVer = prefs.getString(keyTosVer, null);
            cachedWatchInfo.m_strBuildNo = prefs.getString(keyBuildNo, null);
            cachedWatchInfo.m_strLC = prefs.getString(keyLC, null);
            cachedWatchInfo.m_strLCID = prefs.getString(keyLCID, null);
            cachedWatchInfo.m_strVendorName = prefs.getString(keyVendorName, null);
            cachedWatchInfo.m_strProductName = prefs.getString(keyProductName, null);
            cachedWatchInfo.m_strCHID = prefs.getString(keyCHID, null);
            cachedWatchInfo.m_strSn = prefs.getString(keySn, null);
            cachedWatchInfo.m_strTosBuildType = prefs.getString(keyTosBuildType, null);
            cachedWatchInfo.m_strWatchModel = prefs.getString(keyWatchModel, null);

            // Publishes the loaded record through WatchInfo's static field; only this load path
            // sets it.
            WatchInfo.mWatchDeviceInfo = cachedWatchInfo;
        }

        return cachedWatchInfo;
    }

    /**
     * Registers on the application context, so the registration is not tied to any activity's
     * lifecycle.
     */
    public final void registerConnectReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("Action.Tws.device_connected");
        GlobalObj.g_appContext.registerReceiver(connectReceiver, filter);
    }

    /**
     * Overwrites the in-memory info, mirrors it into the cache and persists it, all under
     * the instance lock. deviceInfo.oAccountInfo must be non-null because it is dereferenced.
     */
    public final void saveWatchInfo(
            com.tencent.tws.proto.WatchDeviceInfo deviceInfo, Device device) {
        synchronized (this) {
            this.device = device;

            watchInfo.m_strQua = deviceInfo.getStrQua();
            watchInfo.m_strAndroidOsVer = deviceInfo.getStrAndroidOsVer();
            watchInfo.m_strDevId = deviceInfo.getStrWatchDeviceId();
            watchInfo.m_strTosVer = deviceInfo.getStrTosVer();
            watchInfo.m_strBuildNo = deviceInfo.getStrBuildNo();
            watchInfo.m_strCHID = deviceInfo.getStrCHID();
            watchInfo.m_strLC = deviceInfo.getStrLC();
            watchInfo.m_strLCID = deviceInfo.getStrLCID();
            watchInfo.m_strVendorName = deviceInfo.getStrVendorName();
            watchInfo.m_strProductName = deviceInfo.getStrProductName();
            watchInfo.m_strSn = deviceInfo.getStrSn();
            watchInfo.m_strTosBuildType = deviceInfo.getStrTosBuildType();
            watchInfo.m_strWatchModel = deviceInfo.getStrWatchModel();
            // The account info becomes a ServerAddress of its type and id. This field is not
            // mirrored into the cache or the preferences, so the record from getCachedWatchInfo
            // never carries it.
            watchInfo.m_oWatchAccountInfo = new ServerAddress(deviceInfo.oAccountInfo.enumAccountType,
                deviceInfo.oAccountInfo.strAccountId);

            SharedPreferences.Editor editor = GlobalObj.g_appContext.getSharedPreferences(prefName,
                Context.MODE_PRIVATE).edit();

            // The cache is created here if getCachedWatchInfo has not run yet, which later makes
            // getCachedWatchInfo skip the preference load.
            if (cachedWatchInfo == null) {
                cachedWatchInfo = new WatchDeviceInfo();
            }

            // Copying field by field keeps cachedWatchInfo a separate object from watchInfo, so
            // the two records never alias.
            cachedWatchInfo.m_strQua = watchInfo.m_strQua;
            cachedWatchInfo.m_strAndroidOsVer = watchInfo.m_strAndroidOsVer;
            cachedWatchInfo.m_strDevId = watchInfo.m_strDevId;
            cachedWatchInfo.m_strTosVer = watchInfo.m_strTosVer;
            cachedWatchInfo.m_strBuildNo = watchInfo.m_strBuildNo;
            cachedWatchInfo.m_strLC = watchInfo.m_strLC;
            cachedWatchInfo.m_strLCID = watchInfo.m_strLCID;
            cachedWatchInfo.m_strVendorName = watchInfo.m_strVendorName;
            cachedWatchInfo.m_strProductName = watchInfo.m_strProductName;
            cachedWatchInfo.m_strCHID = watchInfo.m_strCHID;
            cachedWatchInfo.m_strSn = watchInfo.m_strSn;
            cachedWatchInfo.m_strTosBuildType = watchInfo.m_strTosBuildType;
            cachedWatchInfo.m_strWatchModel = watchInfo.m_strWatchModel;

            // putString with a null value removes the key, so a null field in the message reads
            // back as null.
            editor.putString(keyQua, watchInfo.m_strQua);
            editor.putString(keyAndroidOsVer, watchInfo.m_strAndroidOsVer);
            editor.putString(keyDevId, watchInfo.m_strDevId);
            editor.putString(keyTosVer, watchInfo.m_strTosVer);
            editor.putString(keyBuildNo, watchInfo.m_strBuildNo);
            editor.putString(keyLC, watchInfo.m_strLC);
            editor.putString(keyLCID, watchInfo.m_strLCID);
            editor.putString(keyVendorName, watchInfo.m_strVendorName);
            editor.putString(keyProductName, watchInfo.m_strProductName);
            editor.putString(keyCHID, watchInfo.m_strCHID);
            editor.putString(keySn, watchInfo.m_strSn);
            editor.putString(keyTosBuildType, watchInfo.m_strTosBuildType);
            editor.putString(keyWatchModel, watchInfo.m_strWatchModel);
            // commit writes synchronously, so the disk write happens while the instance lock is held.
            editor.commit();
        }
    }
}
