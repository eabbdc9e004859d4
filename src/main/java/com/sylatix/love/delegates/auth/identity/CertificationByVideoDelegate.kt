package com.sylatix.love.delegates.auth.identity

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.google.gson.Gson
import com.maning.mndialoglibrary.MProgressDialog
import com.maning.mndialoglibrary.config.MDialogConfig
import com.renrivik.jo3.core.net.RestClient
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.AuthFinishEvent
import com.sylatix.love.bean.result.BaseResult
import com.sylatix.love.databinding.FragmentAuthIdentityByVideoBinding
import com.sylatix.love.delegates.login.VideoRecordFragment
import com.sylatix.love.widget.dialog.AuthSuccessDialog
import com.sylatix.love.widget.dialog.IAuthDialogListener
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission

import org.greenrobot.eventbus.EventBus

/**
 * 视频实名认证
 */
class CertificationByVideoDelegate : LeftDelegate() {

    override fun setLayout(): Any {
        return R.layout.fragment_auth_identity_by_video
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val binding = FragmentAuthIdentityByVideoBinding.bind(requireView())
        binding.ivBack.setOnClickListener {
            _mActivity.onBackPressed()
        }
        binding.btnCommit.setOnClickListener {
            startRecord()
        }
    }

    private fun startRecord() {
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Permission.RECORD_AUDIO, Permission.CAMERA)
        } else {
            arrayOf(Permission.RECORD_AUDIO, Permission.READ_EXTERNAL_STORAGE,
                    Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE)
        }
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .onGranted {
                    startForResult(VideoRecordFragment.newInstance("auth"), REQUEST_VIDEO)
                }
                .onDenied {
                    toast(R.string.permission)
                }.start()
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_VIDEO && resultCode == Activity.RESULT_OK && data != null) {
            val videoPath = data.getString("path")
            if (TextUtils.isEmpty(videoPath)) {
                toast(R.string.record_failure)
            } else {
                commit(videoPath!!)
            }
        }
    }

    private fun commit(videoPath: String) {
        val config = MDialogConfig.Builder()
                .isCanceledOnTouchOutside(false)
                .build()
        MProgressDialog.showProgress(activity, getString(R.string.uploading), config)
        asyncUploadVideo2Oss(videoPath, object : LeftDelegate.OssCallBack {
            override fun onFailure(msg: String?) {
                MProgressDialog.dismissProgress()
                toast(R.string.upload_failure)
            }

            override fun onSuccess(url: String?) {
                // 仅审核，不展示
                RestClient.builder()
                        .url("my/video")
                        .params("video", url)
                        .params("type", 2)
                        .success {
                            MProgressDialog.dismissProgress()
                            val baseResult = Gson().fromJson(it, BaseResult::class.java)
                            if (baseResult.code == 200) {
                                context?.let {
                                    val dialog = AuthSuccessDialog(it, object : IAuthDialogListener {
                                        override fun onClick() {
                                            //发送认证完成事件
                                            EventBus.getDefault().post(AuthFinishEvent())
                                            _mActivity.onBackPressed()
                                        }
                                    })
                                    dialog.show()
                                }
                            } else {
                                toast(R.string.upload_failure)
                            }
                        }
                        .failure {
                            MProgressDialog.dismissProgress()
                            toast(R.string.upload_failure)
                        }
                        .error { _, _ ->
                            MProgressDialog.dismissProgress()
                            toast(R.string.upload_failure)
                        }
                        .buildWithSig()
                        .post()
            }
        })
    }

    companion object {
        const val REQUEST_VIDEO = 111

        /**
         * 跳转认证页面
         */
        @JvmStatic
        fun newInstance(): CertificationByVideoDelegate {
            return CertificationByVideoDelegate()
        }
    }
}
