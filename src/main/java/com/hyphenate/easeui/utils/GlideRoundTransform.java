/*
 * Center-crops a Glide-loaded image, then redraws it through a clamped bitmap shader into a
 * rounded-rectangle path, so only the corners chosen by the CornerType are rounded. The
 * constructor converts the radius from dp to pixels once; transform crops, roundCrop allocates the
 * ARGB_8888 output, drawRoundRect maps the corner type to a radii array and drawPath fills the
 * path. Equality, hashCode and the disk cache key all depend on the pixel radius and corner type,
 * so differing settings are cached apart.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.security.MessageDigest;

public class GlideRoundTransform extends CenterCrop {

    /**
     * Corner radius in pixels, already converted from dp; used in drawing and in the equality and
     * cache keys.
     */
    private float mRadius;
    private CornerType mCornerType;

    public GlideRoundTransform(Context context, float radius, CornerType cornerType) {
        this.mRadius = DensityUtil.dp2px(radius);
        this.mCornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap transform = super.transform(pool, toTransform, outWidth, outHeight);
        return roundCrop(pool, transform);
    }

    private static final int VERSION = 1;
    private static final String ID = "com.sylatix.love.GlideRoundedCornersTransform." + VERSION;

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        int width = source.getWidth();
        int height = source.getHeight();
        // Reuses a pooled ARGB_8888 bitmap of the cropped size, falling back to a new allocation
        // when the pool returns null.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // The output has the same size as the source, so the shader maps pixels one to one and
        // CLAMP never has to extend past the edges.
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        Path path = new Path();
        drawRoundRect(canvas,paint,path,width,height);
        return bitmap;
    }


    private void drawRoundRect(Canvas canvas, Paint paint,Path path,int width,int height) {
        // Radii arrays hold x and y pairs in Path.addRoundRect order: top-left, top-right,
        // bottom-right, bottom-left. A null corner type throws NullPointerException here, before
        // any case is tried.
        switch (mCornerType) {
            case ALL:
                drawPath(new float[]{mRadius,mRadius,mRadius,mRadius,mRadius,mRadius,mRadius,mRadius},canvas,paint,path,width,height);
                break;
            case TOP_LEFT:
                drawPath(new float[]{mRadius,mRadius,0,0,0,0,0,0},canvas,paint,path,width,height);
                break;
            case TOP_RIGHT:
                drawPath(new float[]{0,0,mRadius,mRadius,0,0,0,0},canvas,paint,path,width,height);
                break;
            case BOTTOM_LEFT:
                drawPath(new float[]{0,0,0,0,0,0,mRadius,mRadius},canvas,paint,path,width,height);
                break;
            case BOTTOM_RIGHT:
                // Bottom-right is the third pair, indices 4 and 5, so it comes before bottom-left
                // in the array.
                drawPath(new float[]{0,0,0,0,mRadius,mRadius,0,0},canvas,paint,path,width,height);
                break;
            case TOP:
                drawPath(new float[]{mRadius,mRadius,mRadius,mRadius,0,0,0,0},canvas,paint,path,width,height);
                break;
            case BOTTOM:
                drawPath(new float[]{0,0,0,0,mRadius,mRadius,mRadius,mRadius},canvas,paint,path,width,height);
                break;
            case LEFT:
                drawPath(new float[]{mRadius,mRadius,0,0,0,0,mRadius,mRadius},canvas,paint,path,width,height);
                break;
            case RIGHT:
                drawPath(new float[]{0,0,mRadius,mRadius,mRadius,mRadius,0,0},canvas,paint,path,width,height);
                break;
            case TOP_LEFT_BOTTOM_RIGHT:
                drawPath(new float[]{mRadius,mRadius,0,0,mRadius,mRadius,0,0},canvas,paint,path,width,height);
                break;
            case TOP_RIGHT_BOTTOM_LEFT:
                drawPath(new float[]{0,0,mRadius,mRadius,0,0,mRadius,mRadius},canvas,paint,path,width,height);
                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                drawPath(new float[]{mRadius,mRadius,mRadius,mRadius,mRadius,mRadius,0,0},canvas,paint,path,width,height);
                break;
            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                drawPath(new float[]{0,0,mRadius,mRadius,mRadius,mRadius,mRadius,mRadius},canvas,paint,path,width,height);
                break;
            default:
                // Every current constant has its own case, so this branch runs only for a constant
                // added without one.
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
        }
    }

    private void drawPath(float[] outerRadius,Canvas canvas, Paint paint,Path path, int width, int height) {
        RectF rectF = new RectF(0, 0, width, height);
        // Example: width 100, height 60 and TOP give a 0,0,100,60 rectangle with the two upper
        // corners curved and the lower ones square.
        path.addRoundRect(rectF, outerRadius, Path.Direction.CW);
        canvas.drawPath(path,paint);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GlideRoundTransform) {
            GlideRoundTransform other = (GlideRoundTransform) o;
            // Compares the pixel radius exactly, so two dp values that convert to the same pixels
            // are equal.
            return mRadius == other.mRadius && mCornerType == other.mCornerType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = 914234068;
        // Mixes the same two fields equals compares, so equal transforms hash alike; a null corner
        // type contributes 0.
        result = 31 * result + Float.floatToIntBits(mRadius);
        result = 31 * result + (mCornerType == null ? 0 : mCornerType.ordinal());
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Example: radius 20.0 with ALL appends the bytes of "20.0|ALL" after the ID, giving each
        // setting its own disk cache entry.
        messageDigest.update((mRadius + "|" + mCornerType).getBytes(CHARSET));
    }

    /**
     * CHARSET comes from Glide's Key contract; this static field is set during class
     * initialization, before any instance can compute a key.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    /**
     * Names which corners get the radius; each constant maps to one radii array in drawRoundRect.
     */
    public enum CornerType {
        /**
         * 四个角都为圆角.
         */
        ALL,

        /**
         * 左上角为圆角.
         */
        TOP_LEFT,

        /**
         * 右上角为圆角.
         */
        TOP_RIGHT,

        /**
         * 左下角为圆角.
         */
        BOTTOM_LEFT,

        /**
         * 右下角为圆角.
         */
        BOTTOM_RIGHT,

        /**
         * 上边两个角为圆角.
         */
        TOP,

        /**
         * 下边两个角为圆角.
         */
        BOTTOM,

        /**
         * 左边两个角为圆角.
         */
        LEFT,

        /**
         * 右边两个角为圆角.
         */
        RIGHT,

        /**
         * 左上角和右下角为圆角.
         */
        TOP_LEFT_BOTTOM_RIGHT,

        /**
         * 左下角和右上角为圆角.
         */
        TOP_RIGHT_BOTTOM_LEFT,

        /**
         * 左上，右上，右下三个角为圆角.
         */
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,

        /**
         * 右上，右下，左下三个角为圆角.
         */
        TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT,
    }

}
