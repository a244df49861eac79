/*
 * Copies viewing progress onto a freshly loaded drama list, following the order of the center's
 * own history list. Work runs on a background executor. Each history entry is matched by id into
 * the loaded list, and its episode, timestamps, unlock and finish data and view order are copied
 * onto the match. Up to eight matched items are then posted to the callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.BackgroundExecutor
import unnamed.DramaItem
import unnamed.MainThreadPoster

/**
 * 按播放历史顺序匹配剧集并回填观看进度，最多取 8 条，结果在主线程回调。
 */
class DramaListHistoryCallback(
    private val center: DataCenter,
    private val callback: (List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {

    override fun invoke(
       dramaList: List<DramaItem>
    ) {
        BackgroundExecutor.getInstance()
            .execute {
                val resultList = mutableListOf<DramaItem>()
                run collect@{
                    center.dramaList?.forEach {
                        val item = center.findItem(it.id, dramaList)
                        item?.let { dramaItem ->
                            dramaItem.setCurrentEpisode(
                                it.lastViewNo)
                            dramaItem.lastViewNo =
                                it.lastViewNo
                            dramaItem.lastViewTime =
                                it.lastViewTime
                            dramaItem.unLockEpisodes =
                                it.unLockEpisodes
                            dramaItem.finishEpisodes =
                                it.finishEpisodes
                            dramaItem.viewOrder =
                                it.viewOrder
                            resultList.add(dramaItem)
                        }
                        // This check runs after each entry, so collection stops once eight matches
                        // exist. return@collect only leaves the run block, so the post below still
                        // happens. A null center.dramaList posts an empty list.
                        if (resultList.size >= 8) return@collect
                    }
                }

                MainThreadPoster.post { callback(resultList) }
            }
    }
}
