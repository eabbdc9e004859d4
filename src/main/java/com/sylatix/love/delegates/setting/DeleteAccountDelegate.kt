/*
 * Runs the account-deletion screen, where the user picks one of eight reasons and confirms in a
 * dialog. The chosen reason's text is kept in the public content field, which DeleteDialogListener
 * sends to the server. Confirming leads to a success callback that calls logout here, and logout
 * tears down the local session. The reason rows and the delete button are wired in
 * onActivityCreated, after the view exists. The dialog is created on first use and then reused.
 */
package com.sylatix.love.delegates.setting

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrivik.jo3.core.app.AccountManager
import com.renrivik.jo3.core.util.LeftPreference
import com.hyphenate.chat.EMClient
import com.sylatix.love.R
import com.sylatix.love.activity.LauncherActivity
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.util.SharedPreferencesUtils
import com.sylatix.love.widget.dialog.DeleteAccountDialog

class DeleteAccountDelegate: LeftDelegate(){

    private var dialog: DeleteAccountDialog? = null
    /**
     * The text of the selected reason, read by DeleteDialogListener as the "content" request
     * parameter. It is overwritten on every row tap.
     */
    var content: String = ""

    override fun setLayout(): Any {
        return R.layout.fragment_setting_delete_account
    }

    /**
     * Left empty because every view is looked up through requireView() in onActivityCreated
     * instead.
     */
    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            _mActivity.onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.delete_account)

        //初始值取第一个原因
        var reason = requireView().findViewById<TextView>(R.id.tv_reason1)
        // Because of this default, confirming without tapping any row still sends reason 1's text,
        // even though no checkbox has been set by this code.
        content = reason.text.toString()

        // Each of the eight row handlers follows the same order: clear every box, tick its own
        // box, then copy its label into content. This keeps exactly one box ticked and makes
        // content match it. A new reason row needs a matching line added to refreshCheckbox.
        requireView().findViewById<RelativeLayout>(R.id.layout_reason1).setOnClickListener {
            refreshCheckbox()
            requireView().findViewById<CheckBox>(R.id.cb_reason1).isChecked = true
            reason = requireView().findViewById<TextView>(R.id.tv_reason1)
            content = reason.text.toString()
        }

        requireView().findViewById<RelativeLayout>(R.id.layout_reason2).setOnClickListener {
            refreshCheckbox()
            requireView().findViewById<CheckBox>(R.id.cb_reason2).isChecked = true
            reason = requireView().findViewById<TextView>(R.id.tv_reason2)
            content = reason.text.toString()
        }

        requireView().findViewById<RelativeLayout>(R.id.layout_reason3).setOnClickListener {
            refreshCheckbox()
            requireView().findViewById<CheckBox>(R.id.cb_reason3).isChecked = true
            reason = requireView().findViewById<TextView>(R.id.tv_reason3)
            content = reason.text.toString()
        }

        requireView().findViewById<RelativeLayout>(R.id.layout_reason4).setOnClickListener {
            refreshCheckbox()
            requireView().findViewById<CheckBox>(R.id.cb_reason4).isChecked = true
            reason = requireView().findViewById<TextView>(R.id.tv_reason4)
            content = reason.text.toString()
        }

        requireView().findViewById<RelativeLayout>(R.id.layout_reason5).setOnClickListener {
            refreshCheckbox()
            requireView().findViewById<CheckBox>(R.id.cb_reason5).isChecked = true
            reason = requireView().findViewById<TextView>(R.id.tv_reason5)
            content = reason.text.toString()
        }

        requireView().findViewById<RelativeLayout>(R.id.layout_reason6).setOnClickListener {
            refreshCheckbox()
            requireView().findViewById<CheckBox>(R.id.cb_reason6).isChecked = true
            reason = requireView().findViewById<TextView>(R.id.tv_reason6)
            content = reason.text.toString()
        }

        requireView().findViewById<RelativeLayout>(R.id.layout_reason7).setOnClickListener {
            refreshCheckbox()
            requireView().findViewById<CheckBox>(R.id.cb_reason7).isChecked = true
            reason = requireView().findViewById<TextView>(R.id.tv_reason7)
            content = reason.text.toString()
        }

        requireView().findViewById<RelativeLayout>(R.id.layout_reason8).setOnClickListener {
            refreshCheckbox()
            requireView().findViewById<CheckBox>(R.id.cb_reason8).isChecked = true
            reason = requireView().findViewById<TextView>(R.id.tv_reason8)
            content = reason.text.toString()
        }

        requireView().findViewById<Button>(R.id.btn_delete).setOnClickListener {
            showDeleteDialog()
        }
    }

    /**
     * 所有checkbox置成false
     */
    private fun refreshCheckbox(){
        requireView().findViewById<CheckBox>(R.id.cb_reason1).isChecked = false
        requireView().findViewById<CheckBox>(R.id.cb_reason2).isChecked = false
        requireView().findViewById<CheckBox>(R.id.cb_reason3).isChecked = false
        requireView().findViewById<CheckBox>(R.id.cb_reason4).isChecked = false
        requireView().findViewById<CheckBox>(R.id.cb_reason5).isChecked = false
        requireView().findViewById<CheckBox>(R.id.cb_reason6).isChecked = false
        requireView().findViewById<CheckBox>(R.id.cb_reason7).isChecked = false
        requireView().findViewById<CheckBox>(R.id.cb_reason8).isChecked = false
    }

    private fun showDeleteDialog(){

        // If the fragment is detached, context is null and tapping delete does nothing.
        context?.let {
            // The dialog and its listener are built once and reused on later taps. The listener
            // keeps a reference to this delegate so it can read content and call logout.
            if (dialog == null){
                val listener = DeleteDialogListener(this)
                dialog = DeleteAccountDialog(it,listener)
            }
            dialog!!.show()
        }
    }


    /**
     * 退出登录操作
     */
    internal fun logout() {
        SharedPreferencesUtils(_mActivity as Context).clear()

        LeftPreference.clerCusttomAppProfile()

        AccountManager.setSignState(false)

        //退出环信登录
        EMClient.getInstance().logout(true, LogoutCallBack())

        // Restarts the launcher with the "login" argument.
        LauncherActivity.reStart(_mActivity as Context, "login")

    }

    /**
     * newInstance only calls the no-argument constructor and passes no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(): DeleteAccountDelegate {
            return DeleteAccountDelegate()
        }
    }

}
