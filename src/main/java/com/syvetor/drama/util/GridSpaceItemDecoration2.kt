/*
 * Shares columnSpace among the cells so every column gives up the same width and the outer edges
 * stay flush.
 */
package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：只在格子之间留 rowSpace（行）和 columnSpace（列），四周不留
 */
class GridSpaceItemDecoration2(
    private val spanCount: Int,
    private val rowSpace: Int,
    private val columnSpace: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) {
            return
        }
        val column = position % spanCount
        // With 3 spans and columnSpace 12, left/right are 0/8, 4/4 and 8/0. Each gap is 12 and
        // each cell gives up 8.
        outRect.left = column * columnSpace / spanCount
        outRect.right = columnSpace - (column + 1) * columnSpace / spanCount
        // Rows after the first get rowSpace above them.
        if (position >= spanCount) {
            outRect.top = rowSpace
        }
    }
}
