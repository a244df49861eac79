/*
 * For a non-null string, reports an exit event and then a popup-name event for the activity's
 * drama context; a null argument reports nothing.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ApplyRadarRedpackCloseCallback(val activity: DramaPlayActivity):(String?) -> Unit{

    override fun invoke(p1: String?) {
        p1?.let {
            DramaTrackReporter.trackExit(activity.dramaItem,activity.moduleName,activity.moduleOrder,activity.searchKeywords)
            DramaTrackReporter.trackPopupName(activity.dramaItem,activity.moduleName,activity.moduleOrder,activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

}
