/*
 * Runs a three-step picker dialog that collects a country and city, an age range and a height
 * range, then hands all four to IUpdateDatumListener. The option lists are built once in init.
 * selectType (0, 15 or 16) picks which pair of lists the picker shows and which field the select
 * callback writes. Each OK press first stores the current choice, then moves to the next step, and
 * after the height step reports and dismisses. startPerfect always restarts at step 0, and
 * getInstance reuses one dialog while the same context and listener are passed.
 */
package com.sylatix.love.widget.dialog

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.sylatix.love.MyApplication
import com.sylatix.love.R
import com.sylatix.love.common.pickerview.builder.OptionsPickerBuilder
import com.sylatix.love.common.pickerview.listener.OnOptionsSelectListener
import com.sylatix.love.common.pickerview.view.OptionsPickerView
import com.sylatix.love.entity.areas.Areas
import com.sylatix.love.util.AreaCodeUtils

import kotlin.jvm.JvmStatic

/**
 * 编辑联谊条件
 */
class UpdateDatumDialog(private val context: Context,private val listener:IUpdateDatumListener) {

    private lateinit var pvCustomOptions : OptionsPickerView<Any>
    /**
     * Only 0 (location), 15 (age) and 16 (height) are used; show() is the only place that sets it.
     */
    private var selectType = 0 //记录当前选择的是哪一项
    private var countryItems = mutableListOf<String>() //国家
    /**
     * Index-aligned with countryItems: cityItems[i] is the second column shown for
     * countryItems[i].
     */
    private var cityItems = mutableListOf<List<String>>()  //城市

    private var ageStartItems = mutableListOf<String>()
    /**
     * ageEndItems[i] holds every end age above ageStartItems[i] up to 70; the height lists follow
     * the same pairing.
     */
    private var ageEndItems = mutableListOf<List<String>>()

    private var heightItems = mutableListOf<String>()
    private var heightRangeItems = mutableListOf<List<String>>()


    /**
     * Last chosen values, empty until the select callback writes them; they are not cleared
     * between runs.
     */
    private var country = ""
    private var city = ""
    private var age = ""
    private var height = ""

    init {
        initLocationData()
        initAgeData()
        initHeightData()
        initOptionsBuilder()
    }

    //构建器
    private fun initOptionsBuilder(){
        // 条件选择器初始化
        pvCustomOptions = OptionsPickerBuilder(context, OnOptionsSelectListener { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            when(selectType){
                //国家、城市联动
                0 -> {
                    // For a country with a stateOnly, position 0 of its city list is the
                    // "unlimited" entry, so city may hold that text.
                    country = countryItems[options1]
                    city = cityItems[options1][option2]

                }
                15 ->{
                    age = if(ageStartItems[options1].compareTo(ageEndItems[options1][option2])>0){
                        ageStartItems[options1] + "-" + (ageEndItems[options1] + 5).toString()
                    }else{
                        // Example: options1 = 0 and option2 = 4 pick "20" and ageEndItems[0][4] =
                        // "25", giving "20-25"; the height case gives values such as
                        // "150cm-151cm".
                        ageStartItems[options1] + "-" + ageEndItems[options1][option2]
                    }
                }
                16 ->{
                    height = if(heightItems[options1].compareTo(heightRangeItems[options1][option2])>0){
                        heightItems[options1] + "-" + (heightRangeItems[options1] + 5).toString()
                    }else{
                        heightItems[options1] + "-" + heightRangeItems[options1][option2]
                    }
                }
            }
        })
            .setLayoutRes(R.layout.dialog_update_datum) {
                v ->
                val tvSubmit = v.findViewById<Button>(R.id.btn_ok)
                val tvTitle = v.findViewById<TextView>(R.id.tv_title)
                // Captured at inflation so the title can be restored after the last step, ready
                // for the next startPerfect.
                val firstTitle = tvTitle.text

                tvSubmit.setOnClickListener {
                    // returnData makes the picker run the select callback with the current
                    // positions, so the field for the current selectType is stored before the step
                    // changes below.
                    pvCustomOptions.returnData()
                    when(selectType){
                        0 ->{
                            v.findViewById<TextView>(R.id.tv_title).text = context.getString(R.string.edit_spouse_info_age)
                            startChangeAnimator(v,15)
                        }
                        15 ->{
                            v.findViewById<TextView>(R.id.tv_title).text = context.getString(R.string.edit_spouse_info_height)
                            startChangeAnimator(v,16)
                        }
                        16 ->{
                            listener.onUpdate(country,city,age,height)
                            tvTitle.text = firstTitle
                            // selectType stays 16 after dismissing; startPerfect resets it through
                            // show(0).
                            pvCustomOptions.dismiss()
                        }
                    }
                }
            }
            .isDialog(true)
            .setOutSideCancelable(false)
            .setTypeface(Typeface.MONOSPACE)
            .setLineSpacingMultiplier(2.2f)
            .setDividerColor(Color.parseColor("#333333"))
            .setContentTextSize(if (MyApplication.getInstance().isEnglish) 14 else 16)
            .build<Any>()
    }

