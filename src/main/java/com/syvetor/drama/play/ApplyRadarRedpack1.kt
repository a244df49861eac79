/*
 * Passes the presenter's unlock ad id to the given callback, or an empty string when that id is
 * null.
 */
package com.syvetor.drama.play

class ApplyRadarRedpack1(private val activity: DramaPlayActivity) : Function1<Function1<String, Unit>, Unit> {
    override fun invoke(callback: Function1<String, Unit>) {
        callback((activity.presenter as DramaPlayPresenter).getUnlockAdId() ?: "")
    }
}
