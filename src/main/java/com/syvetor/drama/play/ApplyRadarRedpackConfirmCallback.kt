/*
 * Reports a popup click with two decoded labels and the activity's drama item, module name, order
 * and search keywords; the incoming string is ignored.
 */
package com.syvetor.drama.play

import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class ApplyRadarRedpackConfirmCallback(val activity: DramaPlayActivity) :(String?) -> Unit {
    override fun invoke(p1: String?) {
        DramaTrackReporter.trackPopupClick(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }
}
