/*
 * Shows the user's blacklist as a paged list with pull-to-refresh and load-more, where swiping a
 * row reveals a delete button that removes that entry on the server. The first request runs after
 * the enter animation ends. A refresh resets page to 1 and clears lists, while load-more
 * increments page, and both then call requestDatas. Each successful response is passed to
 * refreshList, which appends to lists and, on a first page, builds the adapter and swipe menu if
 * they do not exist yet. The adapter wraps lists itself, so changing lists and calling notify is
 * what updates the screen.
 */
package com.sylatix.love.delegates.setting

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.ISuccess
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.adapter.BlacklistAdapter
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.result.BaseResult
import com.sylatix.love.bean.result.BlacklistResult
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.common.utils.DisplayUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuBridge
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import kotlin.jvm.JvmStatic

/**
 * 黑名单
 */
class BlacklistDelegate : LeftDelegate() {
    /**
     * Stays null until refreshList handles a non-empty first page; it is then created once and
     * reused after later refreshes.
     */
    private var listAdapter: BlacklistAdapter? = null
    /**
     * One-based page number sent with each request; it also decides whether a response is handled
     * as a first load or as an appended page.
     */
    var page = 1
    /**
     * Same list object the adapter is built over; refresh clears it, refreshList appends to it and
     * handlerRemoveBlack removes from it.
     */
    private var lists: MutableList<UserInfo>? = ArrayList()

    companion object {
        @JvmStatic
        fun newInstance(): BlacklistDelegate {
            return BlacklistDelegate()
        }
    }

    override fun setLayout(): Any {
        return R.layout.fragment_setting_black_list
    }

