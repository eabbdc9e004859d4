/*
 * Collects a real name, an ID number and a photo for manual identity review, and submits them.
 * onActivityCreated fills the fields from the "user_info" argument and wires the clicks. The photo
 * picker reports back through onTakePictureResult, which stores the path in filePath, and commit
 * later reads that path. A valid submit uploads the photo to OSS first, then posts the name, ID
 * and image URL to "my/shiming". A 200 reply marks the user as authenticated, hands it back as the
 * fragment result and closes the screen.
 */
package com.sylatix.love.delegates.auth

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.ISuccess
import com.renrivik.jo3.core.util.LeftPreference
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.result.BaseResult
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.common.edittext.ClearEditText
import com.sylatix.love.common.round.CircleImageView
import com.sylatix.love.util.GenderUtils
import com.sylatix.love.widget.dialog.ImageChooseFragment

import java.io.File

/**
 * 人工认证
 */
class AuthIdentityByArtificialFragment : ImageChooseFragment(),
    ImageChooseFragment.IImageUploadListener {

    /**
     * User object read from the arguments, changed and returned as the result after a successful
     * submit; it stays null when the no-argument newInstance is used.
     */
    private var userInfo: UserInfo? = null
    /**
     * Path of the chosen photo; an empty string means no photo has been picked, which commit
     * checks before uploading.
     */
    private var filePath: String = ""

    override fun setLayout(): Any = R.layout.fragment_auth_identity_artificial

    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBarStyle(true)
    }


    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            _mActivity.onBackPressed()
        }
        requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.identity_certification)

        if (arguments != null) {
            // The key must match the one written by both newInstance in this file and
            // AuthIdentityFragment.
            userInfo = arguments?.getSerializable("user_info") as UserInfo?
            if (userInfo != null) {
                // Only non-empty stored values replace what the layout's fields already show.
                if (!TextUtils.isEmpty(userInfo!!.real_name)) {
                    requireView().findViewById<ClearEditText>(R.id.et_name).setText(userInfo?.real_name)
                }
                if (!TextUtils.isEmpty(userInfo!!.card_num)) {
                    requireView().findViewById<ClearEditText>(R.id.et_card).setText(userInfo?.card_num)
                }
            }
        }

        // Passing this as the listener is what routes the picked image to onTakePictureResult.
        requireView().findViewById<RelativeLayout>(R.id.layout_add)
            .setOnClickListener { showPicDialog(false, false, this) }

        // Checks run in order: name, then ID, then ID format, and the first failure shows a toast
        // and stops; the photo is checked later in commit.
        requireView().findViewById<Button>(R.id.btn_commit).setOnClickListener {
            val name = requireView().findViewById<ClearEditText>(R.id.et_name).text
            val idCard = requireView().findViewById<ClearEditText>(R.id.et_card).text
            if (TextUtils.isEmpty(name)) {
                toast(R.string.real_name_hint)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(idCard)) {
                toast(R.string.identity_hint)
                return@setOnClickListener
            }

            // Surrounding spaces are trimmed before the format check, and the same trimmed values
            // are sent in commit.
            if (!GenderUtils.isIDNumber(idCard.toString().trim())) {
                toast(R.string.identity_format_error)
                return@setOnClickListener
            }

            commit()
        }

        // English builds copy a fixed address; other languages copy the profile value stored under
        // "wechat".
        requireView().findViewById<TextView>(R.id.tv_copy).setOnClickListener {
            if (isEnglish()){
                GenderUtils.copyToClipboard(context,"service@mail.example")
            }else{
                GenderUtils.copyToClipboard(context, LeftPreference.getCustomAppProfile("wechat"))
            }
        }

        //多语言
        if (!isEnglish()) {
            // Non-English builds put the stored "wechat" value into the tip text; English keeps
            // the layout's text.
            val tvWechatCopy = requireView().findViewById<TextView>(R.id.tv_identity_wechat)
            tvWechatCopy.text = resources.getString(R.string.auth_upload_info_tip,LeftPreference.getCustomAppProfile("wechat"))
        }
    }


    /**
     * Upload must finish first, because the request needs the returned image URL as auth_face.
     */
    private fun commit() {
        if (!TextUtils.isEmpty(filePath)) {
            //上传图片到 OSS
            asyncUploadImageForUri2Oss(filePath, object : LeftDelegate.OssCallBack {
                // The callback hops to the UI thread before it reads views and starts the request.
                override fun onSuccess(url: String) {
                    _mActivity.runOnUiThread {
                        val params = HashMap<String, Any>()
                        // The fields are read again here, so text edited during the upload is what
                        // gets sent.
                        params["name"] = requireView().findViewById<ClearEditText>(R.id.et_name).text.toString().trim()
                        params["id_number"] = requireView().findViewById<ClearEditText>(R.id.et_card).text.toString().trim()
                        params["auth_face"] = url
                        RestClient.builder()
                            .url("my/shiming")
                            .loader(context)
                            .params(params)
                            .success(object : ISuccess {
                                override fun onSuccess(response: String?) {
                                    val baseResult =
                                        Gson().fromJson(response, BaseResult::class.java)
                                    // Any code other than 200 leaves the screen open and shows
                                    // nothing.
                                    if (baseResult.code == 200) {
                                        if (userInfo != null) {
                                            // Setting is_auth on the shared object lets the caller
                                            // see the new state without another fetch.
                                            userInfo!!.is_auth =1

                                            val bundle =  android.os.Bundle()
                                            bundle.putSerializable("user_info", userInfo)
                                            setFragmentResult(Activity.RESULT_OK, bundle)
                                        }
                                        // The screen closes on success even when userInfo is null;
                                        // in that case no result is set.
                                        pop()
                                    }
                                }
                            }).buildWithSig()
                            .post()
                    }
                }

                // A failed upload only shows a toast, and the request to "my/shiming" is never
                // sent.
                override fun onFailure(msg: String) {
                    _mActivity.runOnUiThread {
                        toast(R.string.upload_avatar_error_tip)
                    }
                }
            })
        } else {
            toast(R.string.please_choose_education_pic)
        }
    }

    override fun onTakePictureResult(filePath: String?) {
        // A null path is ignored, so an earlier choice stays in place.
        filePath ?: return
        this.filePath = filePath
        // Hides the add placeholder and shows the preview of the chosen file in its place.
        requireView().findViewById<ImageView>(R.id.iv_add).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_add).visibility = View.GONE
        requireView().findViewById<CircleImageView>(R.id.iv_img).visibility = View.VISIBLE
        requireView().findViewById<CircleImageView>(R.id.iv_img).setImageURI(Uri.fromFile(File(filePath)))
    }

    override fun onUploadResult(url: String) {
    }


    companion object {
        @JvmStatic
        fun newInstance(userInfo: UserInfo):AuthIdentityByArtificialFragment{
            val args = android.os.Bundle()
            args.putSerializable("user_info", userInfo)
            val fragment = AuthIdentityByArtificialFragment()
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstance():AuthIdentityByArtificialFragment{
            return AuthIdentityByArtificialFragment()
        }
    }
}
