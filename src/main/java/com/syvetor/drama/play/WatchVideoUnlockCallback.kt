/*
 * Handles the answer to addMovieTicket5 for both the closed-ad and failed-ad paths. Success resets
 * the local stats counter and hides loading. Failure shows the auto-hiding message at once, with
 * no delay.
 */
package com.syvetor.drama.play

import unnamed.LocalStatsStore
import unnamed.StringDecoder

class WatchVideoUnlockCallback(
    private val activity: DramaPlayActivity
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            LocalStatsStore.resetCount()
            activity.hideLoading()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            activity.showLoadingAutoHide(
                StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )
            )
        }
    }
}
