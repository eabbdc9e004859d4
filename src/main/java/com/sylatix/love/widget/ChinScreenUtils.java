package com.sylatix.love.widget;

import android.app.Activity;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * Status bar and notch ("chin screen") sizes in px.
 */
public class ChinScreenUtils {

    private static final ChinScreenUtils INSTANCE = new ChinScreenUtils();

    public static ChinScreenUtils getInstance() {
        return INSTANCE;
    }

    public int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * -1 when the screen has no notch (or the window is not attached yet), else the notch's top
     * inset.
     */
    public int getNotchParams(Activity activity) {
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        if (insets == null) {
            return -1;
        }
        DisplayCutout cutout = insets.getDisplayCutout();
        return cutout == null ? -1 : cutout.getSafeInsetTop();
    }
}
