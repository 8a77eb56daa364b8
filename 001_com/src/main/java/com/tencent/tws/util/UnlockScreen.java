/*
 * Wakes the screen and dismisses the lock screen: a full wake lock with ACQUIRE_CAUSES_WAKEUP
 * turns the display on, the keyguard is disabled only when it is currently restricting input, and
 * the wake lock is released at the end.
 */
package com.tencent.tws.util;

import android.app.KeyguardManager;
import android.app.KeyguardManager.KeyguardLock;
import android.content.Context;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;

public class UnlockScreen {
	public static void unlockScreen(Context context) {
		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		WakeLock mWakelock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK|PowerManager.ACQUIRE_CAUSES_WAKEUP, "unlockScreen");
		if (!mWakelock.isHeld()) {
			mWakelock.acquire();
		}
		
		KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		KeyguardLock mKeyguardLock = km.newKeyguardLock("unlockScreen");
		if(km.inKeyguardRestrictedInputMode()){
			mKeyguardLock.disableKeyguard();
		}
		mWakelock.release();
	}
}
