/*
 * Placeholder Device with no underlying object. All NullDevice instances compare equal, and each
 * hashes by its type name, which keeps hashCode consistent with equals.
 */
package com.tencent.tws.framework.common;

public class NullDevice implements Device {
	
	@Override
	public boolean equals(Object o)
	{
		return o != null && o instanceof NullDevice;
	}
	
	@Override
	public int hashCode()
	{
		return deviceType().toString().hashCode(); 
	}

	@Override
	public enumDeviceType deviceType() {
		return enumDeviceType.DEVIE_NULL;
	}

	@Override
	public Object deviceObj() {
		return null;
	}

	@Override
	public String devString() {
		return "Null Device";
	}

}
