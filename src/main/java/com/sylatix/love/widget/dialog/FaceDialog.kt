/*
 * Shows a single-button notice in a transparent-styled dialog. Tapping the button calls the
 * listener first and then dismisses the dialog.
 */
package com.sylatix.love.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button

import com.sylatix.love.R

/**
 * 多次人脸识别失败，提示弹窗
 */
class FaceDialog(context: Context, private val listener: IFaceDialogListener) :
    Dialog(context, R.style.TransparentDialog) {

    /**
     * Outside-touch cancellation is not set, so Dialog and theme defaults apply.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(context, R.layout.dialog_face_tip, null)
        setContentView(view)

        view.findViewById<Button>(R.id.btn_ok).setOnClickListener {
            listener.onClick()
            dismiss()
        }
    }
}
