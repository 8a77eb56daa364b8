/*
 * Reports whether the keyguard is currently restricting input, using the app context held in
 * GlobalObj.
 */
package com.tencent.tws.framework.common;

import android.app.KeyguardManager;
import android.content.Context;

import com.tencent.tws.framework.global.GlobalObj;

public class KeyguardUtil {

    public static boolean isKeyguard() {
        boolean bIsKeyguard = false;

        KeyguardManager oKeyguardManager = (KeyguardManager) GlobalObj.g_appContext
                .getSystemService(Context.KEYGUARD_SERVICE);
        // When the keyguard service cannot be obtained, this returns false.
        if (oKeyguardManager != null) {
            bIsKeyguard = oKeyguardManager.inKeyguardRestrictedInputMode();
        }

        return bIsKeyguard;
    }

}
