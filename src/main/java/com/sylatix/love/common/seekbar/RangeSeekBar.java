/*
 * Maps values between mMin and mMax to x positions along a track inset by the thumb radius, and
 * draws the track, the selected span and two circular thumbs. A touch picks the nearer thumb and
 * drags it, while the other thumb acts as a limit so left never exceeds right. setProgress and
 * drags both report through onRangeChanged, with isFromUser telling them apart.
 */
package com.sylatix.love.common.seekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.sylatix.love.common.R;

/**
 * A seek bar with two thumbs that select a range between rsb_min and rsb_max.
 */
public class RangeSeekBar extends View {

    /**
     * mMin and mMax are fixed from XML attributes. The values start at the full range.
     */
    private final float mMin;
    private final float mMax;
    private float mLeftValue;
    private float mRightValue;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mThumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The thumb radius is 11dp. The track is inset by this on each side so that thumbs at the ends
     * stay fully visible.
     */
    private final float mThumbRadius;

    private OnRangeChangedListener mListener;
    /**
     * mTrackingLeft records which thumb the current drag moves. mTracking is true between a
     * handled ACTION_DOWN and its UP or CANCEL.
     */
    private boolean mTrackingLeft;
    private boolean mTracking;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        mMin = a.getFloat(R.styleable.RangeSeekBar_rsb_min, 0);
        mMax = a.getFloat(R.styleable.RangeSeekBar_rsb_max, 100);
        int progressColor = a.getColor(R.styleable.RangeSeekBar_rsb_progress_color, 0xFFFF5A7E);
        int defaultColor = a.getColor(R.styleable.RangeSeekBar_rsb_progress_default_color, 0xFFE5E5E5);
        a.recycle();
        mLeftValue = mMin;
        mRightValue = mMax;
        mThumbRadius = 11 * density;

        mTrackPaint.setColor(defaultColor);
        mTrackPaint.setStrokeWidth(3 * density);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(progressColor);
        mProgressPaint.setStrokeWidth(3 * density);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mThumbPaint.setColor(0xFFFFFFFF);
        mThumbStrokePaint.setColor(progressColor);
        mThumbStrokePaint.setStyle(Paint.Style.STROKE);
        mThumbStrokePaint.setStrokeWidth(1.5F * density);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        mListener = listener;
    }

    /**
     * Orders the two values before clamping, so setProgress(80, 20) sets 20..80. Values beyond the
     * limits are clamped, so 120 becomes mMax when mMax is 100.
     */
    public void setProgress(float leftValue, float rightValue) {
        mLeftValue = clamp(Math.min(leftValue, rightValue), mMin, mMax);
        mRightValue = clamp(Math.max(leftValue, rightValue), mMin, mMax);
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeftValue, mRightValue, false);
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private float trackStart() {
        return getPaddingLeft() + mThumbRadius;
    }

    /**
     * At least 1px, so valueAt never divides by zero before layout gives the view a width.
     */
    private float trackWidth() {
        return Math.max(1F, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * mThumbRadius);
    }

    /**
     * With range 0..100, width 300, no padding and a 22px radius, the track runs from 22 over
     * 256px, so value 50 maps to 22 + 0.5 * 256 = 150. valueAt inverts this and clamps touches
     * outside the track to the ends.
     */
    private float xOf(float value) {
        return trackStart() + (value - mMin) / (mMax - mMin) * trackWidth();
    }

    private float valueAt(float x) {
        return clamp(mMin + (x - trackStart()) / trackWidth() * (mMax - mMin), mMin, mMax);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height fits the thumb diameter plus its stroke, plus vertical padding. Width takes
        // whatever the parent offers.
        int height = (int) Math.ceil(2 * mThumbRadius + mThumbStrokePaint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // cy is the vertical centre of the padded content area, shared by the track and both
        // thumbs.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2F;
        float left = xOf(mLeftValue);
        float right = xOf(mRightValue);
        canvas.drawLine(trackStart(), cy, trackStart() + trackWidth(), cy, mTrackPaint);
        canvas.drawLine(left, cy, right, cy, mProgressPaint);
        // Shrinks the circle by half the stroke so the outlined thumb stays within mThumbRadius.
        // The right thumb is drawn last, so it covers the left one where they overlap.
        float r = mThumbRadius - mThumbStrokePaint.getStrokeWidth() / 2;
        canvas.drawCircle(left, cy, r, mThumbPaint);
        canvas.drawCircle(left, cy, r, mThumbStrokePaint);
        canvas.drawCircle(right, cy, r, mThumbPaint);
        canvas.drawCircle(right, cy, r, mThumbStrokePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        ViewParent parent = getParent();
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is chosen. When the thumbs sit together the distances tie, so a
                // touch to their left takes the left thumb and any other touch takes the right,
                // letting the user pull them apart in either direction.
                float dl = Math.abs(x - xOf(mLeftValue));
                float dr = Math.abs(x - xOf(mRightValue));
                mTrackingLeft = dl < dr || (dl == dr && x < xOf(mLeftValue));
                mTracking = true;
                if (parent != null) {
                    // Stops a scrolling parent from taking over the drag until it ends.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this, mTrackingLeft);
                }
                // Moving on ACTION_DOWN makes a tap jump the chosen thumb to the touch point.
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTracking) {
                    moveThumb(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mTracking) {
                    mTracking = false;
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                    if (mListener != null) {
                        mListener.onStopTrackingTouch(this, mTrackingLeft);
                    }
                }
                return true;
        }
        // Actions not listed above, such as extra pointers, go to View's default handling.
        return super.onTouchEvent(event);
    }

    /**
     * Each thumb is held on its own side of the other, so a left drag past the right thumb stops
     * at its value and the thumbs never cross.
     */
    private void moveThumb(float x) {
        float value = valueAt(x);
        if (mTrackingLeft) {
            mLeftValue = Math.min(value, mRightValue);
        } else {
            mRightValue = Math.max(value, mLeftValue);
        }
        invalidate();
        if (mListener != null) {
            mListener.onRangeChanged(this, mLeftValue, mRightValue, true);
        }
    }
}
