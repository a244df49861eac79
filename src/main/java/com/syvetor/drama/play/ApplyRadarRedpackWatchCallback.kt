/*
 * Starts a red-envelope ad watch by showing loading and passing the bean's redpack id and the
 * given unlock id to the presenter.
 */
package com.syvetor.drama.play

import unnamed.RadarRedpackBean

class ApplyRadarRedpackWatchCallback(
    val activity: DramaPlayActivity,
    val radarRedpackBean: RadarRedpackBean
) : (Int, (String?) -> Unit) -> Unit {


    /**
     * The load signal hides the spinner, and the result reaches the caller's function through
     * ApplyRadarRedpackWatchResultCallback.
     */
    override fun invoke(unlockId: Int, it: (String?) -> Unit) {
        activity.showLoadingWithAni()
        activity.presenter.watchRedEnvelopeAd(
            radarRedpackBean.redpackId,
            unlockId,
            onLoaded = ApplyRadarRedpackLoadingCallback(activity),
            onResult = ApplyRadarRedpackWatchResultCallback(activity, it)
        )
    }
}
