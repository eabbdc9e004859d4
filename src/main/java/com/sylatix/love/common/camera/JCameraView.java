/*
 * A FrameLayout that builds its whole camera UI in code. It holds a VideoView whose surface first
 * carries the camera preview and later plays a recorded clip, an ImageView for stills, an optional
 * face oval, and the buttons and tip text. Touches pass from CaptureButton into the CameraMachine,
 * which calls back through showPicture, playVideo, resetState and confirmState to switch between
 * the capture controls and cancel / confirm. The preview starts when the surface is created, or in
 * onResume once it exists, and stops in onPause or when the surface goes away.
 */
package com.sylatix.love.common.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.sylatix.love.common.R;
import com.sylatix.love.common.camera.listener.ClickListener;
import com.sylatix.love.common.camera.listener.ErrorListener;
import com.sylatix.love.common.camera.listener.JCameraListener;
import com.sylatix.love.common.camera.state.CameraMachine;
import com.sylatix.love.common.camera.view.CameraView;

/**
 * A camera screen: the live preview, a shutter that takes a picture on a tap and records a video
 * while held, then cancel / confirm for what was taken. Confirmed pictures and videos go to the
 * JCameraListener.
 */
@SuppressWarnings("deprecation")
public class JCameraView extends FrameLayout implements CameraView, SurfaceHolder.Callback {

    /**
     * Values for setFeatures and for CaptureButton's button state. Any other value acts as both,
     * for the tip text and for the button.
     */
    public static final int BUTTON_STATE_ONLY_CAPTURE = 0x101;
    public static final int BUTTON_STATE_ONLY_RECORDER = 0x102;
    public static final int BUTTON_STATE_BOTH = 0x103;

    /**
     * Default video bit rate in bits per second, used by CameraInterface.
     */
    public static final int MEDIA_QUALITY_MIDDLE = 2000000;

    /**
     * Takes shorter than 1500 ms are reported to the machine as short.
     */
    private static final long MIN_RECORD_TIME = 1500;

    /**
     * When set, the cancel and confirm buttons hand the machine to it instead of acting themselves.
     */
    public interface onCofimAndcancleListener {
        void onConfirm(CameraMachine cameraMachine);

        /**
         * The cancel button passes mScreenProp, the view's height / width, as startTime.
         */
        void onCancel(CameraMachine cameraMachine, VideoView videoView, float startTime);
    }

    private final CameraMachine machine;
    private JCameraListener jCameraLisenter;
    private ErrorListener errorLisenter;
    private ClickListener leftClickListener;
    private onCofimAndcancleListener cofimAndcancleListener;

    private final VideoView mVideoView;
    private final ImageView mPhoto;
    private final ForegroundView mForeground;
    private final ImageView mSwitchCamera;
    private final CaptureButton mCaptureButton;
    private final TypeButton mCancelButton;
    private final TypeButton mConfirmButton;
    private final TypeButton mReturnButton;
    private final TextView mTip;

    private int mFeatures = BUTTON_STATE_BOTH;
    private String mCustomTip;
    /**
     * The view's height / width, used to pick camera sizes; it stays at a portrait 16:9 until the
     * first size change.
     */
    private float mScreenProp = 16F / 9F;
    /**
     * Whether the VideoView surface exists, so that onResume starts the camera only when there is
     * a surface to draw on.
     */
    private boolean mSurfaceReady;
    private Bitmap mCaptureBitmap;
    private Bitmap mFirstFrame;
    private String mVideoUrl;

