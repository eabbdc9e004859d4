/*
 * Drives up to three WheelViews found by id in the picker layout, and setPicker hides the third.
 * Selecting on the first wheel swaps the second wheel's adapter to the matching sub-list and keeps
 * its position when it still fits. setCurrentItems and getCurrentItems clamp indexes into the
 * current lists, so out-of-range requests land on the nearest valid item.
 */
package com.sylatix.love.common.pickerview.view;

import android.graphics.Typeface;
import android.view.View;

import com.sylatix.love.common.R;
import com.sylatix.love.common.wheelview.adapter.ArrayWheelAdapter;
import com.sylatix.love.common.wheelview.view.WheelView;

import java.util.List;

/**
 * The options wheels: the first list, and optionally a second list per item of the first,
 * which follows the first wheel's selection.
 */
public class WheelOptions<T> {

    private final WheelView wv_option1;
    private final WheelView wv_option2;
    private final WheelView wv_option3;

    private List<? extends T> mOptions1Items;
    private List<? extends List<? extends T>> mOptions2Items;

    public WheelOptions(View view) {
        // All three ids must be present, because each wheel is called directly here and in the
        // style setters.
        wv_option1 = view.findViewById(R.id.options1);
        wv_option2 = view.findViewById(R.id.options2);
        wv_option3 = view.findViewById(R.id.options3);
        // A first index past the end of the second-level lists leaves the second wheel as it is.
        wv_option1.setOnItemSelectedListener(index -> {
            if (mOptions2Items != null && index < mOptions2Items.size()) {
                // Keeps the old second position, clamped to the new list. Old 5 with a 3-item list
                // gives 2, and an empty list gives max(0, -1) = 0.
                int option2 = wv_option2.getCurrentItem();
                List<? extends T> items = mOptions2Items.get(index);
                wv_option2.setAdapter(new ArrayWheelAdapter<>(items));
                wv_option2.setCurrentItem(Math.max(0, Math.min(option2, items.size() - 1)));
            }
        });
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        this.mOptions1Items = options1Items;
        this.mOptions2Items = options2Items;
        // Both wheels start at 0, and OptionsPickerView reapplies any stored selection afterwards.
        wv_option1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        wv_option1.setCurrentItem(0);
        // The second wheel shows only when second-level data is non-empty, starting with the first
        // item's sub-list.
        if (options2Items != null && !options2Items.isEmpty()) {
            wv_option2.setAdapter(new ArrayWheelAdapter<>(options2Items.get(0)));
            wv_option2.setCurrentItem(0);
            wv_option2.setVisibility(View.VISIBLE);
        } else {
            wv_option2.setVisibility(View.GONE);
        }
        wv_option3.setVisibility(View.GONE);
    }

    public boolean hasData() {
        return mOptions1Items != null;
    }

    public void setCurrentItems(int option1, int option2) {
        // With a missing or empty first list, no wheel moves.
        if (mOptions1Items == null || mOptions1Items.isEmpty()) {
            return;
        }
        // Clamped into the list, so 7 with 5 items gives 4 and -2 gives 0.
        option1 = Math.max(0, Math.min(option1, mOptions1Items.size() - 1));
        wv_option1.setCurrentItem(option1);
        if (mOptions2Items != null && option1 < mOptions2Items.size()) {
            List<? extends T> items = mOptions2Items.get(option1);
            // The second wheel is rebuilt here from the clamped first index, then its own index is
            // clamped to that list.
            wv_option2.setAdapter(new ArrayWheelAdapter<>(items));
            wv_option2.setCurrentItem(Math.max(0, Math.min(option2, items.size() - 1)));
        }
    }

    /**
     * The second index is read against the list of the first wheel's current item, even while
     * the second wheel has not followed a scroll yet.
     */
    public int[] getCurrentItems() {
        int[] currentItems = new int[3];
        currentItems[0] = wv_option1.getCurrentItem();
        // Without matching second-level data, index 1 stays 0.
        if (mOptions2Items != null && currentItems[0] < mOptions2Items.size()) {
            int size = mOptions2Items.get(currentItems[0]).size();
            // A second wheel at 6 while the current sub-list has 4 items reports 3.
            currentItems[1] = Math.max(0, Math.min(wv_option2.getCurrentItem(), size - 1));
        }
        return currentItems;
    }

    /**
     * The same style goes to all three wheels, hidden ones included, and the next three setters do
     * likewise.
     */
    public void setTextContentSize(int textSize) {
        wv_option1.setTextSize(textSize);
        wv_option2.setTextSize(textSize);
        wv_option3.setTextSize(textSize);
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        wv_option1.setLineSpacingMultiplier(lineSpacingMultiplier);
        wv_option2.setLineSpacingMultiplier(lineSpacingMultiplier);
        wv_option3.setLineSpacingMultiplier(lineSpacingMultiplier);
    }

    public void setTypeface(Typeface font) {
        wv_option1.setTypeface(font);
        wv_option2.setTypeface(font);
        wv_option3.setTypeface(font);
    }

    public void setDividerColor(int dividerColor) {
        wv_option1.setDividerColor(dividerColor);
        wv_option2.setDividerColor(dividerColor);
        wv_option3.setDividerColor(dividerColor);
    }
}
