/*
 * Collects a new user's nickname, gender and basic profile fields during login, then hands the
 * filled UserInfo to the avatar upload step. The UserInfo arrives under the "user_info" argument
 * written by newInstance and is read in onActivityCreated. Each profile row opens one shared
 * BottomSelectDialog with a type code, and the dialog's callbacks onOptionsSelect and onTimeSelect
 * write both the shown text and the matching UserInfo field. handlerNext checks the shown text of
 * every field, copies gender and nickname into UserInfo and starts the next fragment. Back presses
 * are always consumed, and a second press within two seconds closes the activity.
 */
package com.sylatix.love.delegates.login

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.renrivik.jo3.core.util.LeftPreference
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.result.UserInfo
import com.sylatix.love.util.SizeFilterWithTextAndLetter
import com.sylatix.love.util.VlueToPram
import com.sylatix.love.widget.dialog.BottomSelectDialog
import kotlinx.android.synthetic.main.fragment_login_info.*

class LoginEditInfoFragment : LeftDelegate(), BottomSelectDialog.OnBottomSelectListener {


    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
        setStatusBarStyle(true)
    }

    override fun setLayout(): Any {
        return R.layout.fragment_login_info
    }

    // Time in milliseconds of the last back press that showed the exit toast. Starting at 0 makes
    // the first press always show the toast, because the difference from the current time is far
    // above WAIT_TIME.
    private var TOUCH_TIME: Long = 0
    private var chooseDialog: BottomSelectDialog? = null
    private var userInfo: UserInfo? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The key must match the one written in newInstance. If the argument is missing, userInfo
        // stays null, and onOptionsSelect then ignores every selection.
        userInfo = arguments?.getSerializable("user_info") as UserInfo?
        layoutBasicBirthday.setOnClickListener {
            checkDialog()
            // Type 1 has no branch in onOptionsSelect, and the birthday row is filled by
            // onTimeSelect instead. The other codes passed to show must match the when branches
            // there.
            chooseDialog?.show(1)
        }

        layoutBasicLocation.setOnClickListener {
            checkDialog()
            chooseDialog?.show(0)
        }

        layoutBasicIncome.setOnClickListener {
            checkDialog()
            chooseDialog?.show(3)
        }

        layoutSpouseBasicHeight.setOnClickListener {
            checkDialog()
            // Passes 1 when male is checked and 2 otherwise, including when no gender is chosen
            // yet. This is the same coding handlerNext stores in sex.
            chooseDialog?.show(2, if (rbMale.isChecked) 1 else 2)

        }

        layoutBasicProfession.setOnClickListener {
            checkDialog()
            chooseDialog?.show(4)
        }

        layoutEducation.setOnClickListener {
            checkDialog()
            chooseDialog?.show(5)
        }

        layoutMarryTime.setOnClickListener {
            checkDialog()
            chooseDialog?.show(6)
        }

        btnNext.setOnClickListener { handlerNext() }
        // The input filter and the afterTextChanged truncation both cap the nickname at 8.
        edNickname.filters = arrayOf<InputFilter>(SizeFilterWithTextAndLetter(8))
        edNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                val textNumber: String = edNickname.text.toString()
                val len = editable!!.length

                // keep the nickname at most 8 characters
                if (len > 8) {
                    // setText fires afterTextChanged again, but the length is then 8, so the
                    // recursion stops after one pass.
                    edNickname.setText(textNumber.subSequence(0, 8))
                }
            }
        })
    }


    // Creates the dialog lazily once and reuses it for every row. If the fragment has no context,
    // chooseDialog stays null and the safe-call show is skipped.
    private fun checkDialog() {
        hideShowKeyboard()
        context?.let {
            if (chooseDialog == null) {
                chooseDialog = BottomSelectDialog(it, this)
            }
        }
    }

    // The checks run in screen order, so only the first empty field is reported. They test the
    // visible text, not the UserInfo fields. With a null userInfo the option rows never get text,
    // so validation stops at location.
    private fun handlerNext() {
        if (edNickname.text.isNullOrEmpty()) {
            toast(R.string.input_nikename_hint)
            return
        }
        if (tvBasicBirthday.text.isNullOrEmpty()) {
            toast(R.string.input_birthday_hint)
            return
        }
        if (tvBasicLocation.text.isNullOrEmpty()) {
            toast(R.string.input_location_hint)
            return
        }
        if (tvBasicIncome.text.isNullOrEmpty()) {
            toast(R.string.input_income_hint)
            return
        }
        if (tvSpouseBasicHeight.text.isNullOrEmpty()) {
            toast(R.string.input_height_hint)
            return
        }
        if (tvBasicProfession.text.isNullOrEmpty()) {
            toast(R.string.input_profession_hint)
            return
        }
        if (tvEducation.text.isNullOrEmpty()) {
            toast(R.string.input_education_hint)
            return
        }
        if (tvMarryTime.text.isNullOrEmpty()) {
            toast(R.string.input_marry_time_hint)
            return
        }
        if (!rbMale.isChecked && !rbFemale.isChecked) {
            toast(R.string.input_gender_hint)
            return
        }

        if (userInfo != null) {
            userInfo!!.sex = if (rbMale.isChecked) 1 else 2
            userInfo!!.username = edNickname.text.toString()
        }
        // userInfo may still be null here, and it is passed on unchanged.
        start(LoginUploadAvatarFragment.newInstance(userInfo))
    }

    override fun onOptionsSelect(type: Int, options1: String, options2: String) {
        if (isDetached) return
        if (userInfo == null) return

        when (type) {
            0 -> {
                // For example, "A" and "B" display as "A-B". With an empty second part, only "A"
                // is shown and address is stored as the empty string.
                if (options2.isNotEmpty()) {
                    tvBasicLocation.text = "$options1-$options2"
                } else {
                    tvBasicLocation.text = options1
                }
                userInfo!!.country = options1
                userInfo!!.address = options2
            }
            2 -> {
                tvSpouseBasicHeight.text = options1
                // For example, "170cm" becomes 170. A value that is not numeric after removing
                // "cm" makes toInt throw.
                userInfo!!.height = (options1.replace("cm", "")).toInt();
            }

            3 -> {
                tvBasicIncome.text = options1
                userInfo!!.income = VlueToPram.getIncomeKey(context, options1);
            }

            4 -> {
                // The profession is always joined with a dash, so an empty second part yields
                // "X-".
                tvBasicProfession.text = "$options1-$options2"
                userInfo!!.job = "$options1-$options2";
            }

            5 -> {
                tvEducation.text = options1
                userInfo!!.education = VlueToPram.setParmXueli(context, options1);
            }

            6 -> {
                tvMarryTime.text = options1
                userInfo!!.marry_time = VlueToPram.setParmjihunshijian(context, options1);
            }
        }

    }

    override fun onTimeSelect(date: String) {
        tvBasicBirthday.text = date
        if (userInfo != null) {
            userInfo!!.birthday = date
        }
    }

    // For example, a press at 10000 ms stores the time and shows the toast. A press at 11500
    // differs by 1500, which is under 2000, so the activity finishes. A press at 12500 instead
    // differs by 2500, so it shows the toast again and resets the time.
    override fun onBackPressedSupport(): Boolean {
        // 连续两次返回退出应用
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.finish()
            LeftPreference.addCustomAppProfile("restart", "splash");
        } else {
            TOUCH_TIME = System.currentTimeMillis()
            Toast.makeText(
                _mActivity,
                getString(R.string.double_click_exit) + getString(R.string.app_name),
                Toast.LENGTH_SHORT
            ).show()
        }
        // Returning true means the back press never pops this fragment.
        return true
    }

    companion object {
        private const val WAIT_TIME = 2000L

        /**
         * Requires a non-null UserInfo, which is stored as a Serializable so it travels in the
         * fragment's arguments.
         */
        @JvmStatic
        fun newInstance(userInfo: UserInfo): LoginEditInfoFragment {
            val args = Bundle()
            args.putSerializable("user_info", userInfo)
            val fragment = LoginEditInfoFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
