/*
 * A plain holder of picker settings, with defaults of one selectable item, thumbnails at half
 * scale and a 1:1 crop ratio.
 */
package com.sylatix.love.common.image.matisse.internal.entity;

import com.sylatix.love.common.image.matisse.MimeType;
import com.sylatix.love.common.image.matisse.engine.ImageEngine;

import java.util.Set;

/**
 * The settings of one selection.
 */
public final class SelectionSpec {

    /**
     * MatissePickFragment.start iterates this set, so it must be set before a pick starts.
     */
    public Set<MimeType> mimeTypeSet;
    public int maxSelectable = 1;
    public int gridExpectedSize;
    public int orientation;
    public float thumbnailScale = 0.5f;
    public boolean countable;
    public boolean originalable;
    public boolean autoHideToobar;
    public ImageEngine imageEngine;

    public boolean capture;
    public CaptureStrategy captureStrategy;

    public boolean crop;
    /**
     * The crop ratio is aspectRatioX divided by aspectRatioY.
     */
    public float aspectRatioX = 1f;
    public float aspectRatioY = 1f;
    public CaptureStrategy cropStrategy;
}
