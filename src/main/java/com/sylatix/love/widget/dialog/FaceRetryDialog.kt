/*
 * Offers two ways forward in a transparent-styled dialog. Each button calls the matching listener
 * method, onRetry or onArtificial, then dismisses the dialog, so each tap reports exactly one
 * choice.
 */
package com.sylatix.love.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button

import com.sylatix.love.R

class FaceRetryDialog(context: Context, private val listener: IFaceRetryDialogListener) :
    Dialog(context, R.style.TransparentDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val view = View.inflate(context, R.layout.dialog_face_retry_tip, null)
        setContentView(view)

        //重新人脸识别
        view.findViewById<Button>(R.id.btn_retry).setOnClickListener {
            listener.onRetry()
            dismiss()
        }

        //人工审核
        view.findViewById<Button>(R.id.btn_artificial).setOnClickListener {
            listener.onArtificial()
            dismiss()
        }
    }
}
