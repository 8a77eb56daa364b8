/*
 * Reacts to changes of the auto_close_bt_enable setting by refreshing the service's static
 * Bluetooth power-save flag. Only when that flag actually flips while the Bluetooth state is 12
 * does it turn auto-disable on or off through the service.
 */
package com.tencent.tws.qrom.services;

import android.database.ContentObserver;
import android.os.Handler;

import com.tencent.tws.qrom.provider.QromSettings;

class QromPowerSaveManagerService$4 extends ContentObserver
{
    final QromPowerSaveManagerService service;

    QromPowerSaveManagerService$4(QromPowerSaveManagerService service, Handler handler)
    {
        super(handler);
        this.service = service;
    }

    public void onChange(boolean selfChange)
    {
        boolean enabled;
        // Any positive value counts as enabled, and a missing setting reads as 0, which means
        // disabled.
        int i = QromSettings.System.getInt(service.mContext.getContentResolver(), "auto_close_bt_enable", 0);
        if (i > 0)
        {
          enabled = true;
        }
        else
        {
          enabled = false;
        }

        service.debugLog("powerSave_bt", "Auto disable bt change to " + enabled);

        if (QromPowerSaveManagerService.mbBluetoothPowerSaveEnabled != enabled)
        {
          QromPowerSaveManagerService.mbBluetoothPowerSaveEnabled = enabled;
          if (QromPowerSaveManagerService.mBluetoothState == 12)
          {
            // Auto-disable is requested only when both the Bluetooth power-save flag and the
            // overall power-save mode flag are set; otherwise it is cleared.
            if ((QromPowerSaveManagerService.mbBluetoothPowerSaveEnabled) && (QromPowerSaveManagerService.mbPowerSaveModeEnabled))
              service.SetAutoDisableBluetooth(true);
            else
              service.SetAutoDisableBluetooth(false);
          }
        }
    }
}
