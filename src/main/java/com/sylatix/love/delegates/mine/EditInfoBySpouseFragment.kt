/*
 * Shows a partner-preference record (a Selection) and, in edit mode, lets the user change it and
 * post it to the server. onActivityCreated reads the record and an edit flag from the arguments,
 * fills the labels through initData, and builds a BottomSelectDialog. Each pick in that dialog
 * updates both a label and the matching Selection field. Only when editing does it wire each row
 * to open the dialog with a type code and the right-hand button to saveSpouse. saveSpouse sends
 * the fields to "my/mate-edit" and, on code 200, hands the updated Selection back as the fragment
 * result and closes the screen.
 */
package com.sylatix.love.delegates.mine

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.renrivik.jo3.core.net.RestClient
import com.renrivik.jo3.core.net.callback.ISuccess
import com.google.gson.Gson
import com.sylatix.love.R
import com.sylatix.love.basedelegates.LeftDelegate
import com.sylatix.love.bean.Selection
import com.sylatix.love.bean.result.BaseResult
import com.sylatix.love.util.VlueToPram
import com.sylatix.love.widget.dialog.BottomSelectDialog
import java.util.HashMap

/**
 * 编辑配偶条件-Frag
 */
class EditInfoBySpouseFragment : LeftDelegate() {
    /**
     * Created in onActivityCreated only when a context is available and cleared in onDestroyView;
     * the row click handlers dereference it with !!, so they rely on it having been built.
     */
    private var chooseDialog: BottomSelectDialog? = null

    override fun setLayout(): Any {
        return R.layout.fragment_mine_edit_spouse_info
    }

    override fun onBindView(savedInstanceState: Bundle?, rootView: View) {

    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        setStatusBarStyle(true)
    }

