/*
 * Decides how an episode gets unlocked after a movie-ticket reward step reports an Int result on
 * the play screen. Results 4 and 5 first ask DataCenter for the current maximum withdraw info.
 * With no info, the episode is unlocked through an ad or through a direct ticket request. With
 * info, the level-up dialog is given close and confirm callbacks and then scheduled. Any other
 * result picks its path from the user type that the red-pocket count gives. UnlockEpisodeCallback
 * and GuideCallback are the ad listeners that these paths hand to the presenter and to CPOnSPage.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AdCallback4
import unnamed.DelayedTaskRunner
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent
import unnamed.PromptTexts
import unnamed.StringDecoder

/**
 * Both IntArray locations are passed unchanged to every dramaBalanceView.show call in this file.
 */
class MovieTicketRewardCallback(private val movieTicketBalanceBean: MovieTicketBalanceBean, private val activity: DramaPlayActivity, private val episode: DramaItem.Episode, private val ivMoveTicketLocation: IntArray, private val ivRedPocketLocation: IntArray) : Function1<Int, Unit> {
    override operator fun invoke(p1: Int) {
        // For results 4 and 5, all of the work happens inside the findCurrentMaxWithdrawInfo
        // callback, so it runs whenever that lookup answers.
        if (p1 == 4 || p1 == 5) {
                DataCenter.instance.findCurrentMaxWithdrawInfo(movieTicketBalanceBean) { info ->
                    if (info == null) {
                        // When there is no withdraw info and the bean type matches the decoded
                        // constant, the episode is unlocked through an ad. The loading shown here
                        // stays up until UnlockEpisodeCallback.onAdShowed hides it.
                        if (movieTicketBalanceBean.type == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            activity.isWithdrawGuideTest3CurrentEpisode = episode
                            activity.presenter.showUnlockAd(activity, UnlockEpisodeCallback(activity, episode, movieTicketBalanceBean))
                        } else {
                            // When the guide test is on, the bean is flagged, tied to the episode
                            // and kept as the activity's last locked bean. Only the balance view
                            // is shown, and no ticket request is made on this path.
                            if (activity.withdrawGuideTest8ShowGuide()) {
                                movieTicketBalanceBean.showGuide = true
                                movieTicketBalanceBean.episode = episode
                                activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                                activity.dramaBalanceView.show(activity.flAni, ivMoveTicketLocation, ivRedPocketLocation, movieTicketBalanceBean)
                            } else {
                                activity.dramaBalanceView.show(activity.flAni, ivMoveTicketLocation, ivRedPocketLocation, movieTicketBalanceBean)
                                // Only dramaSourceType 1 posts PlayStateEvent(1) before the ticket
                                // request; other source types post nothing.
                                if (activity.dramaSourceType == 1) {
                                    EventBus.getDefault().post(PlayStateEvent(1))
                                }
                                activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                            }
                        }
                    } else {
                        // Both dialog callbacks are set before refreshWithdrawInfo and before the
                        // dialog is scheduled, so closing or confirming acts on this bean and
                        // episode.
                        activity.upLevelDramaDialog.closeRunnable = UnlockResultCallback(activity, movieTicketBalanceBean, episode)
                        activity.upLevelDramaDialog.iSeeRunnable = UnlockOrWithdrawCallback(activity, episode, movieTicketBalanceBean)

                        activity.upLevelDramaDialog.refreshWithdrawInfo(info)
                        // Any pending show of the level-up dialog is cancelled first. On the
                        // interstitial path, GuideCallback then posts it again once the ad closes.
                        DelayedTaskRunner.cancel(activity.upLevelDramaDialogRunnable)
                        if (movieTicketBalanceBean.type == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                            // For the decoded type, an interstitial comes first, and the dialog
                            // waits for GuideCallback.onAdClosed.
                            CPOnSPage.show(activity, PromptTexts.hintText, GuideCallback(activity))
                        } else {
                            activity.dramaBalanceView.show(activity.flAni, ivMoveTicketLocation, ivRedPocketLocation, movieTicketBalanceBean)
                            DelayedTaskRunner.cancel(activity.upLevelDramaDialogRunnable)
                            // The dialog opens 800 ms after the balance view is shown, and only
                            // one post of the runnable is pending at a time.
                            DelayedTaskRunner.postDelayed(activity.upLevelDramaDialogRunnable, 800L)
                        }
                    }
                }
        } else {
                // The red-pocket count is read as a user type. Users who are neither the ad-unlock
                // type nor its V2 go straight to the balance view and the ticket request.
                val userType = DataCenter.instance.getRedPocketCount()
                if (!UserUtil.isAdUnlockUserType(userType) && !UserUtil.isAdUnlockUserTypeV2(userType)) {
                    activity.dramaBalanceView.show(activity.flAni, ivMoveTicketLocation, ivRedPocketLocation, movieTicketBalanceBean)
                    if (activity.dramaSourceType == 1) {
                        EventBus.getDefault().post(PlayStateEvent(1))
                    }
                    activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                } else if (movieTicketBalanceBean.type == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    activity.isWithdrawGuideTest3CurrentEpisode = episode
                    activity.presenter.showUnlockAd(activity, UnlockEpisodeCallback(activity, episode, movieTicketBalanceBean))
                } else {
                    activity.dramaBalanceView.show(activity.flAni, ivMoveTicketLocation, ivRedPocketLocation, movieTicketBalanceBean)
                    if (activity.dramaSourceType == 1) {
                        EventBus.getDefault().post(PlayStateEvent(1))
                    }
                    activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                }
        }

    }
}

// 升级提现前看的解锁广告：看完用电影票解锁该集，失败时该集仍锁着
class UnlockEpisodeCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: MovieTicketBalanceBean
) : CPOnSPage.DramaAdapter() {

    /**
     * Hides the loading that was shown before showUnlockAd, as soon as the ad is on screen.
     */
    override fun onAdShowed() {
        super.onAdShowed()
        activity.hideLoading()
    }

    /**
     * The ticket request waits until the ad closes, and it is preceded by the same dramaSourceType
     * 1 event used on the direct path.
     */
    override fun onAdClosed() {
        super.onAdClosed()
        if (activity.dramaSourceType == 1) {
            EventBus.getDefault().post(PlayStateEvent(1))
        }
        activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
    }

    /**
     * On failure no ticket is requested; only dramaRewardArrivedFail is told about the episode.
     */
    override fun onAdFailed(s: String?) {
        super.onAdFailed(s)
        activity.dramaRewardArrivedFail(episode)
    }
}

// 升级提现前的插屏广告关闭后，照常弹出升级弹窗
class GuideCallback(private val activity: DramaPlayActivity) : AdCallback4() {

    /**
     * Uses the same cancel-then-post as the direct path, so the level-up dialog opens 800 ms after
     * the interstitial closes.
     */
    override fun onAdClosed() {
        super.onAdClosed()
        DelayedTaskRunner.cancel(activity.upLevelDramaDialogRunnable)
        DelayedTaskRunner.postDelayed(activity.upLevelDramaDialogRunnable, 800L)
    }
}
