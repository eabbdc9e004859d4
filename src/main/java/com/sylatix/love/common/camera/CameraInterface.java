/*
 * Drives the legacy android.hardware.Camera and MediaRecorder for one open camera at a time.
 * doStartPreview opens the camera facing mFront, picks preview and picture sizes that fit the view
 * ratio, and starts the preview. takePicture and startRecord need that open camera, while
 * stopRecord, switchCamera and doDestroyCamera release it. During a recording the camera is
 * unlocked for MediaRecorder, and releaseRecorder locks it back. Rotation for display, still
 * pictures and the recording hint all combine the sensor orientation with the display rotation.
 */
package com.sylatix.love.common.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.media.MediaRecorder;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * The camera device: preview, still pictures and video recording with MediaRecorder.
 */
@SuppressWarnings("deprecation")
public class CameraInterface {

    /**
     * chooseSize skips any size wider than this many pixels.
     */
    private static final int MAX_SIZE_WIDTH = 1920;

    public interface TakePictureCallback {
        void captureResult(Bitmap bitmap);
    }

    public interface StopRecordCallback {
        /**
         * url is null when nothing usable was recorded.
         */
        void recordResult(String url, Bitmap firstFrame);
    }

    private final Context mContext;
    private Camera mCamera;
    private int mCameraId;
    private boolean mFront;
    private boolean isPreviewing;
    private Camera.Size mPreviewSize;

    private MediaRecorder mMediaRecorder;
    private File mVideoFile;
    private String mSaveVideoPath;
    private int mMediaQuality = JCameraView.MEDIA_QUALITY_MIDDLE;

    public CameraInterface(Context context) {
        mContext = context;
    }

    public void setSaveVideoPath(String saveVideoPath) {
        mSaveVideoPath = saveVideoPath;
    }

    public void setMediaQuality(int mediaQuality) {
        mMediaQuality = mediaQuality;
    }

    /**
     * A recording counts as running exactly while the recorder object exists, and releaseRecorder
     * clears it.
     */
    public boolean isRecording() {
        return mMediaRecorder != null;
    }

    private int findCameraId(boolean front) {
        int facing = front ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        // If no camera has the wanted facing, falls back to camera id 0.
        return 0;
    }

    private boolean doOpenCamera() {
        // An already open camera is kept, so a change to mFront takes effect only after
        // doDestroyCamera.
        if (mCamera != null) {
            return true;
        }
        int cameraId = findCameraId(mFront);
        try {
            mCamera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            return false;
        }
        mCameraId = cameraId;
        return mCamera != null;
    }

