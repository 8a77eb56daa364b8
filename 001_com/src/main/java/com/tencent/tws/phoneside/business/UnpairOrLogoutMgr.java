/*
 * Tears down local state when the user unpairs the watch or logs out. Logout first calls
 * AccountManager's logout and then runs the full unpair path. That path broadcasts a
 * disconnect-and-close action, asks DevMgr to disconnect, deletes the stored image of the last
 * connected watch and clears its record. It then calls the reset hooks of AccountManager,
 * PermissionUtil, OTAManager and LRHandMgr.
 */
package com.tencent.tws.phoneside.business;

import android.content.Context;
import android.content.Intent;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.phoneside.framework.WatchDeviceInfoHelper;
import com.tencent.tws.phoneside.ota.upgrade.OTAManager;
import com.tencent.tws.phoneside.utils.BitmapUtils;
import com.tencent.tws.phoneside.utils.PermissionUtil;

import qrom.component.log.QRomLog;

public class UnpairOrLogoutMgr {
    private static volatile UnpairOrLogoutMgr instance = null;
    private static Object lockObject = new Object();
    private final String TAG = "UnpairOrLogoutMgr";

    /**
     * Creates the shared instance on first call with a double-checked lock on lockObject; the
     * volatile field makes the finished object visible to other threads.
     */
    public static UnpairOrLogoutMgr getInstance() {
        if (instance == null) {
            synchronized (lockObject) {
                if (instance == null) {
                    instance = new UnpairOrLogoutMgr();
                }
            }
        }

        return instance;
    }



    public UnpairOrLogoutMgr() {

    }

    public void handleLogout(Context context) {
        QRomLog.d(TAG, "handleLogout");

        AccountManager.getInstance().logout();

        handleUnpairDevice(context);
        
    }
    public void handleUnpairDevice(Context context) {
        QRomLog.d(TAG, "handleUnpairDevice");
        Intent intent = new Intent("action_disconnect_and_close");
        context.sendBroadcast(intent);

        DevMgr.getInstance().asyncDisconnectDev();

        // The last connected watch's info is fetched here, ahead of clearLastConnectedDev, and its
        // device image is deleted.
        WatchDeviceInfo info = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo();
        BitmapUtils.deleteDeviceImg(info);

        DevMgr.getInstance().clearLastConnectedDev();

        AccountManager.getInstance().resetLastPushHeadImgToWatchResult();
        
        PermissionUtil.resetFirstComeInNotifyActivity();

        OTAManager.getInstance().onUnpair();
        
        LRHandMgr.getInstance().clearLRHOfLocal();
    }
}
