/*
 * Loads episode data for the tip view's recommended dramas based on a source type. For type 1 it
 * sends two detail requests, one per source. Each request's callback fills its own list and sets
 * its own done flag. Both callbacks hold the same two lists and two flags, so the one that
 * finishes second triggers the merge in checkDone. Any other type builds its items locally and
 * reports at once.
 */
package com.syvetor.drama.view

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem

class RequestDataCallback(
    private val recommendDramaConfigIds: List<String>,
    private val zpRecommendDramaConfigIds: List<String>,
    private val view: NewUserTipView
) : (Int) -> Unit {

    companion object {
        /**
         * Does nothing until both flags are true. It then rebuilds view.episodes with one slot for
         * each entry in view.dramaItems, holding the matched item or null. Example: with three
         * records where only the second is found, episodes becomes [null, item, null].
         */
        fun checkDone(
            csjDramaItemDone: Ref.BooleanRef,
            zpDramaItemDone: Ref.BooleanRef,
            view: NewUserTipView,
            sourceType: Int,
            zpDramaItemList: MutableList<DramaItem>,
            csjDramaItemList: ArrayList<DramaItem>,
        ) {
            if (csjDramaItemDone.element && zpDramaItemDone.element) {
                view.episodes.clear()
                val map = HashMap<Int, DramaItem>()

                // 按推荐剧的位置记录两个来源中对应的剧集
                view.dramaItems.forEachIndexed { index, dramaRecord ->
                    val dramaId = dramaRecord.id
                    // Prefixed ids are looked up in the second source's list and all others in the
                    // first. A matched item is removed, so a later record with the same id takes
                    // the next copy rather than the same one.
                    if (DramaUtil.isPrefixed(dramaId)) {
                        val find = zpDramaItemList.find { it != null && it.dramaId == dramaId }
                        if (find != null) {
                            map[index] = find
                            zpDramaItemList.remove(find)
                        }
                    } else {
                        val find2 = csjDramaItemList.find { it != null && it.dramaId == dramaId }
                        if (find2 != null) {
                            map[index] = find2
                            csjDramaItemList.remove(find2)
                        }
                    }
                }
                view.episodes.clear()
                for (i in view.dramaItems.indices) {
                    view.episodes.add(null)
                }
                // Each slot is filled from the index map, and indices with no match stay null.
                view.episodes.forEachIndexed { damaIndex, _ ->
                    view.episodes[damaIndex] = map[damaIndex]
                }
                view.onDataLoadedFor(sourceType, view.dramaItems)
            }
        }
    }

    override fun invoke(sourceType: Int) {
        if (sourceType == 1) {
            val csjDramaItemList = ArrayList<DramaItem>()
            val csjDramaItemDone = Ref.BooleanRef()

            val zpDramaItemList = mutableListOf<DramaItem>()
            val zpDramaItemDone = Ref.BooleanRef()
            DataCenter.getInstance().requestDramaDetail(
                recommendDramaConfigIds,
                CsjDramaListCallback(
                    csjDramaItemList,
                    csjDramaItemDone,
                    zpDramaItemDone,
                    view,
                    sourceType,
                    zpDramaItemList
                )
            )
            DataCenter.getInstance().requestDramaDetails(
                zpRecommendDramaConfigIds,
                ZpDramaListCallback(
                    zpDramaItemList,
                    zpDramaItemDone,
                    csjDramaItemDone,
                    view,
                    sourceType,
                    csjDramaItemList
                )
            )
            return
        }
        // When the built list is empty, the existing episodes are kept, but the view is still told
        // that the data has loaded.
        val buildDramaItems = DramaUtil.buildDramaItems(sourceType, view.dramaItems)
        if (buildDramaItems.isNotEmpty()) {
            view.episodes.clear()
            view.episodes.addAll(buildDramaItems)
        }
        view.onDataLoadedFor(sourceType, view.dramaItems)
    }
}
