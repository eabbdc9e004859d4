/*
 * Bottom dialog for a long-pressed album photo with view, delete and cancel buttons. View and
 * delete call the listener before dismissing, and cancel only dismisses. The window is set to full
 * width and content height, anchored to the bottom, with BottomDialogAnimation.
 */
package com.sylatix.love.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.sylatix.love.R

/**
 * 相册照片长按操作弹出框
 */
class PhotoHandlerDialog(context: Context, private val listener: IPhotoHandlerListener) :
    Dialog(context, R.style.TransparentDialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must be called before setContentView, or Dialog throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(View.inflate(context, R.layout.dialog_handler_photo, null))
        val dialogWindow = window
        dialogWindow?.decorView?.setPadding(0, 0, 0, 0)
        val lp = dialogWindow!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        lp.windowAnimations = R.style.BottomDialogAnimation

        // These Dialog.findViewById lookups search the content set above, so they need
        // setContentView to have run first.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            this.dismiss()
        }
        findViewById<TextView>(R.id.tv_view).setOnClickListener {
            listener.onView()
            this.dismiss()
        }
        findViewById<TextView>(R.id.tv_delete).setOnClickListener {
            listener.onDelete()
            this.dismiss()
        }
    }

    /**
     * Implemented by the caller. Each tap fires one method before the dialog closes.
     */
    interface IPhotoHandlerListener {
        fun onView()
        fun onDelete()
    }
}
