/*
 * Maps wheel indexes to consecutive integers starting at minValue.
 */
package com.sylatix.love.common.pickerview.adapter;

import com.sylatix.love.common.wheelview.adapter.WheelAdapter;

/**
 * The numbers minValue..maxValue as wheel items.
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Integer getItem(int index) {
        // The range is inclusive, so 1..12 gives 12 items. An out-of-range index such as 12
        // returns 0 rather than throwing.
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Integer item) {
        // There is no range check, so a value outside min..max gives an index below 0 or past the
        // last item.
        return item - minValue;
    }
}
