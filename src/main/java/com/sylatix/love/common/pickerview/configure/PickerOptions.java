/*
 * One mutable settings holder shared by both builders and both picker views, and each builder
 * fills only the fields its view reads. The defaults close on an outside touch, sit at the bottom,
 * and use 1.6 line spacing, a monospace font, text size 18 and a date-only time picker.
 */
package com.sylatix.love.common.pickerview.configure;

import android.content.Context;
import android.graphics.Typeface;

import com.sylatix.love.common.pickerview.listener.CustomListener;
import com.sylatix.love.common.pickerview.listener.OnOptionsSelectListener;
import com.sylatix.love.common.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * The settings a picker builder collects for its picker view.
 */
public class PickerOptions {

    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;

    public int layoutRes;
    public boolean cancelable = true;
    public boolean isDialog;

    public float lineSpacingMultiplier = 1.6F;
    public Typeface font = Typeface.MONOSPACE;
    public int dividerColor = 0xFFD5D5D5;
    public int textSizeContent = 18;

    /**
     * The index order is year, month, day, hours, minutes, seconds.
     */
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String label_year, label_month, label_day, label_hours, label_minutes, label_seconds;
}
