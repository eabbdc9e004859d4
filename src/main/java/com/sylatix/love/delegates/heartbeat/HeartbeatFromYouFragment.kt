/*
 * Shows a paged list of users fetched from "hi/my-love-list". On a first-page result it also shows
 * a horizontal top strip fetched from "indexv2/recommendV2". Becoming visible with no rows,
 * pull-to-refresh, load-more and a RefreshHomeInfoEvent all lead to requestILikeDatas, whose
 * success callback handlerResult either shows the empty-state layout or fills the adapters. The
 * page field is the shared state: it is reset to 1 for a refresh, sent with each request, read
 * when a response arrives to choose between replacing and appending, and incremented after each
 * rendered page. EventBus registration in onBindView is paired with unregistration in
 * onDestroyView.
 */
package com.sylatix.love.delegates.heartbeat

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.util.LeftPreference
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.adapter.HeartbeatTopAdapter
import com.sylatix.love.adapter.HeartbeatYourLikeAdapter
import com.sylatix.love.adapter.LinearItemDecoration
import com.sylatix.love.adapter.onRecyclerViewItemClickListener
import com.sylatix.love.basedelegates.UpdateDatumDelegate
import com.sylatix.love.bean.RefreshHomeInfoEvent
import com.sylatix.love.bean.result.LikeMeResult
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.bean.result.UserInfoResult
import com.sylatix.love.delegates.message.ChatDelegate
import com.sylatix.love.delegates.recommend.RecommendDetailsDelegate
import com.sylatix.love.util.SharedPreferencesUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HeartbeatFromYouFragment : UpdateDatumDelegate() {

    /**
     * Created on the first page-1 result and reused after that; the row click listener reads this
     * adapter's data, so positions follow its current rows.
     */
    private var vipListAdapter: HeartbeatYourLikeAdapter? = null
    private var vipTopListAdapter: HeartbeatTopAdapter? = null

    /**
     * The page the next request asks for; 1 means the response replaces the rows and any higher
     * value means it is appended.
     */
    private var page = 1

    companion object {

        const val TYPE_FROM_INFO = 1113

        @JvmStatic
        fun newInstance() = HeartbeatFromYouFragment()
    }

    /**
     * Holds only the latest page received, not all rows; onSupportVisible fetches only while it is
     * empty.
     */
    private var lists: List<UserInfo> = emptyList()

    /**
     * The subscription lasts until onDestroyView unregisters it, so refresh events reach this
     * fragment only while its view exists.
     */
    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
        //注册订阅者
        EventBus.getDefault().register(this)
    }

    override fun setLayout(): Any? = R.layout.fragment_heartbeat_from_you

    /**
     * Delivered on the main thread because the request and its callbacks end up touching views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateDatumFinish(event: RefreshHomeInfoEvent) {
        // This reloads the list from page 1.
        page = 1
        requestILikeDatas()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val tipText = getString(R.string.popularity_none_data_tips)
        // The flags overload of fromHtml exists from API 24, so older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            view!!.findViewById<TextView>(R.id.tv_tips).text = Html.fromHtml(tipText,
                Html.FROM_HTML_MODE_COMPACT)
        } else {
            view!!.findViewById<TextView>(R.id.tv_tips).text = Html.fromHtml(tipText)
        }

        context?.run {
            view!!.findViewById<Button>(R.id.btnPerfectInfo).setOnClickListener {
                showUpdateDatumDialog()
            }
        }
        // Refresh resets page so the list is replaced, while load-more keeps page so the next page
        // is requested.
        view!!.findViewById<SmartRefreshLayout>(R.id.srfWithPermission).setOnRefreshListener {
            page = 1
            requestILikeDatas()
        }
        view!!.findViewById<SmartRefreshLayout>(R.id.srfWithPermission).setOnLoadMoreListener {
            requestILikeDatas()
        }
    }


    override fun onSupportVisible() {
        super.onSupportVisible()
        // Returning to the fragment after rows were loaded does not fetch again.
        if (lists.isEmpty()) {
            requestILikeDatas()
        }
    }

    private fun requestILikeDatas() {
        // Only a first-page request shows the activity loader; later pages are requested with no
        // loader.
        RestClient.builder()
            .url("hi/my-love-list")
            .loader(if (page == 1) _mActivity else null)
            .params("page", page)
            .success { response ->
                handlerResult(response)
            }
            .buildWithSig()
            .post()
    }

    private fun handlerResult(response: String?) {
        val result = Gson().fromJson(response, LikeMeResult::class.java)
        // Responses with any other code fall through with no change to the views.
        if (result.code == 200) {
            context?.let {
                // Only a first page with no data or no rows shows the empty state; page stays 1,
                // so any retry asks for the first page again.
                if (page == 1 && (result.data == null
                        || result.data.lists.isNullOrEmpty())
                ) {
                    view!!.findViewById<View>(R.id.layoutNoneData).visibility = View.VISIBLE
                    // When finish_mate is set, layout_none is shown with a retry click handler.
                    if (SharedPreferencesUtils(it).finish_mate) {
                        view!!.findViewById<LinearLayout>(R.id.layout_none).visibility =
                            View.VISIBLE
                        view!!.findViewById<LinearLayout>(R.id.layout_none).setOnClickListener {
                            requestILikeDatas()
                        }
                    }
                    view!!.findViewById<SmartRefreshLayout>(R.id.srfWithPermission).finishRefresh()
                    return
                }

                // Set on every rendered page, so after a load-more it holds only that page's rows.
                lists = result.data.lists
                saveUserInfo(lists)
                view!!.findViewById<View>(R.id.layoutNoneData).visibility = View.GONE
                view!!.findViewById<LinearLayout>(R.id.layoutWithPermission).visibility =
                    View.VISIBLE

                //加载顶部推荐数据
                requestTopData()

                handlerWithPermissionList(result.data)
            }
        }
    }

    //获取顶部推荐列表
    private fun requestTopData() {
        // page is still the number of the request just handled, because handlerResult calls this
        // before handlerWithPermissionList increments it, so the strip loads only alongside a
        // first-page result.
        if (page != 1) return
        RestClient.builder()
            .url("indexv2/recommendV2")
            .loader(_mActivity)
            .success { response ->
                val result = Gson().fromJson(response, LikeMeResult::class.java)
                // An empty top list leaves the current strip as it is.
                if (result.code == 200 && context != null && result.data != null) {
                    if (!result.data.lists.isNullOrEmpty()) {
                        handlerVipTopList(result.data.lists)
                    }
                }
            }
            .buildWithSig()
            .post()
    }

    private fun handlerWithPermissionList(data: LikeMeResult.Data) {
        val list = data.lists
        context?.run {
            // The first adapter build also sets the layout manager; after that, page-1 results go
            // through refresh.
            if (page == 1) {
                if (vipListAdapter == null) {
                    view!!.findViewById<RecyclerView>(R.id.rvWithPermission).layoutManager =
                        LinearLayoutManager(this)
                    val listener = object : onRecyclerViewItemClickListener {
                        override fun onItemClick(position: Int) {
                            // A whole-row click opens that row's detail page.
                            openDetailPage(vipListAdapter!!.getData()[position])
                        }

                        override fun onItemClickByView(position: Int, view: View) {
                            // A click on the row's inner view opens a chat using the row's
                            // im_name.
                            openChatPage(vipListAdapter!!.getData()[position].im_name!!)
                        }

                    }
                    vipListAdapter = HeartbeatYourLikeAdapter(this, list, listener)
                    view!!.findViewById<RecyclerView>(R.id.rvWithPermission).adapter =
                        vipListAdapter
                } else {
                    vipListAdapter!!.refresh(list)
                }
                view!!.findViewById<SmartRefreshLayout>(R.id.srfWithPermission).finishRefresh()
            } else {
                // Example: with limit 10 and total 25, page 2 gives 20 and its rows are appended,
                // while page 3 gives 30 > 25, which appends the last rows and ends paging.
                if (page * data.limit > data.total) {
                    if (vipListAdapter != null) vipListAdapter!!.addData(list)
                    view!!.findViewById<SmartRefreshLayout>(R.id.srfWithPermission)
                        .finishLoadMoreWithNoMoreData()
                } else {
                    if (vipListAdapter != null) vipListAdapter!!.addData(list)
                    view!!.findViewById<SmartRefreshLayout>(R.id.srfWithPermission).finishLoadMore()
                }
            }
            // Runs after either branch, so a rendered page 1 makes the next load-more request page
            // 2.
            page += 1
        }
    }

    private fun handlerVipTopList(lists: List<UserInfo>) {
        context?.run {
            if (vipTopListAdapter == null) {
                // Layout manager and the 8, 8 item decoration are set up only once, since
                // decorations added on each result would accumulate.
                view!!.findViewById<RecyclerView>(R.id.rvTop).layoutManager =
                    LinearLayoutManager(this,
                        LinearLayoutManager.HORIZONTAL,
                        false)

                view!!.findViewById<RecyclerView>(R.id.rvTop)
                    .addItemDecoration(LinearItemDecoration(this, 8, 8))

                // Only whole-item clicks react in the strip; the per-view callback does nothing.
                val listener = object : onRecyclerViewItemClickListener {
                    override fun onItemClick(position: Int) {
                        openDetailPage(lists[position - 1])
                    }

                    override fun onItemClickByView(position: Int, view: View) {

                    }

                }
                vipTopListAdapter = HeartbeatTopAdapter(this, lists, listener)
                view!!.findViewById<RecyclerView>(R.id.rvTop).adapter = vipTopListAdapter
            } else {
                // Later first-page results replace the strip's rows in the existing adapter.
                if (vipTopListAdapter != null) vipTopListAdapter!!.refresh(lists)
            }
        }
    }

    private fun openDetailPage(userInfo: UserInfo) {
        _mActivity.start(RecommendDetailsDelegate.newInstance(userInfo))
    }

    /**
     * Records "your_like" under "page", then asks "index/is-chat" about this im_name; the chat
     * opens only on a 200 code, and any other code leaves the screen as it is.
     */
    private fun openChatPage(im_name: String) {
        LeftPreference.addCustomAppProfile("page", "your_like")

        RestClient.builder()
            .url("index/is-chat")
            .params("im_name", im_name)
            .success { response ->
                val result = Gson().fromJson(response, UserInfoResult::class.java)
                if (result.code == 200) {
                    _mActivity.start(ChatDelegate.newInstance(im_name))
                }
            }
            .buildWithSig()
            .post()
    }

    /**
     * Pairs with the registration in onBindView, so a recreated view registers again without a
     * duplicate.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}
