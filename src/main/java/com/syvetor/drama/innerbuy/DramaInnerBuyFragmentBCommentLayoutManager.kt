/*
 * Vertical, non-reversed linear layout whose canScrollVertically always returns false, so the list
 * never scrolls vertically on its own.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

internal class DramaInnerBuyFragmentBCommentLayoutManager(context: Context) :
    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
    override fun canScrollVertically(): Boolean {
        return false
    }
}
