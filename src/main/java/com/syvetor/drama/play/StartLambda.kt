/*
 * Starts the radar scan for a given reward amount. It passes the inverted active flag, a handler
 * that shows the big packet dialog for that amount, and a fallback that resumes the radar.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache

class StartLambda(
    private val radarView: RadarRedPacketsView,
    private val active: Boolean,
    private val validCache: ValidCache,
    private val showRadarRedPacketsDialogCloseFun: Function0<Unit>
) : Function1<String, Unit> {

    /**
     * Each call builds new handlers bound to the amount it receives.
     */
    override fun invoke(number: String) {
        RadarRedPacketsView.startRadarAnimation(
            radarView, !active,
            StartAdShowLambda(radarView, number, validCache, active, showRadarRedPacketsDialogCloseFun),
            StartFallbackLambda(radarView)
        )
    }
}

// 大红包飞回原位后：雷达继续
class StartFallbackLambda(private val radarView: RadarRedPacketsView) : Function0<Unit> {
    override fun invoke() {
        RadarRedPacketsView.resumeRadarOf(radarView)
    }
}
