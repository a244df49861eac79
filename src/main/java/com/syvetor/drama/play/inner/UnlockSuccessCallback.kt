package com.syvetor.drama.play.inner

import unnamed.DramaItem
import unnamed.DramaListResponse
import unnamed.DramaTrackReporter

class UnlockSuccessCallback(
    private val fragment: InnerDramaPlayFragment,
    private val unlockItem: DramaItem,
    private val topDrama: DramaListResponse.Data.ZpDrama,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.hasUnLockList.add(unlockItem.getEpisode(topDrama.episodeNo))
        unlockItem.pendingIndex?.let {
            unlockItem.getEpisode(it)?.locked = false
        }
        DramaTrackReporter.trackResume(
            fragment.dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        fragment.dramaPlayCallBack?.onDramaSpeedChanged(topDrama.episodeNo)
    }
}
