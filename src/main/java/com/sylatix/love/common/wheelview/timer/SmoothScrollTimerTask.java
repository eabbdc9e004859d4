/*
 * Run every 10ms by WheelView.smoothScroll. Each step moves totalScrollY part of the way to the
 * snap target and posts a redraw. The final step lands exactly on the target, cancels the task and
 * posts the selection message.
 */
package com.sylatix.love.common.wheelview.timer;

import com.sylatix.love.common.wheelview.view.WheelView;

import java.util.TimerTask;

/**
 * Moves the wheel by the remaining offset, a tenth at a time, until an item sits on the centre line.
 */
public final class SmoothScrollTimerTask extends TimerTask {

    /**
     * Integer.MAX_VALUE marks that run has not yet executed. The first run replaces it with the
     * requested offset.
     */
    private float realTotalOffset = Integer.MAX_VALUE;
    private final float offset;
    private final WheelView wheelView;

    public SmoothScrollTimerTask(WheelView wheelView, float offset) {
        this.wheelView = wheelView;
        this.offset = offset;
    }

    @Override
    public final void run() {
        if (realTotalOffset == Integer.MAX_VALUE) {
            realTotalOffset = offset;
        }
        // Each step moves a tenth of what remains, but at least 1px. Starting from 40, the steps
        // are 4 then 3.6 and so on, slowing as the item nears the centre line.
        float realOffset = realTotalOffset * 0.1F;
        if (Math.abs(realOffset) < 1F) {
            realOffset = realTotalOffset < 0 ? -1F : 1F;
        }

        // Once no more than 1px remains, the whole remainder is applied in one step, so the row
        // ends exactly centred rather than 1px off.
        if (Math.abs(realTotalOffset) <= 1F) {
            wheelView.cancelFuture();
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + realTotalOffset);
            wheelView.getHandler().sendEmptyMessage(MessageHandler.WHAT_ITEM_SELECTED);
        } else {
            wheelView.setTotalScrollY(wheelView.getTotalScrollY() + realOffset);
            realTotalOffset = realTotalOffset - realOffset;
            wheelView.getHandler().sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
        }
    }
}
