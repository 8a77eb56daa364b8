/*
 * Converts millisecond timestamps to and from calendar terms in the device's default time zone and
 * locale. It formats them with SimpleDateFormat patterns, shifts them by whole days, trims them to
 * the start of a day, and compares or counts the dates they fall on. Every method is static and
 * builds its own Calendar or formatter on each call, so no formatter or calendar is shared between
 * callers. Most overloads delegate to a fuller variant with a default flag, and the log and
 * file-name helpers reuse the formatting methods.
 */
package com.tencent.tws.util;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil  {
    private final static String TAG = "DateUitl";


    /**
     * Gives only the 24-hour hour and minute, so times on different days can give the same text;
     * the output is the same as getTimeHHMMString.
     */
    public static String getDateFormatFromLong2String(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(new Date(time));
    }

    public static String getDateFormatFromLong2FullString(long time) {
        // "HH" is the 0-23 hour, so 13:05:09 and 01:05:09 on the same day format differently.
        SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd HH:mm:ss");
        return sdf.format(new Date(time));
    }

    public static long getCurrentTimestamp() {
        return getCurrentTimestamp(false);
    }

    /**
     * With bAccurateToDay, subtracting the current hour, minute and second leaves local midnight
     * of today but keeps the milliseconds, e.g. 14:25:37.120 becomes 00:00:00.120; without the
     * flag the result is simply now.
     */
    public static long getCurrentTimestamp(boolean bAccurateToDay) {
        Calendar c = Calendar.getInstance();
        if (bAccurateToDay){
            int hour = c.get(Calendar.HOUR_OF_DAY);
            c.add(Calendar.HOUR_OF_DAY, -hour);

            int min = c.get(Calendar.MINUTE);
            c.add(Calendar.MINUTE, -min);

            int sec = c.get(Calendar.SECOND);
            c.add(Calendar.SECOND, -sec);
        }
        return c.getTimeInMillis();
    }

    public static long getCalculatedDate(int daysBefore) {

        return getCalculatedDate(daysBefore, false);

    }
    /**
     * Moves back daysBefore calendar days from now; a negative count moves forward, and
     * Calendar.add carries across month and year ends. bFullDay trims to midnight as
     * getCurrentTimestamp does, again keeping the milliseconds.
     */
    public static long getCalculatedDate(int daysBefore, boolean bFullDay) {

        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -daysBefore);

        if (bFullDay) {
            int hour = c.get(Calendar.HOUR_OF_DAY);
            c.add(Calendar.HOUR_OF_DAY, -hour);

            int minute = c.get(Calendar.MINUTE);
            c.add(Calendar.MINUTE, -minute);

            int second = c.get(Calendar.SECOND);
            c.add(Calendar.SECOND, -second);
        }
        return c.getTimeInMillis();
    }

    /**
     * Applies the same shift from a given timestamp, but bFullDay here subtracts only the hour of
     * day, so the minutes, seconds and milliseconds of the shifted time remain, e.g. 14:25:37
     * becomes 00:25:37; getCalculatedAccurateDate also clears minutes and seconds.
     */
    public static long getCalculatedDate(long timestamp, int daysBefore, boolean bFullDay) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(timestamp));
        c.add(Calendar.DAY_OF_YEAR, -daysBefore);

        if (bFullDay) {
            int hour = c.get(Calendar.HOUR_OF_DAY);
            c.add(Calendar.HOUR_OF_DAY, -hour);
        }
        return c.getTimeInMillis();
    }

    public static long getCalculatedAccurateDate(long timestamp, int daysBefore, boolean bFullDay) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date(timestamp));
        c.add(Calendar.DAY_OF_YEAR, -daysBefore);

        if (bFullDay) {
            int hour = c.get(Calendar.HOUR_OF_DAY);
            c.add(Calendar.HOUR_OF_DAY, -hour);

            int minute = c.get(Calendar.MINUTE);
            c.add(Calendar.MINUTE, -minute);

            int second = c.get(Calendar.SECOND);
            c.add(Calendar.SECOND, -second);
        }
        return c.getTimeInMillis();
    }

    /**
     * DateFormat.format accepts the long as a Number and reads it as epoch milliseconds, so no
     * Date wrapper is needed; yyyy gives a four-digit year, unlike the yy of
     * getDateFormatFromLong2FullString.
     */
    public static String getTimeDayString(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(time);
    }

    public static String getTimeDayMilesecondsString(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        return sdf.format(time);
    }

    /**
     * Gives a zero-padded month and day joined by the literal 月 and 日 characters; getTimeMDString
     * uses the same layout without padding, so month 3 day 7 gives 03月07日 here and 3月7日 there.
     */
    public static String getTimeMMDDString(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        return sdf.format(time);
    }

    public static String getTimeMDString(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("M月d日");
        return sdf.format(time);
    }

    public static String getTimeHHMMString(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(time);
    }


    public static String getTimeMMddHHmmString(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
        return sdf.format(time);
    }


    /**
     * Returns true only when year, day of year and hour of day all match in the default time zone,
     * so 10:59 and 11:00 differ, and so does the same hour a year apart; each call writes a debug
     * log of both times.
     */
    public static boolean isSameHour(long timeA, long timeB) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(new Date(timeA));

        Calendar cb = Calendar.getInstance();
        cb.setTime(new Date(timeB));

        boolean result = ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
                && ca.get(Calendar.HOUR_OF_DAY) == cb.get(Calendar.HOUR_OF_DAY);

        Log.d(TAG, "result=" + result +  "-isSameHour" + " timeA = " + getTimeDayString(timeA)  + "," + "timeB = " + getTimeDayString(timeB));

        return result;
    }

    /**
     * Adds the minute to the checks of isSameHour; seconds and milliseconds are ignored.
     */
    public static boolean isSameMinute(long timeA, long timeB) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(new Date(timeA));

        Calendar cb = Calendar.getInstance();
        cb.setTime(new Date(timeB));

        boolean result = ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
                && ca.get(Calendar.HOUR_OF_DAY) == cb.get(Calendar.HOUR_OF_DAY)
                && ca.get(Calendar.MINUTE) == cb.get(Calendar.MINUTE);

        Log.d(TAG, "result=" + result +  "-isSameMinute" + " timeA = " + getTimeDayString(timeA)  + "," + "timeB = " + getTimeDayString(timeB));

        return result;
    }

    /**
     * Works like isSameHour without the hour check and without logging; comparing YEAR together
     * with DAY_OF_YEAR keeps the same day number in different years apart.
     */
    public static boolean isSameDay(long timeA, long timeB) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(new Date(timeA));

        Calendar cb = Calendar.getInstance();
        cb.setTime(new Date(timeB));

        boolean result = ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);

        return result;
    }

    /**
     * 获取日期是星期几（先回退一天再取 DAY_OF_WEEK）
     * @param timestamp 时间戳
     * @return 1（星期一）至 7（星期日）
     */
    public static int getWeekOfDate(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timestamp));
        // Stepping back one day shifts the Sunday-first DAY_OF_WEEK numbering by one: a Monday
        // reads as Sunday, 1, and a Sunday reads as Saturday, 7.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }



    /**
     * 根据时间戳获取两个时间的日期差（timeA 减 timeB，只按日期计算）
     */
    public static int getDaysBetweenTwoDays(long timeA, long timeB) {

        Calendar ca = Calendar.getInstance();
        ca.setTime(new Date(timeA));
        int year_a = ca.get(Calendar.YEAR);
        int month_a = ca.get(Calendar.MONTH);
        int day_a = ca.get(Calendar.DATE);
        // clear() and then set(year, month, day) rebuild the calendar at midnight with zero
        // milliseconds, so 23:59 on one day and 00:01 on the next end up exactly one day apart and
        // give 1.
        ca.clear();
        ca.set(year_a, month_a, day_a);

        Calendar cb = Calendar.getInstance();
        cb.setTime(new Date(timeB));
        int year_b = cb.get(Calendar.YEAR);
        int month_b = cb.get(Calendar.MONTH);
        int day_b = cb.get(Calendar.DATE);
        cb.clear();
        cb.set(year_b, month_b, day_b);

        long diff = ca.getTimeInMillis() - cb.getTimeInMillis();

        // 1000*60*60*24 = 86,400,000 fits in an int. The count is rounded to the nearest whole
        // day, so a daylight-saving hour does not change it, and the result is positive when timeA
        // is on a later date.
        float dayCount = (float) diff / (1000 * 60 * 60 * 24);
        return Math.round(dayCount);
    }

    public static long nanoTimeToSecond(long nanoTime) {
        // Subtracting the current nanoTime gives how far the reading lies from now in
        // milliseconds, negative for a past reading; a reading taken 2.5 seconds ago gives -2500.
        // Adding that to the wall clock and dividing by 1000 yields epoch seconds, because a
        // nanoTime value alone is meaningful only relative to another nanoTime value.
        long interval = (nanoTime - System.nanoTime()) / 1000000;//距离现在的时间间隔
        long second = (new Date().getTime() + interval) / 1000;

        return second;
    }

    /**
     * 获取当前时间
     */
    public static long getNowTimeInMillis() {
        Calendar c = Calendar.getInstance();

        return c.getTimeInMillis();
    }

    public static String getNowStringTimeForFileName() {
        // The result holds only digits and underscores, with no colons or spaces, and its
        // fixed-width fields make the names sort in time order as strings.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HH_mm_ss");
        return sdf.format(getNowTimeInMillis());
    }

    public static String getNowStringTimeForLog() {
        return getTimeDayMilesecondsString(getNowTimeInMillis());
    }


}
