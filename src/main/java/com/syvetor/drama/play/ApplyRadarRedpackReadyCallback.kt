/*
 * Shows an animated loading state, then asks the presenter for a locked ad and lets
 * ApplyRadarRedpackReadyNotifier deliver the result to the caller's callback.
 */
package com.syvetor.drama.play

import unnamed.AdController

class ApplyRadarRedpackReadyCallback(val activity: DramaPlayActivity) :
    ((AdController?) -> Unit) -> Unit {

    override fun invoke(p1: (AdController?) -> Unit) {
        activity.showLoadingWithAni()
        activity.presenter
            .showLockedAd(
                cb = ApplyRadarRedpackReadyNotifier(activity, p1)
            )
    }
}
