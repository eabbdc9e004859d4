package com.sylatix.love.common.pickerview.listener;

import android.view.View;

/**
 * Reports the selected index of each options wheel.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
