/*
 * Receives drama details from the first source, replaces the contents of the list shared with the
 * other source's callback, marks this source done, and leaves the merge to checkDone, which acts
 * only once both flags are set.
 */
package com.syvetor.drama.view

import kotlin.jvm.internal.Ref
import unnamed.DramaItem

class CsjDramaListCallback(
    private val csjDramaItemList: ArrayList<DramaItem>,
    private val csjDramaItemDone: Ref.BooleanRef,
    private val zpDramaItemDone: Ref.BooleanRef,
    private val view: NewUserTipView,
    private val sourceType: Int,
    private val zpDramaItemList: MutableList<DramaItem>
) : (List<DramaItem>) -> Unit {

    override fun invoke(list: List<DramaItem>) {
        // Clearing before adding means a repeated call keeps only the latest results.
        csjDramaItemList.clear()
        csjDramaItemList.addAll(list)
        csjDramaItemDone.element = true
        RequestDataCallback.checkDone(
            csjDramaItemDone, zpDramaItemDone, view, sourceType,
            zpDramaItemList, csjDramaItemList
        )
    }
}
