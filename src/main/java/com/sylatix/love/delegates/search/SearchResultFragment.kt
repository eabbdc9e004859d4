/*
 * Shows the paged results of a search as a two-column grid. The search criteria arrive in the
 * fragment arguments through newInstance and are read back in onActivityCreated. requestDatas
 * turns them, together with the current page counter, into POST parameters. The first request runs
 * when the enter animation ends and later ones when the user pulls to load more. Each successful
 * response either shows the empty-data layout or goes to handlerResult, which builds the adapter
 * on page 1, appends on later pages and then advances page.
 */
package com.sylatix.love.delegates.search

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.ISuccess
import com.renrivik.jo3.core.util.LeftPreference
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.adapter.GridItemDecoration
import com.sylatix.love.adapter.SearchAdapter
import com.sylatix.love.adapter.onRecyclerViewItemClickListener
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.SearchRequest
import com.sylatix.love.bean.result.SearchResult
import com.sylatix.love.bean.result.UserInfoResult
import com.sylatix.love.delegates.message.ChatDelegate
import com.sylatix.love.delegates.recommend.RecommendDetailsDelegate
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

class SearchResultFragment : LeftDelegate() {
    /**
     * Page number sent with each request; it starts at 1 and only handlerResult increments it, so
     * a non-200 code or an empty page leaves it unchanged and the next load-more asks for the same
     * page again.
     */
    private var page = 1
    /**
     * Assigned from the arguments in onActivityCreated; requestDatas reads it, so a request must
     * not run before that.
     */
    private lateinit var request: SearchRequest
    /**
     * Built once, on the first page; both click handlers look up the clicked user in its current
     * data.
     */
    var listAdapter: SearchAdapter? = null

    companion object {
        @JvmStatic
        fun newInstance(request:SearchRequest): SearchResultFragment{
            val myFragment = SearchResultFragment()
            val bundle = Bundle()
            bundle.putSerializable("search",request)
            myFragment.arguments = bundle
            return myFragment
        }
    }

