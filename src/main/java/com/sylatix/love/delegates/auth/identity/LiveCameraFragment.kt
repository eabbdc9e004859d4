/*
 * Takes a still photo with a JCameraView and uses it to update the user's authentication. A valid
 * captured bitmap is uploaded through syncUploadImage2Oss, and the returned URL is then posted in
 * a signed request to my/user_change_auth. When the response carries code 200, the returned user
 * fields replace the stored session values, the sign state is set to true, and the launcher
 * restarts on the main target. The confirm and cancel buttons are forwarded to the camera's
 * CameraMachine, and the view is configured fully before showForeground is called.
 */
package com.sylatix.love.delegates.auth.identity

import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.VideoView

import com.renrivik.jo3.core.app.AccountManager
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.ISuccess
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.activity.LauncherActivity
import com.sylatix.love.bean.result.LoginResult
import com.sylatix.love.common.camera.JCameraView
import com.sylatix.love.common.camera.listener.JCameraListener
import com.sylatix.love.common.camera.state.CameraMachine
import com.sylatix.love.util.SharedPreferencesUtils

import java.io.File

class LiveCameraFragment : LeftDelegate() {

    override fun setLayout(): Any {
        return R.layout.fragment_camera
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //适配android 10
            requireView().findViewById<JCameraView>(R.id.jcameraview).setSaveVideoPath(requireContext().applicationContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES).toString() + File.separator + "JCamera");
        } else {
            // Before API 29 the path is built from the shared external storage root. Both branches
            // end in a JCamera subfolder.
            requireView().findViewById<JCameraView>(R.id.jcameraview).setSaveVideoPath(Environment.getExternalStorageDirectory().path + File.separator + "JCamera");
        }
        //设置视频质量
        requireView().findViewById<JCameraView>(R.id.jcameraview).setMediaQuality(2000000);
        //JCameraView监听
        requireView().findViewById<JCameraView>(R.id.jcameraview).setJCameraLisenter(object : JCameraListener{
            override fun captureSuccess(bitmap: Bitmap?) {
                // A null or recycled bitmap is skipped, so no upload or request happens and the
                // camera stays open.
                if (bitmap != null&&!bitmap.isRecycled){
                    syncUploadImage2Oss(bitmap,object : LeftDelegate.OssCallBack {
                        override fun onSuccess(url: String?) {
                            // The single uploaded URL is sent as all three of bestImage, face and
                            // mouth.
                            RestClient.builder()
                                .url("my/user_change_auth")
                                .params("bestImage", url)
                                .params("face", url)
                                .params("mouth", url)
                                .success(ISuccess { s ->
                                    val userResult = Gson().fromJson(s, LoginResult::class.java)
                                    // The fields read below come from userResult.data. The context
                                    // check skips all writes if the fragment has been detached by
                                    // the time the response arrives.
                                    userResult.data.apply {
                                        context?.let {
                                            // On any code other than 200 the stored values stay
                                            // unchanged and the user remains on this screen.
                                            if (userResult.code == 200) {
                                                // Each setter builds its own SharedPreferencesUtils
                                                // on the same context. After these calls the stored
                                                // session holds the account the server returned,
                                                // including the new token.
                                                SharedPreferencesUtils(it).setToken(token)
                                                SharedPreferencesUtils(it).setUserid(userid)
                                                SharedPreferencesUtils(it).setUsername(username)
                                                SharedPreferencesUtils(it).setFace(face)
                                                SharedPreferencesUtils(it).setIm_name(im_name)
                                                SharedPreferencesUtils(it).setIm_pwd(im_pwd)
                                                SharedPreferencesUtils(it).setAge(age)
                                                SharedPreferencesUtils(it).setSex(sex)
                                                SharedPreferencesUtils(it).setStatus(status)
                                                SharedPreferencesUtils(it).set_auth(is_auth)
                                                SharedPreferencesUtils(it).set_video(is_video)
                                                SharedPreferencesUtils(it).set_block(is_block)
                                                SharedPreferencesUtils(it).set_face(is_face)
                                                SharedPreferencesUtils(it).set_member(is_member)
                                                // The sign state is set before reStart, so it is
                                                // already true when the launcher comes back with
                                                // "main".
                                                AccountManager.setSignState(true)
                                                LauncherActivity.reStart(_mActivity,"main")
                                            }
                                        }
                                    }
                                }).buildWithSig()
                                .post()

                        }

                        // An upload failure is ignored: no request is posted and no message is
                        // shown.
                        override fun onFailure(msg: String?) {
                        }
                    })
                }
            }

            // Recorded video is not used, so only still captures lead to authentication.
            override fun recordSuccess(url: String?, firstFrame: Bitmap?) {
            }
        })
        requireView().findViewById<JCameraView>(R.id.jcameraview).setOnCofimAndcancleListener(object :JCameraView.onCofimAndcancleListener{
            override fun onConfirm(cameraMachine: CameraMachine?) {
                // The !! means a null CameraMachine throws here rather than being skipped.
                cameraMachine!!.confirm()
            }

            override fun onCancel(cameraMachine: CameraMachine?, videoView: VideoView?, startTime: Float) {
                // The cancel call passes the VideoView's surface holder together with the start
                // time given by the view.
                cameraMachine!!.cancle(videoView!!.holder,startTime)
            }

        })
        // This is called last, after the save path, quality and listeners are in place.
        requireView().findViewById<JCameraView>(R.id.jcameraview).showForeground()


    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
    }
}
