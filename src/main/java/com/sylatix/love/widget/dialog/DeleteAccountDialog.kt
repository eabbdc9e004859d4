/*
 * Asks the user to confirm account deletion in a transparent-styled dialog. The sure button calls
 * the listener and then dismisses the dialog, and cancel only dismisses it.
 */
package com.sylatix.love.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.sylatix.love.R

/**
 * 注销账号
 */
class DeleteAccountDialog(context: Context, private val listener: IDeleteAccountDialogListener) :
    Dialog(context, R.style.TransparentDialog) {

    /**
     * No outside-touch setting is made here, so that behaviour is left to the theme and Dialog
     * defaults.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(context, R.layout.dialog_tips_delete_acount, null)
        setContentView(view)

        view.findViewById<TextView>(R.id.btn_sure).setOnClickListener {
            listener.onClick()
            dismiss()
        }

        view.findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
           dismiss()
        }
    }
}
