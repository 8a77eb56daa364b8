/*
 * Defines a connectable device with a type tag, its underlying platform object and a string key.
 */
package com.tencent.tws.framework.common;

public interface Device {
	
	public static enum enumDeviceType {
		
		DEVICE_LOCAL,
		
		DEVICE_BLUETOOTH,

        DEVIE_NULL,
		
	};
	
	enumDeviceType deviceType();
	
	Object deviceObj();
	
	boolean equals(Object other);
	
	int hashCode(); 
	
	String devString();

}
