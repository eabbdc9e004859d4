package com.sylatix.love.delegates.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.hyphenate.EMCallBack
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.RefreshMessageEvent
import com.sylatix.love.bean.result.RecommendResult
import com.sylatix.love.databinding.FragmentMainBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable

/**
 * 主页：底部五个tab（首页、发现、心动、人气、消息）
 */
class MainDelegate : LeftDelegate() {

    companion object {
        private const val WAIT_TIME = 2000L

        @JvmStatic
        fun newInstance(result: RecommendResult?) =
            MainDelegate().apply {
                arguments = Bundle().apply {
                    putSerializable("result", result as Serializable?)
                }
            }
    }

    private var binding: FragmentMainBinding? = null
    private var fragments: Array<LeftDelegate?> = arrayOfNulls(5)
    private var current = 0
    private var TOUCH_TIME: Long = 0

    override fun setLayout(): Any {
        return R.layout.fragment_main
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
        binding = FragmentMainBinding.bind(rootView)
        EventBus.getDefault().register(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val home = findChildFragment(HomeFragment::class.java)
        if (home == null) {
            fragments = arrayOf(
                HomeFragment.newInstance(arguments?.getSerializable("result") as RecommendResult?),
                FindFragment(),
                HeartbeatFragment(),
                PopularityFragment.newInstance(false),
                MessageFragment()
            )
            supportDelegate.loadMultipleRootFragment(R.id.home_frameLayout, 0, *fragments)
        } else {
            fragments = arrayOf(
                home,
                findChildFragment(FindFragment::class.java),
                findChildFragment(HeartbeatFragment::class.java),
                findChildFragment(PopularityFragment::class.java),
                findChildFragment(MessageFragment::class.java)
            )
        }
        binding!!.rgMainBottom.setOnCheckedChangeListener { _, checkedId ->
            val index = when (checkedId) {
                R.id.rb_search -> 1
                R.id.rb_recommend -> 2
                R.id.rb_selection -> 3
                R.id.rb_message -> 4
                else -> 0
            }
            if (index != current) {
                supportDelegate.showHideFragment(fragments[index], fragments[current])
                current = index
            }
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        EMClient.getInstance().chatManager().addMessageListener(messageListener)
        // 登录聊天服务
        if (!EMClient.getInstance().isLoggedInBefore && !TextUtils.isEmpty(IM_NAME)) {
            EMClient.getInstance().login(IM_NAME, IM_PWD, object : EMCallBack {
                override fun onSuccess() {
                    EventBus.getDefault().post(RefreshMessageEvent())
                }

                override fun onError(code: Int, error: String?) {
                }

                override fun onProgress(progress: Int, status: String?) {
                }
            })
        }
        refreshUnreadCount()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        refreshUnreadCount()
    }

    /**
     * 当前显示的tab页
     */
    fun getTempFragment(): LeftDelegate? {
        return fragments[current]
    }

    private fun refreshUnreadCount() {
        val count = EMClient.getInstance().chatManager().unreadMessageCount
        binding?.unreadMsgNumber?.let {
            if (count > 0) {
                it.text = if (count > 99) "99+" else count.toString()
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.INVISIBLE
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMessage(event: RefreshMessageEvent) {
        refreshUnreadCount()
    }

    private val messageListener = object : EMMessageListener {
        override fun onMessageReceived(messages: MutableList<EMMessage>?) {
            EventBus.getDefault().post(RefreshMessageEvent())
        }

        override fun onCmdMessageReceived(messages: MutableList<EMMessage>?) {
        }

        override fun onMessageRead(messages: MutableList<EMMessage>?) {
        }

        override fun onMessageDelivered(messages: MutableList<EMMessage>?) {
        }

        override fun onMessageRecalled(messages: MutableList<EMMessage>?) {
            EventBus.getDefault().post(RefreshMessageEvent())
        }

        override fun onMessageChanged(message: EMMessage?, change: Any?) {
        }
    }

    override fun onBackPressedSupport(): Boolean {
        // 连续两次返回退出应用
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.finish()
        } else {
            TOUCH_TIME = System.currentTimeMillis()
            Toast.makeText(
                _mActivity,
                getString(R.string.double_click_exit) + getString(R.string.app_name),
                Toast.LENGTH_SHORT
            ).show()
        }
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EMClient.getInstance().chatManager().removeMessageListener(messageListener)
        EventBus.getDefault().unregister(this)
        binding = null
    }
}
