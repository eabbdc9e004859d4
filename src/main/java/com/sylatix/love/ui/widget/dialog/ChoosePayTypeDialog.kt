/*
 * Dialog with the transparent style whose content is the payment-type layout, inflated in
 * onCreate.
 */
package com.sylatix.love.ui.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View

import com.sylatix.love.R

class ChoosePayTypeDialog(context: Context) :
    Dialog(context, R.style.TransparentDialog) {

    /**
     * Set only in onCreate, so reading it before the dialog is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = View.inflate(context, R.layout.dialog_payment_type_choose, null)
        setContentView(rootView)
    }
}
