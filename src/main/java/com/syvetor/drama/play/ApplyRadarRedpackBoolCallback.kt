/*
 * Reports a popup click with an ecpm value for the activity's drama item, module name, module
 * order and search keywords.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ApplyRadarRedpackBoolCallback(val activity: DramaPlayActivity) :(String, Boolean) -> Unit{

    override fun invoke(it: String, unlock: Boolean) {
        // Both branches pass the incoming string as the ecpm argument with two decoded labels; the
        // flag picks which branch runs.
        if (unlock) { //是  否
            DramaTrackReporter.trackPopupClickWithEcpm(activity.dramaItem,activity.moduleName,activity.moduleOrder,activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
        }else{
            DramaTrackReporter.trackPopupClickWithEcpm(activity.dramaItem,activity.moduleName,activity.moduleOrder,activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),  it)
        }
    }
}
