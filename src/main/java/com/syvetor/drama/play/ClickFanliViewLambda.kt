/*
 * Handles a tapped small reward. The amount is loaded into the fanli balance dialog, its close and
 * watch-video actions are wired, the amount is reported, and the radar is paused before the dialog
 * shows. Closing resumes the radar, and watching hands off to the view's video flow.
 */
package com.syvetor.drama.play

class ClickFanliViewLambda(
    private val radarView: RadarRedPacketsView
) : Function1<String, Unit> {

    override fun invoke(balance: String) {
        RadarRedPacketsView.getFanliBalanceDialogOf(radarView).addBalance = balance
        RadarRedPacketsView.getFanliBalanceDialogOf(radarView).closeRunnable = ClickFanliCloseRunnable(radarView, balance)
        RadarRedPacketsView.getFanliBalanceDialogOf(radarView)
            .watchVideoRunnable = ClickFanliWatchVideoRunnable(radarView, balance)
        radarView.getCountCallback()?.invoke(balance)
        // The radar pauses before the dialog appears, and the close action is what resumes it.
        RadarRedPacketsView.pauseRadarOf(radarView)
        RadarRedPacketsView.getFanliBalanceDialogOf(radarView).show()
    }
}

// 翻倍红包弹窗关闭：雷达继续
class ClickFanliCloseRunnable(private val radarView: RadarRedPacketsView, private val balance: String) : () -> Unit {
    override fun invoke() {
        RadarRedPacketsView.resumeRadarOf(radarView)
    }
}

// 翻倍红包弹窗看视频：看激励视频领红包
class ClickFanliWatchVideoRunnable(private val radarView: RadarRedPacketsView, private val balance: String) : () -> Unit {
    override fun invoke() {
        RadarRedPacketsView.startWatchVideoOf(radarView)
    }
}
