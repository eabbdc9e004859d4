/*
 * Paints a filled rounded rectangle with a shadow layer behind the view's content. The card is
 * inset from each edge by the shadow radius so the blur fits inside the view's bounds. The
 * constructor reads the size and colour attributes, sets up the paint, and adds matching padding
 * so children stay on the card.
 */
package com.sylatix.love.common.cardview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.sylatix.love.common.R;

/**
 * A container drawn as a rounded card with a soft shadow around it. The shadow takes
 * scv_shadow_radius of padding on every side.
 */
public class ShadowCardView extends FrameLayout {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mCornerRadius;
    private final float mShadowRadius;

    public ShadowCardView(Context context) {
        this(context, null);
    }

    public ShadowCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowCardView, defStyleAttr, 0);
        mCornerRadius = a.getDimension(R.styleable.ShadowCardView_scv_corner_radius, 8 * density);
        mShadowRadius = a.getDimension(R.styleable.ShadowCardView_scv_shadow_radius, 4 * density);
        int shadowColor = a.getColor(R.styleable.ShadowCardView_scv_shadow_color, 0x26000000);
        int backgroundColor = a.getColor(R.styleable.ShadowCardView_scv_background_color, 0xFFFFFFFF);
        a.recycle();

        mPaint.setColor(backgroundColor);
        // The shadow falls straight down by a third of its radius: 4dp at density 2 gives an 8px
        // blur shifted about 2.67px. A radius of zero leaves the paint without a shadow.
        if (mShadowRadius > 0) {
            mPaint.setShadowLayer(mShadowRadius, 0, mShadowRadius / 3, shadowColor);
        }
        // Shadow layers on shapes are rendered by the software pipeline, so the view uses a
        // software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // A FrameLayout normally skips onDraw; clearing this flag makes the card get painted.
        setWillNotDraw(false);
        // The padding is rounded up and added to any padding from the layout, so a 4.5px shadow
        // adds 5px on each side.
        int pad = (int) Math.ceil(mShadowRadius);
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(mShadowRadius, mShadowRadius, getWidth() - mShadowRadius, getHeight() - mShadowRadius);
        canvas.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mPaint);
        // The card is drawn before super so the view's own drawing lands on top of it.
        super.onDraw(canvas);
    }
}
