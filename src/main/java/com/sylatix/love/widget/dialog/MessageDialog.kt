/*
 * Abstract dialog that inflates the layout it is given, then lets a subclass fill it in through
 * convert and a Holder. When convert returns true, a tap anywhere on the root view dismisses the
 * dialog. Outside touches never cancel it.
 */
package com.sylatix.love.widget.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes

import com.sylatix.love.R

abstract class MessageDialog(context: Activity, private val layoutId: Int) :
    Dialog(context, R.style.TransparentDialog) {

    private lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.rootView = View.inflate(context, layoutId, null)
        setContentView(rootView)
        setCanceledOnTouchOutside(false)
        // convert runs inside onCreate, so views are bound when the dialog is first shown, and its
        // return value alone decides tap-to-dismiss.
        if (convert(Holder(rootView))) {
            rootView.setOnClickListener { dismiss() }
        }
    }

    protected abstract fun convert(holder: Holder): Boolean

    class Holder(private val rootView: View) {

        /**
         * The cast is unchecked because of erasure, so asking for the wrong view type fails only
         * where the caller uses the result as T.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : View> getView(@IdRes viewId: Int): T {
            val view: View = rootView.findViewById(viewId)
            return view as T
        }

        /**
         * Returns the same TextView so the caller can keep configuring it.
         */
        fun setText(@IdRes viewId: Int, str: String): TextView {
            return getView<TextView>(viewId).apply {
                this.text = str
            }
        }
    }

}
