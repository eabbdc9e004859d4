/*
 * Builds a bottom chooser that serves many profile fields from two shared pickers: a date wheel,
 * and an options wheel with one or two linked columns. The init block builds both pickers and then
 * fills every choice list from string resources, area data, helper data or number ranges. Callers
 * pass a type code to show. It stores the code in selectType, loads that type's lists into the
 * options picker and sets a default position. When the user confirms, the picker calls back into
 * onTimeSelect or onOptionsSelect, which use selectType to turn the chosen wheel indices back into
 * text for OnBottomSelectListener.
 */
package com.sylatix.love.widget.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.Button
import com.sylatix.love.MyApplication
import com.sylatix.love.R
import com.sylatix.love.common.pickerview.builder.OptionsPickerBuilder
import com.sylatix.love.common.pickerview.builder.TimePickerBuilder
import com.sylatix.love.common.pickerview.listener.CustomListener
import com.sylatix.love.common.pickerview.listener.OnOptionsSelectListener
import com.sylatix.love.common.pickerview.listener.OnTimeSelectListener
import com.sylatix.love.common.pickerview.view.OptionsPickerView
import com.sylatix.love.common.pickerview.view.TimePickerView
import com.sylatix.love.entity.areas.Areas
import com.sylatix.love.util.AreaCodeUtils
import com.sylatix.love.util.VlueToPram
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Implements both picker callback interfaces and passes itself to both builders, so every
 * confirmed choice comes back here first; the constructor listener only ever receives text, never
 * indices.
 */
class BottomSelectDialog(private val context: Context, private val listener: OnBottomSelectListener) : OnOptionsSelectListener, OnTimeSelectListener {

    /**
     * Date picker used only for type 1; it is lateinit, so init must build it before show or its
     * own button handlers touch it.
     */
    private lateinit var pvTimeCustomOptions: TimePickerView

    /**
     * Options picker reused by every type except 1; refreshData swaps its columns on each show, so
     * it only holds the lists of the latest type.
     */
    private lateinit var pvCustomOptions: OptionsPickerView<Any>

    /**
     * Type code from the latest show call; onOptionsSelect reads it to know which lists the
     * returned indices point into.
     */
    private var selectType = 0
    private var incomeItems: List<String> = ArrayList()
    private var professionTypeItems: List<String> = ArrayList()
    /**
     * Second-column lists keyed by first-column index: professionItems[i] holds the entries under
     * professionTypeItems[i], and the range and city lists below pair with their first columns the
     * same way.
     */
    private val professionItems: MutableList<List<String>> = ArrayList()
    private var heightItems: List<String> = ArrayList()
    private val heightRangeItems: MutableList<List<String>> = ArrayList()
    private var weightItems: List<String> = ArrayList()
    private val weightRangeItems: MutableList<List<String>> = ArrayList()
    private var countryItems: List<String> = ArrayList()
    private val cityItems: MutableList<List<String>> = ArrayList()
    /**
     * Same outer indexing as cityItems, but where a country has state data its inner list leads
     * with the R.string.unlimited entry.
     */
    private val cityUnlimitedItems: MutableList<List<String>> = ArrayList()
    private var educationItems: List<String> = ArrayList()
    private var constellationItems: List<String> = ArrayList()
    private var marryTimeItems: List<String> = ArrayList()
    private var maritalStatusItems: List<String> = ArrayList()
    private var childrenItems: List<String> = ArrayList()
    private var beliefItems: List<String> = ArrayList()
    private var smokeItems: List<String> = ArrayList()
    private var drinkItems: List<String> = ArrayList()
    private var ageStartItems: List<String> = ArrayList()
    private var certificationStatusItems: List<String> = ArrayList()
    private val ageEndItems: MutableList<List<String>> = ArrayList()
    private var reportItems: List<String> = ArrayList()

    private fun initReportData() {
        reportItems= context.resources.getStringArray(R.array.reports).toList()
    }

    private fun initCertificationStatus() {
        certificationStatusItems= context.resources.getStringArray(R.array.certification_status).toList()
    }

