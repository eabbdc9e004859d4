package com.sylatix.love.delegates.mine

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.ISuccess
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.Basic
import com.sylatix.love.bean.result.BaseResult
import com.sylatix.love.databinding.FragmentMineEditBaseInfoBinding
import com.sylatix.love.util.SizeFilterWithTextAndLetter
import com.sylatix.love.util.VlueToPram
import com.sylatix.love.widget.dialog.BottomSelectDialog
import java.util.HashMap

/**
 * 编辑基本资料-Frag
 */
class EditInfoByBasicFragment : LeftDelegate() {
    private var chooseDialog: BottomSelectDialog? = null
    private var binding: FragmentMineEditBaseInfoBinding? = null
    private var basic: Basic? = null
    private var edit: Boolean = true

    override fun setLayout(): Any {
        return R.layout.fragment_mine_edit_base_info
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {
        binding = FragmentMineEditBaseInfoBinding.bind(rootView)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBarStyle(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val binding = binding!!
        if (arguments != null) {
            basic = requireArguments().getSerializable("basic") as Basic?
            edit = requireArguments().getBoolean("edit")
        }
        if (basic == null) {
            basic = Basic()
        }
        initData()
        binding.titlebar.ivBack.setOnClickListener {
            _mActivity.onBackPressed()
        }
        binding.titlebar.tvTitle.setText(R.string.basic_info)
        binding.etBasicName.filters = arrayOf<InputFilter>(SizeFilterWithTextAndLetter(8))

        // 查看他人资料时只读
        if (!edit) {
            binding.etBasicName.isEnabled = false
            return
        }
        context?.let {
            chooseDialog = BottomSelectDialog(it, object : BottomSelectDialog.OnBottomSelectListener {
                override fun onTimeSelect(date: String) {
                    binding.tvBasicBirthday.text = date
                    basic!!.birthday = date
                }

                override fun onOptionsSelect(type: Int, options1: String, options2: String) {
                    when (type) {
                        0 -> {//所在地
                            binding.tvBasicLocation.text = if (options2.isNotEmpty()) "$options1-$options2" else options1
                            basic!!.country = options1
                            basic!!.address = options2
                        }
                        2 -> {//身高
                            binding.tvBasicHeight.text = options1
                            basic!!.height = options1.replace("cm", "").toInt()
                        }
                        3 -> {//年收入
                            binding.tvBasicIncome.text = options1
                            basic!!.income = VlueToPram.getIncomeKey(context, options1)
                        }
                        4 -> {//职业
                            binding.tvBasicProfession.text = "$options1-$options2"
                            basic!!.job = "$options1-$options2"
                        }
                        7 -> {//体重
                            binding.tvBasicWeight.text = options1
                            basic!!.weight = options1.replace("kg", "").toInt()
                        }
                        8 -> {//户籍
                            binding.tvBasicAbroad.text = options1
                            basic!!.household = options1
                        }
                        9 -> {//婚姻状况
                            binding.tvBasicMaritalStates.text = options1
                            basic!!.marital = VlueToPram.setParmHunyins(context, options1)
                        }
                        10 -> {//是否有孩子
                            binding.tvBasicChild.text = options1
                            basic!!.is_child = VlueToPram.setParmHave(context, options1)
                        }
                        11 -> {//信仰
                            binding.tvBasicBelief.text = options1
                            basic!!.faith = VlueToPram.setParmXingyang(context, options1)
                        }
                        12 -> {//是否喝酒
                            binding.tvBasicDrink.text = options1
                            basic!!.is_drink = VlueToPram.setParmxiyan(context, options1)
                        }
                        13 -> {//是否抽烟
                            binding.tvBasicSmoke.text = options1
                            basic!!.is_smoke = VlueToPram.setParmxiyan(context, options1)
                        }
                        14 -> {//星座
                            binding.tvBasicConstellation.text = options1
                            basic!!.constell = options1
                        }
                    }
                }
            })
        }
        binding.titlebar.tvRight.visibility = View.VISIBLE
        binding.titlebar.tvRight.setText(R.string.save)
        binding.titlebar.tvRight.setOnClickListener {
            try {
                saveBasic()
            } catch (e: Exception) {
            }
        }
        binding.layoutBasicBirthday.setOnClickListener { showDialog(1) }
        binding.layoutBasicLocation.setOnClickListener { showDialog(0) }
        binding.layoutBasicHeight.setOnClickListener {
            hideSoftKeyboard()
            chooseDialog!!.show(2, basic!!.sex)
        }
        binding.layoutBasicIncome.setOnClickListener { showDialog(3) }
        binding.layoutBasicProfession.setOnClickListener { showDialog(4) }
        binding.layoutBasicWeight.setOnClickListener { showDialog(7) }
        binding.layoutBasicAbroad.setOnClickListener { showDialog(8) }
        binding.layoutBasicMaritalStates.setOnClickListener { showDialog(9) }
        binding.layoutBasicChild.setOnClickListener { showDialog(10) }
        binding.layoutBasicBelief.setOnClickListener { showDialog(11) }
        binding.layoutBasicDrink.setOnClickListener { showDialog(12) }
        binding.layoutBasicSmoke.setOnClickListener { showDialog(13) }
        binding.layoutBasicConstellation.setOnClickListener { showDialog(14) }
    }

    private fun showDialog(type: Int) {
        hideSoftKeyboard()
        chooseDialog!!.show(type)
    }

    private fun initData() {
        val binding = binding!!
        basic?.let {
            if (!TextUtils.isEmpty(it.username)) binding.etBasicName.setText(it.username)
            if (!TextUtils.isEmpty(it.birthday)) binding.tvBasicBirthday.text = it.birthday
            if (!TextUtils.isEmpty(it.country)) {
                binding.tvBasicLocation.text = if (TextUtils.isEmpty(it.address)) it.country else it.country + "-" + it.address
            }
            if (it.height != 0) binding.tvBasicHeight.text = it.height.toString() + "cm"
            if (it.weight != 0) binding.tvBasicWeight.text = it.weight.toString() + "kg"
            if (!TextUtils.isEmpty(it.income)) binding.tvBasicIncome.text = VlueToPram.getIncomeName(context, it.income)
            if (!TextUtils.isEmpty(it.job)) binding.tvBasicProfession.text = it.job
            if (!TextUtils.isEmpty(it.household)) binding.tvBasicAbroad.text = it.household
            if (!TextUtils.isEmpty(it.constell)) binding.tvBasicConstellation.text = VlueToPram.setConstellation(context, it.constell)
            if (it.marital != 0) binding.tvBasicMaritalStates.text = VlueToPram.setHunyins(context, it.marital)
            if (it.is_child != 0) binding.tvBasicChild.text = VlueToPram.setHave(context, it.is_child)
            if (it.faith != 0) binding.tvBasicBelief.text = VlueToPram.setXingyang(context, it.faith)
            if (it.is_drink != 0) binding.tvBasicDrink.text = VlueToPram.setXiyan(context, it.is_drink)
            if (it.is_smoke != 0) binding.tvBasicSmoke.text = VlueToPram.setXiyan(context, it.is_smoke)
        }
    }

    private fun saveBasic() {
        val name = binding!!.etBasicName.text.toString().trim()
        if (TextUtils.isEmpty(name)) {
            toast(R.string.input_nikename_hint)
            return
        }
        basic?.let {
            it.username = name
            val params = HashMap<String, Any?>(20)
            params["username"] = name
            params["birthday"] = if (TextUtils.isEmpty(it.birthday)) "" else it.birthday
            params["country"] = if (TextUtils.isEmpty(it.country)) "" else it.country
            params["address"] = if (TextUtils.isEmpty(it.address)) "" else it.address
            params["household"] = if (TextUtils.isEmpty(it.household)) "" else it.household
            params["income"] = if (TextUtils.isEmpty(it.income)) "" else it.income
            params["job"] = if (TextUtils.isEmpty(it.job)) "" else it.job
            params["constell"] = if (TextUtils.isEmpty(it.constell)) "" else it.constell
            params["height"] = it.height
            params["weight"] = it.weight
            params["marital"] = it.marital
            params["is_child"] = it.is_child
            params["faith"] = it.faith
            params["is_drink"] = it.is_drink
            params["is_smoke"] = it.is_smoke
            RestClient.builder()
                .url("my/user_register_edit")
                .loader(context)
                .params(params)
                .success(ISuccess { response ->
                    val result = Gson().fromJson(response, BaseResult::class.java)
                    if (result.code == 200) {
                        toast(result.msg)
                        val bundle = Bundle()
                        bundle.putSerializable("basic", basic)
                        setFragmentResult(Activity.RESULT_OK, bundle)
                        _mActivity.onBackPressed()
                    } else {
                        toast(result.msg)
                    }
                })
                .buildWithSig()
                .post()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        chooseDialog = null
        binding = null
    }

    companion object {

        @JvmStatic
        fun newInstance(basic: Basic?, edit: Boolean): EditInfoByBasicFragment {
            val fragment = EditInfoByBasicFragment()
            val bundle = Bundle()
            bundle.putSerializable("basic", basic)
            bundle.putBoolean("edit", edit)
            fragment.arguments = bundle
            return fragment
        }
    }
}
