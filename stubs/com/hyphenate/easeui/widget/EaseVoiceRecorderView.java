// Stand-in for the EaseUI kit: hold-to-talk voice recorder. Pressing starts a MediaRecorder into a
// file, sliding above the button arms cancel, releasing ends the recording and reports the file and
// its length in seconds (recordings under one second are dropped).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.easeui.R;

import java.io.File;

public class EaseVoiceRecorderView extends RelativeLayout {

    private final TextView recordingHint;
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;

    public EaseVoiceRecorderView(Context context) {
        this(context, null);
    }

    public EaseVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.ease_widget_voice_recorder, this);
        recordingHint = findViewById(R.id.ease_recording_hint);
    }

    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback recorderCallback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                recordingHint.setText(event.getY() < 0 ? R.string.ease_release_to_cancel : R.string.ease_move_up_to_cancel);
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                if (event.getY() < 0) {
                    discardRecording();
                } else {
                    String path = voiceFile == null ? null : voiceFile.getAbsolutePath();
                    int length = stopRecording();
                    if (length > 0) {
                        if (recorderCallback != null) {
                            recorderCallback.onVoiceRecordComplete(path, length);
                        }
                    } else if (length == 0) {
                        Toast.makeText(getContext(), R.string.ease_recording_too_short, Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            default:
                v.setPressed(false);
                discardRecording();
                return false;
        }
    }

    private void startRecording() {
        discardRecording();
        File dir = new File(getContext().getFilesDir(), "voice");
        dir.mkdirs();
        voiceFile = new File(dir, "voice" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            voiceFile = null;
            Toast.makeText(getContext(), R.string.ease_recording_fail, Toast.LENGTH_SHORT).show();
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        recordingHint.setText(R.string.ease_move_up_to_cancel);
        setVisibility(VISIBLE);
    }

    /** Seconds recorded; 0 when too short (the file is deleted), -1 when nothing was recording. */
    private int stopRecording() {
        setVisibility(INVISIBLE);
        if (recorder == null) {
            return -1;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was captured
        }
        recorder.release();
        recorder = null;
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        if (seconds < 1) {
            voiceFile.delete();
            voiceFile = null;
            return 0;
        }
        return seconds;
    }

    private void discardRecording() {
        setVisibility(INVISIBLE);
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stop() throws when nothing was captured
            }
            recorder.release();
            recorder = null;
        }
        if (voiceFile != null) {
            voiceFile.delete();
            voiceFile = null;
        }
    }

    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }
}
