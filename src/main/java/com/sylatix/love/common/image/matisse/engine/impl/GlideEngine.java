/*
 * Loads an image Uri into an ImageView through Glide, decoded at resizeX by resizeY and requested
 * at high priority.
 */
package com.sylatix.love.common.image.matisse.engine.impl;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.sylatix.love.common.image.matisse.engine.ImageEngine;

/**
 * ImageEngine on Glide 4.
 */
public class GlideEngine implements ImageEngine {

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        // override fixes the requested size. fitCenter scales the picture to fit inside that box
        // and keeps its aspect ratio.
        Glide.with(context)
                .load(uri)
                .apply(new RequestOptions()
                        .override(resizeX, resizeY)
                        .priority(Priority.HIGH)
                        .fitCenter())
                .into(imageView);
    }
}
