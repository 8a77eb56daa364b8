/*
 * Static device queries, read from android.os.Build at call time with nothing cached.
 */
package qrom.component.push.base.utils;

import android.content.Context;
import android.os.Build;

public class PushDeviceUtil {
    /** Model, system version and API level of the phone. */
    public static String getDeviceInfo(Context context) {
        // Fields are joined by semicolons: for example, model X1 on release 4.4 at API 19 gives
        // "X1;4.4;19".
        return Build.MODEL + ";" + Build.VERSION.RELEASE + ";" + Build.VERSION.SDK_INT;
    }

    /** AlarmManager.setExact exists from API 19 on. */
    public static boolean isExactAlarmSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
