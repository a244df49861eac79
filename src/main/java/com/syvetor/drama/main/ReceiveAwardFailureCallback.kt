/*
 * Reports a failed award claim to the presenter's view with no award bean, unless quiet is true.
 */
package com.syvetor.drama.main

import unnamed.StringDecoder

class ReceiveAwardFailureCallback(private val quiet: Boolean,
    private val presenter: DramaMainPresenter
): ((String) -> Unit) {

    override fun invoke(it: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (!quiet) {
            presenter.view?.receiveAward(false, null)
        }
    }

}
