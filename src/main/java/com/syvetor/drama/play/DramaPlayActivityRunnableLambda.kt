/*
 * Ignores its Boolean argument; each call reports a popup click through DramaTrackReporter and
 * then posts PlayStateEvent(1) on the default EventBus, in that order.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Lambda
import org.greenrobot.eventbus.EventBus
import unnamed.DramaTrackReporter
import unnamed.PlayStateEvent
import unnamed.StringDecoder

/**
 * Tracks the popup click and posts a play state event.
 */
class DramaPlayActivityRunnableLambda(
    val activity: DramaPlayActivity
) : Lambda<Unit>(1), (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        DramaTrackReporter.trackPopupClick(
            activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        // This is posted after tracking, whatever value the callback received.
        EventBus.getDefault().post(PlayStateEvent(1))
    }
}