    /**
     * After onActivityCreated this is never null, because a fresh Selection replaces a missing
     * argument; the !! uses in the dialog callback depend on that.
     */
    private var selection: Selection? = null
    /**
     * The "edit" argument overwrites this whenever arguments exist, and getBoolean yields false if
     * that key is absent, so true only survives when there are no arguments at all.
     */
    private var edit:Boolean=true
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The arguments != null test is what keeps requireArguments from throwing when the
        // fragment was created without a bundle.
        if (arguments != null && requireArguments() != null) {
            selection = requireArguments().getSerializable("selection") as Selection?
            edit=requireArguments().getBoolean("edit")
            // initData runs before the fallback below, so an absent stored Selection displays
            // nothing; the view already exists at this point, which initData's requireView calls
            // need.
            initData()
        }
        if (selection == null) {
            selection = Selection()
        }
        context?.let { 
            // The type passed back to the callback is the same code given to show(), so each when
            // branch pairs with one row's click handler further down.
            chooseDialog = BottomSelectDialog(it, object : BottomSelectDialog.OnBottomSelectListener {
                override fun onTimeSelect(date: String) {

                }

                // options1 and options2 are the labels picked in the first and second columns;
                // most branches show the label and store a value converted through VlueToPram,
                // while location, age, height and weight store text ranges.
                override fun onOptionsSelect(type: Int, options1: String, options2: String) {
                    when(type){
                        22 ->{//户籍
                            // A second column that is empty or equals the "unlimited" string
                            // collapses to the first label alone, e.g. "A" plus "unlimited" stores
                            // "A", while "A" plus "B" stores "A-B".
                            if(TextUtils.isEmpty(options2)||options2==getString(R.string.unlimited)){
                                requireView().findViewById<TextView>(R.id.tvSpouseLocation).text =  options1
                                selection!!.household =   options1
                            }else{
                                requireView().findViewById<TextView>(R.id.tvSpouseLocation).text =  options1+"-"+ options2
                                selection!!.household = options1+"-"+ options2
                            }
                        }
                        3-> {//年收入
                            requireView().findViewById<TextView>(R.id.tvSpouseIncome).text = options1
                            selection!!.income = VlueToPram.getIncomeKey(context,options1)
                        }
                        5-> {//学历
                            requireView().findViewById<TextView>(R.id.tvSpouseEducation).text = options1
                            selection!!.education =  VlueToPram.setParmXueli(context,options1).toString()
                        }
                        6-> {//计划结婚时间

                            requireView().findViewById<TextView>(R.id.tvSpouseMarryTime).text = options1
                            selection!!.marry_time = VlueToPram.setParmjihunshijian(context,options1)
                        }
                        9-> {//婚姻状况
                            requireView().findViewById<TextView>(R.id.tvSpouseMaritalStatus).text = options1
                            selection!!.marital =  VlueToPram.setParmHunyins(context,options1)
                        }
                        10-> {//是否有孩子
                            requireView().findViewById<TextView>(R.id.tvSpouseChild).text = options1
                            selection!!.is_child = VlueToPram.setParmHave(context,options1)
                        }
                        11-> {//信仰
                            requireView().findViewById<TextView>(R.id.tvSpouseBelief).text = options1
                            selection!!.faith = VlueToPram.setParmXingyang(context,options1 )
                        }
                        12-> {//是否抽烟
                            requireView().findViewById<TextView>(R.id.tvSpouseSmoke).text = options1
                            selection!!.is_smoke = VlueToPram.setParmxiyan(context,options1 )
                        }
                        13-> {//是否喝酒
                            requireView().findViewById<TextView>(R.id.tvSpouseDrink).text = options1
                            selection!!.is_drink = VlueToPram.setParmxiyan(context,options1 )
                        }
                        15-> {//年龄
                            // Both labels are joined with a dash and kept as-is, e.g. "20" and
                            // "30" become "20-30".
                            requireView().findViewById<TextView>(R.id.tvSpouseAge).text = options1+"-"+options2
                            selection!!.age = options1+"-"+options2
                        }
                        16->{//身高
                            // The label strips "cm" only from the lower bound, so "160cm"/"170cm"
                            // shows "160-170cm", while the stored value strips both to "160-170";
                            // initData appends "cm" again when re-displaying.
                            requireView().findViewById<TextView>(R.id.tvSpouseHeight).text = options1!!.replace("cm","")+"-"+options2
                            selection!!.hight = options1!!.replace("cm","")+"-"+options2!!.replace("cm","")
                        }
                        17->{//体重
                            // Same pattern as height with "kg": "50kg"/"60kg" shows "50-60kg" and
                            // stores "50-60".
                            requireView().findViewById<TextView>(R.id.tvSpouseWeight).text = options1!!.replace("kg","")+"-"+options2
                            selection!!.weight = options1!!.replace("kg","")+"-"+options2!!.replace("kg","")
                        }
                    }
                }
            })
        }
        requireView().findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            _mActivity.onBackPressed()
        }
            requireView().findViewById<TextView>(R.id.tvTitle).setText(R.string.spouse_standards)

        // When edit is false no row gets a click handler and the save button keeps its layout
        // state, so the screen only displays the record.
        if(edit){
            requireView().findViewById<TextView>(R.id.tvRight).visibility=View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvRight).setText(R.string.save)
            requireView().findViewById<TextView>(R.id.tvRight).setOnClickListener {
                // Exceptions thrown synchronously while building or sending the request are caught
                // and dropped, so the screen stays as it is with no message.
                try {
                    saveSpouse()
                }catch (e:Exception){
                }
            }
            requireView().findViewById<RelativeLayout>(R.id.layoutSpouseAge).setOnClickListener {
                hideSoftKeyboard()
                // The number picks which option list the dialog shows and comes back as type in
                // onOptionsSelect.
                chooseDialog!!.show(15)
            }
            requireView().findViewById<RelativeLayout>(R.id.layoutSpouseHeight).setOnClickListener {
                hideSoftKeyboard()
                chooseDialog!!.show(16)
            }
            requireView().findViewById<RelativeLayout>(R.id.layoutSpouseWeight).setOnClickListener {
                hideSoftKeyboard()
                chooseDialog!!.show(17)
            }
            requireView().findViewById<RelativeLayout>(R.id.layoutSpouseLocation).setOnClickListener {
                hideSoftKeyboard()
                chooseDialog!!.show(22)
            }
            requireView().findViewById<RelativeLayout>(R.id.layoutSpouseIncome).setOnClickListener{
                hideSoftKeyboard()
                chooseDialog!!.show(3)
            }
            requireView().findViewById<RelativeLayout>(R.id.layoutSpouseEducation).setOnClickListener {
                hideSoftKeyboard()
                chooseDialog!!.show(5)
            }
            requireView().findViewById<RelativeLayout>(R.id.layoutSpouseMaritalStatus).setOnClickListener {
                hideSoftKeyboard()
                chooseDialog!!.show(9)
            }
            requireView().findViewById<RelativeLayout>(R.id.layoutSpouseMarryTime).setOnClickListener {
                hideSoftKeyboard()
                chooseDialog!!.show(6)
            }
            requireView().findViewById<RelativeLayout>(R.id.layoutSpouseChild).setOnClickListener {
                hideSoftKeyboard()
                chooseDialog!!.show(10)
            }
            requireView().findViewById<RelativeLayout>(R.id.layoutSpouseBelief).setOnClickListener {
                hideSoftKeyboard()
                chooseDialog!!.show(11)
            }
            requireView().findViewById<RelativeLayout>(R.id.layoutSpouseSmoke).setOnClickListener {
                hideSoftKeyboard()
                chooseDialog!!.show(12)
            }
            requireView().findViewById<RelativeLayout>(R.id.layoutSpouseDrink).setOnClickListener {
                hideSoftKeyboard()
                chooseDialog!!.show(13)
            }
        }
    }

    /**
     * Reverses the save-side conversions for display: stored keys go back through VlueToPram
     * lookups and height and weight ranges get their unit appended. String fields are shown only
     * when non-empty, and is_child, faith, is_smoke and is_drink only when non-zero, so zero
     * leaves the layout's default text; marry_time and marital are always passed through.
     */
    private fun initData() {
        selection?.let {
            if(!TextUtils.isEmpty(it.household)){
                requireView().findViewById<TextView>(R.id.tvSpouseLocation).text =it.household
            }
            if(!TextUtils.isEmpty(it.income)){
                requireView().findViewById<TextView>(R.id.tvSpouseIncome).text = VlueToPram.getIncomeName(context, it.income)
            }
            if(!TextUtils.isEmpty(it.age)){
                requireView().findViewById<TextView>(R.id.tvSpouseAge).text = it.age
            }
            if(!TextUtils.isEmpty(it.hight)){
                requireView().findViewById<TextView>(R.id.tvSpouseHeight).text = it.hight+"cm"
            }
            if(!TextUtils.isEmpty(it.weight)){
                requireView().findViewById<TextView>(R.id.tvSpouseWeight).text = it.weight+"kg"
            }
            if(!TextUtils.isEmpty(it.education)){
                // education is stored as the string form of a numeric key (see the type 5 branch),
                // so toInt throws if it holds non-numeric text.
                requireView().findViewById<TextView>(R.id.tvSpouseEducation).text = VlueToPram.setXueli(context,it.education.toInt())
            }
            requireView().findViewById<TextView>(R.id.tvSpouseMarryTime).text =VlueToPram.setJehunshijian(context,it.marry_time)
            requireView().findViewById<TextView>(R.id.tvSpouseMaritalStatus).text =VlueToPram.setHunyins(context,it.marital)
            if(it.is_child!=0) {
                requireView().findViewById<TextView>(R.id.tvSpouseChild).text = VlueToPram.setHave(context, it.is_child)
            }
            if(it.faith!=0) {
                requireView().findViewById<TextView>(R.id.tvSpouseBelief).text = VlueToPram.setXingyang(context, it.faith)
            }
            if(it.is_smoke!=0) {
                requireView().findViewById<TextView>(R.id.tvSpouseSmoke).text = VlueToPram.setXiyan(context, it.is_smoke)
            }
            if(it.is_drink!=0) {
                requireView().findViewById<TextView>(R.id.tvSpouseDrink).text = VlueToPram.setXiyan(context, it.is_drink)
            }

        }
    }

    /**
     * Collects the current Selection into request parameters and posts it; nothing is sent if
     * selection is null, though onActivityCreated always sets it first.
     */
    private fun saveSpouse(){
        selection?.let {
            // TextUtils.isEmpty is also true for null, so a null string field is sent as "" rather
            // than null.
            val age = if (TextUtils.isEmpty(it.age)) "" else it.age
            val hight = if (TextUtils.isEmpty(it.hight)) "" else it.hight
            val weight = if (TextUtils.isEmpty(it.weight)) "" else it.weight
            val household = if (TextUtils.isEmpty(it.household)) "" else it.household
            val income = if (TextUtils.isEmpty(it.income)) "" else it.income
            val education = if (TextUtils.isEmpty(it.education)) "" else it.education
            val params = HashMap<String, Any?>(20)
            params["age"] = age
            params["hight"] = hight
            params["weight"] = weight
            params["household"] = household
            params["income"] = income
            params["education"] = education
            // The integer fields go out unchanged, including zero for ones never picked.
            params["marital"] = it.marital
            params["faith"] = it.faith
            params["is_drink"] = it.is_drink
            params["is_smoke"] = it.is_smoke
            params["is_child"] = it.is_child
            params["marry_time"] = it.marry_time
            RestClient.builder()
                    .url("my/mate-edit")
                    .loader(context)
                    .params(params)
                    .success(ISuccess { response ->
                        val result = Gson().fromJson(response, BaseResult::class.java)
                        // Only code 200 shows the server message, returns the Selection with
                        // RESULT_OK and closes the screen; any other code leaves the screen open
                        // with no feedback.
                        if (result.code == 200) {
                            toast(result.msg)
                            var bundle = Bundle()
                            // Uses the same "selection" key as newInstance, so the caller can pass
                            // the returned record straight back into a new instance.
                            bundle.putSerializable("selection", selection)
                            setFragmentResult(Activity.RESULT_OK, bundle)
                            _mActivity.onBackPressed()
                        }
                    })
                    .buildWithSig()
                    .post()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the dialog, whose listener captures this fragment, once the view is gone; a later
        // onActivityCreated builds a new one.
        chooseDialog = null
    }

    companion object {

        @JvmStatic
        fun newInstance(selection: Selection?, edit: Boolean): EditInfoBySpouseFragment {
            val fragment = EditInfoBySpouseFragment()
            val bundle = Bundle()
            bundle.putSerializable("selection", selection)
            bundle.putBoolean("edit", edit)
            fragment.arguments = bundle
            return fragment
        }
    }
}
