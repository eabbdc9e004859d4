/*
 * Shows a bottom-sheet login dialog where the user enters a phone number and an SMS code, asks for
 * the code, and signs in. onCreateView sizes the dialog window, inflates the layout, wires the
 * buttons and builds the clickable agreement links. sendCode posts the number and, on success,
 * starts the 60-second countdown held in mtTimer. login posts the number and code and chooses the
 * next screen by the response code. The fragment watches the phone field to enable the send-code
 * button, and the showing flag plus field clearing in dismiss let the same instance be shown
 * again.
 */
package com.sylatix.love.delegates.login

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.renrivik.jo3.core.app.AccountManager
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.ISuccess
import com.renrivik.jo3.core.util.LeftPreference
import com.renrivik.jo3.core.util.LocalManageUtil
import com.renrivik.jo3.core.util.SPUtil
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.activity.LauncherActivity
import com.sylatix.love.bean.result.LoginResult
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.common.utils.DisplayUtil
import com.sylatix.love.delegates.WebDelegate
import com.sylatix.love.delegates.main.MainDelegate
import com.sylatix.love.util.SharedPreferencesUtils
import com.sylatix.love.util.StatisticsUtils

import kotlin.jvm.JvmStatic

import me.yokeyword.fragmentation.ISupportFragment

