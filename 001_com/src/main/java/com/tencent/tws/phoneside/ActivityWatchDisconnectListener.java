/*
 * Dialog handler that unpairs the watch and then records the unpaired state in the health device
 * info handler.
 */
package com.tencent.tws.phoneside;

import android.content.DialogInterface;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.healthkit.HealthDeviceInfoHandler;

final class ActivityWatchDisconnectListener implements DialogInterface.OnClickListener {
    private ActivityWatchManageActivity activity;
    
    ActivityWatchDisconnectListener(ActivityWatchManageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActivityWatchManageActivity.unpairWatch(activity);
        // The flag is set right after the unpair call, with no result from it checked, using the
        // application-wide context from GlobalObj.
        HealthDeviceInfoHandler.getInstance(GlobalObj.g_appContext).setDeviceUnPairFlag(true);
    }

}
