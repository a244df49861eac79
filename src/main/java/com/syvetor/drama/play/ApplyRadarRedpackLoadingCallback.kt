/*
 * Hides the activity's loading indicator each time it is invoked.
 */
package com.syvetor.drama.play

class ApplyRadarRedpackLoadingCallback(val activity: DramaPlayActivity):()->Unit {

    override fun invoke() {
        activity.hideLoading()
    }

}
