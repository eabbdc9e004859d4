/*
 * Shows a paged list of users loaded from "photo/get-photo-all", with pull-to-refresh, load-more
 * and a full-screen photo banner over the list. Becoming visible with an empty list, or a refresh
 * or load-more gesture, sets `page` and calls requestDatas. handlerResult then either passes the
 * data to refreshList or shows the no-more-data or error state. refreshList replaces or appends to
 * the shared `lists` and builds the adapter on the first page-1 result. Item clicks open details,
 * check whether chat is allowed, or call handlerPhotoView, which fades the banner in; tapping the
 * banner fades it out.
 */
package com.sylatix.love.delegates.main

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.util.LeftPreference
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.adapter.FindAdapter
import com.sylatix.love.adapter.onRecyclerViewItemClickListener
import com.sylatix.love.basedelegates.UpdateDatumDelegate
import com.sylatix.love.bean.FindBean
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.bean.result.UserInfoResult
import com.sylatix.love.delegates.message.ChatDelegate
import com.sylatix.love.delegates.recommend.RecommendDetailsDelegate
import com.sylatix.love.delegates.search.SearchFragment
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import kotlinx.android.synthetic.main.fragment_find.*

class FindFragment : UpdateDatumDelegate() {

    // Created once, on the first page-1 result in refreshList; after that only notified of
    // changes.
    private var listsAdapter: FindAdapter? = null
    // One-based page counter. 1 means replace the list, and anything greater means append.
    private var page: Int = 1
    // Sent as "touserid" with every request and overwritten from each non-empty successful
    // response; it starts empty.
    private var toUserId = ""
    // The same instance is handed to the adapter and read by the click handlers, so it is only
    // mutated in place and never reassigned.
    private var lists: MutableList<UserInfo> = ArrayList()

    override fun setLayout(): Any {
        return R.layout.fragment_find
    }

    // Fetches only while nothing has loaded, so returning to this screen after a successful load
    // does not reload.
    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBarStyle(true)
        if (lists.isEmpty()){
            requestDatas()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ivRight.setOnClickListener {
            _mActivity.start(SearchFragment.newInstance())
        }
        // `page` is changed before the request, so handlerResult and refreshList read the page
        // that was actually requested.
        srl_find.setOnRefreshListener {
            page=1
            requestDatas()
        }
        srl_find.setOnLoadMoreListener {
            page+=1
            requestDatas()
        }
    }

    //请求发现页数据
    private fun requestDatas(){
        // The blocking loader is passed only for page 1. Load-more requests (page 2 and up) pass
        // null and rely on the refresh layout's footer.
        RestClient.builder()
            .url("photo/get-photo-all")
            .params("page",page)
            .params("touserid",toUserId)
            .loader(if(page==1) _mActivity else null)
            .success {
                handlerResult(it)
            }
            .buildWithSig()
            .post()
    }

    // Here `code` is compared as the string "200". An error code and an empty list end the same
    // way: on page 3, finishLoadMoreWithNoMoreData; on page 1, the refresh is ended and the error
    // layout shown.
    private fun handlerResult(response: String){
        val json = JSONObject.parseObject(response)
        if (json.getString("code") == "200"){
            val bean = Gson().fromJson(response, FindBean::class.java)
            if (!bean.data.lists.isNullOrEmpty()){
                saveUserInfo(lists)
                layoutNetError?.visibility= View.GONE
                srl_find?.visibility=View.VISIBLE
                refreshList(bean.data)
                // The cursor is stored only after refreshList, so the next request sends the value
                // from this response.
                toUserId =bean.data.touserid
            }else {
                if (page>1){
                    srl_find?.finishLoadMoreWithNoMoreData()
                }else{
                    srl_find?.finishRefresh()
                    layoutNetError?.visibility= View.VISIBLE
                }
            }
        }else{
            if (page>1){
                srl_find?.finishLoadMoreWithNoMoreData()
            }else{
                srl_find?.finishRefresh()
                layoutNetError?.visibility= View.VISIBLE
            }
        }

    }

