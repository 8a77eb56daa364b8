/*
 * Singleton command handler that, on any incoming message, calls the registered UI callback so
 * health data on screen can refresh; the message and sending device are not read.
 */
package com.tencent.tws.phoneside.healthkit;

import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.TwsMsg;

public class HealthUpdateDataPhoneHandler implements ICommandHandler {
	private static volatile HealthUpdateDataPhoneHandler g_instance = null;
    private static Object g_lock = new Object();
    public static final String TAG = "HealthUpdateDataPhoneHandler";
    public static final String FRESH_CURRENT_STEP = "current_setp";
    
    private UpdateHealthDataUI mUpdateHealthDataUI;

	/**
	 * Returns false in every case, whether or not a callback is set.
	 */
	@Override
	public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
		if (mUpdateHealthDataUI != null) {
			mUpdateHealthDataUI.update();
		}
		return false;
	}

	
	public static HealthUpdateDataPhoneHandler getInstance() {
        if (g_instance == null) {
            synchronized (g_lock) {
                if (g_instance == null) {
                    g_instance = new HealthUpdateDataPhoneHandler();
                }
            }
        }
        return g_instance;
    }
	
	/**
	 * Holds a single callback: a later call replaces the earlier one, and passing null stops
	 * updates.
	 */
	public void setUpdateCallBack(UpdateHealthDataUI updateHealthDataUI ) {
		mUpdateHealthDataUI = updateHealthDataUI;
	}


	public interface UpdateHealthDataUI {
		public void update();
	}
	
}
