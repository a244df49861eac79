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
        showTrack50.popStatus = (status ?: 1) + 1
        dramaActivity.lastUnlockDramaDialog2ShowTrack50Data = showTrack50
        DramaTrackReporter.trackPopupEventFifty(showTrack50)
        dramaActivity.unlockDramaDialog2.setKpEcpm(kpEcpm)
        dramaActivity.unlockDramaDialog2.setJlEcpm(jlEcpm)
        dramaActivity.unlockDramaDialog3.setKpEcpm(kpEcpm)
        dramaActivity.unlockDramaDialog3.setJlEcpm(jlEcpm)
        val redPocketCount: Int = DataCenter.instance.getRedPocketCount()
        addBalance?.let { addbalance ->
            if (UserUtil.isStatusCode1102(redPocketCount)) {
                dramaActivity.unlockDramaDialog2.setAddBalance(addbalance)
                dramaActivity.unlockDramaDialog2.setAddBalanceHalf(addBalanceHalf)
                addBalanceHalf?.let { abh ->
                    dramaActivity.unlockDramaDialog2.setKpEcpm((abh.toDouble()))
                }
                dramaActivity.unlockDramaDialog2.setJlEcpm(addbalance.toDouble())
            } else if (UserUtil.isStatusCode1104(redPocketCount)) {
                dramaActivity.unlockDramaDialog3.setAddBalance(addbalance)
                dramaActivity.unlockDramaDialog3.setAddBalanceHalf(addBalanceHalf)
                addBalanceHalf?.let { abh ->
                    dramaActivity.unlockDramaDialog3.setKpEcpm((abh.toDouble()))
                }
                dramaActivity.unlockDramaDialog3.setJlEcpm(addbalance.toDouble())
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
                invokeWatchVideoUnlock1102(dramaActivity, unLockEpisode, addBalance)
            } else {
                invokeWatchVideoUnlock(dramaActivity, unLockEpisode)
            }
        }
        dramaActivity.unlockDramaDialog2.setDoubleRunnable(runnable)
        dramaActivity.unlockDramaDialog3.setOpenRunnable(runnable)
        // Shared flag between the splash-unlock runnable and the fast ad config callback
        val secondShowed = Ref.BooleanRef()

        val fastAdConfigCallback = FastAdConfigCallback(secondShowed, dramaActivity, unLockEpisode)
        val runnable2 = Runnable {
            DataCenter.instance.getFastAdConfig(
                WatchKpUnlockRunnable(secondShowed,
                    dramaActivity,
                    redPocketCount,
                    addBalance,
                    unLockEpisode,
                    kpEcpm,
                    addBalanceHalf)
            )
        }

        dramaActivity.unlockDramaDialog2.setOpenRunnable(runnable2)
        dramaActivity.unlockDramaDialog3.setDoubleRunnable(runnable2)
        val runnable3 = Runnable {
            val episodeIndex = unLockEpisode.episodeIndex
            if (episodeIndex == null || episodeIndex != 1) {
                DataCenter.instance.requestUserStatisticalData(CloseUnlockRunnable(dramaActivity, unLockEpisode))
            } else {
                val dramaIndexByCache = DataCenter.instance.getDramaIndexByCache()
                val status = dramaIndexByCache?.userStatisticalData?.status
                if ((status ?: 0) == 0) {
                    invokeWatchKpUnlock(dramaActivity, kpEcpm, unLockEpisode, addBalanceHalf)
                } else {
                    dramaActivity.onBackPressed()
                }
            }
        }
        dramaActivity.unlockDramaDialog2.setCloseRunnable(runnable3)
        dramaActivity.unlockDramaDialog3.setCloseRunnable(runnable3)
        DataCenter.instance.getFastAdConfig(fastAdConfigCallback)
    }

    private fun invokeWatchKpUnlock(
        dramaPlayActivity: DramaPlayActivity,
        kpEcpm: Double,
        unlockEpisode: DramaItem.Episode,
        addBalanceHalf: String?
    ) {
        val dramaItem = dramaPlayActivity.dramaItem ?: return
        val sourceType = AInfoAdSourceType.SPLASH
        val ad_source = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceType + ""
        LocalStatsStore.incrementCount()
        val countData: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LocalStatsStore.count
        dramaPlayActivity.showLoading("")
        val redPocketCount: Int = DataCenter.instance.getRedPocketCount()
        if (UserUtil.isStatusCode1102(redPocketCount) || UserUtil.isStatusCode1104(redPocketCount)) {
            dramaPlayActivity.getPresenterOf<DramaPlayPresenter>()
                .addMovieTicketWithCallback(
                    dramaItem,
                    dramaItem.getEpisodeCount(),
                    unlockEpisode.episodeIndex!!,
                    addBalanceHalf,
                    kpEcpm.toString(),
                    sourceType.type,
                    WatchKpUnlockCallback1(dramaPlayActivity)
                )
            return
        }
        if (kpEcpm > 0
        ) {
            dramaPlayActivity.getPresenterOf<DramaPlayPresenter>().unlockByEcpm(
                dramaItem,
                dramaItem.getEpisodeCount(),
                unlockEpisode.episodeIndex!!,
                kpEcpm.toString(),
                sourceType.type,
                WatchKpUnlockCallback2(dramaPlayActivity)
            )
        } else {
            DataCenter.instance.requestMinEcpm(WatchKpUnlockCallback3(dramaPlayActivity, dramaItem, unlockEpisode))
        }
    }
}
