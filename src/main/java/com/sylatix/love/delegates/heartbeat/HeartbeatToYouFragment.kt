/*
 * Shows the users who liked the current user, fetched page by page from "hi/love-me-list" through
 * RestClient and parsed with Gson in handlerResult. An empty first page shows a no-data layout.
 * Otherwise the stored is_member value picks the view: a value of 2 gives a pageable two-column
 * grid (handlerWithPermissionList), and any other value gives a teaser card of the first user plus
 * a short avatar strip (handlerWithoutPermissionList). The shared page field decides whether the
 * loader is shown and whether the grid is replaced or appended, and only the grid path increments
 * it. A RefreshHomeInfoEvent on EventBus, registered in onBindView and unregistered in
 * onDestroyView, restarts loading from page 1.
 */
package com.sylatix.love.delegates.heartbeat

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.util.LeftPreference
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.adapter.AvatarAdapter
import com.sylatix.love.adapter.GridItemDecoration
import com.sylatix.love.adapter.HeartbeatAdapter
import com.sylatix.love.adapter.onRecyclerViewItemClickListener
import com.sylatix.love.basedelegates.UpdateDatumDelegate
import com.sylatix.love.bean.RefreshHomeInfoEvent
import com.sylatix.love.bean.result.LikeMeResult
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.bean.result.UserInfoResult
import com.sylatix.love.common.round.CircleImageView
import com.sylatix.love.delegates.auth.AuthPaymentFragment
import com.sylatix.love.delegates.member.VipFragment
import com.sylatix.love.delegates.message.ChatDelegate
import com.sylatix.love.delegates.recommend.RecommendDetailsDelegate
import com.sylatix.love.util.SharedPreferencesUtils
import com.sylatix.love.util.VlueToPram
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 喜欢我的人列表页面
 */
