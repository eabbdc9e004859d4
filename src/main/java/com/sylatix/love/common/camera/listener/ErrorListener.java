package com.sylatix.love.common.camera.listener;

/**
 * onError: the camera could not be opened or take a picture; AudioPermissionError: recording
 * could not start (most often the microphone is not allowed).
 */
public interface ErrorListener {

    void onError();

    void AudioPermissionError();
}
