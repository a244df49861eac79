/*
 * Handles the movie-ticket dialog's action by choosing one of three paths in order: an explicit
 * withdraw-page request, the withdraw-guide test 8 balance animation, or a plain ticket request.
 * Two of the paths end in DramaPlayPresenter.requestUserMovieTicket. The guide path instead locks
 * the bean and shows the balance view.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent
import unnamed.StringDecoder

/**
 * 弹窗操作回调：区分去提现页、展示余额动画与直接请求使用影票三种情况
 */
class UnlockOrWithdrawCallback(
    private val playActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val movieTicketBalanceBean: MovieTicketBalanceBean
) : (Boolean) -> Unit {

    override fun invoke(openWithdrawPage: Boolean) {
        when {
            openWithdrawPage -> {
                DramaTrackReporter.trackPopupClick(playActivity.dramaItem, playActivity.moduleName, playActivity.moduleOrder, playActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Set before requestUserMovieTicket is called, so the flag is already true when
                // the request starts.
                playActivity.whenCanUserMovieTicketGotoWithdrawPage = true
                (playActivity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, movieTicketBalanceBean)
            }
            playActivity.withdrawGuideTest8ShowGuide() -> {
                // The bean keeps the episode and is remembered on the activity as the last locked
                // bean; this path makes no ticket request.
                movieTicketBalanceBean.isLocked = true
                movieTicketBalanceBean.episode = episode
                playActivity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                playActivity.dramaBalanceView.show(null, null, null, movieTicketBalanceBean)
            }
            else -> {
                val trackingStrategy = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                DramaTrackReporter.trackPopupClick(playActivity.dramaItem, playActivity.moduleName, playActivity.moduleOrder, playActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), trackingStrategy)
                // PlayStateEvent(1) is posted only for dramaSourceType 1; other source types go
                // straight to the request.
                if (playActivity.dramaSourceType == 1) {
                    EventBus.getDefault().post(PlayStateEvent(1))
                }
                (playActivity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, movieTicketBalanceBean)
            }
        }
    }
}
