/*
 * Converts between date strings, Date objects, epoch milliseconds and second counts, and renders
 * durations and relative ages as display text, mostly with Chinese unit labels. The FormatType
 * enum names the fixed patterns, and getSimpleDateFormat builds a fresh SimpleDateFormat for one
 * of them on every call, so no formatter is shared between callers or threads. The string-parsing
 * helpers print the stack trace and return null on failure, and the FormatType-based formatDate
 * overloads turn a null or empty input into an empty string. Date arithmetic goes through a
 * lenient Calendar in the default time zone.
 */
package com.garrenex.ttschool.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        // The string must hold epoch milliseconds; non-numeric text makes the Long constructor
        // throw NumberFormatException.
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 将时间字符串按指定格式转为字符串
     */
    public static String formatDate(String l, String format) {
        // Parses with the fixed "yyyy-MM-dd HH:mm:ss" pattern before reformatting with the
        // caller's pattern.
        Date valueOfMillionSecond = parseTime(l);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(valueOfMillionSecond);
    }

    /**
     * 将时间字符串按指定格式转为字符串
     */
    public static String formatDate(String l, FormatType formatType) {
        if (TextUtils.isEmpty(l)) {
            return "";
        }
        // A string that fails to parse yields null here, which the Date overload turns into an
        // empty string.
        return formatDate(parseTime(l), formatType);
    }

    /**
     * 将时间字符串按第一种格式解析,再按第二种格式转为字符串
     */
    public static String formatDate(String l, FormatType formatType, FormatType formatType2) {
        if (TextUtils.isEmpty(l)) {
            return "";
        }
        // Parses with the first pattern and prints with the second, so one stored format can be
        // shown as another, for example yyyyMMdd input shown as MMdd.
        return formatDate(parseTime(l, formatType), formatType2);
    }

    /**
     * 按格式输出时间
     */
    public static String formatDate(Date valueOfMillionSecond, FormatType formatType) {
        if (valueOfMillionSecond == null) {
            return "";
        }
        SimpleDateFormat simpleDateFormat = getSimpleDateFormat(formatType);
        return simpleDateFormat.format(valueOfMillionSecond);
    }

    /**
     * getDate得到的是毫秒
     */
    public static String getDateByMillionSecond(long millionSecond) {
        SimpleDateFormat sdf = getSimpleDateFormat(FormatType.MMdd);
        return sdf.format(new Date(millionSecond));
    }

    /**
     * getDate得到的是毫秒
     */
    public static String getDateByMillionSecond(long millionSecond, FormatType formatType) {
        SimpleDateFormat sdf = getSimpleDateFormat(formatType);
        return sdf.format(new Date(millionSecond));
    }

    public static String getBirthDate(long millionSecond) {
        SimpleDateFormat sdf = getSimpleDateFormat(FormatType.yyyyMMdd);
        return sdf.format(new Date(millionSecond));
    }

    /**
     * Each of the eleven FormatType constants has its own case, so the default branch is reached
     * by none of them; a null argument makes the switch throw NullPointerException.
     */
    private static SimpleDateFormat getSimpleDateFormat(FormatType formatType) {
        SimpleDateFormat simpleDateFormat;
        switch (formatType) {
            case yyyy:
                simpleDateFormat = new SimpleDateFormat("yyyy");
                break;
            case yyyyMM:
                simpleDateFormat = new SimpleDateFormat("yyyy-MM");
                break;
            case yyyyMMdd:
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                break;
            case yyyyMMddHHmm:
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                break;
            case yyyyMMddHHmmss:
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                break;
            case MMdd:
                simpleDateFormat = new SimpleDateFormat("MM-dd");
                break;
            case HHmm:
                simpleDateFormat = new SimpleDateFormat("HH:mm");
                break;
            case MM:
                simpleDateFormat = new SimpleDateFormat("MM");
                break;
            case dd:
                simpleDateFormat = new SimpleDateFormat("dd");
                break;
            case MMddHHmm:
                simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
                break;
            case yyyy年MM月dd日:
                simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                break;
            default:
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                break;
        }
        return simpleDateFormat;
    }

    /**
     * 把字符串转为日期
     */
    public static Date parseTime(String s, String format) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            date = sdf.parse(s);
        } catch (ParseException e) {
            // Only ParseException is caught here, unlike the two overloads below, which catch
            // every Exception and return null.
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 把字符串转为日期,格式为yyyy-MM-dd HH:mm:ss
     */
    public static Date parseTime(String s) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = sdf.parse(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date parseTime(String s, FormatType formatType) {
        Date date = null;
        try {
            SimpleDateFormat simpleDateFormat = getSimpleDateFormat(formatType);
            date = simpleDateFormat.parse(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 增加或减少天数 field为calendar.year year week day
     */
    public static Date addAndSubtractDate(int amount, Date valueOfMillionSecond, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(valueOfMillionSecond);
        switch (field) {
            case Calendar.MONTH:
                // Pinning the day to 1 before moving the month stops the lenient Calendar from
                // rolling past a short month, for example day 31 plus one month into a 30-day
                // month would land on day 1 of the month after; the result's day of month is
                // therefore always 1.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                break;
        }

        // Overflow is normalised by the lenient Calendar, so month 11 (December) plus 2 carries
        // into February of the next year, and a negative amount subtracts.
        calendar.set(field, calendar.get(field) + amount);
        return calendar.getTime();
    }

    /**
     * 得到两个时间差
     */
    public static int daysBetween(Date early, Date late) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Formatting and re-parsing with a date-only pattern drops the time of day, so both values
        // sit at local midnight before subtracting.
        early = sdf.parse(sdf.format(early));
        late = sdf.parse(sdf.format(late));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(early);
        long time1 = calendar.getTimeInMillis();
        calendar.setTime(late);
        long time2 = calendar.getTimeInMillis();
        // Rounding rather than truncating absorbs 23- or 25-hour days around daylight-saving
        // changes: a 23-hour gap gives 0.958, which rounds to 1 day. The result is negative when
        // late precedes early.
        long between_days = Math.round((time2 - time1) / (1000d * 3600 * 24));
        // The long goes through a string into an int, so a count outside the int range throws
        // NumberFormatException.
        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * 两个时间相差大小比较
     */
    public static int compareDate(Date early, Date late) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        early = sdf.parse(sdf.format(early));
        late = sdf.parse(sdf.format(late));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(early);
        long time1 = calendar.getTimeInMillis();
        calendar.setTime(late);
        long time2 = calendar.getTimeInMillis();
        // Only the calendar day counts: 1 when early falls on an earlier day than late, -1 when
        // later, 0 for the same day, which is the reverse sign of Date.compareTo.
        if (time1 == time2) {
            return 0;
        } else if (time1 > time2) {
            return -1;
        } else {
            return 1;
        }
    }

    /**
     * 得到星期几
     */
    public static String whatDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(year, month, day);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so index 0 is an unused
        // placeholder.
        String[] weekday = new String[]{"", "周日", "周一", "周二", "周三", "周四", "周五", "周六",};
        return weekday[dayOfWeek];
    }

    /**
     * @param seconds 时间/s
     * @return 时间/时-分-秒
     */
    public static String formatSecondToHourMinuteSecond(int seconds) {
        int hour = 0, minute = 0;
        if (seconds >= 3600) {
            // Splits into hours, minutes and seconds: 3725 gives 1 hour, 125 left, then 2 minutes
            // and 5 seconds, printed as "1时2分5秒".
            hour = seconds / 3600;
            if (seconds % 3600 != 0) {
                int leftSecond = seconds % 3600;
                if (leftSecond >= 60) {
                    minute = leftSecond / 60;
                    if (leftSecond % 60 != 0) {
                        leftSecond = leftSecond % 60;
                    } else {
                        leftSecond = 0;
                    }
                } else {
                    minute = 0;
                }
                seconds = leftSecond;
            } else {
                minute = 0;
                seconds = 0;
            }
        } else {//不足一小时
            // Below an hour the hour part stays 0, so 59 prints as "0时0分59秒".
            minute = seconds / 60;
            int leftSecond = seconds % 60;
            seconds = leftSecond == 0 ? 0 : leftSecond;
        }
        return hour + "时" + minute + "分" + seconds + "秒";
    }

    /**
     * 秒转成 时、分钟、秒
     */
    public static String formatSecondToHourMinute(int seconds) {
        String timeStr = "";
        if (seconds < 60) {
            timeStr = seconds + "秒";
        } else if (seconds < 60 * 60) {
            // Minutes are rounded, so 90 seconds gives 1.5 and prints "2分钟".
            timeStr = Math.round(seconds / 60f) + "分钟";
        } else {
            int leftSeconds = seconds % 3600;
            if (leftSeconds == 0) {
                timeStr = seconds / 3600 + "小时";
            } else {
                // Leftover minutes are rounded and may reach 60: 7170 seconds is 1 hour plus 3570
                // seconds, 59.5 rounds to 60, and the branch below prints "2小时"; 3629 seconds
                // rounds its 29 leftover seconds to 0 and prints "1小时".
                int minute = Math.round(leftSeconds / 60f);
                if (minute == 0) {
                    timeStr = seconds / 3600 + "小时";
                } else if (minute == 60) {
                    timeStr = (seconds / 3600 + 1) + "小时";
                } else {
                    timeStr = seconds / 3600 + "小时" + minute + "分钟";
                }
            }
        }
        return timeStr;
    }

    public static String formatTimeToDay(String dataStr) {
        SimpleDateFormat dateFormatStandard = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormatStatus = new SimpleDateFormat("MM-dd");
        SimpleDateFormat dateFormatWeekday = new SimpleDateFormat("yyyy-MM-dd");
        try {
            //计算距当前时间过去的分钟数
            Date date = dateFormatStandard.parse(dataStr);
            // Whole minutes elapsed since the parsed time; a time in the future or under a minute
            // old gives 0 or less and reads "刚刚".
            int diffminue = (int) ((System.currentTimeMillis() - date.getTime()) / 1000 / 60);
            if (diffminue <= 0) {
                return "刚刚";
            } else if ((diffminue / 60) == 0) {
                return diffminue + "分钟前";
            } else if ((diffminue / (24 * 60)) == 0) {
                return (diffminue / 60) + "小时前";
            } else if ((diffminue / (30 * 24 * 60)) == 0) {
                return (diffminue / (24 * 60)) + "天前";
            } else if ((diffminue / (12 * 30 * 24 * 60)) == 0) {
                return dateFormatStatus.format(date);
            } else {
                return dateFormatWeekday.format(date);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails, in which case the input string is returned unchanged.
        return dataStr;
    }

    /**
     * 获取当前时间加若干小时
     */
    public static String getLaterTimeByHour(int hour) {
        Date d = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        // HOUR is the 12-hour field, but the lenient Calendar carries the overflow into the day
        // and AM/PM fields, so adding 24 times n hours moves n days forward.
        calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) + hour);
        d = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String later1 = sdf.format(d);
        return later1;
    }

    /**
     * 获取当前时间加若干天
     */
    public static String getLaterTimeByDay(int day) {
        return getLaterTimeByHour(day * 24);
    }

    /**
     * 获取指定日期加若干天
     */
    public static String getLaterTimeByDay(String nowTime, int day) {
        // The parsed date is at local midnight, where the 12-hour field reads 0, so adding day
        // times 24 hours advances whole days.
        Date d = parseTime(nowTime, FormatType.yyyyMMdd);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        calendar.set(Calendar.HOUR, calendar.get(Calendar.HOUR) + day * 24);
        d = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String later1 = sdf.format(d);
        return later1;
    }

    public static int getCurrTimePosition() {
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Returns the index of the 30-minute slot the current time falls in, rounding up: 09:10 is
        // 550 minutes, 18.33, giving 19, while exactly 09:00 gives 18; results run from 0 at
        // midnight to 48 at 23:59.
        return (int) Math.ceil((hour * 60 + minute) / 30d);
    }

    public static String formatDateTime(long time) {
        long day = 0;
        long hour = 0;
        long minute = 0;
        long second = 0;

        // The input is in seconds: 90061 splits into 1 day, 1 hour, 1 minute and 1 second.
        day = time / (24 * 60 * 60);
        hour = (time % (24 * 60 * 60)) / (60 * 60);
        minute = (time % (60 * 60)) / 60;
        second = time % 60;

        // Leading zero units are dropped, but inner ones are kept, so 3605 prints "1小时0分钟5秒".
        if (day > 0) {
            return (day + "天" + hour + "小时" + minute + "分钟" + second + "秒");
        } else if (hour > 0) {
            return (hour + "小时" + minute + "分钟" + second + "秒");
        } else if (minute > 0) {
            return (minute + "分钟" + second + "秒");
        } else {
            return (second + "秒");
        }
    }

    public static String formatDateTime2(long time) {
        long day = 0;
        long hour = 0;
        long minute = 0;
        long second = 0;

        day = time / (24 * 60 * 60);
        hour = (time % (24 * 60 * 60)) / (60 * 60);
        minute = (time % (60 * 60)) / 60;
        second = time % 60;
        // Only minutes and seconds are padded to two digits; days and hours are not, so 3725
        // prints "1:02:05", 65 prints "01:05" and 5 prints "05".
        String secondStr = second < 10 ? "0" + second : second + "";
        String minuteStr = minute < 10 ? "0" + minute : minute + "";
        if (day > 0) {
            return (day + ":" + hour + ":" + minuteStr + ":" + secondStr);
        } else if (hour > 0) {
            return (hour + ":" + minuteStr + ":" + secondStr);
        } else if (minute > 0) {
            return (minuteStr + ":" + secondStr);
        } else {
            return ("" + secondStr);
        }
    }

    /**
     * Each constant maps to a pattern in getSimpleDateFormat, its name being the pattern without
     * separators; yyyy年MM月dd日 keeps the Chinese labels.
     */
    public enum FormatType {
        yyyy, yyyyMM, yyyyMMdd, yyyyMMddHHmm, yyyyMMddHHmmss, MMdd, HHmm, MM, dd, MMddHHmm, yyyy年MM月dd日
    }
}
