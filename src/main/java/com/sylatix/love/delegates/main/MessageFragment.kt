package com.sylatix.love.delegates.main

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMConversation
import com.hyphenate.easeui.utils.GlideBlurTransformation
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.util.LeftPreference
import com.sylatix.love.R
import com.sylatix.love.basedelegates.BaseDelegate
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.RefreshMessageEvent
import com.sylatix.love.bean.result.LikeMeResult
import com.sylatix.love.bean.result.LoginResult
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.bean.result.VisitorResult
import com.sylatix.love.common.utils.DisplayUtil
import com.sylatix.love.databinding.DialogMessagHandlerBinding
import com.sylatix.love.databinding.FragmentMessageBinding
import com.sylatix.love.databinding.LayoutMessageItemBinding
import com.sylatix.love.delegates.heartbeat.HeartbeatToYouFragment
import com.sylatix.love.delegates.message.ChatDelegate
import com.sylatix.love.util.GenderUtils
import com.sylatix.love.util.SharedPreferencesUtils
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 消息页：喜欢我/访客卡片 + 会话列表，第一行为系统消息(admin)
 */
class MessageFragment : LeftDelegate() {

    private var binding: FragmentMessageBinding? = null

    /**
     * 会话id列表，第0项固定为系统消息 "admin"
     */
    private val conversationIds = mutableListOf<String>()
    private val requested = mutableSetOf<String>()
    private var adapter: MessageAdapter? = null

