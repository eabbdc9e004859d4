/*
 * Shows one user's profile detail page, starting from a UserInfo passed in the fragment arguments.
 * The page is filled only after the enter animation ends, when a signed post to
 * "user/touser_index" returns. On a code of 200, the success handler stores basic, selection and
 * data in fields and copies the basic fields back into userInfo. It then runs handlerBaseInfo,
 * handlerAlbum, handlerAuthInfo and refreshLabelInfo in that order, and one shared catch means an
 * exception in any step skips the steps after it. The click handlers wired in onActivityCreated
 * read those fields or userInfo, so the "more" buttons do nothing until the detail request has
 * succeeded, and like, chat, block and report all dereference userInfo with !!.
 */
package com.sylatix.love.delegates.recommend

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.util.LeftPreference
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.hyphenate.chat.EMClient
import com.sylatix.love.R
import com.sylatix.love.adapter.DetailAlbumAdapter
import com.sylatix.love.adapter.IAlbumChooseListener
import com.sylatix.love.adapter.LabelAdapter
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.Basic
import com.sylatix.love.bean.IntTypeAdapter
import com.sylatix.love.bean.Photo
import com.sylatix.love.bean.Selection
import com.sylatix.love.bean.result.BaseResult
import com.sylatix.love.bean.result.RecommendDetailResult
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.bean.result.UserInfoResult
import com.sylatix.love.common.scrollview.DisTouchFlexboxLayoutManager
import com.sylatix.love.common.utils.DisplayUtil
import com.sylatix.love.delegates.message.ChatDelegate
import com.sylatix.love.delegates.message.ReportDelegate
import com.sylatix.love.delegates.mine.EditInfoByBasicFragment
import com.sylatix.love.delegates.mine.EditInfoBySpouseFragment
import com.sylatix.love.util.VlueToPram
import com.sylatix.love.widget.ChinScreenUtils
import com.orhanobut.logger.Logger
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import kotlinx.android.synthetic.main.fragment_detail.*
import java.util.ArrayList

/**
 * Fragment whose views come from the kotlinx synthetic bindings of fragment_detail, so every view
 * reference assumes the layout is inflated.
 */
class RecommendDetailsDelegate : LeftDelegate() {
    /**
     * Tracks whether the bottom bar is currently on screen, so the scroll listener only starts an
     * animation when the scroll direction changes.
     */
    private var bottomShow = true
    /**
     * Set from the arguments in onActivityCreated and later overwritten field by field when the
     * detail request succeeds.
     */
    var userInfo: UserInfo? = null
    /**
     * Stays null until initData succeeds, which is what makes the tv_more and tv_require_more taps
     * no-ops before then.
     */
    private var basic: Basic? = null
    private var selection: Selection? = null
    private var result: RecommendDetailResult.Data? = null

    /**
     * Makes zoom_view a square whose side equals the display width in pixels, so a 1080-pixel-wide
     * display gives a 1080 by 1080 image. When getNotchParams returns anything other than -1, that
     * value becomes the image's top margin and the status bar style is set to true.
     */
    private fun initImageSize() {
        val display = _mActivity.windowManager.defaultDisplay
        val imageSize: Int = display.width

        val params = zoom_view.layoutParams
        params.width = imageSize
        params.height = imageSize
        zoom_view.layoutParams = params

        val offest = ChinScreenUtils.getInstance().getNotchParams(_mActivity)
        if (offest != -1) {
            setStatusBarStyle(true)
            // The cast requires zoom_view's parent to be a RelativeLayout, otherwise this throws.
            val mParams = zoom_view.layoutParams as RelativeLayout.LayoutParams
            mParams.topMargin = offest
            zoom_view.layoutParams = mParams
        } else {
            setStatusBarStyle(false)
        }
    }

