/*
 * Three-column grid layout that reports it can never scroll vertically, so the grid never scrolls
 * itself.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

internal class DramaInnerBuyFragmentBGoodsLayoutManager(context: Context) : GridLayoutManager(context, 3) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
