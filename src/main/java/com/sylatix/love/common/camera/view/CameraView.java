package com.sylatix.love.common.camera.view;

import android.graphics.Bitmap;

/**
 * What CameraMachine asks of the view it drives.
 */
public interface CameraView {
    int TYPE_PICTURE = 0x001;
    int TYPE_VIDEO = 0x002;
    int TYPE_SHORT = 0x003;

    /**
     * Back to the live preview, dropping what was shown for the given type.
     */
    void resetState(int type);

    /**
     * The user kept the photo or video of the given type.
     */
    void confirmState(int type);

    void showPicture(Bitmap bitmap);

    void playVideo(Bitmap firstFrame, String url);

    void onCameraError();

    void onRecordError();
}
