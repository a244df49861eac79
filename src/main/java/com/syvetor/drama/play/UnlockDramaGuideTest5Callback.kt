/*
 * When invoked with two ecpm values, the callback reports a popup event and copies the values onto
 * two unlock dialogs. Depending on the red pocket count status, it may then replace those values
 * with balance amounts. It builds three runnables and assigns them crosswise: the runnable set as
 * dialog2's double action is dialog3's open action, and the reverse, while both dialogs share one
 * close action. A single BooleanRef is passed both to the callback fetched at the end and to the
 * one fetched when an open/double runnable fires.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.DramaTrackReporter.Track50Data
import unnamed.DramaTrackReporter.Track51Data
import unnamed.LocalStatsStore
import unnamed.StringDecoder

/**
 * Fills the unlock dialogs with the ad ecpm values and wires up their button actions.
 */
class UnlockDramaGuideTest5Callback(
    private val dramaActivity: DramaPlayActivity,
    private val addBalance: String?,
    private val addBalanceHalf: String?,
    private val unLockEpisode: DramaItem.Episode
) : Function2<Double, Double, Unit> {
    override fun invoke(kpEcpm: Double, jlEcpm: Double) {
        var showTrack50 = Track50Data()
        val dramaIndexByCache = DataCenter.instance.getDramaIndexByCache()
        val status = dramaIndexByCache?.userStatisticalData?.status
        showTrack50.dramaItem = dramaActivity.dramaItem
        showTrack50.moduleName = dramaActivity.moduleName
        showTrack50.moduleOrder = dramaActivity.moduleOrder
        showTrack50.searchKeywords = dramaActivity.searchKeywords
        showTrack50.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        showTrack50.popButton = ""
        showTrack50.popShown = false
        // A missing status counts as 1, so popStatus becomes 2, while a cached status of 0 gives
        // 1.
        showTrack50.popStatus = (status ?: 1) + 1
        dramaActivity.lastUnlockDramaDialog2ShowTrack50Data = showTrack50
        DramaTrackReporter.trackPopupEventFifty(showTrack50)
        dramaActivity.unlockDramaDialog2.kpEcpm = kpEcpm
        dramaActivity.unlockDramaDialog2.jlEcpm = jlEcpm
        dramaActivity.unlockDramaDialog3.kpEcpm = kpEcpm
        dramaActivity.unlockDramaDialog3.jlEcpm = jlEcpm
        val redPocketCount: Int = DataCenter.instance.getRedPocketCount()
        addBalance?.let { addbalance ->
            if (UserUtil.isStatusCode1102(redPocketCount)) {
                dramaActivity.unlockDramaDialog2.addBalance = addbalance
                dramaActivity.unlockDramaDialog2.addBalanceHalf = addBalanceHalf
                addBalanceHalf?.let { abh ->
                    dramaActivity.unlockDramaDialog2.kpEcpm = (abh.toDouble())
                }
                dramaActivity.unlockDramaDialog2.jlEcpm = addbalance.toDouble()
            } else if (UserUtil.isStatusCode1104(redPocketCount)) {
                dramaActivity.unlockDramaDialog3.addBalance = addbalance
                dramaActivity.unlockDramaDialog3.addBalanceHalf = addBalanceHalf
                addBalanceHalf?.let { abh ->
                    dramaActivity.unlockDramaDialog3.kpEcpm = (abh.toDouble())
                }
                dramaActivity.unlockDramaDialog3.jlEcpm = addbalance.toDouble()
            }
        }
        val runnable = Runnable {
            dramaActivity.lastUnlockDramaDialog2ShowTrack50Data?.let {
                val track51Data = Track51Data(it)
                track51Data.ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.trackPopupEventFiftyOne(track51Data)
                dramaActivity.lastUnlockDramaDialog2ShowTrack50Data = null
            }

            val redPocketCount = DataCenter.instance.getRedPocketCount()
            if (UserUtil.isStatusCode1102(redPocketCount) || UserUtil.isStatusCode1104(redPocketCount)) {
                CanNotUserMovieTicketHelper.watchVideoUnlock1102(dramaActivity, unLockEpisode, addBalance)
            } else {
                CanNotUserMovieTicketHelper.watchVideoUnlock(dramaActivity, unLockEpisode)
            }
        }
        dramaActivity.unlockDramaDialog2.doubleRunnable = runnable
        dramaActivity.unlockDramaDialog3.openRunnable = runnable
        // Shared flag between the splash-unlock runnable and the fast ad config callback
        val secondShowed = Ref.BooleanRef()

        val fastAdConfigCallback = GuideTestCallback(secondShowed, dramaActivity, unLockEpisode)
        val runnable2 = Runnable {
            // Unlike the runnable above, this one passes the redPocketCount captured when invoke
            // ran, not a fresh read.
            DataCenter.instance.getFastAdConfig(
                WatchKpUnlockRunnableLambda(secondShowed,
                    dramaActivity,
                    redPocketCount,
                    addBalance,
                    unLockEpisode,
                    kpEcpm,
                    addBalanceHalf)
            )
        }

        dramaActivity.unlockDramaDialog2.openRunnable = runnable2
        dramaActivity.unlockDramaDialog3.doubleRunnable = runnable2
        val runnable3 = Runnable {
            val episodeIndex = unLockEpisode.episodeIndex
            // Any episode other than 1, including a null index, requests fresh user statistics
            // through CloseRewardCallback. Episode 1 decides from the cached status instead: 0 or
            // missing starts watchKPUnlock, and any other value goes back.
            if (episodeIndex == null || episodeIndex != 1) {
                DataCenter.instance.requestUserStatisticalData(CloseRewardCallback(dramaActivity, unLockEpisode))
            } else {
                val dramaIndexByCache = DataCenter.instance.getDramaIndexByCache()
                val status = dramaIndexByCache?.userStatisticalData?.status
                if ((status ?: 0) == 0) {
                    CanNotUserMovieTicketHelper.watchKPUnlock(dramaActivity, kpEcpm, unLockEpisode, addBalanceHalf)
                } else {
                    dramaActivity.onBackPressed()
                }
            }
        }
        dramaActivity.unlockDramaDialog2.closeRunnable = runnable3
        dramaActivity.unlockDramaDialog3.closeRunnable = runnable3
        // This fetch starts right away, before any dialog button is pressed, and shares
        // secondShowed with the fetch started by runnable2.
        DataCenter.instance.getFastAdConfig(fastAdConfigCallback)
    }
}
