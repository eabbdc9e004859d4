/*
 * Integer codes for each kind of user profile property, numbered 0 to 22 with no gaps or repeats,
 * so each code maps to exactly one kind.
 */
package com.sylatix.love.support.constant

object UserProperty {
    /**
     * These are compile-time constants, so each use site inlines the value, and renumbering one
     * takes effect at a site only when that site is recompiled.
     */
    object TYPE {
        const val LOCATION = 0
        const val BIRTHDAY = 1
        const val HEIGHT = 2
        const val INCOME = 3
        const val PROFESSION = 4
        const val EDUCATION = 5
        const val MARRY_TIME = 6
        const val WEIGHT = 7
        const val ABROAD = 8
        const val MARITAL_STATUS = 9
        const val CHILDREN = 10
        const val BELIEF = 11
        const val SMOKE = 12
        const val DRINK = 13
        const val CONSTELLATION = 14
        const val AGE = 15
        const val HEIGHT_RANGE = 16
        const val WEIGHT_RANGE = 17
        const val VIDEO_CERTIFICATION_STATUS = 18
        const val IDENTITY_CERTIFICATION_STATUS = 19
        const val EDUCATION_CERTIFICATION_STATUS = 20
        const val REPORT_TYPE = 21
        const val LOCATION_UNLIMITED = 22
    }
}
