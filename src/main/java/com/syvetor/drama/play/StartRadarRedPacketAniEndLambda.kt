/*
 * Finishes the packet fly-back. When the animator set ends, the listener runs the caller's show
 * action, then sets the animation layer's background to a decoded color and removes all of the
 * layer's child views.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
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

// 飞回动画结束：交给 StartRadarRedPacketAniEndLambda
class RadarRedPacketsAniEndListener(
    private val radarView: RadarRedPacketsView,
    private val showRadarRedPacket: Function0<Unit>
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // This also runs when the set is cancelled, because an AnimatorSet calls onAnimationEnd
        // after cancel().
        StartRadarRedPacketAniEndLambda(showRadarRedPacket, radarView).invoke()
    }
}
