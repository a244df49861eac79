/*
 * Receives drama details from the second source, replaces the contents of the list shared with the
 * other source's callback, marks this source done, and leaves the merge to checkDone, which acts
 * only once both flags are set.
 */
package com.syvetor.drama.view

import kotlin.jvm.internal.Ref
import unnamed.DramaItem

class ZpDramaListCallback(
    private val zpDramaItemList: MutableList<DramaItem>,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val view: NewUserTipView,
    private val sourceType: Int,
    private val csjDramaItemList: ArrayList<DramaItem>
) : (List<DramaItem>) -> Unit {

    override fun invoke(list: List<DramaItem>) {
        // Clearing before adding means a repeated call keeps only the latest results.
        zpDramaItemList.clear()
        zpDramaItemList.addAll(list)
        zpDramaItemDone.element = true
        RequestDataCallback.checkDone(
            csjDramaItemDone, zpDramaItemDone, view, sourceType,
            zpDramaItemList, csjDramaItemList
        )
    }
}
