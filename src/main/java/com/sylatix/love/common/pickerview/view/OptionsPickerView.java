/*
 * Wires WheelOptions onto the inflated layout and applies the text style from PickerOptions.
 * Requested indexes are kept in option1 and option2 and reapplied when data is set or a selection
 * is asked for. So setSelectOptions works before or after setPicker. returnData reports the
 * wheels' current indexes to the options listener.
 */
package com.sylatix.love.common.pickerview.view;

import com.sylatix.love.common.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * 条件选择器
 */
public class OptionsPickerView<T> extends BasePickerView {

    private WheelOptions<T> wheelOptions;
    private int option1;
    private int option2;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        initView();
    }

    private void initView() {
        initViews();
        // Must follow initViews, which creates rootView.
        wheelOptions = new WheelOptions<>(rootView);
        wheelOptions.setTextContentSize(mPickerOptions.textSizeContent);
        wheelOptions.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
        wheelOptions.setTypeface(mPickerOptions.font);
        wheelOptions.setDividerColor(mPickerOptions.dividerColor);
    }

    public void setPicker(List<? extends T> optionsItems) {
        setPicker(optionsItems, null);
    }

    public void setPicker(List<? extends T> options1Items, List<? extends List<? extends T>> options2Items) {
        wheelOptions.setPicker(options1Items, options2Items);
        // WheelOptions.setPicker resets both wheels to 0, so any selection asked for earlier is
        // put back here.
        reSetCurrentItems();
    }

    public void setSelectOptions(int option1) {
        this.option1 = option1;
        reSetCurrentItems();
    }

    public void setSelectOptions(int option1, int option2) {
        this.option1 = option1;
        this.option2 = option2;
        reSetCurrentItems();
    }

    private void reSetCurrentItems() {
        // There is no data before setPicker, so the stored indexes wait until data arrives.
        if (wheelOptions.hasData()) {
            wheelOptions.setCurrentItems(option1, option2);
        }
    }

    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int[] optionsCurrentItems = wheelOptions.getCurrentItems();
            // The third value is always 0, because getCurrentItems never sets it.
            mPickerOptions.optionsSelectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2], rootView);
        }
    }
}
