package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import org.greenrobot.eventbus.EventBus
import unnamed.PlayActivityEventSubscriber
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
            val event = PlayActivityEventSubscriber()
            event.code = -1
            event.message = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            bus.post(event)
            showRadarRedPacketsDialogCloseFun.invoke()
            RadarRedPacketsView.resumeRadarOf(radarView)
        } else {
            RadarRedPacketsView.getFanliDialogOf(radarView).setAwardNumber(result)
            RadarRedPacketsView.getFanliDialogOf(radarView).setCloseRunnable(WatchCloseRunnable(radarView, validCache, active, showRadarRedPacketsDialogCloseFun, result))
            RadarRedPacketsView.getFanliDialogOf(radarView).setGoRunnable(WatchGoRunnable(radarView, validCache, active, showRadarRedPacketsDialogCloseFun, result))
            radarView.watchCallback?.invoke(validCache.count.toString(), active)
            RadarRedPacketsView.pauseRadarOf(radarView)
            RadarRedPacketsView.getFanliDialogOf(radarView).show()
        }
    }
}
