/*
 * Handles the outcomes of a preloaded ad shown from the tip view. Every outcome first resets the
 * view's ad state. Closing asks the load center to show the request's loaded page and then removes
 * that request. Finishing, failing and a load error all send the user on to watching. Skipping
 * only calls showToastIfNeeded and does not leave the current page.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.AdCallback4
import unnamed.AdError2
import unnamed.StringDecoder

class DramaAdListener(
    private val view: NewUserTipView,
    private val request: ACompareLoadCenter.LoadRequest
) : AdCallback4() {
    override fun onAdClosed() {
        super.onAdClosed()
        view.resetAdState()
        // The page is shown before the request is removed, because showLoadedPage is given that
        // same request.
        ACompareLoadCenter.instance.showLoadedPage(request)
        ACompareLoadCenter.instance.removeRequest(request)
    }

    override fun onAdFinished() {
        super.onAdFinished()
        view.resetAdState()
        view.goToWatch()
    }

    override fun onAdFailed(reason: String?) {
        super.onAdFailed(reason)
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val s2 = "$s$reason"
        view.resetAdState()
        view.goToWatch()
    }

    override fun onAdSkipped() {
        super.onAdSkipped()
        view.showToastIfNeeded()
    }

    override fun onAdLoadError(error: AdError2?) {
        super.onAdLoadError(error)
        val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val debugLog = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .append(error?.message)
            .toString()
        view.resetAdState()
        view.goToWatch()
    }
}
