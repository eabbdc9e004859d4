/*
 * Collects options-picker settings into one PickerOptions through chained setters, and build hands
 * that object to a new OptionsPickerView. The builder keeps the same object. Setters called after
 * build still change fields the view reads later, such as the select listener that returnData
 * uses.
 */
package com.sylatix.love.common.pickerview.builder;

import android.content.Context;
import android.graphics.Typeface;

import com.sylatix.love.common.pickerview.configure.PickerOptions;
import com.sylatix.love.common.pickerview.listener.CustomListener;
import com.sylatix.love.common.pickerview.listener.OnOptionsSelectListener;
import com.sylatix.love.common.pickerview.view.OptionsPickerView;

/**
 * 条件选择器 builder.
 */
public class OptionsPickerBuilder {

    private final PickerOptions mPickerOptions;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        mPickerOptions = new PickerOptions();
        mPickerOptions.context = context;
        mPickerOptions.optionsSelectListener = listener;
    }

    /**
     * The layout must contain WheelViews with ids options1, options2 and options3 for
     * WheelOptions. The listener receives the inflated layout before the dialog is created.
     */
    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        mPickerOptions.layoutRes = res;
        mPickerOptions.customListener = listener;
        return this;
    }

    /**
     * true centres the dialog on screen. false, the default, places it at the bottom.
     */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        mPickerOptions.isDialog = isDialog;
        return this;
    }

    /**
     * Affects only whether a touch outside closes the dialog.
     */
    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        mPickerOptions.cancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float lineSpacingMultiplier) {
        mPickerOptions.lineSpacingMultiplier = lineSpacingMultiplier;
        return this;
    }

    public OptionsPickerBuilder setTypeface(Typeface font) {
        mPickerOptions.font = font;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        mPickerOptions.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int textSizeContent) {
        mPickerOptions.textSizeContent = textSizeContent;
        return this;
    }

    /**
     * The caller picks the element type here. The constructor inflates the layout and builds the
     * dialog straight away, so setLayoutRes must have been called first.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(mPickerOptions);
    }
}
