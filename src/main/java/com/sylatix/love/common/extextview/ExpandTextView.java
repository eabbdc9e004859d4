/*
 * Stacks a content TextView above a toggle TextView and, once new content arrives, works out in
 * onMeasure whether the toggle is needed. setContent sets a relayout flag. The next measure lets
 * the text use every line so they can be counted. If there are more lines than the limit, it caps
 * them, shows the toggle and measures again. Clicking the toggle only switches between unlimited
 * and capped lines; it does not rerun that check.
 */
package com.sylatix.love.common.extextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylatix.love.common.R;

/**
 * A text that shows its first etv_max_collapsed_lines lines, with an expand / collapse toggle
 * under it when it is longer.
 */
public class ExpandTextView extends LinearLayout {

    private final TextView mContent;
    private final TextView mToggle;
    private final int mMaxCollapsedLines;
    private boolean mExpanded;
    /**
     * Set by setContent and cleared at the start of the next measure, so lines are counted once
     * for each content.
     */
    private boolean mRelayout;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The default size of 14 uses scaledDensity, so it follows the user's font scale like sp.
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView);
        mMaxCollapsedLines = a.getInt(R.styleable.ExpandTextView_etv_max_collapsed_lines, 3);
        float textSize = a.getDimension(R.styleable.ExpandTextView_etv_text_size, 14 * scaled);
        int textColor = a.getColor(R.styleable.ExpandTextView_etv_text_color, 0xFF666666);
        a.recycle();

        mContent = new TextView(context);
        mContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mContent.setTextColor(textColor);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mToggle = new TextView(context);
        mToggle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mToggle.setTextColor(0xFF4A90E2);
        mToggle.setGravity(Gravity.END);
        mToggle.setText(R.string.common_expand);
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(v -> {
            // The flag stays false here, so the next measure keeps the toggle visible and the
            // chosen line limit.
            mExpanded = !mExpanded;
            mContent.setMaxLines(mExpanded ? Integer.MAX_VALUE : mMaxCollapsedLines);
            mToggle.setText(mExpanded ? R.string.common_collapse : R.string.common_expand);
            requestLayout();
        });
        addView(mToggle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setContent(String content) {
        // New content always starts collapsed, with the label reset to match.
        mExpanded = false;
        mRelayout = true;
        mToggle.setText(R.string.common_expand);
        mContent.setText(content);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mRelayout) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        mRelayout = false;
        // The toggle is hidden and the cap lifted first, so getLineCount counts the full text at
        // this width.
        mToggle.setVisibility(GONE);
        mContent.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With a limit of 3, a 3-line text keeps no toggle; a 5-line text is capped to 3 lines and
        // shows the toggle.
        if (mContent.getLineCount() <= mMaxCollapsedLines) {
            return;
        }
        mContent.setMaxLines(mMaxCollapsedLines);
        mToggle.setVisibility(VISIBLE);
        // The second pass makes the measured height count the capped lines and the now-visible
        // toggle.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
