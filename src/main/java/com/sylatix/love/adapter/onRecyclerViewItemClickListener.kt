/*
 * Row click callbacks that pass either the position alone or the position with the tapped view.
 */
package com.sylatix.love.adapter

import android.view.View

interface onRecyclerViewItemClickListener {

    fun onItemClick(position: Int)
    fun onItemClickByView(position: Int, view: View)
}