    /**
     * Start ages run from 20 to 69, and each gets end ages from the next year up to 70, so the
     * second column never offers an age at or below the first: start 20 gives 21..70 (50 entries),
     * start 69 gives only 70.
     */
    private fun initAgeData() {
        for (i in 20 until 70) {
            // Each + builds a new list that is assigned back, because these fields are read-only
            // List values.
            ageStartItems = ageStartItems + i.toString()
            var list: List<String> = ArrayList()
            for (j in i + 1..70) {
                list = list + j.toString()
            }
            ageEndItems.add(list)
        }
    }

    /**
     * Weights run from 30kg to 149kg, each paired with heavier values up to 150kg; index 0 is 30kg
     * with 31kg..150kg, and index 10 is 40kg.
     */
    private fun initWeightData() {
        for (i in 30 until 150) {
            weightItems= weightItems + (i.toString() + "kg")
            var list: List<String> = ArrayList()
            for (j in i + 1..150) {
                list =  list+ ((j.toString() + "kg"))
            }
            weightRangeItems.add(list)
        }
    }

    /**
     * Heights run from 150cm to 199cm, each paired with taller values up to 200cm; index 15 is
     * 165cm and index 28 is 178cm, the two defaults show uses for type 2.
     */
    private fun initHeightData() {
        for (i in 150 until 200) {
            heightItems = heightItems + (i.toString() + "cm")
            var list: List<String> = ArrayList()
            for (j in i + 1..200) {
                list = list + (j.toString() + "cm")
            }
            heightRangeItems.add(list)
        }
    }

    /**
     * The twelve sub-lists are appended in a fixed order that must match the order of
     * R.array.industry, because onOptionsSelect reads professionItems[options1] with the industry
     * index.
     */
    private fun initProfessionData() {
        professionTypeItems = context.resources.getStringArray(R.array.industry).toList()
        professionItems.add(context.resources.getStringArray(R.array.internet).toList())
        professionItems.add(context.resources.getStringArray(R.array.media_industry).toList())
        professionItems.add(context.resources.getStringArray(R.array.advertising).toList())
        professionItems.add(context.resources.getStringArray(R.array.carrying_trade).toList())
        professionItems.add(context.resources.getStringArray(R.array.education_industry).toList())
        professionItems.add(context.resources.getStringArray(R.array.financial_industry).toList())
        professionItems.add(context.resources.getStringArray(R.array.legal).toList())
        professionItems.add(context.resources.getStringArray(R.array.medical_industry).toList())
        professionItems.add(context.resources.getStringArray(R.array.management).toList())
        professionItems.add(context.resources.getStringArray(R.array.service).toList())
        professionItems.add(context.resources.getStringArray(R.array.government).toList())
        professionItems.add(context.resources.getStringArray(R.array.properties_construction).toList())
    }

    /**
     * Both lists are filled from the same array; types 12 and 13 both display and read back
     * drinkItems.
     */
    private fun initSmokeData() {
        smokeItems= context.resources.getStringArray(R.array.smoking).toList()
        drinkItems= context.resources.getStringArray(R.array.smoking).toList()
    }

    private fun initBeliefData() {
        beliefItems= context.resources.getStringArray(R.array.faith).toList()
    }

    private fun initChildrenData() {
        childrenItems= context.resources.getStringArray(R.array.have).toList()
    }

    private fun initMaritalStatusData() {
        maritalStatusItems= context.resources.getStringArray(R.array.marital_status).toList()
    }

    private fun initConstellationData() {
        constellationItems=context.resources.getStringArray(R.array.constellation).toList()
    }

    private fun initEducationData() {
        educationItems= context.resources.getStringArray(R.array.education).toList()
    }

    private fun initIncomeData() {
        incomeItems=VlueToPram.getIncomeDataToSet(context)
    }

    private fun initMarryTimeData() {
        marryTimeItems=context.resources.getStringArray(R.array.time_horizon).toList()
    }

