/*
 * Tracks the red-packet float using the activity's drama item, module data and keywords, a decoded
 * label and the received string. A null string skips reporting entirely.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ProgressRedpackFloatTrack(private val activity: DramaPlayActivity) : Function1<String?, Unit> {
    override operator fun invoke(p1: String?) {
        if (p1 != null) {
            DramaTrackReporter.trackRedpacketFloat(
                activity.dramaItem, activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                p1
            )
        }
    }
}
