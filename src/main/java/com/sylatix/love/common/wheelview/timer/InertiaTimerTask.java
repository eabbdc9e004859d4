/*
 * Runs one tick of a fling on a WheelView: the task is meant to be scheduled repeatedly, and each
 * run moves the wheel's total scroll offset by a step derived from a decaying velocity, then posts
 * a redraw message to the wheel's handler. Velocity state lives only in this task, while scroll
 * position, bounds and looping live in the WheelView it writes back to. When the velocity reaches
 * 20 or less the task cancels further ticks and asks the wheel to smooth-scroll onto an item.
 */
package com.sylatix.love.common.wheelview.timer;

import com.sylatix.love.common.wheelview.view.WheelView;

import java.util.TimerTask;

/**
 * 滚动惯性任务
 *
 */
public final class InertiaTimerTask extends TimerTask {
    private final float mFirstVelocityY;
    /**
     * Integer.MAX_VALUE marks "not yet initialised"; the first run replaces it with the clamped
     * starting velocity.
     */
    private float mCurrentVelocityY = Integer.MAX_VALUE;
    private final WheelView mWheelView;

    public InertiaTimerTask(WheelView wheelView, float velocityY) {
        this.mWheelView = wheelView;
        this.mFirstVelocityY = velocityY;
    }

    @Override
    public final void run() {
        if (mCurrentVelocityY == Integer.MAX_VALUE) {
            // Caps the start speed at 2000 in either direction; for example 3500 becomes 2000 and
            // -2600 becomes -2000.
            if (Math.abs(mFirstVelocityY) > 2000F) {
                mCurrentVelocityY = mFirstVelocityY > 0 ? 2000F : -2000F;
            } else {
                mCurrentVelocityY = mFirstVelocityY;
            }
        }

        // Stop condition: once the velocity is within 20 of zero, further ticks are cancelled and
        // the wheel snaps to its nearest item.
        if (Math.abs(mCurrentVelocityY) >= 0.0F && Math.abs(mCurrentVelocityY) <= 20F) {
            mWheelView.cancelFuture();
            // settle on the nearest item
            mWheelView.getHandler().sendEmptyMessage(MessageHandler.WHAT_SMOOTH_SCROLL);
            return;
        }

        // At 2000 the step is 20 pixels per tick; it shrinks as the velocity decays, and the int
        // cast truncates it toward zero.
        int dy = (int) (mCurrentVelocityY / 100F);

        // A positive velocity lowers the total scroll offset.
        mWheelView.setTotalScrollY(mWheelView.getTotalScrollY() - dy);
        if (!mWheelView.isLoop()) {
            float itemHeight = mWheelView.getItemHeight();
            // Bounds in scroll pixels relative to the initial item; with initPosition 2, 10 items
            // and itemHeight 50, top is -100 and bottom is 350.
            float top = (-mWheelView.getInitPosition()) * itemHeight;
            float bottom = (mWheelView.getItemsCount() - 1 - mWheelView.getInitPosition()) * itemHeight;
            if (mWheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                // Within a quarter item of an edge, that bound becomes the offset from before this
                // step, so the clamp below holds the wheel where it was.
                top = mWheelView.getTotalScrollY() + dy;
            } else if (mWheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = mWheelView.getTotalScrollY() + dy;
            }

            if (mWheelView.getTotalScrollY() <= top) {
                // At an edge the velocity is set to ±40 pointing back inward; the decay below
                // lowers it to ±20, so the next tick stops and settles.
                mCurrentVelocityY = 40F;
                mWheelView.setTotalScrollY((int) top);
            } else if (mWheelView.getTotalScrollY() >= bottom) {
                mWheelView.setTotalScrollY((int) bottom);
                mCurrentVelocityY = -40F;
            }
        }
        // Decay moves the velocity 20 toward zero each tick, so a start of 2000 gives 99 moving
        // ticks before it reaches 20.
        if (mCurrentVelocityY < 0.0F) {
            mCurrentVelocityY = mCurrentVelocityY + 20F;
        } else {
            mCurrentVelocityY = mCurrentVelocityY - 20F;
        }

        // redraw the wheel
        mWheelView.getHandler().sendEmptyMessage(MessageHandler.WHAT_INVALIDATE_LOOP_VIEW);
    }
}
