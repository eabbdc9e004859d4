/*
 * Single-method callback that hands its implementer an Int type value.
 */
package com.sylatix.love.widget.dialog

interface IRecordTypeListener {
    fun onType(type: Int)
}