    /**
     * Swaps the picker to the lists for type, hides the options column, then fades it back in over
     * 200 ms.
     */
    fun startChangeAnimator(v: View,type:Int){
        show(type)
        val optionPickerLayout = v.findViewById<LinearLayout>(R.id.optionspicker)
        optionPickerLayout.setAlpha(0f)
        val valueAnimator = ValueAnimator.ofFloat(1f)
        valueAnimator.setDuration(200)
        valueAnimator.addUpdateListener { valueAnimator ->
            val value = valueAnimator.animatedValue as Float
            optionPickerLayout.setAlpha(value)
        }
        valueAnimator.start()
    }
    // 地区联动
    private fun initLocationData(){
        // Every country adds one name and exactly one city list, so both lists stay index-aligned
        // for the picker.
        val countryL = AreaCodeUtils.getInstance(context).getCountryRegionExcept(MyApplication.getInstance().isEnglish) as ArrayList<Areas.CountryRegion>
        for (country in countryL){
            countryItems.add(country.name)
            val state = country.stateOnly
            var list = mutableListOf<String>()
            // Countries with a stateOnly get "unlimited" followed by their city names; those
            // without offer only their own name as the second column.
            if(state != null){
                list.add(context.getString(R.string.unlimited))
                val cities = state.city
                if(!cities.isNullOrEmpty()){
                    for (city in cities){
                        list.add(city.name)
                    }
                }
            }else{
                list.add(country.name)
            }
            cityItems.add(list)
        }
    }

    private fun initHeightData(){
        // Start heights run from 150 to 199 cm, and each end list runs from i+1 to 200, so it is
        // never empty (199cm pairs only with 200cm).
        for (i in 150 until 200){
            heightItems.add("${i}cm")
            val list = mutableListOf<String>()
            for (j in i+1..200){
                list.add(j.toString() + "cm")
            }
            heightRangeItems.add(list)
        }
    }

    private fun initAgeData(){
        // Start ages run from 20 to 69; each end list runs from i+1 to 70.
        for (i in 20 until 70){
            ageStartItems.add(i.toString())
            val list = mutableListOf<String>()
            for (j in i+1..70){
                list.add(j.toString())
            }
            ageEndItems.add(list)
        }

    }

    private fun refreshData(type: Int){
        when(type){
            0 ->pvCustomOptions.setPicker(countryItems,cityItems)
            15 ->pvCustomOptions.setPicker(ageStartItems,ageEndItems)
            16 ->pvCustomOptions.setPicker(heightItems,heightRangeItems)
        }
    }

    private fun show(type: Int) {
        this.selectType = type
        // Resets the positions before the new lists are set by refreshData.
        pvCustomOptions.setSelectOptions(0, 0)
        refreshData(type)
        when(type){
            0 ->pvCustomOptions.setSelectOptions(0,0)
            // Position 10 preselects "30" for age and "160cm" for height.
            15,16 -> pvCustomOptions.setSelectOptions(10)
        }
    }

    fun startPerfect(){
        show(0)
        // Avoids calling show again while the picker is already visible; show(0) above has already
        // reset it to the first step.
        if(!pvCustomOptions.isShowing){
            pvCustomOptions.show()
        }
    }

    // 选择完成后的回调
    interface IUpdateDatumListener{
        fun onUpdate(country:String,city:String,age:String,height:String)
    }

    companion object {

        @Volatile
        private var instance: UpdateDatumDialog? = null

        /**
         * Checks twice, once outside and once inside the lock; the cached dialog is returned only
         * when both context and listener are the same references, otherwise a new one replaces it.
         */
        @JvmStatic
        fun getInstance(context: Context, listener: IUpdateDatumListener) =
            instance?.takeIf { it.context === context && it.listener === listener } ?: synchronized(this) {
                instance?.takeIf { it.context === context && it.listener === listener } ?: UpdateDatumDialog(context, listener).also {
                    instance = it
                }
            }
    }
}
