/*
 * Converts dp to whole pixels using the screen density. Adding 0.5 before truncating rounds
 * positive results to the nearest pixel.
 */
package com.sylatix.love.common.utils;

import android.content.Context;

public class DisplayUtil {

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
