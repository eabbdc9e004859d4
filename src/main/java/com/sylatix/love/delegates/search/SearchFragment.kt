/*
 * Builds a search form whose keyword field, two range sliders and picker dialogs all write into
 * one SearchRequest, which is handed to SearchResultFragment when the user commits.
 * onActivityCreated creates the request and the dialog and wires the sliders, reset and commit.
 * onSupportVisible re-runs the membership gating each time the fragment becomes visible. Picks
 * come back through onOptionsSelect, keyed by the same type number passed to show, and each one
 * sets both the row label and a request field.
 */
package com.sylatix.love.delegates.search

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.SearchRequest
import com.sylatix.love.common.seekbar.OnRangeChangedListener
import com.sylatix.love.common.seekbar.RangeSeekBar
import com.sylatix.love.delegates.auth.AuthPaymentFragment
import com.sylatix.love.delegates.member.VipFragment
import com.sylatix.love.util.SharedPreferencesUtils
import com.sylatix.love.util.StatisticsUtils
import com.sylatix.love.util.VlueToPram
import com.sylatix.love.widget.dialog.BottomSelectDialog
import kotlinx.android.synthetic.main.fragment_search.*

class SearchFragment : LeftDelegate(), BottomSelectDialog.OnBottomSelectListener {

    // Created only when a context exists in onActivityCreated; if it stays null, every
    // chooseDialog?.show call does nothing.
    private var chooseDialog: BottomSelectDialog? = null

    // Reset replaces this object, and the listeners read the property each time they run, so they
    // always write into the current request.
    private lateinit var request: SearchRequest

    override fun setLayout() = R.layout.fragment_search

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Assigned before any listener is attached, because the range listeners, reset and commit
        // all use it.
        request = SearchRequest()
        context?.let { chooseDialog = BottomSelectDialog(it, this) }

        ivBack.setOnClickListener {
            _mActivity.onBackPressed()
        }
        tvTitle.setText(R.string.search)

