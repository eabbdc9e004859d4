/*
 * Gson maps the country/area JSON onto these classes: two region lists, one Chinese and one
 * English, where each region has a name, an area code and a nested city tree.
 */
package com.sylatix.love.entity.areas

class Areas {

    data class CountryAreaBean(var CountryRegion_ch: MutableList<CountryRegion>, var CountryRegion_en: MutableList<CountryRegion>) {
        fun getCountryRegionCh(): MutableList<CountryRegion> {
            return CountryRegion_ch
        }

        fun getCountryRegionEn(): MutableList<CountryRegion> {
            return CountryRegion_en
        }
    }

    data class CountryRegion(var name: String, var AreaCode: String, @JvmField var StateOnly: CityStateOnly) { val stateOnly get() = StateOnly }

    data class CityStateOnly(@JvmField var City: List<City>) { val city get() = City }

    /**
     * A City's City list holds its sub-cities, so the tree can nest to any depth.
     */
    data class City(var name: String, var City: List<City>)

}
