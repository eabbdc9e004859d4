package com.sylatix.love.common.camera.listener;

/**
 * A click on one of JCameraView's buttons.
 */
public interface ClickListener {
    void onClick();
}
