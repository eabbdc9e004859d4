/*
 * Reports an item click as two indexes, clickIndex and lastIndex.
 */
package com.sylatix.love.adapter

interface OnItemClickListener {

    fun onItemClick(clickIndex: Int, lastIndex: Int)
}
