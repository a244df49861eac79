/*
 * Records leaving the progress red-packet popup by reporting an exit event and then a popup name,
 * both built from the activity's drama item, module data and search keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.RedEnvelopeBean
import unnamed.StringDecoder

class ProgressRedpackExitTrack(private val activity: DramaPlayActivity) : Function1<RedEnvelopeBean?, Unit> {
    override operator fun invoke(p1: RedEnvelopeBean?) {
        // A null bean reports nothing. Otherwise trackExit is sent before trackPopupName, which
        // carries a decoded name.
        if (p1 != null) {
            DramaTrackReporter.trackExit(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords
            )
            DramaTrackReporter.trackPopupName(
                activity.dramaItem,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
    }
}
