/*
 * Chained setters fill a time picker's PickerOptions, and build passes it to TimePickerView. That
 * view reads the layout, style, labels, range, start date and type flags once, while it is built.
 * Only the time-select listener is read later, when returnData runs, so changing it after build
 * still takes effect.
 */
package com.sylatix.love.common.pickerview.builder;

import android.content.Context;

import com.sylatix.love.common.pickerview.configure.PickerOptions;
import com.sylatix.love.common.pickerview.listener.CustomListener;
import com.sylatix.love.common.pickerview.listener.OnTimeSelectListener;
import com.sylatix.love.common.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * 时间选择器 builder.
 */
public class TimePickerBuilder {

    private final PickerOptions mPickerOptions;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mPickerOptions = new PickerOptions();
        mPickerOptions.context = context;
        mPickerOptions.timeSelectListener = listener;
    }

    /**
     * The layout must hold the views WheelTime looks up in it. The listener gets the inflated
     * layout before the dialog window is configured.
     */
    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        mPickerOptions.layoutRes = res;
        mPickerOptions.customListener = customListener;
        return this;
    }

    /**
     * year, month, day, hours, minutes, seconds: which wheels show
     */
    public TimePickerBuilder setType(boolean[] type) {
        // The array is stored, not copied, so later changes to it before build still count. The
        // default shows year, month and day only.
        mPickerOptions.type = type;
        return this;
    }

    /**
     * Only a touch outside the dialog is affected.
     */
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mPickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public TimePickerBuilder setDividerColor(int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    public TimePickerBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    public TimePickerBuilder setLabel(String label_year, String label_month, String label_day,
                                      String label_hours, String label_mins, String label_seconds) {
        // Each label goes to WheelTime as given, null included.
        mPickerOptions.label_year = label_year;
        mPickerOptions.label_month = label_month;
        mPickerOptions.label_day = label_day;
        mPickerOptions.label_hours = label_hours;
        mPickerOptions.label_minutes = label_mins;
        mPickerOptions.label_seconds = label_seconds;
        return this;
    }

    /**
     * Both bounds go to WheelTime.setRangDate as they are, and either may be null.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mPickerOptions.startDate = startDate;
        mPickerOptions.endDate = endDate;
        return this;
    }

    /**
     * Without a date the picker opens at the current time as of build.
     */
    public TimePickerBuilder setDate(Calendar date) {
        mPickerOptions.date = date;
        return this;
    }

    /**
     * The view is built immediately, so setLayoutRes must already have been called.
     */
    public TimePickerView build() {
        return new TimePickerView(mPickerOptions);
    }
}
