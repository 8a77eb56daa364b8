/*
 * Offers a shared instance whose only query forwards to DevMgr, with no state of its own.
 */
package com.tencent.tws.framework.common;

/**
 * The connected watch as DevMgr knows it.
 */
public class DeviceManager {

	/**
	 * Created eagerly when the class loads.
	 */
	private static final DeviceManager INSTANCE = new DeviceManager();

	public static DeviceManager getInstance() {
		return INSTANCE;
	}

	/**
	 * Null while no watch is connected.
	 */
	public Device getConnectedDevice() {
		return DevMgr.getInstance().connectedDev();
	}
}
