/*
 * Handles the result of loading an unlock ad. An ad with an id goes to DataCenter.showFanli, and
 * EcpmShowCallback then opens the dialog. With no usable ad, this class reports popup event 50
 * itself with an empty balance and popShown false, and then opens unlockDramaDialog.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.AdController
import unnamed.DecimalUtils
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * LAMBDA: Lambda表达式, 从属于 canNotUserMovieTicket()
 */
internal class AdLoadedCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : (AdController?) -> Unit{

    override fun invoke(adController: AdController?) {
        activity.hideLoading()
        // A null controller and a controller whose adId is null both take the no-ad branch.
        if (adController != null && adController.adInfo.adId != null) {
            val ecpm = adController.adInfo.ecpm
            val dataCenter: DataCenter = DataCenter.getInstance()
            // The text of divideDouble(ecpm, 1000.0) is passed, while the raw ecpm goes on to
            // EcpmShowCallback for tracking.
            dataCenter.showFanli(DecimalUtils.divideDouble(ecpm, 1000.0).toString() + "", EcpmShowCallback(activity, unLockEpisode, ecpm))
        } else {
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
            track50.popButton = ""
            track50.popShown = false
            // The cached showCount plus one, for example 3 gives 4; with no cached index or count
            // it falls back to 1, giving 2.
            track50.popStatus = (showcount ?: 1) + 1
            // Kept so RewardArrivedCallback can later turn it into event 51.
            activity.lastUnlockDramaDialogShowTrack50Data = track50
            DramaTrackReporter.trackPopupEventFifty(track50)
            activity.unlockDramaDialog.addBalance = ""
            // Mode 1 only with no ksDramaPlayFragment and no tracking id match; otherwise mode 2.
            if (activity.ksDramaPlayFragment == null && !UserGroupTestManager.instance.isTrackingIdMatched()) {
                activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 1)
            } else {
                activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 2)
            }
        }
    }
}
