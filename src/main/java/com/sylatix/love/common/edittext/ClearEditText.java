/*
 * Shows or hides a clear icon at the end side by swapping the end compound drawable, and empties
 * the text when an up event lands on that icon. The icon is visible only while the field has focus
 * and non-empty text, and both focus changes and text changes apply that rule. The drawable is
 * captured once in the constructor and the end slot is then emptied until it is needed. A touch is
 * tested only while the icon sits in that slot.
 */
package com.sylatix.love.common.edittext;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear icon at its end while it has focus and text; a tap on the icon empties it.
 * The icon is the end drawable set in the layout, or the system's clear icon.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {

    /**
     * Held in a field because the end slot is set to null whenever the icon is hidden.
     */
    private Drawable mClearDrawable;
    private boolean mHasFocus;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable[] drawables = getCompoundDrawablesRelative();
        // In relative order the slots are start, top, end, bottom, so index 2 is the end slot.
        mClearDrawable = drawables[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawablesRelative draws with the drawable's own bounds, so they are set once
        // here to its intrinsic size.
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // The icon starts hidden whatever the focus is; the text listener is added afterwards.
        setClearIconVisible(false);
        addTextChangedListener(this);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        mHasFocus = focused;
        setClearIconVisible(focused && getText() != null && getText().length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The end slot is non-null only while the icon shows. The event is still passed to super,
        // so cursor placement and focus work as usual.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null) {
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            int iconWidth = mClearDrawable.getBounds().width();
            // Only x is tested. In RTL the end is on the left, just inside the left padding.
            // Otherwise, with width 600, right padding 20 and a 48px icon, a tap counts for 532 <
            // x < 580.
            boolean touched = rtl
                    ? event.getX() > getPaddingLeft() && event.getX() < getPaddingLeft() + iconWidth
                    : event.getX() > getWidth() - getPaddingRight() - iconWidth && event.getX() < getWidth() - getPaddingRight();
            if (touched) {
                // setText goes through onTextChanged, which hides the icon while the field has
                // focus.
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The start, top and bottom drawables are kept as they are.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // Without focus the visibility stays unchanged, so text set in code on an unfocused field
        // shows no icon.
        if (mHasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
