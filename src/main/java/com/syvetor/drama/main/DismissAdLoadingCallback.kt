/*
 * Cancels the presenter's timeout, then hides the fragment's ad-loading animation, whatever the
 * flag.
 */
package com.syvetor.drama.main

class DismissAdLoadingCallback(
    private val fragment: DramaMainFragment
) : (Boolean) -> Unit {
    override fun invoke(unlock: Boolean) {
        fragment.presenter.cancelTimeout()
        fragment.dismissAdLoadingAnimatorView()
    }
}
