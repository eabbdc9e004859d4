/*
 * Insets grid cells by column so every gap between columns equals the spacing and every cell loses
 * the same width; rows after the first get the spacing on top.
 */
package com.sylatix.love.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sylatix.love.common.utils.DisplayUtil

/**
 * Equal gaps of spacing dp between the columns and rows of a grid.
 */
class GridItemDecoration(context: Context, spacing: Float) : RecyclerView.ItemDecoration() {

    private val space = DisplayUtil.dp2px(context, spacing)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        // With space 30 and span 3, column 0 gets left 0 and right 20, column 1 gets 10 and 10,
        // and column 2 gets 20 and 0. Every gap is 30.
        outRect.left = column * space / spanCount
        outRect.right = space - (column + 1) * space / spanCount
        if (position >= spanCount) {
            outRect.top = space
        }
    }
}
