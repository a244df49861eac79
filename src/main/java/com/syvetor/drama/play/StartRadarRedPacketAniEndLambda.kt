package com.syvetor.drama.play

import android.graphics.Color
import unnamed.StringDecoder

class StartRadarRedPacketAniEndLambda(
    private val showRadarRedPacket: Function0<Unit>,
    private val radarView: RadarRedPacketsView
) : Function0<Unit> {

    override fun invoke() {
        showRadarRedPacket.invoke()
        RadarRedPacketsView.getFlAniOf(radarView)
            .setBackgroundColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        RadarRedPacketsView.getFlAniOf(radarView).removeAllViews()
    }
}
