/*
 * Receives the fast ad config and picks how the user unlocks an episode. When
 * CanNotUserMovieTicketHelper.checkWatchVideo approves the config, the helper does the unlock
 * itself: the 1102 variant with the full addBalance for the four red-pocket status codes, the
 * plain one otherwise. Any other result shows loading, stores the episode on the activity and asks
 * the presenter to show the unlock ad, with an UnlockDramaAdCallback that carries addBalanceHalf.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * addBalance is used only by the helper branch and addBalanceHalf only by the ad branch.
 */
class UnlockDramaGuideCheck(
    private val addBalance: String,
    private val activity: DramaPlayActivity,
    private val unlockEpisode: DramaItem.Episode,
    private val addBalanceHalf: String,
) : (UserInfo2.FastAdConfig?) -> Unit {

    override fun invoke(fastAdConfig: UserInfo2.FastAdConfig?) {
        val bWithdraw = CanNotUserMovieTicketHelper.checkWatchVideo(fastAdConfig)
        if (bWithdraw) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val stateCode = DataCenter.getInstance().getRedPocketCount()
            when {
                UserUtil.isStatusCode1103(stateCode)
                        || UserUtil.isStatusCode1107(stateCode)
                        || UserUtil.isStatusCode1106(stateCode)
                        || UserUtil.isStatusCode1108(stateCode) -> {
                    CanNotUserMovieTicketHelper.watchVideoUnlock1102(
                        activity,
                        unlockEpisode,
                        addBalance
                    )
                }
                else -> {
                    CanNotUserMovieTicketHelper.watchVideoUnlock(activity, unlockEpisode)
                }
            }
        } else {
            activity.showLoading(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )
            // The episode is stored on the activity before the ad is requested, so the value is
            // already set when the ad flow starts.
            activity.isWithdrawGuideTest3CurrentEpisode = unlockEpisode
            (activity.presenter as DramaPlayPresenter).showUnLockShowKPA6(
                activity,
                UnlockDramaAdCallback(activity, unlockEpisode, addBalanceHalf)
            )
        }
    }
}
