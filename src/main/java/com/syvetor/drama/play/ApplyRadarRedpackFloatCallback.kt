/*
 * Reports a redpacket float event with a decoded label and the received string for the activity's
 * drama context; a null input reports nothing.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ApplyRadarRedpackFloatCallback(val activity: DramaPlayActivity):(String?) -> Unit{

    override fun invoke(p1: String?) {
        p1?.let {
            DramaTrackReporter.trackRedpacketFloat(activity.dramaItem,activity.moduleName,activity.moduleOrder,activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
        }
    }

}
