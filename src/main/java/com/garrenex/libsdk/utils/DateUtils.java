/*
 * Static date helpers on java.util.Calendar in the default time zone and locale. getCalendar turns
 * epoch milliseconds into a Calendar, and isSameDay builds two of them to compare. The current
 * year, month and day getters each read a fresh Calendar.
 */
package com.garrenex.libsdk.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * @Description 日期处理
 */
public class DateUtils {

    public static Calendar getCalendar(long milliseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        return calendar;
    }

    /**
     * The calendar's time in the given pattern, e.g. "yyyyMMddHHmmss".
     */
    public static String getDateTime(String format, Calendar calendar) {
        // A null calendar formats the current time. A new SimpleDateFormat is built on each call,
        // so no formatter is shared between threads.
        Calendar time = calendar == null ? Calendar.getInstance() : calendar;
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        return sdf.format(time.getTime());
    }

    /**
     * Same calendar day in the default time zone.
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = getCalendar(time1);
        Calendar c2 = getCalendar(time2);
        // Both fields must match: 1 January of two different years shares DAY_OF_YEAR 1 but
        // differs in YEAR.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 to 12
     */
    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0, so January's 0 becomes 1 and December's 11 becomes 12.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
}
