/*
 * Receives the balance from DataCenter.showFanli and opens the unlock dialog with it, after
 * reporting a shown popup event 50 whose popButton holds the ad ecpm. It mirrors the no-ad branch
 * of AdLoadedCallback and differs only in popButton, popShown and the balance put on the dialog.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * LAMBDA: Lambda表达式, 从属于 canNotUserMovieTicket()
 */
internal class EcpmShowCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
    private val ecpm: Double
) : (String) -> Unit{

    override fun invoke(balance: String) {
        //50
        val track50: DramaTrackReporter.Track50Data = DramaTrackReporter.Track50Data()
        val dataCenter = DataCenter.getInstance()
        val userInfoCache = dataCenter.getDramaIndexByCache()?.userStatisticalData
        val showcount = userInfoCache?.showCount
        track50.dramaItem = activity.dramaItem
        track50.moduleName = activity.moduleName
        track50.moduleOrder = activity.moduleOrder
        track50.searchKeywords = activity.searchKeywords
        track50.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // The Double as text, for example 1500.0 becomes "1500.0".
        track50.popButton = "$ecpm"
        track50.popShown = true
        // A cached showCount of 0 gives 1; with no cache the result is 2.
        track50.popStatus = (showcount ?: 1) + 1
        // RewardArrivedCallback reads and clears this to report event 51.
        activity.lastUnlockDramaDialogShowTrack50Data = track50
        DramaTrackReporter.trackPopupEventFifty(track50)
        activity.unlockDramaDialog.addBalance = balance
        // Dialog mode 1 only when no ksDramaPlayFragment is set and the tracking id does not
        // match; mode 2 otherwise.
        if (activity.ksDramaPlayFragment == null && !UserGroupTestManager.instance.isTrackingIdMatched()) {
            activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 1)
        } else {
            activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 2)
        }
    }
}
