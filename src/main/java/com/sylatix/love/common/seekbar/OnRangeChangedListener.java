package com.sylatix.love.common.seekbar;

/**
 * Reports the range of a RangeSeekBar and the start and end of a drag of one of its thumbs.
 */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
