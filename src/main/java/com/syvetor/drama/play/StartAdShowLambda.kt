package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.ThreeArgFunction

class StartAdShowLambda(
    private val radarView: RadarRedPacketsView,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: Function0<Unit>
) : ThreeArgFunction<IntArray, Function0<Unit>, Function0<Unit>, Unit> {

    override fun invoke(xy: IntArray, closeAction: Function0<Unit>, goAction: Function0<Unit>) {
        RadarRedPacketsView.peekRadarBigDialog(radarView).setAddBalance(addBalance)
        RadarRedPacketsView.peekRadarBigDialog(radarView).setGoRunnable(StartGoRunnable(goAction, radarView, validCache, active, showRadarRedPacketsDialogCloseFun, addBalance))
        //弹窗关闭按钮动作
        RadarRedPacketsView.peekRadarBigDialog(radarView).setCloseRunnable(StartCloseRunnable(closeAction, radarView, showRadarRedPacketsDialogCloseFun, addBalance, validCache, active))
        RadarRedPacketsView.peekRadarBigDialog(radarView).xy(xy)
        radarView.fanliDoneCallback?.invoke(addBalance, validCache.count.toString(), active)
        RadarRedPacketsView.pauseRadarOf(radarView)
        RadarRedPacketsView.peekRadarBigDialog(radarView).show()
    }
}
