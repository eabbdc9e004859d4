/*
 * Lets the wheel's timer tasks, which run on a background executor thread, request a redraw, a
 * snap or a selection callback. Each message code maps to one WheelView call, and other codes are
 * ignored.
 */
package com.sylatix.love.common.wheelview.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sylatix.love.common.wheelview.view.WheelView;

/**
 * Runs the wheel's redraw, snap and select steps on the main thread.
 */
public final class MessageHandler extends Handler {
    public static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;
    public static final int WHAT_SMOOTH_SCROLL = 2000;
    public static final int WHAT_ITEM_SELECTED = 3000;

    private final WheelView wheelView;

    public MessageHandler(WheelView wheelView) {
        // Bound to the main looper, so every WheelView call here runs on the UI thread whichever
        // thread sent the message.
        super(Looper.getMainLooper());
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case WHAT_INVALIDATE_LOOP_VIEW:
                wheelView.invalidate();
                break;
            case WHAT_SMOOTH_SCROLL:
                wheelView.smoothScroll();
                break;
            case WHAT_ITEM_SELECTED:
                wheelView.onItemSelected();
                break;
        }
    }
}
