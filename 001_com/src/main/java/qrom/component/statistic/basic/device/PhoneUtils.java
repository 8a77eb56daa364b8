package qrom.component.statistic.basic.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;

import qrom.component.log.QRomLog;

/**
 * Device identifiers are cached in static fields for the life of the process once they are
 * non-empty.
 */
public final class PhoneUtils {
    private static String imei = null;
    private static String imsi = null;
    private static String cachedValue = null;

    public static String getImei(Context paramContext) {
        // Only a non-empty value ends the lookup early. Null or "" queries TelephonyManager again
        // on every call.
        if ((imei != null) && (!"".equals(imei))) {
            return imei;
        }

        try {
            TelephonyManager localTelephonyManager = (TelephonyManager) paramContext.getSystemService("phone");
            if (localTelephonyManager != null) {
                imei = localTelephonyManager.getDeviceId();
                if (TextUtils.isEmpty(imei)) {
                    // Falls back to a second TelephonyManager when the primary one has no device
                    // id.
                    imei = getSecondaryImei();
                }
                // Refresh the stored value at most every 12 hours
                if ((!TextUtils.isEmpty(imei)) && (System.currentTimeMillis() - StatisticPrefs.getCacheQimeiTime(paramContext) >= 43200000L)) {
                    StatisticPrefs.setCacheQimei(paramContext, imei);
                    StatisticPrefs.setCacheQimeiTime(paramContext, System.currentTimeMillis());
                }
            }
        } catch (Exception localException) {
            QRomLog.w("STAT PHONE UTILS", new StringBuilder().append("getImei-> ERR + ").append(localException).append(", err msg: ").append(localException.getMessage()).toString());
        }

        return imei;
    }

    public static String getImsi(Context paramContext) {
        if ((imsi != null) && (!"".equals(imsi))) {
            return imsi;
        }

        // Returns "" when the telephony service is missing or the lookup throws. Whatever
        // getSubscriberId returns, null included, is both cached and returned.
        String str = "";
        try {
            TelephonyManager localTelephonyManager = (TelephonyManager) paramContext.getSystemService("phone");
            if (localTelephonyManager == null) {
                return str;
            }
            str = localTelephonyManager.getSubscriberId();
            imsi = str;
        } catch (Exception localException) {
            QRomLog.w("STAT PHONE UTILS", new StringBuilder().append("getImsi-> ERR + ").append(localException).append(", err msg: ").append(localException.getMessage()).toString());
        }

        return str;
    }

    public static String getReserved() {
        return null;
    }

    /**
     * Looks up a no-argument "getSecondary" method declared on TelephonyManager by reflection.
     * Where it does not exist or the call fails, the error is logged and null is returned.
     */
    private static String getSecondaryImei() {
        String simImei = null;

        try {
            Class localClass = Class.forName("android.telephony.TelephonyManager");
            Method localMethod = localClass.getDeclaredMethod("getSecondary", new Class[0]);
            localMethod.setAccessible(true);
            TelephonyManager localTelephonyManager = (TelephonyManager) localMethod.invoke(localClass, new Object[0]);
            if (localTelephonyManager != null)
                simImei = localTelephonyManager.getDeviceId();
        }
        catch (Exception localException) {
            QRomLog.w("STAT PHONE UTILS", new StringBuilder().append("getSimImei-> ERR + ").append(localException).append(", err msg: ").append(localException.getMessage()).toString());
        }
        return simImei;
    }

    /**
     * Local midnight of the current day in the default time zone, in epoch seconds. Fields 11 to
     * 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND.
     */
    public static long getTodayStartSeconds() {
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTimeInMillis(System.currentTimeMillis());
        localCalendar.set(11, 0);
        localCalendar.set(12, 0);
        localCalendar.set(13, 0);
        localCalendar.set(14, 0);
        Date localDate = localCalendar.getTime();
        return localDate.getTime() / 1000L;
    }

    /**
     * Last millisecond of the current local day, in milliseconds rather than seconds. On a day
     * without a clock change, this minus getTodayStartSeconds() * 1000 is 86,399,999.
     */
    public static long getTodayEndMillis() {
        Calendar localCalendar = Calendar.getInstance();
        localCalendar.setTimeInMillis(System.currentTimeMillis());
        localCalendar.set(11, 23);
        localCalendar.set(12, 59);
        localCalendar.set(13, 59);
        localCalendar.set(14, 999);
        Date localDate = localCalendar.getTime();
        return localDate.getTime();
    }
}
