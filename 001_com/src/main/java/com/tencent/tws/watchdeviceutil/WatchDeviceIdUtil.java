/*
 * Process-wide holder that picks a device ID generator once and hands out its ID as bytes or as a
 * hex string. The ID type starts invalid and is set on the first deviceId or deviceIdString call;
 * detectTypeId always chooses the Bluetooth-address generator, which is then cached. The public
 * methods are synchronized on the single instance, so the generator is created only once.
 */
package com.tencent.tws.watchdeviceutil;

import android.util.Log;

public class WatchDeviceIdUtil {
	public enum DEVICE_ID_TYPE {
		TYPE_INVALID, TYPE_GENBY_CORE_NETWORK_DEV, TYPE_GENBY_VENDOR_PID_SN
	};

	private static WatchDeviceIdUtil g_instance = null;
	private static Object g_oLockOfInstance = new Object();

	private final String TAG = getClass().getSimpleName();
	
	public  static String INVALID_DEV_ID_STR = "NULL";
	
	private final int ID_TYPE_INVALID = -1;
	private final int ID_TYPE_MAC = 1;
	private final int ID_TYPE_PID_SN = 2;
	/**
	 * Stays ID_TYPE_INVALID until a generator is first requested, so getDeviceIdType returns
	 * TYPE_INVALID if it is called before deviceId or deviceIdString.
	 */
	private int m_nDeviceIdType = ID_TYPE_INVALID;
	private BaseDeviceIdGenerator m_oDeviceIdGenerator = null;
	
	public static WatchDeviceIdUtil getInstance() {
		if (null == g_instance) {
			synchronized (g_oLockOfInstance) {
				if (null == g_instance) {
					g_instance = new WatchDeviceIdUtil();
				}
			}
		}
		return g_instance;
	}

	public synchronized DEVICE_ID_TYPE getDeviceIdType() {
		DEVICE_ID_TYPE oEnumType = DEVICE_ID_TYPE.TYPE_INVALID;
		switch (m_nDeviceIdType) {
		case ID_TYPE_MAC:
			oEnumType = DEVICE_ID_TYPE.TYPE_GENBY_CORE_NETWORK_DEV;
			break;
		case ID_TYPE_PID_SN:
			oEnumType = DEVICE_ID_TYPE.TYPE_GENBY_VENDOR_PID_SN;
			break;
		default:
			// do nothing
		}
		return oEnumType;
	}

	public synchronized byte[] deviceId() {
		byte[] bytes = null;
		BaseDeviceIdGenerator oGenerator = getDeviceIdGenerator();
		if (oGenerator == null) {
			Log.e(TAG, "deviceId(),err,cant get DeviceIdGenerator");
		} else {
			bytes = oGenerator.getDeviceId();
		}
		return bytes;
	}

	public synchronized String deviceIdString() {
		// A missing generator and a null or empty ID both give the literal INVALID_DEV_ID_STR
		// here, never null, whereas deviceId returns null on failure.
		String strDevId = null;
		BaseDeviceIdGenerator oGenerator = getDeviceIdGenerator();
		if (oGenerator == null) {
			Log.e(TAG, "deviceIdString(),err,cant get DeviceIdGenerator");
			strDevId = INVALID_DEV_ID_STR;
		} else {
			strDevId = oGenerator.getDeviceIdString();
			if((null == strDevId)||(strDevId.isEmpty())){
				strDevId = INVALID_DEV_ID_STR;
			}
		}
		return strDevId;
	}

	// -----Private
	private BaseDeviceIdGenerator getDeviceIdGenerator() {
		// Once created, the generator is kept even if it fails to build an ID; it then retries on
		// its own next call.
		if (m_oDeviceIdGenerator != null) {
			return m_oDeviceIdGenerator;
		}
		m_oDeviceIdGenerator = createDeviceIdGenerator();
		return m_oDeviceIdGenerator;
	}

	private BaseDeviceIdGenerator createDeviceIdGenerator() {
		if (ID_TYPE_INVALID == m_nDeviceIdType) {
			detectTypeId();
		}
		BaseDeviceIdGenerator oIdGenerator = null;
		switch (m_nDeviceIdType) {
		case ID_TYPE_MAC:
			// The type number 1 becomes the leading byte of the ID, so the hex ID string starts
			// with 01.
			oIdGenerator = new DeviceIdByMacGenerator(
					Integer.valueOf(m_nDeviceIdType).byteValue());
			break;

		default:
			// do nothing
		}
		return oIdGenerator;
	}

	private void detectTypeId() {
		m_nDeviceIdType = ID_TYPE_MAC;
	}
	
}
