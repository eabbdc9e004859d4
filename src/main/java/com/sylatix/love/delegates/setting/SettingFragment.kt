/*
 * Builds the account settings screen, wiring the back arrow, title, version label, cache-size
 * label and each settings row once the activity exists. Most rows open another delegate through
 * start. The three agreement rows open WebDelegate with a title string and a page address.
 * Clearing the cache wipes it and then measures it again. Logout clears local stores, signs out of
 * the chat client and restarts the launcher. popupWindow is shared: showLanguageChooseDialog
 * creates it and onDestroyView dismisses it.
 */
package com.sylatix.love.delegates.setting

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.renrivik.jo3.core.app.AccountManager
import com.renrivik.jo3.core.util.DataCleanManager
import com.renrivik.jo3.core.util.LeftPreference
import com.renrivik.jo3.core.util.LocalManageUtil
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.sylatix.love.R
import com.sylatix.love.activity.LauncherActivity
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.common.utils.DisplayUtil
import com.sylatix.love.delegates.WebDelegate
import com.sylatix.love.util.GenderUtils
import com.sylatix.love.util.SharedPreferencesUtils

/**
 *setting
 */
class SettingFragment : LeftDelegate() {

    /**
     * Holds the last language popup created; it stays null until showLanguageChooseDialog runs,
     * and is dismissed when the view is destroyed so it does not outlive it.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Returns a layout resource id; the overridden signature takes Any.
     */
    override fun setLayout(): Any {
        return R.layout.fragment_setting
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Runs each time the fragment becomes visible again, so the status bar style is restored
        // after returning from a child screen.
        setStatusBarStyle(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (popupWindow != null) {
            popupWindow!!.dismiss()
        }
    }

    /**
     * All view wiring happens here because onBindView is empty; requireView() succeeds because the
     * view already exists by this callback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener { _mActivity.onBackPressed() }
        requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.account_setting)
        requireView().findViewById<TextView>(R.id.tvRight).setText(if (isEnglish()) R.string.lang_en else R.string.lang_cn)
        requireView().findViewById<TextView>(R.id.tvRight).setVisibility(View.GONE)
        requireView().findViewById<TextView>(R.id.tvRight).setOnClickListener { showLanguageChooseDialog() }

        requireView().findViewById<TextView>(R.id.tv_version).setText(GenderUtils.getVersionName())

        // If measuring the cache throws, the label is left empty and screen setup continues.
        var cacheSizeStr = "";
        try {
            cacheSizeStr = DataCleanManager.getTotalCacheSize(_mActivity);
        } catch (e: Exception) {
            cacheSizeStr = ""
            e.printStackTrace();
        }

        requireView().findViewById<TextView>(R.id.tv_cache).setText(cacheSizeStr)

        requireView().findViewById<RelativeLayout>(R.id.layout_black_list).setOnClickListener { start(BlacklistDelegate.newInstance()) }
        requireView().findViewById<RelativeLayout>(R.id.layout_help_and_report).setOnClickListener { start(HelpDelegate.newInstance()) }
        requireView().findViewById<RelativeLayout>(R.id.layout_delete_account).setOnClickListener { start(DeleteAccountDelegate.newInstance()) }
        // Clears first, then re-reads the size with the same fallback, so the label shows the size
        // after clearing, or empty if measuring throws.
        requireView().findViewById<RelativeLayout>(R.id.layout_clear_cache).setOnClickListener {
            DataCleanManager.clearAllCache(_mActivity)
            var cacheSizeStr: String
            try {
                cacheSizeStr = DataCleanManager.getTotalCacheSize(_mActivity);
            } catch (e: Exception) {
                cacheSizeStr = ""
                e.printStackTrace();
            }
            requireView().findViewById<TextView>(R.id.tv_cache).setText(cacheSizeStr)
        }

        requireView().findViewById<LinearLayout>(R.id.layout_user_agreement).setOnClickListener {
            start(WebDelegate.newInstance(resources.getString(R.string.user_licenses), "http://fe.app.example/web/#/h5agreement"))
        }
        requireView().findViewById<RelativeLayout>(R.id.layout_private_agreement).setOnClickListener {
            start(WebDelegate.newInstance(resources.getString(R.string.privacy_licenses), "http://fe.app.example/web/#/h5privacy"))

        }
        requireView().findViewById<RelativeLayout>(R.id.layout_about).setOnClickListener {
            start(WebDelegate.newInstance(resources.getString(R.string.about), "http://fe.app.example/web/#/h5about"))
        }

        requireView().findViewById<Button>(R.id.btn_logout).setOnClickListener { logout() }


    }


    /**
     * Each call creates a new 100 dp square popup, replaces the popupWindow reference and anchors
     * the popup below the right-hand title label.
     */
    private fun showLanguageChooseDialog() {
        val popupSize = DisplayUtil.dp2px(_mActivity, 100f)

        popupWindow = PopupWindow(popupSize, popupSize)

        val popView = View.inflate(_mActivity, R.layout.dialog_language_choose, null)
        // 1 = Chinese, 2 = English
        popView.findViewById<TextView>(R.id.tv_cn).setOnClickListener {
            // Each choice saves its code through LocalManageUtil and then calls
            // LauncherActivity.reStart with "splash"; this handler does not dismiss the popup
            // itself.
            LocalManageUtil.saveSelectLanguage(_mActivity, 1)
            LauncherActivity.reStart(_mActivity, "splash")
        }

        popView.findViewById<TextView>(R.id.tv_en).setOnClickListener {
            LocalManageUtil.saveSelectLanguage(_mActivity, 2)
            LauncherActivity.reStart(_mActivity, "splash")
        }

        popupWindow!!.contentView = popView
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.showAsDropDown(requireView().findViewById<TextView>(R.id.tvRight))

    }


    /**
     * Clears local state first (shared preferences, the custom app profile and the sign-in flag),
     * then asks the chat client to log out, then finishes the host activity and restarts
     * LauncherActivity with "login". Nothing after the logout call depends on its callback, whose
     * methods only log.
     */
    private fun logout() {
        SharedPreferencesUtils(_mActivity).clear()
        LeftPreference.clerCusttomAppProfile()
        AccountManager.setSignState(false)
        EMClient.getInstance().logout(true, object : EMCallBack {
            override fun onSuccess() {
                Log.e("环信退出成功", "ok")
            }

            override fun onError(i: Int, s: String) {
                Log.e("环信退出成功", i.toString() + s)
            }

            override fun onProgress(i: Int, s: String) {
                Log.e("环信退出成功", i.toString() + s)
            }
        })
        _mActivity.finish()
        LauncherActivity.reStart(_mActivity, "login")
    }

    /**
     * Factory that returns a new fragment with no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance(): SettingFragment {
            return SettingFragment()
        }
    }

}
