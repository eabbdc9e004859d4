package com.sylatix.love.delegates.login

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.VideoView

import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.common.camera.JCameraView
import com.sylatix.love.common.camera.listener.JCameraListener
import com.sylatix.love.common.camera.state.CameraMachine
import com.sylatix.love.databinding.FragmentVideoRecordBinding

import java.io.File

/**
 * 录制视频，返回视频路径 "path"
 */
class VideoRecordFragment : LeftDelegate() {

    override fun setLayout(): Any {
        return R.layout.fragment_video_record
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val jCameraView: JCameraView = FragmentVideoRecordBinding.bind(requireView()).jvVideo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //适配android 10
            jCameraView.setSaveVideoPath(requireContext().applicationContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES).toString() + File.separator + "JCamera")
        } else {
            jCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().path + File.separator + "JCamera")
        }
        //设置视频质量
        jCameraView.setMediaQuality(2000000)
        jCameraView.setFeatures(JCameraView.BUTTON_STATE_ONLY_RECORDER)
        jCameraView.setJCameraLisenter(object : JCameraListener {
            override fun captureSuccess(bitmap: Bitmap?) {
            }

            override fun recordSuccess(url: String?, firstFrame: Bitmap?) {
                val bundle = Bundle()
                bundle.putString("path", url)
                setFragmentResult(Activity.RESULT_OK, bundle)
                pop()
            }
        })
        jCameraView.setOnCofimAndcancleListener(object : JCameraView.onCofimAndcancleListener {
            override fun onConfirm(cameraMachine: CameraMachine?) {
                cameraMachine!!.confirm()
            }

            override fun onCancel(cameraMachine: CameraMachine?, videoView: VideoView?, startTime: Float) {
                cameraMachine!!.cancle(videoView!!.holder, startTime)
            }
        })
        // 认证视频显示人脸框
        if (arguments?.getString("type") == "auth") {
            jCameraView.showForeground()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(type: String): VideoRecordFragment {
            val bundle = Bundle()
            bundle.putString("type", type)
            val fragment = VideoRecordFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
