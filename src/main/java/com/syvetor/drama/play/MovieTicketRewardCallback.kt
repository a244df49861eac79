package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DelayedTaskRunner
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent
import unnamed.PromptTexts
import unnamed.StringDecoder

class MovieTicketRewardCallback(private val movieTicketBalanceBean: MovieTicketBalanceBean, private val activity: DramaPlayActivity, private val episode: DramaItem.Episode, private val ivMoveTicketLocation: IntArray, private val ivRedPocketLocation: IntArray) : Function1<Int, Unit> {
    override operator fun invoke(p1: Int) {
        if (p1 == 4 || p1 == 5) {
                DataCenter.instance.findCurrentMaxWithdrawInfo(movieTicketBalanceBean) { info ->
                    if (info == null) {
                        if (movieTicketBalanceBean.type == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                            activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            activity.isWithdrawGuideTest3CurrentEpisode = episode
                            activity.presenter.showUnlockAdDefault(activity, UnlockEpisodeCallback(activity, episode, movieTicketBalanceBean))
                        } else {
                            if (activity.withdrawGuideTest8ShowGuide()) {
                                movieTicketBalanceBean.showGuide = true
                                movieTicketBalanceBean.episode = episode
                                activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                                activity.dramaBalanceView.playMoveAnimation(activity.flAni, ivMoveTicketLocation, ivRedPocketLocation, movieTicketBalanceBean)
                            } else {
                                activity.dramaBalanceView.playMoveAnimation(activity.flAni, ivMoveTicketLocation, ivRedPocketLocation, movieTicketBalanceBean)
                                if (activity.dramaSourceType == 1) {
                                    EventBus.getDefault().post(PlayStateEvent(1))
                                }
                                activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                            }
                        }
                    } else {
                        activity.upLevelDramaDialog.closeRunnable = CloseRunnable(activity, movieTicketBalanceBean, episode)
                        activity.upLevelDramaDialog.iSeeRunnable = ISeeRunnable(activity, episode, movieTicketBalanceBean)

                        activity.upLevelDramaDialog.refreshWithdrawInfo(info)
                        DelayedTaskRunner.cancel(activity.upLevelDramaDialogRunnable)
                        if (movieTicketBalanceBean.type == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                            CPOnSPage.show(activity, PromptTexts.instance, GuideCallback(activity))
                        } else {
                            activity.dramaBalanceView.playMoveAnimation(activity.flAni, ivMoveTicketLocation, ivRedPocketLocation,movieTicketBalanceBean)
                            DelayedTaskRunner.cancel(activity.upLevelDramaDialogRunnable)
                            DelayedTaskRunner.postDelayed(activity.upLevelDramaDialogRunnable, 800L)
                        }
                    }
                }
        } else {
                val userType = DataCenter.instance.getRedPocketCount()
                if (!UserUtil.isAdUnlockUserType(userType) && !UserUtil.isAdUnlockUserTypeV2(userType)) {
                    activity.dramaBalanceView.playMoveAnimation(activity.flAni, ivMoveTicketLocation, ivRedPocketLocation, movieTicketBalanceBean)
                    if (activity.dramaSourceType == 1) {
                        EventBus.getDefault().post(PlayStateEvent(1))
                    }
                    activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                } else if (movieTicketBalanceBean.type == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                    activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    activity.isWithdrawGuideTest3CurrentEpisode = episode
                    activity.presenter.showUnlockAdDefault(activity, UnlockEpisodeCallback(activity, episode, movieTicketBalanceBean))
                } else {
                    activity.dramaBalanceView.playMoveAnimation(activity.flAni, ivMoveTicketLocation, ivRedPocketLocation, movieTicketBalanceBean)
                    if (activity.dramaSourceType == 1) {
                        EventBus.getDefault().post(PlayStateEvent(1))
                    }
                    activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                }
        }

    }
}