    public JCameraView(Context context) {
        this(context, null);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(0xFF000000);
        machine = new CameraMachine(context, this);

        mVideoView = new VideoView(context);
        // This view listens to the VideoView surface, so preview start and stop follow the
        // surface's lifetime.
        mVideoView.getHolder().addCallback(this);
        // Returning true marks playback errors as handled, so the framework shows no error dialog.
        mVideoView.setOnErrorListener((mp, what, extra) -> true);
        mVideoView.setOnPreparedListener(mp -> {
            // The recorded clip loops until the user cancels or confirms.
            mp.setLooping(true);
            mp.start();
        });
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mPhoto = new ImageView(context);
        mPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mPhoto.setVisibility(GONE);
        addView(mPhoto, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mForeground = new ForegroundView(context);
        mForeground.setVisibility(GONE);
        addView(mForeground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mSwitchCamera = new ImageView(context);
        mSwitchCamera.setImageResource(android.R.drawable.ic_menu_camera);
        mSwitchCamera.setPadding(dp(8), dp(8), dp(8), dp(8));
        // The switch button shows only on devices with more than one camera.
        mSwitchCamera.setVisibility(Camera.getNumberOfCameras() > 1 ? VISIBLE : GONE);
        mSwitchCamera.setOnClickListener(v -> machine.switchCamera(mVideoView.getHolder(), mScreenProp));
        LayoutParams switchParams = new LayoutParams(dp(48), dp(48), Gravity.TOP | Gravity.END);
        switchParams.setMargins(0, dp(16), dp(16), 0);
        addView(mSwitchCamera, switchParams);

        mTip = new TextView(context);
        mTip.setTextColor(0xFFFFFFFF);
        mTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams tipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        tipParams.bottomMargin = dp(140);
        addView(mTip, tipParams);

        mCaptureButton = new CaptureButton(context);
        mCaptureButton.setCaptureListener(new CaptureButton.CaptureListener() {
            @Override
            public void takePictures() {
                machine.capture();
            }

            @Override
            public boolean recordStart() {
                // The recording uses the VideoView's surface as its preview display.
                boolean started = machine.record(mVideoView.getHolder().getSurface());
                if (started) {
                    // Once recording starts, the switch, return and tip views are hidden;
                    // showCaptureButtons brings them back.
                    mSwitchCamera.setVisibility(GONE);
                    mReturnButton.setVisibility(GONE);
                    mTip.setVisibility(INVISIBLE);
                }
                return started;
            }

            @Override
            public void recordEnd(long time) {
                // Example: a 1200 ms hold is below 1500, so it goes to the machine as short.
                machine.stopRecord(time < MIN_RECORD_TIME);
            }
        });
        LayoutParams captureParams = new LayoutParams(dp(80), dp(80), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        captureParams.bottomMargin = dp(48);
        addView(mCaptureButton, captureParams);

        mReturnButton = new TypeButton(context, TypeButton.TYPE_RETURN);
        mReturnButton.setVisibility(GONE);
        mReturnButton.setOnClickListener(v -> {
            if (leftClickListener != null) {
                leftClickListener.onClick();
            }
        });
        LayoutParams returnParams = new LayoutParams(dp(48), dp(48), Gravity.BOTTOM | Gravity.START);
        returnParams.setMargins(dp(48), 0, 0, dp(64));
        addView(mReturnButton, returnParams);

        mCancelButton = new TypeButton(context, TypeButton.TYPE_CANCEL);
        mCancelButton.setVisibility(GONE);
        mCancelButton.setOnClickListener(v -> {
            if (cofimAndcancleListener != null) {
                cofimAndcancleListener.onCancel(machine, mVideoView, mScreenProp);
            } else {
                machine.cancle(mVideoView.getHolder(), mScreenProp);
            }
        });
        LayoutParams cancelParams = new LayoutParams(dp(72), dp(72), Gravity.BOTTOM | Gravity.START);
        cancelParams.setMargins(dp(48), 0, 0, dp(52));
        addView(mCancelButton, cancelParams);

        mConfirmButton = new TypeButton(context, TypeButton.TYPE_CONFIRM);
        mConfirmButton.setVisibility(GONE);
        mConfirmButton.setOnClickListener(v -> {
            if (cofimAndcancleListener != null) {
                cofimAndcancleListener.onConfirm(machine);
            } else {
                machine.confirm();
            }
        });
        LayoutParams confirmParams = new LayoutParams(dp(72), dp(72), Gravity.BOTTOM | Gravity.END);
        confirmParams.setMargins(0, 0, dp(48), dp(52));
        addView(mConfirmButton, confirmParams);

        // Sets the tip text from the default features before any setter runs.
        updateTip();
    }

    private int dp(float value) {
        // Example: 72 dp at density 2.625 gives 189 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public void setSaveVideoPath(String path) {
        machine.setSaveVideoPath(path);
    }

    /**
     * The video bit rate.
     */
    public void setMediaQuality(int quality) {
        machine.setMediaQuality(quality);
    }

    public void setJCameraLisenter(JCameraListener jCameraLisenter) {
        this.jCameraLisenter = jCameraLisenter;
    }

    public void setErrorLisenter(ErrorListener errorLisenter) {
        this.errorLisenter = errorLisenter;
    }

    /**
     * Shows the return button at the shutter's left, clicks go to the listener.
     */
    public void setLeftClickListener(ClickListener clickListener) {
        this.leftClickListener = clickListener;
        // The return button shows right away only while the machine is previewing; otherwise
        // showCaptureButtons shows it later.
        mReturnButton.setVisibility(clickListener != null && machine.getState() == CameraMachine.STATE_PREVIEW ? VISIBLE : GONE);
    }

    public void setOnCofimAndcancleListener(onCofimAndcancleListener listener) {
        this.cofimAndcancleListener = listener;
    }

    /**
     * BUTTON_STATE_ONLY_CAPTURE, BUTTON_STATE_ONLY_RECORDER or BUTTON_STATE_BOTH
     */
    public void setFeatures(int state) {
        mFeatures = state;
        // One value drives both the shutter's behaviour and the default tip.
        mCaptureButton.setButtonState(state);
        updateTip();
    }

    public void setTip(String tip) {
        mCustomTip = tip;
        updateTip();
    }

    private void updateTip() {
        // A custom tip wins over the feature-based text, and setTip(null) brings the default back.
        if (mCustomTip != null) {
            mTip.setText(mCustomTip);
        } else if (mFeatures == BUTTON_STATE_ONLY_CAPTURE) {
            mTip.setText(R.string.common_camera_tip_capture);
        } else if (mFeatures == BUTTON_STATE_ONLY_RECORDER) {
            mTip.setText(R.string.common_camera_tip_record);
        } else {
            mTip.setText(R.string.common_camera_tip_both);
        }
    }

    /**
     * Shows the face outline over the preview.
     */
    public void showForeground() {
        mForeground.setVisibility(VISIBLE);
    }

    public void onResume() {
        // Before surfaceCreated there is no surface; surfaceCreated starts the machine itself.
        if (mSurfaceReady) {
            machine.start(mVideoView.getHolder(), mScreenProp);
        }
    }

    public void onPause() {
        // The shutter is reset before stopping, so a held press is dropped without reporting a
        // take.
        mCaptureButton.reset();
        machine.stop();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // Example: 1080 x 2160 px gives 2.0. Zero sizes are ignored, so the last usable ratio
            // stays.
            mScreenProp = (float) h / w;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        machine.start(holder, mScreenProp);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        mCaptureButton.reset();
        machine.stop();
    }

    private void showConfirmButtons() {
        mCaptureButton.setVisibility(GONE);
        mSwitchCamera.setVisibility(GONE);
        mReturnButton.setVisibility(GONE);
        mTip.setVisibility(INVISIBLE);
        mCancelButton.setVisibility(VISIBLE);
        mConfirmButton.setVisibility(VISIBLE);
    }

    private void showCaptureButtons() {
        mCancelButton.setVisibility(GONE);
        mConfirmButton.setVisibility(GONE);
        mCaptureButton.setVisibility(VISIBLE);
        // The camera count is read again on each call, so visibility matches the device.
        mSwitchCamera.setVisibility(Camera.getNumberOfCameras() > 1 ? VISIBLE : GONE);
        // Unlike setLeftClickListener, this shows the return button whenever a listener is set,
        // whatever the machine state.
        mReturnButton.setVisibility(leftClickListener != null ? VISIBLE : GONE);
        mTip.setVisibility(VISIBLE);
    }

    @Override
    public void resetState(int type) {
        // A picture reset drops the held bitmap, and a video reset stops playback and drops the
        // url and frame. TYPE_SHORT changes neither and only swaps in the short-record tip.
        if (type == TYPE_PICTURE) {
            mPhoto.setVisibility(GONE);
            mPhoto.setImageBitmap(null);
            mCaptureBitmap = null;
        } else if (type == TYPE_VIDEO) {
            mVideoView.stopPlayback();
            mVideoUrl = null;
            mFirstFrame = null;
        }
        showCaptureButtons();
        if (type == TYPE_SHORT) {
            mTip.setText(R.string.common_camera_record_short);
        } else {
            // Any type other than short restores the normal tip, which the short-record text may
            // have replaced.
            updateTip();
        }
    }

    @Override
    public void confirmState(int type) {
        if (type == TYPE_PICTURE) {
            // The result is read out before resetState clears the fields, then handed on to the
            // listener.
            Bitmap bitmap = mCaptureBitmap;
            resetState(TYPE_PICTURE);
            if (jCameraLisenter != null) {
                jCameraLisenter.captureSuccess(bitmap);
            }
        } else if (type == TYPE_VIDEO) {
            String url = mVideoUrl;
            Bitmap firstFrame = mFirstFrame;
            resetState(TYPE_VIDEO);
            if (jCameraLisenter != null) {
                // The listener gets the url and first frame after playback has already stopped.
                jCameraLisenter.recordSuccess(url, firstFrame);
            }
        }
    }

    @Override
    public void showPicture(Bitmap bitmap) {
        mCaptureBitmap = bitmap;
        mPhoto.setImageBitmap(bitmap);
        mPhoto.setVisibility(VISIBLE);
        showConfirmButtons();
    }

    @Override
    public void playVideo(Bitmap firstFrame, String url) {
        mFirstFrame = firstFrame;
        mVideoUrl = url;
        // The recorded file plays on the same VideoView whose surface carried the preview; the
        // prepared listener also starts it and sets looping.
        mVideoView.setVideoPath(url);
        mVideoView.start();
        showConfirmButtons();
    }

    @Override
    public void onCameraError() {
        if (errorLisenter != null) {
            // Camera errors are dropped when no ErrorListener is set.
            errorLisenter.onError();
        }
    }

    @Override
    public void onRecordError() {
        if (errorLisenter != null) {
            // Record errors are reported through AudioPermissionError.
            errorLisenter.AudioPermissionError();
        }
    }

    /**
     * Dims the preview outside an oval where the face goes.
     */
    private static class ForegroundView extends View {
        private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();
        private final RectF mOval = new RectF();

        ForegroundView(Context context) {
            super(context);
            mMaskPaint.setColor(0x99000000);
            mLinePaint.setColor(0xFFFFFFFF);
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The oval is 70% of the width and 1.3 times as tall, centred at 40% of the height;
            // for example, 1000 x 2000 px gives 700 x 910 centred at y 800.
            float width = getWidth() * 0.7F;
            float height = width * 1.3F;
            float cx = getWidth() / 2F;
            float cy = getHeight() * 0.4F;
            mOval.set(cx - width / 2, cy - height / 2, cx + width / 2, cy + height / 2);
            mPath.reset();
            mPath.addOval(mOval, Path.Direction.CW);
            // The inverse fill paints everything outside the oval and leaves the face area clear.
            mPath.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.drawPath(mPath, mMaskPaint);
            // The outline is stroked on top of the mask.
            canvas.drawOval(mOval, mLinePaint);
        }
    }
}
