/*
 * Shows a paged list of member profiles from the "indexV2/member" endpoint inside a
 * pull-to-refresh layout. Paging uses a sortId cursor and a type value, both taken from the last
 * page that came back with items. A refresh resets the cursor to zero, so the response replaces
 * the list, while load-more keeps the cursor, so the response is appended. Tapping a row opens a
 * details page, the like icon posts a like, and the chat icon asks a chat endpoint before opening
 * the chat page. EventBus registration runs from view binding to view destruction, and each
 * UnlimitedCardDialogEvent in that window shows a dialog.
 */
package com.sylatix.love.delegates.main

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSONObject
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.ISuccess
import com.renrivik.jo3.core.util.LeftPreference
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.adapter.HomeAdapter
import com.sylatix.love.adapter.onRecyclerViewItemClickListener
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.UnlimitedCardDialogEvent
import com.sylatix.love.bean.result.RecommendResult
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.bean.result.UserInfoResult
import com.sylatix.love.delegates.auth.AuthPaymentFragment
import com.sylatix.love.delegates.member.VipFragment
import com.sylatix.love.delegates.message.ChatDelegate
import com.sylatix.love.delegates.recommend.RecommendDetailsDelegate
import com.sylatix.love.widget.dialog.IUnlimitedCardsDialogListener
import com.sylatix.love.widget.dialog.UnlimitedCardsDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeMemberFragment : LeftDelegate() {
    var homeAdapter: HomeAdapter? = null
    /**
     * Sent as the "type" parameter on every list request; it starts at 1 and is replaced by
     * bean.data.type after each page that has items.
     */
    private var type = 1
    /**
     * Paging cursor where 0 means the first page, and handlerData then builds or replaces the
     * list; for example, if the last item received has sortId 57, the next load-more sends
     * sortId=57.
     */
    private var sortId = 0L
    override fun setLayout(): Any {
        return R.layout.fragment_home_member
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
        // Paired with the unregister in onDestroyView, so showUnlimitedCards only receives events
        // while the view exists.
        EventBus.getDefault().register(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (arguments != null){
            val bean = arguments!!.getSerializable("result")
            if (bean != null){
                bean as RecommendResult
            }
        }
        // The first load runs with sortId 0, which takes the branch in handlerData that creates
        // the adapter.
        requestDatas()
        requireView().findViewById<SmartRefreshLayout>(R.id.srfMember)?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting the cursor sends handlerData down the replace branch instead of the
                // append branch.
                sortId = 0
                requestDatas()
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.srfMember)?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The cursor is left as the last page set it, so this request returns the items
                // after the current list.
                requestDatas()
            }

        })
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeMemberFragment {
            return HomeMemberFragment()
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which the dialog needs to be shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showUnlimitedCards(event: UnlimitedCardDialogEvent) {
        context?.let {
            UnlimitedCardsDialog(it, object : IUnlimitedCardsDialogListener {
                override fun onFinish() {

                }

                override fun onGetCards() {
                    if (context != null) {
                        // The vip flag carried by the event picks which page the dialog's action
                        // opens.
                        if (event.vip) {
                            _mActivity.start(VipFragment.newInstance())
                        } else {
                            _mActivity.start(AuthPaymentFragment.newInstance(null))
                        }
                    }
                }
            }).show()
        }
    }

    /**
     * 根据条件获取用户列表
     */
    private fun requestDatas() {

        RestClient.builder().url("indexV2/member")
                .paramsNotNull("token", TOKEN)
                .paramsNotNull("sortId", sortId)
                .paramsNotNull("type", type)
                .success(object : ISuccess {
                    override fun onSuccess(response: String) {
                        // The response can arrive after the view is destroyed, and requireView()
                        // below would then throw, so the result is dropped.
                        if (view == null) return
                        val bean = Gson().fromJson(response, RecommendResult::class.java)
                        if (bean.code == 200 && bean.data != null) {
                            handlerData(bean)
                        } else {
                            // A non-200 code or missing data ends the refresh and load-more indicators.
                            // The cursor stays where it was, so the next load-more asks for the
                            // same page again.
                            requireView().findViewById<SmartRefreshLayout>(R.id.srfMember)?.finishLoadMore()
                            requireView().findViewById<SmartRefreshLayout>(R.id.srfMember)?.finishRefresh()
                        }
                    }
                }).buildWithSig().post()
    }

    private fun handlerData(bean: RecommendResult) {
        val newsData = bean.data?.lists
        if (newsData != null) {
            val whoLikedMe = newsData
            saveUserInfo(whoLikedMe)
            // If the empty-state view is missing, the method returns here before touching the list
            // and without finishing the refresh or load-more indicator.
            val noneData = requireView().findViewById<View>(R.id.layoutNoneData) ?: return
            noneData.visibility = View.GONE
            requireView().findViewById<SmartRefreshLayout>(R.id.srfMember)?.visibility = View.VISIBLE
            context?.apply {
                // A zero cursor means this response is a first page or a refresh, and any other
                // value means it is a load-more.
                if (sortId == 0L) {
                    //下拉刷新 加载最新
                    if (homeAdapter == null) {
                        // The layout manager and click listener are set only once, when the
                        // adapter is first created; later refreshes reuse them.
                        requireView().findViewById<RecyclerView>(R.id.rvMember).layoutManager = LinearLayoutManager(this)
                        val mAdapterListener = object : onRecyclerViewItemClickListener {
                            override fun onItemClickByView(position: Int, view: View) {
                                when (view.id) {
                                    R.id.iv_like -> {//心动
                                        // Posts a like for the user at the clicked position; only
                                        // code 200 changes the icon and shows the server's msg,
                                        // and any other code leaves the row unchanged.
                                        RestClient.builder().url("user/love")
                                                .params("to_userid", homeAdapter!!.getData()[position].userid)
                                                .success(object : ISuccess {
                                                    override fun onSuccess(response: String) {
                                                        val bean = JSONObject.parseObject(response)
                                                        when (bean.getInteger("code")) {
                                                            200
                                                            -> {
                                                                // view is the clicked view itself, and findViewById
                                                                // returns that same view when its id matches.
                                                                val like = view.findViewById<ImageView>(R.id.iv_like)
                                                                like.setImageResource(R.mipmap.ic_home_like_selected)
                                                                toast(bean.getString("msg"))
                                                            }
                                                        }
                                                    }
                                                })
                                                .buildWithSig().post()
                                    }
                                    R.id.iv_chat -> {//对话
                                        // Passes the row's im_name to openChatPage, which asks the
                                        // server before navigating.
                                        openChatPage(homeAdapter!!.getData()[position].im_name)
                                    }
                                }
                            }

                            override fun onItemClick(position: Int) {//跳转对应的用户详情
                                openDetailPage(homeAdapter!!.getData()[position])
                            }

                        }
                        homeAdapter = HomeAdapter(_mActivity, newsData, mAdapterListener)
                        requireView().findViewById<RecyclerView>(R.id.rvMember).adapter = homeAdapter
                    } else {
                        // Replaces the adapter's data with the new first page instead of appending
                        // to it.
                        homeAdapter!!.refresh(newsData)
                    }
                    requireView().findViewById<SmartRefreshLayout>(R.id.srfMember)?.finishRefresh()
                } else {
                    //上拉加载更多数据
                    homeAdapter!!.addData(newsData)
                    // Only the load-more indicator is finished here, while the refresh branch
                    // finishes only the refresh indicator.
                    requireView().findViewById<SmartRefreshLayout>(R.id.srfMember)?.finishLoadMore()
                }
            }
            // An empty page leaves type and sortId unchanged, so the next load-more sends the same
            // cursor again.
            if (newsData.size > 0) {
                type = bean.data!!.type
                sortId = newsData[newsData.size - 1].sortId
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    fun openDetailPage(bean: UserInfo) {
        _mActivity.start(RecommendDetailsDelegate.newInstance(bean))
    }

    fun openChatPage(imname: String) {
        // The "page" profile value is stored before the request is sent, whether or not the chat
        // page opens.
        LeftPreference.addCustomAppProfile("page", "member")
        RestClient.builder()
                .url("index/is-chat")
                .params("im_name", imname)
                .success(object : ISuccess {
                    override fun onSuccess(response: String) {
                        val bean = Gson().fromJson(response, UserInfoResult::class.java)
                        // Any code other than 200 does nothing, so the user stays on this list.
                        if (bean.code == 200) {
                            _mActivity.start(ChatDelegate.newInstance(imname))
                        }
                    }
                })
                .buildWithSig().post()
    }
}
