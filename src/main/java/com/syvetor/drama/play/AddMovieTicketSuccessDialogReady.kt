/*
 * Starts the chain that shows the movie-ticket success dialog. Once the dialog exists, invoke asks
 * DataCenter for user statistics and passes the dialog and all its constructor values to
 * AddMovieTicketSuccessStatsReady.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.AnimatedDialog
import unnamed.BoolIntCallback
import unnamed.DramaItem
import unnamed.MovieTicketBalanceBean

/**
 * 弹窗创建完成后的回调，请求用户统计数据并交给 [AddMovieTicketSuccessStatsReady] 处理
 */
class AddMovieTicketSuccessDialogReady(
    private val movieTicketBalanceBean: MovieTicketBalanceBean,
    private val searchKeywords: String,
    private val playActivity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val onDismissCallback: BoolIntCallback<IntArray?, IntArray?, Unit>
) : (AnimatedDialog) -> Unit {

    override fun invoke(dialog: AnimatedDialog) {
        // Nothing is shown here; showing the dialog waits for the statistics callback.
        DataCenter.getInstance().requestUserStatisticalData(AddMovieTicketSuccessStatsReady(movieTicketBalanceBean, searchKeywords, dialog, playActivity, episode, onDismissCallback))
    }
}
