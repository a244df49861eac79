/*
 * Runs when a reward flow closes for an episode. It posts PlayStateEvent(1), resumes the red
 * packet scan, turns any pending dialog-2 event 50 into an event 51 report, and ends in
 * dramaRewardArrivedFail.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.PlayStateEvent
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * LAMBDA: Lambda表达式, 从属于 canNotUserMovieTicket()
 */
internal class CloseRewardCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (UserInfo2.UserStatisticalData) -> Unit{

    override fun invoke(userStatisticalData: UserInfo2.UserStatisticalData) {
        EventBus.getDefault().post(PlayStateEvent(1))
        activity.resumeScanRedPacked()
        val lastTrack50Data = activity.lastUnlockDramaDialog2ShowTrack50Data
        if (lastTrack50Data != null) {
            val trackUnlockDramaShowData51: DramaTrackReporter.Track51Data =
                DramaTrackReporter.Track51Data(lastTrack50Data)
            trackUnlockDramaShowData51.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTrackReporter.trackPopupEventFiftyOne(trackUnlockDramaShowData51)
            // Cleared after reporting so one event 50 yields at most one event 51 here.
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }
        // Reached whether or not an event 51 was reported.
        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
