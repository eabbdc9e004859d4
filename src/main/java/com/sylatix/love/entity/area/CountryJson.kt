/*
 * Holds a list of country names and a nested list of city-name lists.
 */
package com.sylatix.love.entity.area

class CountryJson constructor(var country: List<String>, var city: List<List<String>>) {
}