    /**
     * requireView throws if the view is not created yet, so the listeners are attached here rather
     * than earlier.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener { view -> _mActivity.onBackPressed() }
        requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.black_list)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_blacklist).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                page = 1
                // Clearing before the request makes stale rows vanish at once; the notify is a
                // no-op while listAdapter is still null.
                lists?.clear()
                listAdapter?.notifyDataSetChanged()
                requestDatas()
            }
        });
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_blacklist).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                // Incremented before the request, so the first load-more asks for page 2.
                page += 1
                requestDatas()
            }
        });
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // The first load waits until the enter transition has finished.
        requestDatas()
    }

    private fun requestDatas() {
        RestClient.builder()
                .url("blocks/blocks-lists")
                .paramsNotNull("page", page)
                .success(object : ISuccess {
                    override fun onSuccess(response: String) {
                        val result: BlacklistResult = Gson().fromJson(response, BlacklistResult::class.java)
                        // Only codes 200 and 101 are handled; any other code leaves the refresh or
                        // load-more indicator running.
                        if (result.code == 200) {
                            // UI work is skipped if the fragment has lost its context by the time
                            // the response arrives.
                            context?.let {
                                // The empty-state layout is shown only when the first page is null
                                // or empty; later pages fall through to refreshList.
                                if (page == 1) {
                                    if (result.data == null) {
                                        requireView().findViewById<LinearLayout>(R.id.layout_black_none_data).visibility = View.VISIBLE
                                        requireView().findViewById<SmartRefreshLayout>(R.id.srl_blacklist).finishRefresh()
                                        return
                                    } else {
                                        if (result.data!!.lists == null || result.data!!.lists!!.isEmpty()) {
                                            requireView().findViewById<LinearLayout>(R.id.layout_black_none_data).visibility = View.VISIBLE
                                            requireView().findViewById<SmartRefreshLayout>(R.id.srl_blacklist).finishRefresh()
                                            return
                                        }
                                    }
                                }
                                requireView().findViewById<LinearLayout>(R.id.layout_black_none_data).visibility = View.GONE
                                // refreshList changes views and the adapter, so it is posted to
                                // the UI thread.
                                _mActivity.runOnUiThread {
                                    refreshList(result.data!!.lists!!, result.data!!)
                                }
                            }
                        } else if (result.code == 101) {
                            // Code 101 on the first page means there are no entries at all, so the
                            // empty state shows; on later pages existing rows stay and the empty
                            // state is hidden.
                            requireView().findViewById<LinearLayout>(R.id.layout_black_none_data)?.let { it.visibility = if (page == 1) View.VISIBLE else View.GONE }
                            requireView().findViewById<SmartRefreshLayout>(R.id.srl_blacklist)?.let { it.finishLoadMoreWithNoMoreData() }
                        }
                    }
                }).buildWithSig()
                .post()
    }

    /**
     * The page arithmetic below assumes 30 rows per page: page 2 with num 45 gives 60 > 45, so no
     * more data; page 2 with num 75 gives 60 ≤ 75, so another load-more stays allowed.
     */
    fun refreshList(list: List<UserInfo>, data: BlacklistResult.Data) {
        val context = this.context
        context?.let {
            lists!!.addAll(list)
            // On a first load the adapter may still be null, so this does nothing; it is then
            // created over the already filled lists.
            listAdapter?.notifyDataSetChanged()
            if (page == 1) {
                // This guard keeps the layout manager, swipe menu and click listener from being
                // set up again on later refreshes.
                if (listAdapter == null) {
                    listAdapter = BlacklistAdapter(context, lists!!)
                    requireView().findViewById<SwipeRecyclerView>(R.id.rv_blacklist).layoutManager = LinearLayoutManager(context)
                    requireView().findViewById<SwipeRecyclerView>(R.id.rv_blacklist).setItemViewCacheSize(8)
                    // Each row gets the same single right-side item: a white delete label on a red
                    // background, full row height and 90 dp wide.
                    requireView().findViewById<SwipeRecyclerView>(R.id.rv_blacklist).setSwipeMenuCreator(object : SwipeMenuCreator {
                        override fun onCreateMenu(leftMenu: SwipeMenu?, rightMenu: SwipeMenu, position: Int) {
                            val item = SwipeMenuItem(context)
                            item.text = getString(R.string.delete)
                            item.setTextColor(Color.WHITE)
                            item.height = ViewGroup.LayoutParams.MATCH_PARENT
                            item.width = DisplayUtil.dp2px(context, 90f)
                            item.setBackgroundColor(Color.parseColor("#F9303F"))
                            rightMenu.addMenuItem(item)
                        }
                    })
                    requireView().findViewById<SwipeRecyclerView>(R.id.rv_blacklist).setOnItemMenuClickListener(object : OnItemMenuClickListener {
                        override fun onItemClick(menuBridge: SwipeMenuBridge, adapterPosition: Int) {
                            // The adapter position doubles as the index into lists because the
                            // adapter is backed by that list.
                            handlerRemoveBlack(adapterPosition)
                            menuBridge.closeMenu()
                        }
                    })
                    requireView().findViewById<SwipeRecyclerView>(R.id.rv_blacklist).adapter = listAdapter
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_blacklist).finishRefresh()
            } else {
                if (data.page * 30 > data.num) {
                    requireView().findViewById<SmartRefreshLayout>(R.id.srl_blacklist).finishLoadMoreWithNoMoreData()
                } else {
                    requireView().findViewById<SmartRefreshLayout>(R.id.srl_blacklist).finishLoadMore()
                }
            }
        }
    }

    /**
     * Sends the row's black id to the delete endpoint with a loader shown. Only a 200 reply
     * removes the row from lists and notifies the adapter, using the position captured at click
     * time. Any other code leaves the list unchanged.
     */
    private fun handlerRemoveBlack(position: Int) {
        listAdapter?.let { adapter ->
            RestClient.builder()
                    .url("blocks/blocks-del")
                    .loader(context)
                    .paramsNotNull("blackid", adapter.getItemBlackId(position))
                    .success {
                        val baseResult = Gson().fromJson(it, BaseResult::class.java)
                        if (baseResult.code == 200) {
                            lists!!.removeAt(position)
                            adapter.notifyItemRemoved(position)
                        }
                    }.buildWithSig().post()
        }
    }

    /**
     * Left empty because all view setup is done in onActivityCreated and in the network callbacks.
     */
    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {

    }
}
