/*
 * Date picker built on a CustomWheelPicker in which wheel 0 holds years, wheel 1 months and wheel
 * 2 days, and each option's id is the number as text. show fills only the year wheel. Choosing a
 * year rebuilds the month list, and choosing a month, or a year while February is chosen, rebuilds
 * the day list; each list is clipped by the optional minimum and maximum dates. Every rebuild also
 * rewrites a number-to-position map, which the initialization callback uses to place each wheel on
 * the default date or today. The final selection is turned into a DateSelectedItem and passed to
 * this instance's onDateOptionChange.
 */
package com.garrenex.coms.options;

import android.content.Context;

import com.garrenex.coms.options.beans.DateSelectedItem;
import com.garrenex.coms.options.events.OnDateOptionsChangeListener;
import com.garrenex.libsdk.utils.ConvertUtils;
import com.garrenex.libsdk.utils.DateUtils;
import com.garrenex.libsdk.utils.ObjectJudge;
import com.garrenex.storage.beans.OptionsItem;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.LinkedList;

/**
 * 日期快捷选择控件
 * <p/>
 */
public abstract class DateWheelPicker implements OnDateOptionsChangeListener{

    private OnDateOptionsChangeListener onDateOptionsChangeListener;

    /**
     * Each map links a year, month or day number to its position in the list last built for that
     * wheel; each builder clears its map first, so only the newest list is indexed.
     */
    private LinkedHashMap<Integer, Integer> yearpos = new LinkedHashMap<>();
    private LinkedHashMap<Integer, Integer> monthpos = new LinkedHashMap<>();
    private LinkedHashMap<Integer, Integer> daypos = new LinkedHashMap<>();

    /**
     * When false, no day list is ever built, so only the year and month wheels get options.
     */
    private boolean hasDays = true;
    /**
     * Millisecond limits: 0 or less means unset, and when set they take precedence over the
     * matching year, month and day fields in every range builder.
     */
    private long minDate;
    private int minYear = 0, minMonth = 0, minDay = 0;
    private long maxDate;
    /**
     * currYear, currMonth and currDay hold the default to select, with 0 meaning today; they are
     * reset to 0 after a selection or close, so setDefaultDate affects one showing.
     */
    private int currYear, currMonth, currDay, maxYear, maxMonth, maxDay;

    private CustomWheelPicker wheelPicker = new CustomWheelPicker() {

        // These track the year, month and leap status chosen so far; only onItemChange updates
        // them, and closing does not reset them.
        private boolean currIsLeapYear = false;
        private int currYearTemp = 0, currMonthTemp = 0;

        /**
         * 判断是否是闰年
         */
        private boolean isLeapYear(OptionsItem item) {
            final int year = ConvertUtils.toInt(item.getId());
            // Divisible by 4 but not by 100, or divisible by 400: 2024 and 2000 are leap years,
            // while 1900 is not because 1900 % 400 is 300.
            return ((year % 4 == 0) && (year % 100 > 0)) || ((year % 100 == 0) && ((year % 400) == 0));
        }

        @Override
        public void onOptionChange(LinkedList<OptionsItem> selectedList) {
            DateSelectedItem selectedItem = new DateSelectedItem();
            // Fields are filled by position, so with no day wheel the day is never set on the
            // DateSelectedItem.
            if (selectedList.size() > 0) {
                selectedItem.setYear(ConvertUtils.toInt(selectedList.get(0).getId()));
            }
            if (selectedList.size() > 1) {
                selectedItem.setMonth(ConvertUtils.toInt(selectedList.get(1).getId()));
            }
            if (selectedList.size() > 2) {
                selectedItem.setDay(ConvertUtils.toInt(selectedList.get(2).getId()));
            }
            // The listener is called without a null check, which is why show assigns it before
            // opening.
            onDateOptionsChangeListener.onDateOptionChange(selectedItem);
            // 重置参数
            currYear = currMonth = currDay = 0;
        }

        @Override
        public void onItemChange(int wheelIndex, OptionsItem item) {
            // A new year changes which months fall inside the limits, so the month wheel is
            // rebuilt whether or not days are shown.
            if (wheelIndex == 0) { // 如果是年份切到
                currYearTemp = ConvertUtils.toInt(item.getId());
                // 更新月份
                updateOptions(1, getMonths(currYearTemp));
            }
            if (hasDays) {
                if (wheelIndex == 0) { // 如果是年份切到
                    // 校验是否是闰年
                    currIsLeapYear = isLeapYear(item);
                    // 如果当前月数据是二月，则更新日数据
                    if (currMonthTemp == 2) {
                        // On a year change the day list is rebuilt only for February, the one
                        // month whose length depends on the year.
                        updateOptions(2, getDays(currYearTemp, currMonthTemp, (currIsLeapYear ? 29 : 28)));
                    }
                }
                if (wheelIndex == 1) { // 如果是月份切到
                    final int month = ConvertUtils.toInt(item.getId());
                    currMonthTemp = month;
                    // 如果切的是2月
                    if (month == 2) {
                        // Example: month 2 after choosing 2024 gives endDay 29, so days 1 to 29
                        // unless a limit falls in February 2024; month values outside 1 to 12
                        // rebuild nothing.
                        updateOptions(2, getDays(currYearTemp, month, (currIsLeapYear ? 29 : 28)));
                    }
                    // 31天的月份
                    else if (ObjectJudge.isContains(month, 1, 3, 5, 7, 8, 10, 12)) {
                        updateOptions(2, getDays(currYearTemp, currMonthTemp, 31));
                    }
                    // 30天
                    else if (ObjectJudge.isContains(month, 4, 6, 9, 11)) {
                        updateOptions(2, getDays(currYearTemp, currMonthTemp, 30));
                    }
                }
            }
        }

        @Override
        public void onInitialized(int wheelIndex) {
            // A default of 0 or less falls back to today's value; if that number is not in the
            // wheel's position map because the limits exclude it, the wheel is left where it is.
            if (wheelIndex == 0) {
                // 检测优先默认年位置
                if (currYear <= 0) currYear = DateUtils.getCurrentYear();
                if (yearpos.containsKey(currYear)) {
                    final int pos = yearpos.get(currYear);
                    wheelPicker.setCurrentItem(0, pos);
                }
            } else if (wheelIndex == 1) {
                // 检测优先默认月位置
                if (currMonth <= 0) currMonth = DateUtils.getCurrentMonth();
                if (monthpos.containsKey(currMonth)){
                    final int pos = monthpos.get(currMonth);
                    wheelPicker.setCurrentItem(1, pos);
                }
            } else if (wheelIndex == 2) {
                // 检测优先默认日位置
                if (currDay <= 0) currDay = DateUtils.getCurrDay();
                if (daypos.containsKey(currDay)){
                    final int pos = daypos.get(currDay);
                    wheelPicker.setCurrentItem(2, pos);
                }
            }
        }

        // Clears the default so the next show starts from today unless setDefaultDate is called
        // again.
        @Override
        public void onDialogClosed() {
            // 重置参数
            currYear = currMonth = currDay = 0;
        }
    };

