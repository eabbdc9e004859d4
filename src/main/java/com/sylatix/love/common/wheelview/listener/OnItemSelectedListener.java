package com.sylatix.love.common.wheelview.listener;

/**
 * Wheel changing listener
 */
public interface OnItemSelectedListener {
    /**
     * Invokes when wheel changed
     *
     * @param index the item index
     */
    void onItemSelected(int index);
}