    /**
     * Wires every click and scroll listener, but the page data itself is loaded later in
     * onEnterAnimationEnd.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reads the same "user_info" key that newInstance writes.
        userInfo = arguments?.getSerializable("user_info") as UserInfo?
        iv_right.setOnClickListener {
            showHandlerDialog()
        }
        iv_back.setOnClickListener {
            _mActivity.onBackPressed()
        }
        tv_more.setOnClickListener {
            basic?.let {
                // The let guard means the edit page opens with the loaded basic data and is
                // skipped while it is still null.
                start(EditInfoByBasicFragment.newInstance(basic!!, false))
            }
        }
        tv_require_more.setOnClickListener {
            selection?.let {
                start(EditInfoBySpouseFragment.newInstance(selection!!, false))
            }
        }

        // The listener hides the bottom bar when content scrolls forward (dy > 0) and restores it
        // on scrolling back. The hide offset is the bar height plus 27dp, for example 150px + 81px
        // at density 3 = 231px, so the bar moves fully below the screen. Any exception is
        // swallowed so a scroll event never crashes the page.
        sv_content.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            val dy = scrollY - oldScrollY
            try {
                if (dy > 0 && bottomShow) {
                    bottomShow = false
                    layout_bottom.animate().translationY(layout_bottom.height + DisplayUtil.dp2px(context, 27f).toFloat())
                } else if (dy < 0 && !bottomShow) {
                    bottomShow = true
                    layout_bottom.animate().translationY(0f)
                }
            } catch (e: java.lang.Exception) {

            }
        }

        // The like and chat listeners are attached only when userInfo was present at this point,
        // so without arguments those icons stay inert.
        userInfo?.let {
            iv_like.setOnClickListener {
                like()
            }
            iv_chat.setOnClickListener {
                // Records "detail" under the "page" profile key before the chat check runs.
                LeftPreference.addCustomAppProfile("page", "detail")
                chat()
            }
        }
    }

    /**
     * Posts a signed "user/love" request with the user's id, and on success only switches the icon
     * to the liked image. The safe call on iv_like avoids touching the view if it is gone by the
     * time the response arrives.
     */
    private fun like() {
        RestClient.builder()
                .url("user/love")
                .params("to_userid", userInfo!!.userid)
                .success {
                    iv_like?.setImageResource(R.mipmap.ic_detail_liked)
                }
                .buildWithSig()
                .post()
    }

    /**
     * Asks "index/is-chat" whether chatting is allowed, parsing the reply as a UserInfoResult.
     * Only a code of 200 opens ChatDelegate with the same im_name, and any other code does nothing
     * visible.
     */
    private fun chat() {
        RestClient.builder()
                .url("index/is-chat")
                .params("im_name", userInfo!!.im_name)
                .success { s ->
                    val result = Gson().fromJson(s, UserInfoResult::class.java)
                    if (result.code == 200) {
                        _mActivity.start(ChatDelegate.newInstance(userInfo!!.im_name))
                    }
                }
                .buildWithSig()
                .post()
    }

    override fun setLayout(): Any {
        return R.layout.fragment_detail
    }


    /**
     * Does nothing when userInfo is null. Otherwise it shows a loader, posts the signed request
     * and parses the body with IntTypeAdapter registered for Int fields before mapping it to
     * RecommendDetailResult.
     */
    private fun initData() {
        userInfo?.let {
            RestClient.builder()
                    .url("user/touser_index")
                    .params("userid", userInfo!!.userid)
                    .loader(_mActivity)
                    .success { s ->
                        val result = GsonBuilder()
                                .registerTypeAdapter(Int::class.java, IntTypeAdapter())
                                .registerTypeAdapter(Int::class.java, IntTypeAdapter())
                                .create().fromJson(s, RecommendDetailResult::class.java)
                        // Only a code of 200 updates the page, so other codes leave the page
                        // hidden.
                        if (result.code == 200) {
                            try {
                                val data = result.data
                                basic = data.basic
                                selection = data.selection
                                this.result = result.data

                                // Refreshes the passed-in userInfo with server values so later
                                // like, chat and block calls and the saved copy use current ids
                                // and names.
                                userInfo?.apply {
                                    im_name = data.basic.im_name
                                    userid = data.basic.userid
                                    face = data.basic.face
                                    country = data.basic.country
                                    address = data.basic.address
                                    age = data.basic.age
                                    username = data.basic.username
                                    is_face = data.basic.is_face
                                }
                                saveUserInfo(listOf(userInfo))
                                // The bottom action bar becomes visible only once data has
                                // arrived.
                                layout_bottom.visibility = View.VISIBLE
                                handlerBaseInfo(data)
                                handlerAlbum(data)
                                handlerAuthInfo(data)
                                refreshLabelInfo(data)
                            } catch (e: Exception) {
                                Logger.e("Get Recommend Detail Json Failure")
                            }
                        }
                    }
                    .buildWithSig()
                    .post()
        }
    }