    public boolean doStartPreview(SurfaceHolder holder, float screenProp) {
        if (!doOpenCamera()) {
            return false;
        }
        // The camera is opened first, so a call made while already previewing does nothing and
        // still returns true.
        if (isPreviewing) {
            return true;
        }
        try {
            Camera.Parameters parameters = mCamera.getParameters();
            // chooseSize returns null when no size passes its filter, and the camera's default
            // size is then kept.
            mPreviewSize = chooseSize(parameters.getSupportedPreviewSizes(), screenProp);
            if (mPreviewSize != null) {
                parameters.setPreviewSize(mPreviewSize.width, mPreviewSize.height);
            }
            Camera.Size pictureSize = chooseSize(parameters.getSupportedPictureSizes(), screenProp);
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous picture focus is set only when the device lists it.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            mCamera.setParameters(parameters);
            // Orientation is set before the surface is attached and the preview starts.
            mCamera.setDisplayOrientation(displayOrientation());
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            isPreviewing = true;
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    public void doDestroyCamera() {
        // A recording interrupted by destroy is released, and its partial file is deleted.
        if (mMediaRecorder != null) {
            releaseRecorder();
            if (mVideoFile != null) {
                mVideoFile.delete();
            }
        }
        if (mCamera != null) {
            try {
                mCamera.stopPreview();
                mCamera.setPreviewDisplay(null);
            } catch (IOException | RuntimeException ignored) {
            }
            mCamera.release();
            mCamera = null;
        }
        isPreviewing = false;
    }

    public void switchCamera(SurfaceHolder holder, float screenProp) {
        // The facing is flipped first, because doStartPreview reopens by mFront; for example,
        // going from back to front closes the back camera and opens the first front one.
        mFront = !mFront;
        doDestroyCamera();
        doStartPreview(holder, screenProp);
    }

    /**
     * The picture comes back upright (and mirrored for the front camera, as the preview shows
     * it); null when it could not be decoded. The preview stops with the picture.
     */
    public void takePicture(final TakePictureCallback callback) {
        if (mCamera == null || !isPreviewing) {
            return;
        }
        // Cleared before the shot so that a second call returns early. The preview stays stopped,
        // and a later doStartPreview sets it up again.
        isPreviewing = false;
        // Rotation and mirroring are read now, while mFront and the display rotation still match
        // the shot.
        final int rotation = pictureRotation();
        final boolean mirror = mFront;
        mCamera.takePicture(null, null, (data, camera) -> {
            Bitmap bitmap = data != null && data.length > 0 ? BitmapFactory.decodeByteArray(data, 0, data.length) : null;
            // Example: a back sensor at 90 with display rotation 0 gives rotation 90, which turns
            // the landscape JPEG upright.
            if (bitmap != null && (rotation != 0 || mirror)) {
                Matrix matrix = new Matrix();
                matrix.setRotate(rotation);
                if (mirror) {
                    // postScale after the rotation flips the image horizontally in the rotated
                    // frame, matching the front preview.
                    matrix.postScale(-1, 1);
                }
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            callback.captureResult(bitmap);
        });
    }

    public boolean startRecord(Surface surface) {
        // Needs an open camera and no recorder already running.
        if (mCamera == null || mMediaRecorder != null) {
            return false;
        }
        // Without a save path the app cache directory is used, and mkdirs does nothing if the
        // directory already exists.
        File dir = mSaveVideoPath != null ? new File(mSaveVideoPath) : mContext.getCacheDir();
        dir.mkdirs();
        // A millisecond timestamp in the name gives each recording its own file.
        mVideoFile = new File(dir, "video_" + System.currentTimeMillis() + ".mp4");
        mMediaRecorder = new MediaRecorder();
        try {
            // The camera must be unlocked before MediaRecorder can use it, and releaseRecorder
            // locks it again.
            mCamera.unlock();
            mMediaRecorder.setCamera(mCamera);
            // MediaRecorder needs this order: sources, then output format, then encoders and
            // sizes, then output file, prepare and start.
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            if (mPreviewSize != null) {
                // Records at the preview size when one was chosen, and at the recorder's default
                // otherwise.
                mMediaRecorder.setVideoSize(mPreviewSize.width, mPreviewSize.height);
            }
            // The value is a bit rate in bits per second; for example, MEDIA_QUALITY_MIDDLE is
            // 2,000,000.
            mMediaRecorder.setVideoEncodingBitRate(mMediaQuality);
            // The hint is the raw sensor orientation, leaving players to rotate the video; the
            // display rotation is not added.
            mMediaRecorder.setOrientationHint(cameraOrientation());
            mMediaRecorder.setPreviewDisplay(surface);
            mMediaRecorder.setOutputFile(mVideoFile.getPath());
            mMediaRecorder.prepare();
            mMediaRecorder.start();
            return true;
        } catch (IOException | RuntimeException e) {
            // A failed setup releases the recorder and deletes the output file it named.
            releaseRecorder();
            mVideoFile.delete();
            return false;
        }
    }

    /**
     * Stops the recording and closes the camera, so the file can be played on the preview surface.
     */
    public void stopRecord(boolean isShort, StopRecordCallback callback) {
        if (mMediaRecorder == null) {
            return;
        }
        boolean recorded = true;
        try {
            // stop throws when no valid data was recorded, for example after a very short take,
            // and that counts as not recorded.
            mMediaRecorder.stop();
        } catch (RuntimeException e) {
            recorded = false;
        }
        releaseRecorder();
        // The file is kept before doDestroyCamera, which deletes mVideoFile only while a recorder
        // exists. The recorder is already released here, so the file survives.
        File videoFile = mVideoFile;
        doDestroyCamera();
        // isShort comes from the caller. Short or failed takes delete the file and report a null
        // url and frame.
        if (isShort || !recorded) {
            videoFile.delete();
            callback.recordResult(null, null);
            return;
        }
        // The first frame is read back from the saved file and is null if the retriever fails.
        callback.recordResult(videoFile.getPath(), firstFrame(videoFile.getPath()));
    }

    private void releaseRecorder() {
        // The recorder is reset, then released, and then the camera is relocked so this class can
        // use it again. Lock failures are ignored.
        mMediaRecorder.reset();
        mMediaRecorder.release();
        mMediaRecorder = null;
        try {
            mCamera.lock();
        } catch (RuntimeException ignored) {
        }
    }

    private static Bitmap firstFrame(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // Asks for the frame at time 0 microseconds; by default the retriever returns the
            // nearest sync frame.
            return retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                // release declares IOException here, so it is caught together with runtime errors.
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
    }

    /**
     * The supported size (landscape, as the sensor gives it) whose width / height is nearest to
     * the view's height / width, the largest of those up to MAX_SIZE_WIDTH.
     */
    private static Camera.Size chooseSize(List<Camera.Size> sizes, float screenProp) {
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // A zero height is skipped, so the ratio never divides by it.
            if (size.width > MAX_SIZE_WIDTH || size.height == 0) {
                continue;
            }
            // screenProp is the view's height / width, compared with the sensor's width / height.
            // For example, a 1080x1920 view gives 1.78, so 1920x1080 (diff 0) beats 1280x960 (diff
            // 0.44).
            float diff = Math.abs((float) size.width / size.height - screenProp);
            // Differences within 0.01 count as a tie, and the wider size wins a tie; for example,
            // 1280x720 and 1920x1080 both have diff 0, so 1920x1080 is chosen.
            if (best == null || diff < bestDiff - 0.01F || (Math.abs(diff - bestDiff) <= 0.01F && size.width > best.width)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    private int displayRotationDegrees() {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Turns the Surface rotation constant into degrees for the orientation math below.
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private int cameraOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        try {
            Camera.getCameraInfo(mCameraId, info);
        } catch (RuntimeException e) {
            // Falls back to 90 when the camera info cannot be read.
            return 90;
        }
        return info.orientation;
    }

    private int displayOrientation() {
        int degrees = displayRotationDegrees();
        int orientation = cameraOrientation();
        if (mFront) {
            // The front preview is mirrored, so the rotation is inverted; for example, orientation
            // 270 with display 0 gives (360 - 270) % 360 = 90.
            return (360 - (orientation + degrees) % 360) % 360;
        }
        // Back camera example: orientation 90 with display 90 gives (90 - 90 + 360) % 360 = 0.
        return (orientation - degrees + 360) % 360;
    }

    private int pictureRotation() {
        int degrees = displayRotationDegrees();
        int orientation = cameraOrientation();
        if (mFront) {
            // The still JPEG is not mirrored by the camera, so the front rotation is not inverted
            // here; for example, orientation 270 with display 0 gives 270. takePicture adds the
            // mirroring separately.
            return (orientation + degrees) % 360;
        }
        return (orientation - degrees + 360) % 360;
    }
}
