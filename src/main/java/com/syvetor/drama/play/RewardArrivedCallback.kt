/*
 * Runs when the reward ad flow finishes for an episode. If the reward arrived and showCount is 0,
 * it first reports a popup click. Then, like CloseRewardCallback, it posts PlayStateEvent(1),
 * resumes the red packet scan, turns the pending event 50 into event 51 and calls
 * dramaRewardArrivedFail.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.PlayStateEvent
import unnamed.PopupEventTracker
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * LAMBDA: Lambda表达式, 从属于 canNotUserMovieTicket()
 */
internal class RewardArrivedCallback(
    private val userStatisticalData: UserInfo2.UserStatisticalData,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (Boolean) -> Unit{

    override fun invoke(arrivedReward: Boolean) {
        //激励回调
        if (arrivedReward) {
            // The showCount comes from the statistics captured when this callback was built, not
            // from a fresh read.
            if (userStatisticalData.showCount == 0) {
                PopupEventTracker.reportPopupClick(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            }
        }
        EventBus.getDefault().post(PlayStateEvent(1))
        //重新扫描红包
        activity.resumeScanRedPacked()
        // This is the field set by AdLoadedCallback or EcpmShowCallback; the dialog-2 field is
        // left to CloseRewardCallback.
        val lastTrack50Data = activity.lastUnlockDramaDialogShowTrack50Data
        if (lastTrack50Data != null) {
            val trackUnlockDramaShowData51: DramaTrackReporter.Track51Data =
                DramaTrackReporter.Track51Data(lastTrack50Data)
            trackUnlockDramaShowData51.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            DramaTrackReporter.trackPopupEventFiftyOne(trackUnlockDramaShowData51)
            // Cleared so a later call cannot report the same event 51 twice.
            activity.lastUnlockDramaDialogShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
