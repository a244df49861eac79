/*
 * Handles the presenter's answer to addMovieTicket1103. On success it resets the local stats
 * counter and hides loading. On failure it shows an auto-hiding loading message after 300 ms.
 */
package com.syvetor.drama.play

import unnamed.LocalStatsStore
import unnamed.StringDecoder
import unnamed.TaskScheduler

class WatchVideoUnlock1102Callback(
    private val activity: DramaPlayActivity,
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
            // A local copy of the activity is captured by the delayed lambda.
            val activity = activity
            TaskScheduler.postDelayed({
                activity.showLoadingAutoHide(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                )
            }, 300L)
        }
    }
}