    override fun setLayout(): Any {
        return R.layout.fragment_search_result
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // Reapplies the status bar style each time the fragment becomes visible again, such as on
        // returning from a detail or chat screen.
        setStatusBarStyle(true)
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {

    }

    /**
     * The views are wired here instead of in the empty onBindView; requireView succeeds because
     * the view already exists by this point.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                _mActivity.onBackPressed()
            }

        })
        requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.search_result)
        val params = arguments
        if(params != null){
            request = params.getSerializable("search") as SearchRequest
        }
        // Pull-to-refresh is off, so load-more is the only gesture that fetches, and each fetch
        // uses the current page.
        requireView().findViewById<SmartRefreshLayout>(R.id.srf_result).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.srf_result).setOnLoadMoreListener(object : OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestDatas()
            }
        })
    }


    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // The first page is requested only after the enter animation finishes.
        requestDatas()
    }

    private fun requestDatas() {
        // The optional text criteria are added only when non-empty, while the three flags and the
        // page are always sent.
        var parmas = HashMap<String,Any>(10)
        if(!TextUtils.isEmpty(request.height)){
            parmas.put("hight",request.height)
        }
        if(!TextUtils.isEmpty(request.uid)){
            parmas.put("uid",request.uid)
        }
        if(!TextUtils.isEmpty(request.age)){
            parmas.put("age",request.age)
        }
        if(!TextUtils.isEmpty(request.country)){
            // If country is set but address is empty or equals the "unlimited" string, the country
            // goes out with an empty address; if country is empty, neither key is sent, even when
            // an address is set.
            if(!TextUtils.isEmpty(request.address) && !request.address.equals(getString(R.string.unlimited))){
                parmas.put("country",request.country)
                parmas.put("address",request.address)
            } else {
                parmas.put("country",request.country)
                parmas.put("address","")
            }
        }
        if(!TextUtils.isEmpty(request.income)){
            parmas.put("income",request.income)
        }
        parmas.put("is_video",request.video)
        parmas.put("is_academic",request.education)
        parmas.put("is_auth",request.identity)
        parmas.put("page",page)
        RestClient.builder()
            .url("search/search")
            .params(parmas)
            .loader(if (page == 1) _mActivity else null)
            .success(object : ISuccess {
                override fun onSuccess(response: String?) {
                    val searchResult = Gson().fromJson(response, SearchResult::class.java)
                    if (searchResult.code == 200) {
                        // context is null once the fragment is detached, and the response is then
                        // dropped without touching any view.
                        val ctx = context
                        if (ctx != null) {
                            // With page 1 and an empty or null list, the empty layout replaces the
                            // list. With page 3 and null data, load-more ends with no more data.
                            // In every other case the list is shown and filled.
                            if(page == 1 && (searchResult.data == null || searchResult.data.lists.isNullOrEmpty())){
                                requireView().findViewById<View>(R.id.layout_none_data).visibility = View.VISIBLE
                                requireView().findViewById<SmartRefreshLayout>(R.id.srf_result).visibility = View.GONE
                            } else if (searchResult.data == null) {
                                requireView().findViewById<SmartRefreshLayout>(R.id.srf_result).finishLoadMoreWithNoMoreData()
                            } else {
                                requireView().findViewById<View>(R.id.layout_none_data).visibility = View.GONE
                                requireView().findViewById<SmartRefreshLayout>(R.id.srf_result).visibility = View.VISIBLE
                                saveUserInfo(searchResult.data.lists)
                                handlerResult(ctx, searchResult)
                            }
                        }
                    } else {
                        // A non-200 code shows the empty layout and closes the load-more footer
                        // without advancing page.
                        requireView()?.findViewById<View>(R.id.layout_none_data)?.visibility = View.VISIBLE
                        requireView()?.findViewById<SmartRefreshLayout>(R.id.srf_result)?.finishLoadMore()
                    }
                }
            })
            .buildWithSig()
            .post()
    }

    private fun handlerResult(ctx: Context, searchResult: SearchResult) {
        // Page 1 sets up the layout manager, decoration and adapter only while listAdapter is
        // null, and the adapter is given the first page's list directly.
        if (page == 1) {
            //首次加载
            if (listAdapter == null) {
                requireView().findViewById<RecyclerView>(R.id.rv_result).layoutManager =
                    GridLayoutManager(ctx, 2)
                // Because this sits inside the null check, the decoration is added once and does
                // not stack on later loads.
                requireView().findViewById<RecyclerView>(R.id.rv_result).addItemDecoration(
                    GridItemDecoration(
                        ctx,
                        5f
                    )
                )
                listAdapter = SearchAdapter(
                    ctx,
                    searchResult.data.lists,
                    object : onRecyclerViewItemClickListener {
                        // position indexes the adapter's whole data, including pages appended by
                        // later loads.
                        override fun onItemClick(position: Int) {
                            start(
                                RecommendDetailsDelegate.newInstance(
                                    listAdapter!!.getData()[position]
                                )
                            )
                        }
                        override fun onItemClickByView(position: Int, view: View) {
                            // Records "page" as "search_result" through LeftPreference, then asks
                            // index/is-chat about the clicked user's im_name. The chat opens only
                            // when the reply code is 200; any other code does nothing.
                            LeftPreference.addCustomAppProfile("page","search_result")
                            RestClient.builder()
                                .url("index/is-chat")
                                .params("im_name", listAdapter!!.getData()[position].im_name.toString())
                                .success(object : ISuccess {
                                    override fun onSuccess(response: String?) {
                                        val result =
                                            Gson().fromJson(response, UserInfoResult::class.java)
                                        if (result.code == 200) {
                                            start(
                                                ChatDelegate.newInstance(
                                                    listAdapter!!.getData()[position].im_name.toString()
                                                )
                                            )
                                        }
                                    }
                                })
                                .buildWithSig()
                                .post()
                        }

                    })
                requireView().findViewById<RecyclerView>(R.id.rv_result).adapter = listAdapter
            }
        } else {
            // A batch of at least limit items is appended and keeps load-more open. A shorter one
            // is appended too and ends with no more data.
            if (searchResult.data.lists != null && searchResult.data.limit <= searchResult.data.lists.size) {
                listAdapter?.addData(searchResult.data.lists)
                requireView().findViewById<SmartRefreshLayout>(R.id.srf_result).finishLoadMore()
            } else {
                //没有数据
                searchResult.data.lists?.let { listAdapter?.addData(it) }
                // A null list appends nothing but still ends load-more with no more data.
                requireView().findViewById<SmartRefreshLayout>(R.id.srf_result).finishLoadMoreWithNoMoreData()
            }
        }
        // Advances after either branch, so once page 1 succeeds the next pull sends page=2.
        page++
    }
}
