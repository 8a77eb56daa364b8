/*
 * Singleton Device for this side itself. It wraps no underlying object, so deviceObj is null.
 */
package com.tencent.tws.framework.common;

public final class LocalDevice implements Device {
	
	private final static String LOCAL = "LocalDevice";
	
	private static LocalDevice INSTANCE = null;
	private static Object lock = new Object();

	public static LocalDevice getInstance() {
		if (INSTANCE == null) {
			synchronized (lock) {
				if (INSTANCE == null)
					INSTANCE = new LocalDevice();
			}
		}

		return INSTANCE;
	}
	
	public boolean equals(Object o)
	{
		// Any LocalDevice equals any other. hashCode derives from the type name, so equal objects
		// share a hash.
		return (o == this) || (o != null && o instanceof LocalDevice);
	}
	
	public int hashCode()
	{
		return deviceType().toString().hashCode(); 
	}

	@Override
	public enumDeviceType deviceType() {
		return enumDeviceType.DEVICE_LOCAL;
	}

	@Override
	public Object deviceObj() {
		return null;
	}

	@Override
	public String devString() {
		return LOCAL;
	}
}
