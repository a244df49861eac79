/*
 * Reports a popup click on each invocation, reading the drama item and its module name, order and
 * search keywords from the activity and appending two decoded labels.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ApplyRadarRedpack11(private val activity: DramaPlayActivity) : Function0<Unit> {
    override fun invoke() {
        val item = activity.dramaItem
        DramaTrackReporter.trackPopupClick(
            item,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