    /**
     * 设置最低限制时间，旧时间，以前的时间
     *
     * @param date 时间
     */
    public void setMinDate(long date) {
        this.minDate = date;
    }

    /**
     * 设置最低限制时间，旧时间，以前的时间
     *
     * @param year   年
     * @param month  月
     * @param minDay 日
     */
    public void setMinDate(int year, int month, int minDay) {
        this.minYear = year;
        this.minMonth = month;
        this.minDay = minDay;
    }

    /**
     * 设置最低限制时间，旧时间，以前的时间
     *
     * @param year  年
     * @param month 月
     */
    public void setMinDate(int year, int month) {
        // Day 0 means no day limit, so getDays starts from day 1 in the minimum month.
        setMinDate(year, month, 0);
    }

    /**
     * 设置最高限制时间，新时间，以后的时间
     *
     * @param date 时间
     */
    public void setMaxDate(long date) {
        this.maxDate = date;
    }

    /**
     * 设置最高限制时间，新时间，以后的时间
     *
     * @param year   年
     * @param month  月
     * @param maxDay 日
     */
    public void setMaxDate(int year, int month, int maxDay) {
        this.maxYear = year;
        this.maxMonth = month;
        this.maxDay = maxDay;
    }

    /**
     * 设置最高限制时间，新时间，以后的时间
     *
     * @param year  年
     * @param month 月
     */
    public void setMaxDate(int year, int month) {
        setMaxDate(year, month, 0);
    }

    public void show(Context context, boolean hasDays) {
        this.onDateOptionsChangeListener = this;
        this.hasDays = hasDays;
        // Building the year list also rebuilds yearpos, which onInitialized reads for wheel 0; if
        // the limits leave no years, setOptionList skips the empty list.
        final LinkedList<OptionsItem> optionsDataList = getYeas();
        wheelPicker.setOptionList(0, optionsDataList);
        wheelPicker.show(context);
    }

    public void show(Context context) {
        show(context, true);
    }

    /**
     * 返回年选择选项
     *
     * @return
     */
    private LinkedList<OptionsItem> getYeas() {
        // 清空位置记录
        yearpos.clear();
        // Each end falls back from the millisecond limit to the year field, then to 1980 at the
        // start or the current year at the end; for example, minYear 2010 alone gives 2010 up to
        // the current year.
        final int beginYear = minDate > 0 ? getCalendar(minDate).get(Calendar.YEAR) : (minYear > 0 ? minYear : 1980);
        final int endYear = maxDate > 0 ? getCalendar(maxDate).get(Calendar.YEAR) : (maxYear > 0 ? maxYear : DateUtils.getCurrentYear());
        final LinkedList<OptionsItem> yearOptionList = new LinkedList<>();
        for (int i = beginYear; i <= endYear; i++) {
            final String value = String.valueOf(i);
            OptionsItem opItem = new OptionsItem();
            opItem.setId(value);
            opItem.setName(String.format("%s年", value));
            yearOptionList.add(opItem);
            // yearpos.size() is read before the put, so it equals the option's index: with
            // beginYear 1980, 1980 maps to 0 and 2020 to 40.
            yearpos.put(i, yearpos.size());
        }
        return yearOptionList;
    }

