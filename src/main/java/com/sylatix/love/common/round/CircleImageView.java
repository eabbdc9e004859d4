/*
 * Draws the image into an offscreen layer, then erases everything outside a circle, or outside a
 * rounded rectangle when a corner radius is set, and finally strokes an optional border just
 * inside that same outline. The circle is centred, with the diameter of the view's smaller side,
 * and a positive corner radius takes priority over it.
 */
package com.sylatix.love.common.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.sylatix.love.common.R;

/**
 * An ImageView clipped to a circle, or to a rounded rectangle when civ_corner_radius is set,
 * with an optional border.
 */
public class CircleImageView extends AppCompatImageView {

    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private float mBorderWidth;
    private float mCornerRadius;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0);
        mBorderWidth = a.getDimension(R.styleable.CircleImageView_civ_border_width, 0);
        mBorderPaint.setColor(a.getColor(R.styleable.CircleImageView_civ_border_color, 0xFFFFFFFF));
        mCornerRadius = a.getDimension(R.styleable.CircleImageView_civ_corner_radius, 0);
        a.recycle();
        // DST_OUT clears the layer's pixels wherever this paint draws. Paired with the
        // inverse-filled path in onDraw, it removes the image outside the shape.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        mRect.set(0, 0, width, height);
        mPath.reset();
        // The path and rect are rebuilt on every draw, so size changes need no extra handling.
        if (mCornerRadius > 0) {
            mPath.addRoundRect(mRect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        } else {
            mPath.addCircle(width / 2F, height / 2F, Math.min(width, height) / 2F, Path.Direction.CW);
        }
        // The offscreen layer confines the erasing to the image itself. Without it, DST_OUT would
        // also clear whatever lies beneath the view.
        int layer = canvas.saveLayer(mRect, null);
        super.onDraw(canvas);
        // INVERSE_WINDING fills the area outside the path, so the erase hits only the corners.
        mPath.setFillType(Path.FillType.INVERSE_WINDING);
        canvas.drawPath(mPath, mMaskPaint);
        canvas.restoreToCount(layer);

        if (mBorderWidth > 0) {
            // A stroke straddles its outline. Insetting by half the width, for example 2px for a
            // 4px border, keeps the whole border inside the view. mRect is reset at the start of
            // each draw, so shrinking it here does no harm.
            float inset = mBorderWidth / 2;
            if (mCornerRadius > 0) {
                mRect.inset(inset, inset);
                canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mBorderPaint);
            } else {
                canvas.drawCircle(width / 2F, height / 2F, Math.min(width, height) / 2F - inset, mBorderPaint);
            }
        }
    }
}
