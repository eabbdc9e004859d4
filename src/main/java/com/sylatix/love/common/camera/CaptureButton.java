/*
 * Draws a round shutter and turns touches into take-picture or record calls on its
 * CaptureListener. A press starts a 500 ms timer: lifting before it fires counts as a tap, while
 * the timer firing tries to start recording if the button state allows it. During a recording a
 * self-reposting tick grows the progress arc and ends the take once mDuration has passed; lifting
 * or a cancel ends it sooner. reset clears the press and recording state together with both
 * pending runnables.
 */
package com.sylatix.love.common.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/**
 * The shutter: a tap takes a picture, holding records (up to the duration, with a progress ring)
 * until the finger lifts. Which of the two it does follows the JCameraView features.
 */
public class CaptureButton extends View {

    private static final long LONG_PRESS_TIMEOUT = 500;
    private static final long PROGRESS_TICK = 50;

    public interface CaptureListener {
        void takePictures();

        /**
         * @return false when recording could not start
         */
        boolean recordStart();

        void recordEnd(long time);
    }

    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private CaptureListener mListener;
    private int mButtonState = JCameraView.BUTTON_STATE_BOTH;
    /**
     * Default maximum recording length: 10 seconds, in milliseconds.
     */
    private long mDuration = 10 * 1000;
    private boolean mPressed;
    private boolean mRecording;
    private long mRecordStartTime;
    private float mProgress;

    private final Runnable mLongPress = () -> {
        // In capture-only mode a long hold stays a press, so lifting still takes the picture. In
        // the other modes the press flag is dropped, so lifting takes no picture, even when
        // recording failed to start.
        mPressed = mButtonState == JCameraView.BUTTON_STATE_ONLY_CAPTURE;
        if (mButtonState != JCameraView.BUTTON_STATE_ONLY_CAPTURE && mListener != null && mListener.recordStart()) {
            mRecording = true;
            mRecordStartTime = SystemClock.uptimeMillis();
            // post rather than postDelayed, so the first tick runs right away.
            post(this.mProgressTick);
        }
    };

    private final Runnable mProgressTick = new Runnable() {
        @Override
        public void run() {
            if (!mRecording) {
                return;
            }
            long time = SystemClock.uptimeMillis() - mRecordStartTime;
            // Progress is elapsed time over duration, capped at 1; for example, 2500 ms of 10000
            // fills a quarter of the ring.
            mProgress = Math.min(1F, (float) time / mDuration);
            invalidate();
            // At the limit the take ends by itself, just as if the finger had lifted.
            if (time >= mDuration) {
                finishRecord();
            } else {
                postDelayed(this, PROGRESS_TICK);
            }
        }
    };

    public CaptureButton(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        mOuterPaint.setColor(0xEEDDDDDD);
        mInnerPaint.setColor(0xFFFFFFFF);
        mProgressPaint.setColor(0xFF00BB9C);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(4 * density);
    }

    public void setCaptureListener(CaptureListener listener) {
        mListener = listener;
    }

    public void setButtonState(int buttonState) {
        mButtonState = buttonState;
    }

    public void setDuration(long duration) {
        mDuration = duration;
    }

    /**
     * Drops a press or recording in progress without reporting it.
     */
    public void reset() {
        // Both runnables are removed, so a pending long press or tick cannot bring state back
        // after reset.
        removeCallbacks(mLongPress);
        removeCallbacks(mProgressTick);
        mPressed = false;
        mRecording = false;
        mProgress = 0;
        invalidate();
    }

    private void finishRecord() {
        // Elapsed time is read before reset, so recordEnd gets the real length and the listener
        // decides what counts as too short.
        long time = SystemClock.uptimeMillis() - mRecordStartTime;
        reset();
        if (mListener != null) {
            mListener.recordEnd(time);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled button ignores touches and returns false, so they can reach other views.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPressed = true;
                // The long press is detected by this timer, so this delay is what separates a tap
                // from a recording.
                postDelayed(mLongPress, LONG_PRESS_TIMEOUT);
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(mLongPress);
                if (mRecording) {
                    finishRecord();
                } else if (mPressed) {
                    mPressed = false;
                    // In record-only mode a tap does nothing.
                    if (mButtonState != JCameraView.BUTTON_STATE_ONLY_RECORDER && mListener != null) {
                        mListener.takePictures();
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPress);
                mPressed = false;
                if (mRecording) {
                    finishRecord();
                }
                return true;
        }
        // Moves and other actions are consumed, so the gesture stays with this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2F;
        float cy = getHeight() / 2F;
        float radius = Math.min(getWidth(), getHeight()) / 2F;
        // Recording grows the outer ring to the full radius and shrinks the inner dot. For a
        // radius of 40: outer 40 instead of 32, inner 18 instead of 24.
        float outer = mRecording ? radius : radius * 0.8F;
        float inner = mRecording ? radius * 0.45F : radius * 0.6F;
        canvas.drawCircle(cx, cy, outer, mOuterPaint);
        canvas.drawCircle(cx, cy, inner, mInnerPaint);
        if (mRecording) {
            // Inset by half the stroke width so the arc stays inside the outer circle.
            float inset = mProgressPaint.getStrokeWidth() / 2;
            mRect.set(cx - outer + inset, cy - outer + inset, cx + outer - inset, cy + outer - inset);
            // Starts at -90 degrees, the top, and sweeps clockwise by the progress fraction.
            canvas.drawArc(mRect, -90, 360 * mProgress, false, mProgressPaint);
        }
    }
}
