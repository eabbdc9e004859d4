/*
 * A phone verification screen that sends an SMS code and then submits the phone number with that
 * code. sendCode checks that the number is present and valid for GenderUtils.isMobile. It then
 * requests a code of type "binding" along with a stored device id, and on code 200 runs a
 * 60-second countdown on the send button. commit checks only that the phone and code fields are
 * non-empty and posts them to "my/add-mobile". On success a dialog appears, and its click posts
 * AuthFinishEvent on the default EventBus before navigating back. The two requests share only the
 * on-screen fields and the "binding" code type.
 */
package com.sylatix.love.delegates.auth.identity

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.ISuccess
import com.renrivik.jo3.core.util.LeftPreference
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.AuthFinishEvent
import com.sylatix.love.bean.result.BaseResult
import com.sylatix.love.util.GenderUtils
import com.sylatix.love.widget.dialog.AuthSuccessDialog
import com.sylatix.love.widget.dialog.IAuthDialogListener
import org.greenrobot.eventbus.EventBus

/**
 * 认证方式手机实名制
 */
class CertificationByPhoneDelegate : LeftDelegate() {
    override fun setLayout(): Any {
        return R.layout.fragment_auth_identity_by_phone
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {}
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ImageView>(R.id.iv_back)
            .setOnClickListener { _mActivity.onBackPressed() }
        requireView().findViewById<Button>(R.id.btn_commit).setOnClickListener { commit() }
        requireView().findViewById<TextView>(R.id.tv_send_code).setOnClickListener { sendCode() }
    }

    /**
     * 发送验证码
     */
    private fun sendCode() {
        val phone = requireView().findViewById<EditText>(R.id.et_phone).text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.input_phone_hint)
            return
        }
        if (!GenderUtils.isMobile(phone)) {
            toast(R.string.cer_phone_intro)
            return
        }
        val params: MutableMap<String, Any> = HashMap()
        params["mobile"] = phone
        // The device id is read from the app profile under the key "imei" and sent as
        // "__deviceid".
        val deviceId: String = LeftPreference.getCustomAppProfile("imei")
        params["__deviceid"] = deviceId
        params["code_type"] = "binding"
        RestClient.builder()
            .url("sms/verify-code")
            .loader(context)
            .params(params)
            .success(object : ISuccess {
                override fun onSuccess(response: String?) {
                    val result = Gson().fromJson(response, BaseResult::class.java)
                    // Any other response code leaves the button unchanged, so the user can tap it
                    // again at once.
                    if (result.code == 200) {
                        // Runs for 60000 ms with 1000 ms ticks. The label shows whole seconds left
                        // by integer division, so 45300 ms left displays "45 s". The button is
                        // disabled on each tick, so further taps cannot start another request
                        // while it runs.
                        object : CountDownTimer(60000, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                // The timer is never cancelled, so this null check keeps ticks
                                // after the view is destroyed from reaching requireView, which
                                // would throw.
                                if (view?.findViewById<TextView>(R.id.tv_send_code) != null) {
                                    requireView().findViewById<TextView>(R.id.tv_send_code).text =
                                        "${millisUntilFinished / 1000} s"
                                    requireView().findViewById<TextView>(R.id.tv_send_code).isEnabled =
                                        false
                                    requireView().findViewById<TextView>(R.id.tv_send_code)
                                        .setTextColor(Color.parseColor("#ffcccccc"))
                                }
                            }

                            override fun onFinish() {
                                // The same guard applies at the end. When it passes, the button is
                                // re-enabled with the resend label and its color is restored.
                                if (view?.findViewById<TextView>(R.id.tv_send_code) != null) {
                                    requireView().findViewById<TextView>(R.id.tv_send_code)
                                        .setText(R.string.resend_code)
                                    requireView().findViewById<TextView>(R.id.tv_send_code).isEnabled =
                                        true
                                    requireView().findViewById<TextView>(R.id.tv_send_code)
                                        .setTextColor(Color.parseColor("#ff5791ec"))
                                }
                            }
                        }.start()
                    }
                }
            })
            .buildWithSig()
            .post()
    }

    /**
     * 提交信息
     */
    private fun commit() {
        // commit does not repeat the isMobile check from sendCode; it only rejects an empty
        // number.
        val phone = requireView().findViewById<EditText>(R.id.et_phone).text.toString().trim()
        if (TextUtils.isEmpty(phone)) {
            toast(R.string.input_phone_hint)
            return
        }
        val code = requireView().findViewById<EditText>(R.id.et_code).text.toString().trim()
        if (TextUtils.isEmpty(code)) {
            toast(R.string.input_code_hint)
            return
        }
        val params: MutableMap<String, Any> = HashMap()
        params["mobile"] = phone
        params["yzm"] = code
        // Uses the same code type as the sendCode request that produced the code.
        params["code_type"] = "binding"
        RestClient.builder()
            .url("my/add-mobile")
            .loader(activity)
            .params(params)
            .success(object : ISuccess {
                override fun onSuccess(response: String?) {
                    val result: BaseResult<*> =
                        Gson().fromJson(response, BaseResult::class.java)
                    // A non-200 result shows nothing and keeps the user on this screen.
                    if (result.code == 200) {
                        context?.apply {
                            AuthSuccessDialog(this, object : IAuthDialogListener {
                                override fun onClick() {
                                    // The event is posted before onBackPressed, while the fragment
                                    // is still attached.
                                    EventBus.getDefault().post(AuthFinishEvent())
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

    companion object {
        @JvmStatic
        fun newInstance(): CertificationByPhoneDelegate {
            return CertificationByPhoneDelegate()
        }
    }
}
