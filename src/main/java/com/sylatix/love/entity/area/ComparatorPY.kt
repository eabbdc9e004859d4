/*
 * Orders AreaCodeBean entries by name_py, ignoring case; a null bean throws NullPointerException.
 */
package com.sylatix.love.entity.area

import java.util.Comparator

class ComparatorPY : Comparator<AreaCodeBean> {
    override fun compare(o1: AreaCodeBean?, o2: AreaCodeBean?): Int {
        return o1?.name_py!!.compareTo(o2?.name_py!!, ignoreCase = true)
    }
}
