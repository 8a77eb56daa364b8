/*
 * Wraps a BluetoothDevice as a Device whose identity is its address, so two wrappers around the
 * same remote device compare and hash alike.
 */
package com.tencent.tws.framework.common;

import android.bluetooth.BluetoothDevice;

public final class BtDevice implements Device {

	private BluetoothDevice m_oBtDevice = null;

	public BtDevice(BluetoothDevice btDev) {

		this.m_oBtDevice = btDev;

	}

	@Override
	public final enumDeviceType deviceType() {
		return enumDeviceType.DEVICE_BLUETOOTH;
	}

	@Override
	public final Object deviceObj() {
		return this.m_oBtDevice;
	}

	/**
	 * Two wrappers are equal when their devices return identical address strings; the comparison
	 * is case-sensitive.
	 */
	@Override
	public final boolean equals(Object other) {
			
		if (this == other) {

			return true;

		}

		if (other == null || !(other instanceof BtDevice)) {
			
			return false;

		}

		BluetoothDevice oBtDev = (BluetoothDevice)((BtDevice) other).deviceObj();
		
		boolean bChk = oBtDev.getAddress().equals(this.m_oBtDevice.getAddress());
		
		return bChk;

	}

	@Override
	public final int hashCode() {
		// Hashes the same string that devString returns, so equal addresses give equal hash codes,
		// as equals requires.
		return (Device.enumDeviceType.DEVICE_BLUETOOTH.toString() + "@" + m_oBtDevice.getAddress()).hashCode();
	}
	
	@Override
	public final String devString(){
		
		return Device.enumDeviceType.DEVICE_BLUETOOTH.toString() + "@" + m_oBtDevice.getAddress();
		
	}

}
