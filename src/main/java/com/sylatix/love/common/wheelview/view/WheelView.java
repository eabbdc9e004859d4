/*
 * Draws adapter items as rows around a centre band, with the centre row in the darker paint and
 * the label appended. Drags change totalScrollY directly. A fling goes through the gesture
 * listener to scrollBy, and a release that is not a fling calls smoothScroll, which schedules a
 * SmoothScrollTimerTask on a shared background executor. The tasks post through MessageHandler, so
 * redraws and onItemSelected run on the main thread. setAdapter and setCurrentItem cancel any
 * running task and reset the scroll to zero, making initPosition the new base.
 */
package com.sylatix.love.common.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.sylatix.love.common.wheelview.adapter.WheelAdapter;
import com.sylatix.love.common.wheelview.interfaces.IPickerViewData;
import com.sylatix.love.common.wheelview.listener.LoopViewGestureListener;
import com.sylatix.love.common.wheelview.listener.OnItemSelectedListener;
import com.sylatix.love.common.wheelview.timer.InertiaTimerTask;
import com.sylatix.love.common.wheelview.timer.MessageHandler;
import com.sylatix.love.common.wheelview.timer.SmoothScrollTimerTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 滚轮控件: a vertical list of items, the one on the centre line being the selected one.
 * totalScrollY is the scroll distance from initPosition, so the selected index is
 * initPosition + totalScrollY / itemHeight.
 */
public class WheelView extends View {

    /**
     * Measured height fits seven rows.
     */
    private static final int VISIBLE_ITEMS = 7;
    /**
     * A release within 120ms of the touch-down counts as a tap, which snaps toward the tapped row.
     */
    private static final long CLICK_TIMEOUT = 120;

