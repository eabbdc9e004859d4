/*
 * Loads a paged list of visitors from "user/visitor-lists-v2" and shows either a full scrollable
 * list or a single-profile teaser, depending on a membership flag read from
 * SharedPreferencesUtils. Requests start when the fragment becomes visible with no data, on
 * pull-to-refresh or load-more, on a click on the empty layout, and on a RefreshHomeInfoEvent from
 * EventBus. Every response goes through handlerResult. It either shows the empty state, stops
 * load-more, or hands the users to refreshVipList or refreshNotVip. Paging state lives in page and
 * sortId: each successful response's sortId is sent back with the next request, and a refresh
 * resets both.
 */
package com.sylatix.love.delegates.main

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.ISuccess
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.adapter.AvatarAdapter
import com.sylatix.love.adapter.LinearItemDecoration
import com.sylatix.love.adapter.PopularityAdapter
import com.sylatix.love.adapter.onRecyclerViewItemClickListener
import com.sylatix.love.basedelegates.UpdateDatumDelegate
import com.sylatix.love.bean.RefreshHomeInfoEvent
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.bean.result.UserInfoResult
import com.sylatix.love.bean.result.VisitorResult
import com.sylatix.love.delegates.auth.AuthPaymentFragment
import com.sylatix.love.delegates.member.VipFragment
import com.sylatix.love.delegates.recommend.RecommendDetailsDelegate
import com.sylatix.love.util.SharedPreferencesUtils
import com.sylatix.love.util.VlueToPram
import com.scwang.smartrefresh.layout.SmartRefreshLayout


import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import kotlin.jvm.JvmStatic

class PopularityFragment : UpdateDatumDelegate() {

    /**
     * Set by the first requestDatas call so that only that call passes a loader; it is never
     * reset, so later refreshes run without one.
     */
    private var init: Boolean = false;
    private var vipListAdapter: PopularityAdapter? = null
    /**
     * A value of 1 means the next member-list response replaces the adapter data; only
     * refreshVipList advances it, so after that, responses are appended.
     */
    private var page = 1
    /**
     * Starts empty, is overwritten by each successful response's sortId, and is sent with the next
     * request through paramsNotNull.
     */
    private var sortId = ""
    /**
     * Holds only the latest response's users, not all pages, and onSupportVisible uses its
     * emptiness to decide whether to fetch.
     */
    private var lists = listOf<UserInfo>()
    private var showTitle: Boolean = false

    companion object {
        const val TYPE_POPULARITY_INFO: Int = 1110

        @JvmStatic
        fun newInstance(showTitle: Boolean): PopularityFragment {
            val instance = PopularityFragment()
            val args = Bundle()
            args.putBoolean("show_title", showTitle)
            instance.arguments = args
            return instance
        }
    }

    override fun setLayout(): Any {
        return R.layout.fragment_popularity
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
        // Registration lets onUpdateDatumFinish receive events; it is paired with the unregister
        // call in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Default state: back arrow hidden and title_popularity shown; the showTitle branch below
        // overrides both.
        requireView().findViewById<ImageView>(R.id.ivBack).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.title_popularity)

        // The arguments Bundle is set only by newInstance; without it, showTitle stays false.
        if (arguments != null) {
            showTitle = arguments?.getBoolean("show_title") ?: false
        }
        if (showTitle) {
            requireView().findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener { _mActivity.onBackPressed() }
            requireView().findViewById<TextView>(R.id.tvTitle).text = getString(R.string.popularity)
        }

        requireView().findViewById<Button>(R.id.btnPerfectInfo).setOnClickListener {
            showUpdateDatumDialog()
        }

        var tips = getString(R.string.popularity_none_data_tips)

        // The tips string is parsed as HTML; API 24 and later use FROM_HTML_MODE_COMPACT, while
        // older releases only have the one-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            requireView().findViewById<TextView>(R.id.tv_tips).text =
                Html.fromHtml(tips, Html.FROM_HTML_MODE_COMPACT)
        } else {
            requireView().findViewById<TextView>(R.id.tv_tips).text =
                Html.fromHtml(tips)
        }

