/*
 * Listens for the "Action.tws.DmCanNotSupportWatch" broadcast on the application context and
 * answers it by starting DmUpgradeService with the forced upgrade-check action.
 * registerDmSupportReceiver lazily creates one shared receiver and registers it.
 * unregisterDmSupportReceiver removes that same instance, so it belongs after a registration.
 */
package com.tencent.tws.phoneside.dmupgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.tws.framework.global.GlobalObj;

import qrom.component.log.QRomLog;

/**
 * 手表不支持dm时，触发强制升级检查
 */
public class DmCompatibleWatchCheckRegister {
    /**
     * Shared receiver, created on the first registration and reused afterwards, so the unregister
     * call removes the very object that was registered.
     */
    private static DmCompatibleWatchReceiver mReceiver = null;
    public static final String TAG = "DM.PHONE.DmCompatibleWatchCheckRegister";
    /**
     * 注册dm支持感知广播
     */
    public static void registerDmSupportReceiver() {
        QRomLog.d(TAG + ".registerDmSupportReceiver()", "into registerDmSupportReceiver");
        IntentFilter filter = new IntentFilter();
        filter.addAction("Action.tws.DmCanNotSupportWatch");
        if (mReceiver == null)  mReceiver = new DmCompatibleWatchReceiver();
        GlobalObj.g_appContext.registerReceiver(mReceiver, filter);
    }

    /**
     * 取消注册dm支持感知广播
     */
    public static void unregisterDmSupportReceiver() {
        QRomLog.d(TAG + ".unregisterDmSupportReceiver()", "into unregisterDmSupportReceiver");
        if (mReceiver != null) {
            GlobalObj.g_appContext.unregisterReceiver(mReceiver);
        }
    }
    public static class DmCompatibleWatchReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            QRomLog.d(TAG + ".onReceive()", "into onReceive");
            String action = intent.getAction();
            if(action!=null){
                QRomLog.d(TAG + ".onReceive()", "action:" + action);
                // Only this action starts the service; any other action is logged and ignored.
                if (action.equals("Action.tws.DmCanNotSupportWatch")) {
                    Intent serviceIntent =new Intent(context, DmUpgradeService.class);
                    // This action makes DmUpgradeService pass true as the first checkVersion
                    // argument instead of false.
                    serviceIntent.setAction(DmUpgradeService.ACTION_DM_FORCE_UPGRADE_CHECK);
                    context.startService(serviceIntent);

                }
            }else{
                QRomLog.e(TAG + ".onReceive()", "action is null ");
            }
        }

    }
}
