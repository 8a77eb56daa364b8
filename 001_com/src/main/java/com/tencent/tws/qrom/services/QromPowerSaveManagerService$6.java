/*
 * Watches qrom_sleep_mode_status and acts only when the stored value differs from the service's
 * static copy, updating that copy and then cancelling or arming alarm 0.
 */
package com.tencent.tws.qrom.services;

import android.database.ContentObserver;
import android.os.Handler;

import com.tencent.tws.qrom.provider.QromSettings;

class QromPowerSaveManagerService$6 extends ContentObserver
{
    final QromPowerSaveManagerService service;

    QromPowerSaveManagerService$6(QromPowerSaveManagerService service, Handler handler)
    {
        super(handler);
        this.service = service;
    }

    public void onChange(boolean selfChange)
    {
        int status = QromSettings.System.getInt(service.mContext.getContentResolver(), "qrom_sleep_mode_status", 0);
        if (QromPowerSaveManagerService.mSleepModeStatus != status)
        {
            QromPowerSaveManagerService.mSleepModeStatus = status;
            // Value 0 cancels alarm 0, and value 1 sets it only while the screen is off. Any other
            // value is recorded but triggers no alarm call.
            if (QromPowerSaveManagerService.mSleepModeStatus == 0)
            {
                service.CancelAlarm(0);
                service.debugLog("powersave_sleep_mode", "sleep mode close");
            }
            else if (QromPowerSaveManagerService.mSleepModeStatus == 1)
            {
                service.debugLog("powersave_sleep_mode", "sleep mode open");
                if (!QromPowerSaveManagerService.mbScreenOn)
                {
                    service.SetAlarm(0, 1800000L, 0);
                }
            }
        }
    }
}
