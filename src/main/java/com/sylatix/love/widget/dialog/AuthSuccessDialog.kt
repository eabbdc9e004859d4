/*
 * Shows a one-button notice in a transparent-styled dialog that ignores outside touches. Its OK
 * button calls the listener and then dismisses the dialog.
 */
package com.sylatix.love.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.sylatix.love.R

class AuthSuccessDialog(context: Context, private val listener: IAuthDialogListener) :
    Dialog(context, R.style.TransparentDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(context, R.layout.dialog_auth_tip, null)
        setContentView(view)

        // Here the listener runs before dismiss, so the callback sees the dialog still showing.
        view.findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            listener.onClick()
            dismiss()
        }

        setCanceledOnTouchOutside(false)
    }
}
