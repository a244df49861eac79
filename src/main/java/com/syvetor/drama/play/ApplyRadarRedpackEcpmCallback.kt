/*
 * Forwards the ecpm from a ValidCache to the ad-ecpm event, together with the activity's drama
 * item, module name, order and search keywords.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.DramaTrackReporter

class ApplyRadarRedpackEcpmCallback(val activity: DramaPlayActivity) : (ValidCache) -> Unit {

    override fun invoke(it: ValidCache) {
        DramaTrackReporter.trackAdEcpm(
            activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,

            it.ecpm)
    }
}
