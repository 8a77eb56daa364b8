/*
 * Started service that runs a DM version check through DMUpgradeWupManager on each start request
 * and offers no binding. A start with ACTION_DM_FORCE_UPGRADE_CHECK calls checkVersion(true,
 * true). Any other non-null intent calls checkVersion(false, true).
 */
package com.tencent.tws.phoneside.dmupgrade;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import qrom.component.log.QRomLog;

public class DmUpgradeService extends Service {
    public static final String ACTION_DM_FORCE_UPGRADE_CHECK = "action_dm_force_upgrade_check";

    public DmUpgradeService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 在每次调用startService的时候都会回调
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
       // A null intent, which Android can deliver when it restarts a service, triggers no check at
       // all.
       if(null!=intent){
           String action=intent.getAction();
           String TAG="DM.PHONE.DmCompatibleWatchCheckRegister";
           QRomLog.d(TAG, "into onStartCommand");
           if(null!=action&&action.equals(ACTION_DM_FORCE_UPGRADE_CHECK)){//强制检查版本更新
               QRomLog.d(TAG, "into onStartCommand true");
               DMUpgradeWupManager.getInstance().checkVersion(true,true);
           }else{
               DMUpgradeWupManager.getInstance().checkVersion(false,true);
           }
       }
        return super.onStartCommand(intent, flags, startId);
    }
}
