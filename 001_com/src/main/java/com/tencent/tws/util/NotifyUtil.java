/*
 * Bundles small device helpers: checking whether one specific accessibility service is enabled,
 * and driving the vibrator service. The accessibility check reads two secure settings in turn,
 * first the global switch and then the colon-separated list of enabled services, and inspects the
 * list only when the switch is 1. The vibration helpers look up the Vibrator on each call, and a
 * repeating vibration keeps going until stopVibrate cancels it.
 */
package com.tencent.tws.util;

import android.content.Context;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

public class NotifyUtil {

    public static final String TAG = "NotifyUtil";

    /**
     * Returns true only when the global setting is 1 and an entry in the list matches the fixed
     * component name, ignoring case. A missing setting leaves the switch at 0, and every other
     * path ends with false.
     */
    public static boolean isAccessibilitySettingsOn(Context mContext) {
        int accessibilityEnabled = 0;
        final String service = "com.tencent.tws.devicemanager/com.tencent.tws.phoneside.notifications.NotificationFetcherService";
        boolean accessibilityFound = false;
        try {
            accessibilityEnabled = Settings.Secure.getInt(mContext.getApplicationContext().getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
            Log.v(TAG, "accessibilityEnabled = " + accessibilityEnabled);
        } catch (Settings.SettingNotFoundException e) {
            Log.e(TAG, "Error finding setting, default accessibility to not found: " + e.getMessage());
        }
        TextUtils.SimpleStringSplitter mStringColonSplitter = new TextUtils.SimpleStringSplitter(':');

        if (accessibilityEnabled == 1) {
            Log.v(TAG, "***ACCESSIBILIY IS ENABLED*** -----------------");
            String settingValue = Settings.Secure.getString(mContext.getApplicationContext().getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (settingValue != null) {
                TextUtils.SimpleStringSplitter splitter = mStringColonSplitter;
                splitter.setString(settingValue);
                while (splitter.hasNext()) {
                    String accessabilityService = splitter.next();

                    Log.v(TAG, "-------------- > accessabilityService :: " + accessabilityService);
                    if (accessabilityService.equalsIgnoreCase(service)) {
                        Log.v(TAG, "We've found the correct setting - accessibility is switched on!");
                        return true;
                    }
                }
            }
        }
        else {
            Log.v(TAG, "***ACCESSIBILIY IS DISABLED***");
        }

        return accessibilityFound;
    }

    public static void ring(Context context, int resid) {
        Log.v(TAG, "***ring***");
    }

    public static void vibrate(Context context, int ms) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(ms);
    }

    public static void stopVibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
    }


    public static void vibrateRepeat(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The pattern waits 100 ms, vibrates 10 ms, pauses 100 ms and vibrates 1000 ms, and repeat
        // index 0 restarts it from the first element indefinitely.
        vibrator.vibrate(new long[] {100, 10, 100, 1000}, 0);
    }

}
