package com.sylatix.love.common.image.matisse.internal.entity;

/**
 * Where captured and cropped images are written: isPublic puts them in the shared Pictures
 * folder, otherwise the app's own Pictures folder; directory is the sub-folder; authority is the
 * FileProvider that hands the capture file to the camera app.
 */
public class CaptureStrategy {

    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
