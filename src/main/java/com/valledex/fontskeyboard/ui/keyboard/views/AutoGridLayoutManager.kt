/*
 * Recomputes the grid's span count from the available space on each layout pass so that every cell
 * is at least itemWidth pixels across. While itemWidth or the view size is zero, the last span
 * count is kept, which starts at one.
 */
package com.valledex.fontskeyboard.ui.keyboard.views

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.max

class AutoGridLayoutManager(
    context: Context,
    private var itemWidth: Int,
) : GridLayoutManager(context, 1) {
    init {
        require(itemWidth >= 0) { "itemWidth must be >= 0" }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (itemWidth > 0 && width > 0 && height > 0) {
            val totalSpace = if (orientation == VERTICAL) {
                width - paddingRight - paddingLeft
            } else {
                height - paddingTop - paddingBottom
            }
            // Integer division rounds down, and max keeps at least one span. For example, a width
            // of 1080 with 20px padding on each side and itemWidth 200 gives 1040 / 200 = 5 spans.
            val spanCount = max(1, totalSpace / itemWidth)
            setSpanCount(spanCount)
        }
        super.onLayoutChildren(recycler, state)
    }
}
