/*
 * Draws one of three icon buttons straight onto its canvas, picked by the type given to the
 * constructor. The constructor sets both paints' colours from that type. onDraw rebuilds one
 * reused path on each frame from the view's current bounds, so the icon scales with whatever size
 * the layout gives it.
 */
package com.sylatix.love.common.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The round buttons beside the shutter: cancel (a back arrow), confirm (a check mark), and
 * return (a down chevron, no circle).
 */
public class TypeButton extends View {

    /**
     * Any value other than 1 or 2 falls into onDraw's default branch and draws like TYPE_RETURN.
     */
    public static final int TYPE_CANCEL = 1;
    public static final int TYPE_CONFIRM = 2;
    public static final int TYPE_RETURN = 3;

    private final int mType;
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public TypeButton(Context context, int type) {
        super(context);
        mType = type;
        float density = getResources().getDisplayMetrics().density;
        // Only the confirm type gets an opaque white circle; the others get a slightly translucent
        // light grey.
        mCirclePaint.setColor(type == TYPE_CONFIRM ? 0xFFFFFFFF : 0xEEDDDDDD);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        // The stroke is 3dp in pixels, so 9px at density 3.
        mStrokePaint.setStrokeWidth(3 * density);
        mStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        mStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        // The return chevron has no circle under it, so its white stroke sits directly on whatever
        // is behind the view.
        mStrokePaint.setColor(type == TYPE_CONFIRM ? 0xFF00BB9C : type == TYPE_CANCEL ? 0xFF444444 : 0xFFFFFFFF);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2F;
        float cy = getHeight() / 2F;
        // r is half the shorter side so the circle fits; for a 120x80 view, r is 40 and the centre
        // is (60, 40).
        float r = Math.min(getWidth(), getHeight()) / 2F;
        // The path field is reused on every frame; without the reset each draw would append
        // strokes to the previous ones.
        mPath.reset();
        switch (mType) {
            case TYPE_CANCEL:
                canvas.drawCircle(cx, cy, r, mCirclePaint);
                // With r = 40, the shaft runs from cx+14 to cx-14 and the two head strokes start
                // at cx-4, cy±10.
                mPath.moveTo(cx + r * 0.35F, cy);
                mPath.lineTo(cx - r * 0.35F, cy);
                mPath.moveTo(cx - r * 0.1F, cy - r * 0.25F);
                mPath.lineTo(cx - r * 0.35F, cy);
                mPath.lineTo(cx - r * 0.1F, cy + r * 0.25F);
                break;
            case TYPE_CONFIRM:
                canvas.drawCircle(cx, cy, r, mCirclePaint);
                mPath.moveTo(cx - r * 0.35F, cy);
                mPath.lineTo(cx - r * 0.08F, cy + r * 0.28F);
                mPath.lineTo(cx + r * 0.38F, cy - r * 0.25F);
                break;
            default:
                // Two strokes from the upper left and upper right meet below the centre at (cx,
                // cy+0.2r).
                mPath.moveTo(cx - r * 0.5F, cy - r * 0.2F);
                mPath.lineTo(cx, cy + r * 0.2F);
                mPath.lineTo(cx + r * 0.5F, cy - r * 0.2F);
                break;
        }
        // This stroke is drawn after the circle, so each icon lies on top of it.
        canvas.drawPath(mPath, mStrokePaint);
    }
}
