/*
 * Builds the time wheels from PickerOptions once, at construction, and reports the chosen date to
 * the time listener when returnData is called.
 */
package com.sylatix.love.common.pickerview.view;

import com.sylatix.love.common.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * 时间选择器
 */
public class TimePickerView extends BasePickerView {

    private WheelTime wheelTime;

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        initView();
    }

    private void initView() {
        initViews();
        // The type flags decide which wheels WheelTime shows.
        wheelTime = new WheelTime(rootView, mPickerOptions.type);
        wheelTime.setTextContentSize(mPickerOptions.textSizeContent);
        wheelTime.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheelTime.setTypeface(mPickerOptions.font);
        wheelTime.setDividerColor(mPickerOptions.dividerColor);
        wheelTime.setLabels(mPickerOptions.label_year, mPickerOptions.label_month, mPickerOptions.label_day,
                mPickerOptions.label_hours, mPickerOptions.label_minutes, mPickerOptions.label_seconds);
        wheelTime.setRangDate(mPickerOptions.startDate, mPickerOptions.endDate);
        // The given date is used as it is; otherwise the current time at construction.
        // Calendar.MONTH is 0-based, so March passes 2.
        Calendar calendar = mPickerOptions.date != null ? mPickerOptions.date : Calendar.getInstance();
        wheelTime.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            // Only reports the date; closing the dialog is left to the caller.
            mPickerOptions.timeSelectListener.onTimeSelect(wheelTime.getTime(), rootView);
        }
    }
}