//        提升魅力
        requireView().findViewById<Button>(R.id.btnVip).setOnClickListener {
//            先从接口获取是否为 VIP 会员
            RestClient.builder()
                .url("my/user_index")
                .loader(_mActivity)
                .success(object : ISuccess {
                    // Membership is fetched fresh on each tap and stored before being read back: 1
                    // opens VipFragment, 0 opens AuthPaymentFragment, and any other value or a
                    // non-200 code opens nothing.
                    override fun onSuccess(response: String?) {
                        val userInfoResult = Gson().fromJson(response, UserInfoResult::class.java)
                        if (userInfoResult.code == 200) {
                            context?.let {
                                SharedPreferencesUtils(it).set_member(userInfoResult.data.is_member)

                                if (SharedPreferencesUtils(it).is_member() == 1) { //会员 查看会员页面
                                    _mActivity.start(VipFragment.newInstance())
                                } else if (SharedPreferencesUtils(it).is_member() == 0) {  //非会员 查看购买页面
                                    _mActivity.start(AuthPaymentFragment.newInstance(null))
                                }
                            }
                        }
                    }
                })
                .buildWithSig()
                .post()
        }

//        下拉刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.srfWithPermission).setOnRefreshListener {
            // Returning to the first-page state makes the response replace the list through
            // setData instead of appending to it.
            page = 1
            sortId = ""
            requestDatas()
        }
