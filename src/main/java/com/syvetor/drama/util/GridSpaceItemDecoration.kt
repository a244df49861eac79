/*
 * Sets per-cell offsets for an evenly spaced grid with outer edges, working from the adapter
 * position alone.
 */
package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格间距：列间距 columnSpace、行间距 rowSpace，左右两边各留 leftEdge / rightEdge
 */
class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val columnSpace: Int,
    private val rowSpace: Int,
    private val leftEdge: Int,
    private val rightEdge: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Float sizes are truncated, so 10.7 becomes 10.
     */
    constructor(spanCount: Int, columnSpace: Float, rowSpace: Float, leftEdge: Float, rightEdge: Float) :
            this(spanCount, columnSpace.toInt(), rowSpace.toInt(), leftEdge.toInt(), rightEdge.toInt())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with NO_POSITION (-1) gets no offsets.
        if (position < 0) {
            return
        }
        val column = position % spanCount
        // 每格分到的横向总留白相同，各列宽度一致
        val total = leftEdge + rightEdge + columnSpace * (spanCount - 1)
        val each = total / spanCount
        // Example with 3 spans, columnSpace 10 and edges of 16: total is 52 and each is 17. The
        // columns get left/right 16/1, 9/8 and 2/15. Every gap is 10 and every cell gives up 17.
        // Integer division leaves the last right offset at 15 rather than 16.
        outRect.left = leftEdge + column * columnSpace - column * each
        outRect.right = each - outRect.left
        // Only the first row has no top gap.
        if (position >= spanCount) {
            outRect.top = rowSpace
        }
    }
}
