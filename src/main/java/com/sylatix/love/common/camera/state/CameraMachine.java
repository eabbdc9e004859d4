/*
 * Tracks whether the camera screen is previewing, showing a taken photo or showing a recorded
 * video, and only lets CameraInterface calls through in the state where they fit. The callbacks of
 * capture and stopRecord move it to the picture or video state and hand the result to the
 * CameraView. confirm and cancle set it back to preview and restart the camera. The last surface
 * holder and screen ratio are kept so that a failure or a confirm can restart the preview without
 * the caller passing them again.
 */
package com.sylatix.love.common.camera.state;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.sylatix.love.common.camera.CameraInterface;
import com.sylatix.love.common.camera.view.CameraView;

import java.io.File;

/**
 * The state of a JCameraView: the live preview, a taken picture awaiting confirm / cancel, or a
 * recorded video awaiting confirm / cancel.
 */
public class CameraMachine {

    public static final int STATE_PREVIEW = 0;
    public static final int STATE_PICTURE = 1;
    public static final int STATE_VIDEO = 2;

    private final CameraInterface mCameraInterface;
    private final CameraView mView;
    /**
     * Only a successful capture or stopRecord callback leaves preview, and only confirm and cancle
     * set it back.
     */
    private int mState = STATE_PREVIEW;
    private SurfaceHolder mHolder;
    private float mScreenProp;
    /**
     * Kept so that cancle can delete the file of the video being discarded.
     */
    private String mVideoUrl;

    public CameraMachine(Context context, CameraView view) {
        mCameraInterface = new CameraInterface(context);
        mView = view;
    }

    public int getState() {
        return mState;
    }

    public void setSaveVideoPath(String saveVideoPath) {
        mCameraInterface.setSaveVideoPath(saveVideoPath);
    }

    public void setMediaQuality(int mediaQuality) {
        mCameraInterface.setMediaQuality(mediaQuality);
    }

    /**
     * Opens the camera on the surface; while a picture or video is shown it waits for
     * confirm / cancel.
     */
    public void start(SurfaceHolder holder, float screenProp) {
        mHolder = holder;
        mScreenProp = screenProp;
        // The preview is only started in preview state; while a picture or video waits for confirm
        // or cancle, this call just stores the holder and ratio.
        if (mState == STATE_PREVIEW && !mCameraInterface.doStartPreview(holder, screenProp)) {
            mView.onCameraError();
        }
    }

    public void stop() {
        mCameraInterface.doDestroyCamera();
    }

    public void switchCamera(SurfaceHolder holder, float screenProp) {
        if (mState == STATE_PREVIEW) {
            mCameraInterface.switchCamera(holder, screenProp);
        }
    }

    public void capture() {
        if (mState != STATE_PREVIEW) {
            return;
        }
        // On a null bitmap the state stays at preview, the error is reported and the preview is
        // restarted from the saved holder.
        mCameraInterface.takePicture(bitmap -> {
            if (bitmap == null) {
                mView.onCameraError();
                mCameraInterface.doStartPreview(mHolder, mScreenProp);
                return;
            }
            mState = STATE_PICTURE;
            mView.showPicture(bitmap);
        });
    }

    /**
     * Returns false in any state other than preview, without telling the view; a failed start
     * reports onRecordError and also returns false.
     */
    public boolean record(Surface surface) {
        if (mState != STATE_PREVIEW) {
            return false;
        }
        if (!mCameraInterface.startRecord(surface)) {
            mView.onRecordError();
            return false;
        }
        return true;
    }

    public void stopRecord(boolean isShort) {
        // A null url resets the view with TYPE_SHORT and restarts the preview; otherwise the url
        // is kept for cancle and the video is handed to the view.
        mCameraInterface.stopRecord(isShort, (url, firstFrame) -> {
            if (url == null) {
                mView.resetState(CameraView.TYPE_SHORT);
                mCameraInterface.doStartPreview(mHolder, mScreenProp);
                return;
            }
            mState = STATE_VIDEO;
            mVideoUrl = url;
            mView.playVideo(firstFrame, url);
        });
    }

    public void confirm() {
        // The old state is read before the reset so the view learns which kind was kept; from
        // preview neither branch runs, but the preview still restarts.
        int state = mState;
        mState = STATE_PREVIEW;
        if (state == STATE_PICTURE) {
            mView.confirmState(CameraView.TYPE_PICTURE);
        } else if (state == STATE_VIDEO) {
            mView.confirmState(CameraView.TYPE_VIDEO);
        }
        // mHolder stays null until start has been called once.
        if (mHolder != null) {
            mCameraInterface.doStartPreview(mHolder, mScreenProp);
        }
    }

    public void cancle(SurfaceHolder holder, float screenProp) {
        int state = mState;
        mState = STATE_PREVIEW;
        if (state == STATE_PICTURE) {
            mView.resetState(CameraView.TYPE_PICTURE);
        } else if (state == STATE_VIDEO) {
            // The boolean returned by delete is ignored.
            new File(mVideoUrl).delete();
            mView.resetState(CameraView.TYPE_VIDEO);
        }
        // The caller's holder and ratio replace the saved ones before the preview restarts.
        mHolder = holder;
        mScreenProp = screenProp;
        mCameraInterface.doStartPreview(holder, screenProp);
    }
}