    /**
     * Walks the country list once and appends to countryItems, cityItems and cityUnlimitedItems in
     * step, so one outer index names the same country in all three.
     */
    private fun initLocationData() {
        val instance = AreaCodeUtils.getInstance(context)
        val countryRegionList = instance.getCountryRegionExcept(MyApplication.getInstance().isEnglish) as ArrayList<Areas.CountryRegion>

        for (countryRegion in countryRegionList) {
            countryItems = countryItems + countryRegion.name
            val stateOnly = countryRegion.stateOnly
            var cityNoUnlimitedList: List<String> = ArrayList()
            var cityList: List<String> = ArrayList()
            // With state data, cityList gets the unlimited entry followed by every city. A country
            // with cities A and B gives cityItems [A, B] and cityUnlimitedItems [unlimited, A, B].
            // With a state but no cities, the unlimited list holds just that entry and the other
            // holds the country name, so no second column is ever empty.
            if (stateOnly != null) {
                cityList = cityList + context.getString(R.string.unlimited)
                val city = stateOnly.city
                if (city != null && city.isNotEmpty()) {
                    for (i in city.indices) {
                        val cityRegion = city[i]
                        val cityName = cityRegion.name
                        cityList = cityList + cityName
                        cityNoUnlimitedList = cityNoUnlimitedList + cityName
                    }
                } else {
                    cityNoUnlimitedList = cityNoUnlimitedList + countryRegion.name
                }
            } else {
                // Without state data, both second columns fall back to the country name itself.
                cityList = cityList + countryRegion.name
                cityNoUnlimitedList = cityNoUnlimitedList + countryRegion.name
            }
            cityUnlimitedItems.add(cityList)
            cityItems.add(cityNoUnlimitedList)

        }


    }

    /**
     * 创建时间选择器
     */
    private fun initTimeBuilder() {
        //时间选择器 ，自定义布局
        val defaultDate = Calendar.getInstance()
        // Calendar months count from zero, so month 1 is February: the default is 1980-02-01 and
        // the range runs from 1950-02-01 to 2000-02-01.
        defaultDate[1980, 1] = 1
        val startDate = Calendar.getInstance()
        startDate[1950, 1] = 1
        val endDate = Calendar.getInstance()
        endDate[2000, 1] = 1
        // Passing this as the listener routes the confirmed date to onTimeSelect; setType turns on
        // only the year, month and day wheels.
        pvTimeCustomOptions = TimePickerBuilder(context, this)
                .setLayoutRes(R.layout.dialog_time_select, object : CustomListener {
                    override fun customLayout(v: View) {
                        val tvSubmit = v.findViewById<Button>(R.id.btnSubmit)
                        // Submit calls returnData before dismiss so the wheel values are read
                        // back; cancel only dismisses and skips returnData.
                        tvSubmit.setOnClickListener {
                            pvTimeCustomOptions.returnData()
                            pvTimeCustomOptions.dismiss()
                        }
                        val cancelView = v.findViewById<Button>(R.id.btnCancel)
                        cancelView.setOnClickListener { pvTimeCustomOptions.dismiss() }
                    }
                })
                .setOutSideCancelable(true)
                .setLineSpacingMultiplier(1.8f)
                .setDividerColor(Color.parseColor("#333333"))
                .setContentTextSize(18)
                .setLabel("", "", "", "", "", "")
                .setRangDate(startDate, endDate)
                .setDate(defaultDate)
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .build()
    }

    /**
     * 创建自定义选项选择器
     */
    private fun initOptionsBuilder() {
        // Built with no data; refreshData supplies the columns each time show runs, and the
        // buttons follow the same submit-then-dismiss pattern as the date picker.
        pvCustomOptions = OptionsPickerBuilder(context, this)
                .setLayoutRes(R.layout.dialog_bottom_select, object : CustomListener {
                    override fun customLayout(v: View) {


                        val tvSubmit = v.findViewById<Button>(R.id.btnSubmit)
                        tvSubmit.setOnClickListener {
                            pvCustomOptions.returnData()
                            pvCustomOptions.dismiss()
                        }
                        val cancelView = v.findViewById<Button>(R.id.btnCancel)
                        cancelView.setOnClickListener { pvCustomOptions.dismiss() }
                    }
                })
                .setOutSideCancelable(true)
                .setLineSpacingMultiplier(1.8f)
                .setTypeface(Typeface.MONOSPACE)
                .setDividerColor(Color.parseColor("#333333"))//设置分割线的颜色
                .setContentTextSize(18)//设置选项的文字大小
                .build()

    }


