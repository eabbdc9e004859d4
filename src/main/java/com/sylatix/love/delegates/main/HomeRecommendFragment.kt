/*
 * Shows a paged list of recommended users in a RecyclerView inside a pull-to-refresh and load-more
 * layout, seeded from a RecommendResult passed in the arguments or fetched from the server.
 * requestDatas posts the current sortId and type, and handlerData either builds or refreshes the
 * adapter for a first page or appends a later page. It then moves sortId and type forward so the
 * next load-more continues the list. Item taps open a details page, while the like and chat
 * buttons post to the server and act only on a 200 code.
 */
package com.sylatix.love.delegates.main

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.util.LeftPreference
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.adapter.HomeAdapter
import com.sylatix.love.adapter.onRecyclerViewItemClickListener
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.result.RecommendResult
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.bean.result.UserInfoResult
import com.sylatix.love.delegates.message.ChatDelegate
import com.sylatix.love.delegates.recommend.RecommendDetailsDelegate
import kotlinx.android.synthetic.main.fragment_home_recommend.*

class HomeRecommendFragment : LeftDelegate() {
    private var homeAdapter: HomeAdapter? = null
    // Paging cursor: 0 means first page or refresh, otherwise the last shown item's sortId. For
    // example, a page ending with sortId 57 makes the next load-more send 57.
    private var sortId : Long = 0
    // Starts at 1 and is replaced by data.type from each non-empty response, then sent back on the
    // next request.
    private var type : Int = 1

    override fun setLayout(): Any {
        return R.layout.fragment_home_recommend
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses the same "result" key that newInstance writes; a preloaded result skips the first
        // network call.
        val bean : RecommendResult? = arguments?.getSerializable("result") as RecommendResult?
        if(bean != null){
            handlerData(bean)
        }else{
            requestDatas()
        }
        srfRecommend?.setOnRefreshListener {
            // Resetting before the request makes handlerData treat the response as a first page
            // and replace the list instead of appending.
            sortId = 0
            requestDatas()
        }
        srfRecommend?.setOnLoadMoreListener {
            requestDatas()
        }
    }

    private fun requestDatas() {
        RestClient.builder()
            .url("indexv2/shouyeV2")
            .paramsNotNull("token",TOKEN)
            .paramsNotNull("sortId",sortId)
            .paramsNotNull("type",type)
            .success { response ->
                val bean = Gson().fromJson(response,RecommendResult::class.java)
                // On a non-200 code or missing data, stops whichever indicator is running, picked
                // by sortId: 0 means a refresh, anything else a load-more.
                if(bean.code == 200 && bean.data != null){
                    handlerData(bean)
                }else if(sortId == 0L){
                    srfRecommend?.finishRefresh()
                }else{
                    srfRecommend?.finishLoadMore()
                }
            }.buildWithSig().post()
    }

    private fun handlerData(bean : RecommendResult) {
        val list = bean.data.lists ?: return
        saveUserInfo(list)
        // The remaining updates only run while the empty-state view is present
        val noneDataView = layoutNoneData ?: return
        noneDataView.visibility = View.GONE
        srfRecommend?.visibility = View.VISIBLE
        context?.let { context ->
            if(sortId == 0L){
                // The adapter and layout manager are set up once; later refreshes only swap the
                // adapter's data.
                if(homeAdapter == null){
                    rvRecommend.layoutManager = LinearLayoutManager(context)
                    homeAdapter = HomeAdapter(_mActivity,list, object :
                        onRecyclerViewItemClickListener {
                        override fun onItemClick(position: Int) {
                            // Reads from the adapter's current data, so positions stay right after
                            // pages have been appended.
                            openDetailPage(homeAdapter!!.getData()[position])
                        }
                        override fun onItemClickByView(position: Int, view: View) {
                            when(view.id){
                                R.id.iv_like -> {
                                    RestClient.builder()
                                        .url("user/love")
                                        .params("to_userid", homeAdapter!!.getData()[position].userid)
                                        .success { response ->
                                            val result = JSONObject.parseObject(response)
                                            val code = result.getInteger("code")
                                            // getInteger gives null when the response has no code;
                                            // only 200 marks the heart as selected and shows the
                                            // server's msg.
                                            if(code != null && code.toInt() == 200){
                                                (view.findViewById(R.id.iv_like) as ImageView).setImageResource(R.mipmap.ic_home_like_selected)
                                                toast(result.getString("msg"))
                                            }
                                        }
                                        .buildWithSig()
                                        .post()
                                }
                                R.id.iv_chat -> {
                                    openChatPage(homeAdapter!!.getData()[position].im_name)
                                }
                            }
                        }
                    })
                    rvRecommend.adapter = homeAdapter
                }else{
                    homeAdapter!!.refresh(list)
                }
                srfRecommend?.finishRefresh()
            }else{
                homeAdapter!!.addData(list)
                srfRecommend?.finishLoadMore()
            }
        }
        // An empty page leaves sortId and type unchanged, so the next load-more sends the same
        // cursor again.
        if(list.size > 0){
            type = bean.data.type
            sortId = list[list.size - 1].sortId
        }
    }
    /**
     * 打开详情页
     * @param userInfo
     */
    fun openDetailPage(userInfo : UserInfo){
        _mActivity.start(RecommendDetailsDelegate.newInstance(userInfo))
    }

    /**
     * 打开聊天页
     * @param imname
     */
    fun openChatPage(imname : String){
        // Records the "for_you" page value before the server check, whatever the answer is.
        LeftPreference.addCustomAppProfile("page","for_you")
        RestClient.builder()
            .url("index/is-chat")
            .params("im_name", imname)
            .success { response ->
                val result = Gson().fromJson(response, UserInfoResult::class.java)
                // The chat page opens only when the server answers 200; any other code does
                // nothing.
                if (result.code == 200) {
                    _mActivity.start(ChatDelegate.newInstance(imname))
                }
        }.buildWithSig().post()
    }

    companion object{
        /**
         * A null bean is still stored, and onActivityCreated then requests the first page itself.
         */
        @JvmStatic
        fun newInstance(bean : RecommendResult?): HomeRecommendFragment {
            val bundle = Bundle()
            bundle.putSerializable("result",bean)
            val fragment = HomeRecommendFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
