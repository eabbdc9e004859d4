/*
 * Loads the country/area JSON asset once into a process-wide singleton and answers lookups against
 * it. Construction parses the asset with Gson into an English and a Chinese region list. Later
 * calls read those lists, translate a name between languages by shared index, or filter and search
 * AreaCodeBean lists that the caller passes in. The translation methods expect the two lists to be
 * index-aligned, so entry i in each names the same region.
 */
package com.sylatix.love.util

import android.content.Context

import com.google.gson.Gson
import com.sylatix.love.entity.area.AreaCodeBean
import com.sylatix.love.entity.areas.Areas

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

class AreaCodeUtils private constructor(context: Context?) {
    private var mCountryRegionByEn: MutableList<Areas.CountryRegion>? = null
    private var mCountryRegionByCn: MutableList<Areas.CountryRegion>? = null

    companion object {
        private val areaJson = "country_area_code.json"

        @Volatile
        private var instance: AreaCodeUtils? = null

        /**
         * This is double-checked locking: the volatile read skips the lock once the instance is
         * set, and the second check inside synchronized stops two threads from both constructing
         * it. The context passed on any later call is ignored.
         */
        fun getInstance(context: Context): AreaCodeUtils =
            instance ?: synchronized(this) {
                instance ?: AreaCodeUtils(context).also {
                    instance = it
                }
            }
    }

    init {
        val json = context?.getAssetJson(areaJson)
        // The asset is parsed once here. Both fields keep the bean's own lists, so whatever
        // getCountryRegion returns is this shared mutable list.
        val bean = Gson().fromJson(json, Areas.CountryAreaBean::class.java)
        mCountryRegionByEn = bean.getCountryRegionEn()
        mCountryRegionByCn = bean.getCountryRegionCh()
    }

    fun getCountryRegion(en: Boolean) = if (en) {
        mCountryRegionByEn
    } else {
        mCountryRegionByCn
    }

    /**
     * Builds new lists that leave out the three listed names, matched exactly and case-sensitively
     * (for example "Hong kong SAR" with a lowercase k). Changing the returned list leaves the
     * cached lists untouched.
     */
    fun getCountryRegionExcept(en: Boolean): MutableList<Areas.CountryRegion> {
        // Hong Kong, Macao and Taiwan are left out of both lists
        val listEn = mutableListOf<Areas.CountryRegion>()
        (0 until mCountryRegionByEn!!.size).forEach {
            when (mCountryRegionByEn!![it].name) {
                "Hong kong SAR"
                , "Macao SAR"
                , "Taiwan" -> {

                }
                else -> listEn.add(mCountryRegionByEn!![it])
            }
        }
        val listCh = mutableListOf<Areas.CountryRegion>()
        (0 until mCountryRegionByCn!!.size).forEach {
            when (mCountryRegionByCn!![it].name) {
                "中国香港"
                , "中国澳门"
                , "中国台湾" -> {

                }
                else -> listCh.add(mCountryRegionByCn!![it])
            }
        }
        return if (en) {
            listEn
        } else {
            listCh
        }
    }

    /**
     * Collects each bean's fisrtSpell in input order, one entry per bean, keeping duplicates.
     */
    fun getFirstSpells(areaCodes: List<AreaCodeBean>): List<String> {
        val firstSpells = mutableListOf<String>()
        (0 until areaCodes.size).forEach {
            firstSpells.add(areaCodes[it].fisrtSpell)
        }
        return firstSpells
    }

    /**
     * Returns the index of the first bean whose name contains the search term. It returns 0 when
     * nothing matches or countryName is null, so a miss looks the same as a match at index 0.
     */
    fun searchByCountryName(
        areaCodes: List<AreaCodeBean>,
        countryName: String?,
        cityName: String
    ): Int {
        var country = countryName
        (0 until areaCodes.size).forEach {
            val areaCode = areaCodes[it]
            // For these regions the city name is searched instead of the country name
            when (cityName) {
                "香港",
                "澳门",
                "台湾",
                "Hong kong SAR",
                "Macao SAR",
                "Taiwan" -> country = cityName
            }
            val con = country?.let { name -> areaCode.name.contains(name) }
            if (con == true) {
                return it
            }
        }
        return 0
    }

