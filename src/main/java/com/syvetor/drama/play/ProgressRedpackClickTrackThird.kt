/*
 * Tracks a popup click for the progress red packet from the activity's drama item, module name,
 * order and search keywords, with two decoded labels. The passed bean, including null, is not
 * used.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.RedEnvelopeBean
import unnamed.StringDecoder

class ProgressRedpackClickTrackThird(private val activity: DramaPlayActivity) : Function1<RedEnvelopeBean?, Unit> {
    override operator fun invoke(p1: RedEnvelopeBean?) {
        DramaTrackReporter.trackPopupClick(
            activity.dramaItem,
            activity.moduleName,
            activity.moduleOrder,
            activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
