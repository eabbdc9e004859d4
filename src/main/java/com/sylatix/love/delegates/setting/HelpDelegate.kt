/*
 * Shows a help menu screen whose rows each open either a native screen or a web help page. All
 * wiring happens in onActivityCreated, once the fragment's view exists; onBindView is left empty.
 * The back arrow goes through the activity's back handling, and the title comes from a string
 * resource. Each remaining row gets a click listener that pushes a new fragment with start():
 * FeedbackDelegate, CheatproofFragment, or a WebDelegate built from a localized title plus a fixed
 * page address. The screen keeps no state of its own.
 */
package com.sylatix.love.delegates.setting

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.delegates.WebDelegate

import me.yokeyword.fragmentation.ISupportFragment

class HelpDelegate : LeftDelegate() {

    companion object {
        /**
         * Creates the screen with no argument bundle, so it needs no input from the caller.
         */
        @JvmStatic
        fun newInstance():HelpDelegate = HelpDelegate()
    }

    /**
     * Every row id looked up below must exist in this layout, because each lookup is
     * force-unwrapped and a missing view would throw.
     */
    override fun setLayout(): Any {
        return R.layout.fragment_setting_help
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
    }

    /**
     * view!! here relies on onCreateView having produced a view, which the fragment lifecycle
     * guarantees before this callback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        view!!.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            // Sends the tap through the activity's back handling, so it follows the same path as
            // the system back key.
            _mActivity.onBackPressed()
        }
        view!!.findViewById<TextView>(R.id.tvTitle).setText(R.string.help_and_report)

        //意见反馈
        view!!.findViewById<LinearLayout>(R.id.layout_report).setOnClickListener {
            start(FeedbackDelegate.newInstance())
        }

        //支付有关
        view!!.findViewById<RelativeLayout>(R.id.layout_pay).setOnClickListener {
            // Each web row passes a localized title and a fixed address to WebDelegate, and
            // start() pushes it on top of this screen.
            start(
                WebDelegate.newInstance(resources.getString(R.string.help_type_payment),"http://help.example/web/#/h5problem/cn/51")
            )
        }

        //功能使用有关
        view!!.findViewById<RelativeLayout>(R.id.layout_func).setOnClickListener {
            start(
                WebDelegate.newInstance(resources.getString(R.string.help_type_function),"http://help.example/web/#/h5problem/cn/53")
            )
        }

        //账号有关
        view!!.findViewById<RelativeLayout>(R.id.layout_account).setOnClickListener {
            start(
                WebDelegate.newInstance(resources.getString(R.string.help_type_account),"http://help.example/web/#/h5problem/cn/50")
            )
        }

        //产品问题
        view!!.findViewById<RelativeLayout>(R.id.layout_product).setOnClickListener {
            start(
                WebDelegate.newInstance(resources.getString(R.string.help_type_product),"http://help.example/web/#/h5problem/cn/54")
            )
        }

        //防骗手册
        view!!.findViewById<RelativeLayout>(R.id.layout_cheatproof).setOnClickListener {
            // The anti-fraud guide opens as a native fragment, not as a web page.
            start(CheatproofFragment.newInstance())

        }

        //关于我们
        view!!.findViewById<RelativeLayout>(R.id.layout_about).setOnClickListener {
            start(
                WebDelegate.newInstance(resources.getString(R.string.help_type_about),"http://help.example/web/#/h5about")
            )
        }

        //如何修改自己的性别
        view!!.findViewById<RelativeLayout>(R.id.layout_change_gender).setOnClickListener {
            // This row and the two below use the same page address as the account row; only the
            // title string differs.
            start(
                WebDelegate.newInstance(resources.getString(R.string.help_how_change_gender),"http://help.example/web/#/h5problem/cn/50")
            )
        }

        //为什么不能主动与他人聊天
        view!!.findViewById<RelativeLayout>(R.id.layout_cant_chat).setOnClickListener {
            start(
                WebDelegate.newInstance(resources.getString(R.string.help_why_cant_chat),"http://help.example/web/#/h5problem/cn/50")
            )
        }

        //已注销用户，不小心被删除了怎么办
        view!!.findViewById<RelativeLayout>(R.id.layout_accidentally_delete).setOnClickListener {
            start(
                WebDelegate.newInstance(resources.getString(R.string.help_fault_delete_account),"http://help.example/web/#/h5problem/cn/50")
            )
        }
    }
}
