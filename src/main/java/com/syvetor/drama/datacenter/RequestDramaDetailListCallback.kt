/*
 * Builds each requested drama's episode list on TaskExecutor, saves the item and posts all results
 * through DelayedTaskRunner. For each id, every episode from 1 to the total is first created with
 * the flag true. Episodes from the unlock entries and from unlockIndex are then swapped in with
 * the flag false. Finish entries last mark episodes as finished by list position.
 */
package com.syvetor.drama.datacenter

import unnamed.CollectionUtils
import unnamed.DelayedTaskRunner
import unnamed.DramaItem
import unnamed.TaskExecutor

class RequestDramaDetailListCallback(
    private val dramaId: List<String>,
    private val center: DataCenter,
    private val successCallback: (result: List<DramaItem>) -> Unit
) : (List<DramaItem>) -> Unit {
    override fun invoke(p1: List<DramaItem>) {
        TaskExecutor.getInstance().execute {
            //根据dramaId 整理所有短剧集数, 集数信息放到DramaItem的episodes变量
            val result = ArrayList<DramaItem>()
            // Results follow dramaId order. Ids with no matching item or no gzdpDrama are skipped,
            // so the result can be shorter than dramaId.
            for (id in dramaId) {
                val dramaItem: DramaItem =
                    center.findItem(id.toString(), p1) ?: continue
                val dramaInfo = dramaItem.gzdpDrama ?: continue
                val allEpisodes = CollectionUtils.newTreeSet<DramaItem.Episode>()
                for (i in 0 until dramaInfo.total) {
                    allEpisodes.add(
                        DramaItem.Episode.create(
                            i + 1, true
                        )
                    )
                }

                val unlockIndexes = CollectionUtils.newTreeSet<DramaItem.Episode>()
                dramaItem.unLockEpisodes?.forEach { itx ->
                    val split = itx.split(*arrayOf<String>())
                    if (split.isNotEmpty()) {
                        try {
                            if (split.size > 1) {
                                for (index in split[0].toInt()..split[1].toInt()) {
                                    unlockIndexes.add(
                                        DramaItem.Episode.create(
                                            index, false
                                        )
                                    )
                                }
                            } else {
                                unlockIndexes.add(
                                    DramaItem.Episode.create(
                                        split[0].toInt(), false
                                    )
                                )
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                }

                val unlockIndex = dramaItem.unlockIndex
                // An empty range when unlockIndex is below 1. For example, with 3 it adds episodes
                // 1, 2 and 3.
                for (index in 1..unlockIndex) {
                    unlockIndexes.add(
                        DramaItem.Episode.create(
                            index, false
                        )
                    )
                }
                // TreeSet.addAll keeps an element that is already there, so the matching entries
                // must be removed first for the false-flag versions to take their place.
                allEpisodes.removeAll(unlockIndexes)
                allEpisodes.addAll(unlockIndexes)
                val episodes: MutableList<DramaItem.Episode> = ArrayList()
                episodes.addAll(allEpisodes)
                dramaItem.episodes = episodes

                dramaItem.finishEpisodes?.forEach { itx ->
                    val split = itx.split(*arrayOf<String>())
                    if (split.isNotEmpty()) {
                        try {
                            if (split.size > 1) {
                                for (index in split[0].toInt()..split[1].toInt()) {
                                    // The numbers are 1-based list positions. For example, a range
                                    // from 3 to 5 on a four-entry list marks positions 2 and 3,
                                    // then position 4 throws, and the catch ends that entry.
                                    dramaItem.episodes[index - 1].finished = true
                                }
                            } else {
                                dramaItem.episodes[split[0].toInt() - 1].finished = true
                            }
                        } catch (ignored: Exception) {
                        }
                    }
                }

                //保存数据
                center.saveDramaItem(dramaItem)
                //处理返回
                result.add(dramaItem)
            }
            DelayedTaskRunner.post { successCallback.invoke(result) }
        }
    }
}