// 登录底部弹窗
class LoginByPwdFragment : DialogFragment(), TextWatcher {
    /**
     * Created in the init block when the fragment is constructed, before any view exists. Its
     * callbacks touch tvSendCode only after sendCode starts it, and by then onCreateView has
     * assigned that view.
     */
    private lateinit var mtTimer: CountDownTimer
    /**
     * Set true in show and false in dismiss and onDestroyView, so callers can check whether the
     * dialog is on screen.
     */
    var showing = false
    lateinit var rootView: View
    /**
     * Set in onAttach. onCreateView relies on it being non-null for the dp conversion and the
     * slide-in animation.
     */
    private var mContext: Context? = null
    private lateinit var etPhone: EditText
    private lateinit var etCode: EditText
    private lateinit var tvSendCode: TextView
    /**
     * Gives the send-code text the link colour while the phone field has text and the muted colour
     * when it is empty. It is registered only from login, so this recolouring begins after the
     * first login tap.
     */
    private val phoneColorWatcher = object:TextWatcher{
        override fun afterTextChanged(s: Editable?) {
            s?.let {
                if(it.length>0)
                    tvSendCode.setTextColor(Color.parseColor("#ff5791ec"))
                else
                    tvSendCode.setTextColor(Color.parseColor("#ffcccccc"))
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.also {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        val window = dialog?.window
        // Pads the top of the decor view by 30 dp, converted to pixels for the screen density.
        window?.decorView?.setPadding(0, DisplayUtil.dp2px(this.mContext!!, 30f), 0, 0)
        // Makes the window full width and content height, anchors it at the bottom and uses the
        // bottom-sheet animation. The attributes object must be assigned back for the window to
        // apply these values.
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        lp.windowAnimations = R.style.BottomDialogAnimation
        window.attributes = lp
        window.setBackgroundDrawableResource(android.R.color.transparent)
        // Inflated without a parent, so the window attributes set above decide the dialog's size,
        // not the root's XML layout params.
        rootView = inflater.inflate(R.layout.fragment_login_input_phone, null)
        val startAnim = AnimationUtils.loadAnimation(this.mContext, R.anim.slide_in_bottom)
        rootView.startAnimation(startAnim)
        // 登录
        rootView.findViewById<Button>(R.id.btnLogin).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                login()
            }
        })
        // 取消
        rootView.findViewById<View>(R.id.ivClose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })
        etPhone = rootView.findViewById(R.id.et_phone)
        etCode = rootView.findViewById(R.id.et_code)
        // 发送短信
        tvSendCode = rootView.findViewById(R.id.tv_send_code)
        tvSendCode.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                sendCode()
            }
        })
        // The fragment's own afterTextChanged enables tvSendCode only while the phone field is
        // non-empty.
        etPhone.addTextChangedListener(this)

        rootView.findViewById<TextView>(R.id.tv_wechat).setOnClickListener {
            // Copies the stored "wechat" profile value to the system clipboard. No confirmation is
            // shown.
            val cm = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val mClipData = ClipData.newPlainText("Label", LeftPreference.getCustomAppProfile("wechat"))
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData)
        }
        // Only the Chinese UI formats that value into the service line. In English the layout's
        // text is left as it is.
        if(!isEnglish()){
            val wechat = rootView.findViewById<TextView>(R.id.tv_login_wechat)
            wechat.text = resources.getString(R.string.login_service_info, LeftPreference.getCustomAppProfile("wechat"))
        }
        initLicenses()
        return rootView
    }

    /**
     * 用户协议
     */
    private fun initLicenses() {
        val llLicenses = rootView.findViewById<TextView>(R.id.tv_licenses)
        val mString = getString(R.string.login_licenses)
        val style = SpannableStringBuilder(mString)
        try {
            // Finds the bracketed title in the localized string. The span length matches the
            // marker, so the brackets are included: "《User Agreement》" is 16 characters and
            // "《用户协议》" is 6.
            val index = mString.indexOf(if(isEnglish()) "《User Agreement》" else "《用户协议》")
            if(index != -1) {
                style.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Dismisses first, then pushes a WebDelegate with the agreement page. The
                        // cast requires the host activity to be LauncherActivity.
                        dismiss()
                        (activity as LauncherActivity).start(WebDelegate.newInstance(getString(R.string.user_licenses), "http://www.app.example/web/#/h5agreement"))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor("#ff5791ec")
                        ds.isUnderlineText = true
                    }
                }, index, index + (if(isEnglish()) 16 else 6), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // Works the same way for the privacy title, where "《Privacy Agreement》" is 19
            // characters. A missing marker gives -1, and that span is skipped.
            val privacy = mString.indexOf(if(isEnglish()) "《Privacy Agreement》" else "《隐私协议》")
            if(privacy != -1) {
                style.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        dismiss()
                        (activity as LauncherActivity).start(WebDelegate.newInstance(getString(R.string.privacy_licenses), "http://www.app.example/web/#/h5privacy"))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor("#ff5791ec")
                        ds.isUnderlineText = true
                    }

                }, privacy, privacy + if(isEnglish()) 19 else 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }catch (e: Exception){
        }
        // Any exception while adding spans is caught above, so the text is still assigned with
        // whatever spans were set.
        llLicenses.text = style
        // LinkMovementMethod makes the ClickableSpans respond to taps. The transparent highlight
        // removes the tint shown on press.
        llLicenses.movementMethod = LinkMovementMethod.getInstance()
        llLicenses.highlightColor = Color.TRANSPARENT //设置点击后透明
    }

    /**
     * A stored selectLanguage of 2 means English and 1 means Chinese. With 0 (unset), only a
     * system locale whose country is "CN" counts as Chinese, so an unset device with country "US"
     * returns true. Any other stored value returns false.
     */
    fun isEnglish(): Boolean{
        val mSpUtils = SPUtil.getInstance(context)
        var isEnglish = false
        if (mSpUtils.selectLanguage == 0) //0:默认未设置  1：中文  2：英文
        {
            val locale = LocalManageUtil.getSystemLocale(context)
            val country = locale.country
            if ("CN" == country) {
                isEnglish = false
            } else {
                isEnglish = true
            }
        } else {
            if (mSpUtils.selectLanguage == 2)  // 英文
                isEnglish = true
            else {
                isEnglish = false
            }
        }
        return isEnglish
    }

    init {
        // Runs for 60000 ms with 1000 ms ticks. Each tick shows whole seconds left by integer
        // division, so 45300 ms shows "45s", and keeps the button disabled and muted.
        mtTimer = object : CountDownTimer(60000, 1000) {
            // On finish, shows the resend label in the link colour and enables the button again.
            override fun onFinish() {
                if (tvSendCode != null) {
                    tvSendCode.text = getString(R.string.resend_code)
                    tvSendCode.setTextColor(Color.parseColor("#ff5791ec"))
                    tvSendCode.setEnabled(true)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                if (tvSendCode != null) {
                    tvSendCode.text = "${(millisUntilFinished / 1000).toString()}s"
                    tvSendCode.setEnabled(false)
                    tvSendCode.setTextColor(Color.parseColor("#ffcccccc"))
                }

            }
        }
    }

    /**
     * 登录
     */
    private fun login() {
        // Removing the watcher before adding it keeps exactly one instance registered, however
        // many times login is tapped.
        etPhone.removeTextChangedListener(phoneColorWatcher)
        etPhone.addTextChangedListener(phoneColorWatcher)
        val tel = etPhone.text
        val code = etCode.text
        // An empty phone or code shows a hint toast and returns without sending a request.
        if (tel.isEmpty()){
            Toast.makeText(context, R.string.input_phone_hint, Toast.LENGTH_LONG).show()
            return
        }
        if (code.isEmpty()){
            Toast.makeText(context, R.string.input_code_hint, Toast.LENGTH_LONG).show()
            return
        }
        RestClient.builder()
            .url("register/user/login-by-sms")
            .params("mobile", tel)
            .params("verify_code", code)
            .params("code_type", "register")
            .params("__deviceid", LeftPreference.getCustomAppProfile("imei"))
            .loader(mContext)
            .success(object : ISuccess {
                override fun onSuccess(response: String) {
                    // When the fragment is no longer attached, context is null and the parsed
                    // response is ignored.
                    val result = Gson().fromJson(response, LoginResult::class.java)
                    context?.let {
                        // Codes 200 and 20201 persist every user field and set the "restart"
                        // profile value to "splash". They then mark the account signed in, upload
                        // login statistics, dismiss, and open MainDelegate as single top. Codes
                        // matched by no branch leave the dialog open with no message.
                        if (result.code == 200||result.code ==20201){
                            val data = result.data as UserInfo
                            SharedPreferencesUtils(it).setToken(data.token)
                            SharedPreferencesUtils(it).setUserid(data.userid)
                            SharedPreferencesUtils(it).setUsername(data.username)
                            SharedPreferencesUtils(it).setFace(data.face)
                            SharedPreferencesUtils(it).setIm_name(data.im_name)
                            SharedPreferencesUtils(it).setIm_pwd(data.im_pwd)
                            SharedPreferencesUtils(it).setAge(data.age)
                            SharedPreferencesUtils(it).setSex(data.sex)
                            SharedPreferencesUtils(it).setStatus(data.status)
                            SharedPreferencesUtils(it).set_auth(data.is_auth)
                            SharedPreferencesUtils(it).set_video(data.is_video)
                            SharedPreferencesUtils(it).set_block(data.is_block)
                            SharedPreferencesUtils(it).set_face(data.is_face)
                            SharedPreferencesUtils(it).set_member(data.is_member)
                            LeftPreference.addCustomAppProfile("restart", "splash")
                            AccountManager.setSignState(true)
                            eventLogin()
                            dismiss()

                            (activity as LauncherActivity).start(MainDelegate(), ISupportFragment.SINGLETOP)
                        } else if (result.code == 105||result.code ==20105) {
                            // Codes 105 and 20105 open LoginEditInfoFragment with a UserInfo that
                            // carries only the mobile number. The number is read before dismiss,
                            // because dismiss empties the fields.
                            val info = UserInfo()
                            info.mobile = tel.toString()
                            dismiss()
                            (activity as LauncherActivity).start(LoginEditInfoFragment.newInstance(info), ISupportFragment.SINGLETOP)
                        } else if (result.code == 30217) {
                            // Code 30217 only closes the dialog.
                            dismiss()
                        }
                    }
                }

            })
            .buildWithSig()
            .post()
    }

    /**
     * 登录日志
     */
    private fun eventLogin() {
        // Skipped when the fragment is detached and context is null.
        context?.let {
            StatisticsUtils.uploadLoginInfo(it)
        }
    }


    companion object {
        @JvmStatic
        fun newInstance() = LoginByPwdFragment()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Registered only on etPhone, so s is that field's text. An empty number disables the
        // send-code button.
        tvSendCode.isEnabled = s!!.isNotEmpty()
    }

    /**
     * 发送短信
     */
    private fun sendCode() {
        val tel = etPhone.text
        // Same empty check as login, but the toast uses a fixed Chinese string instead of a
        // resource.
        if (tel.isEmpty()) {
            Toast.makeText(context, "请填写手机号码", Toast.LENGTH_LONG).show()
            return
        }
        RestClient.builder()
            .url("sms/verify-code")
            .params("mobile", tel)
            .params("code_type", "register")
            .loader(mContext)
            .success(object : ISuccess {
                override fun onSuccess(response: String) {
                    // Cancelling before starting restarts a running countdown from 60 seconds, so
                    // two countdowns never overlap.
                    mtTimer.cancel()
                    mtTimer.start()

                }
            })
            .buildWithSig()
            .post()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        showing = true
    }

    /**
     * Clears both fields after closing so the next show starts empty. This requires onCreateView
     * to have already assigned etPhone and etCode.
     */
    override fun dismiss() {
        super.dismiss()
        showing = false
        etPhone.setText("")
        etCode.setText("")

    }

    /**
     * Stops the countdown so later ticks cannot update a destroyed view, and resets showing for
     * dismissals that bypass dismiss.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        showing = false
        mtTimer.cancel()

    }

}