    /**
     * Finds the name's index in one language's list and returns the entry at the same index in the
     * other list. An unmatched name comes back unchanged, and null comes back as "null".
     */
    fun searchByCountryName(en: Boolean, country: String?): String {
        if (en) {
            (0 until mCountryRegionByEn!!.size).forEach {
                if (country.equals(mCountryRegionByEn!![it].name)) {
                    return mCountryRegionByCn!![it].name
                }
            }
        } else {
            (0 until mCountryRegionByCn!!.size).forEach {
                if (country.equals(mCountryRegionByCn!![it].name)) {
                    return mCountryRegionByEn!![it].name
                }
            }
        }
        return country.toString()
    }

    /**
     * Returns "region-city". With en true the match runs against the Chinese list, and otherwise
     * against the English list.
     */
    fun searchByCountryName(en: Boolean, country: String?, city: String?): String {
        if (en) {
            (0 until mCountryRegionByCn!!.size).forEach {
                if (country.equals(mCountryRegionByCn!![it].name)) {
                    // In this branch, a region that matches but has no matching city keeps the
                    // scan going, which may fall through to the raw "country-city" fallback.
                    for (c in mCountryRegionByCn!![it].StateOnly.City) {
                        if (city.equals(c.name)) {
                            return "${mCountryRegionByCn!![it].name}-${c.name}"
                        }
                    }
                }
            }
        } else {
            (0 until mCountryRegionByEn!!.size).forEach {
                if (country.equals(mCountryRegionByEn!![it].name)) {
                    if (country.equals(mCountryRegionByEn!![it].name)) {
                        // The first matching region returns at once. If the city isn't found, the
                        // city part is empty, giving "name-".
                        var cityStr = ""
                        for (c in mCountryRegionByEn!![it].StateOnly.City) {
                            if (city.equals(c.name)) {
                                cityStr = c.name
                            }
                        }
                        return "${mCountryRegionByEn!![it].name}-${cityStr}"
                    }
                }
            }
        }
        return "${country}-${city}"
    }

    /**
     * Keeps each bean whose pinyin name, name or fisrtSpell contains the keyword. An empty keyword
     * keeps every bean, because every string contains "".
     */
    fun filterContacts(areaCodes: List<AreaCodeBean>, keyword: String): ArrayList<AreaCodeBean> {
        val list: ArrayList<AreaCodeBean> = ArrayList()
        (0 until areaCodes.size).forEach {
            val areaCodeBean = areaCodes[it]
            val con = isStrInString(areaCodeBean.name_py, keyword) || isStrInString(
                areaCodeBean.name,
                keyword
            ) || isStrInString(areaCodeBean.fisrtSpell, keyword)
            if (con) {
                list.add(areaCodeBean)
            }
        }
        return list
    }

    private fun isStrInString(bigStr: String, smallStr: String): Boolean {
        // Uppercasing both sides makes the match case-insensitive, but it uses the device's
        // default locale, whose case rules can differ (for example, Turkish dotted I).
        val big = bigStr.uppercase(Locale.getDefault())
        val small = smallStr.uppercase(Locale.getDefault())
        return big.contains(small)
    }

    /**
     * Reads the asset line by line and joins the lines with no separator; JSON parsing does not
     * need the line breaks.
     */
    private fun Context.getAssetJson(filePath: String): String {
        val stringBuilder = StringBuilder()
        try {
            BufferedReader(InputStreamReader(this.assets.open(filePath))).use { reader ->
            var str: String?
            while (reader.readLine().also {
                    str = it
                } != null) {
                stringBuilder.append(str)
            }
            }
        } catch (e: IOException) {
            // On IOException the stack trace is printed, and whatever was read so far is returned,
            // possibly an empty string.
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }
}
