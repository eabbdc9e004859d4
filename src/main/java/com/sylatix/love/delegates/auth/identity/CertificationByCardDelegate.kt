/*
 * Collects a real name and an ID number, checks them locally and posts them to the identity
 * endpoint. A reply with code 200 opens AuthSuccessDialog. Tapping that dialog posts an
 * AuthFinishEvent on the default EventBus and then leaves the page, so subscribers learn that
 * authentication has finished.
 */
package com.sylatix.love.delegates.auth.identity

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.renrivik.jo3.core.net.RestClient
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.AuthFinishEvent
import com.sylatix.love.bean.result.BaseResult
import com.sylatix.love.util.GenderUtils
import com.sylatix.love.widget.dialog.AuthSuccessDialog
import com.sylatix.love.widget.dialog.IAuthDialogListener

import kotlinx.android.synthetic.main.fragment_auth_identity_by_card.view.*

import org.greenrobot.eventbus.EventBus

class CertificationByCardDelegate : LeftDelegate() {

    override fun setLayout(): Any {
        return R.layout.fragment_auth_identity_by_card
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view!!.iv_back.setOnClickListener {
            _mActivity.onBackPressed()
        }
        view!!.btn_commit.setOnClickListener {
            commit()
        }

    }

    /**
     * The checks run in order and stop at the first failure: an empty name, then an empty ID
     * number, then GenderUtils.isIDNumber on the trimmed number. Each failure shows its own toast
     * and sends no request.
     */
    private fun commit() {
        val name = view!!.edit_name.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            toast(R.string.cer_card_input_realname)
            return
        }

        val idCard = view!!.edit_num.text.toString().trim()
        if (TextUtils.isEmpty(idCard)) {
            toast(R.string.cer_card_input_hint)
            return
        }

        if (!GenderUtils.isIDNumber(idCard)) {
            toast(R.string.cer_card_input_error_hint)
            return
        }

        // Both values are sent trimmed, exactly as they passed the checks.
        val params = HashMap<String, Any>()
        params["name"] = name
        params["id_number"] = idCard

        RestClient.builder()
                .url("my/add-baidu-auth")
                .loader(activity)
                .params(params)
                .success {
                    val baseResult = Gson().fromJson(it, BaseResult::class.java)
                    // Only code 200 opens the success dialog; any other code leaves the form
                    // unchanged.
                    if (baseResult.code == 200) {
                        // The dialog needs a context, so it is skipped when the fragment has none.
                        context?.let {
                            val dialog = AuthSuccessDialog(it, object : IAuthDialogListener {
                                override fun onClick() {
                                    //发送认证完成事件
                                    EventBus.getDefault().post(AuthFinishEvent())
                                    // The event is posted before the page is left, so listeners
                                    // receive it even though this fragment then goes away.
                                    _mActivity.onBackPressed()
                                }
                            })
                            dialog.show()
                        }
                    }
                }.buildWithSig()
                .post()
    }

    companion object {
        /**
         * 跳转认证页面
         */
        @JvmStatic
        fun newInstance(): CertificationByCardDelegate {
            return CertificationByCardDelegate()
        }
    }
}
