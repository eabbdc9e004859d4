/*
 * Passes the vertical fling velocity to WheelView.scrollBy and ignores the horizontal one.
 */
package com.sylatix.love.common.wheelview.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.sylatix.love.common.wheelview.view.WheelView;

/**
 * Hands a fling's vertical speed to the wheel.
 */
public final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final WheelView wheelView;

    public LoopViewGestureListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.scrollBy(velocityY);
        // Returning true makes the wheel's GestureDetector report the event as consumed, which
        // skips the snap on release in WheelView.onTouchEvent.
        return true;
    }
}
