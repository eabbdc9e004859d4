/*
 * Collects the settings of one image selection in a builder. Each setter writes one field of a
 * SelectionSpec owned by this creator and returns the creator, so calls can be chained.
 * Matisse.choose builds it with the MIME type set already filled in. forResult hands that spec,
 * the fragment and the request code to MatissePickFragment.start.
 */
package com.sylatix.love.common.image.matisse;

import androidx.fragment.app.Fragment;

import com.sylatix.love.common.image.matisse.engine.ImageEngine;
import com.sylatix.love.common.image.matisse.internal.entity.CaptureStrategy;
import com.sylatix.love.common.image.matisse.internal.entity.SelectionSpec;
import com.sylatix.love.common.image.matisse.internal.ui.MatissePickFragment;

import java.util.Set;

/**
 * Collects the settings of a selection and starts it.
 */
public final class SelectionCreator {

    private final Fragment mFragment;
    /**
     * One spec per creator; calling a setter twice keeps the last value.
     */
    private final SelectionSpec mSelectionSpec = new SelectionSpec();

    /**
     * Package-private, so callers get a creator through Matisse.choose.
     */
    SelectionCreator(Fragment fragment, Set<MimeType> mimeTypes) {
        mFragment = fragment;
        mSelectionSpec.mimeTypeSet = mimeTypes;
    }

    /**
     * The value is stored as given, with no check for zero or negative numbers.
     */
    public SelectionCreator maxSelectable(int maxSelectable) {
        mSelectionSpec.maxSelectable = maxSelectable;
        return this;
    }

    public SelectionCreator gridExpectedSize(int size) {
        mSelectionSpec.gridExpectedSize = size;
        return this;
    }

    public SelectionCreator restrictOrientation(int orientation) {
        mSelectionSpec.orientation = orientation;
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        mSelectionSpec.thumbnailScale = scale;
        return this;
    }

    public SelectionCreator countable(boolean countable) {
        mSelectionSpec.countable = countable;
        return this;
    }

    public SelectionCreator originalEnable(boolean enable) {
        mSelectionSpec.originalable = enable;
        return this;
    }

    /**
     * true: take a new photo with the camera; false: pick an existing image.
     */
    public SelectionCreator capture(boolean enable) {
        mSelectionSpec.capture = enable;
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy captureStrategy) {
        mSelectionSpec.captureStrategy = captureStrategy;
        return this;
    }

    public SelectionCreator autoHideToolbarOnSingleTap(boolean enable) {
        mSelectionSpec.autoHideToobar = enable;
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine imageEngine) {
        mSelectionSpec.imageEngine = imageEngine;
        return this;
    }

    /**
     * Crops the picked image to the centre part of the aspect ratio.
     */
    public SelectionCreator crop(boolean crop) {
        mSelectionSpec.crop = crop;
        return this;
    }

    /**
     * Both values are stored unchecked, for example 16 and 9 for a wide crop.
     */
    public SelectionCreator withAspectRatio(float x, float y) {
        mSelectionSpec.aspectRatioX = x;
        mSelectionSpec.aspectRatioY = y;
        return this;
    }

    public SelectionCreator cropStrategy(CaptureStrategy cropStrategy) {
        mSelectionSpec.cropStrategy = cropStrategy;
        return this;
    }

    /**
     * The result comes to the fragment's onActivityResult with this request code.
     */
    public void forResult(int requestCode) {
        MatissePickFragment.start(mFragment, mSelectionSpec, requestCode);
    }
}