    private fun refreshList(data: FindBean.DataBean){
        // Does nothing while the fragment has no context, for example after it is detached.
        context?.let {
            saveUserInfo(data.lists)
            if (page==1){
                // Clearing and refilling in place keeps the adapter's reference valid, so a notify
                // call is enough on later refreshes.
                lists.clear()
                lists.addAll(data.lists)
                listsAdapter?.run {
                    notifyDataSetChanged()
                }?:run{
                    listsAdapter= FindAdapter(it,lists,object : onRecyclerViewItemClickListener{
                        override fun onItemClick(position: Int) {
                            // The position is read from `lists` at click time, so it reflects any
                            // items appended since the adapter was built.
                            _mActivity.start(RecommendDetailsDelegate.newInstance(lists[position]))
                        }

                        override fun onItemClickByView(position: Int, view: View) {
                            when(view.id){
                                R.id.iv_chat->{//可以聊天时进入聊天页
                                    // Stores "find" under "page" before the check. ChatDelegate
                                    // opens only when the response code equals the number 200;
                                    // otherwise the tap has no visible effect.
                                    LeftPreference.addCustomAppProfile("page","find")
                                    RestClient.builder()
                                        .url("index/is-chat")
                                        .params("im_name",lists[position].im_name)
                                        .success {
                                            val bean = Gson().fromJson(it, UserInfoResult::class.java)
                                            if (bean.code == 200){
                                                _mActivity.start(ChatDelegate.newInstance(lists[position].im_name))
                                            }
                                        }
                                        .buildWithSig()
                                        .post()
                                }
                                R.id.iv_photo1 -> {
                                    handlerPhotoView(lists[position].photo,0)
                                }
                                R.id.iv_photo2 -> {
                                    handlerPhotoView(lists[position].photo,1)
                                }
                                R.id.iv_photo3 -> {
                                    // Passes only the first three photos. The third thumbnail
                                    // opens banner index 2 of at most three pages.
                                    handlerPhotoView(lists[position].photo.subList(0,3),2)
                                }
                            }
                        }

                    })
                    rv_find.run {
                        layoutManager= LinearLayoutManager(it)
                        setItemViewCacheSize(8)
                        adapter=listsAdapter
                    }
                }
                srl_find.finishRefresh()
            }else{
                lists.addAll(data.lists)
                listsAdapter?.notifyDataSetChanged()
                srl_find.finishLoadMore()
            }
        }
    }

    // Replaces the banner's adapter with `photo` on every call, so each tap shows only that user's
    // photos, starting at `position`.
    fun handlerPhotoView(photo: MutableList<String>, position: Int){
        banner.isAutoLoop(false)
        (banner as com.youth.banner.Banner<String, BannerImageAdapter<String>>).setAdapter(object : BannerImageAdapter<String>(photo) {
            override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
                holder?.imageView?.run {
                    scaleType= ImageView.ScaleType.CENTER
                    Glide.with(_mActivity)
                        .load(data)
                        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                        .fitCenter()
                        .into(this)
                }
            }
        })
        // Offset by one into the banner's page indexing without a scroll animation. For example,
        // tapping the second thumbnail (position 1) sets item 2.
        banner.setCurrentItem(position+1,false)
        banner.visibility= View.VISIBLE
        // Fades in from transparent to opaque over 200 ms after being made visible.
        ObjectAnimator.ofFloat(banner,"alpha",0f,1f).apply {
            duration=200
            start()
        }
        // Replaced on each call. Any tap fades the banner out over 200 ms.
        banner.setOnBannerListener { data, position ->
            ObjectAnimator.ofFloat(banner,"alpha",1f,0f).apply {
                addListener(object : Animator.AnimatorListener{
                    override fun onAnimationStart(animation: Animator) {

                    }

                    // Hiding waits until the fade ends so that it stays visible. The safe call
                    // covers the view being gone by then.
                    override fun onAnimationEnd(animation: Animator) {
                        banner?.visibility=View.GONE
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                duration=200
                start()
            }
        }
    }

    // Left empty because all view wiring happens in onActivityCreated.
    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {

    }

}
