/*
 * Settles the loading indicator, then passes the presenter's ad result to the wrapped callback.
 */
package com.syvetor.drama.play

import unnamed.AdController
import unnamed.StringDecoder

class ApplyRadarRedpackReadyNotifier(
    val activity: DramaPlayActivity,
    val radarRedReadyShowAdFunCallBack: (AdController?) -> Unit
) : (AdController?) -> Unit {

    override fun invoke(it: AdController?) {
        // A null controller shows a self-hiding message and still passes null on, so the callback
        // must handle the case where there is no ad.
        if (it == null) {
            activity.showLoadingAutoHide(
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            radarRedReadyShowAdFunCallBack(null)
        } else {
            activity.hideLoading()
            radarRedReadyShowAdFunCallBack(it)
        }

    }
}
