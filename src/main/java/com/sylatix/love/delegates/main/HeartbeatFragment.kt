/*
 * Shows two pages of nested fragments in a ViewPager, switched by tapping one of two tab labels or
 * by swiping. A sliding indicator under the tabs is animated between the two label positions. The
 * distance it slides is measured once the layout is done. Each page selection restyles the labels
 * and starts one of two animators, and a shared flag blocks new restyling while a slide runs.
 * Successful results delivered to this fragment are passed on to the matching page.
 */
package com.sylatix.love.delegates.main

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.basedelegates.UpdateDatumDelegate
import com.sylatix.love.delegates.heartbeat.HeartbeatFromYouFragment
import com.sylatix.love.delegates.heartbeat.HeartbeatToYouFragment

/**
 * The view is only looked up from onActivityCreated onward, so the view!! calls rely on the root
 * view already existing.
 */
class HeartbeatFragment : LeftDelegate() {

    /**
     * These fields are kept besides the fragments list so that onFragmentResult can reach each
     * page directly. They stay null until onActivityCreated, and results that arrive before then
     * are dropped.
     */
    private var heartbeatFromYouFragment: HeartbeatFromYouFragment? = null
    private var heartbeatToYouFragment: HeartbeatToYouFragment? = null

    /**
     * animator1 slides tab_bottom from tabIndicatorDis back to 0, under the first tab. animator2
     * slides it from 0 to tabIndicatorDis, under the second tab. Both are built lazily by the
     * layout listener.
     */
    var animator1: ObjectAnimator? = null
    var animator2: ObjectAnimator? = null

    //动画是否正在执行，true=是
    private var mAnimating = false

    //tabLayout底部需要移动的距离
    private var tabIndicatorDis = 0

    override fun setLayout(): Any {
        return R.layout.fragment_heartbeat
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
    }

    /**
     * The pages are added to fragments before the adapter is created, because the adapter reads
     * that same list. List order is page order: index 0 is from-you and index 1 is to-you.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        heartbeatFromYouFragment = HeartbeatFromYouFragment.newInstance()
        heartbeatToYouFragment = HeartbeatToYouFragment.newInstance()
        fragments.add(heartbeatFromYouFragment!!)
        fragments.add(heartbeatToYouFragment!!)
        // The pages are nested fragments, so the adapter uses the child manager.
        view!!.findViewById<ViewPager>(R.id.view_pager_heartbeat).adapter =
            PageAdapter(childFragmentManager, fragments)

        view!!.findViewById<TextView>(R.id.tvILike).setOnClickListener {
            view!!.findViewById<ViewPager>(R.id.view_pager_heartbeat).setCurrentItem(0, true)
        }
        view!!.findViewById<TextView>(R.id.tvLikeMe).setOnClickListener {
            view!!.findViewById<ViewPager>(R.id.view_pager_heartbeat).setCurrentItem(1, true)
        }
        // The first label starts bold because the pager opens on page 0.
        val fakeBoldText = view!!.findViewById<TextView>(R.id.tvILike).paint
        fakeBoldText.isFakeBoldText = true

        view!!.findViewById<TextView>(R.id.tvLikeMe).viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The slide distance is the gap between the two labels' right edges. For example,
                // if tvILike.right is 200 and tvLikeMe.right is 380, the indicator moves 180 px. A
                // distance of 0 means the labels are not laid out yet. This listener runs on every
                // layout pass, but the null check builds the animators only once, on the first
                // pass with a nonzero distance.
                tabIndicatorDis = view!!.findViewById<TextView>(R.id.tvLikeMe).right - view!!.findViewById<TextView>(R.id.tvILike).right
                if (tabIndicatorDis != 0 && animator1 == null) {
                    animator1 = ObjectAnimator.ofFloat(view!!.findViewById<LinearLayout>(R.id.tab_bottom), "translationX", tabIndicatorDis.toFloat(), 0f).setDuration(200)
                    animator2 = ObjectAnimator.ofFloat(view!!.findViewById<LinearLayout>(R.id.tab_bottom), "translationX", 0f, tabIndicatorDis.toFloat()).setDuration(200)
                    animator1!!.addListener(animatorListener)
                    animator2!!.addListener(animatorListener)
                }
            }
        })

        view!!.findViewById<ViewPager>(R.id.view_pager_heartbeat).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // A selection that arrives while the indicator is still moving ends that
                // movement first, so the tab styling always follows the shown page.
                animator1?.takeIf { it.isRunning }?.end()
                animator2?.takeIf { it.isRunning }?.end()
                // Calling end() on a running animator fires onAnimationEnd, which clears
                // mAnimating. Because of that, this check passes after the interrupted slide is
                // ended.
                if (!mAnimating) {
                    // The flag becomes true only when both animators exist. Before they are built,
                    // every selection still restyles the labels and the flag stays false.
                    mAnimating = animator1 != null && animator2 != null
                    // Page 1: the second label is darkened and bolded, the first is greyed, and
                    // the indicator slides right.
                    if (position == 1) {
                        view!!.findViewById<TextView>(R.id.tvILike).setTextColor(Color.parseColor("#999999"))
                        view!!.findViewById<TextView>(R.id.tvLikeMe).setTextColor(Color.parseColor("#333333"))
                        view!!.findViewById<TextView>(R.id.tvLikeMe).paint.isFakeBoldText = true
                        view!!.findViewById<TextView>(R.id.tvILike).paint.isFakeBoldText = false
                        if (this@HeartbeatFragment.animator2 != null) {
                            animator2!!.start()
                        }
                    } else if (position == 0) {
                        view!!.findViewById<TextView>(R.id.tvILike)
                            .setTextColor(Color.parseColor("#333333"))
                        view!!.findViewById<TextView>(R.id.tvLikeMe)
                            .setTextColor(Color.parseColor("#999999"))
                        view!!.findViewById<TextView>(R.id.tvILike).paint.isFakeBoldText = true
                        view!!.findViewById<TextView>(R.id.tvLikeMe).paint.isFakeBoldText = false
                        if (this@HeartbeatFragment.animator1 != null) {
                            animator1!!.start()
                        }
                    }
                }
            }

        })

    }

    /**
     * Shared by both animators. Only the end callback matters: it reopens onPageSelected for the
     * next restyle.
     */
    private var animatorListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            mAnimating = false
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {

        }
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)

        // Only successful results are forwarded. TYPE_FROM_INFO goes to the from-you page,
        // TYPE_TO_INFO to the to-you page, and any other code is dropped.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                HeartbeatFromYouFragment.TYPE_FROM_INFO -> {
                    if (heartbeatFromYouFragment != null) {
                        heartbeatFromYouFragment!!.onFragmentResult(requestCode, resultCode, data)
                    }
                }
                HeartbeatToYouFragment.TYPE_TO_INFO -> {
                    if (heartbeatToYouFragment != null) {
                        heartbeatToYouFragment!!.onFragmentResult(requestCode, resultCode, data)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * The adapter holds this same list instance, not a copy.
     */
    private val fragments = mutableListOf<UpdateDatumDelegate>()

    /**
     * getItem returns the stored page instances instead of creating new ones. The page count
     * follows the list, so it is 2 once onActivityCreated has run.
     */
    private class PageAdapter(
        fm: FragmentManager,
        private val fragments: List<UpdateDatumDelegate>
    ) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): UpdateDatumDelegate {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

    }

}
