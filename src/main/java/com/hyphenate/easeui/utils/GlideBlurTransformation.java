/*
 * Center-crops a Glide-loaded image to the requested size, then passes the cropped bitmap to
 * BitmapUtil.blurBitmap with 5 and half the output width and height. All instances share one fixed
 * ID for equality, hash and disk cache key, so Glide caches their results as one transformation.
 */
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.security.MessageDigest;

public class GlideBlurTransformation extends CenterCrop {

    private static final String ID = "com.hyphenate.easeui.utils.GlideBlurTransformation";

    private Context context ;
    public GlideBlurTransformation(Context context) {
       this.context = context ;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap transform = super.transform(pool, toTransform, outWidth, outHeight);
        // Example: a 200x101 target passes 100 and 50, since the int casts truncate.
        transform = BitmapUtil.blurBitmap(this.context, transform, 5, (int) (outWidth*0.5), (int) (outHeight*0.5));
        return transform;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideBlurTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