        tv_commit.setOnClickListener {
            // The keyword text is copied in only at commit, so an empty field sends an empty
            // string rather than leaving uid untouched.
            request.uid = et_keyword.text.toString()
            start(SearchResultFragment.newInstance(request))
        }
        rsb_age.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, min: Float, max: Float, isFromUser: Boolean) {
                // toInt truncates, so a thumb at 18.7 reports 18.
                val leftValue = min.toInt()
                val rightValue = max.toInt()
                tv_age.text = leftValue.toString() + "-" + rightValue + getString(R.string.age_unit)
                // Stored without the unit label; for example, min 18 and max 80 give "18-80".
                request.age = leftValue.toString() + "-" + rightValue
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }
        })
        rsb_height.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(view: RangeSeekBar, min: Float, max: Float, isFromUser: Boolean) {
                val leftValue = min.toInt()
                val rightValue = max.toInt()
                tv_height.text = leftValue.toString() + "-" + rightValue + "cm"
                // Same "min-max" form as age, with the unit shown only in the label.
                request.height = leftValue.toString() + "-" + rightValue
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }
        })
        tv_reset.setOnClickListener {
            // A fresh request drops every filter set so far, so each label below is cleared by
            // hand to match it.
            request = SearchRequest()
            et_keyword.setText("")
            // Uses the same upper bounds as the initial setup, so reset returns the sliders to
            // their starting range.
            initRangeProgress(80.0f, 200.0f)
            tv_location.text = ""
            tv_location.setHint(R.string.unlimited)
            tv_identity_status.text = ""
            tv_identity_status.setHint(R.string.unlimited)
            tv_video_status.text = ""
            tv_video_status.setHint(R.string.unlimited)
            tv_education_status.text = ""
            tv_education_status.setHint(R.string.unlimited)
            tv_income.text = ""
            tv_income.setHint(R.string.unlimited)
        }
        initRangeProgress(80.0f, 200.0f)
    }

    // The lower bounds are fixed at 18 and 150; only the upper bounds are parameters.
    private fun initRangeProgress(maxAge: Float, maxHeight: Float) {
        rsb_age.setProgress(18.0f, maxAge)
        rsb_height.setProgress(150.0f, maxHeight)
    }

    // Membership level 2 unlocks the filter dialogs; others are sent to payment
    private fun handlerVipFunction(context: Context) {
        // Membership is read again on each call, so the button follows the current stored level.
        btn_vip.visibility = if (SharedPreferencesUtils(context).is_member() != 2) View.VISIBLE else View.GONE
        btn_vip.setOnClickListener {
            openPayment()
        }
        layout_location.setOnClickListener {
            hideSoftKeyboard()
            if (SharedPreferencesUtils(context).is_member() == 2) {
                // The number passed to show comes back as the type in onOptionsSelect, where 22 is
                // handled as location.
                chooseDialog?.show(22)
            } else {
                openPayment()
            }
        }
        layout_identity_status.setOnClickListener {
            hideSoftKeyboard()
            if (SharedPreferencesUtils(context).is_member() == 2) {
                chooseDialog?.show(19)
            } else {
                openPayment()
            }
        }
        layout_video_status.setOnClickListener {
            hideSoftKeyboard()
            if (SharedPreferencesUtils(context).is_member() == 2) {
                chooseDialog?.show(18)
            } else {
                openPayment()
            }
        }
        layout_education_status.setOnClickListener {
            hideSoftKeyboard()
            if (SharedPreferencesUtils(context).is_member() == 2) {
                chooseDialog?.show(20)
            } else {
                openPayment()
            }
        }
        layout_income.setOnClickListener {
            hideSoftKeyboard()
            if (SharedPreferencesUtils(context).is_member() == 2) {
                chooseDialog?.show(3)
            } else {
                openPayment()
            }
        }
    }

    // For member values other than 0 or 1, nothing is started, but the statistics upload below
    // still runs.
    private fun openPayment() {
        context?.let {
            StatisticsUtils.uploadPaymentFromPage(it, "search")
            when {
                SharedPreferencesUtils(it).is_member() == 1 -> start(VipFragment.newInstance())
                SharedPreferencesUtils(it).is_member() == 0 -> start(AuthPaymentFragment.newInstance(null))
            }
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBarStyle(true)
        // Re-binds every click listener each time the fragment becomes visible, replacing the old
        // ones, so a membership change applies when the user returns.
        context?.let {  handlerVipFunction(it) }
    }

    override fun onOptionsSelect(type: Int, options1: String, options2: String) {
        // Skips updates when the fragment is detached, since the labels below belong to its views.
        if (this.isDetached) {
            return
        }
        when (type) {
            3 -> {
                tv_income.text = options1
                // Income goes through a different mapping helper than the three status pickers
                // below.
                request.income = VlueToPram.getIncomeKey(context, options1)
            }
            18 -> {
                tv_video_status.text = options1
                request.video = VlueToPram.setParamsRenzhen(context, options1)
            }
            19 -> {
                tv_identity_status.text = options1
                request.identity = VlueToPram.setParamsRenzhen(context, options1)
            }
            20 -> {
                tv_education_status.text = options1
                request.education = VlueToPram.setParamsRenzhen(context, options1)
            }
            22 -> {
                // For example, "A" with "B" shows "A-B" and sets the address to B. If the second
                // option is empty or the unlimited label, only "A" is shown and the address is
                // cleared.
                if (!TextUtils.isEmpty(options2) && options2 != getString(R.string.unlimited)) {
                    tv_location.text = "$options1-$options2"
                    request.country = options1
                    request.address = options2
                } else {
                    tv_location.text = options1
                    request.country = options1
                    request.address = ""
                }
            }
            else -> {
            }
        }
    }

    // Left empty because no date picker is opened from this screen.
    override fun onTimeSelect(date: String) {

    }

    companion object {
        @JvmStatic
        fun newInstance() = SearchFragment()
    }
}
