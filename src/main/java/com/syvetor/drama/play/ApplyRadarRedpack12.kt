/*
 * Handles an ad-show result by reporting the popup ecpm for the activity's drama item, together
 * with module name, module order, search keywords and one decoded label.
 */
package com.syvetor.drama.play

import unnamed.AdShowCallback
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ApplyRadarRedpack12(private val activity: DramaPlayActivity) : AdShowCallback {
    override fun invoke(
        adId: String?,
        ecpm: String,
        success: Boolean
    ) {
        // Either outcome sends the same report, and ecpm is forwarded unchanged, so a failed show
        // still records whatever value the caller supplied; the item is read from the activity
        // only when the callback fires.
        if (success) {
            val item = activity.dramaItem
            DramaTrackReporter.trackPopupEcpm(
                item,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm
            )
        } else {
            val item = activity.dramaItem
            DramaTrackReporter.trackPopupEcpm(
                item,
                activity.moduleName,
                activity.moduleOrder,
                activity.searchKeywords,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                ecpm
            )
        }
    }
}
