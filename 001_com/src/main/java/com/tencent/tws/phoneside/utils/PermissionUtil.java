/*
 * Checks whether this app is among the enabled notification listeners, keeps a first-visit flag
 * for a notification screen, and tests a single permission. The listener check parses the secure
 * setting's colon-separated list of flattened component names. The three flag methods share one
 * private preferences file and one key, reached through GlobalObj.g_appContext, which must be
 * non-null before any of them is called.
 */
package com.tencent.tws.phoneside.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.tws.framework.global.GlobalObj;

public class PermissionUtil {

    private static final String SETTING_ENABLED_NOTIFICATION_LISTENERS = "enabled_notification_listeners";
    public static final String TAG = "PermissionUtil";
    private static final String SP_NOTIFICATION_LISTENERS = "sp_notification_listeners";
    private static final String KEY_FIRST_COME_IN_THIS_ACTIVITY = "key_first_come_in_this_activity";

    /**
     * Splits the setting on ':' and unflattens each entry; a match on package name alone counts,
     * so any listener component of this package makes the result true. For example,
     * "a.b/.L1:c.d/.L2" yields packages a.b and c.d. A null setting returns false.
     */
    public static boolean isEnabledListenerPackage(Context context){
        boolean isEnabled = false;
        final String enabledNotificationListeners = android.provider.Settings.Secure.getString(context.getContentResolver(),
                SETTING_ENABLED_NOTIFICATION_LISTENERS);
        final String needEnablePackageName = context.getPackageName();
        Log.v(TAG, "enabledNotificationListeners ::::::::::: " + enabledNotificationListeners);
        Log.v(TAG, "localpacakgeName is  ::::::::::: " +  context.getPackageName());

        if (enabledNotificationListeners != null) {
            final String[] names = enabledNotificationListeners.split(":");
            for (String name1 : names) {
                // Entries that do not parse as a component come back null and are skipped rather
                // than failing the whole check.
                final ComponentName componentName = ComponentName.unflattenFromString(name1);
                if (componentName != null && needEnablePackageName.equals(componentName.getPackageName())) {
                    return true;
                }
            }
        }
        return isEnabled;
    }

    /**
     * Defaults to true when the key has never been written, so a fresh install reports a first
     * visit until setNotFirstComeInNotifyActivity stores false.
     */
    public static boolean getFirstComeInNotifyActivity() {
        SharedPreferences sharedPreferences = GlobalObj.g_appContext.getSharedPreferences(SP_NOTIFICATION_LISTENERS, GlobalObj.g_appContext.MODE_PRIVATE);
        return sharedPreferences.getBoolean(KEY_FIRST_COME_IN_THIS_ACTIVITY, true);
    }

    public static void setNotFirstComeInNotifyActivity() {
        SharedPreferences sharedPreferences = GlobalObj.g_appContext.getSharedPreferences(SP_NOTIFICATION_LISTENERS, GlobalObj.g_appContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_FIRST_COME_IN_THIS_ACTIVITY, false);
        // commit blocks until the write finishes and returns whether it succeeded; that result is
        // ignored here.
        editor.commit();
    }

    /**
     * Storing true explicitly reads the same as a key that was never set, so the next
     * getFirstComeInNotifyActivity call reports a first visit again.
     */
    public static void resetFirstComeInNotifyActivity() {
        SharedPreferences sharedPreferences = GlobalObj.g_appContext.getSharedPreferences(SP_NOTIFICATION_LISTENERS, GlobalObj.g_appContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_FIRST_COME_IN_THIS_ACTIVITY, true);
        editor.commit();
    }

    public static boolean checkPermission(Context context,String permission) {
        boolean result = false;
        if (context != null) {
            // checkCallingOrSelfPermission grants if either the calling process during IPC or this
            // app holds the permission; a null context skips the check and yields false.
            int permissionResult = context.checkCallingOrSelfPermission(permission);
            Log.e(TAG, "Permission " + permission + " is " + ((permissionResult == PackageManager.PERMISSION_GRANTED)?"enable":"disable"));
            result = permissionResult == PackageManager.PERMISSION_GRANTED;
        }
        return result;
    }
}
