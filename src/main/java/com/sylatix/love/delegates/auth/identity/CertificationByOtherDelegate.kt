/*
 * An identity check screen that collects a name, an ID number and up to three photos (front, back
 * and hand), then posts them to "my/add-AbroadInfo". Tapping a photo area records its slot in
 * mUploadType and opens the picker with this fragment as the listener. onTakePictureResult uploads
 * the chosen file and stores the returned URL in the slot that was active when the upload began.
 * commit checks the inputs, joins the three URLs and submits them. A response with code 200 shows
 * a success dialog whose click leaves the screen.
 */
package com.sylatix.love.delegates.auth.identity

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.ISuccess
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.result.BaseResult
import com.sylatix.love.widget.dialog.AuthSuccessDialog
import com.sylatix.love.widget.dialog.IAuthDialogListener
import com.sylatix.love.widget.dialog.ImageChooseFragment

/**
 * 认证方式以上都不是类
 * */
class CertificationByOtherDelegate : ImageChooseFragment(), ImageChooseFragment.IImageUploadListener {
    /**
     * Uploaded image URLs for the front, back and hand slots; each stays null until its upload
     * succeeds.
     */
    private var mPic1: String? = null
    private var mPic2: String? = null
    private var mPic3: String? = null
    private var mAuthPics: String? = null
    /**
     * Starts as 0, which equals TYPE_FRONT. A layout tap sets it before the picker opens.
     */
    private var mUploadType = 0
    override fun setLayout(): Any {
        return R.layout.fragment_auth_identity_by_other
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {}
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ImageView>(R.id.iv_back)
                .setOnClickListener { _mActivity.onBackPressed() }
        requireView().findViewById<Button>(R.id.btn_commit).setOnClickListener { commit() }
        requireView().findViewById<LinearLayout>(R.id.layout_front).setOnClickListener {
            mUploadType = TYPE_FRONT
            showPicDialog(false, this@CertificationByOtherDelegate)
        }
        requireView().findViewById<LinearLayout>(R.id.layout_back).setOnClickListener {
            mUploadType = TYPE_BACK
            showPicDialog(false, this@CertificationByOtherDelegate)
        }
        requireView().findViewById<LinearLayout>(R.id.layout_hand).setOnClickListener {
            mUploadType = TYPE_HAND
            showPicDialog(false, this@CertificationByOtherDelegate)
        }
    }

    private fun commit() {
        val name = requireView().findViewById<EditText>(R.id.edit_name).text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            toast(R.string.cer_card_input_realname)
            return
        }
        val idNumber = requireView().findViewById<EditText>(R.id.edit_num).text.toString().trim()
        if (TextUtils.isEmpty(idNumber)) {
            toast(R.string.cer_other_input_hint)
            return
        }
        // Empty slots become empty strings, so each photo keeps its position: with only front "u1"
        // and hand "u3" uploaded, the value is "u1,,u3".
        mAuthPics = (mPic1 ?: "") + "," + (mPic2 ?: "") + "," + (mPic3 ?: "")
        // Passes when any single slot has a URL, so a partial set of photos is accepted.
        if (TextUtils.isEmpty(mPic1) && TextUtils.isEmpty(mPic2) && TextUtils.isEmpty(mPic3)) {
            toast(R.string.cer_card_upload_photo)
            return
        }
        val params: MutableMap<String, Any> = HashMap()
        params["name"] = name
        params["id_number"] = idNumber
        // mAuthPics was assigned just above, so the non-null assertion cannot fail here.
        params["auth_face"] = mAuthPics!!
        RestClient.builder()
                .url("my/add-AbroadInfo")
                .loader(activity)
                .params(params)
                .success(object : ISuccess {
                    override fun onSuccess(response: String?) {
                        val result = Gson().fromJson(response, BaseResult::class.java)
                        // Any other code falls through with no message to the user.
                        if (result.code == 200) {
                            // Skips the dialog when the fragment is no longer attached to a
                            // context.
                            context?.apply {
                                AuthSuccessDialog(this, object : IAuthDialogListener {
                                    override fun onClick() {
                                        _mActivity.onBackPressed()
                                    }

                                }).show()
                            }
                        }
                    }
                })
                .buildWithSig()
                .post()
    }

    override fun onTakePictureResult(filePath: String?) {
        val uploadType = mUploadType
        asyncUploadImageForUri2Oss(filePath, object : LeftDelegate.OssCallBack {
            override fun onSuccess(imageUrl: String) {
                // The slot is read when the upload starts, so tapping another layout while an
                // upload is pending does not move that result to the newer slot.
                _mActivity.runOnUiThread {
                    // A type other than the three constants matches no branch and the URL is
                    // dropped.
                    when (uploadType) {
                        TYPE_FRONT -> {
                            mPic1 = imageUrl
                            // The preview shows the local file path, not the uploaded URL; `view?`
                            // skips it if the view is already gone.
                            view?.findViewById<ImageView>(R.id.iv_front_pic)?.setImageURI(Uri.parse(filePath))
                        }
                        TYPE_BACK -> {
                            mPic2 = imageUrl
                            view?.findViewById<ImageView>(R.id.iv_back_pic)?.setImageURI(Uri.parse(filePath))
                        }
                        TYPE_HAND -> {
                            mPic3 = imageUrl
                            view?.findViewById<ImageView>(R.id.iv_hand_pic)?.setImageURI(Uri.parse(filePath))
                        }
                    }
                }
            }

            override fun onFailure(msg: String) {
                // A failed upload leaves the slot's earlier URL in place, so a previous photo
                // still counts at commit.
                _mActivity.runOnUiThread { toast(R.string.upload_image_error_tip) }
            }

        })
    }

    override fun onUploadResult(url: String) {}

    companion object {
        private const val TYPE_FRONT = 0
        private const val TYPE_BACK = 1
        private const val TYPE_HAND = 2

        @JvmStatic
        fun newInstance(): CertificationByOtherDelegate {
            return CertificationByOtherDelegate()
        }
    }
}
