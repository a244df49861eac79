package com.syvetor.drama.play

class ClickFanliViewLambda(
    private val radarView: RadarRedPacketsView
) : Function1<String, Unit> {

    override fun invoke(balance: String) {
        RadarRedPacketsView.getFanliBalanceDialogOf(radarView).setAddBalance(balance)
        RadarRedPacketsView.getFanliBalanceDialogOf(radarView).setCloseRunnable(ClickFanliCloseRunnable(radarView, balance))
        RadarRedPacketsView.getFanliBalanceDialogOf(radarView)
            .setWatchVideoRunnable(ClickFanliWatchVideoRunnable(radarView, balance))
        radarView.fanliClickCallback?.invoke(balance)
        RadarRedPacketsView.pauseRadarOf(radarView)
        RadarRedPacketsView.getFanliBalanceDialogOf(radarView).show()
    }
}
