/*
 * Relays an ad controller's load result to callback: the controller on success, null on error.
 * After an error, it posts presenter.preloadUnlockAd to the main thread to start another preload.
 */
package com.syvetor.drama.play

import unnamed.AdController
import unnamed.AdStateListener
import unnamed.MainThreadPoster

class PresenterAdListener(
    private val callback: (AdController?) -> Unit,
    private val presenter: DramaPlayPresenter,
    private val adController: AdController
) : AdStateListener() {

    override fun onLoaded() {
        super.onLoaded()
        callback.invoke(adController)
    }

    override fun onError(code: String?) {
        super.onError(code)
        callback.invoke(null)
        MainThreadPoster.post {
            presenter.preloadUnlockAd()
        }
    }
}