    /**
     * Deferring the request until the transition ends keeps the network call and the view updates
     * from running during the enter animation.
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        initData()
    }


    /**
     * Fills the header. The name line is username and age joined by a comma, for example "Ann,25".
     * A null or empty description falls back to the "lan" string. A score of 0 shows "?" and hides
     * the whole score layout. is_love == 1 picks the liked icon and hot == 1 shows the hot badge.
     */
    private fun handlerBaseInfo(data: RecommendDetailResult.Data) {
        tv_name.text = "${data.basic.username},${data.basic.age}"
        tv_uid.text = "UID: ${data.basic.userid}"
        tv_location.text = data.basic.address
        if(data.basic.description == null || data.basic.description.isEmpty()){
            tvTaSay.setContent(getString(R.string.lan))
        }else{
            tvTaSay.setContent(data.basic.description)
        }
        if (data.basic.score == 0) {
            tv_score.text = "?"
            layout_score.visibility = View.GONE
        } else {
            tv_score.text = data.basic.score.toString()
        }

        iv_like.setImageResource(if (data.is_love == 1) R.mipmap.ic_detail_liked else R.mipmap.ic_detail_like)

        iv_hot.visibility = if (data.hot == 1) View.VISIBLE else View.GONE
        // The image is resized to a square before Glide loads into it, so the placeholder and the
        // final image share the square bounds.
        initImageSize()
        context?.let {
            Glide.with(it)
                    .load(data.basic.face)
                    .apply(RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.mipmap.loading)
                            .error(R.mipmap.loading))
                    .into(zoom_view)
        }

