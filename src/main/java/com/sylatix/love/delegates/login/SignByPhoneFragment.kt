/*
 * Bottom-sheet dialog that registers a phone number: it asks the server to text a verification
 * code, then submits phone, code and password and on success hands the phone and password to
 * LoginEditInfoFragment. onCreateView sets up the window and wires every view, sendCode starts a
 * 60-second countdown on the send label, and sign checks the fields before posting. The counting
 * flag is shared by the timer, the phone text watcher and the lifecycle callbacks. onDestroyView
 * stops the timer, so no tick reaches views that are gone.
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
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.util.LeftPreference
import com.renrivik.jo3.core.util.LocalManageUtil
import com.renrivik.jo3.core.util.SPUtil
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.activity.LauncherActivity
import com.sylatix.love.bean.BaseCodeBean
import com.sylatix.love.bean.result.LoginResult
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.common.utils.DisplayUtil
import com.sylatix.love.delegates.WebDelegate
import com.sylatix.love.util.SharedPreferencesUtils
import com.sylatix.love.util.StatisticsUtils

import me.yokeyword.fragmentation.ISupportFragment

class SignByPhoneFragment : DialogFragment(),TextWatcher {
    /**
     * Set in onAttach, and read with !! in onCreateView, so the dialog must be attached before its
     * view is built.
     */
    private var mContext: Context? = null
    private lateinit var etCode: EditText
    private lateinit var etPhone: EditText
    private lateinit var tvSendCode: TextView

    private lateinit var etPassword: EditText
    private var counting = false
    /**
     * Turns the send label blue while the phone field has text and grey when it is empty; it is
     * only attached once sign has run.
     */
    private val phoneColorWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            val len = s?.length
            if (len != null) {
                if (len > 0) {
                    tvSendCode.setTextColor(Color.parseColor("#ff5791ec"))
                } else {
                    tvSendCode.setTextColor(Color.parseColor("#ffcccccc"))
                }
            }
        }
    }
    /**
     * Counts down 60 seconds in 1-second steps; a tick with 59000 ms left shows "59s". Every tick
     * disables the label again, so typing cannot re-enable it mid-countdown.
     */
    private val mtTimer: CountDownTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            tvSendCode.text = (millisUntilFinished / 1000).toString() + "s"
            tvSendCode.setEnabled(false)
            tvSendCode.setTextColor(Color.parseColor("#ffcccccc"))
        }

        // Clears counting so afterTextChanged can enable the label again, and offers a resend.
        override fun onFinish() {
            counting = false
            tvSendCode.text = getString(R.string.resend_code)
            tvSendCode.setEnabled(true)
            tvSendCode.setTextColor(Color.parseColor("#ff5791ec"))
        }
    }


    lateinit var rootView: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /**
     * Builds the dialog window before inflating: no title, 30 dp top padding, full width, pinned
     * to the bottom, with the bottom slide animation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog
        //去掉标题
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog?.window
        window?.decorView?.setPadding(0, DisplayUtil.dp2px(mContext!!, 30f), 0, 0)
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        lp.windowAnimations = R.style.BottomDialogAnimation
        window.attributes = lp
        // A transparent window background lets only the inflated layout's own background show.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        rootView = inflater.inflate(R.layout.fragment_sign_input_phone, null)
        rootView.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.slide_in_bottom))
        val btnSign: Button = rootView.findViewById(R.id.btnLogin)
        btnSign.setOnClickListener { sign() }
        val tvBack: View = rootView.findViewById(R.id.tvBack)
        tvBack.setOnClickListener { dismiss() }
        etPhone = rootView.findViewById<View>(R.id.et_phone) as EditText
        etCode = rootView.findViewById<View>(R.id.et_code) as EditText
        tvSendCode = rootView.findViewById<View>(R.id.tv_send_code) as TextView
        tvSendCode.setOnClickListener { sendCode() }
        etPhone.addTextChangedListener(this)
        // Copies the "wechat" profile value to the clipboard; the same value fills the service
        // text below when the UI is not English.
        rootView.findViewById<View>(R.id.tv_copy).setOnClickListener {
            val clipboardManager = context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("Label", LeftPreference.getCustomAppProfile("wechat"))
            clipboardManager.setPrimaryClip(clipData)
        }
        if (!isEnglish) {
            (rootView.findViewById<View>(R.id.tv_login_wechat) as TextView).text =
                resources.getString(R.string.login_service_info, LeftPreference.getCustomAppProfile("wechat"))
        }
        etPassword = rootView.findViewById<View>(R.id.et_password) as EditText
        val iveye: ImageView = rootView.findViewById<View>(R.id.iv_eye) as ImageView
        iveye.setOnClickListener {
            // Compares against the shared PasswordTransformationMethod instance: if it is masked,
            // the password is shown and the open-eye icon set; otherwise masking is restored.
            if (etPassword.transformationMethod == PasswordTransformationMethod.getInstance()) {
                etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                iveye.setImageResource(R.mipmap.ic_eye_open)
            } else {
                iveye.setImageResource(R.mipmap.ic_email_eye)
                etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        initLicenses()
        return rootView
    }

    private fun hideShowKeyboard() {
        // Hides the soft keyboard for this fragment's view, and only when the input method is
        // active.
        val imm = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            view?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }
        }
    }

    /**
     * Turns the two agreement titles inside the licenses string into underlined blue links that
     * close the dialog and open the matching web page.
     */
    private fun initLicenses() {
        val tvLicenses = rootView.findViewById<TextView>(R.id.tv_licenses)
        val message = getString(R.string.login_licenses)
        var specialStr: String
        val spanStr = SpannableStringBuilder(message)
        try {
            specialStr = if (isEnglish) "《User Agreement》" else "《用户协议》"
            var start = message.indexOf(specialStr, 0, false)
            if (start != -1) {
                // The added length is the marker's own length: "《User Agreement》" has 16
                // characters and "《用户协议》" has 6, so the span covers the whole title, brackets
                // included.
                val end = start + if (isEnglish) 16 else 6
                // 设置点击事件
                spanStr.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        dismiss()
                        (activity as LauncherActivity).start(
                            WebDelegate.newInstance(
                                getString(R.string.user_licenses),
                                "http://web.example/web/#/h5agreement"
                            )
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor("#ff5791ec")
                        ds.isUnderlineText = true
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            specialStr = if (isEnglish) "《Privacy Agreement》" else "《隐私协议》"
            start = message.indexOf(specialStr, 0, false)
            // 19 is the length of "《Privacy Agreement》". end is worked out before the -1 check but
            // is only used when the marker was found.
            val end: Int = start + if (isEnglish) 19 else 6
            if (start != -1) {
                // 设置点击事件
                spanStr.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        dismiss()
                        (activity as LauncherActivity).start(
                            WebDelegate.newInstance(
                                getString(R.string.privacy_licenses),
                                "http://web.example/web/#/h5privacy"
                            )
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = Color.parseColor("#ff5791ec")
                        ds.isUnderlineText = true
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
        }
        // Any exception above is swallowed, so the text is still set, keeping whatever spans were
        // already applied.
        tvLicenses.text = spanStr
        // LinkMovementMethod is what makes the ClickableSpans respond to taps, and the transparent
        // highlight stops a colored flash on tap.
        tvLicenses.movementMethod = LinkMovementMethod.getInstance()
        tvLicenses.highlightColor = Color.TRANSPARENT
    }

    /**
     * selectLanguage 0 follows the system locale, which counts as English unless its country is
     * CN; 2 forces English; any other value means Chinese.
     */
    val isEnglish: Boolean
        get() {
            return when (SPUtil.getInstance(context).selectLanguage) {
                0 -> LocalManageUtil.getSystemLocale(context).country != "CN"
                2 -> true
                else -> false
            }
        }

    private fun sign() {
        // Removing before adding keeps a single registration of the color watcher, however many
        // times sign runs.
        etPhone.removeTextChangedListener(phoneColorWatcher)
        etPhone.addTextChangedListener(phoneColorWatcher)
        val phone = etPhone.text
        val code = etCode.text
        val password = etPassword.text
        // Checks run in the order phone, code, password; the first empty one shows its toast and
        // stops before any request.
        if (phone!!.isEmpty()) {
            Toast.makeText(context, R.string.input_phone_hint, Toast.LENGTH_LONG).show()
            return
        }
        if (code!!.isEmpty()) {
            Toast.makeText(context, R.string.input_code_hint, Toast.LENGTH_LONG).show()
            return
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(context, "The password cannot be empty", Toast.LENGTH_LONG).show()
            return
        }
        RestClient.builder()
            .url("verify/user/verify-by-mobile")
            .params("mobile", phone)
            .params("verify_code", code)
            .params("code_type", "register")
            .params("__deviceid", LeftPreference.getCustomAppProfile("imei"))
            .loader(mContext)
            .success { s ->
                val registerResult: LoginResult = Gson().fromJson(s, LoginResult::class.java)
                // A null context means the fragment is detached by the time the response arrives,
                // so the result is ignored.
                val ctx: Context? = context
                if (ctx != null) {
                    if (registerResult.code == 200) {
                        // On code 200 the phone and password are saved to preferences and also
                        // carried forward in a fresh UserInfo to the profile-editing screen.
                        SharedPreferencesUtils(ctx).phone_sign = phone.toString()
                        SharedPreferencesUtils(ctx).password_sign = password.toString()
                        val mUserInfo: UserInfo = UserInfo()
                        mUserInfo.mobile = phone.toString()
                        mUserInfo.password = password.toString()
                        dismiss()
                        (activity as LauncherActivity).start(
                            LoginEditInfoFragment.newInstance(mUserInfo),
                            ISupportFragment.SINGLETOP
                        )
                    } else if (registerResult.code == 30217) {
                        dismiss()
                    }
                }
            }
            .buildWithSig()
            .post()
    }

    /**
     * Sends login statistics, but only while the fragment still has a context.
     */
    private fun eventLogin() {
        if (context != null) {
            StatisticsUtils.uploadLoginInfo(context)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Enables the send label only when the phone field has text and no countdown is running.
     */
    override fun afterTextChanged(s: Editable?) {
        tvSendCode.isEnabled = s!!.isNotEmpty() && !counting
    }

    private fun sendCode() {
        val phone = etPhone.text
        if (phone!!.isEmpty()) {
            Toast.makeText(context, "请填写手机号码", Toast.LENGTH_LONG).show()
            return
        }
        RestClient.builder()
            .url("sms/verify-code")
            .params("mobile", phone)
            .params("code_type", "register")
            .loader(mContext)
            .success { s ->
                val registerResult = Gson().fromJson(s, BaseCodeBean::class.java)
                // The view check skips starting the timer once the view is destroyed. Cancelling
                // first makes a second successful send restart the countdown at 60 s rather than
                // run two timers.
                if (registerResult.code == 200 && view != null) {
                    mtTimer.cancel()
                    counting = true
                    mtTimer.start()
                }
            }
            .buildWithSig()
            .post()
    }

    /**
     * True from show until dismiss or onDestroyView.
     */
    var showing = false
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        showing = true
    }

    /**
     * Clears the phone and code fields so the next show starts blank; the password field keeps its
     * text.
     */
    override fun dismiss() {
        super.dismiss()
        showing = false
        etPhone.setText("")
        etCode.setText("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        showing = false
        // Stops the countdown so onTick and onFinish never write to destroyed views, and resets
        // counting for the next view.
        mtTimer.cancel()
        counting = false
    }

    companion object {
        @JvmStatic
        fun newInstance(): SignByPhoneFragment {
            return SignByPhoneFragment()
        }
    }
}