    /**
     * 通过年份寻找月份的选择范围
     *
     * @param year
     * @return
     */
    private LinkedList<OptionsItem> getMonths(final int year) {
        // 清空位置记录
        monthpos.clear();
        int startMonth = 1;
        // Clipping applies only in the limit's own year, and Calendar months start at 0, hence the
        // +1; a minDate in March 2021 gives months 3 to 12 for 2021 and 1 to 12 for 2022.
        if (minDate > 0) {
            final Calendar minCalendar = getCalendar(minDate);
            if (year == minCalendar.get(Calendar.YEAR)){
                startMonth = minCalendar.get(Calendar.MONTH) + 1;
            }
        } else if (minYear > 0 && year == minYear && minMonth > 0) {
            startMonth = minMonth;
        }
        int endMonth = 12;
        if (maxDate > 0) {
            final Calendar maxCalendar = getCalendar(maxDate);
            if (year == maxCalendar.get(Calendar.YEAR)){
                endMonth = maxCalendar.get(Calendar.MONTH) + 1;
            }
        } else if (maxYear > 0 && year == maxYear && maxMonth > 0) {
            endMonth = maxMonth;
        }
        final LinkedList<OptionsItem> monthOptionList = new LinkedList<>();
        for (int i = startMonth; i <= endMonth; i++) {
            final String value = String.valueOf(i);
            OptionsItem opItem = new OptionsItem();
            opItem.setId(value);
            opItem.setName(String.format("%s月", value));
            monthOptionList.add(opItem);
            monthpos.put(i, monthOptionList.size() - 1);
        }
        return monthOptionList;
    }

    /**
     * 通过年月寻找天的选择范围
     *
     * @param year
     * @return
     */
    private LinkedList<OptionsItem> getDays(final int year, final int month, int endDay) {
        // 清空位置记录
        daypos.clear();
        int startDay = 1;
        if (minDate > 0) {
            final Calendar minCalendar = getCalendar(minDate);
            if (year == minCalendar.get(Calendar.YEAR) && month == minCalendar.get(Calendar.MONTH) + 1) {
                startDay = minCalendar.get(Calendar.DATE);
            }
        } else if (minYear > 0 && year == minYear && minMonth > 0 && month == minMonth) {
            // A year-and-month minimum without a day keeps the start at day 1.
            if (minDay > 0) startDay = minDay;
        }
        // endDay arrives as the month's length and is lowered only in the maximum's own month:
        // maxYear 2024, maxMonth 5 and maxDay 10 give days 1 to 10 for May 2024, while maxDay 0
        // leaves all 31.
        if (maxDate > 0) {
            final Calendar maxCalendar = getCalendar(maxDate);
            if (year == maxCalendar.get(Calendar.YEAR) && month == maxCalendar.get(Calendar.MONTH) + 1){
                endDay = maxCalendar.get(Calendar.DATE);
            }
        } else if (maxYear > 0 && year == maxYear && maxMonth > 0 && month == maxMonth && maxDay > 0) {
            endDay = maxDay;
        }
        final LinkedList<OptionsItem> dayOptionList = new LinkedList<>();
        for (int i = startDay; i <= endDay; i++) {
            final String value = String.valueOf(i);
            OptionsItem opItem = new OptionsItem();
            opItem.setId(value);
            opItem.setName(String.format("%s日", value));
            dayOptionList.add(opItem);
            daypos.put(i, dayOptionList.size() - 1);
        }
        return dayOptionList;
    }

    /**
     * 默认日期
     *
     * @param year
     * @param month
     * @param day   默认0是当前天
     */
    public void setDefaultDate(int year, int month, int day) {
        currYear = year;
        currMonth = month;
        currDay = day;
    }

    /**
     * 默认日期
     *
     * @param year
     * @param month
     */
    public void setDefaultDate(int year, int month) {
        setDefaultDate(year, month, 0);
    }

    /**
     * 默认日期
     *
     * @param date
     */
    public void setDefaultDate(long date) {
        // Timestamps of 0 or less are ignored, leaving any earlier default in place.
        if (date <= 0) return;
        final Calendar calendar = getCalendar(date);
        // Calendar 的月份从0开始，选项中的月份从1开始
        setDefaultDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
    }

    /**
     * 通过时间戳获取日期控件类
     *
     * @param date
     * @return
     */
    private Calendar getCalendar(long date) {
        // Calendar.getInstance uses the default time zone and locale, so the year, month and day
        // read from a timestamp follow the device settings.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        return calendar;
    }
}
