/*
 * Keeps the my-watch fragment's connection status, bluetooth button and battery display in step
 * with broadcasts. Bluetooth turning on hides the button and reconnects the watch if needed.
 * Bluetooth turning off shows the button again. Bluetooth off and every disconnect or
 * connect-failure action set connection status 3, and a successful connect sets status 1. A power
 * broadcast stores and shows the battery level, and the disconnect-and-close action clears the
 * saved device data and finishes the activity.
 */
package com.tencent.tws.phoneside.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.util.SharePreferUtil;

final class DeviceStateReceiver extends BroadcastReceiver
{
	private MyWatchFragment fragment;
	DeviceStateReceiver(MyWatchFragment fragment)
	{
		super();
		this.fragment = fragment;
	}
	@Override
	public void onReceive(Context context, Intent intent)
	{
		final String action = intent.getAction();

		if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED))
		{
			// A missing extra yields ERROR, which matches neither branch below. Transitional
			// states such as turning on or off are also ignored, so only the final state changes
			// the views.
			final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);

			if (state == BluetoothAdapter.STATE_ON)
			{
				fragment.bluetoothButton.setVisibility(View.GONE);
				fragment.connectWatchIfDisconnected();
			} else if (state == BluetoothAdapter.STATE_OFF)
			{
				fragment.bluetoothButton.setVisibility(View.VISIBLE);
				fragment.updateConnectionStatus(3);
			}
		} else if ("Action.Tws.device_active_disconnected".equals(action))
		{
			fragment.updateConnectionStatus(3);

		} else if ("Action.Tws.device_passive_disconnected".equals(action))
		{
			fragment.updateConnectionStatus(3);

		} else if ("Action.Tws.device_connect_fail".equals(action))
		{
			fragment.updateConnectionStatus(3);

		} else if ("Action.Tws.device_connected".equals(action))
		{
			fragment.updateConnectionStatus(1);

		} else if ("Action.Tws.WatchPowerChangedListenerHandler".equals(action))
		{
			// The power defaults to 0 when the extra is absent. A value of 80 is saved, drawn in
			// the battery view, and shown as the label followed by "80%".
			int intExtra = intent.getIntExtra("POWER", 0);
			SharePreferUtil.setPowerValue(fragment.getActivity(), intExtra);
			fragment.batteryView.setPower(intExtra);
			fragment.powerValueView.setText(fragment.powerLabel + intExtra + "%");
		} else if ("action_disconnect_and_close".equals(action))
		{
			CommonUtils.clearDeviceItemPrefs(fragment.getActivity());
			fragment.getActivity().finish();
		}
	}
}
