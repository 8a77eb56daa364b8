/*
 * Receives Bluetooth broadcasts for the capture screen's pairing flow. Bond-state changes act only
 * while the activity's pairingState is 1. Bonding reports the device name as pairing started, and
 * bonded passes the name and address to onPairSuccess. A drop to no bond closes the pair dialog
 * and then either retries or resets the pair state. Pairing-request broadcasts are aborted.
 */
package com.tencent.tws.phoneside;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.tencent.tws.util.BluetoothInfo;

final class BluetoothBondReceiver extends BroadcastReceiver {

    private CaptureActivity activity;

    BluetoothBondReceiver(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        
        if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)){
            // With any pairingState other than 1, bond changes are ignored, so the activity must
            // set it to 1 before bonding starts.
            if(activity.pairingState != 1){
                return;
            }            
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            switch (device.getBondState()) {
                case BluetoothDevice.BOND_NONE:
                    Log.d("CaptureActivity", "配对失败!");                                
                    LoginOrPairActivity.dismissPairDialog();
                    // When LoginOrPairActivity.isActive is false, pairing is retried with the same
                    // device; when it is true, the flag is cleared, pair state is set to 0 and the
                    // result layout is hidden.
                    if(LoginOrPairActivity.isActive == false){                        
                       activity.retryPair(device);
                    } else{
                        LoginOrPairActivity.isActive  = false;
                        activity.setPairState(0);
                        
                        activity.pairResultLayout.setVisibility(View.GONE);
                    }
                    break;
                case BluetoothDevice.BOND_BONDING:
                    Log.d("CaptureActivity", "正在配对");
                    activity.onPairingStarted(device.getName());
                    break;
                case BluetoothDevice.BOND_BONDED:
                    Log.d("CaptureActivity", "配对成功！");
                    activity.onPairSuccess(new BluetoothInfo(device.getName(),
                        device.getAddress()));
                    break;
                default:
                break;
            }
        } else if(action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)){
            intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE);
        } else if(action.equals("android.bluetooth.device.action.PAIRING_REQUEST"))
        {
            // abortBroadcast only has effect for ordered broadcasts, where it stops lower-priority
            // receivers from seeing the request.
            this.abortBroadcast();
            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        }
    }

}