    /**
     * A single daemon thread is shared by every WheelView, so scroll tasks from all wheels run on
     * it in turn. Being a daemon, it does not keep the process alive.
     */
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "WheelView");
        thread.setDaemon(true);
        return thread;
    });

    private final Handler handler;
    private final GestureDetector gestureDetector;
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * mFuture is the scheduled scroll task. scrollBy and smoothScroll cancel it before scheduling
     * a new one, so one wheel never has two tasks moving totalScrollY.
     */
    private ScheduledFuture<?> mFuture;

    private final Paint paintOuterText;
    private final Paint paintCenterText;
    private final Paint paintIndicator;

    private WheelAdapter adapter;
    private String label;
    private float textSize;
    private float lineSpacingMultiplier = 1.6F;
    private boolean isLoop;

    private float itemHeight;
    /**
     * Volatile because the executor thread writes it while the UI thread reads it when drawing and
     * handling touches.
     */
    private volatile float totalScrollY;
    /**
     * The adapter index shown at the centre when totalScrollY is zero.
     */
    private int initPosition;
    private int selectedItem;

    /**
     * previousY holds the raw screen Y of the last touch event, used for per-move drag deltas.
     * startTime holds the time of the last ACTION_DOWN.
     */
    private float previousY;
    private long startTime;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new MessageHandler(this);
        gestureDetector = new GestureDetector(context, new LoopViewGestureListener(this));
        // Long-press is turned off so a held finger does not trigger long-press handling.
        gestureDetector.setIsLongpressEnabled(false);

        paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintOuterText.setColor(0xFFA8A8A8);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintOuterText.setTypeface(Typeface.MONOSPACE);

        paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintCenterText.setColor(0xFF2A2A2A);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setTypeface(Typeface.MONOSPACE);

        paintIndicator = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintIndicator.setColor(0xFFD5D5D5);
        paintIndicator.setStrokeWidth(1F);

        // Besides the default text size, this gives itemHeight its first value through remeasure.
        setTextSize(18F);
    }

    /**
     * Row height is the font height times the multiplier: a 50px font at 1.6 gives 80px. It falls
     * back to the text size if the metrics give no height, and it is at least 1px, so the
     * divisions by itemHeight elsewhere stay finite.
     */
    private void remeasure() {
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        if (textHeight <= 0) {
            textHeight = textSize;
        }
        itemHeight = Math.max(1F, lineSpacingMultiplier * textHeight);
    }

    public final void setTextSize(float size) {
        if (size > 0.0F) {
            // The size is taken in sp and converted to pixels, so 18 at a scale of 3 gives 54px.
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
            paintOuterText.setTextSize(textSize);
            paintCenterText.setTextSize(textSize);
            remeasure();
            requestLayout();
            invalidate();
        }
    }

    public final void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            remeasure();
            requestLayout();
            invalidate();
        }
    }

    public final void setTypeface(Typeface font) {
        paintOuterText.setTypeface(font);
        paintCenterText.setTypeface(font);
        remeasure();
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        paintIndicator.setColor(dividerColor);
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
        invalidate();
    }

    /**
     * Replacing the adapter clears the scroll and pulls initPosition inside the new count. Index
     * 30 in a 31-day list becomes 27 for a 28-day list, and an empty adapter gives 0. The layout
     * is requested again because the width depends on the item texts.
     */
    public final void setAdapter(WheelAdapter adapter) {
        cancelFuture();
        this.adapter = adapter;
        totalScrollY = 0;
        int count = getItemsCount();
        if (initPosition > count - 1) {
            initPosition = Math.max(0, count - 1);
        }
        requestLayout();
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    /**
     * The index is not bounded here. getCurrentItem and onDraw wrap or clamp it.
     */
    public final void setCurrentItem(int currentItem) {
        cancelFuture();
        this.selectedItem = currentItem;
        this.initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /**
     * Rounds the scroll to the nearest row. With initPosition 5, scroll -130 and itemHeight 80,
     * round(-1.625) = -2, giving 3. Cyclic wheels wrap, so -1 in 12 items is 11. Other wheels
     * clamp into 0..count-1, and an empty wheel returns 0.
     */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        return index;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Reached on the main thread through MessageHandler after a snap finishes. It records the
     * centred index and reports it.
     */
    public final void onItemSelected() {
        selectedItem = getCurrentItem();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(selectedItem);
        }
    }

    /**
     * cancel(false) lets a step that is already running finish without being interrupted.
     */
    public void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(false);
            mFuture = null;
        }
    }

    public final void scrollBy(float velocityY) {
        cancelFuture();
        // An InertiaTimerTask is scheduled every 5ms with the fling velocity. Any running scroll
        // is cancelled first.
        mFuture = EXECUTOR.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    public void smoothScroll() {
        smoothScroll(0);
    }

    /**
     * Snaps to the nearest item, moved on by rows items (a tap above or below the centre).
     */
    private void smoothScroll(int rows) {
        cancelFuture();
        float rem = ((totalScrollY % itemHeight) + itemHeight) % itemHeight;
        float offset = rem > itemHeight / 2 ? itemHeight - rem : -rem;
        offset += rows * itemHeight;
        if (!isLoop) {
            float top = -initPosition * itemHeight;
            float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
            float target = Math.max(top, Math.min(bottom, totalScrollY + offset));
            offset = target - totalScrollY;
        }
        mFuture = EXECUTOR.scheduleWithFixedDelay(new SmoothScrollTimerTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    /**
     * The override makes the timer tasks' messages always reach this wheel's MessageHandler, which
     * exists from construction.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public boolean isLoop() {
        return isLoop;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    /**
     * Null becomes an empty string. Integers are padded to two digits, so 5 shows as 05.
     * IPickerViewData items supply their own text, and anything else uses toString.
     */
    private String getContentText(Object item) {
        if (item == null) {
            return "";
        } else if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        } else if (item instanceof Integer) {
            return String.format("%02d", (Integer) item);
        }
        return item.toString();
    }

    /**
     * Width fits the widest item with the label appended, even though the label is drawn only on
     * the centre row. Height fits seven rows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxWidth = 0;
        int count = getItemsCount();
        for (int i = 0; i < count; i++) {
            maxWidth = Math.max(maxWidth, paintCenterText.measureText(getContentText(adapter.getItem(i)) + (label == null ? "" : label)));
        }
        int width = (int) Math.ceil(maxWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * change counts whole rows scrolled, truncated toward zero, and offset is the remainder. With
     * itemHeight 80 and scroll 130, change is 1 and offset 50. Row i is drawn at centerY + 80i -
     * 50, so item initPosition + 2 sits nearest the centre, matching getCurrentItem's round(1.625)
     * = 2. Rows up to half the view height plus one are drawn on each side to cover partly visible
     * rows.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2F;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintIndicator);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintIndicator);

        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float scrollY = totalScrollY;
        int change = (int) (scrollY / itemHeight);
        float offset = scrollY - change * itemHeight;
        int base = initPosition + change;
        int half = (int) (getHeight() / itemHeight / 2) + 1;
        Paint.FontMetrics fm = paintCenterText.getFontMetrics();
        float centerX = getWidth() / 2F;
        for (int i = -half; i <= half; i++) {
            int index = base + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float rowCenter = centerY + i * itemHeight - offset;
            // Shifting by the mean of ascent and descent centres the glyphs vertically on
            // rowCenter.
            float baseline = rowCenter - (fm.ascent + fm.descent) / 2;
            String text = getContentText(adapter.getItem(index));
            // Only the row whose centre lies within half a row of the centre line, the one between
            // the dividers, gets the dark paint and the label.
            if (Math.abs(rowCenter - centerY) < itemHeight / 2) {
                if (label != null && !label.isEmpty()) {
                    text = text + label;
                }
                canvas.drawText(text, centerX, baseline, paintCenterText);
            } else {
                canvas.drawText(text, centerX, baseline, paintOuterText);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean eventConsumed = gestureDetector.onTouchEvent(event);
        ViewParent parent = getParent();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTime = System.currentTimeMillis();
                // Touching stops a running fling or snap at once.
                cancelFuture();
                previousY = event.getRawY();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up lowers rawY and raises totalScrollY, bringing later items to the
                // centre.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                float scrollY = totalScrollY + dy;
                if (!isLoop) {
                    // Non-cyclic wheels may be dragged a quarter row past the first or last item.
                    // The snap on release pulls them back.
                    float top = (-initPosition - 0.25F) * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition + 0.25F) * itemHeight;
                    scrollY = Math.max(top, Math.min(bottom, scrollY));
                }
                totalScrollY = scrollY;
                invalidate();
                break;
            default:
                if (!eventConsumed) {
                    if (System.currentTimeMillis() - startTime < CLICK_TIMEOUT) {
                        // A quick tap moves by the rows between the touch and the centre: 170px
                        // below centre at itemHeight 80 gives round(2.125) = 2 rows. A slow
                        // release snaps to the nearest row. After a fling, neither snap is started
                        // here.
                        smoothScroll(Math.round((event.getY() - getHeight() / 2F) / itemHeight));
                    } else {
                        smoothScroll(0);
                    }
                }
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Always returning true keeps the rest of the gesture coming to this view after
        // ACTION_DOWN.
        return true;
    }
}