        // The scroll content is revealed last, after all header views are set.
        sv_content.visibility = View.VISIBLE
    }

    /**
     * Runs only when the album list is non-empty and its first thumb is non-empty; otherwise the
     * album list and banner are never set up. Thumbnails appear in a horizontal list, and tapping
     * one fades in the full-screen banner.
     */
    private fun handlerAlbum(data: RecommendDetailResult.Data) {
        context?.let {
            if (data.photo.size > 0 && !TextUtils.isEmpty(data.photo[0].thumb)) {
                rv_album.layoutManager = LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
                rv_album.adapter = DetailAlbumAdapter(it, data.photo, object : IAlbumChooseListener {
                    override fun onShowPicDialog() {

                    }

                    @SuppressLint("CheckResult")
                    override fun onShowPreviewDialog(photo: Photo, position: Int) {
                        // The tapped adapter position is shifted by one before it reaches the
                        // banner, so tapping the third thumbnail (position 2) calls
                        // setCurrentItem(3) without smooth scrolling.
                        banner.setCurrentItem(position + 1, false)
                        banner.visibility = View.VISIBLE
                        ObjectAnimator.ofFloat(banner, "alpha", 0f, 1f).apply {
                            duration = 200
                            start()
                        }
                    }
                })

                // Auto-loop is off so the preview stays on the photo the user chose.
                banner.isAutoLoop(false)
                (banner as com.youth.banner.Banner<Photo, BannerImageAdapter<Photo>>).setAdapter(object : BannerImageAdapter<Photo>(data.photo) {
                    override fun onBindView(holder: BannerImageHolder?, data: Photo?, position: Int, size: Int) {
                        holder?.imageView?.let { imageView ->
                            imageView.scaleType = ImageView.ScaleType.CENTER
                            Glide.with(_mActivity).load(data?.thumb).apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)).fitCenter().into(imageView)
                        }
                    }
                })
                // Tapping the banner fades it out over 200ms. Visibility changes to GONE only in
                // onAnimationEnd, so the fade is seen before the banner leaves the layout.
                banner.setOnBannerListener { _, _ ->
                    ObjectAnimator.ofFloat(banner, "alpha", 1f, 0f).apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator) {

                            }

                            override fun onAnimationEnd(animation: Animator) {
                                banner?.visibility = View.GONE
                            }

                            override fun onAnimationCancel(animation: Animator) {

                            }

                            override fun onAnimationStart(animation: Animator) {

                            }
                        })
                        duration = 200
                        start()
                    }
                }
            }
        }
    }

    /**
     * Maps the academic, identity, video and member flags onto their badge views. The identity
     * detail panel becomes tappable only when is_auth is 2 and auth_num is non-empty.
     */
    private fun handlerAuthInfo(data: RecommendDetailResult.Data) {
        setTextStatus(data.basic.is_academic, TYPE_EDUCATION)
        setTextStatus(data.basic.is_auth, TYPE_IDENTITY)
        setTextStatus(data.basic.is_video, TYPE_VIDEO)
        setTextStatus(data.basic.is_member, TYPE_MEMBER)

        if (data.basic.is_auth == 2 && !TextUtils.isEmpty(data.auth.auth_num)) {
            // Each tap fills the name and number and toggles the panel with a 200ms height
            // animation.
            layout_identity_state.setOnClickListener {
                tv_card_name.text = data.auth.name
                tv_card_num.text = data.auth.auth_num
                if (layout_identity_info != null) {
                    // A height of 0 means collapsed, so the panel grows to 40dp; any other height
                    // collapses it. The top margin tracks a quarter of the height, so at density 3
                    // a 120px panel gets a 30px margin.
                    if (layout_identity_info.height == 0) {
                        ValueAnimator.ofFloat(0f, DisplayUtil.dp2px(context, 40f).toFloat()).apply {
                            duration = 200
                            addUpdateListener {
                                val params = layout_identity_info.layoutParams as LinearLayout.LayoutParams
                                params.height = (it.animatedValue as Float).toInt()
                                params.topMargin = params.height / 4
                                layout_identity_info.layoutParams = params
                            }
                            start()
                        }
                    } else {
                        ValueAnimator.ofFloat(DisplayUtil.dp2px(context, 40f).toFloat(), 0f).apply {
                            duration = 200
                            addUpdateListener {
                                val params = layout_identity_info.layoutParams as LinearLayout.LayoutParams
                                params.height = (it.animatedValue as Float).toInt()
                                params.topMargin = params.height / 4
                                layout_identity_info.layoutParams = params
                            }
                            start()
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds two label lists, one for the user's own details and one for partner requirements, and
     * shows both as flex layouts of labels. Each entry is added only when its source value is
     * positive or non-empty, except the marriage-time label, which is always added.
     */
    private fun refreshLabelInfo(data: RecommendDetailResult.Data) {
        // 构造个人基本信息
        val basicLabels = ArrayList<String>()

        //年龄
        if (data.basic.age > 0) {
            basicLabels.add("${data.basic.age}${getString(R.string.age_unit)}")
        }
        //身高
        if (data.basic.height > 0) {
            basicLabels.add("${data.basic.height}cm")
        }
        //学历
        if (!TextUtils.isEmpty(data.basic.education)) {
            // A numeric education code is turned into text by VlueToPram.setXueli; a value that is
            // not an integer, such as "Master", makes toInt throw and is shown as is.
            try {
                val education = data.basic.education.toInt()
                basicLabels.add(VlueToPram.setXueli(context, education))
            } catch (e: Exception) {
                basicLabels.add(data.basic.education)
            }

        }
        //月薪
        if (!TextUtils.isEmpty(data.basic.income)) {
            val incomeName = VlueToPram.getIncomeName(context, data.basic.income)
            basicLabels.add(incomeName)
        }

        //星座
        if (!TextUtils.isEmpty(data.basic.constell)) {
            basicLabels.add(VlueToPram.setConstellation(context, data.basic.constell))
        }

        //结婚时间
        basicLabels.add(VlueToPram.setJehunshijian(context, data.basic.marry_time))

        // 构造对象要求
        val requireLabels = ArrayList<String>()
        //年龄

        if (!TextUtils.isEmpty(data.selection.age)) {
            requireLabels.add("${data.selection.age}${getString(R.string.age_unit)}")
        }
        //身高
        if (!TextUtils.isEmpty(data.selection.hight)) {
            requireLabels.add("${data.selection.hight}cm")
        }

        if (!TextUtils.isEmpty(data.selection.education)) {
            try {
                val education = data.selection.education.toInt()
                requireLabels.add(VlueToPram.setXueli(context, education))
            } catch (e: Exception) {
                requireLabels.add(data.selection.education)
            }
        }

        if (!TextUtils.isEmpty(data.selection.constell)) {
            // Unlike the user's own constellation, the requirement's constellation is added raw,
            // without going through VlueToPram.
            requireLabels.add(data.selection.constell)
        }

        if (!TextUtils.isEmpty(data.selection.income)) {
            val incomeName = VlueToPram.getIncomeName(context, data.selection.income)
            requireLabels.add(incomeName)
        }

        //婚姻
        if (data.selection.marital > 0) {
            requireLabels.add(VlueToPram.setHunyins(context, data.selection.marital))
        }

        // A positive is_child value becomes the text from VlueToPram.setHave followed by the
        // "children" string.
        if (data.selection.is_child > 0) {
            val have = VlueToPram.setHave(context, data.selection.is_child)
            requireLabels.add(have + getString(R.string.children))
        }

        if (!TextUtils.isEmpty(data.selection.household)) {
            requireLabels.add(data.selection.household)
        }

        // Adapters are set only while the fragment still has a context, so a detached fragment
        // leaves both lists empty.
        context?.let {
            rv_basic_info.layoutManager = DisTouchFlexboxLayoutManager(it)
            rv_basic_info.adapter = LabelAdapter(it, basicLabels)

            rv_require_info.layoutManager = DisTouchFlexboxLayoutManager(it)
            rv_require_info.adapter = LabelAdapter(it, requireLabels)
        }

    }

    /**
     * Maps a status value onto one badge group chosen by type. For member, only 2 shows the VIP
     * icon. For video, 2 and 3 count as authenticated and 0, 1 and 4 as unauthorized. For identity
     * and education, only 2 is authenticated, and 0, 1 and 3 are unauthorized. Any other value
     * leaves that group untouched.
     */
    private fun setTextStatus(value: Int, type: Int) {
        when (type) {
            TYPE_MEMBER -> {
                when (value) {
                    0, 1 -> {
                        iv_vip.visibility = View.GONE
                    }
                    2 -> {
                        iv_vip.visibility = View.VISIBLE
                    }
                    else -> {

                    }
                }
            }
            TYPE_VIDEO -> {
                when (value) {
                    0, 1, 4 -> {
                        iv_video.visibility = View.GONE
                        tv_video_status.setText(R.string.unauthorized)
                        tv_video_status.setTextColor(Color.parseColor("#ffe05662"))
                    }
                    2, 3 -> {
                        iv_video.visibility = View.VISIBLE
                        tv_video_status.setText(R.string.authenticated)
                        tv_video_status.setTextColor(Color.parseColor("#ff363636"))
                    }
                    else -> {

                    }
                }
            }
            TYPE_IDENTITY -> {
                when (value) {
                    0, 1 -> {
                        iv_identity.visibility = View.GONE
                        tv_identity_status.setText(R.string.unauthorized)
                        tv_identity_status.setTextColor(Color.parseColor("#ffe05662"))
                    }
                    2 -> {
                        iv_identity.visibility = View.VISIBLE
                        tv_identity_status.setText(R.string.authenticated)
                        tv_identity_status.setTextColor(Color.parseColor("#ff363636"))
                    }
                    3 -> {
                        iv_identity.visibility = View.GONE
                        tv_identity_status.setText(R.string.unauthorized)
                        tv_identity_status.setTextColor(Color.parseColor("#ffe05662"))
                    }
                    else -> {

                    }
                }
            }
            TYPE_EDUCATION -> {
                when (value) {
                    0, 1 -> {
                        iv_education.visibility = View.GONE
                        tv_education_status.setText(R.string.unauthorized)
                        tv_education_status.setTextColor(Color.parseColor("#ffe05662"))

                    }
                    2 -> {
                        iv_education.visibility = View.VISIBLE
                        tv_education_status.setText(R.string.authenticated)
                        tv_education_status.setTextColor(Color.parseColor("#ff363636"))

                    }
                    3 -> {
                        iv_education.visibility = View.GONE
                        tv_education_status.setText(R.string.unauthorized)
                        tv_education_status.setTextColor(Color.parseColor("#ffe05662"))
                    }
                    else -> {

                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * Shows a 117 by 120 dp popup below iv_right offering block and report.
     */
    private fun showHandlerDialog() {
        val width = DisplayUtil.dp2px(_mActivity, 117f)
        val height = DisplayUtil.dp2px(_mActivity, 120f)
        val pop = PopupWindow(width, height)
        val popView = View.inflate(_mActivity, R.layout.dialog_userinfo_handler, null)
        popView.findViewById<TextView>(R.id.tv_block).setOnClickListener {
            // The popup is dismissed before the request, so it closes even if the block call
            // fails.
            pop.dismiss()
            RestClient.builder()
                    .params("im_name", userInfo!!.im_name)
                    .loader(_mActivity)
                    .url("blocks/blocks-add")
                    .success { s ->
                        val result = Gson().fromJson(s, BaseResult::class.java)
                        if (result.code == 200) {
                            if (!TextUtils.isEmpty(result.msg)) {
                                toast(result.msg)
                            }
                            // After a successful block, the local chat history with this im_name
                            // is cleared and the conversation deleted, then pop() leaves this
                            // page.
                            EMClient.getInstance().chatManager().getConversation(userInfo!!.im_name)?.clearAllMessages()
                            EMClient.getInstance().chatManager().deleteConversation(userInfo!!.im_name, true)
                            pop()
                        }
                    }
                    .buildWithSig()
                    .post()
        }

        popView.findViewById<TextView>(R.id.tv_report).setOnClickListener {
            // Passes ReportDelegate the stored profile value whose key is im_name followed by
            // "id", so an im_name of "abc" reads the key "abcid".
            _mActivity.start(ReportDelegate.newInstance(LeftPreference.getCustomAppProfile("${userInfo!!.im_name}id")))
            pop.dismiss()
        }

        pop.contentView = popView
        pop.isOutsideTouchable = true
        pop.showAsDropDown(iv_right)
    }

    /**
     * Left empty because all view setup happens in onActivityCreated.
     */
    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
    }

    /**
     * The TYPE constants only select a branch in setTextStatus and are unrelated to the server's
     * status values.
     */
    companion object {
        const val TYPE_MEMBER = 1
        const val TYPE_VIDEO = 2
        const val TYPE_IDENTITY = 3
        const val TYPE_EDUCATION = 4

        @JvmStatic
        fun newInstance(userInfo: UserInfo): RecommendDetailsDelegate {
            val bundle = Bundle()
            bundle.putSerializable("user_info", userInfo)
            val delegate = RecommendDetailsDelegate()
            delegate.arguments = bundle
            return delegate
        }
    }
}
