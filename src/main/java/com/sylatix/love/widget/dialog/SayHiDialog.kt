/*
 * Shows a greeting dialog whose text comes from a signed POST to the hi/template endpoint. The
 * request is sent once when the dialog is created and again on each tap of the replace button. The
 * close, setting and send buttons each report to the ISayHiListener and then dismiss the dialog;
 * send passes on the text currently shown, trimmed. The request callback, the send button and
 * show(realTemp) all use tvTemp, which stays null until onCreate has run during the first show().
 */
package com.sylatix.love.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.ISuccess
import com.sylatix.love.R
import com.sylatix.love.common.utils.DisplayUtil

/**
 *  sayHi 弹窗
 */
class SayHiDialog(context: Context, private val listener: ISayHiListener) :
    Dialog(context, R.style.TransparentDialog) {
    var tvTemp: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(context, R.layout.dialog_say_hi, null)
        setContentView(view)
        setCanceledOnTouchOutside(false)
        val window = window
        // Insets the content 35dp from the left and right edges, so the full-width window set
        // below keeps side margins.
        window?.decorView?.setPadding(
            DisplayUtil.dp2px(context, 35f),
            0,
            DisplayUtil.dp2px(
                context,
                35f
            ),
            0
        )
        val layoutParams = window!!.attributes
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.CENTER
        tvTemp = view.findViewById(R.id.tv_temp)
        // Runs after tvTemp is bound, because the success callback writes into it with !!.
        requestData()
        view.findViewById<ImageView>(R.id.iv_close).setOnClickListener{
            listener.onClose()
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_setting).setOnClickListener {
            listener.onSetting()
            dismiss()
        }

        view.findViewById<TextView>(R.id.tv_send).setOnClickListener {
            listener.onSend(tvTemp?.text.toString().trim())
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_replace).setOnClickListener {
            requestData()
        }
    }

    private fun requestData() {
        RestClient.builder()
            .url("hi/template")
            .success(object : ISuccess{
                override fun onSuccess(response: String?) {
                    // The text changes only when the response has code 200 and a data object; any
                    // other response leaves the current text as it was.
                    val json = JSONObject.parseObject(response)
                    val code = json.getInteger("code")
                    if (code != null) {
                        if (code == 200){
                            val data = json.getJSONObject("data")
                            if (data != null){
                                tvTemp!!.text = data.getString("content")
                            }
                        }
                    }
                }
            })
            .buildWithSig()
            .post()
    }

    fun show(realTemp: String?) {
        // On the first call onCreate has not run yet, so tvTemp is null and realTemp is skipped;
        // the text then comes from the template request. A null or empty realTemp never replaces
        // the text.
        if (!TextUtils.isEmpty(realTemp) && tvTemp != null) {
            tvTemp!!.text = realTemp
        }
        show()
    }

}
