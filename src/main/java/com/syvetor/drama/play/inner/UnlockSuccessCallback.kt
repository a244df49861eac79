/*
 * On a successful unlock, records the episode at topDrama.current in hasUnLockList. It clears the
 * locked flag on the item's pending episode, if pendingIndex is set, then reports a resume event
 * and notifies the play callback with the current value.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaItem
import unnamed.UserInfo2
import unnamed.DramaTrackReporter

class UnlockSuccessCallback(
    private val fragment: InnerDramaPlayFragment,
    private val unlockItem: DramaItem,
    private val topDrama: UserInfo2.ConfigInfo.TopDramaConfig,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        fragment.hasUnLockList.add(unlockItem.getEpisode(topDrama.current))
        // pendingIndex is looked up on its own, so the episode unlocked here need not be the one
        // added to the list above.
        unlockItem.pendingIndex?.let {
            unlockItem.getEpisode(it)?.locked = false
        }
        DramaTrackReporter.trackResume(
            fragment.dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        fragment.dramaPlayCallBack?.onDramaSpeedChanged(topDrama.current)
    }
}
