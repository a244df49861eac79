/*
 * Takes an ecpm and a success flag and records a popup click carrying that ecpm, for the
 * activity's drama item with its module name, order, search keywords and two decoded labels.
 */
package com.syvetor.drama.play

import unnamed.BoolIntCallback
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ApplyRadarRedpack16(private val activity: DramaPlayActivity) : BoolIntCallback<String, Boolean, Unit> {
    override fun invoke(ecpm: String, success: Boolean) {
        // Each outcome issues the identical click-with-ecpm call, so success does not alter the
        // report; the drama item and module fields are fetched from the activity at invocation
        // time, not captured earlier.
        if (success) {
            val item = activity.dramaItem
            DramaTrackReporter.trackPopupClickWithEcpm(
                item,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm
            )
        } else {
            val item = activity.dramaItem
            DramaTrackReporter.trackPopupClickWithEcpm(
                item,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm
            )
        }
    }
}
