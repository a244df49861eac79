/*
 * Shows the big red packet dialog once the radar animation lands on a reward. The dialog gets the
 * amount, its position and two actions. Claiming runs the caller's go action, then starts a
 * rewarded video whose result goes to StartWatchBigVideoLambda. Closing runs the caller's close
 * action, reports the close and ends this display. The radar stays paused while the dialog is
 * open.
 */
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
        RadarRedPacketsView.peekRadarBigDialog(radarView).addBalance = addBalance
        // Both actions are attached before show(), so a tap uses this packet's amount, cache and
        // active flag.
        RadarRedPacketsView.peekRadarBigDialog(radarView).goRunnable = StartGoRunnable(goAction, radarView, validCache, active, showRadarRedPacketsDialogCloseFun, addBalance)
        //弹窗关闭按钮动作
        RadarRedPacketsView.peekRadarBigDialog(radarView).closeRunnable = StartCloseRunnable(closeAction, radarView, showRadarRedPacketsDialogCloseFun, addBalance, validCache, active)
        RadarRedPacketsView.peekRadarBigDialog(radarView).xy(xy)
        // The done callback gets the amount, the cache count as text and the active flag, before
        // the radar pauses.
        radarView.getFanliDoneCallback()?.invoke(addBalance, validCache.count.toString(), active)
        RadarRedPacketsView.pauseRadarOf(radarView)
        RadarRedPacketsView.peekRadarBigDialog(radarView).show()
    }
}

// 大红包弹窗领取：红包飞回后看激励视频，结果交 StartWatchBigVideoLambda
class StartGoRunnable(
    private val goAction: Function0<Unit>,
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: Function0<Unit>,
    private val addBalance: String
) : (IntArray?) -> Unit {
    override fun invoke(xy: IntArray?) {
        // The go action runs first, then the big video starts. The radar is left paused until
        // StartWatchBigVideoLambda handles the result.
        goAction.invoke()
        RadarRedPacketsView.startWatchBigVideoOf(
            radarView, validCache,
            StartWatchBigVideoLambda(showRadarRedPacketsDialogCloseFun, radarView, validCache, active)
        )
    }
}

// 大红包弹窗关闭：红包飞回，上报关闭，本次展示结束
class StartCloseRunnable(
    private val closeAction: Function0<Unit>,
    private val radarView: RadarRedPacketsView,
    private val showRadarRedPacketsDialogCloseFun: Function0<Unit>,
    private val addBalance: String,
    private val validCache: ValidCache,
    private val active: Boolean
) : (IntArray?) -> Unit {
    override fun invoke(xy: IntArray?) {
        closeAction.invoke()
        // Reports the close with the amount and active flag, then ends the display through the
        // caller's function.
        radarView.getCloseCallback()?.invoke(addBalance, active)
        showRadarRedPacketsDialogCloseFun.invoke()
    }
}
