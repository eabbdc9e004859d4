/*
 * Lets a user record a video and submit it for video authentication. Tapping the background image
 * or the button asks for permissions and opens VideoRecordFragment for a result under
 * REQUEST_VIDEO. onFragmentResult keeps the returned path in videoPath, shows a rounded preview
 * and opens UploadRecordTypeDialog, whose chosen type is stored in videoType before uploadVideo
 * runs. uploadVideo hands the file to asyncUploadVideo2Oss and then posts the reported url and the
 * type to "my/video". On code 200 it sets is_video = 1 on the shared userInfo, returns it as a
 * fragment result and pops this fragment.
 */
package com.sylatix.love.delegates.auth

import android.annotation.SuppressLint
import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.renrivik.jo3.core.net.RestClient
import com.google.gson.Gson
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.config.MDialogConfig
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.result.BaseResult
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.delegates.login.VideoRecordFragment
import com.sylatix.love.widget.dialog.IRecordTypeListener
import com.sylatix.love.widget.dialog.UploadRecordTypeDialog
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

import java.io.File

import kotlinx.android.synthetic.main.fragment_video_certification.view.*

/**
 *     desc   : 录制视频认证fragment
 */
class AuthVideoFragment : LeftDelegate() {

    // Optional user; it is read from the "user_info" argument and handed back after a successful
    // upload, and only newInstance(UserInfo) supplies it.
    private var userInfo: UserInfo? = null

    override fun setLayout(): Any {
        return R.layout.fragment_video_certification
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view!!.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            _mActivity.onBackPressed()
        }
        view!!.tvTitle.setText(R.string.auth_video)
        // The no-argument newInstance sets no arguments, so userInfo stays null in that case.
        if (arguments != null) {
            userInfo = arguments?.getSerializable("user_info") as UserInfo?
        }

        // The preview image and the button both start the same permission-then-record flow.
        view!!.iv_bg.setOnClickListener {
            startRecord()
        }

        view!!.btnCertification.setOnClickListener {
            startRecord()
        }
    }

    // Path of the last recording; it stays empty until onFragmentResult receives one, and
    // uploadVideo refuses to start while it is empty.
    private var videoPath: String = ""

    @SuppressLint("CheckResult")
    private fun uploadVideo() {
        // The upload has two stages: the file first goes through asyncUploadVideo2Oss, and only
        // the url reported by its callback is sent to the server.
        if (!TextUtils.isEmpty(videoPath)) {
            // The progress dialog cannot be closed by touching outside it, so each branch below
            // calls dismissProgress itself.
            val config = MDialogConfig.Builder()
                    .isCanceledOnTouchOutside(false)
                    .build()
            MProgressDialog.showProgress(activity, getString(R.string.uploading), config)
            asyncUploadVideo2Oss(videoPath, object : LeftDelegate.OssCallBack {
                override fun onFailure(msg: String) {
                    MProgressDialog.dismissProgress()
                    toast(msg)
                }

                override fun onSuccess(url: String) {
                    // An empty url from the callback counts as an upload failure and is never
                    // posted.
                    if (!TextUtils.isEmpty(url)) {
                        RestClient.builder()
                                .url("my/video")
                                .params("video", url)
                                .params("type", videoType)
                                .success {
                                    val baseResult = Gson().fromJson(it, BaseResult::class.java)
                                    // Only code 200 counts as success; any other code shows a
                                    // toast and keeps the fragment open.
                                    if (baseResult.code == 200) {
                                        MProgressDialog.dismissProgress()
                                        // Without a userInfo no result bundle is set here, but the
                                        // fragment is still popped.
                                        userInfo?.let {
                                            it.is_video = 1
                                            val bundle = Bundle()
                                            bundle.putSerializable("user_info", userInfo)
                                            setFragmentResult(Activity.RESULT_OK, bundle)
                                        }
                                        pop()
                                    } else {
                                        MProgressDialog.dismissProgress()
                                        toast(R.string.upload_failure)
                                    }
                                }
                                .buildWithSig()
                                .post()
                    } else {
                        MProgressDialog.dismissProgress()
                        toast(R.string.upload_failure)
                    }
                }
            })
        } else {
            toast(R.string.record_failure)
        }
    }

    private fun startRecord() {
        // From Android 13 (TIRAMISU) on, only the microphone and the camera are requested; older
        // versions also ask for external storage read and write.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Permission.RECORD_AUDIO, Permission.CAMERA)
        } else {
            arrayOf(Permission.RECORD_AUDIO, Permission.READ_EXTERNAL_STORAGE,
                    Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE)
        }
        // 先请求权限
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .onGranted {
                    // The recording result comes back through onFragmentResult.
                    startForResult(VideoRecordFragment.newInstance("auth"), REQUEST_VIDEO)
                }
                .onDenied {
                    // After a denial only a toast is shown and nothing is recorded.
                    toast(R.string.permission)
                }.start()
    }

    companion object {
        /**
         * Request code for the recorder; onFragmentResult checks only resultCode, not this value.
         */
        const val REQUEST_VIDEO = 111

        /**
         * 跳转认证页面
         */
        @JvmStatic
        fun newInstance(): AuthVideoFragment {
            return AuthVideoFragment()
        }

        @JvmStatic
        fun newInstance(userInfo: UserInfo): AuthVideoFragment {
            val bundle = Bundle()
            bundle.putSerializable("user_info", userInfo)
            val authFragment = AuthVideoFragment()
            authFragment.arguments = bundle
            return authFragment
        }
    }

    // Upload type chosen in UploadRecordTypeDialog; it is 2 until the dialog reports a choice.
    private var videoType = 2

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, or a null bundle, is ignored without a message.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                videoPath = data.getString("path").toString()
                if (!TextUtils.isEmpty(videoPath)) {
                    // The preview loads the local file, rounds it with radius 18 and fits it
                    // inside iv_bg.
                    Glide.with(_mActivity)
                            .load(Uri.fromFile(File(videoPath)))
                            .apply(RequestOptions.bitmapTransform(RoundedCorners(18)).centerInside())
                            .into(view!!.iv_bg)
                    // The type dialog is the only thing that calls uploadVideo, and it opens only
                    // while a context exists.
                    context?.let {
                        val dialog = UploadRecordTypeDialog(it, object : IRecordTypeListener {
                            override fun onType(type: Int) {
                                videoType = type
                                uploadVideo()
                            }
                        })
                        dialog.show()
                    }
                } else {
                    toast(R.string.record_failure)
                }
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // This runs each time the fragment becomes visible again, so returning from the recorder
        // applies the status bar style once more.
        setStatusBarStyle(true)
    }
}
