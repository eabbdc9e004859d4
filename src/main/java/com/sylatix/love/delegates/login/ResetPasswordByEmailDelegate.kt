/*
 * Drives a password-reset screen where the user asks for an email code, then submits that code
 * with a new password. onActivityCreated wires the views. The send-code click runs sendCode, whose
 * success starts mtTimer to lock the send label for a minute. The submit click runs signUp, which
 * posts the reset and goes back when it succeeds. mtTimer is shared by sendCode and onDestroyView,
 * which cancels it so no tick reaches a destroyed view.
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
import android.view.View
import android.widget.Toast

import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.ISuccess
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.result.BaseResult
import com.sylatix.love.util.GenderUtils

import kotlinx.android.synthetic.main.fragment_login_reset_password_email.*

class ResetPasswordByEmailDelegate : LeftDelegate() {
    override fun setLayout(): Any {
        return R.layout.fragment_login_reset_password_email
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ivBack.setOnClickListener( object : View.OnClickListener{
            override fun onClick(v: View?) {
                _mActivity.onBackPressed()
            }
        })
        tvTitle.setText(R.string.forget_password)
        // Only recolors the send-code label: non-empty input gets the highlight color and empty
        // input gets the grey one. The label stays clickable either way, so sendCode still has to
        // validate the address itself.
        et_email.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(p0: Editable?) {
                p0?.apply {
                    if (length>0){
                        tv_send_code.setTextColor(Color.parseColor("#ff5791ec"))
                    }else{
                        tv_send_code.setTextColor(Color.parseColor("#ffcccccc"))
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })
        iv_eye.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                et_password.apply {
                    // The password counts as hidden only while the field holds the
                    // PasswordTransformationMethod singleton. Each tap flips between that and
                    // HideReturnsTransformationMethod and swaps the eye icon to match.
                    if (this.transformationMethod == PasswordTransformationMethod.getInstance()){
                        iv_eye.setImageResource(R.mipmap.ic_eye_open)
                        transformationMethod = HideReturnsTransformationMethod.getInstance()
                    }else{
                        iv_eye.setImageResource(R.mipmap.ic_email_eye)
                        transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                }

            }
        })
        tv_send_code.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                sendCode()
            }
        })
        btn_sign_up.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                signUp()
            }
        })
    }

    // Trims the address and rejects empty or invalid input with a toast before any request is
    // made. It then asks the server to mail a code tagged with the reset code type, the same
    // code_type that signUp sends.
    private fun sendCode(){
        var mail = et_email.text.toString().trim()
        if (TextUtils.isEmpty(mail)){
            toast(R.string.input_email_hint)
            return
        }
        if (!GenderUtils.isEmail(mail)){
            toast(R.string.input_email_error_hint)
            return
        }
        RestClient.builder()
            .url("basic/sendemail")
            .params("email",mail)
            .params("code_type","reset-password-by-mail")
            .success(object : ISuccess{
                override fun onSuccess(response: String) {
                    val result = Gson().fromJson(response,BaseResult::class.java)
                    // Only a 200 result restarts the countdown; other codes are ignored without a
                    // message. Cancelling first resets a countdown still running from an earlier
                    // send. The view check stops the timer from starting after the view is gone,
                    // since its callbacks call requireView.
                    if (result.code==200){
                        mtTimer.cancel()
                        if (view != null) mtTimer.start()
                        toast(result.msg)
                    }
                }

            })
            .buildWithSig()
            .post()
    }

    // Checks the three fields in order (email, code, password) and stops at the first empty one
    // with a long toast. The values are sent as typed, with no trimming or format check.
    private fun signUp(){
        var mail = et_email.text
        var code = et_code.text
        var password = et_password.text
        if(mail.isEmpty()){
            Toast.makeText(context,R.string.input_email_hint,Toast.LENGTH_LONG).show()
            return
        }
        if(code.isEmpty()){
            Toast.makeText(context,R.string.input_code_hint,Toast.LENGTH_LONG).show()
            return
        }
        if(password.isEmpty()){
            Toast.makeText(context,R.string.input_password_hint,Toast.LENGTH_LONG).show()
            return
        }
        // Submits under the keys mail and yzm, which differ from the email key that sendCode uses.
        // A 200 result shows the server message and pops back; any other result leaves the form as
        // it is.
        RestClient.builder().url("register/user/reset-password-by-mail")
            .params("mail",mail)
            .params("yzm",code)
            .params("code_type","reset-password-by-mail")
            .params("password",password)
            .loader(context)
            .success(object : ISuccess{
                override fun onSuccess(response: String) {
                    val result = Gson().fromJson(response,BaseResult::class.java)
                    if (result.code == 200){
                        toast(result.msg)
                        _mActivity.onBackPressed()
                    }
                }

            })
            .buildWithSig()
            .post()
    }

    // Runs 60 000 ms and ticks every 1000 ms. Each tick shows the whole seconds left, truncated,
    // so 42 500 ms remaining reads "42s", and keeps the label disabled and grey. onFinish then
    // re-enables the label with the resend text.
    private var mtTimer = object : CountDownTimer(1000*60,1000){
        override fun onFinish() {
            if (requireView().findViewById<View>(R.id.tv_send_code)!=null){
                tv_send_code.text = getString(R.string.resend_code)
                tv_send_code.isEnabled = true
                tv_send_code.setTextColor(Color.parseColor("#ff5791ec"))
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            if (requireView().findViewById<View>(R.id.tv_send_code)!=null){
                tv_send_code.text = (millisUntilFinished/1000).toString()+"s"
                tv_send_code.isEnabled = false
                tv_send_code.setTextColor(Color.parseColor("#ffcccccc"))
            }
        }

    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBarStyle(true)
    }

    // Stops the countdown together with the view, since a tick after this point would reach
    // requireView with no view.
    override fun onDestroyView() {
        super.onDestroyView()
        mtTimer.cancel()
    }
}
