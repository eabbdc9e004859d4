package com.sylatix.love.common.camera.listener;

import android.graphics.Bitmap;

/**
 * Gets what the user confirmed in a JCameraView: a photo, or a video file with its first frame.
 */
public interface JCameraListener {

    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
