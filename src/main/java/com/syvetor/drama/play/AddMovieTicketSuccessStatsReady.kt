/*
 * Middle of the dialog chain. Once user statistics arrive, AddMovieTicketSuccessStatsReady asks
 * UserUtil for the new-user red-packet result. AddMovieTicketSuccessUserReady receives that result
 * and builds the guide handler that configures and shows the dialog. Each stage only carries its
 * constructor values forward, adding the data it received.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.AnimatedDialog
import unnamed.BoolIntCallback
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean
import unnamed.UserInfo2

/**
 * 用户统计数据回调，继续交给 [UserUtil] 判断后再展示弹窗
 */
class AddMovieTicketSuccessStatsReady(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val searchKeywords: String,
    private val dialog: AnimatedDialog,
    private val playActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val onDismissCallback: BoolIntCallback<IntArray?, IntArray?, Unit>
) : (UserInfo2.UserStatisticalData) -> Unit {

    override fun invoke(statisticalData: UserInfo2.UserStatisticalData) {
        // The statistics are stored in the next callback; the guide handler later reads their
        // showCount.
        UserUtil.needShowNewUserRedPocket(AddMovieTicketSuccessUserReady(statisticalData, movieTicketBalanceBean, searchKeywords, dialog, playActivity, episode, onDismissCallback))
    }
}

// 新用户红包状态到手后：红包状态与提现引导分组交给 [AddMovieTicketSuccessGuideHandler] 展示弹窗
class AddMovieTicketSuccessUserReady(
    private val statisticalData: UserInfo2.UserStatisticalData,
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val searchKeywords: String,
    private val dialog: AnimatedDialog,
    private val playActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val onDismissCallback: BoolIntCallback<IntArray?, IntArray?, Unit>
) : BoolIntCallback<Boolean, Int, Unit> {

    override fun invoke(redPacketStatus: Boolean, withdrawGuideTest: Int) {
        // A fresh handler is built for each callback and invoked at once with the red-packet
        // status; withdrawGuideTest goes in through the constructor.
        AddMovieTicketSuccessGuideHandler(statisticalData, withdrawGuideTest, movieTicketBalanceBean, searchKeywords, dialog, playActivity, episode, onDismissCallback)
            .invoke(redPacketStatus)
    }
}
