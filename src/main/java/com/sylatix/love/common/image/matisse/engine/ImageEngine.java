/*
 * Lets the picker load images through whatever loader the caller passes to
 * SelectionCreator.imageEngine.
 */
package com.sylatix.love.common.image.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads picked images into views.
 */
public interface ImageEngine {
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
