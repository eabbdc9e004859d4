/*
 * A fragment screen for resetting a password by mobile number. It inflates a view binding, wires
 * the fields and buttons once the activity exists, and sends two signed POST requests. sendCode
 * checks the number and, on a 200 reply, starts a sixty-second countdown on the send label. signUp
 * checks the three fields and, on success, returns to the previous screen. The binding and the
 * countdown both follow the view lifecycle.
 */
package com.sylatix.love.delegates.login

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.renrivik.jo3.core.net.RestClient
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.result.BaseResult
import com.sylatix.love.databinding.FragmentLoginResetPasswordPhoneBinding
import com.sylatix.love.util.GenderUtils

class ResetPasswordByPhoneDelegate : LeftDelegate() {

    /**
     * Set in setLayout and cleared in onDestroyView, so it is null outside that window.
     */
    var _binding: FragmentLoginResetPasswordPhoneBinding? = null

    /**
     * Non-null accessor that throws if used before setLayout or after onDestroyView, so every
     * callback that uses it must stop before the view is destroyed.
     */
    private val mBinding get() = _binding!!


    override fun setLayout(): Any {
        _binding = FragmentLoginResetPasswordPhoneBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mBinding.layoutTitle.ivBack.setOnClickListener {
            _mActivity.onBackPressed()
        }
        mBinding.layoutTitle.tvTitle.setText(R.string.forget_password)
        //邮箱改变
        mBinding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

            // Gives the send-code label the active color while the number field has text, and the
            // grey the countdown uses when the field is cleared; it never enables or disables the
            // label.
            override fun afterTextChanged(p0: Editable?) {
                if (p0 != null) {
                    if (p0.isNotEmpty()) {
                        mBinding.tvSendCode.setTextColor(Color.parseColor("#ff5791ec"))

                    } else {
                        mBinding.tvSendCode.setTextColor(Color.parseColor("#ffcccccc"))
                    }

                }
            }

        })
        mBinding.ivEye.setOnClickListener {
            // Compares with the shared PasswordTransformationMethod instance: a masked field is
            // revealed with the open-eye icon, and any other state, including no transformation,
            // is masked again.
            if (mBinding.etPassword.transformationMethod == PasswordTransformationMethod.getInstance()) {
                mBinding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                mBinding.ivEye.setImageResource(R.mipmap.ic_eye_open)
            } else {
                mBinding.ivEye.setImageResource(R.mipmap.ic_email_eye)
                mBinding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()

            }
        }
        mBinding.tvSendCode.setOnClickListener {
            sendCode()
        }

        mBinding.btnSignUp.setOnClickListener {
            signUp()
        }
    }

    private fun sendCode() {
        // Trimmed so a number with surrounding spaces still passes the empty and format checks.
        val phone = mBinding.etEmail.text.toString().trim()

        if (TextUtils.isEmpty(phone)) {
            toast(R.string.input_phone_hint)
            return
        }

        if (!GenderUtils.isMobile(phone)) {
            toast(getString(R.string.input_phone_error_hint))
            return
        }

        // Requests a reset_password code; replies other than code 200 show nothing.
        RestClient.builder()
            .url("sms/verify-code")
            .params("mobile", phone)
            .params("code_type", "reset_password")
            .success { response ->
                val result = Gson().fromJson(response, BaseResult::class.java)
                if (result.code == 200) {
                    // Cancelling before starting makes a repeated successful request restart the
                    // count from the full sixty seconds.
                    mtTimer.cancel()
                    if (_binding != null) mtTimer.start()
                    toast(result.msg)
                }
            }
            .buildWithSig()
            .post()
    }

    private fun signUp() {
        // Read as untrimmed Editables and checked in the order number, code, password; the first
        // empty one shows a long toast and stops.
        val phone = mBinding.etEmail.text
        val code = mBinding.etCode.text
        val password = mBinding.etPassword.text
        if (phone!!.isEmpty()) {
            Toast.makeText(context, R.string.input_email_hint, Toast.LENGTH_LONG).show()
            return
        }
        if (code!!.isEmpty()) {
            Toast.makeText(context, R.string.input_code_hint, Toast.LENGTH_LONG).show()
            return
        }
        if (password!!.isEmpty()) {
            Toast.makeText(context, R.string.input_password_hint, Toast.LENGTH_LONG).show()
            return
        }

        // Sends the code as yzm with the new password; on code 200 the reply message is shown and
        // the screen is popped.
        RestClient.builder()
            .url("register/user/reset-password-by-mobile")
            .params("mobile", phone)
            .params("yzm", code)
            .params("code_type", "reset_password")
            .params("password", password)
            .loader(context)
            .success { response ->
                val result = Gson().fromJson(response, BaseResult::class.java)
                if (result.code == 200) {
                    toast(result.msg)
                    _mActivity.onBackPressed()
                }
            }
            .buildWithSig()
            .post()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBarStyle(true)
    }

    /**
     * Counts 60000 ms in 1000 ms steps; with 45000 ms left, onTick shows "45s" and keeps the label
     * disabled and grey.
     */
    private val mtTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            if (mBinding.tvSendCode != null) {
                (millisUntilFinished / 1000).toString().let {
                    mBinding.tvSendCode.text = "${it}s"
                    mBinding.tvSendCode.isEnabled = false
                    mBinding.tvSendCode.setTextColor(Color.parseColor("#ffcccccc"))
                }

            }
        }

        // Restores the resend text, active color and enabled state so another code can be
        // requested.
        override fun onFinish() {
            if (mBinding.tvSendCode != null) {
                mBinding.tvSendCode.text = getString(R.string.resend_code)
                mBinding.tvSendCode.isEnabled = true
                mBinding.tvSendCode.setTextColor(Color.parseColor("#ff5791ec"))
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled before the binding is cleared, because a later tick or finish would otherwise
        // reach a null binding through mBinding.
        mtTimer.cancel()
        _binding = null
    }
}
