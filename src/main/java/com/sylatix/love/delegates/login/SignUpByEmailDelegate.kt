/*
 * Drives an email sign-up screen: the user requests a registration code, enters it with a
 * password, and once the code is accepted moves on to a profile step that carries the email and
 * password. onActivityCreated wires the views and builds the terms text, whose two clickable
 * phrases open web pages. sendCode starts mtTimer when a send succeeds, and signUp verifies the
 * code. mtTimer is shared by sendCode and onDestroyView, which cancels it before the view goes
 * away.
 */
package com.sylatix.love.delegates.login

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast

import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.ISuccess
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.result.BaseResult
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.delegates.WebDelegate
import com.sylatix.love.util.GenderUtils

import kotlinx.android.synthetic.main.fragment_login_sign_up.*

class SignUpByEmailDelegate :LeftDelegate(){
    override fun setLayout(): Any {
        return R.layout.fragment_login_sign_up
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
        tvTitle.setText(R.string.sign_up)
        // Recolors the send-code label by whether the email field has text. It never disables the
        // label, so sendCode repeats the emptiness check on its own.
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
                    // Each tap switches between the masking singleton and
                    // HideReturnsTransformationMethod, judged by identity with
                    // PasswordTransformationMethod.getInstance(). The eye icon changes with it.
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
        // Finds the user-agreement and privacy phrases inside the full terms string. Each becomes
        // a clickable span that opens its page in WebDelegate, with the phrase as the page title.
        var licensesS = getString(R.string.sign_up_licenses)
        //用户协议
        SpannableStringBuilder(licensesS).apply {
            try {
                // Each span runs from the phrase's start to start plus its length, exclusive, so a
                // six-character phrase at index 10 covers 10 up to 16. If a phrase is absent,
                // indexOf gives -1 and setSpan throws. The catch then keeps whatever spans were
                // already set, and the text is still shown below.
                var pInx = licensesS.indexOf(getString(R.string.privacy_licenses))
                var pEndInx = pInx+getString(R.string.privacy_licenses).length
                var uInx = licensesS.indexOf(getString(R.string.user_licenses))
                var uEndInx = uInx+getString(R.string.user_licenses).length
                setSpan(object : ClickableSpan(){
                    override fun onClick(widget: View) {
                        start(WebDelegate.newInstance(getString(R.string.user_licenses),
                            "http://fe.app.example/web/#/h5agreement"))
                    }

                    // Paints the linked phrase in the highlight color with an underline, on top of
                    // the default link drawing from super.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.apply {
                            color = Color.parseColor("#ff5791ec")
                            isUnderlineText = true
                        }
                    }
                },uInx,uEndInx,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(object : ClickableSpan(){
                    override fun onClick(widget: View) {

                        start(WebDelegate.newInstance(getString(R.string.privacy_licenses),
                            "http://fe.app.example/web/#/h5privacy"))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.apply {
                            color = Color.parseColor("#ff5791ec")
                            isUnderlineText = true
                        }
                    }
                },pInx,pEndInx,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }catch (e : Exception){

            }

            // LinkMovementMethod routes taps to the ClickableSpans; without it the spans draw but
            // never respond. The zero highlight color stops a tapped span from showing a highlight
            // background.
            tv_licenses.text = this
            tv_licenses.movementMethod = LinkMovementMethod.getInstance()
            tv_licenses.highlightColor = 0x00000000
        }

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

    // Trims and validates the address with toasts before any request. It then requests a code
    // under the register code type, the same type that signUp later sends with the code.
    private fun  sendCode(){
        var mail = et_email.text.toString()
            .trim()
        if(TextUtils.isEmpty(mail)){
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
            .params("code_type","register")
            .success(object : ISuccess{
                override fun onSuccess(response: String) {
                    val result = Gson().fromJson(response,BaseResult::class.java)
                    // Only a 200 result acts. Cancelling first restarts a countdown already
                    // running, and the view check keeps the timer from starting once the view is
                    // gone, because its callbacks call requireView.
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

    // Stops at the first empty field, checked in the order email, code, password, with a long
    // toast. The values go out as typed, without trimming.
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
        // Posts the email, code and password under the register code type. A 200 result moves on
        // to the profile step; any other code shows the server message through ToastUtils.
        RestClient.builder().url("verify/user/verify-by-mail")
            .params("email",mail)
            .params("verify_code",code)
            .params("password",password)
            .params("code_type","register")
            .loader(context)
            .success(object : ISuccess{
                override fun onSuccess(response: String) {
                    val result = Gson().fromJson(response,BaseResult::class.java)
                    if (result.code == 200){
                        val user =  UserInfo()
                        // mail and password are the live Editables, so the values passed on are
                        // whatever the fields hold when the response arrives.
                        user.email = mail.toString()
                        user.password = password.toString()
                        // startWithPop opens LoginEditInfoFragment in place of this screen and
                        // hands it the new user's credentials.
                        startWithPop(LoginEditInfoFragment.newInstance(userInfo = user))
                    }else{
                        ToastUtils.show(result.msg)
                    }
                }

            })
            .buildWithSig()
            .post()
    }

    // Counts down 60 000 ms, ticking each 1000 ms. A tick with 42 500 ms left shows "42s", since
    // the division truncates, and keeps the label disabled and grey. onFinish restores the resend
    // text, the enabled state and the highlight color.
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

    // Cancels the countdown with the view, since any later tick would call requireView after the
    // view is gone.
    override fun onDestroyView() {
        super.onDestroyView()
        mtTimer.cancel()
    }
}
