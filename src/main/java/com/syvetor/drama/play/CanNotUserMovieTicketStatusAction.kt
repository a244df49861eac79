/*
 * Decides how to unlock an episode when no movie ticket can be used, and runs the ad-based unlock
 * paths. The status action first checks the withdraw-guide test group. Member users then get a
 * tracked unlock dialog, while others fetch the operate mode and pass on to a withdraw check. The
 * helper object decides whether a forced ad is due by comparing the cached unlock count and a
 * local ad count against the ad config, and starts rewarded-video or splash-ad unlocks through the
 * presenter. LocalStatsStore's count links these paths: the splash path raises it and the
 * forced-ad check reads it.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.LocalStatsStore
import unnamed.PopupEventTracker
import unnamed.StringDecoder
import unnamed.UserInfo2

// Unlocks an episode when no movie ticket can be used: member users get the unlock dialog, others go by operate mode.
class CanNotUserMovieTicketStatusAction (
    private val activity: DramaPlayActivity,
    private val isMemberUser:Boolean,
    private val unLockEpisode: DramaItem.Episode) : Function1<UserInfo2.UserStatisticalData, Unit>{
    override fun invoke(userStatisticalData: UserInfo2.UserStatisticalData) {
        // Everything below runs inside the group callback, so the tracking and the dialog wait
        // until group membership is known.
        UserUtil.isWithdrawGuideTestGroup { belong ->
            if (belong && userStatisticalData.unlockCount == 0) {
                // The show event is tracked only for users in the test group who have no unlocks
                // yet (unlockCount 0).
                PopupEventTracker.trackShow(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    activity.dramaItem
                )
            }
            if (isMemberUser) {
                var track50Data = DramaTrackReporter.Track50Data()
                // Falls back to 1 when the cached drama index or its statistics are missing, which
                // gives a popStatus of 2; a cached count of 4 gives a popStatus of 5.
                val totalUnlockNum =
                    DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.unlockCount
                        ?: 1
                track50Data.dramaItem = activity.dramaItem
                track50Data.moduleName = activity.moduleName
                track50Data.moduleOrder = activity.moduleOrder
                track50Data.searchKeywords = activity.searchKeywords
                track50Data.popName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                track50Data.popStatus = totalUnlockNum + 1
                // Stored on the activity before reporting, so the activity holds the track data of
                // the last unlock dialog shown.
                activity.lastUnlockDramaDialogShowTrack50Data = track50Data
                DramaTrackReporter.trackPopupEventFifty(track50Data)
                activity.unlockDramaDialog
                    .show(activity.dramaItem, unLockEpisode, 3)
            } else {
                // Non-members skip the dialog here. The fetched mode goes to
                // OperateModeFetchCallback, which continues with the withdraw check.
                OperateModeUtil.getInstance()
                    .fetchOperateMode(OperateModeFetchCallback(activity, unLockEpisode))
            }
        }
    }

}

// 看视频解锁的几步：是否到了强制看广告解锁的点位、看激励视频解锁、看开屏广告解锁
object CanNotUserMovieTicketHelper {

    // The decoded messages below are built but never printed.
    fun checkWatchVideo(d: UserInfo2.FastAdConfig?): Boolean {
        // Returns false when the config is null, when the interval is null, or when the next
        // unlock is still before the start index. It returns true only once the local ad count
        // reaches start + interval - 1.
        d?.apply {
            if (forceViewAdIntervalTimes == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val intervalLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + forceViewAdIntervalTimes +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val intervalLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + forceViewAdIntervalTimes +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val startIndexLog = "" + forceViewAdStartRedPacketIndex +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The next unlock is the cached unlock count plus one. With no cached data, the
                // count is taken as 1, so the next index is 2.
                val currentUnlockIndex = DataCenter.getInstance().getDramaIndexByCache()
                    ?.userStatisticalData?.unlockCount?:1
                val nextUnlockIndex = currentUnlockIndex + 1
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val unlockIndexLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nextUnlockIndex +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                //1、判断是否已经到了广告解锁开启的点位 A
                if (nextUnlockIndex >= forceViewAdStartRedPacketIndex ) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // Reached only when nextUnlockIndex >= forceViewAdStartRedPacketIndex.
                    val watchAdNum =
                        LocalStatsStore.getCount()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // For example, a start of 5 and an interval of 3 give a threshold of 5 + 3 - 1
                    // = 7. A local ad count of 7 or more returns true, while 6 falls through to
                    // false.
                    val watchAdNumLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + watchAdNum
                    //3、判断当前是否需要触发广告解锁 a
                    if( watchAdNum >= forceViewAdStartRedPacketIndex + forceViewAdIntervalTimes.toInt()-1){
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        val triggerLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        return true
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val noTriggerLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        forceViewAdIntervalTimes + StringDecoder.decode(byteArrayOf(), byteArrayOf())

                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }
        }
        // Reached on every path that does not trigger, including a null config.
        return false
    }

    /**
     * Returns without showing loading when the activity has no drama item. Otherwise it shows the
     * loading animation and starts the ad unlock with addBalance, and the result goes to
     * WatchVideoUnlock1102Callback.
     */
    fun watchVideoUnlock1102(activity: DramaPlayActivity, unlockEpisode: DramaItem.Episode, addBalance: String?) {
        val dramaItem = activity.dramaItem ?: return
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).watchUnlockMovieSkitAd(
            addBalance, dramaItem, dramaItem.episodeCount, unlockEpisode, WatchVideoUnlock1102Callback(activity)
        )
    }

    /**
     * Like watchVideoUnlock1102 but without a balance argument: it uses the default unlock request
     * and WatchVideoUnlockCallback.
     */
    fun watchVideoUnlock(activity: DramaPlayActivity, unlockEpisode: DramaItem.Episode) {
        val dramaItem = activity.dramaItem ?: return
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter).watchUnlockMovieSkitDefault(
            dramaItem, dramaItem.episodeCount, unlockEpisode, WatchVideoUnlockCallback(activity)
        )
    }

    /**
     * Splash-ad unlock. It counts the ad locally, then picks one of three requests. A red-pocket
     * status of 1102 or 1104 takes the 1103 ticket request with the half balance. Otherwise a
     * positive ecpm adds a ticket directly, and an ecpm of zero or less first requests the minimum
     * ecpm.
     */
    fun watchKPUnlock(
        dramaPlayActivity: DramaPlayActivity,
        kpEcpm: Double,
        unlockEpisode: DramaItem.Episode,
        addBalanceHalf: String?
    ) {
        val dramaItem = dramaPlayActivity.dramaItem ?: return
        val sourceType = AInfoAdSourceType.SPLASH
        val ad_source = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + sourceType + ""
        // The count is raised before any request, so every splash attempt that has a drama item is
        // counted, whatever the later outcome. checkWatchVideo reads this same count.
        LocalStatsStore.incrementCount()
        val countData: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + LocalStatsStore.getCount()
        dramaPlayActivity.showLoading("")
        val redPocketCount: Int = DataCenter.instance.getRedPocketCount()
        if (UserUtil.isStatusCode1102(redPocketCount) || UserUtil.isStatusCode1104(redPocketCount)) {
            (dramaPlayActivity.presenter as DramaPlayPresenter)
                .addMovieTicket1103(
                    dramaItem,
                    dramaItem.getEpisodeCount(),
                    unlockEpisode.episodeIndex!!,
                    addBalanceHalf,
                    kpEcpm.toString(),
                    sourceType.type,
                    WatchVideoUnlock1102Callback(dramaPlayActivity)
                )
            // Returning here keeps the ecpm branch below from sending a second request.
            return
        }
        if (kpEcpm > 0
        ) {
            (dramaPlayActivity.presenter as DramaPlayPresenter).addMovieTicket(
                dramaItem,
                dramaItem.getEpisodeCount(),
                unlockEpisode.episodeIndex!!,
                kpEcpm.toString(),
                sourceType.type,
                WatchVideoUnlockCallback(dramaPlayActivity)
            )
        } else {
            // No ticket is added here. The lambda carries the activity, item and episode on to the
            // minimum-ecpm result.
            DataCenter.instance.requestMinEcpm(WatchKpUnlockLambda3(dramaPlayActivity, dramaItem, unlockEpisode))
        }
    }
}

// 非会员用户无电影票可用时：按两种广告的 ecpm 填好解锁弹窗并展示
class OperateModeFetchCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (Int) -> Unit {
    /**
     * Whatever mode arrives, the callback goes on to checkAllWithdraw, passing null for the two
     * middle arguments of UnlockDramaGuideTest5Callback.
     */
    override fun invoke(operateMode: Int) {
        (activity.presenter as DramaPlayPresenter).checkAllWithdraw(
            activity, UnlockDramaGuideTest5Callback(activity, null, null, unLockEpisode)
        )
    }
}
