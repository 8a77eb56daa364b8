/*
 * Reads the device's IMEI and IMSI through TelephonyManager, caching each in a static field, and
 * computes the bounds of the current local calendar day. getImei tries the primary device id first
 * and then a reflectively obtained secondary TelephonyManager. A non-empty result is also written
 * to StatisticPrefs together with the time of that write. The caches are plain static fields
 * shared by every caller in the process, and a null or empty value makes the next call query the
 * system again.
 */
package qrom.component.statistic.basic.device;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;

import qrom.component.log.QRomLog;

public final class PhoneUtils {
    /**
     * Once non-empty, getImei returns this value without touching TelephonyManager again; null or
     * "" forces a fresh lookup on each call.
     */
    private static String imei = null;
    private static String imsi = null;
    private static String cachedValue = null;

    public static String getImei(Context context) {
        if ((imei != null) && (!"".equals(imei))) {
            return imei;
        }

        try {
            // "phone" is the Context.TELEPHONY_SERVICE name, so the cast matches what
            // getSystemService hands back.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager != null) {
                // The field is overwritten even when the device id is null, so a failed read
                // leaves the cache empty and the next call retries.
                imei = telephonyManager.getDeviceId();
                if (TextUtils.isEmpty(imei)) {
                    imei = getSecondaryImei();
                }
                // Refresh the stored value at most every 12 hours
                if ((!TextUtils.isEmpty(imei)) && (System.currentTimeMillis() - StatisticPrefs.getCacheQimeiTime(context) >= 43200000L)) {
                    StatisticPrefs.setCacheQimei(context, imei);
                    StatisticPrefs.setCacheQimeiTime(context, System.currentTimeMillis());
                }
            }
        } catch (Exception e) {
            // On failure the method returns whatever imei held at that point, which may be null or
            // a value read before the exception.
            QRomLog.w("STAT PHONE UTILS", new StringBuilder().append("getImei-> ERR + ").append(e).append(", err msg: ").append(e.getMessage()).toString());
        }

        return imei;
    }

    public static String getImsi(Context context) {
        if ((imsi != null) && (!"".equals(imsi))) {
            return imsi;
        }

        // Starts as "" so the early return below gives an empty string, not null, when no
        // TelephonyManager is available.
        String subscriberId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            if (telephonyManager == null) {
                return subscriberId;
            }
            subscriberId = telephonyManager.getSubscriberId();
            // A null subscriber id is cached as null, which keeps the early-return check false so
            // later calls query again.
            imsi = subscriberId;
        } catch (Exception e) {
            QRomLog.w("STAT PHONE UTILS", new StringBuilder().append("getImsi-> ERR + ").append(e).append(", err msg: ").append(e.getMessage()).toString());
        }

        return subscriberId;
    }

    public static String getReserved() {
        return null;
    }

    /**
     * Any failure, such as getSecondary not existing on this platform, is logged and yields null,
     * leaving getImei with an empty id.
     */
    private static String getSecondaryImei() {
        String simImei = null;

        try {
            Class telephonyClass = Class.forName("android.telephony.TelephonyManager");
            Method getSecondaryMethod = telephonyClass.getDeclaredMethod("getSecondary", new Class[0]);
            getSecondaryMethod.setAccessible(true);
            TelephonyManager telephonyManager = (TelephonyManager) getSecondaryMethod.invoke(telephonyClass, new Object[0]);
            if (telephonyManager != null)
                simImei = telephonyManager.getDeviceId();
        }
        catch (Exception e) {
            QRomLog.w("STAT PHONE UTILS", new StringBuilder().append("getSimImei-> ERR + ").append(e).append(", err msg: ").append(e.getMessage()).toString());
        }
        return simImei;
    }

    /**
     * For a call at 15:30 local time this zeroes the time fields to 00:00:00.000 of the same day
     * and returns that instant in seconds since the epoch.
     */
    public static long getTodayStartSeconds() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        Date date = calendar.getTime();
        return date.getTime() / 1000L;
    }

    /**
     * Returns milliseconds, unlike getTodayStartSeconds; on a day without a clock change, this
     * value minus the start seconds times 1000 is 86,399,999.
     */
    public static long getTodayEndMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        Date date = calendar.getTime();
        return date.getTime();
    }
}
