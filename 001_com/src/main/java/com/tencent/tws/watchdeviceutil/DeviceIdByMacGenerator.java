/*
 * Produces the device ID content from the Bluetooth adapter's address, writing each
 * colon-separated hex field as one byte after the type byte that the base class writes.
 */
package com.tencent.tws.watchdeviceutil;

import android.bluetooth.BluetoothAdapter;

import java.io.ByteArrayOutputStream;

public class DeviceIdByMacGenerator  extends BaseDeviceIdGenerator{
	private static String TAG = DeviceIdByMacGenerator.class.getName();
	
	public DeviceIdByMacGenerator(byte byteType) {
		super(byteType, TAG);

	}
	private String getBtMacAddress(){
		BluetoothAdapter oAdapter = BluetoothAdapter.getDefaultAdapter();
		if (null == oAdapter) {
			return null;
		}
		return oAdapter.getAddress();
	}
	
	/**
	 * Parses one field as base 16 and rejects values outside 0..255, so "ab" gives 171, stored as
	 * byte -85, while "1ff" (511) or "-1" throws.
	 */
	private byte strToHex(String str) throws NumberFormatException {
		Integer oInt = Integer.valueOf(str, 16);
        // 直接强制转换会可能忽略溢出，这里直接处理下
        if ((oInt > 0xff) || (oInt < 0)) {
            throw new NumberFormatException();
        }
		return oInt.byteValue();
    }
	
	@Override
	protected boolean writeDeviceIdContent(ByteArrayOutputStream oOutStream) {
		String strMacAddress = getBtMacAddress();
		// A missing adapter, an empty address or any bad field yields false; bytes already written
		// are then discarded, because the base class keeps the stream only on true.
		if((null != strMacAddress) && (!strMacAddress.isEmpty())){
			String[] arrAddressByte = strMacAddress.split(":");
			int nByteCnt = arrAddressByte.length;
			try {
				for (int nIndex = 0; nIndex < nByteCnt; nIndex++) {
					oOutStream.write(strToHex(arrAddressByte[nIndex]));
				}
			} catch (NumberFormatException oEx) {
				return false;
			}
			return true;
		}
		return false;
	}
}
