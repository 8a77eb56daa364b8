/*
 * Routes broadcasts for LoginOrPairActivity by their action string. It handles Bluetooth discovery
 * results, bond-state changes and pairing requests, as well as several custom device-connection
 * actions. Most branches first check the activity's state field or resumed flag. For bond and
 * pairing events, they also check that the event's device is the one being paired. They then call
 * static helpers on the activity, often updateState with a new numeric state. The receiver depends
 * on the activity's state, resumed and pairedDevInfo fields, so these must already hold the
 * current values when matching broadcasts arrive.
 */
package com.tencent.tws.phoneside;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import qrom.component.log.QRomLog;
import qrom.component.statistic.QStatExecutor;

final class LoginOrPairReceiver extends BroadcastReceiver {
    private LoginOrPairActivity activity;

    LoginOrPairReceiver(LoginOrPairActivity activity) {
        super();
        
        this.activity = activity;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        String action = intent.getAction();
        
        QRomLog.i("LoginOrPairActivity", "onReceive, action name is " + action);

        // Found devices are added to the view only while the activity is in state 1; results that
        // arrive in any other state are dropped.
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            if (activity.state == 1) {
                BluetoothDevice device = (BluetoothDevice) intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                LoginOrPairActivity.createDeviceView(activity, device);
            }
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
            // End of discovery is acted on only in state 1, the same state in which found devices
            // are listed.
            if (activity.state == 1) {
                LoginOrPairActivity.stopDiscovery(activity);
            }
        } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
            // The empty branch lets states 4 and 6 go on; in every other state the bond change is
            // logged and ignored.
            if (activity.state == 4
                    || activity.state == 6) {
            } else {
                QRomLog.e("LoginOrPairActivity", "cur state is " + activity.state + " not 4 or 6");
                return;
            }

            BluetoothDevice dev = (BluetoothDevice) intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            // Bond changes for any device other than the one being paired are ignored.
            if (!LoginOrPairActivity.isPairedDevice(activity, dev)) {
                QRomLog.i("LoginOrPairActivity", "pairedDevice != dev");
                return;
            }

            QRomLog.d("LoginOrPairActivity", "ACTION_BOND_STATE_CHANGED pairedDevice = "
                    + activity.pairedDevInfo.getDeviceDesc());

            // BOND_NONE closes the pair dialog and shows a failure, BOND_BONDING shows pairing
            // progress, and BOND_BONDED counts a statistic and then starts a connection to the
            // device's address.
            switch (dev.getBondState()) {
                case BluetoothDevice.BOND_NONE:
                    QRomLog.d("LoginOrPairActivity", "ACTION_BOND_STATE_CHANGED, bond_none");
                    LoginOrPairActivity.dismissPairDialog();
                    LoginOrPairActivity.showPairedFailure(activity, activity.pairedDevInfo);
                    break;
                case BluetoothDevice.BOND_BONDING:
                    QRomLog.d("LoginOrPairActivity", "ACTION_BOND_STATE_CHANGED, bond-bonding");
                    LoginOrPairActivity.showPairing(activity, activity.pairedDevInfo);
                    break;
                case BluetoothDevice.BOND_BONDED:
                    QRomLog.d("LoginOrPairActivity", "ACTION_BOND_STATE_CHANGED, bond-bonded");

                    if (null != dev) {
                        QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_16");

                        activity.tryToConnectWatch(dev.getAddress());
                    }
                    break;
                default:
                    break;
            }
        } else if (action.equals(BluetoothDevice.ACTION_PAIRING_REQUEST)) {
            // Pairing requests are handled only while the activity is resumed; otherwise the
            // broadcast is left to other receivers.
            if (!activity.resumed) {
                QRomLog.d("LoginOrPairActivity", "handlePairRequest, is not login, ignore");
                return;
            }

            BluetoothDevice dev = (BluetoothDevice) intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            if (!LoginOrPairActivity.isPairedDevice(activity, dev)) {
                QRomLog.i("LoginOrPairActivity", "handlePairRequest, pairedDevice != dev");
                return;
            }

            // Aborting the ordered broadcast keeps lower-priority receivers from also handling
            // this pairing request, so only this screen answers it.
            abortBroadcast();

            // The pairing key stored in pairedDevInfo is passed along so the request can be
            // answered with it.
            LoginOrPairActivity.handlePairRequest(activity, dev, activity.pairedDevInfo.pairingKey, context);
        }else if(action.equals("android.bluetooth.device.action.PAIRING_CANCEL")){
            QRomLog.i("LoginOrPairActivity", "ACTION_PAIRING_CANCEL");
        } else if ("Action.Tws.device_connected".equals(action)) {
            QRomLog.d("LoginOrPairActivity", "action =BroadcastDef.DEVICE_CONNECTED");
            LoginOrPairActivity.updateState(activity, 5);
        } else if ("Action.Tws.device_connect_fail".equals(action)) {
            QRomLog.d("LoginOrPairActivity", "action =BroadcastDef.DEVICE_CONNECT_FAIL");
            LoginOrPairActivity.updateState(activity, 7);
        } else if ("Action.Tws.device_passive_disconnected".equals(action)) {
            QRomLog.d("LoginOrPairActivity", "action =BroadcastDef.DEVICE_PASSIVE_DISCONNECTED");
            LoginOrPairActivity.updateState(activity, 7);
        } else if ("Action.Tws.device_active_disconnected"
                .equals(action)) {
            QRomLog.d("LoginOrPairActivity", "action =BroadcastDef.DEVICE_ACTIVE_DISCONNECTED");
        }else if ("Action.tws.PhoneAccNotEqualToWatchAcc"
                .equals(action)) {
            QRomLog.d("LoginOrPairActivity", "action =PSideFrameworkBroadCastDef.PHONE_ACC_NOT_EQUAL_TO_WATCH_ACC");
            LoginOrPairActivity.updateState(activity, 8);
        } else if ("Action.tws.ShakeHandTimeOut"
                .equals(action)) {
            QRomLog.d("LoginOrPairActivity", "action =PSideFrameworkBroadCastDef.DM_SHAKE_HAND_TIME_OUT");
            LoginOrPairActivity.updateState(activity, 7);
         } 
    }
}
