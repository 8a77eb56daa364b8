/*
 * Receives screen, Bluetooth adapter, Bluetooth settings and file transfer broadcasts and copies
 * each into a static field of QromPowerSaveManagerService, where the service's other code reads it
 * as shared state. Screen changes also post an empty message to the service handler, what 1 for
 * off and 0 for on. The other actions only update state and log.
 */
package com.tencent.tws.qrom.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class QromPowerSaveManagerService$5 extends BroadcastReceiver
{
    final QromPowerSaveManagerService service;

    QromPowerSaveManagerService$5(QromPowerSaveManagerService service)
    {
        super();
        this.service = service;
    }

    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if (action.equals("android.intent.action.SCREEN_OFF"))
        {
          QromPowerSaveManagerService.mbScreenOn = false;
          service.mHandler.sendEmptyMessage(1);
        }
        else if (action.equals("android.intent.action.SCREEN_ON"))
        {
          QromPowerSaveManagerService.mbScreenOn = true;
          service.mHandler.sendEmptyMessage(0);
        }
        else if ("android.bluetooth.adapter.action.STATE_CHANGED".equals(action))
        {
          // If the extra is absent the state becomes Integer.MIN_VALUE, which is never 12, so the
          // setting observer's check for state 12 stays false.
          QromPowerSaveManagerService.mBluetoothState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", -2147483648);
          service.debugLog("powerSave_bt", "mBluetoothState = " + QromPowerSaveManagerService.mBluetoothState);
        }
        else if (action.equals("tx_bluetooth_setting_state_change"))
        {
          // A missing extra counts as not in the foreground.
          QromPowerSaveManagerService.mbInBtSettingsActivity = intent.getBooleanExtra("tx_bluetooth_setting_is_foreground", false);
          service.debugLog("powerSave_bt", "bluetooth settings is foreground? " + QromPowerSaveManagerService.mbInBtSettingsActivity);
        }
        else if (action.equals("BLUETOOTH_TRANSFER_FILE_REQUEST_ACTION"))
        {
          service.debugLog("powerSave_bt", "bt transfer request ");
          // This is a plain boolean, not a counter, so two requests followed by one completion
          // leave it false.
          QromPowerSaveManagerService.mbFileTransfering = true;
        }
        else if (action.equals("BLUETOOTH_TRANSFER_COMPLETED_ACTION"))
        {
          service.debugLog("powerSave_bt", "bt transfer completed ");
          QromPowerSaveManagerService.mbFileTransfering = false;
        }
        else if (action.equals("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED"))
        {
          // A missing extra sets the connection state to 0.
          QromPowerSaveManagerService.mBtConnectionState = intent.getIntExtra("android.bluetooth.adapter.extra.CONNECTION_STATE", 0);
          service.debugLog("powerSave_bt", "mBtConnectionState change to " + QromPowerSaveManagerService.mBtConnectionState);
        }
    }
}
