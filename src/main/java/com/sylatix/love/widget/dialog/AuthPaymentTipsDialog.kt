/*
 * Shows a fixed tips layout in a transparent-styled dialog that outside touches cannot close. Only
 * the cancel button reports back through the listener, while confirm just closes the dialog.
 */
package com.sylatix.love.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.sylatix.love.R

/**
 * 人脸认证--退出验证提示
 */
class AuthPaymentTipsDialog(context: Context, private val listener: IPaymentTipsDialogListener) :
    Dialog(context, R.style.TransparentDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(context, R.layout.dialog_tips, null)
        setContentView(view)

        val btnCancel: TextView = view.findViewById(R.id.btn_cancel)
        // The dialog is dismissed first and the listener is called after that.
        btnCancel.setOnClickListener {
            dismiss()
            listener.onClick()
        }
        view.findViewById<TextView>(R.id.btn_confirm).setOnClickListener {
            dismiss()
        }
        setCanceledOnTouchOutside(false)
    }


}