    /**
     * Loads one type's lists into the shared options picker; the two-argument calls add a second
     * column indexed by the first. Type 1 matches nothing because it uses the date picker, type 8
     * reuses countryItems without cities, and 18 to 20 share one list.
     */
    private fun refreshData(type: Int) {
        when (type) {
            0 -> pvCustomOptions.setPicker(countryItems, cityItems)
            2 -> pvCustomOptions.setPicker(heightItems)
            3 -> pvCustomOptions.setPicker(incomeItems)
            4 -> pvCustomOptions.setPicker(professionTypeItems, professionItems)
            5 -> pvCustomOptions.setPicker(educationItems)
            6 -> pvCustomOptions.setPicker(marryTimeItems)
            7 -> pvCustomOptions.setPicker(weightItems)
            8 -> pvCustomOptions.setPicker(countryItems)
            9 -> pvCustomOptions.setPicker(maritalStatusItems)
            10 -> pvCustomOptions.setPicker(childrenItems)
            11 -> pvCustomOptions.setPicker(beliefItems)
            12, 13 -> pvCustomOptions.setPicker(drinkItems)
            14 -> pvCustomOptions.setPicker(constellationItems)
            15 -> pvCustomOptions.setPicker(ageStartItems, ageEndItems)
            16 -> pvCustomOptions.setPicker(heightItems, heightRangeItems)
            17 -> pvCustomOptions.setPicker(weightItems, weightRangeItems)
            18, 19, 20-> pvCustomOptions.setPicker(certificationStatusItems)
            21-> pvCustomOptions.setPicker(reportItems)
            22 -> pvCustomOptions.setPicker(countryItems, cityUnlimitedItems)
        }

    }

    /**
     * @param type 弹窗类型：  0 地区选择 ,
     * 1  时间选择,
     * 2 身高选择,
     * 3 收入选择,
     * 4 所在行业选择,
     * 5 学历选择 ,
     * 6 心中结婚时间选择,
     * 7 体重选择,
     * 8 国籍选择,
     * 9 婚姻状态选择,
     * 10 小孩,
     * 11  信仰选择,
     * 12  喝酒选择,
     * 13   抽烟选择 ,
     * 14   星座选择 ,
     * 15   年龄选择 ,
     * 16   身高选择 ,
     * 17  体重选择,
     * 18  申请资料 ,
     * 19  名传媒,
     * 20  补充资料,
     * 21 举报类型
     */
    @JvmOverloads
    fun show(type: Int, sex: Int = 0) {
        // Stored before anything is shown, so a later confirmation is decoded with this type's
        // lists.
        selectType = type
        // Resets the position before new lists are loaded; the branches below then apply each
        // type's own default.
        pvCustomOptions.setSelectOptions(0, 0)
        refreshData(type)
        when (type) {
            // Type 1 opens the date picker instead; every isShowing check keeps an already open
            // picker from being shown again.
            1 -> if (!pvTimeCustomOptions.isShowing) {
                pvTimeCustomOptions.show()
            }
            0,4,22 -> {
                pvCustomOptions.setSelectOptions(0, 0)
                if (!pvCustomOptions.isShowing) {
                    pvCustomOptions.show()
                }
            }

            // Index 2 opens these types on the third entry of their list.
            5,3,18,19,20 -> {
                pvCustomOptions.setSelectOptions(2)
                if (!pvCustomOptions.isShowing) {
                    pvCustomOptions.show()
                }
            }

            6, 8,9,11,12,13,14,21 -> {
                pvCustomOptions.setSelectOptions(0)
                if (!pvCustomOptions.isShowing) {
                    pvCustomOptions.show()
                }
            }

            // sex 1 opens on heightItems[28], 178cm; any other value, including the default 0,
            // opens on index 15, 165cm.
            2 -> {
                if (sex==1){
                    pvCustomOptions.setSelectOptions(28)
                }else{
                    pvCustomOptions.setSelectOptions(15)
                }
                if (!pvCustomOptions.isShowing) {
                    pvCustomOptions.show()
                }
            }

            // Index 10 lands on 40kg for types 7 and 17, on age 30 for type 15 and on 160cm for
            // type 16.
            7,15, 16, 17 -> {
                pvCustomOptions.setSelectOptions(10)
                if (!pvCustomOptions.isShowing) {
                    pvCustomOptions.show()
                }
            }

            // Opens on the second entry of childrenItems.
            10->{
                pvCustomOptions.setSelectOptions(1)
                if (!pvCustomOptions.isShowing) {
                    pvCustomOptions.show()
                }
            }

            else -> {
                // Reached only by codes outside 0 to 22. refreshData loads nothing for them, so
                // the picker keeps the previous lists, and onOptionsSelect has no branch for the
                // code.
                if (!pvCustomOptions.isShowing) {
                    pvCustomOptions.show()
                }
            }
        }
    }

