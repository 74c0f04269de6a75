/*
 * Converts an epoch-millisecond timestamp to a Monday-first day number from 1 to 7, then formats
 * that number as a Chinese weekday character inside a caller-supplied pattern.
 */
package com.garrenex.ttschool.common.utils;

import java.util.Calendar;

public class WeekUtils {

    public static Calendar getCalendar(long ts){
        Calendar instance = Calendar.getInstance();
        try{
            instance.setTimeInMillis(ts);
        }catch (Exception e){
            e.printStackTrace();
        }
        return instance;

    }

    /**
     * 获取某日为一周的第几天
     * @param ts
     * @return 1-7
     */
    public static int getDayOfWeek(long ts){
        Calendar calendar = getCalendar(ts);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar counts Sunday as 1 through Saturday as 7. Subtracting one and mapping 0 to 7
        // gives Monday 1 and Sunday 7; for example, Wednesday 4 becomes 3.
        dayOfWeek = dayOfWeek-1;
        return dayOfWeek == 0?7:dayOfWeek;
    }

    /**
     * 每周一为循环周期
     * @param dayOfWeek 1-7
     *                  周一-周日
     * @return
     */
    public static String getWeek(int dayOfWeek,String format){
        // format must hold one %s for the character; values outside 1 to 7 return an empty string
        // without using format.
        switch (dayOfWeek){
            case 1:
               return String.format(format,"一");
            case 2:
                return String.format(format,"二");
            case 3:
                return String.format(format,"三");
            case 4:
                return String.format(format,"四");
            case 5:
                return String.format(format,"五");
            case 6:
                return  String.format(format,"六");
            case 7:
                return  String.format(format,"天");
            default:
                return "";
        }
    }
}