//        上拉加载
        requireView().findViewById<SmartRefreshLayout>(R.id.srfWithPermission).setOnLoadMoreListener {
            // Load-more keeps page and sortId, so the request carries the sortId of the last
            // response.
            requestDatas()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // An empty first page returns before lists is assigned, so lists stays empty and every
        // later visibility retries the request.
        if (lists.isEmpty()) {
            requestDatas()
        }
    }

    private fun requestDatas() {
        // Both branches send the same URL and sortId parameter; they differ only in whether a
        // loader is attached.
        try {
            // only the first request shows the loader
            if (!init) {
                init = true
                RestClient.builder()
                    .url("user/visitor-lists-v2")
                    .loader(context)
                    .paramsNotNull("sortId", sortId)
                    .success(object : ISuccess {
                        override fun onSuccess(response: String) {
                            handlerResult(response)
                        }
                    })
                    .buildWithSig()
                    .post()
            } else {
                RestClient.builder()
                    .url("user/visitor-lists-v2")
                    .paramsNotNull("sortId", sortId)
                    .success(object : ISuccess {
                        override fun onSuccess(response: String) {
                            handlerResult(response)
                        }
                    })
                    .buildWithSig()
                    .post()
            }
        } catch (e: Exception) {
        }
    }

    private fun handlerResult(response: String) {
        // Only codes 200 and 103 are handled; any other code changes nothing on screen.
        val visitorResult = Gson().fromJson(response, VisitorResult::class.java)
        if (visitorResult.code == 200) {
            context?.let {
                // On page 1, null data or an empty list shows the empty layout and returns before
                // sortId and lists are updated; on later pages only null data stops early, and an
                // empty list passes on to refreshVipList, which skips addData for it.
                if (page == 1) {
                    //  第一页
                    if (visitorResult.data == null) {
                        showNoneData()
                        return
                    }
                    if (visitorResult.data.lists.isNullOrEmpty()) {
                        showNoneData()
                        return
                    }
                } else if (visitorResult.data == null) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.srfWithPermission).finishLoadMore()
                    return
                }
                // Example: a page-1 response with 12 users and a stored flag of 2 shows all 12 in
                // the full list, and page becomes 2.
                sortId = visitorResult.data.sortId
                lists = visitorResult.data.lists
                saveUserInfo(lists)
                requireView().findViewById<View>(R.id.layoutNoneData).visibility = View.GONE
                // Only the value 2 opens the full list; every other value shows the teaser.
                if (SharedPreferencesUtils(it).is_member() == 2) { //会员
                    requireView().findViewById<SmartRefreshLayout>(R.id.srfWithPermission).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.layoutWithoutPermission).visibility = View.GONE
                    refreshVipList(visitorResult.data.lists)
                } else {         //非会员
                    requireView().findViewById<SmartRefreshLayout>(R.id.srfWithPermission).visibility = View.GONE
                    requireView().findViewById<View>(R.id.layoutWithoutPermission).visibility = View.VISIBLE
                    refreshNotVip(visitorResult.data.lists, visitorResult.data.total)
                }
            }
        } else if (visitorResult.code == 103) {
            // Code 103 is handled like an empty result: the empty layout on the first page, and an
            // ended load-more later.
            if (page == 1) {
                //  第一页
                showNoneData()
            } else {
                //  之后页面
                requireView().findViewById<SmartRefreshLayout>(R.id.srfWithPermission).finishLoadMore()
            }
        }
    }

    private fun showNoneData() {
        requireView().findViewById<View>(R.id.layoutNoneData).visibility = View.VISIBLE
        context?.let {
            // The layout is shown so it can receive clicks. The click then retries the request.
            if (SharedPreferencesUtils(it).finish_mate) {
                requireView().findViewById<LinearLayout>(R.id.layout_none).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.layout_none).setOnClickListener {
                    requestDatas()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshNotVip(lists: List<UserInfo>, num: String) {
        val userInfo = lists[0]
        //头像
        context?.let {
            Glide.with(it)
                .load(userInfo.face)
                .apply(
                    RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head)
                )
                .into(requireView().findViewById(R.id.iv_avatar))
        }
        //昵称
        userInfo.username?.let {
            if (!TextUtils.isEmpty(it)) {
                requireView().findViewById<TextView>(R.id.tvName).text = it
            }
        }
        // Each badge is shown for any nonzero flag, not only for 1.
        requireView().findViewById<ImageView>(R.id.iv_vip).visibility = if (userInfo.is_member != 0) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(R.id.iv_identity).visibility = if (userInfo.is_auth != 0) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(R.id.iv_video).visibility = if (userInfo.is_video != 0) View.VISIBLE else View.GONE
        requireView().findViewById<ImageView>(R.id.iv_education).visibility = if (userInfo.is_academic != 0) View.VISIBLE else View.GONE
        // Builds the line as age plus unit, income name and address, joined by "|".
        requireView().findViewById<TextView>(R.id.tv_info).text = userInfo.age.toString() + requireContext().getString(R.string.age_unit) + "|" +
                VlueToPram.getIncomeName(context, userInfo.income) + "|" + userInfo.address
        requireView().findViewById<TextView>(R.id.tv_time).text = userInfo.addtime

        requireView().findViewById<LinearLayout>(R.id.layout_top).setOnClickListener {
            //点击查看
            openDetailPage(userInfo)
        }

        context?.let {
            if (lists.size > 1) {
                // Up to nine avatars after the header user: 15 users give subList(1, 10), which is
                // indices 1 to 9; 4 users give subList(1, 4), which is three avatars.
                val remain = if (lists.size > 9) {
                    lists.subList(1, 10)
                } else {
                    lists.subList(1, lists.size)
                }
                requireView().findViewById<RecyclerView>(R.id.rvMemberList).layoutManager = FlexboxLayoutManager(context)
                requireView().findViewById<RecyclerView>(R.id.rvMemberList).adapter = AvatarAdapter(it, remain)
            }
            // tv_num counts the users in this response, header included, while tv_conform shows
            // the server's total string unchanged.
            requireView().findViewById<TextView>(R.id.tv_num).text = requireContext().resources.getString(R.string.look_you_num, lists.size.toString())
//        total
            requireView().findViewById<TextView>(R.id.tv_conform).text = requireContext().resources.getString(R.string.eligible_num, num)
        }
    }

    private fun refreshVipList(lists: List<UserInfo>) {
        context?.let { ctx ->
            if (page == 1) {
                // The adapter, layout manager and item decoration are created once, so repeated
                // refreshes do not stack decorations; later first pages only call setData.
                if (vipListAdapter == null) {
                    requireView().findViewById<RecyclerView>(R.id.rvWithPermission).layoutManager = LinearLayoutManager(ctx)
                    requireView().findViewById<RecyclerView>(R.id.rvWithPermission).addItemDecoration(LinearItemDecoration(ctx, 10, 15))
                    vipListAdapter = PopularityAdapter(ctx, lists, object : onRecyclerViewItemClickListener {
                        override fun onItemClick(position: Int) {
                            // The position is looked up in the adapter's current data, not in the
                            // first page's list, so items from appended pages open the right
                            // profile.
                            openDetailPage(vipListAdapter!!.getData()[position])
                        }

                        override fun onItemClickByView(position: Int, view: View) {
                        }
                    })
                    requireView().findViewById<RecyclerView>(R.id.rvWithPermission).adapter = vipListAdapter
                }
                vipListAdapter?.setData(lists)
                requireView().findViewById<SmartRefreshLayout>(R.id.srfWithPermission).finishRefresh()
            } else {
                if (lists.size > 0) {
                    vipListAdapter?.addData(lists)
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.srfWithPermission).finishLoadMore()
            }
            // Advances after both first and later pages, so the next response is appended unless a
            // refresh resets page to 1.
            page++
        }
    }


    private fun openDetailPage(userInfo: UserInfo) {
        _mActivity.start(RecommendDetailsDelegate.newInstance(userInfo))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDatumFinish(event: RefreshHomeInfoEvent) {
        //更新资料完成，刷新数据
        requestDatas()
    }
}
