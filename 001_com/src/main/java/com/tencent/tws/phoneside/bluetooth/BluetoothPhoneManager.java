/*
 * Keeps the phone's Bluetooth headset profile proxy and answers headset and call-permission
 * questions for the watch features. init stores the context and requests the HEADSET proxy.
 * onServiceConnected and onServiceDisconnected set and clear that proxy. Until the proxy arrives,
 * raisePriority does nothing and isHeadsetConnected returns false. hasCallPermissions returns
 * false until init has stored a context. One lazily created instance is shared through
 * getInstance.
 */
package com.tencent.tws.phoneside.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.tws.framework.common.BtDevice;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;

import java.util.List;

public final class BluetoothPhoneManager implements BluetoothProfile.ServiceListener {
	private static final String TAG = "BluePhoneManager";
	private static BluetoothPhoneManager instance = null;
	private BluetoothHeadset headset = null;
	private String deviceName = null;
	private Context context = null;

	private BluetoothPhoneManager()
	{
	}

	public static BluetoothPhoneManager getInstance()
	{
		if (null == instance)
			instance = new BluetoothPhoneManager();
		return instance;
	}

	public final void init(Context c) {
		if (null == c) {
			return;
		}
		this.context = c;
		/*
		 * Get the BluetoothHeadset proxy; it is used to raise the watch's priority while it is connected
		 */
		BluetoothAdapter.getDefaultAdapter().getProfileProxy(this.context, this, BluetoothProfile.HEADSET);
		// init also clears any device name set before it.
		deviceName = null;
	}

	public final synchronized void setDeviceName(String name) {
		deviceName = name;
	}

	public final synchronized String getDeviceName() {
		return deviceName;
	}

	/**
	 * check whether app has permission to call phone.
	 * 
	 * @return 有权限返回true 无权限返回false
	 */
	public final boolean hasCallPermissions() {
		// All three permissions must be granted. The && stops at the first missing one, so only
		// permissions up to that point are checked and logged.
		return checkPermission(Manifest.permission.PROCESS_OUTGOING_CALLS) &&
				checkPermission(Manifest.permission.CALL_PHONE) &&
				checkPermission(Manifest.permission.READ_PHONE_STATE);
	}

	private boolean checkPermission(String permission) {
		if ((null == context)) {
			return false;
		}
		// checkCallingOrSelfPermission grants when either the IPC caller or this process holds the
		// permission.
		int result = context.checkCallingOrSelfPermission(permission);
		String res = PackageManager.PERMISSION_GRANTED == result ? "enable" : "disable";
		Log.e(TAG, "Permission " + permission + " is " + res);
		return PackageManager.PERMISSION_GRANTED == result;
	}

	@Override
	public final void onServiceConnected(int profile, BluetoothProfile proxy) {
		if (profile == BluetoothProfile.HEADSET) {
			Log.e(TAG, "onServiceConnected");
			headset = (BluetoothHeadset) proxy;
		}
	}

	@Override
	public final void onServiceDisconnected(int profile) {
		if (profile == BluetoothProfile.HEADSET) {
			Log.e(TAG, "onServiceDisconnected");
			headset = null;
		}
	}

	public final synchronized void raisePriority() {
		if (null == headset) {
			return;
		}
		Device device = DevMgr.getInstance().connectedDev();
		/* raise the headset priority of the connected watch */
		if (device != null && device instanceof BtDevice) {
			BluetoothDevice _du = (BluetoothDevice) device.deviceObj();
			if (null != _du) {
				Log.e(TAG, "set  watch priority : " + _du.getName() + " " + _du.getAddress());
				headset.setPriority(_du, BluetoothHeadset.PRIORITY_ON);
			}
		}
	}

	/**
	 * True only when some headset other than the watch is connected. Example: with connected
	 * devices [watch] it returns false; with [watch, earbuds] it skips the watch and returns true.
	 * When no Bluetooth watch is known, any connected headset counts.
	 */
	public final synchronized boolean isHeadsetConnected() {
		if (null == headset) {
			return false;
		}
		Device device = DevMgr.getInstance().connectedDev();
		BluetoothDevice watch = null;
		if (device != null && device instanceof BtDevice) {
			watch = (BluetoothDevice) device.deviceObj();
		}
		List<BluetoothDevice> devices = headset.getConnectedDevices();
		if (null == devices || 0 == devices.size()) {
			return false;
		}

		for (BluetoothDevice du : devices) {
			if ((null != watch) && (watch.equals(du))) {
				continue;
			}
			Log.e(TAG, "head set is connected : " + du.getName() + " " + du.getAddress());
			return true;
		}
		return false;
	}
}
