package com.sylatix.love.common.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Reports the date the time wheels show.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
