/*
 * Drives six WheelViews as a date and time picker. setRangDate stores the bounds, and setPicker
 * builds the year, month and day adapters from them and places every wheel. The year and month
 * listeners then rebuild the month and day wheels so that only dates inside the range and inside
 * the real month can be chosen. The year is read as an offset from startYear, but month and day
 * are read back from their adapters, because those wheels may start above 1. getTime combines the
 * selected fields into a Date.
 */
package com.sylatix.love.common.pickerview.view;

import android.graphics.Typeface;
import android.view.View;

import com.sylatix.love.common.R;
import com.sylatix.love.common.pickerview.adapter.NumericWheelAdapter;
import com.sylatix.love.common.wheelview.view.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * The date and time wheels. Months and days follow the chosen year and month, within the range.
 */
public class WheelTime {

    /**
     * These year bounds apply when setRangDate never supplies a start or end date.
     */
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final WheelView wv_year;
    private final WheelView wv_month;
    private final WheelView wv_day;
    private final WheelView wv_hours;
    private final WheelView wv_minutes;
    private final WheelView wv_seconds;
    private final WheelView[] wheels;

    private int startYear = DEFAULT_START_YEAR;
    private int endYear = DEFAULT_END_YEAR;
    /**
     * Bounds are 1-based and inclusive. The month bounds apply only in startYear or endYear, and
     * the day bounds only in the start or end month of those years.
     */
    private int startMonth = 1;
    private int endMonth = 12;
    private int startDay = 1;
    private int endDay = 31;

    /**
     * type holds visibility flags in the order year, month, day, hour, minute, second, so it needs
     * at least six entries. Hidden wheels still exist and getTime still reads them.
     */
    public WheelTime(View view, boolean[] type) {
        wv_year = view.findViewById(R.id.year);
        wv_month = view.findViewById(R.id.month);
        wv_day = view.findViewById(R.id.day);
        wv_hours = view.findViewById(R.id.hour);
        wv_minutes = view.findViewById(R.id.min);
        wv_seconds = view.findViewById(R.id.second);
        wheels = new WheelView[]{wv_year, wv_month, wv_day, wv_hours, wv_minutes, wv_seconds};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
        }
        // Months are rebuilt before days because the day bounds depend on the month left selected
        // after the month wheel is clamped to the new year.
        wv_year.setOnItemSelectedListener(index -> {
            updateMonths(getYear(), getMonth());
            updateDays(getYear(), getMonth(), getDay());
        });
        wv_month.setOnItemSelectedListener(index -> updateDays(getYear(), getMonth(), getDay()));
    }

    /**
     * Calendar months are 0-based and are stored here 1-based. A null date leaves that side
     * unchanged. The new range shows only on the next setPicker, and it must come before setPicker
     * because getYear adds the wheel index to startYear.
     */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
            startMonth = startDate.get(Calendar.MONTH) + 1;
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
    }

    /**
     * @param month 0-based, as Calendar
     */
    public void setPicker(int year, int month, int day, int h, int m, int s) {
        // Clamps the year into the range, so 1850 with the default range becomes 1900.
        year = Math.max(startYear, Math.min(endYear, year));
        wv_year.setAdapter(new NumericWheelAdapter(startYear, endYear));
        wv_year.setCurrentItem(year - startYear);
        updateMonths(year, month + 1);
        // Uses getMonth() rather than month + 1 because updateMonths may have clamped the month.
        // With a range starting 2020-06, setPicker(2020, 0, ...) leaves June selected, so the day
        // bounds follow June.
        updateDays(year, getMonth(), day);

        // These adapters start at 0, so each wheel index equals the hour, minute or second it
        // shows.
        wv_hours.setAdapter(new NumericWheelAdapter(0, 23));
        wv_hours.setCurrentItem(h);
        wv_minutes.setAdapter(new NumericWheelAdapter(0, 59));
        wv_minutes.setCurrentItem(m);
        wv_seconds.setAdapter(new NumericWheelAdapter(0, 59));
        wv_seconds.setCurrentItem(s);
    }

    /**
     * With a range of 2020-06-15 to 2021-03-10, year 2020 gives months 6..12, 2021 gives 1..3 and
     * any other year gives 1..12. The kept month is clamped into that span.
     */
    private void updateMonths(int year, int month) {
        int min = year == startYear ? startMonth : 1;
        int max = year == endYear ? endMonth : 12;
        wv_month.setAdapter(new NumericWheelAdapter(min, max));
        wv_month.setCurrentItem(Math.max(min, Math.min(max, month)) - min);
    }

    /**
     * The lower bound rises to startDay only in the start month. The upper bound is the month
     * length, cut to endDay in the end month, so February 2021 with endDay 10 offers 1..10.
     */
    private void updateDays(int year, int month, int day) {
        int min = (year == startYear && month == startMonth) ? startDay : 1;
        int max = daysOf(year, month);
        if (year == endYear && month == endMonth) {
            max = Math.min(max, endDay);
        }
        wv_day.setAdapter(new NumericWheelAdapter(min, max));
        wv_day.setCurrentItem(Math.max(min, Math.min(max, day)) - min);
    }

    /**
     * clear() drops the current time fields, so only the year and month decide the result: 2024, 2
     * gives 29 and 2023, 2 gives 28.
     */
    private static int daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int getYear() {
        return startYear + wv_year.getCurrentItem();
    }

    /**
     * The cast assumes the month adapter's items are Integers.
     */
    private int getMonth() {
        return (Integer) wv_month.getAdapter().getItem(wv_month.getCurrentItem());
    }

    private int getDay() {
        return (Integer) wv_day.getAdapter().getItem(wv_day.getCurrentItem());
    }

    public Date getTime() {
        int year = getYear();
        int month = getMonth();
        // Caps the day at the month length, for example 31 in a 30-day month becomes 30.
        int day = Math.min(getDay(), daysOf(year, month));
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the fields that are not set below, such as milliseconds, so equal
        // selections give equal Dates.
        calendar.clear();
        calendar.set(year, month - 1, day, wv_hours.getCurrentItem(), wv_minutes.getCurrentItem(), wv_seconds.getCurrentItem());
        return calendar.getTime();
    }

    public void setLabels(String label_year, String label_month, String label_day,
                          String label_hours, String label_mins, String label_seconds) {
        wv_year.setLabel(label_year);
        wv_month.setLabel(label_month);
        wv_day.setLabel(label_day);
        wv_hours.setLabel(label_hours);
        wv_minutes.setLabel(label_mins);
        wv_seconds.setLabel(label_seconds);
    }

    public void setTextContentSize(int textSize) {
        for (WheelView wheel : wheels) {
            wheel.setTextSize(textSize);
        }
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        for (WheelView wheel : wheels) {
            wheel.setLineSpacingMultiplier(lineSpacingMultiplier);
        }
    }

    public void setTypeface(Typeface font) {
        for (WheelView wheel : wheels) {
            wheel.setTypeface(font);
        }
    }

    public void setDividerColor(int dividerColor) {
        for (WheelView wheel : wheels) {
            wheel.setDividerColor(dividerColor);
        }
    }
}
