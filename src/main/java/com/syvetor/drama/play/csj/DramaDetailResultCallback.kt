/*
 * Handles a drama detail result: it notifies the play callback, reports a tracking event and posts
 * PlayStateEvent(1) through EventBus. Then, if an episode came back, it requests a purchase when
 * the episode is locked and reports a claimed reward when it is not.
 */
package com.syvetor.drama.play.csj

import com.syvetor.drama.util.UserGroupTestManager
import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.PlayStateEvent

class DramaDetailResultCallback(
    private val fragment: CSJDramaPlayFragment,
    private val dramaItem: DramaItem
) : (DramaItem.Episode?) -> Unit {
    override fun invoke(episode: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onPlayStateChanged()
        DramaTrackReporter.trackEventFiftySeven(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        EventBus.getDefault().post(PlayStateEvent(1))
        // In the matched group the widget jumps to the episode before the lock check, so locked
        // episodes become current too; otherwise only unlocked ones do.
        if (UserGroupTestManager.getInstance().isTrackingIdMatched()) {
            if (episode != null) {
                fragment.gzDPWidget?.setCurrentDramaIndex((episode.episodeIndex).toInt())
                if (episode.locked) {
                    fragment.dramaPlayCallBack?.onPurchaseRequested(episode)
                } else {
                    fragment.dramaPlayCallBack?.onRewardClaimed()
                }
            }
        } else if (episode != null) {
            if (episode.locked) {
                fragment.dramaPlayCallBack?.onPurchaseRequested(episode)
            } else {
                fragment.gzDPWidget?.setCurrentDramaIndex(episode.episodeIndex.toInt())
                fragment.dramaPlayCallBack?.onRewardClaimed()
            }
        }
    }
}
