/*
 * Handles an optional episode from the drama detail flow. It always notifies the play callback and
 * reports a tracking event, and it resumes the video when no episode is given. When an episode is
 * given, locked ones trigger onPurchaseRequested and unlocked ones trigger onRewardClaimed. Users
 * whose tracking id matches always get the episode selected first. Other users get it selected
 * only when it is unlocked.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.util.UserGroupTestManager

import unnamed.DramaItem
import unnamed.DramaTrackReporter

class DramaDetailCallback(
    private val fragment: InnerDramaPlayFragment,
    private val dramaItem: DramaItem,
) : (DramaItem.Episode?) -> Unit {
    override fun invoke(episode: DramaItem.Episode?) {
        fragment.dramaPlayCallBack?.onPlayStateChanged()
        DramaTrackReporter.trackEventFiftySeven(
            dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords
        )
        if (episode == null) {
            fragment.resumeVideo()
        }

        // Both branches send locked episodes to purchase. They differ only in whether the pending
        // handler tasks are cleared and the episode is selected before that.
        if (UserGroupTestManager.getInstance().isTrackingIdMatched()) {
            episode?.let {
                // A null token removes every queued task and message on the handler, so nothing
                // queued earlier runs after the new selection.
                fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                fragment.innerDramaPlayView?.selectEpisode(episode.episodeIndex.toInt())
                if (episode.locked) {
                    fragment.dramaPlayCallBack?.onPurchaseRequested(episode)
                } else {
                    fragment.dramaPlayCallBack?.onRewardClaimed()
                }
            }
        } else {
            episode?.let {
                if (episode.locked) {
                    fragment.dramaPlayCallBack?.onPurchaseRequested(episode)
                } else {
                    fragment.resumePauseHandler.removeCallbacksAndMessages(null)
                    fragment.innerDramaPlayView?.selectEpisode(episode.episodeIndex.toInt())
                    fragment.dramaPlayCallBack?.onRewardClaimed()
                }
            }
        }
    }
}
