/*
 * Runs the rewarded ad that unlocks one episode and turns its outcome into a movie-ticket request
 * to the play presenter. Showing the ad hides the loading indicator. Closing it reads the ad's
 * ecpm and source type, increments the local stats counter, shows loading again and picks
 * addMovieTicket1103 or addMovieTicket5 from the red-pocket state code. A failed ad still unlocks
 * the episode after a one-second delay, reported with an empty ecpm and the ERROR source type. The
 * presenter's answer arrives in WatchVideoUnlock1102Callback or WatchVideoUnlockCallback.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.LocalStatsStore
import unnamed.StringDecoder
import unnamed.TaskScheduler

/**
 * addBalanceHalf is forwarded only on the addMovieTicket1103 path; the addMovieTicket5 path
 * ignores it.
 */
class UnlockDramaAdCallback(
    private val activity: DramaPlayActivity,
    private val unlockEpisode: DramaItem.Episode,
    private val addBalanceHalf: String,
) : CPOnSPage.DramaAdapter() {

    override fun onAdShowed() {
        super.onAdShowed()
        activity.hideLoading()
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // With no drama item the method returns before showing loading, so no unlock is requested
        // and the indicator stays hidden.
        val drama = activity.dramaItem ?: return
        val activity = activity
        val episode = unlockEpisode
        val addBalanceHalf = addBalanceHalf
        // The adapter's inherited drama controller supplies the ad info; if it is null, nothing is
        // reported for this ad.
        val adController = this.drama ?: return
        val ecpm = adController.adInfo.ecpm
        val sourceType = adController.adInfo.sourceType
        // A missing source type is sent as 1.
        val sourceTypeInt = sourceType?.type ?: 1
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val adCompleteMessage = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ) + ecpm +
                StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ) + sourceTypeInt +
                ""
        // The counter is incremented before it is read, so the first ad in a run gives 1; the
        // result callbacks reset it on success.
        LocalStatsStore.incrementCount()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val unlockMessage = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ) + LocalStatsStore.getCount()
        activity.showLoading(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        )
        // The same four status checks decide the branch in UnlockDramaGuideCheck, so both classes
        // stay on the same ticket endpoint.
        val stateCode = DataCenter.getInstance().getRedPocketCount()
        if (UserUtil.isStatusCode1103(stateCode)
            || UserUtil.isStatusCode1107(stateCode)
            || UserUtil.isStatusCode1106(stateCode)
            || UserUtil.isStatusCode1108(stateCode)
        ) {
            (activity.presenter as DramaPlayPresenter)
                .addMovieTicket1103(
                    drama,
                    drama.episodeCount,
                    episode.episodeIndex.toInt(),
                    addBalanceHalf,
                    ecpm.toString(),
                    sourceTypeInt,
                    WatchVideoUnlock1102Callback(activity)
                )
        } else {
            (activity.presenter as DramaPlayPresenter)
                .addMovieTicket5(
                    drama,
                    drama.episodeCount,
                    episode.episodeIndex.toInt(),
                    ecpm.toString(),
                    sourceTypeInt,
                    WatchVideoUnlockCallback(activity)
                )
        }
    }

    override fun onAdFailed(errorMsg: String?) {
        super.onAdFailed(errorMsg)
        activity.hideLoading()
        LocalStatsStore.incrementCount()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val failMessage = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ) + LocalStatsStore.getCount()
        activity.showLoading(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        )
        // Loading is shown first and the unlock runs 1000 ms later; the lambda captures the
        // activity, which must still be usable then.
        TaskScheduler.postDelayed({
            reportAdFailedUnlock(activity, unlockEpisode)
        }, 1000L)
    }

    companion object {
        // Unlocks the episode anyway, reporting the ad source as ERROR
        private fun reportAdFailedUnlock(activity: DramaPlayActivity, episode: DramaItem.Episode) {
            // dramaItem is read again when the delayed task runs, so a drama cleared during the
            // wait silently cancels the unlock.
            val drama = activity.dramaItem ?: return
            (activity.presenter as DramaPlayPresenter)
                .addMovieTicket5(
                    drama,
                    drama.episodeCount,
                    episode.episodeIndex.toInt(),
                    "",
                    AInfoAdSourceType.ERROR.type,
                    WatchVideoUnlockCallback(activity)
                )
        }
    }
}
