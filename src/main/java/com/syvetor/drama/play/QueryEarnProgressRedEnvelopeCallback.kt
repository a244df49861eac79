/*
 * Forwards an earn-progress result to the presenter's view. It sends the red-envelope bean if
 * present, otherwise the radar red-pack bean.
 */
package com.syvetor.drama.play

import unnamed.EarnProgressResponse

class QueryEarnProgressRedEnvelopeCallback(private val presenter: DramaPlayPresenter) : (EarnProgressResponse?) -> Unit {
    override fun invoke(result: EarnProgressResponse?) {
        // A null result, or one with neither field set, leaves the view untouched.
        if (result != null) {
            // redEnvelope wins when both are set. If the view is null, nothing is applied.
            if (result.redEnvelope != null) {
                presenter.getPresenterView()?.applyProgressRedpackBean(result.redEnvelope!!)
            } else if (result.radarRedpack != null) {
                presenter.getPresenterView()?.applyRadarRedpackBean(result.radarRedpack!!)
            }
        }
    }
}