    override fun setLayout(): Any {
        return R.layout.fragment_message
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
        binding = FragmentMessageBinding.bind(rootView)
        EventBus.getDefault().register(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val binding = binding!!
        binding.ivRight.setOnClickListener { showHandlerDialog() }
        binding.layoutPermission.layoutLikeMe.setOnClickListener {
            _mActivity.start(HeartbeatToYouFragment.newInstance(true))
        }
        binding.layoutPermission.layoutVisitor.setOnClickListener {
            _mActivity.start(PopularityFragment.newInstance(true))
        }
        binding.rvMessage.layoutManager = LinearLayoutManager(context)
        binding.rvMessage.setSwipeMenuCreator(object : SwipeMenuCreator {
            override fun onCreateMenu(leftMenu: SwipeMenu?, rightMenu: SwipeMenu, position: Int) {
                // 系统消息不可删除
                if (position == 0) return
                val item = SwipeMenuItem(context)
                item.text = getString(R.string.delete)
                item.setTextColor(Color.WHITE)
                item.height = ViewGroup.LayoutParams.MATCH_PARENT
                item.width = DisplayUtil.dp2px(context, 90f)
                item.setBackgroundColor(Color.parseColor("#F9303F"))
                rightMenu.addMenuItem(item)
            }
        })
        binding.rvMessage.setOnItemMenuClickListener(object : OnItemMenuClickListener {
            override fun onItemClick(menuBridge: SwipeMenuBridge, adapterPosition: Int) {
                menuBridge.closeMenu()
                EMClient.getInstance().chatManager().deleteConversation(conversationIds[adapterPosition], true)
                EventBus.getDefault().post(RefreshMessageEvent())
            }
        })
        adapter = MessageAdapter()
        binding.rvMessage.adapter = adapter
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBarStyle(true)
        refreshConversations()
        requestLikeMe()
        requestVisitors()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMessage(event: RefreshMessageEvent) {
        refreshConversations()
    }

    private fun refreshConversations() {
        val list = EMClient.getInstance().chatManager().allConversations.values
            .filter { it.conversationId() != "admin" && it.lastMessage != null }
            .sortedByDescending { it.lastMessage.msgTime }
        conversationIds.clear()
        conversationIds.add("admin")
        list.forEach { conversationIds.add(it.conversationId()) }
        adapter?.notifyDataSetChanged()
    }

    /**
     * 清空消息 / 全部已读
     */
    private fun showHandlerDialog() {
        val pop = PopupWindow(DisplayUtil.dp2px(_mActivity, 117f), DisplayUtil.dp2px(_mActivity, 90f))
        val dialogBinding = DialogMessagHandlerBinding.inflate(LayoutInflater.from(_mActivity))
        dialogBinding.tvClear.setOnClickListener {
            pop.dismiss()
            EMClient.getInstance().chatManager().allConversations.keys.toList().forEach {
                EMClient.getInstance().chatManager().deleteConversation(it, true)
            }
            EventBus.getDefault().post(RefreshMessageEvent())
        }
        dialogBinding.tvIgnore.setOnClickListener {
            pop.dismiss()
            EMClient.getInstance().chatManager().markAllConversationsAsRead()
            EventBus.getDefault().post(RefreshMessageEvent())
        }
        pop.contentView = dialogBinding.root
        pop.isOutsideTouchable = true
        pop.showAsDropDown(binding!!.ivRight)
    }

    //喜欢我的
    private fun requestLikeMe() {
        RestClient.builder()
            .url("hi/love-me-list")
            .params("page", 1)
            .success {
                val result = Gson().fromJson(it, LikeMeResult::class.java)
                val head = binding?.layoutPermission ?: return@success
                if (result.code == 200 && result.data != null && !result.data!!.lists.isNullOrEmpty()) {
                    head.layoutLikeData.visibility = View.VISIBLE
                    head.layoutNoneLikeData.visibility = View.GONE
                    head.tvLikeNum.text = result.data!!.total.toString()
                    showFaces(result.data!!.lists, arrayOf(head.ivLike1, head.ivLike2, head.ivLike3))
                } else {
                    head.layoutLikeData.visibility = View.GONE
                    head.layoutNoneLikeData.visibility = View.VISIBLE
                }
            }
            .buildWithSig()
            .post()
    }

    //访客
    private fun requestVisitors() {
        RestClient.builder()
            .url("user/visitor-lists-v2")
            .success {
                val result = Gson().fromJson(it, VisitorResult::class.java)
                val head = binding?.layoutPermission ?: return@success
                if (result.code == 200 && result.data != null && !result.data.lists.isNullOrEmpty()) {
                    head.layoutVisitorData.visibility = View.VISIBLE
                    head.layoutNoneVisitorData.visibility = View.GONE
                    head.tvVisitorNum.text = result.data.total
                    showFaces(result.data.lists, arrayOf(head.ivVisitor1, head.ivVisitor2, head.ivVisitor3))
                } else {
                    head.layoutVisitorData.visibility = View.GONE
                    head.layoutNoneVisitorData.visibility = View.VISIBLE
                }
            }
            .buildWithSig()
            .post()
    }

    private fun showFaces(lists: List<UserInfo>, views: Array<ImageView>) {
        val context = context ?: return
        // 非会员头像模糊
        val options = if (SharedPreferencesUtils(context).is_member() == 2) RequestOptions()
        else RequestOptions.bitmapTransform(GlideBlurTransformation(context))
        for (i in views.indices) {
            if (i < lists.size) {
                views[i].visibility = View.VISIBLE
                Glide.with(context).load(lists[i].face)
                    .apply(options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head))
                    .into(views[i])
            } else {
                views[i].visibility = View.GONE
            }
        }
    }

    /**
     * 本地没有的会话对象资料，请求 user/im-name 并保存
     */
    private fun requestUserInfo(imName: String) {
        if (!requested.add(imName)) return
        RestClient.builder()
            .params("im_name", imName)
            .url("user/im-name")
            .success { response ->
                val result = Gson().fromJson(response, LoginResult::class.java)
                if (result.code == 200 && result.data != null && context != null) {
                    result.data!!.conversationId = imName
                    saveUserInfo(result.data)
                    saveUserId(imName, result.data!!.userid)
                    adapter?.notifyDataSetChanged()
                }
            }
            .buildWithSig()
            .post()
    }

    // 举报与头像点击读取的用户id
    private fun saveUserId(imName: String, userid: Long) {
        LeftPreference.addCustomAppProfile(imName + "id", userid.toString())
        LeftPreference.addCustomAppProfile(imName + "_id", userid.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        binding = null
    }

    private inner class MessageAdapter : RecyclerView.Adapter<MessageHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder {
            return MessageHolder(LayoutMessageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int {
            return conversationIds.size
        }

        override fun onBindViewHolder(holder: MessageHolder, position: Int) {
            val item = holder.binding
            val imName = conversationIds[position]
            val conversation: EMConversation? = EMClient.getInstance().chatManager().getConversation(imName)
            val message = conversation?.lastMessage
            item.tvMessage.text = if (message != null) GenderUtils.getMessageDigest(message, item.root.context) else ""
            item.tvTime.text = if (message != null) formatTime(message.msgTime) else ""
            val unread = conversation?.unreadMsgCount ?: 0
            item.tvNum.visibility = if (unread > 0) View.VISIBLE else View.GONE
            item.tvNum.text = if (unread > 99) "99+" else unread.toString()
            if (position == 0) {
                item.ivAdmin.visibility = View.VISIBLE
                item.tvName.setText(R.string.admin_name)
                item.ivAvatar.setImageResource(R.mipmap.ic_logo)
            } else {
                item.ivAdmin.visibility = View.GONE
                item.tvName.text = imName
                item.ivAvatar.setImageResource(R.mipmap.ic_default_head)
                queryUserInfo(imName, object : BaseDelegate.CallBack {
                    override fun callback(user: UserInfo?) {
                        // 复用的item已换成别的会话时不再设置
                        if (holder.adapterPosition < 0 || conversationIds.getOrNull(holder.adapterPosition) != imName) return
                        if (user == null) {
                            requestUserInfo(imName)
                            return
                        }
                        saveUserId(imName, user.userid)
                        if (!TextUtils.isEmpty(user.username)) item.tvName.text = user.username
                        Glide.with(item.root.context).load(user.face)
                            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head))
                            .into(item.ivAvatar)
                    }
                })
            }
            item.root.setOnClickListener {
                _mActivity.start(ChatDelegate.newInstance(imName))
            }
        }
    }

    private class MessageHolder(val binding: LayoutMessageItemBinding) : RecyclerView.ViewHolder(binding.root)

    private fun formatTime(time: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        val date = Date(time)
        // 当天只显示时分
        return if (format.format(date) == format.format(Date())) SimpleDateFormat("HH:mm").format(date)
        else SimpleDateFormat("MM-dd").format(date)
    }
}
