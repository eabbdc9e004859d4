/*
 * Shows a bottom-anchored login dialog that checks an email and password and posts them to the
 * login endpoint through RestClient. On an accepted response, Gson parses the body, and the user
 * fields are written into SharedPreferencesUtils. The sign-in state is then set, a login statistic
 * is uploaded, and the launcher activity moves to MainDelegate. The dialog registers with the
 * default EventBus when its view is built and unregisters on dismissal, so a
 * DismissLoginDialogEvent closes it while it is open. The showing and logging flags carry state
 * across show, dismiss and the request callbacks.
 */
package com.sylatix.love.delegates.login

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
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
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.renrivik.jo3.core.app.AccountManager
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.IError
import com.renrivik.jo3.core.net.callback.IFailure
import com.renrivik.jo3.core.net.callback.ISuccess
import com.renrivik.jo3.core.util.LeftPreference
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.activity.LauncherActivity
import com.sylatix.love.bean.DismissLoginDialogEvent
import com.sylatix.love.bean.result.LoginResult
import com.sylatix.love.common.utils.DisplayUtil
import com.sylatix.love.delegates.main.MainDelegate
import com.sylatix.love.util.GenderUtils
import com.sylatix.love.util.SharedPreferencesUtils
import com.sylatix.love.util.StatisticsUtils

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginByEmailFragment : DialogFragment() {
    private var mContext: Context? = null
    lateinit var rootView: View
    private lateinit var etEmail : EditText
    private lateinit var etPassword : EditText
    /**
     * True from the moment a login request is sent until its success, error or failure callback
     * clears it.
     */
    private var logging = false
    /**
     * Public so callers can check whether the dialog is up; show sets it, and dismiss or
     * onDestroyView clears it.
     */
    var showing = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registration happens here and unregistration happens in onDismiss, so the event
        // subscription lasts only as long as the dialog.
        EventBus.getDefault().register(this)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The 30dp top padding on the decor view leaves room above the content, which fills the
        // width at the bottom of the screen.
        dialog?.window?.decorView?.setPadding(0, DisplayUtil.dp2px(mContext!!, 30f), 0, 0)
        val window = dialog!!.window

        val params = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        params.windowAnimations = R.style.BottomDialogAnimation
        window.attributes = params
        window.setBackgroundDrawableResource(android.R.color.transparent)

        // The view is inflated with no parent, so the window layout params set above decide its
        // size and placement.
        rootView = inflater.inflate(R.layout.fragment_login_input_email, null)
        val animation = AnimationUtils.loadAnimation(mContext,
            R.anim.slide_in_bottom
        )
        rootView.startAnimation(animation)
        rootView.findViewById<Button>(R.id.btnLogin).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                login()
            }
        })
        rootView.findViewById<View>(R.id.iv_close).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // The keyboard is hidden while the view and its window token still exist, which is
                // before dismiss tears them down.
                hideShowKeyboard()
                dismiss()
            }
        })
        rootView.findViewById<View>(R.id.tv_sign_up).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                hideShowKeyboard()
                (activity as LauncherActivity).start(SignUpByEmailDelegate(), 1)
                dismiss()
            }
        })
        rootView.findViewById<View>(R.id.tv_forget).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                hideShowKeyboard()
                (activity as LauncherActivity).start(ResetPasswordByEmailDelegate(), 1)
                dismiss()
            }
        })
        // When the password field uses the shared masking instance, this switches it to plain text
        // and shows the open-eye icon. Any other transformation switches it back to masked. The
        // views are looked up through the fragment's view, which is rootView once onCreateView has
        // returned.
        rootView.findViewById<View>(R.id.ll_eye).setOnClickListener {
            if (view!!.findViewById<EditText>(R.id.et_password).transformationMethod == PasswordTransformationMethod.getInstance()) {
                view!!.findViewById<EditText>(R.id.et_password).transformationMethod = HideReturnsTransformationMethod.getInstance()
                view!!.findViewById<ImageView>(R.id.iv_eye).setImageResource(R.mipmap.ic_eye_open)
            } else {
                view!!.findViewById<ImageView>(R.id.iv_eye).setImageResource(R.mipmap.ic_email_eye)
                view!!.findViewById<EditText>(R.id.et_password).transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }
        etEmail = rootView.findViewById(R.id.et_email)
        etPassword = rootView.findViewById(R.id.et_password)

        return rootView
    }

    /**
     * Hides the soft keyboard for this fragment's window. It does nothing when the input method is
     * inactive or the view is already gone.
     */
    private fun hideShowKeyboard() {
        val imm =  activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            view?.let {
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
    }

    /**
     * Validates the input, then sends at most one login request at a time. Validation failures
     * show a toast and return before the logging flag is touched.
     */
    private fun login() {
        val email = etEmail.text
        val password = etPassword.text
        // The same hint toast is shown for an empty address and for one that GenderUtils.isEmail
        // rejects.
        if (email!!.isEmpty()) {
            Toast.makeText(context, R.string.input_email_hint, Toast.LENGTH_LONG).show()
            return
        } else if (!GenderUtils.isEmail(email.toString())) {
            Toast.makeText(context, R.string.input_email_hint, Toast.LENGTH_LONG).show()
            return
        }

        if (password!!.isEmpty()) {
            Toast.makeText(context, R.string.input_password_hint, Toast.LENGTH_LONG).show()
            return
        }
        // A second tap while a request is in flight returns here without sending anything.
        if (logging) {
            logging = true
            return
        }
        // Guards against sending a second request while one is in flight
        logging = true
        // Sends the form fields and the stored "imei" profile value as a signed POST, with a
        // loading indicator tied to the host context.
        RestClient.builder()
                .url("register/user/login-by-mail")
                .params("email", email)
                .params("password", password)
                .params("__deviceid", LeftPreference.getCustomAppProfile("imei"))
                .loader(mContext!!)
                .success(object : ISuccess {
                    override fun onSuccess(response: String) {
                        // If the fragment has already detached, context is null and the whole
                        // block is skipped, so logging stays true for this instance.
                        val info = Gson().fromJson(response, LoginResult::class.java)
                        context?.let { context ->
                            logging = false
                            // Only these two codes count as success. Any other code clears logging
                            // but leaves the dialog open with no message.
                            if (info.code == 200 || info.code == 20201) {
                                info.data!!.let {
                                    // Each field is written through a fresh SharedPreferencesUtils
                                    // instance built on the same context.
                                    SharedPreferencesUtils(context).token = it.token
                                    SharedPreferencesUtils(context).userid = it.userid
                                    SharedPreferencesUtils(context).username = it.username
                                    SharedPreferencesUtils(context).face = it.face
                                    SharedPreferencesUtils(context).im_name = it.im_name
                                    SharedPreferencesUtils(context).im_pwd = it.im_pwd
                                    SharedPreferencesUtils(context).age = it.age
                                    SharedPreferencesUtils(context).sex = it.sex
                                    SharedPreferencesUtils(context).status = it.status
                                    SharedPreferencesUtils(context).set_auth(it.is_auth)
                                    SharedPreferencesUtils(context).set_video(it.is_video)
                                    SharedPreferencesUtils(context).set_block(it.is_block)
                                    SharedPreferencesUtils(context).set_face(it.is_face)
                                    SharedPreferencesUtils(context).set_member(it.is_member)
                                }

                                // The sign state is set before the statistics upload and the
                                // navigation, so code run by MainDelegate sees the user as signed
                                // in.
                                AccountManager.setSignState(true)
                                eventLogin()
                                dismiss()
                                (activity as LauncherActivity).start(MainDelegate(), 1)
                            }
                        }
                    }
                })
                .error(object : IError {
                    // Only the in-flight flag is reset, so the user can tap login again.
                    override fun onError(code: Int, msg: String) {
                        logging = false
                    }
                })
                .failure(object : IFailure {
                    // A transport failure is handled the same way as an error: the flag is cleared
                    // so another attempt is allowed.
                    override fun onFailure() {
                        logging = false
                    }
                })
                .buildWithSig()
                .post()
    }

    /**
     * Uploads the login statistic only while the fragment still has a context.
     */
    private fun eventLogin() {
            if (context != null) {
            StatisticsUtils.uploadLoginInfo(context)
        }
    }

    /**
     * Lets other screens close this dialog by posting DismissLoginDialogEvent, delivered on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiverCodeEvent(event: DismissLoginDialogEvent) {
        dismiss()
    }

    /**
     * This pairs with the register call in onCreateView.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBus.getDefault().unregister(this)
    }

    /**
     * The flag is set after the transaction is queued, so it can be true before the view exists.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        showing = true
    }

    /**
     * Clears both fields so a reused instance opens empty. This uses etEmail and etPassword, which
     * are first assigned in onCreateView.
     */
    override fun dismiss() {
        super.dismiss()
        showing = false
        etEmail.setText("")
        etPassword.setText("")
    }

    /**
     * Also clears the flag when the view is destroyed without dismiss being called.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        showing = false
    }

    /**
     * The factory returns a new instance with no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(): LoginByEmailFragment {
            return LoginByEmailFragment()
        }
    }
}
