/*
 * Entry screen for identity checks. It copies the typed name and ID into the user object from its
 * arguments and opens AuthIdentityByArtificialFragment for a result. Both buttons open that
 * screen, but only btn_auth validates the input first. When the screen returns RESULT_OK with
 * data, onFragmentResult passes the same bundle on as this screen's result and closes, so the
 * caller gets the updated user.
 */
package com.sylatix.love.delegates.auth

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.common.edittext.ClearEditText
import com.sylatix.love.util.GenderUtils

/**
 * Key shared by newInstance and onActivityCreated to store the user object.
 */
private const val ARG_PARAM = "user_info"

class AuthIdentityFragment: LeftDelegate() {
    private var userInfo: UserInfo? = null

    override fun setLayout(): Any = R.layout.fragment_auth_identity

    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBarStyle(false)
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (arguments != null) {
            userInfo = arguments?.getSerializable(ARG_PARAM) as UserInfo?
        }

        requireView().findViewById<TextView>(R.id.tvBack).setOnClickListener {
            _mActivity.onBackPressed()
        }

        //人工审核
        requireView().findViewById<TextView>(R.id.tv_artificial).setOnClickListener {
            // No validation here, so the next screen is filled with whatever was typed, even empty
            // text.
            getInputInfo()
            startForResult(userInfo?.let {
                AuthIdentityByArtificialFragment.newInstance(
                    it
                )
            }, REQUEST_ARTIFICIAL)
        }

        //校验输入后进入认证
        requireView().findViewById<Button>(R.id.btn_auth).setOnClickListener {
            getInputInfo()
            // Validates the copied values in order: name, then card, then card format.
            if (TextUtils.isEmpty(userInfo?.real_name)) {
                toast(R.string.real_name_hint)
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(userInfo?.card_num)) {
                toast(R.string.identity_hint)
                return@setOnClickListener
            }
            // This is reached only with a non-empty card_num, so toString gives the typed text.
            if (!GenderUtils.isIDNumber(userInfo?.card_num.toString().trim())) {
                toast(R.string.identity_format_error)
                return@setOnClickListener
            }

            startForResult(userInfo?.let {
                AuthIdentityByArtificialFragment.newInstance(
                    it
                )
            }, REQUEST_ARTIFICIAL)

        }
    }

    /**
     * Writes the raw, untrimmed text into userInfo; it does nothing when userInfo is null.
     */
    private fun getInputInfo() {
        userInfo?.let {
            val name = requireView().findViewById<ClearEditText>(R.id.et_name)
            it.real_name = name.text.toString()
            val cardNum = requireView().findViewById<ClearEditText>(R.id.et_card)
            it.card_num = cardNum.text.toString()
        }
    }


    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        // Cancelled or empty results are ignored, so this screen stays open.
        if (resultCode == Activity.RESULT_OK && data != null ){
            setFragmentResult(Activity.RESULT_OK, data)

            pop()
        }
    }

    companion object {
        /**
         * Request code that ties the two startForResult calls to onFragmentResult.
         */
        const val REQUEST_ARTIFICIAL = 114

        @JvmStatic
        fun newInstance(userInfo: UserInfo):AuthIdentityFragment{
            val args = Bundle()
            args.putSerializable(ARG_PARAM, userInfo)
            val fragment = AuthIdentityFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
