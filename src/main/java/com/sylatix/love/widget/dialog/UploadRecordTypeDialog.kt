/*
 * Shows a full-screen dialog without a title that offers two choices; each choice reports a number
 * to IRecordTypeListener and then closes the dialog.
 */
package com.sylatix.love.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.sylatix.love.R

class UploadRecordTypeDialog(context: Context,private val listener:IRecordTypeListener) : Dialog(context, R.style.TransparentDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(context, R.layout.dialog_video_upload_choose, null)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(view)
        val window = this.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        // The user must pick one of the two options; a touch outside does not close it.
        this.setCanceledOnTouchOutside(false)

        // tv_show reports 1 and tv_shenhe reports 2; the listener runs before dismiss.
        view.findViewById<TextView>(R.id.tv_show).setOnClickListener { listener.onType(1);dismiss()}
        view.findViewById<TextView>(R.id.tv_shenhe).setOnClickListener { listener.onType(2);dismiss() }
    }

}
