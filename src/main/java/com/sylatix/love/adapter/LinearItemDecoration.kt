/*
 * Adds the space before each item of a linear list, and the edge margin before the first and after
 * the last. Insets go left and right for a horizontal LinearLayoutManager, and top and bottom for
 * any other manager.
 */
package com.sylatix.love.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sylatix.love.common.utils.DisplayUtil

/**
 * space dp between the items of a linear list, edge dp before the first and after the last one.
 */
class LinearItemDecoration(context: Context, space: Int, edge: Int) : RecyclerView.ItemDecoration() {

    private val space = DisplayUtil.dp2px(context, space.toFloat())
    private val edge = DisplayUtil.dp2px(context, edge.toFloat())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val start = if (position == 0) edge else space
        // state.itemCount is the count for the current layout pass. With a single item, position 0
        // gets the edge on both sides.
        val end = if (position == state.itemCount - 1) edge else 0
        val manager = parent.layoutManager
        if (manager is LinearLayoutManager && manager.orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = start
            outRect.right = end
        } else {
            outRect.top = start
            outRect.bottom = end
        }
    }
}
