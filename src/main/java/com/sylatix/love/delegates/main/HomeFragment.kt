/*
 * Builds the home screen: a two-page ViewPager with a recommend page and a member page, a tab
 * header whose underline slides between them, and header buttons that open the mine and search
 * screens. onActivityCreated wires the views in order: it measures the tab distance after layout,
 * builds the child pages, sets the pager, and then calls initSayHiDialog. That request stores the
 * account flags and avatar, and it may show a SayHiDialog whose actions post further requests. The
 * fragment registers with EventBus in onBindView and unregisters in onDestroyView, so edited
 * greeting text can reach the open dialog through onRefreshDialogContent.
 */
package com.sylatix.love.delegates.main

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.util.LeftPreference
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.RefreshSayHiTempEvent
import com.sylatix.love.bean.result.BaseResult
import com.sylatix.love.bean.result.LoginResult
import com.sylatix.love.bean.result.RecommendResult
import com.sylatix.love.common.round.CircleImageView
import com.sylatix.love.delegates.mine.MineFragment
import com.sylatix.love.delegates.search.SearchFragment
import com.sylatix.love.delegates.setting.SayHiSettingFragment
import com.sylatix.love.util.SharedPreferencesUtils
import com.sylatix.love.widget.dialog.ISayHiListener
import com.sylatix.love.widget.dialog.SayHiDialog

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : LeftDelegate() {
    companion object {
        /**
         * Request code passed to startForResult when the dialog's setting action opens
         * SayHiSettingFragment.
         */
        const val SAY_HI_SETTING_CODE = 101

        @JvmStatic
        fun newInstance(result: RecommendResult?) =
            HomeFragment().apply {
                // The result is stored under the key "result", and onActivityCreated reads it back
                // under the same key; a null result is stored as null and reaches
                // HomeRecommendFragment as null.
                arguments = Bundle().apply {
                    putSerializable("result", result as Serializable?)
                }
            }
    }

    private var homeRecommendFragment: HomeRecommendFragment? = null
    private var homeMemberFragment: HomeMemberFragment? = null
    /**
     * The list order fixes the page index: 0 is the recommend page and 1 is the member page,
     * matching the tab click handlers and onPageSelected.
     */
    private val fragments: MutableList<LeftDelegate> = ArrayList()
    /**
     * Assigned before it is added to the observer; it removes itself after its first call, so the
     * measurement is taken on the first layout pass only.
     */
    private lateinit var listener: ViewTreeObserver.OnGlobalLayoutListener
    /**
     * Pixel distance between the right edges of the member and recommend tabs, e.g. recommend
     * right 200 and member right 350 give 150; it is the translationX of tab_bottom when the
     * member page is shown.
     */
    private var tabIndicatorDis = 0
    /**
     * Slides tab_bottom from tabIndicatorDis back to 0, toward the recommend tab; it stays null if
     * no nonzero distance was measured.
     */
    var animator1: ObjectAnimator? = null
    /**
     * Slides tab_bottom from 0 to tabIndicatorDis, toward the member tab; it is created together
     * with animator1.
     */
    var animator2: ObjectAnimator? = null
    /**
     * Set in onPageSelected while an indicator animator runs and cleared when it ends; a page
     * selection that arrives mid-animation ends the running slide first.
     */
    private var mAnimating = false
    /**
     * Shared by both animators; clearing mAnimating on end lets the next page selection start a
     * slide.
     */
    private var animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {}
        override fun onAnimationEnd(animator: Animator) {
            mAnimating = false
        }

        override fun onAnimationCancel(animator: Animator) {}
        override fun onAnimationRepeat(animator: Animator) {}
    }
    /**
     * Created only when index/notify reports is_hi 0; it stays null otherwise, and EventBus
     * updates are then ignored.
     */
    internal var sayHiDialog: SayHiDialog? = null

    /**
     * Paired with the unregister call in onDestroyView.
     */
    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
        EventBus.getDefault().register(this) //注册EventBus
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stays null when there are no arguments or no "result" entry.
        var result: RecommendResult? = null
        if (arguments != null) {
            arguments?.let {
                result = it.getSerializable("result") as RecommendResult?
            }
        }
        requireView().findViewById<CircleImageView>(R.id.ivUser)?.setOnClickListener {
            _mActivity.start(MineFragment.newInstance())
        }
        requireView().findViewById<ImageView>(R.id.ivRight)?.setOnClickListener {
            _mActivity.start(SearchFragment.newInstance())
        }
        val tvRecommend = requireView().findViewById<TextView>(R.id.tv_recommend)
        if (tvRecommend != null) {
            try {
                // Before layout, both right edges are 0, so the distance can only be read inside a
                // global layout callback.
                listener = ViewTreeObserver.OnGlobalLayoutListener {
                    if (requireView().findViewById<TextView>(R.id.tv_member) != null && requireView().findViewById<TextView>(R.id.tv_recommend) != null) {
                        tabIndicatorDis =
                            requireView().findViewById<TextView>(R.id.tv_member).right - requireView().findViewById<TextView>(R.id.tv_recommend).right
                        // The null check on animator1 builds the pair once; a zero distance leaves
                        // both null, so page changes then only restyle the tabs.
                        if (tabIndicatorDis != 0 && animator1 == null) {
                            // Both animators run for 200 ms on the same tab_bottom view and differ
                            // only in direction.
                            animator1 = ObjectAnimator.ofFloat(
                                requireView().findViewById<LinearLayout>(
                                    R.id.tab_bottom
                                ),
                                "translationX",
                                *floatArrayOf(tabIndicatorDis.toFloat(), 0f)
                            ).setDuration(200)
                            animator2 = ObjectAnimator.ofFloat(
                                requireView().findViewById<LinearLayout>(
                                    R.id.tab_bottom
                                ),
                                "translationX",
                                *floatArrayOf(0f, tabIndicatorDis.toFloat())
                            ).setDuration(200)
                            animator1!!.addListener(animatorListener)
                            animator2!!.addListener(animatorListener)
                        }
                    }
                    // The listener is removed here whether or not the measurement produced
                    // animators.
                    val viewTreeObserver =
                        requireView().findViewById<TextView>(R.id.tv_member).viewTreeObserver
                    if (viewTreeObserver != null && viewTreeObserver.isAlive) {
                        requireView().findViewById<TextView>(R.id.tv_member)
                            .viewTreeObserver
                            .removeOnGlobalLayoutListener(listener)
                    }
                }
                // The listener is registered on tv_member's observer, and it removes itself from
                // that same observer.
                requireView().findViewById<TextView>(R.id.tv_member)
                    .viewTreeObserver
                    .addOnGlobalLayoutListener(listener)
            } catch (e: Exception) {
            }
            // The recommend tab starts bold because page 0 is shown first.
            val tp = tvRecommend.paint
            tp.isFakeBoldText = true
        }
        // Each page instance is created once here and handed to PageAdapter through the fragments
        // list.
        homeRecommendFragment = HomeRecommendFragment.newInstance(result)
        homeMemberFragment = HomeMemberFragment.newInstance()
        fragments.add(homeRecommendFragment!!)
        fragments.add(homeMemberFragment!!)
        requireView().findViewById<TextView>(R.id.tv_recommend).setOnClickListener {
            requireView().findViewById<ViewPager>(R.id.view_pager).setCurrentItem(
                0,
                true
            )
        }
        requireView().findViewById<TextView>(R.id.tv_member).setOnClickListener {
            requireView().findViewById<ViewPager>(R.id.view_pager).setCurrentItem(
                1,
                true
            )
        }
        // The nested pages are managed by this fragment's child fragment manager.
        requireView().findViewById<ViewPager>(R.id.view_pager).adapter =
            PageAdapter(childFragmentManager, fragments)
        // The listener restyles the tabs and slides the indicator on each selection.
        requireView().findViewById<ViewPager>(R.id.view_pager)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Ending a running animator jumps tab_bottom to that slide's final position and
                // fires onAnimationEnd, which resets mAnimating; a selection arriving mid-slide
                // therefore still proceeds.
                override fun onPageSelected(position: Int) {
                    animator1?.takeIf { it.isRunning }?.end()
                    animator2?.takeIf { it.isRunning }?.end()
                    if (!mAnimating) { //防止切换状态时用户快速切换，如果不做这个限制，有可能导致动画混乱
                        // Set to true only when both animators exist, so without animators the
                        // flag stays false and every selection still restyles the tabs.
                        mAnimating = animator1 != null && animator2 != null
                        // Member page: the member tab turns dark (#333333) and bold, recommend
                        // turns grey (#999999) and plain, and animator2 slides the indicator right
                        // by tabIndicatorDis.
                        if (position == 1) {
                            requireView().findViewById<TextView>(R.id.tv_recommend)
                                .setTextColor(Color.parseColor("#999999"))
                            requireView().findViewById<TextView>(R.id.tv_member)
                                .setTextColor(Color.parseColor("#333333"))
                            val tp = requireView().findViewById<TextView>(R.id.tv_member).paint
                            tp.isFakeBoldText = true
                            val tp1 =
                                requireView().findViewById<TextView>(R.id.tv_recommend).paint
                            tp1.isFakeBoldText = false
                            if (animator2 != null) {
                                animator2!!.start()
                            }
                        } else if (position == 0) {
                            requireView().findViewById<TextView>(R.id.tv_recommend)
                                .setTextColor(Color.parseColor("#333333"))
                            requireView().findViewById<TextView>(R.id.tv_member)
                                .setTextColor(Color.parseColor("#999999"))
                            val tp = requireView().findViewById<TextView>(R.id.tv_recommend).paint
                            tp.isFakeBoldText = true
                            val tp1 =
                                requireView().findViewById<TextView>(R.id.tv_member).paint
                            tp1.isFakeBoldText = false
                            if (animator1 != null) {
                                animator1!!.start()
                            }
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        // Called last, after the pager is set up, so the dialog appears over a fully built screen.
        initSayHiDialog()
    }

    //请求index/notify，保存会员、认证等状态和头像，需要时弹出打招呼弹窗
    private fun initSayHiDialog() {
        // The response is parsed as a LoginResult; it is acted on only when code is 200 and data
        // is non-null, and any other response is ignored.
        RestClient.builder()
            .url("index/notify")
            .success { s ->
                val voucherResult = Gson().fromJson(
                    s,
                    LoginResult::class.java
                )
                if (voucherResult.code == 200 && voucherResult.data != null) {
                    // Saved even when the fragment has no context, because it does not need one.
                    LeftPreference.addCustomAppProfile("wechat", voucherResult.data!!.wechat)
                    // The response may arrive after the fragment is detached; with a null context,
                    // the preference writes, the avatar load and the dialog are all skipped.
                    val context = context
                    if (context != null) {
                        SharedPreferencesUtils(context).set_member(voucherResult.data!!.is_member)
                        SharedPreferencesUtils(context).set_auth(voucherResult.data!!.is_auth)
                        SharedPreferencesUtils(context).set_face(voucherResult.data!!.is_face)
                        SharedPreferencesUtils(context).set_video(voucherResult.data!!.is_video)
                        SharedPreferencesUtils(context).face = voucherResult.data!!.face
                        // view is read nullably, so a destroyed view only skips the avatar load
                        // while the preferences are still written.
                        val ivUser = view?.findViewById<CircleImageView>(R.id.ivUser)
                        if (ivUser != null) Glide.with(context).load(voucherResult.data!!.face)
                            .apply(
                                RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head)
                            )
                            .into(ivUser)
                    }
                    // The dialog is shown only when is_hi is 0.
                    if (context != null && voucherResult.data!!.is_hi == 0) {
                        context?.let {
                            sayHiDialog = SayHiDialog(
                                it, object : ISayHiListener {
                                    // Posts the typed content to hi/send-message; only a 200 code
                                    // produces a toast of the server message.
                                    override fun onSend(content: String) {
                                        RestClient.builder()
                                            .url("hi/send-message")
                                            .params("content", content)
                                            .success { s ->
                                                val result = Gson().fromJson(
                                                    s, BaseResult::class.java
                                                )
                                                if (result.code == 200) {
                                                    toast(result.msg)
                                                }
                                            }
                                            .buildWithSig().post()
                                    }

                                    // Posts to index/hi_close, and CloseHiSuccess handles the
                                    // response.
                                    override fun onClose() {
                                        RestClient.builder()
                                            .url("index/hi_close")
                                            .success(CloseHiSuccess)
                                            .buildWithSig().post()
                                    }

                                    // Starts the settings screen from the parent delegate with
                                    // SAY_HI_SETTING_CODE as the request code.
                                    override fun onSetting() {
                                        //编辑打招呼内容
                                        getParentDelegate<LeftDelegate>().startForResult(
                                            SayHiSettingFragment(),
                                            SAY_HI_SETTING_CODE
                                        )
                                    }
                                }
                            )
                            sayHiDialog?.show()
                        }
                    }
                }
            }
            .buildWithSig().post()
    }

    /**
     * Reloads the avatar from the stored face each time the fragment becomes visible, so a face
     * saved by index/notify or another screen appears here; Glide falls back to ic_default_head
     * while loading or on error.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        val context = context
        if (context != null) {
            Glide.with(context).load(SharedPreferencesUtils(context).face)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .placeholder(R.mipmap.ic_default_head).error(R.mipmap.ic_default_head)
                )
                .into(requireView().findViewById<CircleImageView>(R.id.ivUser))
        }
    }

    //接收打招呼内容
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshDialogContent(event: RefreshSayHiTempEvent) {
        // Runs on the main thread; when no dialog was created, the safe call skips it.
        sayHiDialog?.show(event.content)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this) //解注册
    }

    override fun setLayout(): Any {
        return R.layout.fragment_home
    }

    /**
     * Returns the prebuilt instances from the list instead of creating new ones, so getCount is
     * the list size, 2 here.
     */
    private class PageAdapter(fm: FragmentManager, private val fragments: List<LeftDelegate>) :
        FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): LeftDelegate {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }


}
