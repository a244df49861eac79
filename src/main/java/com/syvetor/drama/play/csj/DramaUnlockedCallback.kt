/*
 * After an unlock, records episode current as unlocked, reports a resume event and passes current
 * to onDramaSpeedChanged.
 */
package com.syvetor.drama.play.csj

import unnamed.DramaItem
import unnamed.DramaTrackReporter

class DramaUnlockedCallback(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem,
    private val current: Int
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        val episode = dramaItem.getEpisode(current)
        fragment.hasUnLockList.add(episode)
        // Clears the lock flag on the episode at pendingIndex, which can differ from current; this
        // is skipped when pendingIndex is null.
        dramaItem.pendingIndex?.let {
            dramaItem.getEpisode(it)?.locked = false
        }
        DramaTrackReporter.trackResume(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        fragment.dramaPlayCallBack?.onDramaSpeedChanged(current)
    }

}
