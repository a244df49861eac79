/*
 * Tracks a popup click, then lets withdrawGuideTest8ShowGuide choose the next step. It either
 * locks the bean and shows the balance view, or requests the ticket through DramaPlayPresenter.
 * This matches the last two paths of UnlockOrWithdrawCallback, with the click tracked before
 * either one.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.MovieTicketBalanceBean
import unnamed.PlayStateEvent
import unnamed.StringDecoder

/**
 * 弹窗操作回调：上报点击后，按引导状态展示余额动画或请求使用影票
 */
class UnlockResultCallback(
    private val playActivity: DramaPlayActivity,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val episode: DramaItem.Episode
) : (Boolean) -> Unit {

    override fun invoke(unlocked: Boolean) {
        val trackingStrategy = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        DramaTrackReporter.trackPopupClick(playActivity.dramaItem, playActivity.moduleName, playActivity.moduleOrder, playActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()), trackingStrategy)

        if (playActivity.withdrawGuideTest8ShowGuide()) {
            // Locking stores the episode on the bean and records the bean as the activity's last
            // locked one before the balance view is shown.
            movieTicketBalanceBean.isLocked = true
            movieTicketBalanceBean.episode = episode
            playActivity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
            playActivity.dramaBalanceView.show(null, null, null, movieTicketBalanceBean)
        } else {
            if (playActivity.dramaSourceType == 1) {
                EventBus.getDefault().post(PlayStateEvent(1))
            }
            (playActivity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, movieTicketBalanceBean)
        }
    }
}
