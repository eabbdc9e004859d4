/*
 * Lets the user submit an education credential made of a typed school name, an education level
 * picked from a bottom dialog and a photo taken through the inherited image picker.
 * onActivityCreated reads the UserInfo argument and wires the listeners. A picked photo lands in
 * filePath through onTakePictureResult, and a picked level lands in paramEducation through
 * onOptionsSelect. Pressing commit checks the school text, then the level, then the photo; it
 * uploads the photo with asyncUploadImageForUri2Oss and posts school, education and the returned
 * url to "my/xueli". On a 200 reply it sets is_academic to 1, returns the UserInfo as the fragment
 * result and pops the screen.
 */
package com.sylatix.love.delegates.auth

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.ISuccess
import com.renrivik.jo3.core.util.LeftPreference
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.result.BaseResult
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.util.GenderUtils
import com.sylatix.love.util.VlueToPram
import com.sylatix.love.widget.dialog.BottomSelectDialog
import com.sylatix.love.widget.dialog.ImageChooseFragment
import kotlinx.android.synthetic.main.fragment_auth_identity_education.*
import java.io.File
import java.util.HashMap

class AuthEducationFragment : ImageChooseFragment(), ImageChooseFragment.IImageUploadListener ,
	BottomSelectDialog.OnBottomSelectListener{

	var userInfo: UserInfo? = null

	/**
	 * A value of -1 means no level has been chosen yet, and the commit click stops here until
	 * onOptionsSelect replaces it.
	 */
	var paramEducation = -1

	/**
	 * Stays empty until onTakePictureResult stores a picked file, and commit() refuses to upload
	 * while it is empty.
	 */
	private var filePath:String = ""

	override fun setLayout(): Any? {

		return R.layout.fragment_auth_identity_education
	}

	override fun onBindView(savedInstanceState: Bundle?, rootView: View) {

	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		tvTitle.setText(R.string.auth_education)

		ivBack.setOnClickListener {
			_mActivity.onBackPressed()
		}

		arguments?.let {
			userInfo = it.getSerializable("user_info") as UserInfo
		}

		layout_add.setOnClickListener {
			showPicDialog(false,false,this)
		}

		// The checks run in order (school text, then level, then the photo inside commit()), so
		// only the first missing item is reported in a toast.
		btn_commit.setOnClickListener {
			val text = et_shcool.text
			if (TextUtils.isEmpty(text)) {
				toast(R.string.graduate_school_hint)
				return@setOnClickListener
			}

			if (paramEducation == -1) {
				toast(R.string.graduate_school_select_hint)
				return@setOnClickListener
			}

			//上传图片
			commit()
		}

		context?.let {
			// The dialog needs a Context, so it is built only while one is attached; if it stays
			// null, the education row click below does nothing.
			this.chooseDialog = BottomSelectDialog(it, this)
		}

		layout_education.setOnClickListener {
			hideSoftKeyboard()
			chooseDialog?.show(5)
		}

		tv_copy.setOnClickListener {
			// The copied contact depends on the language: English copies the fixed mail address,
			// and any other language copies the "wechat" value from the stored app profile.
			if(isEnglish()){
				GenderUtils.copyToClipboard(context,"support@mail.example")
			}else{
				GenderUtils.copyToClipboard(context, LeftPreference.getCustomAppProfile("wechat"))
			}
		}
		
		if(!isEnglish()){
			tv_education_wechat.text = resources.getString(R.string.login_service_info, LeftPreference.getCustomAppProfile("wechat"))
		}
	}

	private fun commit(){
		if (!TextUtils.isEmpty(filePath)) {
			asyncUploadImageForUri2Oss(filePath, object : LeftDelegate.OssCallBack {
				override fun onSuccess(url: String) {
					// The form is read and the request is built inside runOnUiThread, because
					// et_shcool is a view and the upload result arrives through a callback.
					_mActivity.runOnUiThread {
						val map = HashMap<String, Any?>()
						val text = et_shcool.text.toString()
						map["school"] = text.trim()
						map["education"] = paramEducation
						map["face"] = url
						RestClient.builder().url("my/xueli")
								.loader(context).params(map).success(object : ISuccess {
									override fun onSuccess(result: String?) {
										val baseResult = Gson().fromJson(result, BaseResult::class.java)
										// A reply with any code other than 200 leaves the screen
										// open and shows no message.
										if (baseResult.code == 200) {
											// The result bundle is sent only when a UserInfo
											// argument was present, but any 200 reply still pops
											// the screen.
											if (userInfo != null) {
												userInfo!!.is_academic = 1
												val bundle = Bundle()
												bundle.putSerializable("user_info", userInfo)
												setFragmentResult(RESULT_OK, bundle)
											}
											pop()
										}

									}
								}).buildWithSig().post()
					}
				}

				override fun onFailure(msg: String) {
					_mActivity.runOnUiThread {
						toast(R.string.upload_avatar_error_tip)
					}
				}
			})
		}else{
			toast(R.string.please_choose_education_pic)
		}
	}

	override fun onSupportVisible() {
		super.onSupportVisible()
		setStatusBarStyle(true)
	}

	companion object {
		@JvmStatic
		fun newInstance(userInfo: UserInfo): AuthEducationFragment {
			val bundle = Bundle()
			bundle.putSerializable("user_info", userInfo)
			val authEducationFragment = AuthEducationFragment()
			authEducationFragment.arguments = bundle
			return authEducationFragment
		}
	}

	override fun onTakePictureResult(filePath: String?) {
		filePath?.let {
			this.filePath = it
			// Hides the add placeholder and shows the chosen file as a preview instead.
			iv_add.visibility = View.GONE
			tv_add.visibility = View.GONE
			iv_img.visibility = View.VISIBLE
			iv_img.setImageURI(Uri.fromFile(File(it)))
		}
	}

	override fun onUploadResult(url: String) {

	}

	override fun onOptionsSelect(type: Int, options1: String, options2: String) {
		// A selection that arrives after the fragment is detached is dropped, so no view or
		// context is touched.
		if(isDetached){
			return
		}
		tv_education_result.text = options1
		// The level label is turned into the numeric code that commit() sends as "education".
		paramEducation = VlueToPram.setParmXueli(context,options1)
	}

	override fun onTimeSelect(date: String) {

	}

	private var chooseDialog:BottomSelectDialog?= null
}