    /**
     * Uses the default locale pattern, so a picked 1 February 1980 is sent as 1980-02-01.
     */
    override fun onTimeSelect(date: Date, v: View) {
        val format = SimpleDateFormat("yyyy-MM-dd")
        listener.onTimeSelect(format.format(date))

    }

    /**
     * Turns wheel indices back into text using the lists refreshData loaded for selectType.
     * Single-column types send an empty second value, and two-column types read the inner list at
     * [options1][options2]. options3 is never read, and type 1 has no branch because dates arrive
     * through onTimeSelect.
     */
    override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View) {
        when (selectType) {
            // Skips reporting when no countries were loaded, since then there is no list to index.
            0 -> if (cityItems.size > 0) {
                listener.onOptionsSelect(selectType, countryItems[options1], cityItems[options1][options2])
            }

            2 -> {
                listener.onOptionsSelect(selectType, heightItems[options1], "")
            }

            3 -> {
                listener.onOptionsSelect(selectType, incomeItems[options1], "")
            }

            4 -> {
                listener.onOptionsSelect(selectType, professionTypeItems[options1], professionItems[options1][options2])
            }

            5 -> {
                listener.onOptionsSelect(selectType, educationItems[options1], "")
            }

            6 -> {
                listener.onOptionsSelect(selectType, marryTimeItems[options1], "")
            }

            7 -> {
                listener.onOptionsSelect(selectType, weightItems[options1], "")
            }

            8 -> {
                listener.onOptionsSelect(selectType, countryItems[options1], "")
            }

            9 -> {
                listener.onOptionsSelect(selectType,maritalStatusItems[options1], "")
            }

            10 -> {
                listener.onOptionsSelect(selectType, childrenItems[options1], "")
            }

            11 -> {
                listener.onOptionsSelect(selectType, beliefItems[options1], "")
            }

            // Types 12 and 13 both read drinkItems, matching what refreshData put on screen for
            // them.
            12 -> {
                listener.onOptionsSelect(selectType, drinkItems[options1], "")
            }

            13 -> {
                listener.onOptionsSelect(selectType, drinkItems[options1], "")
            }

            14 -> {
                listener.onOptionsSelect(selectType, constellationItems[options1], "")
            }

            // End ages are relative to the start: start index 0 (age 20) with end index 4 reports
            // 20 and 25, because ageEndItems[0] begins at 21.
            15 -> {
                listener.onOptionsSelect(selectType, ageStartItems[options1], ageEndItems[options1][options2])
            }

            16 -> {
                listener.onOptionsSelect(selectType, heightItems[options1], heightRangeItems[options1][options2])
            }

            17 -> {
                listener.onOptionsSelect(selectType, weightItems[options1], weightRangeItems[options1][options2])
            }

            18,19,20 -> {
                listener.onOptionsSelect(selectType, certificationStatusItems[options1], "")
            }

            // Same countries as type 0, but the second value may be the unlimited entry.
            22 -> {
                listener.onOptionsSelect(selectType, countryItems[options1], cityUnlimitedItems[options1][options2])
            }
            21->{
                listener.onOptionsSelect(selectType,reportItems[options1],"")
            }
        }
    }

    /**
     * Runs after every property initializer above because it is declared last. Placed above the
     * list fields, their initializers would run later and either wipe the filled data or leave the
     * val lists unset while it runs. The pickers are built before the data because they only
     * receive lists at show time.
     */
    init {
        initOptionsBuilder()
        initTimeBuilder()
        initLocationData()
        initIncomeData()
        initHeightData()
        initProfessionData()
        initEducationData()
        initMarryTimeData()
        initMaritalStatusData()
        initWeightData()
        initConstellationData()
        initChildrenData()
        initBeliefData()
        initSmokeData()
        initAgeData()
        initCertificationStatus()
        initReportData()
    }


    /**
     * type echoes the code given to show; options1 is the first-column text, and options2 is the
     * second-column text or an empty string for single-column types.
     */
    interface OnBottomSelectListener {
        fun onOptionsSelect(type: Int, options1: String, options2: String)
        fun onTimeSelect(date: String)

    }
}