class HeartbeatToYouFragment : UpdateDatumDelegate() {
    /**
     * Set from the "show_title" argument in onActivityCreated; when true, the title bar and its
     * back button are shown.
     */
    private var showTitle = false
    private var vipListAdapter: HeartbeatAdapter? = null
    /**
     * Next page to request: reset to 1 by pull-to-refresh and by the refresh event, and
     * incremented only after a grid page is handled.
     */
    private var page = 1
    /**
     * Holds only the most recent non-empty page, not the accumulated list; onSupportVisible checks
     * it to decide whether to skip reloading.
     */
    private var lists = listOf<UserInfo>()

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
        // Paired with the unregister in onDestroyView, so events are received only while the view
        // exists.
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDatumFinish(event: RefreshHomeInfoEvent) {
        // Resetting to 1 makes the response replace the grid contents rather than append to them,
        // and brings back the loader.
        page = 1
        requestLikeMeDatas()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Refreshes the membership flag from "my/user_index" before navigating: 1 opens
        // VipFragment, 0 opens AuthPaymentFragment, and any other value, such as 2, does nothing.
        requireView().findViewById<Button>(R.id.btnVip).setOnClickListener {
            RestClient.builder()
                .url("my/user_index")
                .loader(_mActivity)
                .success {
                    val data = Gson().fromJson(it, UserInfoResult::class.java)
                    if (data.code == 200) {
                        // The response can arrive after the fragment is detached, so context is
                        // checked before it is used.
                        if (context != null) {
                            SharedPreferencesUtils(context!!).set_member(data.data!!.is_member)
                            if (SharedPreferencesUtils(context!!).is_member() == 1) {
                                _mActivity.start(VipFragment.newInstance())
                            } else if (SharedPreferencesUtils(context!!).is_member() == 0) {
                                _mActivity.start(AuthPaymentFragment.newInstance(null))
                            }
                        }
                    }
                }
                .buildWithSig()
                .post()

        }

        val text = getString(R.string.popularity_none_data_tips)
        // API 24 and above use the overload that takes flags; older versions use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requireView().findViewById<TextView>(R.id.tv_tips).text = Html.fromHtml(text, Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE or Html.FROM_HTML_MODE_COMPACT)
        } else {
            requireView().findViewById<TextView>(R.id.tv_tips).text = Html.fromHtml(text)
        }
        if (this.arguments != null) {
            // Boolean? is null only when arguments is null, and that case is already excluded
            // above, so a missing key reads as false.
            val showTitle = this.arguments?.getBoolean("show_title")
            if (showTitle != null) this.showTitle = showTitle
            if (this.showTitle) {
                requireView().findViewById<RelativeLayout>(R.id.layout_title).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.like_you_list)
                requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
                    _mActivity.onBackPressed()
                }
            }
        }
        requireView().findViewById<Button>(R.id.btnPerfectInfo).setOnClickListener {
            showUpdateDatumDialog()
        }

        // Pull-to-refresh restarts from page 1, while load-more requests whatever page currently
        // holds.
        requireView().findViewById<SmartRefreshLayout>(R.id.srfWithPermission).setOnRefreshListener {
            page = 1
            requestLikeMeDatas()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srfWithPermission).setOnLoadMoreListener {
            requestLikeMeDatas()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Skips the request only when data is already held and the user has membership 2; in every
        // other case the current page is requested again on each return to view.
        if (lists.isNotEmpty() && context != null && SharedPreferencesUtils(context!!).is_member() == 2) return
        requestLikeMeDatas()
    }

    override fun setLayout(): Any {
        return R.layout.fragment_heartbeat_to_you
    }

    /**
     * 请求喜欢我的
     */
    private fun requestLikeMeDatas() {
        RestClient.builder()
            .url("hi/love-me-list")
            .params("page", page)
            .loader(if (page == 1) _mActivity else null)
            .success {
                handlerResult(it)
            }
            .buildWithSig()
            .post()
    }

    /**
     * 处理喜欢我的结果
     */
    private fun handlerResult(it: String) {
        val result = Gson().fromJson(it, LikeMeResult::class.java)
        if (result.code == 200 && context != null) {
            // Only an empty first page counts as no data; returning here leaves lists holding its
            // previous value.
            if (page == 1 && (result.data == null || result.data!!.lists == null || result.data!!.lists!!.isEmpty())) {
                requireView().findViewById<View>(R.id.layoutNoneData).visibility = View.VISIBLE
                // The retry layout appears only when finish_mate is set, and tapping it requests
                // the current page again.
                if (SharedPreferencesUtils(context!!).finish_mate) {
                    requireView().findViewById<LinearLayout>(R.id.layout_none).visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.layout_none).setOnClickListener {
                        requestLikeMeDatas()
                    }
                }
                // The early return skips the list handlers that would normally stop the refresh
                // spinner, so it is stopped here.
                requireView().findViewById<SmartRefreshLayout>(R.id.srfWithPermission).finishRefresh()
                return
            }
            // Replaces lists with this page alone; earlier pages are not kept here.
            lists = result.data!!.lists!!
            saveUserInfo(lists)
            requireView().findViewById<View>(R.id.layoutNoneData).visibility = View.GONE
            // Only membership value 2 unlocks the full grid, and both layouts' visibility is
            // swapped so exactly one is shown.
            if (SharedPreferencesUtils(context!!).is_member() == 2) {
                requireView().findViewById<LinearLayout>(R.id.layoutWithPermission).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.layoutWithoutPermission).visibility = View.GONE
                handlerWithPermissionList(result.data!!)
            } else {
                requireView().findViewById<LinearLayout>(R.id.layoutWithPermission).visibility = View.GONE
                requireView().findViewById<View>(R.id.layoutWithoutPermission).visibility = View.VISIBLE
                handlerWithoutPermissionList(result.data!!)
            }
        }
    }

    /**
     * 处理没有权限的列表
     */
    private fun handlerWithoutPermissionList(data: LikeMeResult.Data) {
        val userList = data.lists!!
        // The first user fills the top card; on page 1 this index is safe because empty lists
        // returned earlier.
        val firstItem = userList[0]
        if (context != null) {
            Glide.with(context!!)
                .load(firstItem.face)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.mipmap.ic_default_head)
                        .error(R.mipmap.ic_default_head)
                )
                .into(requireView().findViewById<CircleImageView>(R.id.iv_avatar))
        }
        val userName = firstItem.username
        if (!TextUtils.isEmpty(userName)) {
            requireView().findViewById<TextView>(R.id.tv_name).text = userName
        }
        // For is_member 0 or 1 the name's compound drawables are cleared; other values keep
        // whatever drawable the layout gives.
        if (firstItem.is_member == 0 || firstItem.is_member == 1) {
            requireView().findViewById<TextView>(R.id.tv_name).setCompoundDrawables(null, null, null, null)
        }

        if (context != null) {
            // Joins age with its unit, constellation and income name using " | ", e.g. age 25
            // gives "25" + unit + " | " + constellation + " | " + income.
            val info = "${firstItem.age}${context!!.getString(R.string.age_unit)} | ${VlueToPram.setConstellation(context!!, firstItem.constell)} | ${VlueToPram.getIncomeName(context!!, firstItem.income)}"
            requireView().findViewById<TextView>(R.id.tv_info).text = info
        }

        // Keeps the text before the first space, or the whole string if it has none.
        requireView().findViewById<TextView>(R.id.tv_time).text = firstItem.addtime.split(" ")[0]
        requireView().findViewById<RelativeLayout>(R.id.layout_top).setOnClickListener {
            openDetailPage(firstItem)
        }

        if (context != null) {
            if (userList.size > 1) {
                // Skips the first user, who is already in the top card, and caps the strip at six:
                // 10 users give indices 1 to 6, and 4 users give indices 1 to 3.
                val list = if (userList.size > 6) {
                    userList.subList(1, 7)
                } else {
                    userList.subList(1, userList.size)
                }
                // The third argument, reverseLayout, lays the avatars out starting from the end of
                // the row.
                requireView().findViewById<RecyclerView>(R.id.rvMemberList).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
                requireView().findViewById<RecyclerView>(R.id.rvMemberList).adapter = AvatarAdapter(context!!, list)
            }
            // total and likenum are converted to strings before being placed into the format
            // resources.
            requireView().findViewById<TextView>(R.id.tv_num).text = context!!.resources.getString(R.string.like_you_num_match, data.total.toString())
            requireView().findViewById<TextView>(R.id.tv_conform).text = context!!.resources.getString(R.string.eligible_num, data.likenum.toString())
        }
    }

    /**
     * 处理有权限的列表
     */
    private fun handlerWithPermissionList(data: LikeMeResult.Data) {
        val userList = data.lists!!
        if (context != null) {
            if (page == 1) {
                // 第1页
                if (vipListAdapter == null) {
                    requireView().findViewById<RecyclerView>(R.id.rvWithPermission).layoutManager = GridLayoutManager(context, 2)
                    requireView().findViewById<RecyclerView>(R.id.rvWithPermission).addItemDecoration(GridItemDecoration(context!!, 5f))
                    vipListAdapter = HeartbeatAdapter(context!!, userList, object : onRecyclerViewItemClickListener {
                        override fun onItemClick(position: Int) {
                            // Reads from the adapter's data rather than userList, because appended
                            // pages make positions go past this page.
                            openDetailPage(vipListAdapter!!.getData()[position])
                        }

                        override fun onItemClickByView(position: Int, view: View) {
                            // A click on a child view starts the chat check for that user's
                            // im_name.
                            openChatPage(vipListAdapter!!.getData()[position].im_name)
                        }
                    })
                    requireView().findViewById<RecyclerView>(R.id.rvWithPermission).adapter = vipListAdapter
                } else {
                    vipListAdapter!!.refresh(userList)
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.srfWithPermission).finishRefresh()
            } else {
                // Detects the last page: page 3 with limit 10 and total 25 gives 30 > 25, so
                // loading ends; with total 30, 30 > 30 is false and load-more stays enabled.
                if (page * data.limit > data.total) {
                    // 最后一页的数据也要加入列表
                    vipListAdapter?.addData(userList)
                    requireView().findViewById<SmartRefreshLayout>(R.id.srfWithPermission).finishLoadMoreWithNoMoreData()
                } else {
                    vipListAdapter?.addData(userList)
                    requireView().findViewById<SmartRefreshLayout>(R.id.srfWithPermission).finishLoadMore()
                }
            }
            // Also runs after page 1, so the first load-more requests page 2.
            page++
        }
    }

    /**
     * 打开详情页
     */
    private fun openDetailPage(userInfo: UserInfo) {
        _mActivity.start(RecommendDetailsDelegate.newInstance(userInfo))
    }

    /**
     * 打开聊天页
     */
    private fun openChatPage(imname: String) {
        // Records "page" as "like_you" before the chat check is made.
        LeftPreference.addCustomAppProfile("page", "like_you")
        RestClient.builder()
            .url("index/is-chat")
            .params("im_name", imname)
            .success {
                val data = Gson().fromJson(it, UserInfoResult::class.java)
                // Chat opens only when "index/is-chat" answers with code 200; any other code
                // leaves the user on this page.
                if (data.code == 200) {
                    _mActivity.start(ChatDelegate.newInstance(imname))
                }
            }
            .buildWithSig()
            .post()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val TYPE_TO_INFO = 1114

        @JvmStatic
        fun newInstance(): HeartbeatToYouFragment {
            return HeartbeatToYouFragment()
        }

        @JvmStatic
        fun newInstance(showTitle: Boolean): HeartbeatToYouFragment {
            val fragment = HeartbeatToYouFragment()

            val bundle = Bundle()
            bundle.putBoolean("show_title", showTitle)

            fragment.arguments = bundle
            return fragment
        }
    }
}
