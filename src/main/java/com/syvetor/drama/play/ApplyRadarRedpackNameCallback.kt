/*
 * Reports a popup-name event with a decoded label and the activity's drama item, module name,
 * order and search keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ApplyRadarRedpackNameCallback(val activity: DramaPlayActivity):()->Unit{

    override fun invoke() {
        DramaTrackReporter.trackPopupName(activity.dramaItem,activity.moduleName,activity.moduleOrder,activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
