/*
 * Handles the result of the big red packet's rewarded video. With no result, it posts a loading
 * event, ends the display and resumes the radar. Otherwise it fills the fanli dialog with the
 * award, reports the video, pauses the radar and shows the dialog. Closing that dialog resumes the
 * radar and ends the display. Claiming does the same, then fetches the balance to animate the
 * award and checks for the next packet.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.ShowLoadingEvent
import unnamed.StringDecoder

class StartWatchBigVideoLambda(
    private val showRadarRedPacketsDialogCloseFun: Function0<Unit>,
    private val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean
) : Function1<String?, Unit> {

    /**
     * 大额红包视频结果回调，result 为空表示未获取到结果
     */
    override fun invoke(result: String?) {
        if (result == null) {
            val bus = EventBus.getDefault()
            // The event goes to the default EventBus with -1 and a decoded text, and this path
            // never shows the fanli dialog.
            val event = ShowLoadingEvent(-1, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            bus.post(event)
            showRadarRedPacketsDialogCloseFun.invoke()
            RadarRedPacketsView.resumeRadarOf(radarView)
        } else {
            RadarRedPacketsView.getFanliDialogOf(radarView).awardNumber = result
            // Both actions carry the result, which WatchGoRunnable uses as the amount added to the
            // balance.
            RadarRedPacketsView.getFanliDialogOf(radarView).closeRunnable = WatchCloseRunnable(radarView, validCache, active, showRadarRedPacketsDialogCloseFun, result)
            RadarRedPacketsView.getFanliDialogOf(radarView).goRunnable = WatchGoRunnable(radarView, validCache, active, showRadarRedPacketsDialogCloseFun, result)
            radarView.getWatchVideoCallback()?.invoke(validCache.count.toString(), active)
            RadarRedPacketsView.pauseRadarOf(radarView)
            RadarRedPacketsView.getFanliDialogOf(radarView).show()
        }
    }
}

// 大额奖励弹窗关闭：雷达继续，本次展示结束
open class WatchCloseRunnable(
    protected val radarView: RadarRedPacketsView,
    private val validCache: ValidCache,
    private val active: Boolean,
    private val showRadarRedPacketsDialogCloseFun: Function0<Unit>,
    protected val result: String
) : (IntArray?) -> Unit {
    override fun invoke(xy: IntArray?) {
        RadarRedPacketsView.resumeRadarOf(radarView)
        showRadarRedPacketsDialogCloseFun.invoke()
    }
}

// 大额奖励弹窗领取：雷达继续，余额加上奖励并播放收益动画，再查下一个红包
class WatchGoRunnable(
    radarView: RadarRedPacketsView,
    validCache: ValidCache,
    active: Boolean,
    showRadarRedPacketsDialogCloseFun: Function0<Unit>,
    result: String
) : WatchCloseRunnable(radarView, validCache, active, showRadarRedPacketsDialogCloseFun, result) {
    override fun invoke(xy: IntArray?) {
        // super runs first, so the radar resumes and the display ends before the balance fetch.
        // The fetched balance minus the result then gives the animation's start value.
        super.invoke(xy)
        DataCenter.getInstance().getBalanceInfo(ShowBalanceNumLambda(radarView, result))
        RadarRedPacketsCenter.instance.checkScanRedPacket()
    }
}
